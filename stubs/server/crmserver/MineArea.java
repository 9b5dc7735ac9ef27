/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * the Mine tab's endpoints (broker profile and certification, banks, team fission / organisation / breeding,
 * business-card and invitation QR codes, user avatar).
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static crmserver.CrmState.str;

/**
 * Seed keys (section "mine"): "brokers" (the broker profile of an employee: LegalizeBean fields plus
 * registeredReferrerNo, certifiedReferrerNo, positionCode/positionName, orgRankName/orgRankType), "banks"
 * (BANK_ID, BANK_NAME). Reads "orgs" and "employees" (section common: who works in which organisation), "users"
 * (inviteCode, orgId) and "region".
 */
final class MineArea implements CrmServer.Area {

    private static final String B = "dcscloud.basedata/broker/registBroker/";
    private static final String T = "dcscloud.basedata/broker/brokerRegisted/";
    /** certifiedStatus: applied (under review), certified; any other status may apply. */
    static final String APPLYING = "19071001";
    static final String CERTIFIED = "19071002";

    @Override
    public void register(Router r) {
        r.get(B + "getBrokerDetailById/{employeeId}", MineArea::detail);
        r.get(B + "getBankInfo/interAspect", req -> Reply.ok(req.state().table("banks"))).open();
        r.get(B + "getBrokerByMobile/{mobile}", MineArea::byMobile);
        r.put(B + "app/applyCertifiedBroker", MineArea::apply).raw();
        r.post(B + "app/editUserInfo", MineArea::edit);
        r.get(T + "brokerFissionList", MineArea::fission).raw();
        r.get(T + "brokerBreedingList", MineArea::breeding).raw();
        r.get(T + "employeeOrganization", MineArea::organization).raw();
        r.post("dmscloud.basedata/userAvatar/upload", MineArea::avatar).raw();
        r.get("dmscloud.potenCus/app/createQC", MineArea::qrCode);
        r.get("crm-stub/qr", req -> Reply.bytes("image/png", png(req.query().toString()))).open();
    }

    // ---------------------------------------------------------------- 107-108. profile and certification

    private static Reply detail(Req req) {
        JsonObject b = req.state().find("brokers", "employeeId", req.var("employeeId"));
        return b == null ? Reply.fail("经纪人信息不存在") : Reply.ok(view(req.state(), b));
    }

    /** BrokerBean of the broker with the mobile; an empty bean (no brokerId) when there is none. */
    private static Reply byMobile(Req req) {
        JsonObject b = req.state().find("brokers", "mobile", req.var("mobile"));
        JsonObject out = new JsonObject();
        if (b != null) {
            for (String k : new String[]{"employeeId", "employeeNo", "employeeName", "brokerId"}) {
                out.addProperty(k, str(b, k));
            }
        }
        return Reply.ok(out);
    }

    /** LegalizeBody: the session user's application; the record then shows "under review". */
    private static Reply apply(Req req) {
        JsonObject p = req.json();
        JsonObject b = own(req, str(p, "employeeId"));
        if (b == null) {
            return Reply.fail("只能提交本人的认证申请");
        }
        String status = str(b, "certifiedStatus");
        if (APPLYING.equals(status) || CERTIFIED.equals(status)) {
            return Reply.fail(APPLYING.equals(status) ? "认证申请审核中，请勿重复提交" : "您已是认证经纪人");
        }
        String referrerId = str(p, "cerifiedReferrer");
        JsonObject referrer = req.state().find("brokers", "employeeId", referrerId);
        if (referrerId != null && !referrerId.isEmpty() && referrer == null) {
            return Reply.fail("推荐人不存在");
        }
        copy(p, b, "employeeName", "gender", "birthday", "certificateId", "province", "city", "county", "address",
                "openingBank", "subBranch", "bankAccount", "eMail");
        if (referrer != null) {
            b.addProperty("cerrifiedReferrer", referrerId);
            b.addProperty("cerrifiedName", str(referrer, "employeeName"));
            b.addProperty("certifiedReferrerNo", str(referrer, "employeeNo"));
        }
        b.addProperty("certifiedStatus", APPLYING);
        return Reply.ok(view(req.state(), b));
    }

    /** EditUserInfoParams: the session user's profile; the name also becomes the login user's name. */
    private static Reply edit(Req req) {
        JsonObject p = req.json();
        JsonObject b = own(req, str(p, "employeeId"));
        if (b == null) {
            return Reply.fail("只能修改本人的资料");
        }
        copy(p, b, "employeeName", "gender", "birthday", "certificateId", "province", "city", "county", "address",
                "openingBank", "subBranch", "bankAccount", "mobile");
        String name = str(b, "employeeName");
        if (name != null && !name.isEmpty()) {
            req.user().addProperty("employeeName", name);
            req.user().addProperty("userName", name);
            JsonObject employee = req.state().find("employees", "employeeId", str(b, "employeeId"));
            if (employee != null) {
                employee.addProperty("employeeName", name);
            }
        }
        return Reply.ok(null);
    }

    /** UserAvatarBean: the uploaded image becomes the session user's avatar (userAvatarUrl of getLoginInfo). */
    private static Reply avatar(Req req) {
        String url = UploadArea.keep(req);
        if (url == null) {
            return Reply.fail("请选择上传的头像").status(400);
        }
        req.user().addProperty("userAvatarUrl", url);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return Reply.raw(out);
    }

    /** The profile of employeeId when it is the session user's own, else null. */
    private static JsonObject own(Req req, String employeeId) {
        if (employeeId == null || !employeeId.equals(str(req.user(), "employeeId"))) {
            return null;
        }
        return req.state().find("brokers", "employeeId", employeeId);
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k).deepCopy());
            }
        }
    }

    /** LegalizeBean: the record with the region and bank names of its current codes. */
    private static JsonObject view(CrmState s, JsonObject b) {
        JsonObject v = b.deepCopy();
        v.addProperty("provinceName", regionName(s.obj("region"), str(b, "province")));
        v.addProperty("cityName", regionName(s.obj("region"), str(b, "city")));
        v.addProperty("countyName", regionName(s.obj("region"), str(b, "county")));
        JsonObject bank = s.find("banks", "BANK_ID", str(b, "openingBank"));
        v.addProperty("openingBankName", bank == null ? "" : str(bank, "BANK_NAME"));
        return v;
    }

    private static String regionName(JsonObject level, String code) {
        if (code == null) {
            return "";
        }
        for (Map.Entry<String, JsonElement> e : level.entrySet()) {
            JsonObject r = e.getValue().getAsJsonObject();
            if (code.equals(e.getKey())) {
                return str(r, "region_name");
            }
            String n = r.has("children") ? regionName(r.getAsJsonObject("children"), code) : "";
            if (!n.isEmpty()) {
                return n;
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- 109. team

    /** Brokers the session user registered (direct) and those they registered (indirect). */
    private static Reply fission(Req req) {
        JsonArray direct = team(req.state(), "registeredReferrerNo", str(req.user(), "employeeNo"), null);
        JsonArray indirect = next(req.state(), "registeredReferrerNo", direct, null);
        JsonObject out = new JsonObject();
        out.addProperty("directFissionNum", direct.size());
        out.addProperty("indirectFissionNum", indirect.size());
        out.add("directFissionList", direct);
        out.add("indirectFissionList", indirect);
        return Reply.ok(out);
    }

    /** Brokers the session user certified (direct) and those they certified (indirect), of a rank type or all. */
    private static Reply breeding(Req req) {
        String type = req.query("type");
        if (type == null || !type.matches("all|group|department|area")) {
            return Reply.fail("育成类型错误");
        }
        String rank = "all".equals(type) ? null : type;
        JsonArray all = team(req.state(), "certifiedReferrerNo", str(req.user(), "employeeNo"), null);
        JsonArray direct = team(req.state(), "certifiedReferrerNo", str(req.user(), "employeeNo"), rank);
        JsonArray indirect = next(req.state(), "certifiedReferrerNo", all, rank);
        JsonObject out = new JsonObject();
        out.addProperty("directBreedingNum", direct.size());
        out.addProperty("indirectBreedingNum", indirect.size());
        out.add("directBreedingList", direct);
        out.add("indirectBreedingList", indirect);
        return Reply.ok(out);
    }

    /** Rows of the brokers whose link field is the referrer's number (and whose orgRankType is rank, unless null). */
    private static JsonArray team(CrmState s, String link, String referrerNo, String rank) {
        JsonArray out = new JsonArray();
        JsonObject referrer = s.find("brokers", "employeeNo", referrerNo);
        for (JsonObject b : s.filter("brokers", link, referrerNo)) {
            if (rank == null || rank.equals(str(b, "orgRankType"))) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"employeeId", "employeeNo", "employeeName", "mobile", "positionCode",
                        "positionName", "orgRankName"}) {
                    row.addProperty(k, str(b, k));
                }
                row.addProperty("referrerEmployeeNo", referrerNo);
                row.addProperty("referrerEmployeeName", str(referrer, "employeeName"));
                out.add(row);
            }
        }
        return out;
    }

    private static JsonArray next(CrmState s, String link, JsonArray level, String rank) {
        JsonArray out = new JsonArray();
        for (JsonElement e : level) {
            out.addAll(team(s, link, str(e.getAsJsonObject(), "employeeNo"), rank));
        }
        return out;
    }

    /** The session user's organisation and the ones below it, each with its people; flag "1" marks the user. */
    private static Reply organization(Req req) {
        CrmState s = req.state();
        JsonArray out = new JsonArray();
        String me = str(req.user(), "employeeNo");
        JsonObject employee = s.find("employees", "employeeNo", me);
        addOrg(s, s.find("orgs", "orgId", str(employee != null ? employee : req.user(), "orgId")), 1, me, out);
        return Reply.ok(out);
    }

    private static void addOrg(CrmState s, JsonObject org, int level, String me, JsonArray out) {
        if (org == null) {
            return;
        }
        JsonObject node = org.deepCopy();
        node.addProperty("level", level);
        JsonArray people = new JsonArray();
        for (JsonObject e : s.filter("employees", "orgId", str(org, "orgId"))) {
            JsonObject b = s.find("brokers", "employeeId", str(e, "employeeId"));
            JsonObject p = new JsonObject();
            for (String k : new String[]{"employeeId", "employeeNo", "employeeName"}) {
                p.addProperty(k, str(e, k));
            }
            for (String k : new String[]{"mobile", "positionCode", "positionName", "orgRankName"}) {
                p.addProperty(k, str(b, k));
            }
            p.addProperty("level", level + 1);
            p.addProperty("flag", str(e, "employeeNo").equals(me) ? "1" : "0");
            people.add(p);
        }
        node.add("personnelList", people);
        out.add(node);
        List<JsonObject> children = s.filter("orgs", "parentOrgId", str(org, "orgId"));
        for (JsonObject c : children) {
            addOrg(s, c, level + 1, me, out);
        }
    }

    // ---------------------------------------------------------------- 110. QR codes

    /** QrCodeBean of the salesman: card and registration codes as Base64 PNG, the invite code, the plain link. */
    private static Reply qrCode(Req req) {
        JsonObject user = req.state().find("users", "userCode", req.query("salesmanCode"));
        if (user == null || req.query("appId") == null || req.query("appId").isEmpty()) {
            return Reply.fail("业务员不存在");
        }
        String code = str(user, "userCode");
        String link = str(req.state().root(), "communityRegisterUrl") + "?salesmanCode=" + code;
        JsonObject out = new JsonObject();
        out.addProperty("qcUrl", Base64.getEncoder().encodeToString(png("card:" + code)));
        out.addProperty("recommendCode", str(user, "inviteCode"));
        out.addProperty("registeredAddress", link);
        out.addProperty("registeredAddress2", Base64.getEncoder().encodeToString(png(link)));
        return Reply.ok(out);
    }

    /** A plain picture standing in for a QR code: a framed square with the encoded text under it. */
    static byte[] png(String text) {
        try {
            System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 200, 200);
            g.setColor(Color.BLACK);
            g.fillRect(20, 20, 160, 140);
            g.setColor(Color.WHITE);
            g.fillRect(30, 30, 140, 120);
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
            String t = text == null ? "" : text;
            g.drawString(t.length() > 32 ? t.substring(t.length() - 32) : t, 8, 185);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
