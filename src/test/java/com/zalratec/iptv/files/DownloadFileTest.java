/*
 * Exercises DownloadFile.downloadFile against a local HttpServer whose handler picks its response
 * by path. Content-Type depends on the prefix. It answers 404 for missing and for the first two
 * flaky requests, declares a size over the cap, or streams a body over it. download blocks on the
 * suspend call and returns the saved path; failure returns the thrown message. A request counter
 * shared with the handler lets tests see how many attempts were made.
 */
package com.zalratec.iptv.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.DownloadFile;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** DownloadFile's rules: the saved name, the retries until HTTP 200, the 100 MB cap. In the sandbox, as plain JVM tests poison it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    final byte[] body = "#EXTM3U\n#EXTINF:-1,One\nhttp://s/1\n".getBytes();
    final AtomicInteger requests = new AtomicInteger();
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh server and
     * counter; stop shuts the server after each test.
     */
    final HttpServer server = serve();

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void savesUnderTheUrlNameOrATimestamp() throws Exception {
        File named = new File(download("/lists/tv"));
        assertEquals("tv.m3u", named.getName());
        assertArrayEquals(body, Files.readAllBytes(named.toPath()));
        // The path's last segment is empty, so the file is named with a timestamp of eight and six
        // digits, and the extension follows the xspf content type.
        assertTrue(new File(download("/xspf/")).getName().matches("\\d{8}_\\d{6}\\.xspf"));
        // No content type and a parent segment in the path: still one .m3u name inside the folder.
        File untyped = new File(download("/../untyped"));
        assertEquals(folder.getRoot(), untyped.getParentFile());
        assertEquals("untyped.m3u", untyped.getName());
    }

    @Test
    public void retriesUntil200ThenGivesUp() throws Exception {
        assertEquals("tv.m3u", new File(download("/flaky/tv")).getName());
        // Requests 1 and 2 get 404 and request 3 succeeds, three in all; getAndSet clears the
        // count for the next check.
        assertEquals(3, requests.getAndSet(0));
        assertEquals("Url not working or connection lose 404", failure("/missing"));
        // Counted from the reset: /missing was tried seven times, every one a 404, before the
        // error naming that status was thrown.
        assertEquals(7, requests.get());
    }

    @Test
    public void refusesMoreThan100MB() throws Exception {
        assertEquals("The file size is too large. Max file size is 100MB.", failure("/huge-declared"));
        assertEquals("The file size is too large. Max file size is 100MB.", failure("/huge-streamed"));
        // Neither oversized download leaves a file in the folder.
        assertEquals(0, folder.getRoot().list().length);
    }

    String download(String path) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DownloadFile.INSTANCE.downloadFile(url, folder.getRoot().getPath(), continuation));
    }

    String failure(String path) {
        try {
            // AssertionError is an Error, not an Exception, so a download that succeeds escapes
            // the catch and fails the test.
            throw new AssertionError("downloaded " + download(path));
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    HttpServer serve() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                int n = requests.incrementAndGet();
                if (!path.endsWith("untyped")) {
                    exchange.getResponseHeaders().set("Content-Type", path.startsWith("/xspf") ? "application/xspf+xml" : "audio/x-mpegurl");
                }
                // && binds tighter than ||, so /missing always fails, while /flaky fails only
                // while the shared count is below 3.
                if (path.equals("/missing") || path.startsWith("/flaky") && n < 3) {
                    exchange.sendResponseHeaders(404, -1);
                } else if (path.equals("/huge-declared")) {
                    // Declares one byte over 100 MB and sends no body, so only the declared length
                    // can hit the cap.
                    exchange.sendResponseHeaders(200, 100L * 1024 * 1024 + 1);
                } else {
                    // A length of 0 makes HttpServer send the body chunked with no declared size,
                    // so the cap must be found while reading.
                    exchange.sendResponseHeaders(200, path.equals("/huge-streamed") ? 0 : body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        byte[] block = new byte[1 << 20];
                        // i runs from 0 to 100: 101 blocks of 1 MB, more than 100 MB before the
                        // playlist body.
                        for (int i = 0; path.equals("/huge-streamed") && i <= 100; i++) {
                            out.write(block);
                        }
                        out.write(body);
                    } catch (java.io.IOException closedByClient) {
                        // the client stops reading at the cap
                    }
                }
                exchange.close();
            });
            http.start();
            return http;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
