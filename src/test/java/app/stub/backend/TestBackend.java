package app.stub.backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.lib.core.net.ServiceProvider;

/** Test setup: a fresh stub backend as the app's base URL, and waiting for its answers on the main looper. */
public final class TestBackend {
    private TestBackend() {
    }

    /** Starts a stub backend with the seed's state on a free loopback port and points the app at it. */
    public static void start() throws IOException {
        // Port 0 lets the OS pick a free port, so each start gets a fresh stub with no state left
        // over.
        use(StubBackend.start(0));
    }

    public static void use(int port) {
        System.setProperty(ServiceProvider.BASE_URL_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/");
    }

    /**
     * Starts a server on a free loopback port that hands each request body under path to
     * requests and answers it with json, and points the app at it. The caller stops it.
     */
    public static HttpServer answering(String path, String json, Consumer<String> requests) throws IOException {
        // The handler runs on the server's own thread, not the test thread. A backlog of 0 takes
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, ex -> {
            // The body is read fully before answering, so the consumer sees the whole request.
            requests.accept(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            // An empty json passes 0, which HttpServer treats as a chunked reply. The body is
            // still empty.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            // Closing the exchange ends the reply; without it the client keeps waiting.
            ex.close();
        });
        server.start();
        // The real port can only be read back after binding to 0.
        use(server.getAddress().getPort());
        return server;
    }

    /** Runs the main looper until done holds (at most 5 s), and fails if it does not. */
    public static void waitFor(BooleanSupplier done) {
        // 250 tries of 20 ms each bound the wait to about 5 s.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of looping on.
                throw new AssertionError(e);
            }
            // Replies from network threads are posted to the main looper and only run when it
            // idles. Without this, done could never become true.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Rechecked so that a timeout fails here with a plain assertion.
        assertTrue(done.getAsBoolean());
    }
}
