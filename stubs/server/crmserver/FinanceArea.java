/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * finance plans (金融方案), contracts (合同: list, online contract page, offline contract save) and national-subsidy
 * cases (国补: list, counts, detail, invoice cities, save and submit).
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static crmserver.CrmState.str;

/**
 * Seed keys used: "financePlans" (FinancialBean fields plus approvalStatus, isWholeBuyCar), "contracts"
 * (ContractsBean fields, contractStatus), "countrySubsidies" (CountrySubsidyInfoBean.DataBean and CountrySubsidyBean
 * fields, checkHistoryList), "invoiceCities"; "dict" (names of the subsidy pickers). A seed URL may start with
 * "{server}", which stands for this server's base URL; an uploaded file is named by its UploadArea id.
 */
final class FinanceArea implements CrmServer.Area {

    static final String WHOLE_BUY = "90201001";
    static final String CONTRACT_PENDING = "10041002";
    static final String CONTRACT_DONE = "10041001";
    static final String SUBSIDY_SAVED = "90181001";
    static final String SUBSIDY_SUBMITTED = "90181002";
    private static final String ORDERS = "dmscloud.customer/salesOrder/";
    private static final String CONTRACTS = ORDERS + "contratsmanage/app/";
    private static final String SUBSIDY = "dmscloud.customer/countrySubsidy/app/";
    /** A 1x1 grey PNG: the picture behind the seed's contract and subsidy photos. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    @Override
    public void register(Router r) {
        r.get(ORDERS + "ordermanage/app/queryFinancialList", FinanceArea::financialList);
        r.get(ORDERS + "ordermanage/app/clickCar", FinanceArea::clickCar).raw();
        r.get(CONTRACTS + "appContractsList", FinanceArea::contractList);
        r.get(CONTRACTS + "appGetViewPage/{orderNo}", FinanceArea::contractViewPage).raw();
        r.post(CONTRACTS + "saveContracts", FinanceArea::saveContract).raw();
        r.get("finance/contract/{orderNo}", FinanceArea::contractPage).open().raw();
        r.get("finance/img/{name}", req -> Reply.bytes("image/png", PNG)).open().raw();
        r.get(SUBSIDY + "appCountrySubsidyList", FinanceArea::subsidyList);
        r.get(SUBSIDY + "appCountrySubsidyNum", FinanceArea::subsidyNum);
        r.get(SUBSIDY + "appCountrySubsidyInfo/{subsidyId}", FinanceArea::subsidyInfo);
        r.get(SUBSIDY + "appInvoiceCity", FinanceArea::invoiceCities);
        r.post(SUBSIDY + "appUpdateCountrySubsidy", FinanceArea::updateSubsidy);
    }

    // ---------------------------------------------------------------- finance plans

    /** A tab of approval state (plans not bought in full), or the full-payment tab (isWholeBuyCar), with search. */
    private static Reply financialList(Req req) {
        String approval = req.query("approvalStatus");
        String whole = req.query("isWholeBuyCar");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : req.state().filter("financePlans", null, null)) {
            boolean isWhole = WHOLE_BUY.equals(str(p, "isWholeBuyCar"));
            boolean inTab = empty(whole) ? !isWhole && (empty(approval) || approval.equals(str(p, "approvalStatus")))
                    : whole.equals(str(p, "isWholeBuyCar"));
            if (inTab && matches(req.query("nameOrPhone"), p, "customerName", "customerMobile", "orderNo")) {
                rows.add(p);
            }
        }
        return Reply.page(rows, req);
    }

    /** Marks the plan's order as bought in full: it leaves its approval tab for the full-payment one. */
    private static Reply clickCar(Req req) {
        JsonObject p = req.state().find("financePlans", "orderNo", req.query("orderNo"));
        if (p == null) {
            return Reply.fail("订单不存在").status(400);
        }
        if (WHOLE_BUY.equals(str(p, "isWholeBuyCar"))) {
            return Reply.fail("该订单已是全款购车");
        }
        p.addProperty("isWholeBuyCar", WHOLE_BUY);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- contracts

    private static Reply contractList(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.state().filter("contracts", "contractStatus", nullIfEmpty(req.query("contractStatus")))) {
            if (matches(req.query("nameOrPhone"), c, "CUSTOMER_NAME", "CUSTOMER_MOBILE", "ORDER_NO")) {
                JsonObject row = c.deepCopy();
                row.addProperty("CONTRACT_URLS", CrmServer.urls(str(c, "CONTRACT_URLS")));
                rows.add(row);
            }
        }
        return Reply.page(rows, req);
    }

    /** OnlineContractBean: {msg, data: {code, data: {pageUrl}}}; the page is served below. */
    private static Reply contractViewPage(Req req) {
        JsonObject c = req.state().find("contracts", "ORDER_NO", req.var("orderNo"));
        if (c == null) {
            return Reply.fail("合同不存在").status(400);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageUrl", CrmServer.baseUrl() + "finance/contract/" + str(c, "ORDER_NO"));
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.add("data", page);
        return Reply.ok(result);
    }

    /** The contract as a web page (what the online contract screen shows). */
    private static Reply contractPage(Req req) {
        JsonObject c = req.state().find("contracts", "ORDER_NO", req.var("orderNo"));
        if (c == null) {
            return Reply.bytes("text/html; charset=utf-8", "<html><body>合同不存在</body></html>"
                    .getBytes(StandardCharsets.UTF_8)).status(404);
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>购车合同 " + str(c, "ORDER_NO") + "</title></head><body>"
                + "<h3>购车合同</h3><p>订单编号：" + str(c, "ORDER_NO") + "</p><p>客户：" + str(c, "CUSTOMER_NAME")
                + "</p><p>车型：" + str(c, "BRAND_NAME") + " " + str(c, "MODEL_NAME") + " " + str(c, "SERIES_NAME")
                + "</p><p>合同金额：￥" + str(c, "TOTAL_AMOUNT") + "</p></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** ContractParamter{orderNo, dmsFiles, dmsFilesUrl}: keeps the photos, the contract becomes a completed offline one. */
    private static Reply saveContract(Req req) {
        JsonObject body = req.json();
        JsonObject c = req.state().find("contracts", "ORDER_NO", str(body, "orderNo"));
        if (c == null) {
            return Reply.fail("订单不存在").status(400);
        }
        if (empty(str(body, "dmsFiles")) || empty(str(body, "dmsFilesUrl"))) {
            return Reply.fail("请上传合同").status(400);
        }
        c.addProperty("CONTRACT_FILES", str(body, "dmsFiles"));
        c.addProperty("CONTRACT_URLS", str(body, "dmsFilesUrl"));
        c.addProperty("CONTRACT_TYPE", "1");
        c.addProperty("contractStatus", CONTRACT_DONE);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- national subsidy

    private static Reply subsidyList(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : req.state().filter("countrySubsidies", "subsidyStatus", nullIfEmpty(req.query("subsidyStatus")))) {
            rows.add(view(s));
        }
        return Reply.page(rows, req);
    }

    private static Reply subsidyNum(Req req) {
        JsonObject out = new JsonObject();
        out.addProperty("notUploadNum", String.valueOf(req.state().filter("countrySubsidies", "subsidyStatus", SUBSIDY_SAVED).size()));
        out.addProperty("uploadNum", String.valueOf(req.state().filter("countrySubsidies", "subsidyStatus", SUBSIDY_SUBMITTED).size()));
        return Reply.ok(out);
    }

    /** CountrySubsidyInfoBean: {data: the case, checkHistoryList}. */
    private static Reply subsidyInfo(Req req) {
        JsonObject s = req.state().find("countrySubsidies", "subsidyId", req.var("subsidyId"));
        if (s == null) {
            return Reply.fail("国补资料不存在");
        }
        JsonObject out = new JsonObject();
        out.add("data", view(s));
        JsonElement history = s.get("checkHistoryList");
        out.add("checkHistoryList", history == null ? new JsonArray() : history.deepCopy());
        return Reply.ok(out);
    }

    /** InvoiceCityBean: {data: [{regionId, regionName}]}. */
    private static Reply invoiceCities(Req req) {
        JsonObject out = new JsonObject();
        out.add("data", req.state().table("invoiceCities").deepCopy());
        return Reply.ok(out);
    }

    /**
     * UpdateCountrySubsidyParams: saves the form on the case (dates "yyyy-MM-dd" kept as epoch milliseconds, as the
     * detail sends them); subsidyStatus 90181002 submits it (to the uploaded list, with a history entry).
     */
    private static Reply updateSubsidy(Req req) throws ParseException {
        JsonObject body = req.json();
        JsonObject s = req.state().find("countrySubsidies", "subsidyId", str(body, "subsidyId"));
        if (s == null) {
            return Reply.fail("国补资料不存在");
        }
        if (SUBSIDY_SUBMITTED.equals(str(s, "subsidyStatus"))) {
            return Reply.fail("国补资料已提交，不能修改");
        }
        String status = SUBSIDY_SUBMITTED.equals(str(body, "subsidyStatus")) ? SUBSIDY_SUBMITTED : SUBSIDY_SAVED;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonNull() && !"subsidyId".equals(e.getKey())) {
                s.add(e.getKey(), e.getValue());
            }
        }
        for (String date : new String[]{"invoicingTime", "driveLicenseDate"}) {
            String v = str(s, date);
            if (v != null && v.matches("\\d{4}-\\d{2}-\\d{2}")) {
                s.addProperty(date, String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(v).getTime()));
            }
        }
        String[][] names = {{"vehicleKind", "9014"}, {"cusProperty", "9015"}, {"useProperty", "9016"}, {"vehiclePurpose", "9017"}};
        for (String[] n : names) {
            s.addProperty(n[0] + "Name", dictName(req.state(), n[1], str(s, n[0])));
        }
        s.addProperty("subsidyStatus", status);
        s.addProperty("subsidyStatusName", SUBSIDY_SUBMITTED.equals(status) ? "已上传" : "待上传");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        s.addProperty("updatedAt", now);
        if (SUBSIDY_SUBMITTED.equals(status)) {
            s.addProperty("submitDate", now);
            JsonObject entry = new JsonObject();
            entry.addProperty("subsidyStatus", status);
            entry.addProperty("subsidyStatusName", "已提交");
            entry.addProperty("operateDate", now);
            entry.addProperty("auditor", str(req.user(), "userName"));
            JsonArray history = s.has("checkHistoryList") ? s.getAsJsonArray("checkHistoryList") : new JsonArray();
            history.add(entry);
            s.add("checkHistoryList", history);
        }
        return Reply.ok(null);
    }

    /** The case as the app reads it: without its history, with the photos' URLs. */
    private static JsonObject view(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("checkHistoryList");
        v.addProperty("purchaseInvoiceFileUrl", fileUrl(str(s, "purchaseInvoiceFile")));
        v.addProperty("driveLicenseFileUrl", fileUrl(str(s, "driveLicenseFile")));
        return v;
    }

    // ---------------------------------------------------------------- helpers

    /** A seed file ("{server}..." URL) or an uploaded file's id (UploadArea) as a URL of this server; empty stays empty. */
    private static String fileUrl(String file) {
        if (empty(file)) {
            return "";
        }
        return file.startsWith("{server}") ? CrmServer.urls(file) : UploadArea.fileUrl(file);
    }

    private static String dictName(CrmState state, String type, String code) {
        JsonElement list = state.obj("dict").get(type);
        if (code != null && list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (code.equals(str(e.getAsJsonObject(), "code_id"))) {
                    return str(e.getAsJsonObject(), "code_cn_desc");
                }
            }
        }
        return "";
    }

    /** True when the search text is empty or one of the fields contains it. */
    private static boolean matches(String search, JsonObject o, String... fields) {
        if (empty(search)) {
            return true;
        }
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && v.contains(search.trim())) {
                return true;
            }
        }
        return false;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nullIfEmpty(String s) {
        return empty(s) ? null : s;
    }
}
