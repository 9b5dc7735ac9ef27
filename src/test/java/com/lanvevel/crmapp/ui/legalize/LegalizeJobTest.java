/*
 * Drives the profile screen and the broker certification form end to end under Robolectric. Each
 * test logs in through JobTestSupport, builds a screen, types into its fields and clicks its
 * buttons, then checks the latest toast and the records the stub CrmServer holds. The helpers at
 * the top wrap activity setup, field access and the broker lookup. awaitForm and pickFirstBank
 * wait for the server's answers before any input, because the form values and the bank list arrive
 * after the screen is built. Several tests open the screen a second time to confirm that a fresh
 * load shows what was saved.
 */
package com.lanvevel.crmapp.ui.legalize;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import crmserver.CrmServer;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.viewWithText;
import static crmserver.CrmState.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My profile and the application to become a certified broker, through MineProfileActivity and
 * LegalizeActivity as the Mine tab starts them, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalizeJobTest {

    /**
     * setup() takes the activity through create, start and resume, so the returned screen has
     * already sent its load requests by the time a test waits on it.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * The cast to TextView also covers EditText, which extends it, so one helper reads both the
     * labels and the inputs.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Setting the text is enough for the screen to react as it would to typing: the tests read the
     * derived birthday right after typing an ID, without any click.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Tests also change the record this returns, before building a screen, to set up a case such
     * as a missing mobile or a given certifiedStatus.
     */
    private static JsonObject broker(String employeeId) {
        return CrmServer.state().find("brokers", "employeeId", employeeId);
    }

    /** The form is filled from the server and the bank list has come (the loading layout is gone). */
    private static void awaitForm(Activity a) {
        // The area label is used because it is filled only from the server's record (for lina it
        // becomes 广东省广州市天河区), so an empty label means the profile has not arrived yet.
        await(() -> !text(a, R.id.legalize_tv_area).isEmpty()
                && a.findViewById(com.app.kent.base.R.id.loadingLayout).getVisibility() != View.VISIBLE);
    }

    /** Opens the bank picker once the bank list has come (before that the row does nothing) and confirms. */
    private static void pickFirstBank(Activity a) {
        // The search covers the whole window rather than only the form layout, so a picker added
        // anywhere in it is found.
        View root = a.getWindow().getDecorView();
        // On each poll the bank row is clicked again only while no confirm button is showing, so a
        // click ignored before the bank list arrived is retried, and the picker is not opened a
        // second time once it is up.
        await(() -> {
            if (viewWithText(root, "确定") == null) {
                a.findViewById(R.id.legalize_ll_bank).performClick();
            }
            return viewWithText(root, "确定") != null;
        });
        // Confirming the picker's initial selection picks the first bank, which the profile test
        // later sees stored as openingBank 1 and shown as 中国工商银行.
        viewWithText(root, "确定").performClick();
    }

    /** Types the application's ID number, branch and account and picks the first bank. */
    private static void fillApplication(Activity a) {
        // This 18-character number carries the birthday digits 19950615, which the form shows as
        // 1995-06-15, and ends in X; the form-check test shows that the same number ending in 1 is
        // refused.
        type(a, R.id.legalize_et_id, "44010619950615002X");
        pickFirstBank(a);
        type(a, R.id.legalize_et_branch, "体育西支行");
        type(a, R.id.legalize_et_account, "6222000000000002");
    }

    /**
     * Loads lina's profile, checks the values filled from her record, then edits the name, gender,
     * bank and account. A 4-character ID is refused with a length toast and the screen stays open.
     * The valid ID then shows the derived birthday, and the save finishes the screen. The test
     * checks that the new name reaches the users record as well as the broker record, and that a
     * new screen reads the saved values back.
     */
    @Test
    public void profileEditIsSavedAndShownOnTheNextLoad() {
        loginAs("lina", "ZCJJR");
        MineProfileActivity a = start(MineProfileActivity.class);
        awaitForm(a);
        assertEquals("李娜", text(a, R.id.legalize_et_name));
        assertEquals("广东省广州市天河区", text(a, R.id.legalize_tv_area));
        assertEquals("13800000002", text(a, R.id.legalize_et_phone));

        type(a, R.id.legalize_et_name, "李娜娜");
        a.findViewById(R.id.sex1Radio).performClick();
        pickFirstBank(a);
        type(a, R.id.legalize_et_account, "6222000000000002");
        // an invalid ID number: its error shows and nothing is sent; the screen stays with the edits
        type(a, R.id.legalize_et_id, "1234");
        a.findViewById(R.id.legalize_tv_legalize).performClick();
        // Runs the tasks the click posted to the main thread, so the toast exists before it is
        // read, since this check does not go through await.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("身份证号码长度应该为15位或18位", ShadowToast.getTextOfLatestToast());
        // A hidden loading layout together with an unfinished activity shows that no save request
        // started after the refused ID.
        assertTrue(a.findViewById(com.app.kent.base.R.id.loadingLayout).getVisibility() != View.VISIBLE && !a.isFinishing());
        // corrected: the birthday it holds is shown and saved with it
        type(a, R.id.legalize_et_id, "44010619950615002X");
        assertEquals("1995-06-15", text(a, R.id.legalize_tv_born));
        a.findViewById(R.id.legalize_tv_legalize).performClick();
        // The screen finishing marks the end of the save, so the toast and the server records are
        // read only after it.
        await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        JsonObject b = broker("20002");
        assertEquals("1995-06-15", str(b, "birthday"));
        assertEquals("李娜娜", str(b, "employeeName"));
        // 10011001 is the gender value the server stores after sex1Radio is clicked.
        assertEquals("10011001", str(b, "gender"));
        assertEquals("1", str(b, "openingBank"));
        assertEquals("李娜娜", str(CrmServer.state().find("users", "userCode", "lina"), "employeeName"));
        MineProfileActivity again = start(MineProfileActivity.class);
        awaitForm(again);
        assertEquals("李娜娜", text(again, R.id.legalize_et_name));
        assertEquals("中国工商银行", text(again, R.id.legalize_tv_bank));
    }

    // a record without a mobile: the phone typed into the form is saved with the profile
    @Test
    public void aPhoneTypedWhereTheRecordHasNoneIsSaved() {
        loginAs("lina", "ZCJJR");
        // With mobile removed before the screen loads, the phone field has to be filled by hand.
        // No ID or bank is typed here, yet the screen still finishes, so the values loaded from
        // the record are enough for the save.
        broker("20002").remove("mobile");
        MineProfileActivity a = start(MineProfileActivity.class);
        awaitForm(a);
        type(a, R.id.legalize_et_phone, "13800000012");
        a.findViewById(R.id.legalize_tv_legalize).performClick();
        await(a::isFinishing);
        assertEquals("13800000012", str(broker("20002"), "mobile"));
    }

    /**
     * Drives the crop step by hand. cropRawPhoto starts the crop activity for a result with an
     * EXTRA_OUTPUT Uri. The test writes a JPEG to that Uri's file path itself and delivers
     * RESULT_OK. The save that follows leaves lina's users record with an avatar URL on the stub
     * server, the same URL CrmApp.sUserBean holds, and that URL serves bytes.
     */
    @Test
    public void croppedAvatarIsUploadedBeforeTheProfileIsSaved() throws Exception {
        loginAs("lina", "ZCJJR");
        MineProfileActivity a = start(MineProfileActivity.class);
        awaitForm(a);
        // the crop screen writes the square picture to the path the app gave it, then answers OK
        a.cropRawPhoto(Uri.parse("content://media/external/images/media/1"));
        // The recorded intent is kept so that receiveResult can match the answer to the request
        // code the app used.
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream f = new FileOutputStream(out)) {
            // A 48 by 48 ARGB bitmap compressed to JPEG at quality 90 gives the app a real image
            // file to read back.
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, f);
        }
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        a.findViewById(R.id.legalize_tv_legalize).performClick();
        await(a::isFinishing);

        String url = str(CrmServer.state().find("users", "userCode", "lina"), "userAvatarUrl");
        assertTrue(url.startsWith(CrmServer.baseUrl()));
        assertEquals(url, CrmApp.sUserBean.getUserAvatarUrl());
        // Reading a single byte is enough to show the server serves the uploaded file, because
        // read returns -1 only at the end of an empty stream.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.read() >= 0);
        }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills a complete application and picks a recommender through the search dialog: querying
     * 13800000003 shows 王强, and OK closes the dialog and puts the name on the form. Submitting
     * moves certifiedStatus to 19071001 and stores the referrer id 20003 with the ID and the
     * branch. A reopened screen shows 认证申请中, keeps the recommender and leaves the submit view
     * unclickable.
     */
    @Test
    public void brokerAppliesWithARecommenderAndTheApplicationIsUnderReview() {
        loginAs("lina", "ZCJJR");
        LegalizeActivity a = start(LegalizeActivity.class);
        awaitForm(a);
        assertEquals("提交", text(a, R.id.legalize_tv_legalize));
        fillApplication(a);
        assertEquals("1995-06-15", text(a, R.id.legalize_tv_born));

        a.findViewById(R.id.legalize_ll_referer).performClick();
        // The dialog is read immediately after the click, so the row's click handler must show it
        // without waiting on the server.
        Dialog turn = ShadowDialog.getLatestDialog();
        ((EditText) turn.findViewById(R.id.phoneEdit)).setText("13800000003");
        turn.findViewById(R.id.queryText).performClick();
        awaitText(turn.getWindow().getDecorView(), "王强");
        turn.findViewById(R.id.okText).performClick();
        assertFalse(turn.isShowing());
        assertEquals("王强", text(a, R.id.legalize_tv_referer));

        a.findViewById(R.id.legalize_tv_legalize).performClick();
        await(a::isFinishing);
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject b = broker("20002");
        assertEquals("19071001", str(b, "certifiedStatus"));
        // 20003 is the referrer id the server stores for the broker found by 13800000003.
        assertEquals("20003", str(b, "cerrifiedReferrer"));
        assertEquals("44010619950615002X", str(b, "certificateId"));
        assertEquals("体育西支行", str(b, "subBranch"));

        LegalizeActivity again = start(LegalizeActivity.class);
        // The status text is awaited because the reopened screen fills it only after its load
        // returns.
        awaitText(again.getWindow().getDecorView(), "认证申请中");
        assertEquals("王强", text(again, R.id.legalize_tv_referer));
        assertFalse(again.findViewById(R.id.legalize_tv_legalize).isClickable());
    }

    /**
     * Without a recommender, submit first asks for confirmation. While the question is up, the
     * loading layout stays hidden and certifiedStatus is still 19071003. Only after OK does the
     * request run, the screen finish and the status move to 19071001.
     */
    @Test
    public void applicationWithoutARecommenderIsSentOnlyWhenConfirmed() {
        loginAs("lina", "ZCJJR");
        LegalizeActivity a = start(LegalizeActivity.class);
        awaitForm(a);
        fillApplication(a);
        a.findViewById(R.id.legalize_tv_legalize).performClick();
        // nothing is sent before the answer
        assertTrue(a.findViewById(com.app.kent.base.R.id.loadingLayout).getVisibility() != View.VISIBLE);
        Dialog ask = ShadowDialog.getLatestDialog();
        awaitText(ask.getWindow().getDecorView(), "是否确定不填写推荐人？");
        assertEquals("19071003", str(broker("20002"), "certifiedStatus"));
        ask.findViewById(R.id.okText).performClick();
        await(a::isFinishing);
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("19071001", str(broker("20002"), "certifiedStatus"));
    }

    /**
     * Walks through the submit checks in order: an empty name, then an ID whose last character
     * fails the check (the toast mentions 校验位), then no bank chosen. Each stops at a toast and
     * none changes certifiedStatus. The recommender dialog then refuses an empty mobile, finds 王强
     * for a known one, replaces that result with 用户不存在 for an unknown one, and refuses OK while
     * leaving the dialog open.
     */
    @Test
    public void applicationFormChecksAndRecommenderSearch() {
        loginAs("lina", "ZCJJR");
        LegalizeActivity a = start(LegalizeActivity.class);
        awaitForm(a);
        type(a, R.id.legalize_et_name, "");
        // The toast asks for the name even though no bank is chosen yet, so the name is checked
        // before the bank.
        a.findViewById(R.id.legalize_tv_legalize).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.legalize_et_name, "李娜");
        // This differs from the valid number only in its last character, 1 instead of X, so only
        // the check character is wrong.
        type(a, R.id.legalize_et_id, "440106199506150021");
        a.findViewById(R.id.legalize_tv_legalize).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("校验位"));
        type(a, R.id.legalize_et_id, "44010619950615002X");
        a.findViewById(R.id.legalize_tv_legalize).performClick();
        assertEquals("请选择开户行", ShadowToast.getTextOfLatestToast());
        // The three refused submits leave the server's status as it was.
        assertEquals("19071003", str(broker("20002"), "certifiedStatus"));

        // an unknown mobile finds nobody, not even the broker found before, and OK needs a broker found first
        a.findViewById(R.id.legalize_ll_referer).performClick();
        Dialog turn = ShadowDialog.getLatestDialog();
        turn.findViewById(R.id.queryText).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) turn.findViewById(R.id.phoneEdit)).setText("13800000003");
        turn.findViewById(R.id.queryText).performClick();
        awaitText(turn.getWindow().getDecorView(), "王强");
        ((EditText) turn.findViewById(R.id.phoneEdit)).setText("13900009999");
        turn.findViewById(R.id.queryText).performClick();
        awaitText(turn.getWindow().getDecorView(), "用户不存在");
        turn.findViewById(R.id.okText).performClick();
        assertEquals("请先查询自由出行顾问", ShadowToast.getTextOfLatestToast());
        assertTrue(turn.isShowing());
    }

    @Test
    public void certifiedBrokerCannotApplyAndAnUnknownEmployeeIsRefused() {
        loginAs("lina", "RZJJR");
        // The status is set before the screen is built, so its first load already sees it.
        broker("20002").addProperty("certifiedStatus", "19071002");
        LegalizeActivity a = start(LegalizeActivity.class);
        awaitText(a.getWindow().getDecorView(), "已认证");
        assertFalse(a.findViewById(R.id.legalize_tv_legalize).isClickable());

        loginAs("zhaomin", null);
        // The screen itself is not kept, because the refusal shows only as a toast, which await
        // polls for.
        start(MineProfileActivity.class);
        await(() -> "经纪人信息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
