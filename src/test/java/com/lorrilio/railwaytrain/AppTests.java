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
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Fragment screen(AppActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** Starts the stub server with this config and points the config fetch and the push API at it. */
    static StubServer serve(String config) throws Exception {
        StubServer server = new StubServer(0, config.getBytes(StandardCharsets.UTF_8));
        String port = String.valueOf(server.server.getAddress().getPort());
        System.setProperty("remoteconfig.url", "http://127.0.0.1:" + port + "/config");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        return server;
    }

    /** Forgets the servers and the process-wide links an earlier test left. */
    static void reset(StubServer server) {
        if (server != null) {
            server.server.stop(0);
        }
        System.clearProperty("remoteconfig.url");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        App.savedUrl = "";
        App.savedReferrer = "";
    }
}
