/*
 * Drives the national-subsidy screens under Robolectric and checks both what they show and the
 * case records kept in CrmServer.state(). setUp logs in, asks IntentHelper to start the list from
 * a bare activity, and builds CountrySubsidyListActivity from the intent that activity sent, so
 * every test begins on the list with its two tabs loading. openCase taps a row on a tab and builds
 * the detail screen from the intent the list started. addPhoto plays the user through the source
 * dialog, the gallery pick and the crop. After a save or submit, each test reads the stored case
 * back and checks that the list, still open underneath, has reloaded.
 */
package com.lanvevel.crmapp.ui.country;

import android.Manifest;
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
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ShadowNullTextToast;
import com.lanvevel.crmapp.utils.IntentHelper;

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

import crmserver.CrmServer;
import crmserver.CrmState;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static com.lanvevel.crmapp.JobTestSupport.viewWithText;
import static com.lanvevel.crmapp.ui.financial.FinanceJobTest.row;
import static com.lanvevel.crmapp.ui.financial.FinanceJobTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * National-subsidy cases to upload / uploaded with their counts; a case entered, saved, submitted
 * (invoice city, the two photos) or viewed. Screens start as the home screen and the list start them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNullTextToast.class, qualifiers = "w400dp-h1600dp")
public class CountrySubsidyJobTest {

    /**
     * The list built in setUp stays alive for the whole test: cases are opened from it, and later
     * steps check that it reloaded after a detail screen finished.
     */
    private Activity list;

    @Before
    public void setUp() {
        // Login comes before any screen is built, so the list's first load already runs as the
        // logged-in user.
        loginAs("zhangwei", "GHS");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is not built directly; IntentHelper starts it from a plain activity and the
        // test replays that intent, so the list gets exactly the extras the helper puts in for the
        // argument 0.
        IntentHelper.startSountrySubsidyListActivity(home, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        list = Robolectric.buildActivity(CountrySubsidyListActivity.class, open).setup().visible().get();
    }

    @Test
    public void casesListByStateWithTheirCounts() {
        View root = list.getWindow().getDecorView();
        // Tab titles carry counts, here 2 cases to upload and 1 uploaded; awaitText waits for the
        // first load, after which the second title can be checked at once.
        awaitText(root, "待上传（2）");
        assertTrue(shows(root, "已上传（1）"));
        // tab(list, 0) is the to-upload page: both pending orders must be listed there, but not
        // SO2024050023, which belongs to the uploaded page.
        View toUpload = tab(list, 0);
        awaitText(toUpload, "SO2024050022");
        assertTrue(shows(toUpload, "SO2024050021"));
        assertFalse(shows(toUpload, "SO2024050023"));
        awaitText(tab(list, 1), "岚图 追光 四驱旗舰版 曜石黑");
    }

    // choose the invoice city, upload both photos, submit; the case moves to the uploaded tab
    @Test
    public void submittedCaseMovesToTheUploadedList() throws Exception {
        Activity detail = openCase(0, "SO2024050022");
        View root = detail.getWindow().getDecorView();
        assertTrue(shows(root, "国补资料录入"));

        // Tapping the city field starts InvoiceCityActivity; the test builds it from that intent,
        // and picking a row must finish it and write the city name back into the detail field.
        detail.findViewById(R.id.tv_invoiceCityName).performClick();
        Activity cities = Robolectric.buildActivity(InvoiceCityActivity.class, shadowOf(detail).getNextStartedActivity())
                .setup().visible().get();
        awaitText(cities.getWindow().getDecorView(), "深圳市");
        viewWithText(cities.getWindow().getDecorView(), "深圳市").performClick();
        assertTrue(cities.isFinishing());
        assertEquals("深圳市", ((TextView) detail.findViewById(R.id.tv_invoiceCityName)).getText().toString());

        // Submit is tried before any photo is added: with the city set, the check that fails first
        // is the missing purchase-invoice photo, reported as a toast.
        detail.findViewById(R.id.tv_report).performClick();
        assertEquals("请上传购车发票图片", ShadowToast.getTextOfLatestToast());
        addPhoto(detail, R.id.iv_purchaseInvoice);
        addPhoto(detail, R.id.iv_driveLicense);
        // Once a photo is set, tapping it starts ImgDetailActivity to preview it instead of
        // opening the source dialog again.
        detail.findViewById(R.id.iv_purchaseInvoice).performClick();
        assertEquals(ImgDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // With both photos present every check passes; the detail finishes only after the save, so
        // awaiting isFinishing orders the reads of stored state below.
        detail.findViewById(R.id.tv_report).performClick();
        await(detail::isFinishing);
        // CS0002 is the record behind order SO2024050022: its status value, the city value stored
        // for the picked city and a non-empty licence file show that the submit wrote the whole
        // form.
        JsonObject saved = CrmServer.state().find("countrySubsidies", "subsidyId", "CS0002");
        assertEquals("90181002", CrmState.str(saved, "subsidyStatus"));
        assertEquals("440300", CrmState.str(saved, "invoiceCity"));
        assertTrue(CrmState.str(saved, "driveLicenseFile").length() > 0);
        // The list must reload on its own after the detail closes: the uploaded count goes from 1
        // to 2 and the order shows on page 1.
        awaitText(list.getWindow().getDecorView(), "已上传（2）");
        awaitText(tab(list, 1), "SO2024050022");
    }

    // submit checks the required fields; save keeps a draft in the list to upload
    @Test
    public void submitNeedsTheRequiredFieldsAndSaveKeepsADraft() {
        Activity detail = openCase(0, "SO2024050021");
        // Submit validates in field order and stops at the first empty one: first the notice model
        // is asked for, and once that is typed, the certificate number.
        detail.findViewById(R.id.tv_report).performClick();
        assertEquals("请输入公告型号", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_noticeModel)).setText("LTK6520BEV");
        detail.findViewById(R.id.tv_report).performClick();
        assertEquals("请输入车辆合格证编号", ShadowToast.getTextOfLatestToast());

        // Save skips the required-field checks and keeps the partial form: CS0001 stores the typed
        // model with the draft status value, and the to-upload count stays at 2.
        detail.findViewById(R.id.tv_save).performClick();
        await(detail::isFinishing);
        JsonObject saved = CrmServer.state().find("countrySubsidies", "subsidyId", "CS0001");
        assertEquals("LTK6520BEV", CrmState.str(saved, "noticeModel"));
        assertEquals("90181001", CrmState.str(saved, "subsidyStatus"));
        assertTrue(shows(list.getWindow().getDecorView(), "待上传（2）"));
    }

    // an uploaded case opens read-only with its audit record and photos
    @Test
    public void uploadedCaseOpensReadOnly() {
        Activity detail = openCase(1, "SO2024050023");
        View root = detail.getWindow().getDecorView();
        assertTrue(shows(root, "国补资料明细"));
        // For an uploaded case the bottom bar holding save and submit is gone and the fields are
        // disabled, but they are still filled from the stored record.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertFalse(detail.findViewById(R.id.et_noticeModel).isEnabled());
        assertEquals("LTK7000BEV", ((EditText) detail.findViewById(R.id.et_noticeModel)).getText().toString());
        // The audit record arrives after the form fields, so its reviewer is awaited before its
        // date is checked.
        awaitText(root, "李娜");
        assertTrue(shows(root, "2024-05-20"));
        // In read-only mode a photo tap starts the pager viewer, not the preview screen used while
        // editing.
        detail.findViewById(R.id.iv_purchaseInvoice).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getComponent().getClassName().endsWith("ImagePagerActivity"));
    }

    /** Opens the case of the tab's row as the list does, and waits for its detail. */
    private Activity openCase(int tabIndex, String orderNo) {
        View tab = tab(list, tabIndex);
        // A row exists only after the tab's load finishes, so the order number is awaited before
        // row() searches for it.
        awaitText(tab, orderNo);
        // The tap goes to contentLayout inside the row, the view that starts the detail.
        row(tab, orderNo).findViewById(R.id.contentLayout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(CountrySubsidyDetailActivity.class, open).setup().visible().get();
        // The detail fills its fields after its own load; waiting until the order number matches
        // ensures the form holds the tapped case before the caller acts on it.
        await(() -> orderNo.contentEquals(((TextView) detail.findViewById(R.id.tv_orderNo)).getText()));
        return detail;
    }

    /** Picks a photo from the gallery and crops it as the user does; waits until its upload is kept. */
    private static void addPhoto(Activity detail, int imageId) throws Exception {
        // Camera and storage permissions are granted before the image is tapped, so the picker
        // flow starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The chosen slot's delete icon becomes visible only once the photo is kept, so it is
        // fetched here and awaited at the end as the sign the upload finished.
        View delete = detail.findViewById(imageId == R.id.iv_purchaseInvoice ? R.id.iv_purchaseInvoice_delete : R.id.iv_driveLicense_delete);
        detail.findViewById(imageId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_gallery).performClick();
        // The gallery pick is answered with a content URI; the screen reacts by starting the crop,
        // which must be the next intent started for a result.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result is read from the file EXTRA_OUTPUT points to, so the test acts as the
        // crop app: it makes the directory and writes a 300 by 200 JPEG there before returning
        // RESULT_OK.
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, new Intent());
        await(() -> delete.getVisibility() == View.VISIBLE);
        // Idling the main looper runs work posted after the icon appears, before the caller taps
        // the next control.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
