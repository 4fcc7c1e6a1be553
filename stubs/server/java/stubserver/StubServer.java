package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend server (the PHP service behind {@code /app.php/<Controller>/<action>}
 * on every *.example host), which can't be had. It listens on 127.0.0.1:80 and :443 (key store
 * {@code target/stub.p12}); the hosts reach it through {@code -Djdk.net.hosts.file=stubs/hosts}.
 * Replies are computed by {@link Backend} from {@code stubs/server/data.json} and from what earlier
 * requests stored. Other paths serve placeholder images (.png/.jpg) and package archives.
 */
public final class StubServer {
    private static final Object LOCK = new Object();
    private static boolean running;
    private static Backend backend;
    /** route, field, value of the requests that fail (see fail), or null. */
    private static String[] failing;

    private StubServer() {
    }

    /** Starts the server once; later calls find it running. */
    public static synchronized void start() {
        if (running) {
            return;
        }
        try {
            if (backend == null) {
                reset();
            }
            char[] pass = "stubpass".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("target/stub.p12")) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer s : Arrays.asList(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0), https)) {
                s.createContext("/", StubServer::handle);
                s.setExecutor(Executors.newCachedThreadPool());
                s.start();
            }
        } catch (Exception e) {
            throw new IllegalStateException("StubServer could not start", e);
        }
        running = true;
    }

    /** Forgets everything requests stored (accounts, tokens, codes, orders...) and reloads data.json. */
    public static void reset() {
        try {
            Backend b = new Backend();
            synchronized (LOCK) {
                backend = b;
                failing = null;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * From now until reset, requests on this route (the path after /app.php/) whose field has this
     * value fail with 500, as a broken server answers; e.g. ("Article/get_article_lists", "p", "2").
     */
    public static void fail(String route, String field, String value) {
        synchronized (LOCK) {
            failing = new String[]{route.toLowerCase(), field, value};
        }
    }

    /** The last SMS code issued for this phone, or null. */
    public static String smsCode(String phone) {
        synchronized (LOCK) {
            return backend == null ? null : backend.sms.get(phone);
        }
    }

    /** The last payment order placed, as JSON (pay_amount, game_id, pay_type, account ...), or null. */
    public static String lastOrder() {
        synchronized (LOCK) {
            return backend == null ? null : backend.lastOrder();
        }
    }

    /** The app.php routes that came over plain http since the last reset. */
    public static Set<String> cleartextRoutes() {
        synchronized (LOCK) {
            return new TreeSet<>(backend.cleartext);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String lower = path.toLowerCase();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (lower.startsWith("/app.php")) {
                Backend.Req q = new Backend.Req(lower.substring(8).replaceAll("^/+|/+$", ""),
                        ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), body);
                String reply;
                boolean fails;
                synchronized (LOCK) {
                    if (!(ex instanceof HttpsExchange)) {
                        backend.cleartext.add(q.path);
                    }
                    fails = failing != null && q.path.equals(failing[0]) && failing[2].equals(q.fields.get(failing[1]));
                    reply = fails ? "failing as asked" : backend.answer(q);
                }
                send(ex, fails ? 500 : 200, fails ? "text/plain" : "application/json; charset=utf-8",
                        reply.getBytes(StandardCharsets.UTF_8));
            } else if (lower.matches(".*\\.(png|jpe?g)")) {
                send(ex, 200, "image/png", image(lower));
            } else if (lower.endsWith(".apk")) {
                sendApk(ex, apk(path));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // as a PHP backend with sessions answers: already expired, so clients don't replay a cached reply
        ex.getResponseHeaders().set("Expires", "Thu, 19 Nov 1981 08:52:00 GMT");
        ex.getResponseHeaders().set("Cache-Control", "no-store, no-cache, must-revalidate");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** A solid-colour PNG, one colour per path; banners, covers and screenshots get their shapes. */
    private static byte[] image(String path) throws IOException {
        boolean wide = path.contains("banner") || path.contains("article");
        int w = wide ? 720 : path.contains("shot") ? 270 : 128;
        int h = wide ? 300 : path.contains("shot") ? 480 : 128;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[w * h];
        Arrays.fill(px, Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f));
        img.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * The package archive at /apk/&lt;id&gt;.apk: the game's pack_name with one launcher activity and
     * 1 MB of stored padding, made once by aapt under target/stub-apk. app.apk is the app's own update.
     */
    private static synchronized File apk(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
        String pack;
        synchronized (LOCK) {
            pack = name.equals("app") ? "com.velteto.app" : backend.packName(Integer.parseInt(name));
        }
        File dir = new File("target/stub-apk/" + pack), apk = new File(dir + ".apk");
        if (!apk.exists()) {
            Files.createDirectories(dir.toPath().resolve("assets"));
            Files.writeString(dir.toPath().resolve("AndroidManifest.xml"), "<manifest xmlns:android="
                    + "\"http://schemas.android.com/apk/res/android\" package=\"" + pack + "\"><application>"
                    + "<activity android:name=\".MainActivity\"><intent-filter>"
                    + "<action android:name=\"android.intent.action.MAIN\"/>"
                    + "<category android:name=\"android.intent.category.LAUNCHER\"/>"
                    + "</intent-filter></activity></application></manifest>");
            Files.write(dir.toPath().resolve("assets/padding.bin"), new byte[1 << 20]);
            try {
                Process aapt = new ProcessBuilder("aapt", "package", "-f", "-0", "bin", "-M", dir + "/AndroidManifest.xml",
                        "-A", dir + "/assets", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F",
                        apk.getPath()).inheritIO().start();
                if (aapt.waitFor() != 0) {
                    throw new IOException("aapt could not make " + apk);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        return apk;
    }

    /**
     * Sends a file as a download server does: its length, 16 KB every 50 ms (about 3 s a megabyte),
     * and from byte N on with 206 when asked with "Range: bytes=N-", as a resumed download asks.
     */
    private static void sendApk(HttpExchange ex, File apk) throws IOException {
        long length = apk.length(), from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Long.parseLong(range.substring(6, range.length() - 1));
        }
        if (from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(from > 0 ? 206 : 200, length - from);
        try (InputStream in = new FileInputStream(apk); OutputStream out = ex.getResponseBody()) {
            in.skipNBytes(from);
            byte[] chunk = new byte[16 * 1024];
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
                out.flush();
                Thread.sleep(50);
            }
        } catch (IOException | InterruptedException e) {
            ex.close(); // the client stopped: a paused download
        }
    }
}
