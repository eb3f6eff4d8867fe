/*
 * Stand-in for the app's two servers, the remote config server and the push API: it answers every
 * GET with the config JSON it is given and takes every POST, printing each request. The push API is
 * HTTPS: this server is also an HTTPS proxy on the next port, tunnelling each CONNECT to its own TLS
 * side, whose key (for push-api.example) keytool makes into target/stubserver.p12 when missing; the
 * app trusts it through javax.net.ssl.trustStore. It runs with the JDK alone:
 * java stubs/java/stubserver/StubServer.java PORT FILE
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** The keystore holding the TLS side's key and certificate, and its password. */
    public static final String KEYSTORE = "target/stubserver.p12";
    public static final String PASSWORD = "stubserver";

    public final HttpServer server;
    /** The TLS side, reached only through the proxy's tunnels. */
    public final HttpsServer secure;
    /** The HTTPS proxy. */
    public final ServerSocket proxy;
    /** Each request taken: method, URI and body. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public StubServer(int port, int proxyPort, byte[] config) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer side : new HttpServer[] {server, secure}) {
            side.createContext("/", exchange -> answer(exchange, config));
            side.start();
        }
        proxy = new ServerSocket(proxyPort, 0, InetAddress.getLoopbackAddress());
        new Thread(this::tunnel).start();
    }

    private void answer(HttpExchange exchange, byte[] config) throws IOException {
        // Only the TLS side prefixes the Host header's scheme and host, so plain requests print as
        // path alone.
        String host = exchange instanceof HttpsExchange ? "https://" + exchange.getRequestHeaders().getFirst("Host") : "";
        String request = exchange.getRequestMethod() + " " + host + exchange.getRequestURI() + " "
                + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(request);
        requests.add(request);
        // Every method but GET, not only POST, gets an empty JSON object, always with status 200.
        byte[] body = "GET".equals(exchange.getRequestMethod()) ? config : "{}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // -1 tells HttpServer that no body follows, as with an empty config file; 0 would announce
        // a chunked body.
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static SSLContext sslContext() throws Exception {
        if (!new File(KEYSTORE).exists()) {
            new File(KEYSTORE).getParentFile().mkdirs();
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                    "-alias", "push-api", "-dname", "CN=push-api.example", "-ext", "SAN=dns:push-api.example",
                    "-validity", "3650", "-keystore", KEYSTORE, "-storepass", PASSWORD)
                    .inheritIO().start().waitFor();
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /** Answers each CONNECT and pipes its bytes both ways to the TLS side, whatever host it names. */
    private void tunnel() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                InputStream in = client.getInputStream();
                StringBuilder head = new StringBuilder();
                // The head is only skipped, not parsed: any request, CONNECT or not, is answered
                // and tunnelled.
                for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) != -1; ) {
                    head.append((char) b);
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                // A new connection to the TLS side per tunnel; its port was picked by the system
                // when secure bound to port 0.
                Socket target = new Socket(InetAddress.getLoopbackAddress(), secure.getAddress().getPort());
                new Thread(() -> pipe(target, client)).start();
                new Thread(() -> pipe(client, target)).start();
            } catch (IOException e) {
                // The proxy was closed.
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        try (Socket in = from; Socket out = to) {
            in.getInputStream().transferTo(out.getOutputStream());
        } catch (IOException e) {
            // One side closed: the other closes with it.
        }
    }

    /** Stops both sides and the proxy. */
    public void stop() throws IOException {
        server.stop(0);
        secure.stop(0);
        proxy.close();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        StubServer stub = new StubServer(port, port + 1, Files.readAllBytes(Paths.get(args[1])));
        System.out.println("Listening on http://127.0.0.1:" + port + "/, HTTPS proxy on 127.0.0.1:" + (port + 1));
    }
}
