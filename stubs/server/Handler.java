// Backend stand-in: base of the per-module handler classes in server.handlers (found and registered at start).
package server;

public abstract class Handler {

    /** Register this module's paths (as YqApi writes them, without the "/app" prefix). */
    public abstract void register(Router router);
}
