// Backend stand-in: JSON helpers over Gson trees (reading fields, copying, matching, building objects).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;

public final class Json {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Like the app's own Gson (Retrofit 1's converter: new Gson()). */
    public static final Gson PLAIN = new Gson();

    private Json() {
    }

    public static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        if (o instanceof String) return new JsonPrimitive((String) o);
        if (o instanceof Number) return new JsonPrimitive((Number) o);
        if (o instanceof Boolean) return new JsonPrimitive((Boolean) o);
        if (o instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) o) a.add(tree(x));
            return a;
        }
        return PLAIN.toJsonTree(o);
    }

    public static JsonElement parse(String s) {
        return JsonParser.parseString(s);
    }

    /** obj("k1", v1, "k2", v2, ...) */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add(String.valueOf(kv[i]), tree(kv[i + 1]));
        return o;
    }

    public static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** A field as a string (numbers and booleans too); null if absent or null. */
    public static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String str(JsonObject o, String k, String def) {
        String s = str(o, k);
        return s == null || s.isEmpty() ? def : s;
    }

    public static double num(JsonObject o, String k, double def) {
        try {
            return Double.parseDouble(str(o, k).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** Copies every field of src into dst (overwriting). */
    public static JsonObject merge(JsonObject dst, JsonObject src) {
        if (src != null) for (Map.Entry<String, JsonElement> e : src.entrySet()) dst.add(e.getKey(), e.getValue());
        return dst;
    }

    /** True when every non-blank primitive field of filter equals (as string) the same field of o. */
    public static boolean matches(JsonObject o, JsonObject filter) {
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || !v.isJsonPrimitive()) continue;
            String want = v.getAsString();
            if (want.isEmpty()) continue;
            String have = str(o, e.getKey());
            if (have != null && !have.equals(want)) return false;
        }
        return true;
    }
}
