/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * a small HTTP server on 127.0.0.1 that the tests and the start point the app at through the system property
 * crm.server.
 */
package crmserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: one per class loader (so one per Robolectric sandbox, beside that sandbox's cached Api), started on
 * a free port by the first {@link #start()}. Each area registers its endpoints in {@link #register(Router)}.
 * <pre>
 *     String url = CrmServer.start();          // "http://127.0.0.1:PORT/", also put in System property crm.server
 *     CrmServer.state().smsCode(CrmState.SMS_LOGIN, "13800000002");
 *     CrmServer.reset();                       // seed again, forget sessions and codes
 * </pre>
 */
public final class CrmServer {

    public static final String PROPERTY = "crm.server";

    /** An area of the back end: adds its endpoints to the router. */
    public interface Area {
        void register(Router router);
    }

    private static CrmServer instance;

    private final HttpServer http;
    private final ExecutorService executor;
    private final CrmState state = new CrmState();
    private final Router router = new Router();
    private final String baseUrl;

    /** The areas of the back end; each later area adds its line here. */
    private static void register(Router router) {
        new SessionArea().register(router);
        new TrackArea().register(router);
        new FinanceArea().register(router);
        new HomeArea().register(router);
        new CommonArea().register(router);
        new OrderArea().register(router);
        new SubmarineArea().register(router);
        new DriveArea().register(router);
        new ChatArea().register(router);
        new MineArea().register(router);
        new UploadArea().register(router);
    }

    private CrmServer() throws IOException {
        register(router);
        // The app's OkHttp keeps an idle connection for 5 minutes, the JDK server closes it after 30 s: a request
        // after a longer pause went out on a closed connection ("unexpected end of stream") and was sent again.
        System.getProperties().putIfAbsent("sun.net.httpserver.idleInterval", "600");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "crm-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        // The server's dispatcher thread takes the daemon flag of the thread that starts it: start it from a
        // daemon thread so that it never keeps a JVM alive.
        Thread starter = new Thread(http::start, "crm-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Starts the server once (later calls return the same URL) and sets the system property crm.server to its
     * base URL on every call, so the sandbox that runs the current test reaches its own server.
     */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new CrmServer();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the CRM server stand-in", e);
            }
        }
        System.setProperty(PROPERTY, instance.baseUrl);
        return instance.baseUrl;
    }

    /** The base URL, e.g. "http://127.0.0.1:PORT/" (starts the server if needed). */
    public static String baseUrl() {
        return start();
    }

    /** The text with each seed "{server}" as the base URL (null stays null). */
    static String urls(String text) {
        return text == null ? null : text.replace("{server}", baseUrl());
    }

    /** The state the endpoints answer from (starts the server if needed). */
    public static CrmState state() {
        start();
        return instance.state;
    }

    /** Seeds the state again and forgets sessions and issued codes. */
    public static void reset() {
        state().reset();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            reply = Reply.json(500, Reply.failure(500, "服务器内部错误：" + e));
        }
        try {
            if (reply.contentType != null) {
                ex.getResponseHeaders().set("Content-Type", reply.contentType);
            }
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        byte[] body = readAll(ex.getRequestBody());
        Router.Match m = router.find(method, path);
        if (m == null) {
            return Reply.json(404, Reply.failure(404, "接口不存在：" + method + " /" + path));
        }
        synchronized (state) {
            JsonObject user = state.sessionUser(ex.getRequestHeaders().getFirst("jwt"));
            if (user == null && !m.route.open) {
                JsonObject err = Reply.failure(Reply.CODE_TOKEN, "登录已失效，请重新登录");
                return Reply.json(m.route.raw ? 401 : 200, err);
            }
            Req req = new Req(method, path, m.vars, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(),
                    body, state, user);
            return m.route.handler.handle(req);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
