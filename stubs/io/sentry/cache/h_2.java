// Stand-in for Sentry's persisting scope observer (R8-renamed): writes each value as JSON to
// <cache dir>/.scope-cache/<name>; a null value deletes the file.
package io.sentry.cache;

import io.sentry.protocol.b0_2;
import io.sentry.v_2;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class h_2 {
    public final File a;

    public h_2(v_2 options) {
        // A null cacheDirPath throws here, whereas Sentry skips persisting when no cache directory
        // is set.
        a = new File(options.cacheDirPath);
    }

    public void p(String name, Object value) {
        if (value == null) {
            c_2.a(a, ".scope-cache", name);
            return;
        }
        Object json = json(value);
        File file = new File(new File(a, ".scope-cache"), name);
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), (json instanceof String ? JSONObject.quote((String) json) : json.toString())
                .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A write error is thrown as unchecked in this stub, whereas Sentry's cache store logs
            // it instead.
            throw new UncheckedIOException(e);
        }
    }

    private static Object json(Object value) {
        try {
            if (value instanceof Map) {
                JSONObject object = new JSONObject();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) object.put(String.valueOf(e.getKey()), json(e.getValue()));
                return object;
            }
            if (value instanceof Collection) {
                JSONArray array = new JSONArray();
                for (Object e : (Collection<?>) value) array.put(json(e));
                return array;
            }
            if (value instanceof b0_2) {
                b0_2 u = (b0_2) value;
                return new JSONObject().putOpt("id", u.o).putOpt("email", u.n).putOpt("ip_address", u.r).putOpt("username", u.p);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return value == null ? JSONObject.NULL : value instanceof Number || value instanceof Boolean ? value : value.toString();
    }
}
