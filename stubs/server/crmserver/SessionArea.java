/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * session, account and app-shell endpoints (version check, login, SMS and picture codes, positions, passwords,
 * user info, dictionary, source lists, community QR code, unread-message count).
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
import java.util.List;
import javax.imageio.ImageIO;

import static crmserver.CrmState.str;

/**
 * Seed keys used: "appVersions" (per deviceName), "users" (with password, phone, inviteCode, positions),
 * "dict", "region", "sources" (per type), "communityRegisterUrl", "messages" (EMPLOYEE_NO, MSG_TYPE, IS_READ).
 */
final class SessionArea implements CrmServer.Area {

    /** isFirstLogin of a user who has not yet changed the initial password, and of one who has. */
    static final String FIRST_LOGIN = "10041001";
    static final String NOT_FIRST_LOGIN = "10041002";
    /** The login error after which the app shows the picture code (LoginPresenter matches this text). */
    static final String SMS_LIMIT = "发送手机验证码次数超过了5次，请输入图形验证码";
    static final int SMS_LIMIT_COUNT = 5;

    @Override
    public void register(Router r) {
        r.get("dmscloud.basedata/version/getVersion/interAspect", SessionArea::checkVersion).open();
        r.get("dmscloud.basedata/login/smscode/{smscode}/interAspect", SessionArea::loginSmsCode).open().raw();
        r.get("admin/code/{randomNumber}", SessionArea::pictureCode).open().raw();
        r.post("dmscloud.basedata/login/appLogin", SessionArea::login).open();
        r.get("dmscloud.basedata/basedata/users/queryUserPosition/{username}", SessionArea::positions);
        r.post("dmscloud.basedata/login/setPosition", SessionArea::choosePosition);
        r.put("dmscloud.basedata/basedata/users/editpassword", SessionArea::changePassword).raw();
        r.get("dmscloud.basedata/login/smscodeForEditPwd/{phone}/interAspect", SessionArea::editPwdSmsCode).open().raw();
        r.post("dmscloud.basedata/login/resetUserPsw/interAspect", SessionArea::resetForgottenPassword).open().raw();
        r.get("dmscloud.basedata/login/getLoginInfo/{user_id}", SessionArea::userInfo);
        r.get("dmscloud.basedata/dicts", SessionArea::dictionary).raw();
        r.get("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/getUserSourceList/{type}", SessionArea::sources);
        r.get("dcscloud.basedata/broker/registBroker/queryCommunityQrCode", SessionArea::communityQrCode);
        r.get("dmscloud.potenCus/apppush/count", SessionArea::newMsgCount);
    }

    // ---------------------------------------------------------------- 1. version check

    private static Reply checkVersion(Req req) {
        String device = req.query("deviceName");
        JsonElement latest = req.state().obj("appVersions").get(device == null ? "0" : device);
        if (latest == null || !latest.isJsonObject()) {
            return Reply.fail("未知的设备类型");
        }
        JsonObject v = latest.getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("isUpdate", compareVersions(str(v, "version"), req.query("version")) > 0 ? 1 : 0);
        out.addProperty("status", v.get("status").getAsInt());
        out.addProperty("url", str(v, "url"));
        out.addProperty("versionDesc", str(v, "versionDesc"));
        out.addProperty("version", str(v, "version"));
        return Reply.ok(out);
    }

    /** Compares dotted versions number by number ("1.10" > "1.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(number(x, i), number(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    // ---------------------------------------------------------------- 2-5. login and its codes

    /**
     * The app reads nothing of this answer (SmsCodeBean is empty) and starts its countdown; an unknown phone is
     * told in the body and refused again at login.
     */
    private static Reply loginSmsCode(Req req) {
        String phone = req.var("smscode");
        if (req.state().userByPhone(phone) == null) {
            return Reply.fail("该手机号未注册");
        }
        req.state().issueSmsCode(CrmState.SMS_LOGIN, phone);
        return Reply.ok(null);
    }

    /** The picture code shown after too many SMS codes: a PNG of a code kept under the app's random number. */
    private static Reply pictureCode(Req req) throws Exception {
        String code = req.state().issueGraphCode(req.var("randomNumber"));
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code, 18, 28);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return Reply.bytes("image/png", png.toByteArray());
    }

    /** loginType "3": account + password; "2": phone + SMS code (+ graphCode/randCode after too many codes). */
    private static Reply login(Req req) {
        CrmState s = req.state();
        JsonObject p = req.json();
        String username = trim(str(p, "username"));
        String loginType = str(p, "loginType");
        if (username.isEmpty()) {
            return Reply.fail("请输入账号");
        }
        JsonObject user;
        if ("3".equals(loginType)) {
            user = s.userByAccount(username);
            if (user == null) {
                return Reply.fail("账号不存在");
            }
            if (!trim(str(user, "password")).equals(trim(str(p, "password")))) {
                return Reply.fail("账号或密码错误");
            }
        } else if ("2".equals(loginType)) {
            user = s.userByPhone(username);
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            if (s.smsCount(CrmState.SMS_LOGIN, username) > SMS_LIMIT_COUNT) {
                String graphCode = str(p, "graphCode");
                if (trim(graphCode).isEmpty()) {
                    return Reply.fail(SMS_LIMIT);
                }
                if (!s.useGraphCode(str(p, "randCode"), graphCode)) {
                    return Reply.fail("图形验证码错误");
                }
            }
            if (!s.useSmsCode(CrmState.SMS_LOGIN, username, trim(str(p, "smsCode")))) {
                return Reply.fail("短信验证码错误或已失效");
            }
        } else {
            return Reply.fail("不支持的登录方式");
        }
        JsonObject out = new JsonObject();
        out.addProperty("jwt", s.openSession(user));
        out.add("rData", userView(user));
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- 6. positions

    private static Reply positions(Req req) {
        JsonObject user = req.state().userByAccount(req.var("username"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : positionsOf(user)) {
            JsonObject pos = e.getAsJsonObject().deepCopy();
            pos.addProperty("user_code", str(user, "userCode"));
            out.add(pos);
        }
        return Reply.ok(out);
    }

    /** Sets the session user's current position (appPosition = position_code). */
    private static Reply choosePosition(Req req) {
        String code = str(req.json(), "appPosition");
        JsonObject user = req.user();
        for (JsonElement e : positionsOf(user)) {
            if (e.getAsJsonObject().has("position_code") && str(e.getAsJsonObject(), "position_code").equals(code)) {
                user.addProperty("currentPositionCode", code);
                return Reply.ok(e.getAsJsonObject().deepCopy());
            }
        }
        return Reply.fail("无此岗位权限");
    }

    private static JsonArray positionsOf(JsonObject user) {
        JsonElement e = user.get("positions");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ---------------------------------------------------------------- 7-9. passwords

    /** First-login change (Response&lt;Void&gt;): refusals are HTTP 400 with errorMsg in the body. */
    private static Reply changePassword(Req req) {
        JsonObject p = req.json();
        JsonObject user = req.user();
        if (!trim(str(user, "userCode")).equals(trim(str(p, "userCode")))) {
            return Reply.fail("只能修改本人的密码").status(403);
        }
        if (!trim(str(user, "password")).equals(trim(str(p, "password")))) {
            return Reply.fail("原密码错误").status(400);
        }
        String newPassword = trim(str(p, "newPassword"));
        if (newPassword.isEmpty()) {
            return Reply.fail("新密码不能为空").status(400);
        }
        user.addProperty("password", newPassword);
        user.addProperty("isFirstLogin", NOT_FIRST_LOGIN);
        return Reply.empty();
    }

    private static Reply editPwdSmsCode(Req req) {
        String phone = req.var("phone");
        if (req.state().userByPhone(phone) == null) {
            return Reply.fail("该手机号未注册");
        }
        req.state().issueSmsCode(CrmState.SMS_EDIT_PWD, phone);
        return Reply.ok(null);
    }

    /** Forgotten password (Response&lt;ModifyPwdBean&gt;): phone + code of smscodeForEditPwd + new password. */
    private static Reply resetForgottenPassword(Req req) {
        JsonObject p = req.json();
        String phone = trim(str(p, "phone"));
        JsonObject user = req.state().userByPhone(phone);
        if (user == null) {
            return Reply.fail("该手机号未注册").status(400);
        }
        String password = trim(str(p, "password"));
        if (password.isEmpty()) {
            return Reply.fail("新密码不能为空").status(400);
        }
        if (!req.state().useSmsCode(CrmState.SMS_EDIT_PWD, phone, trim(str(p, "smsCode")))) {
            return Reply.fail("验证码错误或已失效").status(400);
        }
        user.addProperty("password", password);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- 10-11. start-up data

    private static Reply userInfo(Req req) {
        JsonObject user = req.state().find("users", "userId", req.var("user_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        return Reply.ok(userView(user));
    }

    private static Reply dictionary(Req req) {
        JsonObject out = new JsonObject();
        out.add("dict", req.state().obj("dict").deepCopy());
        out.add("region", req.state().obj("region").deepCopy());
        return Reply.raw(out);
    }

    private static Reply sources(Req req) {
        JsonElement list = req.state().obj("sources").get(req.var("type"));
        return Reply.ok(list != null && list.isJsonArray() ? list.deepCopy() : new JsonArray());
    }

    private static Reply communityQrCode(Req req) {
        String inviteCode = str(req.user(), "inviteCode");
        if (trim(inviteCode).isEmpty()) {
            return Reply.fail("暂无邀请码");
        }
        JsonObject out = new JsonObject();
        out.addProperty("inviteCode", inviteCode);
        // the QR image of the registration link, served by the stand-in (MineArea "crm-stub/qr")
        out.addProperty("qrCode", CrmServer.baseUrl() + "crm-stub/qr?inviteCode=" + inviteCode);
        return Reply.ok(out);
    }

    /** Unread ("IS_READ" "0") messages of the session user by MSG_TYPE: two, three, four. */
    private static Reply newMsgCount(Req req) {
        int[] unread = new int[5];
        List<JsonObject> mine = req.state().filter("messages", "EMPLOYEE_NO", str(req.user(), "employeeNo"));
        for (JsonObject m : mine) {
            String type = str(m, "MSG_TYPE");
            if ("0".equals(str(m, "IS_READ")) && type != null && type.matches("[1-4]")) {
                unread[Integer.parseInt(type)]++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("two", String.valueOf(unread[2]));
        out.addProperty("three", String.valueOf(unread[3]));
        out.addProperty("four", String.valueOf(unread[4]));
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- helpers

    /** The user as UserBean reads it: without password, phone and positions. */
    static JsonObject userView(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        v.remove("phone");
        v.remove("positions");
        v.remove("inviteCode");
        return v;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
