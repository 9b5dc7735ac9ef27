/*
 * Runs the announcement, commission-detail and statistics screens under Robolectric against the
 * server stubs, after setUp has logged in before each test. Screens are built directly with
 * Robolectric.buildActivity, and a screen they start is followed by taking the next started intent
 * from its shadow. The attachment test also grants storage permission and mounts external storage,
 * then reads back the downloaded file at the path named by the view intent.
 */
package com.lanvevel.crmapp.ui.performance;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.webview.CustomWebviewAT;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static com.lanvevel.crmapp.JobTestSupport.texts;
import static com.lanvevel.crmapp.JobTestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Announcements with their attachment, commission details, the performance report. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceJobTest {

    @Before
    public void setUp() {
        // Every test here runs as the same logged-in user.
        loginAs("zhangwei", "GHS");
    }

    // the list shows the released announcements, a row opens its detail
    @Test
    public void announcementListOpensTheDetailWithItsAttachment() throws Exception {
        Activity list = Robolectric.buildActivity(BulletinListActivity.class).setup().visible().get();
        View root = list.getWindow().getDecorView();
        awaitText(root, "五月购车补贴政策");
        assertTrue(shows(root, "周例会改到周三"));
        // A draft must not be listed; only released announcements are.
        assertFalse(shows(root, "草稿：六月活动"));

        clickText(root, "五月购车补贴政策");
        // The intent is taken without waiting, so the row click must start the detail at once.
        Intent next = shadowOf(list).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(BulletinDetailActivity.class, next).setup().visible().get();
        View page = detail.getWindow().getDecorView();
        awaitText(page, "subsidy-rules.txt");
        // The detail shows the announcement's level and body text next to the attachment name.
        assertTrue(shows(page, "高"));
        assertTrue(shows(page, "3000元"));

        // the attachment: confirm, download from the server, open it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permission and a mounted state are set before the click so that the download can
        // be stored.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        detail.findViewById(R.id.ll_file).performClick();
        // The file row first asks for confirmation, and only OK starts the download.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定打开？"));
        confirm.findViewById(R.id.okText).performClick();
        // Only an ACTION_VIEW intent ends the wait, and peek leaves it queued for the read further
        // down.
        await(() -> {
            Intent open = shadowOf(detail).peekNextStartedActivity();
            return open != null && Intent.ACTION_VIEW.equals(open.getAction());
        });
        // The file row can be clicked again once the download has finished.
        assertTrue(detail.findViewById(R.id.ll_file).isClickable());
        // The file is the path of the view intent's data Uri, and its UTF-8 contents must equal
        // the server's attachment text exactly.
        File file = new File(shadowOf(detail).getNextStartedActivity().getData().getPath());
        assertEquals("补贴细则：到店购车、上牌后凭发票申领。", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    // an unknown announcement shows the server's message and no detail
    @Test
    public void aWithdrawnAnnouncementIsNotShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulletinDetailActivity.class).putExtra("bulletinId", "90003");
        // Built without visible, because nothing on this page is clicked.
        Activity detail = Robolectric.buildActivity(BulletinDetailActivity.class, intent).setup().get();
        // Waits for any toast to appear, then checks that it is the server's message.
        await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("公告不存在或已撤回", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No draft content reaches the page when the server refuses the id.
        assertFalse(shows(detail.getWindow().getDecorView(), "草稿"));
    }

    // commission details by type
    @Test
    public void commissionDetailsShowTheRowsOfTheAskedType() {
        Intent expected = new Intent(RuntimeEnvironment.getApplication(), ProfitActivity.class).putExtra("type", "1001");
        // Each type extra lists only rows of its own type, with that type's page title, signed
        // amounts and masked phones.
        View page = Robolectric.buildActivity(ProfitActivity.class, expected).setup().visible().get().getWindow().getDecorView();
        awaitText(page, "陈先生");
        assertTrue(shows(page, "预期收益明细"));
        assertTrue(shows(page, "+800"));
        assertTrue(shows(page, "139****5678"));
        assertFalse(shows(page, "刘女士"));

        Intent achieved = new Intent(RuntimeEnvironment.getApplication(), ProfitActivity.class).putExtra("type", "1002");
        Activity second = Robolectric.buildActivity(ProfitActivity.class, achieved).setup().visible().get();
        View page2 = second.getWindow().getDecorView();
        awaitText(page2, "刘女士");
        assertTrue(shows(page2, "达成收益明细"));
        RecyclerView rows = second.findViewById(R.id.recyclerView);
        // The adapter count covers all rows, including rows that are not laid out.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    // the performance report page
    @Test
    public void statisticsOpensThePerformanceReportPage() {
        // Not made visible, because only the click and the intent it starts are needed.
        Activity statistics = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        statistics.findViewById(R.id.ll_performance).performClick();
        Intent next = shadowOf(statistics).getNextStartedActivity();
        assertEquals(CustomWebviewAT.class.getName(), next.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(CustomWebviewAT.class, next).setup().get();
        // The web view must have loaded exactly AppApi.performance_url.
        assertEquals(AppApi.performance_url, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
