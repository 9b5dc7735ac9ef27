/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * the lists behind the shared pickers (organisations, consultants, consultant teams, brokers, car models,
 * lost reasons).
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static crmserver.CrmState.str;

/**
 * Seed keys used: "orgs" (orgId, orgName), "employees" (employeeId, employeeNo, employeeName, orgId, brokerId
 * when the employee is a registered broker), "consultantTeams" (teamId, teamName, orgId, members: employeeNo
 * list), "carModels" (one row a model: BRAND_ID, BRAND_NAME, SERIES_ID, SERIES_NAME, MODEL_ID, MODEL_NAME,
 * IS_GAC_NIO_SERIES), "defeatReasons" (DEFEAT_REASON_ID, DR_DESC).
 */
final class CommonArea implements CrmServer.Area {

    static final String NO_ORG = "未找到该组织机构";

    @Override
    public void register(Router r) {
        r.get("dmscloud.potenCus/base/front/simpleAuth/v3.2.6/orgList", CommonArea::orgs);
        r.get("dmscloud.potenCus/base/front/simpleAuth/v3.2.6/consultantList", CommonArea::consultants);
        r.get("dcscloud.basedata/broker/registBroker/getPlannerList", CommonArea::brokers);
        r.get("dmscloud.potenCus/basedata/receive/app/queryFollowConsultantTeam", CommonArea::team);
        r.get("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/getBrandSeries/interAspect", CommonArea::carModels).open();
        r.get("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/getDefeatReasonList", CommonArea::reasons).raw();
    }

    private static Reply orgs(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state().table("orgs")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("orgId", o.get("orgId"));
            row.add("orgName", o.get("orgName"));
            out.add(row);
        }
        return Reply.ok(out);
    }

    /** The employees of the org of the query as ConsultantBean (consultantId = employeeNo). */
    private static Reply consultants(Req req) {
        String orgId = req.query("orgId");
        if (req.state().find("orgs", "orgId", orgId) == null) {
            return Reply.fail(NO_ORG);
        }
        JsonArray out = new JsonArray();
        for (JsonObject emp : req.state().filter("employees", "orgId", orgId)) {
            JsonObject row = new JsonObject();
            row.addProperty("consultantId", str(emp, "employeeNo"));
            row.addProperty("consultantName", str(emp, "employeeName"));
            out.add(row);
        }
        return Reply.ok(out);
    }

    /** The registered brokers (employees with a brokerId) of the org of the query, as BrokerBean. */
    private static Reply brokers(Req req) {
        String orgId = req.query("orgId");
        if (req.state().find("orgs", "orgId", orgId) == null) {
            return Reply.fail(NO_ORG);
        }
        JsonArray out = new JsonArray();
        for (JsonObject emp : req.state().filter("employees", "orgId", orgId)) {
            if (str(emp, "brokerId") != null) {
                out.add(member(emp, "employeeId", "employeeNo", "employeeName", "brokerId"));
            }
        }
        return Reply.ok(out);
    }

    /** The members of the session user's team(s), as FollowConsultantTeamBean (employeeNo, employeeName). */
    private static Reply team(Req req) {
        String me = str(req.user(), "employeeNo");
        JsonArray out = new JsonArray();
        for (JsonElement t : req.state().table("consultantTeams")) {
            JsonArray members = t.getAsJsonObject().getAsJsonArray("members");
            if (me == null || !members.contains(new JsonPrimitive(me))) {
                continue;
            }
            for (JsonElement no : members) {
                JsonObject emp = req.state().find("employees", "employeeNo", no.getAsString());
                if (emp != null) {
                    out.add(member(emp, "employeeNo", "employeeName"));
                }
            }
        }
        return Reply.ok(out);
    }

    /** Models whose series name holds seriesName (all when empty), of the NIO kind asked for (all when empty). */
    private static Reply carModels(Req req) {
        String name = trim(req.query("seriesName"));
        String nio = trim(req.query("queryGacNioModel"));
        JsonArray out = new JsonArray();
        for (JsonElement e : req.state().table("carModels")) {
            JsonObject m = e.getAsJsonObject();
            String series = trim(str(m, "SERIES_NAME"));
            if (series.toLowerCase().contains(name.toLowerCase())
                    && (nio.isEmpty() || nio.equals(str(m, "IS_GAC_NIO_SERIES")))) {
                out.add(member(m, "BRAND_ID", "SERIES_ID", "SERIES_NAME", "MODEL_ID", "IS_GAC_NIO_SERIES"));
            }
        }
        return Reply.ok(out);
    }

    /** Response&lt;ReasonListBean&gt;: {msg: "", data: [...]} (an empty msg means success). */
    private static Reply reasons(Req req) {
        JsonObject out = new JsonObject();
        out.addProperty("msg", "");
        out.add("data", req.state().table("defeatReasons").deepCopy());
        return Reply.raw(out);
    }

    private static JsonObject member(JsonObject from, String... fields) {
        JsonObject row = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                row.add(f, from.get(f));
            }
        }
        return row;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
