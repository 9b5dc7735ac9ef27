/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * one request as a handler sees it.
 */
package crmserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request: path variables of the matched pattern, query, headers, body (JSON, form or bytes), the state, and
 * the user of the request's jwt (null on an open route called without a valid token).
 */
public final class Req {

    public final String method;
    /** The path without the leading "/", e.g. "dmscloud.basedata/dicts". */
    public final String path;
    private final Map<String, String> vars;
    private final Map<String, String> query;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private final String contentType;
    private final CrmState state;
    private final JsonObject user;
    private JsonObject json;
    private Map<String, String> form;

    Req(String method, String path, Map<String, String> vars, String rawQuery, Map<String, List<String>> headers,
        byte[] body, CrmState state, JsonObject user) {
        this.method = method;
        this.path = path;
        this.vars = vars;
        this.query = parseForm(rawQuery);
        this.headers = headers;
        this.body = body;
        List<String> type = header0(headers, "Content-Type");
        this.contentType = type == null || type.isEmpty() ? "" : type.get(0);
        this.state = state;
        this.user = user;
    }

    public CrmState state() {
        return state;
    }

    /** The user of the jwt header, or null. */
    public JsonObject user() {
        return user;
    }

    /** A {name} of the route pattern. */
    public String var(String name) {
        return vars.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    public Map<String, String> query() {
        return query;
    }

    public String header(String name) {
        List<String> v = header0(headers, name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String contentType() {
        return contentType;
    }

    public byte[] bytes() {
        return body;
    }

    /** The body as a JSON object; an empty object when there is none or it is not one. */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                }
            }
        }
        return json;
    }

    /** The body as an url-encoded form (the @FormUrlEncoded calls); empty for other bodies. */
    public Map<String, String> form() {
        if (form == null) {
            form = contentType.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<String, String>();
        }
        return form;
    }

    /** A value by name from the path, else the query, else the form, else the JSON body. */
    public String param(String name) {
        String v = vars.get(name);
        if (v == null) {
            v = query.get(name);
        }
        if (v == null) {
            v = form().get(name);
        }
        if (v == null) {
            v = CrmState.str(json(), name);
        }
        return v;
    }

    /** pageNum of the request (1 when absent). */
    public int pageNum() {
        return toInt(param("pageNum"), 1);
    }

    /** limit of the request (10 when absent). */
    public int limit() {
        return toInt(param("limit"), 10);
    }

    private static int toInt(String v, int dflt) {
        try {
            return v == null ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static List<String> header0(Map<String, List<String>> headers, String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(k), decode(v));
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
