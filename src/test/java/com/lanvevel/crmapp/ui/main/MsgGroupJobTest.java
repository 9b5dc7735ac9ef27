/*
 * Tests the messages tab by hosting MsgGroupFragment in a bare BaseActivity after logging in, then
 * clicking tabs and popup rows by their text. The popup tests open it from rightImg, find it as
 * the application's latest popup, click an entry and read the activity that was started. The
 * friend list and group start screens are also launched directly, and the group test returns to
 * the tab to find the new group in the conversation list.
 */
package com.lanvevel.crmapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.app.kent.base.base.BaseActivity;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.tencent.chat.ContactActivity;
import com.lanvevel.crmapp.ui.tencent.chat.StartGroupChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.clickText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages tab (MsgGroupFragment as MainActivity shows it): its tabs, the TUIKit conversation list, the
 * popup's friend list and group start over the TUIKit stand-in, and the reminders tab from the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgGroupJobTest {

    /** Stands for MainActivity, a BaseActivity that the tab's reminders list shows its loading state on. */
    public static class Host extends BaseActivity {
        /**
         * Shows an empty layout; the fragment is added over android.R.id.content, so the host
         * contributes only BaseActivity's behaviour.
         */
        @Override
        protected int getLayoutId() {
            return R.layout.layout_null;
        }
    }

    /**
     * Each call logs in again, which restarts and reseeds the server, and returns the decor view
     * so that text searches cover the whole window.
     */
    private static View msgTab() {
        loginAs("zhangwei", "GHS");
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MsgGroupFragment.newInstance()).commitNow();
        return host.getWindow().getDecorView();
    }

    /** Clicks the popup's entry and returns the screen it starts. */
    private static Intent openFromPopup(View tab, String entry) {
        // Tapping rightImg shows the popup; awaitText waits for its rows, and after the click the
        // popup must already be closed, so the tab is expected to dismiss it when an entry is
        // chosen.
        tab.findViewById(R.id.rightImg).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        awaitText(popup.getContentView(), entry);
        clickText(popup.getContentView(), entry);
        assertFalse(popup.isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void messagesTabShowsItsTabsAndThePopupOpensFriendsAndGroupStart() {
        View tab = msgTab();
        assertTrue(shows(tab, "好友聊天") && shows(tab, "互动") && shows(tab, "提醒"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rightImg).getVisibility());

        assertEquals(ContactActivity.class.getName(), openFromPopup(tab, "全部好友").getComponent().getClassName());
        Intent group = openFromPopup(tab, "发起群聊");
        assertEquals(StartGroupChatActivity.class.getName(), group.getComponent().getClassName());
        // The group start screen is expected to receive the int extra type = 1; 0 here would mean
        // the extra was missing.
        assertEquals(1, group.getIntExtra("type", 0));

        // After switching to the interaction tab, rightImg is gone, so the popup can only be
        // opened from the friend chat tab.
        clickText(tab, "互动");
        assertEquals(View.GONE, tab.findViewById(R.id.rightImg).getVisibility());
    }

    @Test
    public void conversationTabListsTheImConversations() {
        View tab = msgTab();
        // Conversations arrive asynchronously, so the test waits for one message before checking
        // the rest of the list.
        awaitText(tab, "明天的试驾客户我来接待");
        assertTrue(shows(tab, "李娜") && shows(tab, "天河一组") && shows(tab, "周会改到下午三点"));
    }

    @Test
    public void contactListShowsTheFriends() {
        Intent intent = new Intent(CrmApp.getInstance(), ContactActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity a = Robolectric.buildActivity(ContactActivity.class, intent).setup().visible().get();
        View root = a.getWindow().getDecorView();
        awaitText(root, "赵敏");
        assertTrue(shows(root, "全部好友") && shows(root, "李娜") && shows(root, "王强"));
    }

    @Test
    public void startingAGroupChatWithChosenFriendsListsTheGroup() {
        loginAs("zhangwei", "GHS");
        Intent intent = new Intent(CrmApp.getInstance(), StartGroupChatActivity.class);
        intent.putExtra("type", 1);
        Activity a = Robolectric.buildActivity(StartGroupChatActivity.class, intent).setup().visible().get();
        View root = a.getWindow().getDecorView();
        awaitText(root, "赵敏");
        // Confirming with no friend chosen must show the toast and leave the screen open.
        clickText(root, "确定");
        assertEquals("请选择群成员", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Clicking 李娜 twice selects and then deselects her, leaving 王强 and 赵敏, which is why the
        // tab later shows the group "王强、赵敏" and "邀请了 2 位好友".
        clickText(root, "李娜");
        clickText(root, "王强");
        clickText(root, "赵敏");
        clickText(root, "李娜");
        clickText(root, "确定");
        // A successful group start finishes the screen; the test waits for that before reopening
        // the tab.
        await(a::isFinishing);

        View tab = msgTab();
        awaitText(tab, "王强、赵敏");
        assertTrue(shows(tab, "创建群组，邀请了 2 位好友"));
    }

    @Test
    public void remindersTabShowsTheUsersReminders() {
        View tab = msgTab();
        // Reminders come from the back end only after the reminders tab is chosen, so the test
        // clicks it and then waits for the first reminder.
        clickText(tab, "提醒");
        awaitText(tab, "您有一条新线索待审核：刘女士 137****2468");
        assertTrue(shows(tab, "潜客 周先生 的跟进记录待审核"));
    }
}
