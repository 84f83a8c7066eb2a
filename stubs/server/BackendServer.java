// Stand-in for the app's own backend (api/HttpGetService), which can't be had: a small HTTP server on a
// loopback port that answers the app's endpoints from what earlier calls stored.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class BackendServer {

    /** Path prefix of the app's base URL; routes are keyed by the path after it ("api/userInfo"). */
    public static final String API_PREFIX = "/app-api/";

    /** Every feature area registers its routes here: add a class with a static register(BackendServer). */
    private static final List<Consumer<BackendServer>> ROUTES = List.of(
            AccountRoutes::register,
            DictRoutes::register,
            FileRoutes::register,
            CommonRoutes::register,
            JobRoutes::register,
            ChatRoutes::register,
            WalletRoutes::register,
            MeRoutes::register,
            BusinessRoutes::register,
            AgentRoutes::register,
            ProductRoutes::register,
            PublishRoutes::register,
            TaskRoutes::register,
            PromoteRoutes::register
    );

    public interface Route {
        /** Returns the whole JSON answer, usually {@link #ok} or {@link #fail}. */
        JsonElement handle(Call call);
    }

    private static final Gson GSON = new Gson();

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store = new Store();
    private HttpServer http;
    private ExecutorService executor;

    public BackendServer() {
        for (Consumer<BackendServer> area : ROUTES) {
            area.accept(this);
        }
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public Store store() {
        return store;
    }

    public int start() throws IOException {
        return start(0);
    }

    /** Binds 127.0.0.1 on the port (0 = a free one) and returns the port in use. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(API_PREFIX, this::dispatch);
        http.createContext(FileRoutes.FILES_PREFIX, ex -> FileRoutes.serve(this, ex));
        http.createContext("/debug/sms", this::debugSms);
        http.createContext("/", WebPages::serve);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the root that file URLs are built on. */
    public String root() {
        return "http://127.0.0.1:" + port();
    }

    /** The value for the "jianyouquan.baseUrl" setting that NetWorkManager reads. */
    public String baseUrl() {
        return root() + API_PREFIX;
    }

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "成功");
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    /** An error answer; code "201" makes the app log out, "403"/"444"/"404"/"500" post their error events. */
    public static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(API_PREFIX.length());
            Route route = routes.get(path);
            if (route == null) {
                System.out.println("[backend] no route for " + ex.getRequestMethod() + " " + path);
                send(ex, 404, "application/json", fail("404", "no route: " + path).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(this, ex, path);
            JsonElement answer;
            synchronized (store) {
                if (path.startsWith("api/") && call.user() == null) {
                    answer = fail("201", "登录已失效，请重新登录");
                } else {
                    answer = route.handle(call);
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8", fail("500", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void debugSms(HttpExchange ex) throws IOException {
        String mobile = "";
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("mobile=")) {
                    mobile = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
                }
            }
        }
        String code = SmsGateway.lastCode(mobile);
        send(ex, code == null ? 404 : 200, "text/plain;charset=UTF-8",
                (code == null ? "" : code).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String contentTypeOf(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + server.baseUrl()
                + " (run the app with -Djianyouquan.baseUrl=" + server.baseUrl() + ")");
        System.out.println("[backend] SMS codes: GET " + server.root() + "/debug/sms?mobile=<mobile> (also printed here)");
    }
}
