// Backend stand-in: what the app's YqApi interface says of each path (read by reflection when the class is there).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * For each path of YqApi: the method name(s), whether a token header is sent, the @Body type and the
 * type T of the answer ReturnVo&lt;T&gt;. The server is compiled without the app's classes (by name only),
 * so without YqApi on the class path everything here is simply unknown (null).
 */
public class Api {

    public static final String API_CLASS = "com.mivara.app.yiqi.base.YqApi";

    public static class Call {
        public String name;
        public String path;
        public String http;
        public boolean token;
        public boolean multipart;
        /** Type of the @Body parameter, or null. */
        public Type body;
        /** T of ReturnVo<T>; null for a raw ReturnVo; also null when the callback isn't a ReturnVo. */
        public Type data;
        public boolean returnVo;
    }

    private final Map<String, List<Call>> calls = new LinkedHashMap<String, List<Call>>();
    public final boolean loaded;

    public Api() {
        boolean ok = false;
        try {
            ClassLoader cl = Api.class.getClassLoader();
            Class<?> api = Class.forName(API_CLASS, false, cl);
            for (Method m : api.getDeclaredMethods()) {
                try {
                    read(m);
                } catch (Throwable t) {
                    // a method whose types can't be loaded stays unknown
                }
            }
            ok = true;
        } catch (Throwable t) {
            System.err.println("[stub-server] " + API_CLASS + " not on the class path: answers are not shaped by its types");
        }
        loaded = ok;
    }

    private void read(Method m) {
        Call c = new Call();
        c.name = m.getName();
        for (Annotation a : m.getAnnotations()) {
            String n = a.annotationType().getSimpleName();
            if (n.equals("POST") || n.equals("GET") || n.equals("PUT") || n.equals("DELETE")) {
                c.http = n;
                c.path = Router.norm(annValue(a));
            } else if (n.equals("Multipart")) {
                c.multipart = true;
            }
        }
        if (c.path == null) return;
        Annotation[][] pa = m.getParameterAnnotations();
        Type[] pt = m.getGenericParameterTypes();
        for (int i = 0; i < pt.length; i++) {
            for (Annotation a : pa[i]) {
                String n = a.annotationType().getSimpleName();
                if (n.equals("Header") && "token".equals(annValue(a))) c.token = true;
                if (n.equals("Body")) c.body = pt[i];
            }
        }
        if (pt.length > 0 && pt[pt.length - 1] instanceof ParameterizedType) {
            Type cb = ((ParameterizedType) pt[pt.length - 1]).getActualTypeArguments()[0];
            Class<?> raw = rawClass(cb);
            if (raw != null && raw.getSimpleName().equals("ReturnVo")) {
                c.returnVo = true;
                if (cb instanceof ParameterizedType) c.data = ((ParameterizedType) cb).getActualTypeArguments()[0];
            }
        } else if (pt.length > 0 && rawClass(pt[pt.length - 1]) != null) {
            c.returnVo = true; // raw Callback
        }
        List<Call> l = calls.get(c.path);
        if (l == null) {
            l = new ArrayList<Call>();
            calls.put(c.path, l);
        }
        l.add(c);
    }

    private static String annValue(Annotation a) {
        try {
            return String.valueOf(a.annotationType().getMethod("value").invoke(a));
        } catch (Exception e) {
            return null;
        }
    }

    public List<Call> calls(String path) {
        List<Call> l = calls.get(Router.norm(path));
        return l == null ? new ArrayList<Call>() : l;
    }

    public Collection<String> paths() {
        return calls.keySet();
    }

    /** True if YqApi sends this path without a token header (login, register...). Unknown paths: false. */
    public boolean open(String path) {
        List<Call> l = calls(path);
        if (l.isEmpty()) return false;
        for (Call c : l) if (c.token) return false;
        return true;
    }

    /** The answer's data type if all YqApi methods of the path agree on it, else null. */
    public Type dataType(String path) {
        Type t = null;
        for (Call c : calls(path)) {
            if (c.data == null) return null;
            if (t == null) t = c.data;
            else if (!t.equals(c.data)) return null;
        }
        return t;
    }

    public Type bodyType(String path) {
        for (Call c : calls(path)) if (c.body != null) return c.body;
        return null;
    }

    // ---- types ----

    public static Class<?> rawClass(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return rawClass(((ParameterizedType) t).getRawType());
        return null;
    }

    public static boolean isList(Type t) {
        Class<?> c = rawClass(t);
        return c != null && (Collection.class.isAssignableFrom(c) || c.isArray());
    }

    /** Page<X>-like: a class with a "results" list field. */
    public static boolean isPage(Type t) {
        Class<?> c = rawClass(t);
        return c != null && c.getSimpleName().equals("Page");
    }

    public static boolean isText(Type t) {
        return t == String.class;
    }

    /** Element type of List<X> or Page<X> (null if unknown). */
    public static Type element(Type t) {
        if (t instanceof ParameterizedType) return ((ParameterizedType) t).getActualTypeArguments()[0];
        Class<?> c = rawClass(t);
        if (c != null && c.isArray()) return c.getComponentType();
        return null;
    }

    /** An app entity class (not String, number, Map, List, Object). */
    public static boolean isEntity(Type t) {
        Class<?> c = rawClass(t);
        if (c == null || c == Object.class || c.isPrimitive() || c.isArray()) return false;
        if (Collection.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)) return false;
        return !c.getName().startsWith("java.");
    }

    /** Field names of a class and its superclasses (instance fields only). */
    public static List<String> fields(Type t) {
        List<String> out = new ArrayList<String>();
        Class<?> c = rawClass(t);
        while (c != null && c != Object.class) {
            try {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                    String n = f.getName();
                    try {
                        Annotation sn = null;
                        for (Annotation a : f.getAnnotations()) if (a.annotationType().getSimpleName().equals("SerializedName")) sn = a;
                        if (sn != null) n = annValue(sn);
                    } catch (Throwable ignored) {
                    }
                    out.add(n);
                }
            } catch (Throwable ignored) {
                break;
            }
            c = c.getSuperclass();
        }
        return out;
    }

    /**
     * Fits data to the type the app reads: a list where a List is read, one object where an entity is
     * read, an id where a String is read; then a round trip through the app's own class (Gson), so that
     * the field names and types are the entity's. When the round trip fails the data goes out as it is.
     */
    public static JsonElement shape(JsonElement data, Type t) {
        if (t == null || data == null || data.isJsonNull()) return data;
        Class<?> c = rawClass(t);
        if (c == null || c == Object.class) return data;
        if (Number.class.isAssignableFrom(c) || (c.isPrimitive() && c != boolean.class)) {
            // a count: the "count" of an object, the size of a list
            if (data.isJsonObject()) {
                JsonObject o = data.getAsJsonObject();
                return o.has("count") ? o.get("count") : o.has("total") ? o.get("total") : JsonNull.INSTANCE;
            }
            if (data.isJsonArray()) return new JsonPrimitive(data.getAsJsonArray().size());
        } else if (c == Boolean.class || c == boolean.class) {
            if (data.isJsonObject()) return new JsonPrimitive(data.getAsJsonObject().size() > 0);
            if (data.isJsonArray()) return new JsonPrimitive(data.getAsJsonArray().size() > 0);
        } else if (isList(t) && element(t) == String.class && data.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    String id = Json.str(e.getAsJsonObject(), "id");
                    out.add(id == null ? e.toString() : id);
                } else {
                    out.add(e);
                }
            }
            return out;
        }
        if (isList(t)) {
            if (data.isJsonObject()) {
                JsonObject o = data.getAsJsonObject();
                if (o.has("results") && o.get("results").isJsonArray()) data = o.get("results");
                else {
                    JsonArray a = new JsonArray();
                    a.add(o);
                    data = a;
                }
            } else if (data.isJsonPrimitive()) {
                return new JsonArray();
            }
        } else if (isPage(t)) {
            if (data.isJsonArray()) data = page(data.getAsJsonArray(), 1, data.getAsJsonArray().size());
        } else if (isText(t)) {
            if (data.isJsonObject()) {
                JsonObject o = data.getAsJsonObject();
                if (o.size() == 0) return JsonNull.INSTANCE;
                String id = Json.str(o, "id");
                return id == null ? new JsonPrimitive(o.toString()) : new JsonPrimitive(id);
            }
            if (data.isJsonArray()) return new JsonPrimitive(data.toString());
            return data;
        } else if (isEntity(t)) {
            if (data.isJsonArray()) {
                JsonArray a = data.getAsJsonArray();
                if (a.size() == 0) return JsonNull.INSTANCE;
                data = a.get(0);
            }
            if (data.isJsonPrimitive()) return JsonNull.INSTANCE;
        }
        try {
            Object o = Json.PLAIN.fromJson(data, t);
            return Json.PLAIN.toJsonTree(o, t);
        } catch (Throwable e) {
            lastMismatch = e.toString();
            return data;
        }
    }

    /** Why the last round trip in shape() failed (read and cleared by the server for its log). */
    static String lastMismatch;

    /** One page of a list in the app's Page shape: results, totalRecord, totalPage, pageNo, pageSize. */
    public static JsonObject page(JsonArray all, int pageNo, int pageSize) {
        if (pageSize <= 0) pageSize = 10;
        if (pageNo <= 0) pageNo = 1;
        JsonArray one = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) one.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("results", one);
        p.addProperty("totalRecord", all.size());
        p.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        p.addProperty("pageNo", pageNo);
        p.addProperty("pageSize", pageSize);
        return p;
    }
}
