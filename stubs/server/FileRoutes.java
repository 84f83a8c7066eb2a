// Part of the backend stand-in (see BackendServer): oss/upload keeps the uploaded bytes and answers a URL
// that this server serves under /files/.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import static server.BackendServer.fail;
import static server.BackendServer.ok;

public class FileRoutes {

    public static final String FILES_PREFIX = "/files/";

    public static void register(BackendServer s) {
        s.route("oss/upload", FileRoutes::upload);
    }

    /** POST oss/upload (multipart: part "file", plus imgType) → top-level imgUrl (what the app reads) and data {imgUrl}. */
    private static JsonElement upload(Call c) {
        Call.Upload file = c.files.get("file");
        if (file == null) {
            return fail("400", "没有上传文件");
        }
        Store store = c.server.store();
        String name = store.nextId() + "_" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        store.files.put(name, file.bytes);
        String url = c.server.root() + FILES_PREFIX + name;
        JsonObject data = new JsonObject();
        data.addProperty("imgUrl", url);
        JsonObject answer = ok(data);
        answer.addProperty("imgUrl", url);
        return answer;
    }

    static void serve(BackendServer s, HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(FILES_PREFIX.length());
        byte[] bytes;
        synchronized (s.store()) {
            bytes = s.store().files.get(name);
        }
        if (bytes == null) {
            BackendServer.send(ex, 404, "text/plain", new byte[0]);
        } else {
            BackendServer.send(ex, 200, BackendServer.contentTypeOf(name), bytes);
        }
    }
}
