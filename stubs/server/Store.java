// Backend stand-in: the in-memory store (collections of JSON objects), seeded from /server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Every top-level array of seed.json becomes a collection (a live list of JSON objects), every top-level
 * object a single object. The whole store is one lock: routes run one at a time (synchronized by the server).
 * Well-known names: "employees" (account/password/employeeid...), "departments", "duties",
 * single objects "enterprise" and "appPermission".
 */
public class Store {

    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        public StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, List<JsonObject>> colls = new LinkedHashMap<String, List<JsonObject>>();
    private final Map<String, JsonObject> singles = new LinkedHashMap<String, JsonObject>();
    private final Map<String, String> tokens = new LinkedHashMap<String, String>();
    private final Map<String, StoredFile> files = new LinkedHashMap<String, StoredFile>();
    private final AtomicLong seq = new AtomicLong(100000);

    public Store() {
        this(readSeed());
    }

    public Store(JsonObject seed) {
        load(seed);
    }

    /** Forgets everything (tokens, uploads, what the app posted) and loads seed.json again. */
    public synchronized void reset() {
        colls.clear();
        singles.clear();
        tokens.clear();
        files.clear();
        load(readSeed());
    }

    private synchronized void load(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) continue; // comments
            if (e.getValue().isJsonArray()) {
                List<JsonObject> l = list(e.getKey());
                for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) l.add(x.getAsJsonObject());
            } else if (e.getValue().isJsonObject()) {
                singles.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
    }

    /** Reads /server/seed.json from the class path, else stubs/server/seed.json from the working directory. */
    public static JsonObject readSeed() {
        try {
            InputStream in = Store.class.getResourceAsStream("/server/seed.json");
            if (in == null) {
                File f = new File("stubs/server/seed.json");
                in = new FileInputStream(f);
            }
            try {
                return Json.PLAIN.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub server: cannot read seed.json", e);
        }
    }

    // ---- collections ----

    /** The live list of a collection (created empty when new). */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> l = colls.get(name);
        if (l == null) {
            l = new ArrayList<JsonObject>();
            colls.put(name, l);
        }
        return l;
    }

    public synchronized boolean hasCollection(String name) {
        return colls.containsKey(name);
    }

    public synchronized List<String> collectionNames() {
        return new ArrayList<String>(colls.keySet());
    }

    /** The (live) objects of a collection matching the filter (see Json.matches); deepCopy() before decorating. */
    public synchronized List<JsonObject> find(String name, JsonObject filter) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : list(name)) if (filter == null || Json.matches(o, filter)) out.add(o);
        return out;
    }

    /** The objects of a collection (employees, departments...) that belong to the company of emp. */
    public synchronized List<JsonObject> ofCompany(String name, JsonObject emp) {
        return find(name, Json.obj("enterpriseid", Json.str(emp, "enterpriseid")));
    }

    /** The live object whose field idField equals id, or null. */
    public synchronized JsonObject get(String name, String idField, String id) {
        if (id == null) return null;
        for (JsonObject o : list(name)) if (id.equals(Json.str(o, idField))) return o;
        return null;
    }

    /** Adds obj; gives it a new id in idField when it has none. Returns the stored object. */
    public synchronized JsonObject add(String name, JsonObject obj, String idField) {
        if (Json.blank(Json.str(obj, idField))) obj.addProperty(idField, newId());
        list(name).add(obj);
        return obj;
    }

    /** Adds or, when an object with the same id exists, merges the fields into it. Returns the stored object. */
    public synchronized JsonObject save(String name, JsonObject obj, String idField) {
        JsonObject old = get(name, idField, Json.str(obj, idField));
        if (old != null) return Json.merge(old, obj);
        return add(name, obj, idField);
    }

    public synchronized JsonObject remove(String name, String idField, String id) {
        JsonObject o = get(name, idField, id);
        if (o != null) list(name).remove(o);
        return o;
    }

    public String newId() {
        return String.valueOf(seq.incrementAndGet());
    }

    // ---- single objects ----

    public synchronized JsonObject single(String name) {
        JsonObject o = singles.get(name);
        if (o == null) {
            o = new JsonObject();
            singles.put(name, o);
        }
        return o;
    }

    // ---- accounts and tokens ----

    public synchronized JsonObject employee(String employeeid) {
        return get("employees", "employeeid", employeeid);
    }

    public synchronized JsonObject employeeByAccount(String account) {
        if (account == null) return null;
        for (JsonObject o : list("employees")) {
            if (account.equals(Json.str(o, "account")) || account.equals(Json.str(o, "phone"))) return o;
        }
        return null;
    }

    /** The company of an employee: the seeded "enterprise", or one of "enterprises" (registered ones). */
    public synchronized JsonObject enterpriseOf(JsonObject emp) {
        JsonObject main = single("enterprise");
        String id = Json.str(emp, "enterpriseid");
        if (id == null || id.equals(Json.str(main, "enterpriseid"))) return main;
        JsonObject e = get("enterprises", "enterpriseid", id);
        return e == null ? main : e;
    }

    /** True when the company's account end date ("accountenddate", yyyy-MM-dd...) is before today. */
    public synchronized boolean expired(JsonObject emp) {
        String end = Json.str(enterpriseOf(emp), "accountenddate");
        if (Json.blank(end) || end.length() < 10) return false;
        return end.substring(0, 10).compareTo(today()) < 0;
    }

    public synchronized String newToken(String employeeid) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, employeeid);
        return t;
    }

    /** The employee the token belongs to, or null for an unknown token. */
    public synchronized JsonObject userOfToken(String token) {
        if (token == null) return null;
        String id = tokens.get(token);
        return id == null ? null : employee(id);
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    // ---- notices (the Messages tab) ----

    /**
     * A notice to an employee in the shared collection "notices" (what the Messages tab lists): groupId "1"
     * system notices, "2" OA notices (attendance, logs, approvals...); typeId is the code the app's screen
     * switches on, params (any JSON, e.g. the business id) the fields that code reads. OA codes
     * (MessageOaActivity): e.g. "31" log review (params title, groupName, remark_a, remark_b: the log home),
     * "22" a leave application (groupid). System codes (MessageSysActivity): "1" a voucher (params voucherId),
     * "4" the vouchers; the app opens meetings, tasks, customers and point audits from its push messages only,
     * so their notices here are plain system notices, typeId "0", that open nothing. viewClick "0" = unread.
     */
    public synchronized JsonObject notice(String toEmployeeid, String groupId, String typeId, String title, String remark, JsonElement params) {
        JsonObject n = new JsonObject();
        n.addProperty("employeeid", toEmployeeid);
        n.addProperty("groupId", groupId);
        n.addProperty("groupName", "1".equals(groupId) ? "系统通知" : "考勤通知");
        n.addProperty("typeId", typeId);
        n.addProperty("title", title);
        n.addProperty("remark", remark);
        n.add("params", params == null ? new JsonObject() : params);
        n.addProperty("rawAddTime", now());
        n.addProperty("viewClick", "0");
        return add("notices", n, "id");
    }

    // ---- uploaded files ----

    /** Stores an upload under a new path like "/upload/<folder>/<id>_<name>"; returns that path. */
    public synchronized String putFile(String folder, String filename, String contentType, byte[] bytes) {
        String name = filename == null ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String f = Json.blank(folder) ? "files" : folder.replaceAll("[^A-Za-z0-9_-]", "_");
        String path = "/upload/" + f + "/" + newId() + "_" + name;
        files.put(path, new StoredFile(contentType, bytes));
        return path;
    }

    public synchronized StoredFile file(String path) {
        return files.get(path);
    }

    // ---- time ----

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static JsonArray toArray(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }
}
