/*
 * Stand-in for the app's two servers, the remote config server and the push API: it answers every
 * GET with the config JSON it is given and takes every POST, printing each request. It runs with the
 * JDK alone: java stubs/java/stubserver/StubServer.java PORT FILE
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubServer {
    public final HttpServer server;
    /** Each request taken: method, URI and body. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public StubServer(int port, byte[] config) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(request);
            requests.add(request);
            byte[] body = "GET".equals(exchange.getRequestMethod()) ? config : "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.parseInt(args[0]), Files.readAllBytes(Paths.get(args[1])));
        System.out.println("Listening on http://127.0.0.1:" + stub.server.getAddress().getPort() + "/");
    }
}
