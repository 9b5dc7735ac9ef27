/*
 * Drives the chat library's message search, common-phrase and collection screens under Robolectric
 * after a chat login, then checks both what they show and what the CrmServer state records. Each
 * test builds the activity with setup().visible() so its views lay out, waits for expected text
 * through JobTestSupport, and then asserts on server tables such as chatPhrases and chatCollects.
 * Robolectric does not launch a screen that a click starts; it only records the intent, so the
 * test reads that intent from the activity's shadow and builds the next screen itself.
 */
package com.galnovex.cyximextendlib;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.galnovex.cyximextendlib.ui.im.activity.MessageSearchActivity;
import com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity;
import com.galnovex.cyximextendlib.ui.plugin.activity.CommonLanguageActivity;
import com.galnovex.cyximextendlib.ui.plugin.activity.CommonLanguageAddActivity;
import com.lanvevel.crmapp.JobTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import crmserver.CrmServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search chats and customers with the local search history; pick and manage common phrases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ChatSearchJobTest {

    /**
     * Each call builds a new activity, so the later calls in the history test see only what an
     * earlier instance left behind, not that instance's in-memory state.
     */
    static MessageSearchActivity openSearch() {
        return Robolectric.buildActivity(MessageSearchActivity.class, new Intent()).setup().visible().get();
    }

    @Test
    public void searchFindsChatsAndKeepsThenClearsHistory() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        MessageSearchActivity a = openSearch();
        View root = a.getWindow().getDecorView();
        EditText et = a.findViewById(R.id.et_search);
        et.setText("试驾");
        // Enter on the search field starts the search, and the keyword is then expected in the
        // history of the next screen instance.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The result count line is awaited first, so the check for the matching chat's customer
        // runs on the finished results.
        JobTestSupport.awaitText(root, "2条相关聊天记录");
        assertTrue(JobTestSupport.shows(root, "王先生"));

        MessageSearchActivity again = openSearch();
        View root2 = again.getWindow().getDecorView();
        // A second, new screen must show the earlier keyword together with the history heading.
        JobTestSupport.awaitText(root2, "试驾");
        assertTrue(JobTestSupport.shows(root2, "搜索历史"));
        JobTestSupport.clickText(root2, "清空");
        JobTestSupport.await(() -> true);
        // A third, new screen must no longer show the history heading once 清空 was tapped on the
        // second.
        assertFalse(JobTestSupport.shows(openSearch().getWindow().getDecorView(), "搜索历史"));
    }

    @Test
    public void addAndDeleteCommonPhrase() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        CommonLanguageActivity list = Robolectric.buildActivity(CommonLanguageActivity.class, new Intent()).setup().visible().get();
        View root = list.getWindow().getDecorView();
        JobTestSupport.awaitText(root, "欢迎来店试驾");

        // The add button only records its start intent under Robolectric, so the add screen is
        // built from that intent.
        list.findViewById(R.id.fab_action_btn).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        CommonLanguageAddActivity add = Robolectric.buildActivity(CommonLanguageAddActivity.class, next).setup().visible().get();
        ((EditText) add.findViewById(R.id.et_common_add)).setText("新车到店，欢迎品鉴");
        add.findViewById(R.id.btn_save).performClick();
        // Saving finishes the add screen, and only then is the server row checked for the owning
        // user code.
        JobTestSupport.await(add::isFinishing);
        assertEquals("zhangwei", CrmServer.state().find("chatPhrases", "content", "新车到店，欢迎品鉴").get("userCode").getAsString());
        JobTestSupport.awaitText(root, "新车到店，欢迎品鉴");
        JobTestSupport.clickText(root, "新车到店，欢迎品鉴");            // the last phrase opens for editing
        // Tapping the phrase starts the edit screen with the phrase text under the
        // CommonLanguageActivity.CONTENT extra.
        assertEquals("新车到店，欢迎品鉴", shadowOf(list).getNextStartedActivity().getStringExtra(CommonLanguageActivity.CONTENT));

        ((SwipeRecyclerView) list.findViewById(R.id.mRecyclerView)).smoothOpenRightMenu(0);
        JobTestSupport.await(() -> true);
        // Opening row 0's swipe menu reveals its 删除 button; the first tap asks for confirmation
        // and the dialog's own 删除 confirms.
        JobTestSupport.clickText(root, "删除");
        JobTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        // Deletion is checked on the server by row 0's id, 301, so the row removed is the first
        // one and not the phrase added above.
        JobTestSupport.await(() -> CrmServer.state().find("chatPhrases", "regularSentenceId", "301") == null);
    }

    // my collection lists the favourite headlines; deleting one takes it off on the server
    @Test
    public void collectionListsMyFavouritesAndDeletesOne() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        CollectActivity list = Robolectric.buildActivity(CollectActivity.class, new Intent()).setup().visible().get();
        View root = list.getWindow().getDecorView();
        JobTestSupport.awaitText(root, "夏季用车保养小贴士");
        // Headlines outside the user's collection must not be listed.
        assertFalse(JobTestSupport.shows(root, "一图看懂新款 SUV 的五大升级"));

        ((SwipeRecyclerView) list.findViewById(R.id.mRecyclerView)).smoothOpenRightMenu(0);
        JobTestSupport.await(() -> true);
        JobTestSupport.clickText(root, "取消收藏");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(JobTestSupport.shows(confirm.getWindow().getDecorView(), "确定取消收藏吗？"));
        // The confirm button is found through the app's string resource rather than a literal, so
        // the test follows its wording.
        JobTestSupport.clickText(confirm.getWindow().getDecorView(), list.getString(R.string.dialog_confirm_cancel));
        // Success means the user has no collect rows left, which holds because the list started
        // with a single favourite.
        JobTestSupport.await(() -> CrmServer.state().filter("chatCollects", "userCode", "zhangwei").isEmpty());
    }
}
