/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * the table of endpoints.
 */
package crmserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints by method and path pattern, as in Api.java (no leading "/"; "{name}" matches one path segment and is
 * read with {@link Req#var}). A route needs a valid jwt unless marked {@link Route#open()}; a route whose Api
 * method returns a bean or Response&lt;X&gt; rather than ResponseJson is marked {@link Route#raw()}, so a missing
 * token answers HTTP 401 there instead of a failure envelope. Where two patterns match, the one with more
 * literal segments wins.
 * <pre>
 *     router.get("dmscloud.basedata/login/getLoginInfo/{user_id}", req -> ...);
 *     router.post("dmscloud.basedata/login/appLogin", req -> ...).open();
 *     router.get("dmscloud.basedata/dicts", req -> ...).raw();
 * </pre>
 */
public final class Router {

    /** Answers one request; runs under the state's lock. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    public static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        boolean open;
        boolean raw;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
        }

        /** No token needed (login, SMS codes, the ".../interAspect" paths). */
        public Route open() {
            open = true;
            return this;
        }

        /** The body is no ResponseJson envelope. */
        public Route raw() {
            raw = true;
            return this;
        }

        Map<String, String> match(String[] segs) {
            if (segs.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    vars.put(p.substring(1, p.length() - 1), Req.decode(segs[i].replace("+", "%2B")));
                } else if (!p.equals(segs[i])) {
                    return null;
                }
            }
            return vars;
        }

        int literals() {
            int n = 0;
            for (String p : parts) {
                if (!p.startsWith("{")) {
                    n++;
                }
            }
            return n;
        }
    }

    /** A matched route with its path variables. */
    static final class Match {
        final Route route;
        final Map<String, String> vars;

        Match(Route route, Map<String, String> vars) {
            this.route = route;
            this.vars = vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Route get(String pattern, Handler handler) {
        return add("GET", pattern, handler);
    }

    public Route post(String pattern, Handler handler) {
        return add("POST", pattern, handler);
    }

    public Route put(String pattern, Handler handler) {
        return add("PUT", pattern, handler);
    }

    public synchronized Route add(String method, String pattern, Handler handler) {
        Route r = new Route(method.toUpperCase(), pattern, handler);
        routes.add(r);
        return r;
    }

    synchronized Match find(String method, String path) {
        String[] segs = split(path);
        Match best = null;
        for (Route r : routes) {
            if (!r.method.equals(method)) {
                continue;
            }
            Map<String, String> vars = r.match(segs);
            if (vars != null && (best == null || r.literals() > best.route.literals())) {
                best = new Match(r, vars);
            }
        }
        return best;
    }

    static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }
}
