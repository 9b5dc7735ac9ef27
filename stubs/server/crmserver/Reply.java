/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * one answer of the server.
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * An answer: HTTP status, content type and body. The envelope the app reads as
 * com.app.kent.base.net.json.ResponseJson is
 * {@code {"success":bool,"resultCode":int,"msg":str,"errMsg":str,"errorMsg":str,"data":...}}:
 * on success msg is "" (several presenters treat a non-empty msg as a refusal) and resultCode 200; on failure
 * msg, errMsg (what XxBaseHttpObserver shows) and errorMsg (what the Response&lt;X&gt; callers read from an
 * error body) all carry the message.
 */
public final class Reply {

    /** resultCode of a refused call and of a missing or unknown token. */
    public static final int CODE_FAILED = 500;
    public static final int CODE_TOKEN = 40101;

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** 200 with the success envelope around data (data may be null). */
    public static Reply ok(Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("success", true);
        env.addProperty("resultCode", 200);
        env.addProperty("msg", "");
        if (data != null) {
            env.add("data", data instanceof JsonElement ? (JsonElement) data : CrmState.GSON.toJsonTree(data));
        }
        return json(200, env);
    }

    /** 200 with the success envelope around one page of rows: data {total, rows} (pageNum/limit of the request). */
    public static Reply page(List<? extends JsonElement> rows, Req req) {
        int limit = Math.max(1, req.limit());
        int from = Math.max(0, (req.pageNum() - 1) * limit);
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + limit; i++) {
            page.add(rows.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("rows", page);
        return ok(data);
    }

    /** 200 with the failure envelope: the message the app shows. */
    public static Reply fail(String message) {
        return fail(CODE_FAILED, message);
    }

    /** 200 with the failure envelope and the given resultCode. */
    public static Reply fail(int resultCode, String message) {
        return json(200, failure(resultCode, message));
    }

    /** A body that is no envelope (the Api methods that return a bean directly). */
    public static Reply raw(Object body) {
        return json(200, body instanceof JsonElement ? (JsonElement) body : CrmState.GSON.toJsonTree(body));
    }

    /** 200 with no body (Response&lt;Void&gt;). */
    public static Reply empty() {
        return new Reply(200, null, new byte[0]);
    }

    /** Any content (e.g. an image). */
    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** The same answer with another HTTP status (e.g. 400 for a refused Response&lt;X&gt; call). */
    public Reply status(int httpStatus) {
        return new Reply(httpStatus, contentType, body);
    }

    static JsonObject failure(int resultCode, String message) {
        JsonObject env = new JsonObject();
        env.addProperty("success", false);
        env.addProperty("resultCode", resultCode);
        env.addProperty("msg", message);
        env.addProperty("errMsg", message);
        env.addProperty("errorMsg", message);
        return env;
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8",
                CrmState.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
