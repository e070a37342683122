// Backend stand-in: one path's handler. Returns the `data` of the answer (any object, turned to JSON) or a Reply.
package server;

public interface Route {
    /** Return the data (JsonElement, String, Map, List, entity...) or a Reply; throw Reply.fail(..) to refuse. */
    Object handle(Req req) throws Exception;
}
