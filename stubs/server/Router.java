// Backend stand-in: the table of paths to routes that the handlers fill.
package server;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Router {

    final Map<String, Route> routes = new LinkedHashMap<String, Route>();
    final Set<String> open = new HashSet<String>();
    final Map<String, String> owner = new LinkedHashMap<String, String>();
    String current = "?";
    /** The server's store and what YqApi says of each path (for routes built at registration). */
    public Store store;
    public Api api;

    /** A path that needs a valid token (header "token"). */
    public void on(String path, Route route) {
        String p = norm(path);
        if (defaults.remove(p)) {
            open.remove(p);
        } else if (routes.containsKey(p)) {
            System.err.println("[stub-server] path " + p + " registered twice: " + owner.get(p) + " and " + current + " (last wins)");
        }
        routes.put(p, route);
        owner.put(p, current);
    }

    final Set<String> defaults = new HashSet<String>();

    /**
     * A stand-in answer for a path that belongs to a module (used on the main screen at start): a module
     * handler that registers the same path replaces it silently (CoreHandler registers first).
     */
    public void byDefault(String path, Route route) {
        String p = norm(path);
        if (routes.containsKey(p) && !defaults.contains(p)) return; // a module's own route stays
        on(path, route);
        defaults.add(p);
    }

    /** Like byDefault, for a path answered without a token. */
    public void openByDefault(String path, Route route) {
        String p = norm(path);
        if (routes.containsKey(p) && !defaults.contains(p)) return;
        byDefault(path, route);
        open.add(p);
    }

    /** A path answered without a token (login, register, verification codes, password recovery). */
    public void open(String path, Route route) {
        on(path, route);
        open.add(norm(path));
    }

    /** A count that module handlers feed into the message-count answers (MessageCount field names). */
    public interface Counter {
        int count(Store store, com.google.gson.JsonObject user);
    }

    public final Map<String, Counter> counters = new LinkedHashMap<String, Counter>();

    /** Registers a count under a field name of MessageCount (e.g. "vacationCount", "grantCount"). */
    public void count(String field, Counter c) {
        counters.put(field, c);
    }

    /** Figures answered with the counts that are no unread items (left out of "sumCount", e.g. "shareCount"). */
    public final Map<String, Counter> figures = new LinkedHashMap<String, Counter>();

    public void figure(String field, Counter c) {
        figures.put(field, c);
    }

    /** The routes registered so far (path → route). */
    public Map<String, Route> routes() {
        return routes;
    }

    public boolean has(String path) {
        return routes.containsKey(norm(path));
    }

    static String norm(String p) {
        p = p.trim();
        if (p.startsWith("/app/")) p = p.substring(4);
        if (!p.startsWith("/")) p = "/" + p;
        return p;
    }
}
