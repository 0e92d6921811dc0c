// Part of the back-end stand-in (see StubServer): the image store the app uploads photos to, with its upload tokens.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StubServer.ok;

final class FileApi {
    private FileApi() {
    }

    static void install(final StubServer s) {
        s.on("a/v1/get7niuuploadtoken", call -> {
            Map<String, Object> tokens = new LinkedHashMap<>();
            for (String name : new String[]{"uptoken1", "uptoken2"}) {
                String token = "up" + s.newId();
                s.uploadTokens.add(token);
                tokens.put(name, token);
            }
            return ok(tokens);
        });
        // multipart form: token, key, file; the app reads only the HTTP status
        s.on("upload", call -> {
            if (!s.uploadTokens.contains(call.get("token")) || !call.files.containsKey("file")) return 401;
            s.files.put(call.get("key"), call.files.get("file"));
            return 200;
        });
    }
}
