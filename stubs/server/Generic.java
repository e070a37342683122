// Backend stand-in: the fallback for paths no handler registered, by path family (add/list/detail/delete/audit/count).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * "/seg/addTravelApply.html" → family ADD on collection "seg/travelapply": the posted fields are stored
 * (with a new "id" and the entity's own id field) and the id (or the object) is answered; "/seg/listTravelApply"
 * → the stored objects of "seg/travelapply" matching the request's fields, newest first (a Page when the app
 * reads one); detail/get → the object with the request's id; delete → removed; update/set → merged;
 * audit/check/... → the request's fields (state, opinion...) merged into the object; count → counts.
 * Everything answered comes from the request and the store.
 */
public class Generic {

    enum Family { DELETE, ADD, UPDATE, AUDIT, COUNT, LIST, DETAIL }

    private static final String[][] VERBS = {
            {"DELETE", "delete", "remove", "del"},
            {"AUDIT", "audit", "approve", "reject", "refuse", "agree", "confirm", "cancel", "across", "check", "finish", "pass"},
            {"ADD", "insert", "create", "submit", "commit", "upload", "save", "send", "add", "new"},
            {"UPDATE", "updata", "update", "modify", "change", "reset", "edit", "set"},
            {"COUNT", "statistics", "statistic", "count", "total", "sum", "num"},
            {"LIST", "search", "select", "query", "list", "find", "load", "show", "view", "get", "all", "my"},
    };

    private static final Set<String> PAGING = new HashSet<String>(Arrays.asList(
            "page", "rows", "pageNo", "pageSize", "currentPage", "pageNum", "pageIndex", "size", "limit", "start",
            "token", "date", "timestamp", "time", "keyword", "keyWord", "searchKey", "key", "enterpriseid"));

    private final Store store;
    private final Api api;
    /** collection → entity type stored in it (simple name), as learnt from what the app posts. */
    private final java.util.Map<String, String> collType = new java.util.HashMap<String, String>();

    public Generic(Store store, Api api) {
        this.store = store;
        this.api = api;
    }

    /** The last segment without an "app"/"do" prefix (appAddJobGoes → addJobGoes, doSave → Save), lower case. */
    static String verbPart(String last) {
        String l = last;
        if (l.startsWith("app") && l.length() > 3 && Character.isUpperCase(l.charAt(3))) l = l.substring(3);
        else if (l.startsWith("do") && l.length() > 2 && Character.isUpperCase(l.charAt(2))) l = l.substring(2);
        return l.toLowerCase(Locale.ROOT);
    }

    public static Family family(String path) {
        String l = verbPart(lastName(path));
        for (String[] v : VERBS) {
            for (int i = 1; i < v.length; i++) if (l.startsWith(v[i])) return Family.valueOf(v[0]);
        }
        if (l.contains("list")) return Family.LIST;
        return null;
    }

    /** Collection name: first path segment + the noun of the last one, e.g. "sp/travelapply". */
    public static String collection(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        String seg = p.contains("/") ? p.substring(0, p.indexOf('/')) : "";
        String l = verbPart(lastName(path));
        boolean cut = true;
        while (cut) {
            cut = false;
            for (String[] v : VERBS) {
                for (int i = 1; i < v.length; i++) {
                    if (l.startsWith(v[i]) && l.length() > v[i].length()) {
                        l = l.substring(v[i].length());
                        cut = true;
                    }
                }
            }
        }
        l = l.replaceAll("[^a-z0-9]", "");
        l = l.replaceFirst("^or(updata|update|save|add|edit|insert)", ""); // saveOrUpdateX → X
        String[] suffixes = {"byid", "details", "detail", "info", "list", "page", "new", "s"};
        cut = true;
        while (cut) {
            cut = false;
            for (String s : suffixes) {
                if (l.endsWith(s) && l.length() > s.length() + 2) {
                    l = l.substring(0, l.length() - s.length());
                    cut = true;
                }
            }
        }
        String sg = seg.toLowerCase(Locale.ROOT);
        for (String[] v : VERBS) for (int i = 1; i < v.length; i++) if (l.equals(v[i])) l = "";
        if (l.equals(sg)) l = ""; // /group/grouplist → the segment's own collection
        return sg + "/" + l;
    }

    static String lastName(String path) {
        String p = path;
        int q = p.lastIndexOf('/');
        if (q >= 0) p = p.substring(q + 1);
        int dot = p.indexOf('.');
        if (dot > 0) p = p.substring(0, dot);
        return p.replace("-", "");
    }

    public Object handle(Req req) {
        String path = req.path;
        Family f = family(path);
        Type dt = api.dataType(path);
        String coll = collection(path);
        JsonObject in = req.fields();
        if (f == null) {
            if (dt != null && (Api.isList(dt) || Api.isPage(dt))) f = Family.LIST;
            else if (dt != null && Api.isEntity(dt)) f = Family.DETAIL;
            else if (filter(in).size() > 0 || req.file() != null) f = Family.ADD;
            else f = Family.DETAIL;
        }
        if (f == Family.LIST && dt != null && !Api.isList(dt) && !Api.isPage(dt) && !Api.isText(dt)) f = Family.DETAIL;
        if (f == Family.DETAIL && dt != null && (Api.isList(dt) || Api.isPage(dt))) f = Family.LIST;
        switch (f) {
            case ADD:
                return add(req, coll, in);
            case UPDATE: {
                JsonObject o = findOne(coll, in, req);
                if (o == null) return add(req, coll, in);
                Json.merge(o, in);
                o.addProperty("updatetime", Store.now());
                return o;
            }
            case AUDIT: {
                JsonObject o = findOne(coll, in, req);
                if (o == null) o = findAnywhere(in);
                if (o == null) return in; // nothing stored to change: answer what was asked
                Json.merge(o, in);
                o.addProperty("audittime", Store.now());
                if (req.user != null) o.addProperty("auditor", Json.str(req.user, "employeeid"));
                return o;
            }
            case DELETE: {
                List<JsonObject> gone = new ArrayList<JsonObject>();
                JsonObject o;
                boolean many = false;
                for (String k : in.keySet()) many |= k.toLowerCase(Locale.ROOT).endsWith("ids");
                while ((o = findOne(coll, in, req)) != null) {
                    store.list(coll).remove(o);
                    gone.add(o);
                    if (!many) break;
                }
                return String.valueOf(gone.size());
            }
            case COUNT: {
                List<JsonObject> l = store.find(listColl(coll, dt), filter(in));
                JsonObject c = new JsonObject();
                c.addProperty("count", l.size());
                c.addProperty("total", l.size());
                return dt != null && Api.isText(dt) ? String.valueOf(l.size()) : c;
            }
            case LIST: {
                String lc = listColl(coll, dt);
                List<JsonObject> l = new ArrayList<JsonObject>(store.find(lc, filter(in)));
                Collections.reverse(l);
                if (dt == null || !Api.isPage(dt)) return req.paged(l);
                JsonArray a = Store.toArray(l);
                if (dt != null && Api.isPage(dt)) {
                    return Api.page(a, req.num("page", req.num("pageNo", req.num("currentPage", 1))),
                            req.num("rows", req.num("pageSize", 10)));
                }
                return a;
            }
            case DETAIL:
            default: {
                JsonObject o = findOne(coll, in, req);
                if (o == null && dt != null && Api.isEntity(dt)) {
                    String lc = listColl(coll, dt);
                    List<JsonObject> l = store.find(lc, filter(in));
                    if (!l.isEmpty() && idOf(in) == null) o = l.get(l.size() - 1);
                }
                return o; // null when nothing is stored: the app's "no data" case
            }
        }
    }

    private Object add(Req req, String coll, JsonObject in) {
        JsonObject o = in.deepCopy();
        Type bt = api.bodyType(req.path);
        String idField = idField(bt);
        // saveOrUpdate: a posted id that is stored already updates that object
        for (String k : new String[]{"id", idField}) {
            JsonObject old = k == null ? null : store.get(coll, k, Json.str(in, k));
            if (old != null && !Json.blank(Json.str(in, k))) {
                Json.merge(old, in);
                old.addProperty("updatetime", Store.now());
                return old;
            }
        }
        if (bt != null && Api.isEntity(bt)) collType.put(coll, Api.rawClass(bt).getSimpleName());
        if (Json.blank(Json.str(o, "id"))) o.addProperty("id", store.newId());
        if (idField != null && Json.blank(Json.str(o, idField))) o.addProperty(idField, Json.str(o, "id"));
        if (!o.has("createtime")) o.addProperty("createtime", Store.now());
        if (req.user != null) {
            if (!o.has("employeeid")) o.addProperty("employeeid", Json.str(req.user, "employeeid"));
            if (!o.has("employeename")) o.addProperty("employeename", Json.str(req.user, "employeename"));
            if (!o.has("enterpriseid")) o.addProperty("enterpriseid", Json.str(req.user, "enterpriseid"));
        }
        Req.Part file = req.file();
        if (file != null) {
            String p = store.putFile(req.str("folder", req.str("path")), file.filename, file.contentType, file.bytes);
            o.addProperty("path", p);
            o.addProperty("url", p);
        }
        store.list(coll).add(o);
        return o;
    }

    /** The entity's own id field: "<classname>id", else the first field ending in "id" (not employee/enterprise). */
    static String idField(Type t) {
        if (t == null || !Api.isEntity(t)) return null;
        List<String> fs = Api.fields(t);
        String own = Api.rawClass(t).getSimpleName().toLowerCase(Locale.ROOT) + "id";
        for (String f : fs) if (f.equalsIgnoreCase(own)) return f;
        for (String f : fs) if (f.equals("id")) return f;
        for (String f : fs) {
            String l = f.toLowerCase(Locale.ROOT);
            if (l.endsWith("id") && !l.equals("employeeid") && !l.equals("enterpriseid") && !l.equals("departmentid")) return f;
        }
        return null;
    }

    /** The collection a list reads: its own, else one holding the same entity type. */
    private String listColl(String coll, Type dt) {
        if (!store.list(coll).isEmpty() || dt == null) return coll;
        Type el = Api.isList(dt) || Api.isPage(dt) ? Api.element(dt) : dt;
        if (el == null || !Api.isEntity(el)) return coll;
        String name = Api.rawClass(el).getSimpleName();
        String seg = coll.substring(0, coll.indexOf('/') + 1);
        String other = null;
        for (Map.Entry<String, String> e : collType.entrySet()) {
            if (e.getValue().equals(name) && !store.list(e.getKey()).isEmpty()) {
                if (e.getKey().startsWith(seg)) return e.getKey();
                other = e.getKey();
            }
        }
        return other == null ? coll : other;
    }

    private static JsonObject filter(JsonObject in) {
        JsonObject f = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (PAGING.contains(e.getKey())) continue;
            if (!e.getValue().isJsonPrimitive()) continue;
            f.add(e.getKey(), e.getValue());
        }
        return f;
    }

    /** The request's id value: "id", then any other "...id" field. */
    private static String idOf(JsonObject in) {
        String v = Json.str(in, "id");
        if (!Json.blank(v)) return v;
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if (k.endsWith("id") && !k.equals("employeeid") && !k.equals("enterpriseid") && e.getValue().isJsonPrimitive()
                    && !e.getValue().getAsString().isEmpty()) return e.getValue().getAsString();
        }
        return null;
    }

    /** The stored object of coll named by the request: same "id", or same value in any "...id"/"ids" field. */
    private JsonObject findOne(String coll, JsonObject in, Req req) {
        List<JsonObject> l = store.list(coll);
        List<Map.Entry<String, JsonElement>> keys = new ArrayList<Map.Entry<String, JsonElement>>(in.entrySet());
        final String noun = coll.substring(coll.indexOf('/') + 1) + "id";
        Collections.sort(keys, new java.util.Comparator<Map.Entry<String, JsonElement>>() {
            public int compare(Map.Entry<String, JsonElement> a, Map.Entry<String, JsonElement> b) {
                return rank(a.getKey()) - rank(b.getKey());
            }

            int rank(String k) {
                String l = k.toLowerCase(Locale.ROOT);
                return l.equals("id") ? 0 : l.equals(noun) || noun.endsWith(l) ? 1 : l.endsWith("ids") ? 2 : 3;
            }
        });
        for (Map.Entry<String, JsonElement> e : keys) {
            String k = e.getKey();
            String lk = k.toLowerCase(Locale.ROOT);
            if (!(lk.endsWith("id") || lk.endsWith("ids")) || lk.equals("employeeid") || lk.equals("enterpriseid")) continue;
            if (!e.getValue().isJsonPrimitive()) continue;
            String v = e.getValue().getAsString();
            if (v.isEmpty()) continue;
            List<String> vals = lk.endsWith("ids") ? Arrays.asList(v.split(",")) : Collections.singletonList(v);
            String key = lk.endsWith("ids") ? k.substring(0, k.length() - 1) : k;
            for (JsonObject o : l) {
                String have = Json.str(o, key);
                String hid = Json.str(o, "id");
                if ((have != null && vals.contains(have)) || (hid != null && vals.contains(hid))) return o;
            }
        }
        return null;
    }

    /** For audits on paths of another family name: any collection holding an object with the request's id. */
    private JsonObject findAnywhere(JsonObject in) {
        String id = idOf(in);
        if (id == null) return null;
        for (String c : store.collectionNames()) {
            for (JsonObject o : store.list(c)) if (id.equals(Json.str(o, "id"))) return o;
        }
        return null;
    }
}
