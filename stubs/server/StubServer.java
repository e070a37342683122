// Backend stand-in: the HTTP server (JDK httpserver, 127.0.0.1) answering the app's YqApi paths from the Store.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Start: {@code StubServer s = StubServer.start(0); ... "http://127.0.0.1:" + s.port() ... s.stop();}
 * or from the command line: {@code java -cp <classes + gson + app classes> server.StubServer [port]} (default 8089).
 * The app's base URL is SERVER + "/app": the "/app" prefix is dropped before dispatch.
 * Uploaded files are served back at their "/upload/..." address (with or without the "/app" prefix).
 */
public class StubServer {

    public static final int DEFAULT_PORT = 8089;

    private final HttpServer http;
    public final Store store;
    public final Api api;
    public final Router router = new Router();
    private final Generic generic;
    private final boolean quiet = Boolean.getBoolean("stub.quiet");
    private final boolean verbose = Boolean.getBoolean("stub.verbose");

    private StubServer(int port, Store store) throws Exception {
        this.store = store;
        this.api = new Api();
        this.generic = new Generic(store, api);
        router.store = store;
        router.api = api;
        for (Handler h : findHandlers()) {
            router.current = h.getClass().getSimpleName();
            h.register(router);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // daemon threads: a test run or the start command ends even though the server is never stopped
        http.setExecutor(Executors.newFixedThreadPool(4, new java.util.concurrent.ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        }));
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) {
                serve(ex);
            }
        });
        // the dispatcher thread takes its daemon flag from the thread that starts the server
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                http.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    /** Starts a server with a fresh store from seed.json on 127.0.0.1 (port 0 = a free port). */
    public static StubServer start(int port) {
        return start(port, new Store());
    }

    public static StubServer start(int port, Store store) {
        try {
            return new StubServer(port, store);
        } catch (Exception e) {
            throw new IllegalStateException("stub server: cannot start on port " + port, e);
        }
    }

    private static StubServer shared;

    /**
     * One server for the whole test run (started on a free port at the first call). The app keeps its base URL
     * in static fields (YqConstants.API_URL, YqApiClient's cached adapter) for the life of the class loader, so
     * tests that share a Robolectric sandbox should share one server too: call {@code shared()} and
     * {@code reset()} it when a test needs the seed data afresh.
     */
    public static synchronized StubServer shared() {
        if (shared == null) shared = start(0);
        return shared;
    }

    /** Back to the seed: forgets tokens, uploads and everything the app stored. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT": the value for the app's SERVER preference. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer s = start(port);
        System.out.println("stub server listening on " + s.url() + " (" + s.router.routes.size() + " paths by handlers, "
                + s.api.paths().size() + " YqApi paths known)");
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) {
        String line = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            String rawPath = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            Req req = new Req(ex.getRequestMethod(), rawPath, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), ex.getRequestBody());
            req.store = store;
            Store.StoredFile f = store.file(req.path);
            if (f != null) {
                send(ex, 200, f.contentType == null ? "application/octet-stream" : f.contentType, f.bytes);
                log(line + " -> file");
                return;
            }
            JsonObject pages = store.single("pages");
            if (pages.has(req.path) && pages.get(req.path).isJsonPrimitive()) {
                send(ex, 200, "text/html;charset=UTF-8", pages.get(req.path).getAsString().getBytes(StandardCharsets.UTF_8));
                log(line + " -> page");
                return;
            }
            Reply r = answer(req);
            if (req.file != null) {
                send(ex, 200, req.file.contentType, req.file.bytes);
                log(line + " -> " + req.file.contentType);
                return;
            }
            byte[] out = Json.GSON.toJson(r.toJson()).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json;charset=UTF-8", out);
            log(line + " -> " + r.statusCode + (r.statusCode != 0 ? " " + r.msg : ""));
            if (verbose) {
                String sent = req.parts.isEmpty() ? new String(req.raw, StandardCharsets.UTF_8) : "parts " + req.parts.keySet();
                log("    sent: " + cut(sent));
                log("    answer: " + cut(new String(out, StandardCharsets.UTF_8)));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    /** Token check, route or fallback, and the answer fitted to the type the app reads. */
    public Reply answer(Req req) {
        Route route = router.routes.get(req.path);
        // open: registered with r.open, or YqApi sends this path without a token header at all
        boolean open = router.open.contains(req.path) || api.open(req.path);
        if (req.token != null && !req.token.isEmpty()) req.user = store.userOfToken(req.token);
        if (!open && req.user == null) {
            return Reply.fail(Reply.TOKEN_NOT_AVAILABLE, "令牌不可用，请重新登录");
        }
        if (req.user != null && !open && "0".equals(Json.str(req.user, "status"))) {
            return Reply.fail(Reply.AUTH_EXPIRED, "账号已停用，请联系管理员");
        }
        if (req.user != null && !open && store.expired(req.user) && !req.path.startsWith("/payorder/")
                && !req.path.startsWith("/feedback/") && !req.path.startsWith("/system/")) {
            return Reply.fail(Reply.AUTH_EXPIRED, "企业账号已到期，请续费后使用");
        }
        Object data;
        try {
            synchronized (store) {
                data = route != null ? route.handle(req) : generic.handle(req);
            }
        } catch (Reply r) {
            return r;
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.fail(500, "服务器错误: " + e);
        }
        if (data instanceof Reply) return (Reply) data;
        JsonElement tree = Json.tree(data);
        JsonElement shaped;
        synchronized (store) {
            Api.lastMismatch = null;
            shaped = Api.shape(tree.deepCopy(), api.dataType(req.path));
            if (Api.lastMismatch != null) {
                System.err.println("[stub-server] answer of " + req.path + " does not fit " + api.dataType(req.path) + " (sent as it is): " + Api.lastMismatch);
            }
        }
        return new Reply(Reply.SUCCESS, "操作成功", shaped);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static String cut(String s) {
        return s.length() > 600 ? s.substring(0, 600) + "..." : s;
    }

    private void log(String s) {
        if (!quiet) System.err.println("[stub-server] " + s);
    }

    // ---- handler discovery: every concrete server.handlers.*Handler on the class path ----

    static List<Handler> findHandlers() {
        List<String> names = new ArrayList<String>();
        ClassLoader cl = StubServer.class.getClassLoader();
        try {
            List<URL> where = new ArrayList<URL>(Collections.list(cl.getResources("server/handlers")));
            // also beside this class's own file (works whatever the class loader makes of directories)
            URL self = StubServer.class.getResource("StubServer.class");
            if (self != null) {
                String u = self.toString();
                where.add(new URL(u.substring(0, u.length() - "StubServer.class".length()) + "handlers"));
            }
            for (URL u : where) {
                if ("file".equals(u.getProtocol())) {
                    File[] fs = new File(u.getPath()).listFiles();
                    if (fs != null) for (File f : fs) addName(names, f.getName());
                } else if ("jar".equals(u.getProtocol())) {
                    String ju = u.toString();
                    JarFile jar = new JarFile(URLDecoder.decode(ju.substring("jar:file:".length(), ju.indexOf("!/")), "UTF-8"));
                    Enumeration<JarEntry> es = jar.entries();
                    while (es.hasMoreElements()) {
                        String n = es.nextElement().getName();
                        if (n.startsWith("server/handlers/") && n.indexOf('/', 16) < 0) addName(names, n.substring(16));
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("[stub-server] handler scan failed: " + e);
        }
        if (names.isEmpty()) names.add("CoreHandler");
        Collections.sort(names);
        if (names.remove("CoreHandler")) names.add(0, "CoreHandler"); // first: the modules' handlers may replace its defaults
        List<Handler> out = new ArrayList<Handler>();
        for (String n : names) {
            try {
                Class<?> c = Class.forName("server.handlers." + n, true, cl);
                if (Handler.class.isAssignableFrom(c) && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
                    out.add((Handler) c.getDeclaredConstructor().newInstance());
                }
            } catch (Throwable t) {
                System.err.println("[stub-server] handler " + n + " not loaded: " + t);
            }
        }
        return out;
    }

    private static void addName(List<String> names, String file) {
        if (file.endsWith("Handler.class") && !file.contains("$")) {
            String n = file.substring(0, file.length() - 6);
            if (!names.contains(n)) names.add(n);
        }
    }
}
