/*
 * Drives the chat screen under Robolectric as the logged-in broker. It checks what each sharing
 * path puts into a conversation's history and what the app does with cards a customer sends. Most
 * tests open a chat, tap a plugin or menu entry, play through the screen that starts, and hand its
 * result back with receiveResult. They then read the newest history entry as JSON text. Message
 * counts are read before each action, so each check waits for exactly one new message. Server-side
 * effects are read through CrmServer, both as uploaded URLs under its base URL and as rows in its
 * state.
 */
package com.galnovex.cyximextendlib;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity;
import com.galnovex.cyximextendlib.ui.im.activity.BuildeCardDetailActivity;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CarTypeActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.HeadlinesActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.PromoteActivity;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.JobTestSupport;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.common.SourceListActivity;
import com.lanvevel.crmapp.ui.track.TrackCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import crmserver.CrmServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import static com.galnovex.cyximextendlib.ChatJobTest.clickOnDialog;
import static com.galnovex.cyximextendlib.ChatJobTest.clickPlugin;
import static com.galnovex.cyximextendlib.ChatJobTest.history;
import static com.galnovex.cyximextendlib.ChatJobTest.openChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Pictures, photos, headlines, promotions, car series, favourites, business cards, clues and the customer's
 * test-drive card: what the chat sends from its plugins and screens and what it receives, through the RongCloud stand-in and
 * stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ChatShareJobTest {

    /** Opens 王先生's chat as zhangwei and taps the named plugin; answers the chat. */
    private static ConversationActivity chatWithPlugin(String plugin) {
        // Granted before the chat opens, so a plugin's own permission check already passes when it
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ConversationActivity a = openChat("wx_c001");
        View root = a.getWindow().getDecorView();
        // Waiting for the customer's name ensures the conversation has loaded before the
        // keyboard's multimedia button is pressed.
        JobTestSupport.awaitText(root, "王先生");
        // The multimedia button opens the plugin panel, which clickPlugin then searches for the
        // labelled entry.
        a.findViewById(com.keyboard.view.R.id.btn_multimedia).performClick();
        clickPlugin(root, plugin);
        return a;
    }

    /** The last message of 王先生's chat, once the chat holds one more than before. */
    private static String sentAfter(int before) {
        // The count must equal before + 1, so the caller has to read before ahead of the action
        // that sends.
        JobTestSupport.await(() -> history("wx_c001").size() == before + 1);
        List<String> h = history("wx_c001");
        return h.get(h.size() - 1).replace("\\u003d", "=").replace("\\u0026", "&");
    }

    @Test
    public void pictureFromGalleryIsUploadedAndSent() throws Exception {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        ConversationActivity a = chatWithPlugin("图片");
        // Counted after the plugin tap but before the picked photo is returned, since returning
        // the photo is what sends the message.
        int before = history("wx_c001").size();
        // The picture plugin started a picker for a result; its intent is kept so the reply goes
        // back to the same request.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(a.getCacheDir(), "chat.jpg");
        // A real 64×48 JPEG is written to the cache directory, so the upload has image bytes to
        // read from the returned file URI.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        String sent = sentAfter(before);
        assertTrue(sent, sent.contains("\"linkType\":\"2\""));
        // Pulls the dataUrl value out of the message JSON. If the key is missing, replaceAll
        // leaves the whole message unchanged, and the next check fails showing it.
        String url = sent.replaceAll(".*\"dataUrl\":\"([^\"]*)\".*", "$1");
        assertTrue(url, url.startsWith(CrmServer.baseUrl()));
        // Reading one byte from the URL proves the server stores and serves the uploaded picture,
        // not just that a link was sent.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    /** Runs the share screen the plugin started, taps the row and sends from the share dialog; hands its result to the chat. */
    private static <T extends Activity> void shareFrom(ConversationActivity chat, Class<T> screen, String row) {
        // Consumes the activity the chat started for a result and checks that it is the expected
        // share screen.
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // The screen is built with the chat's own intent, so it sees the extras the chat sent.
        T s = Robolectric.buildActivity(screen, started.intent).setup().visible().get();
        View root = s.getWindow().getDecorView();
        JobTestSupport.awaitText(root, row);
        JobTestSupport.clickText(root, row);
        JobTestSupport.await(() -> true);
        // Tapping a row brings up a share dialog; its 发送 button makes the screen finish with a
        // result.
        clickOnDialog("发送");
        JobTestSupport.await(s::isFinishing);
        // The original intent is passed back so the chat's result handling sees the request it
        // issued. The code and data are whatever the screen set before finishing.
        shadowOf(chat).receiveResult(started.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    @Test
    public void headlinePromotionAndCarSeriesAreSharedIntoChat() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        ConversationActivity a = chatWithPlugin("头条");
        // One count serves all four shares. Each share adds exactly one message, so the expected
        // sizes are before + 1, + 2, + 3 and + 4.
        int before = history("wx_c001").size();
        shareFrom(a, HeadlinesActivity.class, "夏季用车保养小贴士");
        String headline = sentAfter(before);
        assertTrue(headline, headline.contains("夏季用车保养小贴士") && headline.contains("newsId=802"));

        // Each later share repeats the same path on the same chat: reopen the panel, tap the
        // plugin, run its screen, then read the newest message.
        a.findViewById(com.keyboard.view.R.id.btn_multimedia).performClick();
        clickPlugin(a.getWindow().getDecorView(), "优惠");
        shareFrom(a, PromoteActivity.class, "新能源试驾日");
        String promotion = sentAfter(before + 1);
        assertTrue(promotion, promotion.contains("新能源试驾日") && promotion.contains("activeId=902"));

        a.findViewById(com.keyboard.view.R.id.btn_multimedia).performClick();
        clickPlugin(a.getWindow().getDecorView(), "车系");
        shareFrom(a, CarTypeActivity.class, "星河 E5");
        String series = sentAfter(before + 2);
        // A car-series message must carry the series name, its id in the link and the carType
        // field with value 6.
        assertTrue(series, series.contains("星河 E5") && series.contains("carserialId=1102") && series.contains("\"carType\":\"6\""));

        // the only favourite of my collection (the list's last row)
        a.findViewById(com.keyboard.view.R.id.btn_multimedia).performClick();
        clickPlugin(a.getWindow().getDecorView(), "收藏");
        shareFrom(a, CollectActivity.class, "夏季用车保养小贴士");
        String favourite = sentAfter(before + 3);
        assertTrue(favourite, favourite.contains("夏季用车保养小贴士"));
        // the links the customer gets carry no login token of the broker
        for (String sent : new String[]{headline, promotion, series, favourite}) {
            assertFalse(sent, sent.contains(SPUtils.get("user_token")));
        }
    }

    @Test
    public void businessCardIsDrawnUploadedAndSent() throws Exception {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        // The card plugin sends without any picker: nothing is handed back, and the message
        // appears after the tap alone.
        ConversationActivity a = chatWithPlugin("名片");
        int before = history("wx_c001").size();
        String card = sentAfter(before);
        // The greeting carries the logged-in broker's name, 张伟 for zhangwei. The dataUrl must
        // start with the server's base URL, meaning the drawn card was uploaded.
        assertTrue(card, card.contains("\"linkType\":\"11\"") && card.contains("您好，我是张伟，这是我的名片"));
        assertTrue(card, card.contains("\"dataUrl\":\"" + CrmServer.baseUrl()));
    }

    @Test
    public void ownVoiceMessageIsTurnedIntoText() throws Exception {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        // Recording needs microphone and storage permissions in place before the voice button is
        // pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConversationActivity a = openChat("xcx_c002");
        View root = a.getWindow().getDecorView();
        JobTestSupport.awaitText(root, "访客");
        View talk = ((com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard) a.findViewById(R.id.ek_board)).getBtnVoice();
        // Press, advance the main looper's clock by three seconds, then release: this gives a take
        // of about three seconds, the length the transcript later reports.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));

        // the stand-in recorder writes no sound: the take gets 4800 bytes of speech
        List<Message> got = new ArrayList<>();
        JobTestSupport.await(() -> {
            // Asks for the newest message of the conversation (count 1). The callback adds it to
            // got, which the condition then checks for a VoiceMessage.
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "xcx_c002", -1, 1, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> m) {
                    got.addAll(m);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
            return !got.isEmpty() && got.get(0).getContent() instanceof VoiceMessage;
        });
        // The bytes go to the path named by the sent voice message's URI, so that file has content
        // when it is converted.
        try (FileOutputStream out = new FileOutputStream(((VoiceMessage) got.get(0).getContent()).getUri().getPath())) {
            out.write(new byte[4800]);
        }
        JobTestSupport.await(() -> a.findViewById(R.id.ll_recorder_length) != null);
        // A long press on the voice row's length view opens a popup menu; its tv_swtxt entry asks
        // for the text version.
        a.findViewById(R.id.ll_recorder_length).performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_swtxt).performClick();
        // The transcript must read 语音消息，约3秒, matching the three seconds held, and the tag must
        // show the success string.
        JobTestSupport.await(() -> "语音消息，约3秒".equals(((TextView) a.findViewById(R.id.tv_txtresult)).getText().toString()));
        assertEquals(a.getString(R.string.im_conver_voice_conver_success), ((TextView) a.findViewById(R.id.tv_tag)).getText().toString());
    }

    @Test
    public void clueFromChatOpensPrefilledClueForm() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        ConversationActivity a = openChat("wx_c001");
        JobTestSupport.awaitText(a.getWindow().getDecorView(), "王先生");
        // a tap before the clue source has arrived fetches it; the next tap opens the form
        JobTestSupport.await(() -> {
            a.findViewById(R.id.common_toolbar_right_iv).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_clue).performClick();
            // peek leaves the started activity in place, so getNextStartedActivityForResult below
            // still finds the form intent. Each round of the wait reopens the toolbar menu and
            // taps the clue entry.
            return shadowOf(a).peekNextStartedActivityForResult() != null;
        });
        prefilledClueForm(a, shadowOf(a).getNextStartedActivityForResult().intent);

        // 新建档案 in the same menu opens the same form, prefilled from the chat's customer
        a.findViewById(R.id.common_toolbar_right_iv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_file).performClick();
        // 新建档案 starts its form with a plain start, not for a result, hence getNextStartedActivity
        // here.
        prefilledClueForm(a, shadowOf(a).getNextStartedActivity());
    }

    /** The clue form the intent resolves to, launched with it: 王先生's name, phone and sex are filled in. */
    private static TrackCreateActivity prefilledClueForm(Activity from, Intent started) {
        // Resolving through the package manager works whether or not the intent names its class.
        // It fails when the intent resolves to any screen other than TrackCreateActivity.
        assertEquals(TrackCreateActivity.class.getName(), from.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        TrackCreateActivity create = Robolectric.buildActivity(TrackCreateActivity.class, started).setup().visible().get();
        assertEquals("王先生", ((TextView) create.findViewById(com.lanvevel.crmapp.R.id.nameEdit)).getText().toString());
        assertEquals("13900000011", ((TextView) create.findViewById(com.lanvevel.crmapp.R.id.phoneEdit)).getText().toString());
        assertTrue(((android.widget.RadioButton) create.findViewById(com.lanvevel.crmapp.R.id.sex1Radio)).isChecked());
        return create;
    }

    /** The customer of the chat sends a card (its extra JSON), as the cloud would deliver it. */
    private static void customerSends(String targetId, String extra) {
        // The text content is empty; the card travels entirely in the extra JSON, from which the
        // chat draws the row.
        TextMessage text = TextMessage.obtain("");
        text.setExtra(extra);
        RongIMClient.getInstance().deliver(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, text));
    }

    /** The shown view with the id in the chat's rows. */
    private static View shownRowView(Activity a, int id) {
        // Both checks are needed: the row view can exist before it is shown, and findViewById
        // returns the first match in the hierarchy.
        JobTestSupport.await(() -> a.findViewById(id) != null && a.findViewById(id).isShown());
        return a.findViewById(id);
    }

    @Test
    public void customersCardsOpenTheCustomerCardAndTheTestDrivePage() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
        ConversationActivity a = openChat("wx_c001");
        JobTestSupport.awaitText(a.getWindow().getDecorView(), "王先生");
        // A linkType 4 card with name, phone, sex, car, purchase time and region. The phone
        // 13900000011 and region 浙江省杭州市 are checked on the card screen and again in the form.
        customerSends("wx_c001", "{\"linkType\":\"4\",\"imChannel\":\"wx\",\"openName\":\"王先生\",\"sex\":\"1\","
                + "\"phone\":\"13900000011\",\"carName\":\"星河 E5\",\"expectCarDate\":\"一个月内\",\"region\":\"浙江省杭州市\"}");
        shownRowView(a, R.id.ll_bcm).performClick();
        BuildeCardDetailActivity card = Robolectric.buildActivity(BuildeCardDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().visible().get();
        View root = card.getWindow().getDecorView();
        assertTrue(JobTestSupport.shows(root, "13900000011") && JobTestSupport.shows(root, "浙江省杭州市"));
        card.findViewById(R.id.tv_file).performClick();
        prefilledClueForm(card, shadowOf(card).getNextStartedActivity());

        // 新建线索 asks for the clue source first, then opens the form with the card's values; the clue is saved
        // (the sources are those MainActivity keeps)
        CrmApp.sourceBeanChannel = AppApi.api().getUserSourceList("15740101").blockingFirst().getData();
        CrmApp.sourceBeanAction = AppApi.api().getUserSourceList("157402").blockingFirst().getData();
        card.findViewById(R.id.tv_clue).performClick();
        JobTestSupport.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        TrackCreateActivity form = prefilledClueForm(card, shadowOf(card).getNextStartedActivity());
        // Beyond the name, phone and sex checked by prefilledClueForm, the card's region fills
        // seatText.
        assertEquals("浙江省杭州市", ((TextView) form.findViewById(com.lanvevel.crmapp.R.id.seatText)).getText().toString());
        form.findViewById(com.lanvevel.crmapp.R.id.customer2Radio).performClick();
        form.findViewById(com.lanvevel.crmapp.R.id.actionText).performClick();
        // actionText starts the source picker; tapping 来电咨询 there sets the form's action source
        // before saving.
        Activity sources = Robolectric.buildActivity(SourceListActivity.class, shadowOf(form).getNextStartedActivity()).setup().visible().get();
        JobTestSupport.awaitText(sources.getWindow().getDecorView(), "来电咨询");
        JobTestSupport.clickText(sources.getWindow().getDecorView(), "来电咨询");
        form.findViewById(com.lanvevel.crmapp.R.id.saveText).performClick();
        JobTestSupport.await(form::isFinishing);
        // Saving is confirmed on the server: the clue row found by MOBILE_PHONE 13900000011 holds
        // CUSTOMER_NAME 王先生.
        assertEquals("王先生", CrmServer.state().find("clues", "MOBILE_PHONE", "13900000011").get("CUSTOMER_NAME").getAsString());

        // A linkType 15 card carries driverCarInfoId 3301. Its detail button opens a page whose
        // platDataUrl ends with that id as the query.
        customerSends("wx_c001", "{\"linkType\":\"15\",\"imChannel\":\"wx\",\"openName\":\"王先生\",\"driverCarInfoId\":\"3301\"}");
        shownRowView(a, R.id.tv_detail).performClick();
        String page = shadowOf(a).getNextStartedActivity().getStringExtra("platDataUrl");
        assertTrue(page, page.endsWith("/im_h5/im/drive/index.html?driverCarInfoId=3301"));
    }
}
