/*
 * Robolectric tests that drive the finance-plan list and the contract screens the way a user
 * would, then check both the rows on screen and the records kept in CrmServer state. Each test
 * builds an activity, selects a ViewPager page through tab(), waits for the asynchronous load with
 * awaitText or await, finds the row with row() and clicks its buttons. The intent each click
 * starts is taken from the activity's shadow and used to build the next screen, so every screen
 * gets exactly the extras its caller sends. addPhoto walks the gallery-pick path of the upload
 * screen, and setUp logs in before every test.
 */
package com.lanvevel.crmapp.ui.financial;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.contract.ContractsBean;
import com.lanvevel.crmapp.ShadowNullTextToast;
import com.lanvevel.crmapp.ui.contract.ContractsListActivity;
import com.lanvevel.crmapp.ui.contract.ContractsUploadActivity;
import com.lanvevel.crmapp.ui.contract.OfflineContractsReviewActivity;
import com.lanvevel.crmapp.ui.contract.OnlineContractsReviewActivity;
import com.lanvevel.crmapp.ui.track.adapter.SectionsPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import crmserver.CrmServer;
import crmserver.CrmState;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finance plans by approval state and the full-payment mark; contracts to follow up and completed, the
 * online contract page, an offline contract's photos and the upload of a new one. Screens start with the intent their
 * callers send, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNullTextToast.class, qualifiers = "w400dp-h1600dp")
public class FinanceJobTest {

    @Before
    public void setUp() {
        // Every test runs as this logged-in user, so the lists below hold the plans and contracts
        // the server returns for that user and role.
        loginAs("zhangwei", "GHS");
    }

    @Test
    public void financePlansListByApprovalStateAndSearch() {
        // An empty intent is enough because the list screen reads no extras; visible() attaches
        // the window so the RecyclerView lays out the rows that shows() searches.
        Activity act = Robolectric.buildActivity(FinancialListActivity.class, new Intent()).setup().visible().get();
        View notSubmitted = tab(act, 0);
        // Rows arrive asynchronously from the server, so the test waits for one known order first;
        // the assertions after it only mean something once the page has loaded.
        awaitText(notSubmitted, "SO2024050002");
        assertTrue(shows(notSubmitted, "SO2024050001"));
        assertFalse(shows(notSubmitted, "SO2024050003"));
        // The plan missing from the first page appears on the page at index 1, which shows that
        // plans are split across pages by their state.
        awaitText(tab(act, 1), "SO2024050003");
        // The amount is shown with the currency sign and two decimals.
        assertTrue(shows(notSubmitted, "￥319900.00"));

        ((EditText) notSubmitted.findViewById(R.id.head_et_search)).setText("李强");
        // The filtered list comes back asynchronously, so the check waits until the non-matching
        // order is gone and the matching one is still shown.
        notSubmitted.findViewById(R.id.head_search).performClick();
        await(() -> !shows(notSubmitted, "SO2024050001") && shows(notSubmitted, "SO2024050002"));
    }

    @Test
    public void markingFullPaymentMovesThePlanToItsTab() {
        Activity act = Robolectric.buildActivity(FinancialListActivity.class, new Intent()).setup().visible().get();
        View notSubmitted = tab(act, 0);
        awaitText(notSubmitted, "SO2024050001");
        // The status button in the row marks the plan as paid in full; the toast and the row
        // leaving the page show that the request finished.
        row(notSubmitted, "SO2024050001").findViewById(R.id.tv_status_car).performClick();
        await(() -> "全款购车成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> !shows(notSubmitted, "SO2024050001"));
        // The server record now holds the expected isWholeBuyCar value. It is read only after the
        // row has left, so the update has already been stored.
        assertEquals("90201001", CrmState.str(CrmServer.state().find("financePlans", "orderNo", "SO2024050001"), "isWholeBuyCar"));
        // The marked plan then shows up on the page at index 3.
        awaitText(tab(act, 3), "SO2024050001");
    }

    @Test
    public void completedOnlineContractShowsTheServersPage() throws Exception {
        Activity list = Robolectric.buildActivity(ContractsListActivity.class, new Intent()).setup().visible().get();
        awaitText(tab(list, 0), "SO2024050012");
        View done = tab(list, 1);
        awaitText(done, "SO2024050014");
        assertFalse(shows(done, "SO2024050011"));
        row(done, "SO2024050014").findViewById(R.id.tv_contract_review).performClick();
        // Robolectric records the started intent instead of opening the screen; popping it here
        // and passing it to buildActivity gives the review screen the same extras the list sent.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(OnlineContractsReviewActivity.class.getName(), open.getComponent().getClassName());

        // No visible() call is needed, because only the WebView's loaded URL is checked.
        Activity review = Robolectric.buildActivity(OnlineContractsReviewActivity.class, open).setup().get();
        WebView web = review.findViewById(R.id.webview);
        // The page URL is set after an asynchronous step, so the test waits until the WebView
        // shadow records a load.
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(CrmServer.baseUrl() + "finance/contract/SO2024050014", url);
        // The "\\A" delimiter makes Scanner return the whole response as one token, so the page is
        // fetched over HTTP and searched for the customer name.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(page.next().contains("冯涛"));
        }
    }

    @Test
    public void offlineContractShowsItsPhotosAndOpensTheBrowser() {
        Activity list = Robolectric.buildActivity(ContractsListActivity.class, new Intent()).setup().visible().get();
        View done = tab(list, 1);
        awaitText(done, "SO2024050013");
        row(done, "SO2024050013").findViewById(R.id.tv_contract_review).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();

        Activity review = Robolectric.buildActivity(OfflineContractsReviewActivity.class, open).setup().visible().get();
        assertTrue(shows(review.getWindow().getDecorView(), "郑爽"));
        RecyclerView photos = review.findViewById(R.id.recyclerView);
        // Both photo items must be bound before the second one can be clicked.
        await(() -> photos.getChildCount() == 2);
        photos.getChildAt(1).performClick();
        Intent browse = shadowOf(review).getNextStartedActivity();
        // Only the class name suffix is compared, so the exact package of the image browser does
        // not matter.
        assertTrue(browse.getComponent().getClassName().endsWith("ImagePagerActivity"));
    }

    @Test
    public void uploadedPhotosSaveTheContractAsCompleted() throws Exception {
        Activity list = Robolectric.buildActivity(ContractsListActivity.class, new Intent()).setup().visible().get();
        View pending = tab(list, 0);
        awaitText(pending, "SO2024050011");
        row(pending, "SO2024050011").findViewById(R.id.tv_upload_contract).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        ContractsUploadActivity upload = Robolectric.buildActivity(ContractsUploadActivity.class, open).setup().visible().get();

        addPhoto(upload, 1);
        addPhoto(upload, 2);
        upload.findViewById(R.id.tv_save).performClick();
        // The screen finishing is the sign that the save request answered; the toast is checked
        // only after that.
        await(upload::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = CrmServer.state().find("contracts", "ORDER_NO", "SO2024050011");
        assertEquals("10041001", CrmState.str(saved, "contractStatus"));
        // split treats ",;" as a regex, which here is the literal two-character separator. Three
        // entries are expected, and the last one is fetched to prove the uploaded file is served.
        String[] urls = CrmState.str(saved, "CONTRACT_URLS").split(",;");
        assertEquals(3, urls.length);
        HttpURLConnection photo = (HttpURLConnection) new URL(urls[2]).openConnection();
        assertEquals(200, photo.getResponseCode());
        // the list heard the save (SampleEvent 1010) and reloaded: the contract left the pending tab
        await(() -> !shows(pending, "SO2024050011"));
    }

    // the checks of the contract upload: no save without a photo, at most eight photos
    @Test
    public void uploadRefusesAnEmptySaveAndANinthPhoto() throws Exception {
        // The intent is built by hand with the contract as the "bean" extra, so the upload screen
        // opens for a contract without going through the list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContractsUploadActivity.class)
                .putExtra("bean", contract("SO2024050012"));
        ContractsUploadActivity upload = Robolectric.buildActivity(ContractsUploadActivity.class, open).setup().visible().get();
        upload.findViewById(R.id.tv_save).performClick();
        // Saving with no photo is refused with a toast before any request is sent.
        assertEquals("请上传合同", ShadowToast.getTextOfLatestToast());
        // Eight photos reach the limit; the ninth attempt below must be refused.
        for (int i = 1; i <= 8; i++) {
            addPhoto(upload, i);
        }
        // Dialogs left by addPhoto are cleared, so the null check below proves that no new chooser
        // opened for the ninth photo.
        ShadowDialog.reset();
        upload.findViewById(R.id.tv_camera).performClick();
        assertEquals("该合同照片不能超过八张", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // The server status of this contract is unchanged, so nothing was saved by the refused
        // actions.
        assertEquals("10041002", CrmState.str(CrmServer.state().find("contracts", "ORDER_NO", "SO2024050012"), "contractStatus"));
    }

    /** The fragment view of a tab of the screen's ViewPager (selected first, so it is laid out). */
    public static View tab(Activity act, int index) {
        ViewPager pager = act.findViewById(R.id.viewPager);
        // Selecting the page first makes the pager create that page's fragment.
        pager.setCurrentItem(index);
        // Idling the main looper runs the pending fragment work, so getView() below returns the
        // created view rather than null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((SectionsPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The list row that shows the text. */
    public static View row(View root, String text) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // Only rows currently attached to the RecyclerView are searched. A row that is scrolled
        // off is not found, which is why the test config uses a tall screen.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        // The test fails with the missing text instead of getting a null view.
        throw new AssertionError("no row shows " + text);
    }

    /** Picks a photo from the gallery as the user does; waits until the upload shows in the strip. */
    private static void addPhoto(ContractsUploadActivity upload, int n) throws Exception {
        // The permissions are granted up front so the screen goes straight to the chooser instead
        // of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView strip = upload.findViewById(R.id.recyclerView);
        // The count is taken before the pick so the wait at the end can tell when this one photo
        // has been added.
        int before = strip.getAdapter().getItemCount();
        upload.findViewById(R.id.tv_camera).performClick();
        // The camera button opens a chooser dialog, and the gallery choice starts a pick for a
        // result.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file name includes n, so each call writes its own file in the app cache.
        File photo = new File(upload.getCacheDir(), "contract" + n + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A RESULT_OK with a file Uri is delivered as the gallery would return it; the screen then
        // uploads the photo asynchronously.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> strip.getAdapter().getItemCount() == before + 1);
    }

    /**
     * Converts the server's contract record into the ContractsBean that callers put in the "bean"
     * extra.
     */
    private static ContractsBean contract(String orderNo) {
        JsonObject c = CrmServer.state().find("contracts", "ORDER_NO", orderNo);
        return new Gson().fromJson(c, ContractsBean.class);
    }
}
