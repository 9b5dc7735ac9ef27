package com.galnovex.cyximextendlib;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard;
import com.lanvevel.crmapp.JobTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 27-44: the chat with a customer and its plugins, against stubs/server and the RongCloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ChatJobTest {

    /** Opens the chat with a customer as the conversation list does (targetId, imChanel). */
    static ConversationActivity openChat(String targetId) {
        Intent intent = new Intent().putExtra("targetId", targetId).putExtra("imChanel", "wx");
        ActivityController<ConversationActivity> c = Robolectric.buildActivity(ConversationActivity.class, intent).setup().visible();
        return c.get();
    }

    /** The texts kept in the chat client's history of the conversation, oldest first. */
    static List<String> history(String targetId) {
        List<String> out = new ArrayList<>();
        List<List<Message>> got = new ArrayList<>();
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

        SimpleUserdefEmoticonsKeyBoard kb = a.findViewById(R.id.ek_board);
        kb.getEtChat().setText("周六上午有空吗");
        kb.getBtnSend().performClick();
        List<String> h = history("wx_c001");
        JobTestSupport.awaitText(root, "周六上午有空吗");
        assertEquals(1, h.size());
        assertTrue(h.get(0).contains("周六上午有空吗"));
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
