/*
 * Helpers the Robolectric tests share: stepping the paused main looper while giving background
 * threads real time, polling a condition, finding the top fragment, and routing network calls to a
 * local StubServer through system properties that reset clears again.
 */
package com.lorrilio.railwaytrain;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lorrilio.railwaytrain.core.App;
import com.lorrilio.railwaytrain.core.AppActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the tests share: running the main looper, the screen shown, and the local servers. */
final class AppTests {
    private AppTests() {
    }

    /** Runs the main looper for about the given time, letting background threads work between steps. */
    static void idle(long millis) throws InterruptedException {
        // Steps in 50 ms slices, rounding up: idle(100) runs two slices, idle(1) one and idle(0)
        // none. The 5 ms real sleep gives other threads time that the looper clock alone does not.
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of idle(50), about 10 s of looper time; the final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Fragment screen(AppActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Returns the last fragment the manager lists, or null when there is none.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** Starts the stub server with this config and points the config fetch and the push API at it. */
    static StubServer serve(String config) throws Exception {
        StubServer server = new StubServer(0, 0, config.getBytes(StandardCharsets.UTF_8));
        // Ports are read back from the running server and proxy; the trust store makes HTTPS
        // through the proxy accepted.
        System.setProperty("remoteconfig.url", "http://127.0.0.1:" + server.server.getAddress().getPort() + "/config");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.proxy.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", StubServer.KEYSTORE);
        System.setProperty("javax.net.ssl.trustStorePassword", StubServer.PASSWORD);
        return server;
    }

    /** Forgets the servers and the process-wide links an earlier test left. */
    static void reset(StubServer server) throws Exception {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("remoteconfig.url");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        App.savedUrl = "";
        App.savedReferrer = "";
    }
}
