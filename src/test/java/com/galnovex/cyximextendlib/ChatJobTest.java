/*
 * Robolectric tests that drive the chat screens of the IM library through their views. They check
 * the effect in two places: the chat client's stored history of the conversation and the records
 * read through CrmServer.state(). Each test first logs the broker in through
 * ChatLoginJobTest.chatLogin, then opens a screen with the intent extras its caller would send. It
 * waits with JobTestSupport.await until the expected text or record appears. The static helpers
 * open a chat, read its history, and click dialogs or keyboard plugins the way a finger would.
 */
package com.galnovex.cyximextendlib;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;


import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.im.activity.CorrelationActivity;
import com.galnovex.cyximextendlib.ui.im.activity.HistoryMsgPositionActivity;
import com.galnovex.cyximextendlib.ui.im.activity.SneakInfoRegistActivity;
import com.galnovex.cyximextendlib.ui.im.fragment.MessageListFragment;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard;
import com.lanvevel.crmapp.JobTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import crmserver.CrmServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The chat with a customer and its plugins, against stubs/server and the RongCloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ChatJobTest {

    /** Opens the chat with a customer as the conversation list does (targetId, imChanel). */
    static ConversationActivity openChat(String targetId) {
        Intent intent = new Intent().putExtra("targetId", targetId).putExtra("imChanel", "wx");
        // setup() and visible() carry the activity through create, start and resume and attach its
        // window, so its views can report isShown.
        ActivityController<ConversationActivity> c = Robolectric.buildActivity(ConversationActivity.class, intent).setup().visible();
        // on resume the chat loads the common phrases, whose panel opens when they come
        JobTestSupport.await(() -> c.get().findViewById(R.id.img_setting).isShown());
        return c.get();
    }

    /** The texts kept in the chat client's history of the conversation, oldest first. */
    static List<String> history(String targetId) {
        List<String> out = new ArrayList<>();
        List<List<Message>> got = new ArrayList<>();
        // Asks for up to 50 messages of the private conversation; the answer arrives in the
        // callback, so the list is filled there and awaited below.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 50,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        got.add(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        JobTestSupport.await(() -> !got.isEmpty());
        // Only the first answer is read; inserting each entry at the front reverses the order
        // received, and every message must be a TextMessage or the cast throws.
        for (Message m : got.get(0)) {
            out.add(0, ((TextMessage) m.getContent()).getExtra());
        }
        return out;
    }

    @Test
    public void openChatShowsCustomerAndSendsText() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        ConversationActivity a = openChat("wx_c001");
        View root = a.getWindow().getDecorView();
        JobTestSupport.awaitText(root, "王先生");
        JobTestSupport.awaitText(root, "13900000011");

        // Counted before sending, so the test does not depend on messages already in the history.
        int before = history("wx_c001").size();
        SimpleUserdefEmoticonsKeyBoard kb = a.findViewById(R.id.ek_board);
        kb.getEtChat().setText("周六上午有空吗");
        kb.getBtnSend().performClick();
        JobTestSupport.awaitText(root, "周六上午有空吗");
        List<String> h = history("wx_c001");
        // Exactly one entry is added, and it is the newest, at index before.
        assertEquals(before + 1, h.size());
        assertTrue(h.get(before).contains("周六上午有空吗"));
    }

    /** The view holding the text on the latest dialog, clicked as a finger would. */
    static void clickOnDialog(String text) {
        JobTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static JsonObject chatUser(String targetId) {
        return CrmServer.state().find("chatUsers", "targetId", targetId);
    }

    @Test
    public void conversationListShowsChatAndDeleteEndsSession() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        ConversationActivity chat = openChat("wx_c001");
        SimpleUserdefEmoticonsKeyBoard kb = chat.findViewById(R.id.ek_board);
        JobTestSupport.awaitText(chat.getWindow().getDecorView(), "王先生");
        int before = history("wx_c001").size();
        kb.getEtChat().setText("明天见");
        kb.getBtnSend().performClick();
        JobTestSupport.await(() -> history("wx_c001").size() == before + 1);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // commitNow attaches the fragment at once, so its view exists before the awaits.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MessageListFragment.newInstance("1", true)).commitNow();
        View root = host.getWindow().getDecorView();
        JobTestSupport.awaitText(root, "王先生");
        JobTestSupport.awaitText(root, "明天见");

        ((SwipeRecyclerView) host.findViewById(R.id.spread_lib_recyclerView)).smoothOpenRightMenu(0);
        JobTestSupport.await(() -> true);
        JobTestSupport.clickText(root, "删除");
        // The first click hits the row's menu item; this one confirms in the dialog it opens.
        clickOnDialog("删除");
        // The delete is checked first on the chat user's server record, then on the list, which
        // must no longer show the last message.
        JobTestSupport.await(() -> "20001002".equals(chatUser("wx_c001").get("sessionStatus").getAsString()));
        JobTestSupport.await(() -> !JobTestSupport.shows(root, "明天见"));
    }

    @Test
    public void closedSessionRefusesToSend() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        ConversationActivity a = openChat("h5_c003");
        JobTestSupport.awaitText(a.getWindow().getDecorView(), "赵女士");
        SimpleUserdefEmoticonsKeyBoard kb = a.findViewById(R.id.ek_board);
        kb.getEtChat().setText("在吗");
        kb.getBtnSend().performClick();
        JobTestSupport.await(() -> true);
        // The refusal shows as a toast, and nothing reaches the client history.
        assertEquals(a.getString(R.string.im_conver_no_send_msg_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(0, history("h5_c003").size());
    }

    @Test
    public void pluginsSendInvitationAndLocation() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        ConversationActivity a = openChat("wx_c001");
        View root = a.getWindow().getDecorView();
        JobTestSupport.awaitText(root, "王先生");
        int before = history("wx_c001").size();
        // The plugin grid is opened before each plugin tap.
        a.findViewById(com.keyboard.view.R.id.btn_multimedia).performClick();
        clickPlugin(root, "邀请排队");
        JobTestSupport.awaitText(root, a.getString(R.string.im_conver_invitation_sent));
        a.findViewById(com.keyboard.view.R.id.btn_multimedia).performClick();
        clickPlugin(root, "位置");
        // Two messages are expected: the invitation at index before and the location at before +
        // 1.
        JobTestSupport.await(() -> history("wx_c001").size() == before + 2);
        String location = history("wx_c001").get(before + 1);
        // The location message text carries a linkType field, the longitude also asserted in
        // ChatLoginJobTest, and the address text.
        assertTrue(location, location.contains("\"linkType\":\"14\"") && location.contains("120.2101") && location.contains("滨江路 88 号星河汽车城"));
    }

    /** Taps a plugin of the keyboard's plugin grid by its name. */
    static void clickPlugin(View root, String name) {
        JobTestSupport.await(() -> JobTestSupport.viewWithText(root, name) != null);
        View v = JobTestSupport.viewWithText(root, name);
        // Climbs from the text view to the grid's direct child; the name must sit inside a
        // GridView, or the cast throws once the walk passes the window root.
        while (!(v.getParent() instanceof GridView)) {
            v = (View) v.getParent();
        }
        GridView grid = (GridView) v.getParent();
        // indexOfChild counts only laid-out children, so it equals the adapter position while the
        // grid shows its first item at the top.
        int pos = grid.indexOfChild(v);
        // performItemClick fires the grid's item click listener as a tap would.
        grid.performItemClick(v, pos, grid.getItemIdAtPosition(pos));
    }

    @Test
    public void callCustomerThroughDuDuAndHangUp() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        ConversationActivity a = openChat("wx_c001");
        JobTestSupport.awaitText(a.getWindow().getDecorView(), "13900000011");
        // The call mode is read from Hawk with 1 as the default, and it must become 3 before the
        // call button is pressed.
        JobTestSupport.await(() -> "3".equals(Hawk.get(DuDuManager.CALL_PHONE_MODEL, "1")));
        a.findViewById(R.id.img_callphone).performClick();
        JobTestSupport.await(() -> true);
        clickOnDialog("嘟嘟电话");
        JobTestSupport.await(() -> CrmServer.state().table("chatCalls").size() == 1);
        JsonObject call = CrmServer.state().table("chatCalls").get(0).getAsJsonObject();
        // The call record holds the broker's phone as caller and the customer's as called, the
        // same numbers shown in the chat and stored at login.
        assertEquals("13800000001", call.get("caller").getAsString());
        assertEquals("13900000011", call.get("called").getAsString());
        JobTestSupport.awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "王先生");
        clickOnDialog("挂断");
        JobTestSupport.await(() -> "ended".equals(call.get("status").getAsString()));
    }

    @Test
    public void registerWebSalesLeadFromChat() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        Intent intent = new Intent().putExtra("targetId", "xcx_c002").putExtra("imChanel", "xcx");
        SneakInfoRegistActivity a = Robolectric.buildActivity(SneakInfoRegistActivity.class, intent).setup().visible().get();
        JobTestSupport.await(() -> true);
        // The save button is enabled by hand, so the click reaches the form's checks.
        a.findViewById(R.id.btn_save).setEnabled(true);
        a.findViewById(R.id.btn_save).performClick();
        // An empty name is refused with a toast first.
        assertEquals(a.getString(R.string.sneak_please_input_name_toast), ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.et_user_name)).setText("钱先生");
        ((TextView) a.findViewById(R.id.et_phone)).setText("13900000022");
        // Taps the province row before saving again.
        a.findViewById(R.id.rl_provinces).performClick();
        a.findViewById(R.id.btn_save).setEnabled(true);
        a.findViewById(R.id.btn_save).performClick();
        // Saving writes a sneak object into the chat user's record, with the entered name as
        // nickname and the entered phone inside it, and then finishes the screen.
        JobTestSupport.await(() -> chatUser("xcx_c002").has("sneak"));
        assertEquals("钱先生", chatUser("xcx_c002").get("nickname").getAsString());
        assertEquals("13900000022", chatUser("xcx_c002").getAsJsonObject("sneak").get("phone").getAsString());
        JobTestSupport.await(a::isFinishing);
    }

    @Test
    public void linkChatUserToPotentialCustomer() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        CorrelationActivity a = Robolectric.buildActivity(CorrelationActivity.class, new Intent().putExtra("openId", "xcx_c002")).setup().visible().get();
        View root = a.getWindow().getDecorView();
        JobTestSupport.awaitText(root, "刘芳");
        assertTrue(JobTestSupport.shows(root, "王建国"));
        // Picks one of the listed candidates; saving stores its id and mobile phone on the chat
        // user's record.
        JobTestSupport.clickText(root, "刘芳");
        a.findViewById(R.id.btn_save).performClick();
        JobTestSupport.await(() -> chatUser("xcx_c002").has("potentialUserId"));
        assertEquals("p502", chatUser("xcx_c002").get("potentialUserId").getAsString());
        assertEquals("13900000022", chatUser("xcx_c002").get("mobilePhone").getAsString());
    }

    @Test
    public void chatHistoryKeptByBackEnd() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        Intent intent = new Intent().putExtra("targetId", "wx_c001");
        // The history screen is expected to show both sides of an earlier exchange for wx_c001.
        HistoryMsgPositionActivity a = Robolectric.buildActivity(HistoryMsgPositionActivity.class, intent).setup().visible().get();
        View root = a.getWindow().getDecorView();
        JobTestSupport.awaitText(root, "试驾需要预约吗");
        assertTrue(JobTestSupport.shows(root, "有的，欢迎周末来店试驾"));
    }
}
