/*
 * Stands in for the chat library's back end (com.galnovex.cyximextendlib ApiService behind RetrofitClient), which
 * cannot be had: log-in to the chat back end, the broker's card, uploads, promotion (activities, headlines and
 * favourites, posters, car series) and the marketing report.
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import javax.imageio.ImageIO;

import static crmserver.CrmState.str;

/**
 * Answers with the library's envelope BaseResponse {code, msg, data} (200 = success). The caller is the user of the
 * jwt header (the app's session, which GalnoVexIMExtend.init hands to the library).
 * Seed keys used (section "chat"): "chatBrokers" (per userCode: chat ids, dealer, card), "chatActivities",
 * "chatHeadlines", "chatCollects" (userCode, materielId), "chatPosterTemplates", "chatMyPosters" (userCode,
 * postersId, imgUrl), "chatBrands", "chatSeries" (brandId), "chatSpread" (per userCode, year and month, or month "+N"/"-N" from this one: counts per
 * channel and material), "chatUploads" (id -> base64, the brokers' head images; uploads are added). Kept at run
 * time: issued userToken and lineStatus on the broker record.
 */
final class ChatArea implements CrmServer.Area {

    static final int OK = 200;
    static final int FAILED = 500;
    static final int TOKEN = 401;

    @Override
    public void register(Router r) {
        r.get("cyx/im/user/token", ChatArea::userToken);
        r.get("cyx/broker/info", ChatArea::brokerInfo);
        r.post("cyx/broker/card/update", ChatArea::updateCard);
        r.get("cyx/broker/qrcode", ChatArea::qrcodeUrl);
        r.post("cyx/im/user/lineStatus", ChatArea::lineStatus);
        r.post("cyx/file/upload", ChatArea::upload);
        r.get("cyx/file/{id}", ChatArea::file).open().raw();
        r.get("cyx/spread/activity/list", ChatArea::activities);
        r.get("cyx/spread/headline/list", ChatArea::headlines);
        r.post("cyx/collect/add", ChatArea::addCollect);
        r.post("cyx/collect/cancel", ChatArea::cancelCollect);
        r.post("cyx/collect/delete", ChatArea::cancelCollect);
        r.get("cyx/spread/poster/templates", req -> ok(req.state().table("chatPosterTemplates")));
        r.get("cyx/spread/poster/mine", ChatArea::myPosters);
        r.post("cyx/spread/poster/bind", ChatArea::bindPoster);
        r.post("cyx/spread/poster/delete", ChatArea::deletePoster);
        r.get("cyx/spread/smallAppCode", ChatArea::smallAppCode);
        r.get("cyx/spread/car/brands", req -> ok(req.state().table("chatBrands")));
        r.get("cyx/spread/car/series", ChatArea::series);
        r.get("cyx/report/self/rcn", req -> report(req, false));
        r.get("cyx/report/commissioner/rcn", req -> report(req, true));
        r.get("cyx/report/self/channel", req -> channels(req, false));
        r.get("cyx/report/commissioner/channel", req -> channels(req, true));
        r.get("cyx/report/self/spread", req -> spread(req, false));
        r.get("cyx/report/commissioner/spread", req -> spread(req, true));
        r.get("cyx/report/team", ChatArea::team);
        ChatTalkArea.register(r);
    }

    // ---------------------------------------------------------------- envelope

    static Reply ok(Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", OK);
        env.addProperty("msg", "成功");
        if (data != null) {
            env.add("data", data instanceof JsonElement ? (JsonElement) data : CrmState.GSON.toJsonTree(data));
        }
        return Reply.raw(env);
    }

    static Reply fail(int code, String msg) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        return Reply.raw(env);
    }

    /** One page {total, size, current, pages, records} of currentPage/pageSize of the request. */
    static JsonObject page(List<JsonObject> rows, Req req) {
        int size = Math.max(1, toInt(req.param("pageSize"), 10));
        int current = Math.max(1, toInt(req.param("currentPage"), 1));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < rows.size() && i < current * size; i++) {
            records.add(rows.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", rows.size());
        out.addProperty("size", size);
        out.addProperty("current", current);
        out.addProperty("pages", (rows.size() + size - 1) / size);
        out.add("records", records);
        return out;
    }

    static int toInt(String v, int dflt) {
        try {
            return v == null ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The chat profile of the caller (by the jwt's user code). */
    static JsonObject broker(Req req) {
        return req.state().find("chatBrokers", "userCode", str(req.user(), "userCode"));
    }

    /** The broker whose issued userToken this is, or null. */
    static JsonObject byToken(Req req, String token) {
        return token == null || token.isEmpty() ? null : req.state().find("chatBrokers", "userToken", token);
    }

    // ---------------------------------------------------------------- log-in, card, status, uploads

    private static Reply userToken(Req req) {
        JsonObject b = broker(req);
        if (b == null || !String.valueOf(req.param("employeeName")).equals(str(req.user(), "employeeName"))) {
            return fail(FAILED, "未开通聊天账号");
        }
        String token = "ut." + str(b, "userCode") + "." + Long.toHexString(System.nanoTime());
        b.addProperty("userToken", token);
        JsonObject out = new JsonObject();
        out.addProperty("userToken", token);
        out.addProperty("employeeNo", str(req.user(), "employeeNo"));
        out.addProperty("platform", str(b, "platform"));
        out.addProperty("rongKey", str(b, "rongKey"));
        out.addProperty("rongToken", "rt." + str(b, "rongCloudId"));
        out.addProperty("rongCloudId", str(b, "rongCloudId"));
        out.addProperty("tencentAppId", str(b, "tencentAppId"));
        out.addProperty("usersig", str(req.user(), "userSig"));
        out.addProperty("dealerId", str(b, "dealerId"));
        out.addProperty("dealerName", str(b, "dealerName"));
        out.addProperty("dealerCode", str(b, "dealerCode"));
        return ok(out);
    }

    private static Reply brokerInfo(Req req) {
        JsonObject b = broker(req);
        if (b == null) {
            return fail(FAILED, "未开通聊天账号");
        }
        JsonObject out = new JsonObject();
        for (String k : new String[]{"headImg", "userName", "phone", "weChat", "dealerName", "address", "longitude", "latitude"}) {
            out.addProperty(k, "headImg".equals(k) ? headImg(b) : str(b, k));
        }
        return ok(out);
    }

    /** The broker's head image; the seed's "{server}" stands for this server's URL. */
    static String headImg(JsonObject broker) {
        return CrmServer.urls(str(broker, "headImg"));
    }

    private static Reply updateCard(Req req) {
        JsonObject b = broker(req);
        if (b == null) {
            return fail(FAILED, "未开通聊天账号");
        }
        if (!req.json().has("weChat")) {
            return fail(FAILED, "参数错误");
        }
        b.addProperty("weChat", str(req.json(), "weChat"));
        if (str(req.json(), "avatar") != null) {
            b.addProperty("headImg", str(req.json(), "avatar"));
        }
        return ok("修改成功");
    }

    private static Reply lineStatus(Req req) {
        JsonObject b = broker(req);
        if (b == null) {
            return fail(FAILED, "未开通聊天账号");
        }
        b.addProperty("lineStatus", req.param("type"));
        return ok("1".equals(req.param("type")) ? "离线" : "在线");
    }

    private static Reply upload(Req req) {
        byte[] file = filePart(req);
        if (file == null || file.length == 0) {
            return fail(FAILED, "请选择文件");
        }
        return ok(keep(req.state(), file));
    }

    /** Keeps the bytes and answers their URL on this server. */
    static String keep(CrmState state, byte[] bytes) {
        JsonObject uploads = state.obj("chatUploads");
        String id = "f" + (uploads.size() + 1) + ".png";
        uploads.addProperty(id, Base64.getEncoder().encodeToString(bytes));
        return CrmServer.baseUrl() + "cyx/file/" + id;
    }

    private static Reply file(Req req) {
        String data = str(req.state().obj("chatUploads"), req.var("id"));
        if (data == null) {
            return Reply.raw(new JsonObject()).status(404);
        }
        return Reply.bytes("image/png", Base64.getDecoder().decode(data));
    }

    /** The content of the first part of a multipart body. */
    static byte[] filePart(Req req) {
        String type = req.contentType();
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] body = req.bytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary));
        int end = text.indexOf("\r\n" + boundary, start + 4);
        if (start < 0 || end < 0) {
            return null;
        }
        return text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Reply qrcodeUrl(Req req) throws Exception {
        JsonObject b = byToken(req, req.param("brokerId"));
        if (b == null) {
            return fail(TOKEN, "userToken 无效，请重新登录");
        }
        return ok(keep(req.state(), code(str(b, "userCode"))));
    }

    private static Reply smallAppCode(Req req) throws Exception {
        JsonObject b = byToken(req, req.param("userToken"));
        if (b == null) {
            return fail(TOKEN, "userToken 无效，请重新登录");
        }
        return ok("data:image/png;base64," + Base64.getEncoder().encodeToString(code(str(b, "userCode"))));
    }

    /** A small square picture standing for the broker's mini-program code. */
    static byte[] code(String seed) throws Exception {
        BufferedImage img = new BufferedImage(21, 21, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 21, 21);
        g.setColor(Color.BLACK);
        int h = seed.hashCode();
        for (int i = 0; i < 21 * 21; i++) {
            if (((h >>> (i % 31)) & 1) == 1 && (i * 7) % 3 != 0) {
                g.fillRect(i % 21, i / 21, 1, 1);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    // ---------------------------------------------------------------- activities, headlines, favourites

    private static Reply activities(Req req) {
        String word = req.param("forword");
        boolean all = !"false".equals(req.param("showFlag"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : req.state().filter("chatActivities", null, null)) {
            boolean ended = "10081003".equals(str(a, "activityStatus"));
            if ((all || !ended) && (word == null || word.isEmpty() || str(a, "activityTitle").contains(word))) {
                rows.add(a);
            }
        }
        return ok(page(rows, req));
    }

    private static boolean collected(Req req, String materielId) {
        String user = str(req.user(), "userCode");
        for (JsonObject c : req.state().filter("chatCollects", "userCode", user)) {
            if (materielId.equals(str(c, "materielId"))) {
                return true;
            }
        }
        return false;
    }

    private static Reply headlines(Req req) {
        String word = req.param("forword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : req.state().filter("chatHeadlines", null, null)) {
            if (word == null || word.isEmpty() || str(h, "name").contains(word)) {
                JsonObject row = h.deepCopy();
                row.addProperty("collectd", collected(req, str(h, "materiel_id")) ? "1" : "0");
                rows.add(row);
            }
        }
        return ok(page(rows, req));
    }

    private static Reply addCollect(Req req) {
        String id = req.param("materielId");
        if (req.state().find("chatHeadlines", "materiel_id", id) == null) {
            return fail(FAILED, "素材不存在");
        }
        if (!collected(req, id)) {
            JsonObject c = new JsonObject();
            c.addProperty("userCode", str(req.user(), "userCode"));
            c.addProperty("materielId", id);
            req.state().table("chatCollects").add(c);
        }
        return ok("收藏成功");
    }

    private static Reply cancelCollect(Req req) {
        String id = req.param("materielId");
        if (!collected(req, String.valueOf(id))) {
            return fail(FAILED, "未收藏该素材");
        }
        JsonArray all = req.state().table("chatCollects");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (id.equals(str(c, "materielId")) && str(req.user(), "userCode").equals(str(c, "userCode"))) {
                all.remove(i);
            }
        }
        return ok("已取消收藏");
    }

    // ---------------------------------------------------------------- posters, car series

    private static List<JsonObject> mine(Req req) {
        return req.state().filter("chatMyPosters", "userCode", str(req.user(), "userCode"));
    }

    private static Reply myPosters(Req req) {
        List<JsonObject> rows = mine(req);
        java.util.Collections.reverse(rows);
        return ok(page(rows, req));
    }

    private static Reply bindPoster(Req req) {
        String url = str(req.json(), "imgUrl");
        if (url == null || url.isEmpty()) {
            return fail(FAILED, "海报地址不能为空");
        }
        JsonObject p = new JsonObject();
        p.addProperty("postersId", req.state().nextId("chatMyPosters", "postersId"));
        p.addProperty("userCode", str(req.user(), "userCode"));
        p.addProperty("imgUrl", url);
        req.state().table("chatMyPosters").add(p);
        return ok(null);
    }

    private static Reply deletePoster(Req req) {
        String id = str(req.json(), "postersId");
        JsonArray all = req.state().table("chatMyPosters");
        for (int i = 0; i < all.size(); i++) {
            JsonObject p = all.get(i).getAsJsonObject();
            if (String.valueOf(id).equals(str(p, "postersId")) && str(req.user(), "userCode").equals(str(p, "userCode"))) {
                all.remove(i);
                return ok("删除成功");
            }
        }
        return fail(FAILED, "海报不存在");
    }

    private static Reply series(Req req) {
        String brandId = req.param("brandId");
        if (!"-1".equals(brandId) && req.state().find("chatBrands", "brandId", brandId) == null) {
            return fail(FAILED, "品牌不存在");
        }
        return ok(req.state().filter("chatSeries", "brandId", "-1".equals(brandId) ? null : brandId));
    }

    // ---------------------------------------------------------------- marketing report (type 1 month, 2 quarter, 3 year)

    /** The spread records of the period of the request: the caller's, or (commissioner) the whole dealer's. */
    private static List<JsonObject> period(Req req, boolean dealer) {
        int type = toInt(req.param("type"), 1);
        int year = toInt(req.param("year"), 0);
        int month = toInt(req.param("month"), 0);
        JsonObject me = broker(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : req.state().filter("chatSpread", null, null)) {
            JsonObject owner = req.state().find("chatBrokers", "userCode", str(s, "userCode"));
            boolean mine = dealer ? owner != null && me != null && str(me, "dealerCode").equals(str(owner, "dealerCode"))
                    : str(req.user(), "userCode").equals(str(s, "userCode"));
            int[] ym = yearMonth(s);
            int m = ym[1];
            boolean inPeriod = ym[0] == year
                    && (type == 3 || (type == 2 ? (m - 1) / 3 == (month - 1) / 3 : m == month));
            if (mine && inPeriod) {
                out.add(s);
            }
        }
        return out;
    }

    /** {year, month} of a spread record: its own, or "month" "+N"/"-N" months from this one. */
    private static int[] yearMonth(JsonObject s) {
        String month = str(s, "month");
        if (month != null && month.matches("[+-]\\d+")) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, Integer.parseInt(month.replace("+", "")));
            return new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1};
        }
        return new int[]{toInt(str(s, "year"), 0), toInt(month, 0)};
    }

    private static int sum(List<JsonObject> rows, String field) {
        int n = 0;
        for (JsonObject r : rows) {
            n += toInt(str(r, field), 0);
        }
        return n;
    }

    private static Reply report(Req req, boolean dealer) {
        List<JsonObject> rows = period(req, dealer);
        JsonObject out = new JsonObject();
        out.addProperty("shareCount", sum(rows, "wx") + sum(rows, "qq") + sum(rows, "wb"));
        out.addProperty("browerCount", sum(rows, "browse"));
        out.addProperty("visitCount", sum(rows, "visit"));
        out.addProperty("consultCount", sum(rows, "consult"));
        out.addProperty("convertCount", sum(rows, "convert"));
        return ok(out);
    }

    private static Reply channels(Req req, boolean dealer) {
        List<JsonObject> rows = period(req, dealer);
        JsonObject share = new JsonObject();
        for (String k : new String[]{"wx", "qq", "wb"}) {
            share.addProperty(k, sum(rows, k));
        }
        JsonObject out = new JsonObject();
        out.add("share", share);
        return ok(out);
    }

    private static String sortField(Req req, String[][] fields) {
        for (String[] f : fields) {
            if ("true".equals(req.param(f[0]))) {
                return f[1];
            }
        }
        return fields[0][1];
    }

    /** Content ranking: per material of the period, sorted by the *Desc flag of the request. */
    private static Reply spread(Req req, boolean dealer) {
        java.util.Map<String, JsonObject> byMaterial = new java.util.LinkedHashMap<>();
        for (JsonObject s : period(req, dealer)) {
            JsonObject row = byMaterial.get(str(s, "materielId"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("materielId", toInt(str(s, "materielId"), 0));
                row.addProperty("materielTitle", str(s, "materielTitle"));
                row.addProperty("materielType", str(s, "materielType"));
                byMaterial.put(str(s, "materielId"), row);
            }
            add(row, "shareCount", toInt(str(s, "wx"), 0) + toInt(str(s, "qq"), 0) + toInt(str(s, "wb"), 0));
            add(row, "browerSingleCount", toInt(str(s, "browse"), 0));
            add(row, "visitCount", toInt(str(s, "visit"), 0));
            add(row, "consultCount", toInt(str(s, "consult"), 0));
        }
        String key = sortField(req, new String[][]{{"shareCountDesc", "shareCount"}, {"browerCountDesc", "browerSingleCount"},
                {"visitCountDesc", "visitCount"}, {"consultCountDesc", "consultCount"}});
        return ok(ranked(new ArrayList<>(byMaterial.values()), key, req));
    }

    /** Team ranking: per broker of the caller's dealer in the period. */
    private static Reply team(Req req) {
        java.util.Map<String, JsonObject> byUser = new java.util.LinkedHashMap<>();
        for (JsonObject s : period(req, true)) {
            JsonObject row = byUser.get(str(s, "userCode"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("name", str(req.state().find("chatBrokers", "userCode", str(s, "userCode")), "userName"));
                byUser.put(str(s, "userCode"), row);
            }
            add(row, "shareSingleCount", toInt(str(s, "wx"), 0) + toInt(str(s, "qq"), 0) + toInt(str(s, "wb"), 0));
            add(row, "browerSingleCount", toInt(str(s, "browse"), 0));
            add(row, "visitSingleCount", toInt(str(s, "visit"), 0));
            add(row, "consultSingleCount", toInt(str(s, "consult"), 0));
        }
        String key = sortField(req, new String[][]{{"shareCountDesc", "shareSingleCount"}, {"browerCountDesc", "browerSingleCount"},
                {"visitCountDesc", "visitSingleCount"}, {"consultCountDesc", "consultSingleCount"}});
        return ok(ranked(new ArrayList<>(byUser.values()), key, req));
    }

    private static void add(JsonObject row, String field, int n) {
        row.addProperty(field, String.valueOf(toInt(str(row, field), 0) + n));
    }

    private static JsonObject ranked(List<JsonObject> rows, String key, Req req) {
        rows.sort((a, b) -> Integer.compare(toInt(str(b, key), 0), toInt(str(a, key), 0)));
        JsonObject p = page(rows, req);
        JsonObject out = new JsonObject();
        out.addProperty("total", rows.size());
        out.add("rows", p.get("records"));
        return out;
    }
}
