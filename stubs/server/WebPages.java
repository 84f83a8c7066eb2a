// Part of the backend stand-in (see BackendServer): the plain web pages that the app's web screens load
// (agreement, privacy, help, rules, VIP, the agent's home) and the banners' placeholder images, served at the root of the setting "jianyouquan.webUrl" from the
// folder stubs/server/web (another folder through the setting "jianyouquan.backendWeb").
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class WebPages {

    static void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        Path file = Paths.get(System.getProperty("jianyouquan.backendWeb", "stubs/server/web"), name);
        if (name.isEmpty() || name.contains("/") || !Files.isRegularFile(file)) {
            System.out.println("[backend] no page " + ex.getRequestURI().getPath());
            BackendServer.send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BackendServer.send(ex, 200, name.endsWith(".html") ? "text/html;charset=UTF-8" : BackendServer.contentTypeOf(name), Files.readAllBytes(file));
    }
}
