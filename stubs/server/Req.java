// Backend stand-in: one parsed HTTP request (path, headers, query, form fields, JSON body, multipart parts).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {

    /** One part of a multipart body. */
    public static class Part {
        public String name;
        public String filename;
        public String contentType;
        public byte[] bytes;

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    /** Path without the "/app" prefix and without trailing blanks, e.g. "/system/appTologinNew.html". */
    public final String path;
    public final Map<String, String> headers = new LinkedHashMap<String, String>();
    public final Map<String, String> query = new LinkedHashMap<String, String>();
    public final Map<String, String> form = new LinkedHashMap<String, String>();
    public final Map<String, Part> parts = new LinkedHashMap<String, Part>();
    /** The JSON body (null if none or not JSON). */
    public JsonElement body;
    public byte[] raw = new byte[0];
    /** Set by the server after the token check: the logged-in employee (a live store object), or null. */
    public JsonObject user;
    /** The server's store. */
    public Store store;
    public String token;
    /** Set by a route that answers a file (a picture) instead of ReturnVo JSON. */
    public Store.StoredFile file;

    public Req(String method, String path, String rawQuery, Map<String, List<String>> hdrs, InputStream in) throws Exception {
        this.method = method;
        String p = path == null ? "/" : path.trim();
        while (p.endsWith("%20")) p = p.substring(0, p.length() - 3);
        if (p.startsWith("/app/")) p = p.substring(4);
        this.path = p;
        for (Map.Entry<String, List<String>> e : hdrs.entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        parseUrlEncoded(rawQuery, query);
        raw = readAll(in);
        String ct = header("content-type");
        if (ct == null) ct = "";
        if (raw.length > 0) {
            if (ct.startsWith("multipart/")) {
                parseMultipart(ct);
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(raw, StandardCharsets.UTF_8), form);
            } else {
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{") || s.startsWith("[")) {
                    try {
                        body = JsonParser.parseString(s);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        token = header("token");
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** All simple fields of the request in one object: query, form fields, text parts, then the JSON body (wins). */
    public JsonObject fields() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : query.entrySet()) o.addProperty(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : form.entrySet()) o.addProperty(e.getKey(), e.getValue());
        for (Part pt : parts.values()) if (pt.filename == null) o.addProperty(pt.name, pt.text());
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** A field as a string from the body, form, parts or query (null if absent or JSON null). */
    public String str(String name) {
        if (body != null && body.isJsonObject()) {
            JsonElement e = body.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        if (form.containsKey(name)) return form.get(name);
        Part pt = parts.get(name);
        if (pt != null && pt.filename == null) return pt.text();
        return query.get(name);
    }

    public String str(String name, String def) {
        String s = str(name);
        return s == null || s.isEmpty() ? def : s;
    }

    public int num(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public JsonObject bodyObject() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : fields();
    }

    /**
     * The items as the app pages them: with a "page" field (1-based; "rows" per page, default 10) only that page
     * (empty past the end, which is how the app's lists know to stop); without one, all of them.
     */
    public com.google.gson.JsonArray paged(List<JsonObject> items) {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        int page = num("page", num("pageNo", 0));
        int rows = num("rows", num("pageSize", 10));
        if (rows <= 0) rows = 10;
        for (int i = 0; i < items.size(); i++) {
            if (page <= 0 || (i >= (page - 1) * rows && i < page * rows)) a.add(items.get(i));
        }
        return a;
    }

    /** The first uploaded file part, or null. */
    public Part file() {
        for (Part pt : parts.values()) if (pt.filename != null) return pt;
        return null;
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseUrlEncoded(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private void parseMultipart(String ct) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = ct.substring(bi + 9).trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        int count = 0;
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(raw, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            Part pt = new Part();
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition")) {
                    pt.name = attr(line, "name");
                    pt.filename = attr(line, "filename");
                } else if (l.startsWith("content-type")) {
                    pt.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            pt.bytes = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(raw, headEnd + 4, pt.bytes, 0, pt.bytes.length);
            String key = pt.name == null ? "part" + count : pt.name;
            if (parts.containsKey(key)) key = key + count;
            parts.put(key, pt);
            count++;
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        String[] bits = line.split(";");
        for (String b : bits) {
            String t = b.trim();
            if (t.startsWith(name + "=")) {
                String v = t.substring(name.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static JsonPrimitive prim(String s) {
        return new JsonPrimitive(s);
    }
}
