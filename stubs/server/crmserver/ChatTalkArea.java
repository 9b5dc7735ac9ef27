/*
 * Stands in for the chat library's back end, the part behind the conversation screens (com.galnovex.cyximextendlib
 * ui.im, plugin, collect, dudu, searchview): chat users and their sessions, plugins, the history the back end keeps,
 * the search, common phrases, the collection list, clue sources, potential customers to link, the web-sales lead,
 * DuDu calls, and the Baidu speech calls the library routes through the same base URL. Registered by ChatArea.
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static crmserver.ChatArea.fail;
import static crmserver.ChatArea.ok;
import static crmserver.ChatArea.page;
import static crmserver.ChatArea.toInt;
import static crmserver.CrmState.str;

/**
 * Seed keys (section "chat"): "chatPlugins", "chatUsers" (targetId, owner userCode, profile, sessionStatus, sneak),
 * "chatMsgRecords" (targetId, logId, messageType, clientSideType C = customer, content, extra), "chatPhrases"
 * (userCode, regularSentenceId, content), "chatClueSources" (sourceType, clueType), "chatPotentialUsers" (userCode),
 * "chatRegions", "chatBuyCarTimes". Kept at run time: "chatCalls" (DuDu sessions), "chatBaiduTokens".
 */
final class ChatTalkArea {

    static final String OPEN_SESSION = "20001001";
    static final String BAIDU_CLIENT = "crm-speech";

    private ChatTalkArea() {
    }

    static void register(Router r) {
        r.get("cyx/im/plugins", req -> ok(req.state().table("chatPlugins")));
        r.get("cyx/im/chatUser/{targetId}", ChatTalkArea::chatUser);
        r.get("cyx/im/session/status", ChatTalkArea::sessionStatus);
        r.post("cyx/im/chat/destroy", ChatTalkArea::destroyChat);
        r.get("cyx/im/clueSource", ChatTalkArea::clueSources);
        r.get("cyx/im/card/send", ChatTalkArea::sendCard);
        r.post("cyx/im/msgRecord", ChatTalkArea::msgRecords);
        r.get("cyx/im/msgLog", ChatTalkArea::msgLog);
        r.get("cyx/im/potentialUser", ChatTalkArea::potentialUsers);
        r.post("cyx/im/potentialUser/relate", ChatTalkArea::relate);
        r.post("cyx/im/commonLanguage/list", ChatTalkArea::phrases);
        r.post("cyx/im/commonLanguage/add", ChatTalkArea::addPhrase);
        r.post("cyx/im/commonLanguage/update", ChatTalkArea::updatePhrase);
        r.post("cyx/im/commonLanguage/delete", ChatTalkArea::deletePhrase);
        r.get("cyx/collect/list", ChatTalkArea::collects);
        r.get("cyx/dudu/callModel", req -> ok(str(req.state().find("chatCallModels", "userCode", str(req.user(), "userCode")), "callModel")));
        r.post("cyx/dudu/call", ChatTalkArea::call);
        r.post("cyx/dudu/hangUp", ChatTalkArea::hangUp);
        r.get("cyx/im/region/all", req -> ok(req.state().table("chatRegions")));
        r.get("cyx/im/sneak/buyCarTime", req -> ok(req.state().table("chatBuyCarTimes")));
        r.get("cyx/im/sneak/info", ChatTalkArea::sneakInfo);
        r.post("cyx/im/sneak/save", ChatTalkArea::saveSneak);
        r.get("baidu/oauth/2.0/token", ChatTalkArea::baiduToken).open().raw();
        r.post("baidu/server_api", ChatTalkArea::baiduRecognize).open().raw();
    }

    /** The chat user of this broker, or null. */
    private static JsonObject findChatUser(Req req, String targetId) {
        JsonObject u = req.state().find("chatUsers", "targetId", targetId);
        return u != null && str(req.user(), "userCode").equals(str(u, "userCode")) ? u : null;
    }

    private static List<JsonObject> myChatUsers(Req req) {
        return req.state().filter("chatUsers", "userCode", str(req.user(), "userCode"));
    }

    private static Reply chatUser(Req req) {
        JsonObject u = findChatUser(req, req.var("targetId"));
        if (u == null) {
            return fail(ChatArea.FAILED, "客户不存在");
        }
        JsonObject out = u.deepCopy();
        out.remove("userCode");
        out.remove("sneak");
        return ok(out);
    }

    private static Reply sessionStatus(Req req) {
        JsonObject u = findChatUser(req, req.param("targetId"));
        if (u == null) {
            return fail(ChatArea.FAILED, "会话不存在");
        }
        JsonObject out = new JsonObject();
        out.addProperty("useful", str(u, "sessionStatus"));
        return ok(out);
    }

    /** Ends the session: the chat user stays, but messages can no longer be sent to him. */
    private static Reply destroyChat(Req req) {
        JsonObject u = findChatUser(req, str(req.json(), "userId"));
        if (u == null) {
            return fail(ChatArea.FAILED, "会话不存在");
        }
        u.addProperty("sessionStatus", "20001002");
        return ok("删除成功");
    }

    private static Reply clueSources(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : req.state().filter("chatClueSources", "sourceType", req.param("sourceType"))) {
            if (String.valueOf(req.param("clueType")).equals(str(s, "clueType"))) {
                out.add(s);
            }
        }
        return ok(out);
    }

    private static Reply sendCard(Req req) {
        JsonObject b = ChatArea.byToken(req, req.param("userToken"));
        if (b == null) {
            return fail(ChatArea.TOKEN, "userToken 无效，请重新登录");
        }
        JsonObject out = new JsonObject();
        out.addProperty("name", str(b, "userName"));
        out.addProperty("type", "销售顾问");
        out.addProperty("dealerShortName", str(b, "dealerName"));
        out.addProperty("avatar", ChatArea.headImg(b));
        out.addProperty("title", "您好，我是某某某，这是我的名片");
        out.addProperty("icon", "");
        out.addProperty("programName", "名片小程序");
        return ok(out);
    }

    /** The history the back end keeps of one chat, oldest first, filtered by word when isSearch is 1. */
    private static Reply msgRecords(Req req) {
        String targetId = req.param("targetId");
        if (findChatUser(req, targetId) == null) {
            return fail(ChatArea.FAILED, "会话不存在");
        }
        String word = "1".equals(req.param("isSearch")) ? req.param("word") : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : req.state().filter("chatMsgRecords", "targetId", targetId)) {
            if (word == null || word.isEmpty() || String.valueOf(str(m, "content")).contains(word)) {
                rows.add(m);
            }
        }
        return ok(pageOf(rows, req.param("page"), req.param("count"), 20));
    }

    /** Customers whose name or phone holds the word, and chats whose history holds it (one row per chat). */
    private static Reply msgLog(Req req) {
        if (ChatArea.byToken(req, req.param("userToken")) == null) {
            return fail(ChatArea.TOKEN, "userToken 无效，请重新登录");
        }
        String word = req.param("word") == null ? "" : req.param("word");
        JsonArray customers = new JsonArray();
        JsonArray chats = new JsonArray();
        for (JsonObject u : myChatUsers(req)) {
            String name = String.valueOf(str(u, "nickname"));
            if (name.contains(word) || String.valueOf(str(u, "mobilePhone")).contains(word)) {
                JsonObject c = row(u, name);
                c.addProperty("customerId", str(u, "targetId"));
                c.addProperty("content", str(u, "mobilePhone"));
                customers.add(c);
            }
            int hits = 0;
            String last = null;
            for (JsonObject m : req.state().filter("chatMsgRecords", "targetId", str(u, "targetId"))) {
                if (!word.isEmpty() && String.valueOf(str(m, "content")).contains(word)) {
                    hits++;
                    last = str(m, "content");
                }
            }
            if (hits > 0) {
                JsonObject c = row(u, name);
                c.addProperty("targetId", str(u, "targetId"));
                c.addProperty("content", hits == 1 ? last : hits + "条相关聊天记录");
                c.addProperty("counts", hits);
                chats.add(c);
            }
        }
        JsonObject out = new JsonObject();
        out.add("customerList", customers);
        out.add("chatList", chats);
        return ok(out);
    }

    private static JsonObject row(JsonObject u, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("nickName", name);
        c.addProperty("headImg", str(u, "headimgurl"));
        c.addProperty("imChannel", str(u, "imChannel"));
        return c;
    }

    private static Reply potentialUsers(Req req) {
        String word = req.param("forWord") == null ? "" : req.param("forWord");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : req.state().filter("chatPotentialUsers", "userCode", str(req.user(), "userCode"))) {
            if (String.valueOf(str(p, "customerName")).contains(word) || String.valueOf(str(p, "mobilePhone")).contains(word)) {
                rows.add(p);
            }
        }
        JsonObject out = new JsonObject();
        out.add("customerList", pageOf(rows, req.param("current"), req.param("size"), 10));
        return ok(out);
    }

    /** Links the chat user (businessID) to the potential customer. */
    private static Reply relate(Req req) {
        JsonObject body = req.json();
        JsonObject u = findChatUser(req, str(body, "businessID"));
        JsonObject p = req.state().find("chatPotentialUsers", "id", str(body, "potentialUserId"));
        if (u == null || p == null || !str(req.user(), "userCode").equals(str(p, "userCode"))) {
            return fail(ChatArea.FAILED, "关联失败：客户或潜客不存在");
        }
        u.addProperty("potentialUserId", str(p, "id"));
        if (str(u, "mobilePhone") == null || str(u, "mobilePhone").isEmpty()) {
            u.addProperty("mobilePhone", str(p, "mobilePhone"));
        }
        return ok("关联成功");
    }

    // ---------------------------------------------------------------- common phrases (userId is the userToken)

    private static JsonObject owner(Req req) {
        return ChatArea.byToken(req, str(req.json(), "userId"));
    }

    private static Reply phrases(Req req) {
        JsonObject b = owner(req);
        if (b == null) {
            return fail(ChatArea.TOKEN, "userToken 无效，请重新登录");
        }
        return ok(req.state().filter("chatPhrases", "userCode", str(b, "userCode")));
    }

    private static Reply addPhrase(Req req) {
        JsonObject b = owner(req);
        String content = str(req.json(), "content");
        if (b == null) {
            return fail(ChatArea.TOKEN, "userToken 无效，请重新登录");
        }
        if (content == null || content.trim().isEmpty()) {
            return fail(ChatArea.FAILED, "常用语不能为空");
        }
        JsonObject p = new JsonObject();
        p.addProperty("regularSentenceId", req.state().nextId("chatPhrases", "regularSentenceId"));
        p.addProperty("userCode", str(b, "userCode"));
        p.addProperty("dealerId", str(b, "dealerId"));
        p.addProperty("content", content);
        req.state().table("chatPhrases").add(p);
        return ok("添加成功");
    }

    private static JsonObject myPhrase(Req req, JsonObject b) {
        JsonObject p = req.state().find("chatPhrases", "regularSentenceId", str(req.json(), "regularSentenceId"));
        return p != null && b != null && str(b, "userCode").equals(str(p, "userCode")) ? p : null;
    }

    private static Reply updatePhrase(Req req) {
        JsonObject p = myPhrase(req, owner(req));
        if (p == null) {
            return fail(ChatArea.FAILED, "常用语不存在");
        }
        p.addProperty("content", str(req.json(), "content"));
        return ok("修改成功");
    }

    /** The delete body carries only the phrase id: the caller's jwt decides whose phrase it may be. */
    private static Reply deletePhrase(Req req) {
        JsonObject p = myPhrase(req, ChatArea.broker(req));
        if (p == null) {
            return fail(ChatArea.FAILED, "常用语不存在");
        }
        req.state().table("chatPhrases").remove(p);
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- collection, calls, lead registration

    private static Reply collects(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.state().filter("chatCollects", "userCode", str(req.user(), "userCode"))) {
            JsonObject h = req.state().find("chatHeadlines", "materiel_id", str(c, "materielId"));
            if (h != null) {
                JsonObject r = new JsonObject();
                r.addProperty("materielId", str(h, "materiel_id"));
                r.addProperty("name", str(h, "name"));
                r.addProperty("image", str(h, "image"));
                r.addProperty("summary", str(h, "summary"));
                r.addProperty("source_name", str(h, "source_name"));
                r.addProperty("todetailUrl", str(h, "data_url"));
                r.addProperty("shareUrl", str(h, "share_url"));
                r.addProperty("status", toInt(str(h, "status"), 1));
                rows.add(r);
            }
        }
        return ok(page(rows, req));
    }

    private static Reply call(Req req) {
        String called = req.param("called");
        String caller = req.param("caller");
        JsonObject b = ChatArea.broker(req);
        if (b == null || !String.valueOf(caller).equals(str(b, "phone"))) {
            return fail(ChatArea.FAILED, "主叫号码不是本人号码");
        }
        if (called == null || !called.matches("1\\d{10}")) {
            return fail(ChatArea.FAILED, "被叫号码不正确");
        }
        JsonObject c = new JsonObject();
        c.addProperty("sessionId", "dd" + req.state().nextId("chatCalls", "seq"));
        c.addProperty("seq", req.state().nextId("chatCalls", "seq"));
        c.addProperty("called", called);
        c.addProperty("caller", caller);
        c.addProperty("status", "calling");
        req.state().table("chatCalls").add(c);
        return ok(str(c, "sessionId"));
    }

    private static Reply hangUp(Req req) {
        JsonObject c = req.state().find("chatCalls", "sessionId", req.param("sessionId"));
        if (c == null) {
            return fail(ChatArea.FAILED, "通话不存在");
        }
        c.addProperty("status", "ended");
        return ok("已挂断");
    }

    private static Reply sneakInfo(Req req) {
        JsonObject u = findChatUser(req, req.param("targetId"));
        if (u == null) {
            return fail(ChatArea.FAILED, "客户不存在");
        }
        return ok(u.has("sneak") ? u.get("sneak") : null);
    }

    private static Reply saveSneak(Req req) {
        JsonObject body = req.json();
        JsonObject u = findChatUser(req, str(body, "targetId"));
        String name = str(body, "name");
        if (u == null) {
            return fail(ChatArea.FAILED, "客户不存在");
        }
        if (name == null || name.trim().isEmpty()) {
            return fail(ChatArea.FAILED, "姓名不能为空");
        }
        JsonObject sneak = new JsonObject();
        for (String k : new String[]{"name", "sex", "phone", "region", "expectTime", "remark"}) {
            sneak.addProperty(k, str(body, k));
        }
        if (body.has("carModelDTO")) {
            sneak.add("carModelDTO", body.get("carModelDTO"));
        }
        u.add("sneak", sneak);
        u.addProperty("nickname", name);
        if (str(body, "phone") != null && !str(body, "phone").isEmpty()) {
            u.addProperty("mobilePhone", str(body, "phone"));
        }
        return ok("保存成功");
    }

    // ---------------------------------------------------------------- Baidu speech (no envelope)

    private static Reply baiduToken(Req req) {
        JsonObject out = new JsonObject();
        // Only grant_type and a non-empty client_id are checked here, so any client id gets a
        // token and client_secret is never read, unlike Baidu's token endpoint, which needs a
        // matching client_secret and rejects unknown client ids.
        if (!"client_credentials".equals(req.param("grant_type")) || req.param("client_id") == null || req.param("client_id").isEmpty()) {
            out.addProperty("error", "invalid_client");
            out.addProperty("error_description", "unknown client id");
            return Reply.raw(out).status(401);
        }
        String token = "bt." + Long.toHexString(System.nanoTime());
        // A token is kept with no expiry time, and baiduRecognize never compares its age with
        // expires_in, so a token issued here keeps working for as long as the state lives, unlike
        // Baidu, whose access tokens stop being accepted once expires_in seconds have passed.
        req.state().obj("chatBaiduTokens").addProperty(token, req.param("client_id"));
        out.addProperty("access_token", token);
        out.addProperty("expires_in", 2592000);
        out.addProperty("scope", "audio_voice_assistant_get");
        return Reply.raw(out);
    }

    /** A plain stand-in of the recognition: a known token and some speech give the length of the speech in words. */
    private static Reply baiduRecognize(Req req) {
        JsonObject body = req.json();
        JsonObject out = new JsonObject();
        String token = str(body, "token");
        int len = toInt(str(body, "len"), 0);
        // Only token, len and speech are read from the body, so a request that leaves out format,
        // rate, channel or cuid still succeeds here, whereas Baidu's speech API answers such a
        // request with a parameter error.
        if (token == null || str(req.state().obj("chatBaiduTokens"), token) == null) {
            out.addProperty("err_no", 3302);
            out.addProperty("err_msg", "authentication failed.");
        } else if (len <= 0 || str(body, "speech") == null) {
            out.addProperty("err_no", 3301);
            out.addProperty("err_msg", "speech quality error.");
        } else {
            out.addProperty("err_no", 0);
            out.addProperty("err_msg", "success.");
            out.addProperty("sn", Long.toHexString(System.nanoTime()));
            JsonArray result = new JsonArray();
            result.add("语音消息，约" + Math.max(1, len / 1600) + "秒");
            out.add("result", result);
        }
        return Reply.raw(out);
    }

    /** One page {total, size, current, pages, records}. */
    private static JsonObject pageOf(List<JsonObject> rows, String current, String size, int defaultSize) {
        int n = Math.max(1, toInt(size, defaultSize));
        int at = Math.max(1, toInt(current, 1));
        JsonArray records = new JsonArray();
        for (int i = (at - 1) * n; i < rows.size() && i < at * n; i++) {
            records.add(rows.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", rows.size());
        out.addProperty("size", n);
        out.addProperty("current", at);
        out.addProperty("pages", (rows.size() + n - 1) / n);
        out.add("records", records);
        return out;
    }
}
