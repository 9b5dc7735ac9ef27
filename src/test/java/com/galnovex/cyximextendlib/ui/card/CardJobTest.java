/*
 * Checks the chat library's business-card screens against the CrmServer state, with every test
 * starting from the chat login in logIn. The card screen loads the broker's details and starts the
 * edit and mini-program screens, which are built from the intents it records; loading the
 * mini-program screen is seen as exactly one new chatUploads entry. The edit screen receives a
 * MyCardInfoBean parcel as its extra and saves into chatBrokers, and one case swaps the stored
 * token to provoke the refusal toast.
 */
package com.galnovex.cyximextendlib.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.ChatLoginJobTest;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessCardActivity;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessCardEditActivity;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessSmallProgramActivity;
import com.galnovex.cyximextendlib.ui.spread.bean.MyCardInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import crmserver.CrmServer;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My business card, its mini-program code and its edit, against the chat back end.
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobTest {

    @Before
    public void logIn() {
        ChatLoginJobTest.chatLogin("zhangwei", "GHS");
    }

    @Test
    public void cardShowsBrokerAndOpensItsMiniProgramCode() {
        BussinessCardActivity card = Robolectric.buildActivity(BussinessCardActivity.class).setup().get();
        View root = card.getWindow().getDecorView();
        awaitText(root, "星河汽车销售服务有限公司");
        awaitText(root, "zw_car");
        card.findViewById(R.id.btn_edit_card).performClick();
        Intent edit = shadowOf(card).getNextStartedActivity();
        // The edit screen gets the card through the started intent and must show the phone number
        // from it.
        awaitText(Robolectric.buildActivity(BussinessCardEditActivity.class, edit).setup().get().getWindow().getDecorView(), "13800000001");
        card.findViewById(R.id.iv_small_program).performClick();
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(BussinessSmallProgramActivity.class.getName(), next.getComponent().getClassName());

        // The upload count is read before the code screen is built, so exactly one new upload can
        // be attributed to it.
        int uploads = CrmServer.state().obj("chatUploads").size();
        BussinessSmallProgramActivity code = Robolectric.buildActivity(BussinessSmallProgramActivity.class, next).setup().get();
        awaitText(code.getWindow().getDecorView(), "张伟");
        await(() -> CrmServer.state().obj("chatUploads").size() == uploads + 1);
    }

    @Test
    public void miniProgramCodeRefusedForAnUnknownToken() {
        // Overwriting the saved token after login leaves the request with a token the server does
        // not know.
        SPUtils.save("user_token", "ut.unknown");
        Robolectric.buildActivity(BussinessSmallProgramActivity.class).setup();
        await(() -> "获取小程序码失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editedWechatIsSaved() {
        // Building the bean from JSON with Gson sets only the given fields and leaves the rest at
        // their defaults.
        MyCardInfoBean bean = new com.google.gson.Gson().fromJson("{\"name\":\"张伟\",\"weChat\":\"zw_car\"}", MyCardInfoBean.class);
        Bundle extras = new Bundle();
        extras.putParcelable(BussinessCardActivity.BUSSINESS_CARD_BEAN, bean);
        ActivityController<BussinessCardEditActivity> c = Robolectric.buildActivity(BussinessCardEditActivity.class,
                new Intent().putExtras(extras)).setup();
        BussinessCardEditActivity edit = c.get();
        // onActivityResult is called directly with request code 4 and a wechatNum extra, in place
        // of the screen that would return it.
        edit.onActivityResult(4, 0, new Intent().putExtra("wechatNum", "zw_new"));
        edit.findViewById(R.id.btn_save).performClick();
        // The server row must hold the new value; the screen finishing is checked after that.
        await(() -> "zw_new".equals(CrmServer.state().find("chatBrokers", "userCode", "zhangwei").get("weChat").getAsString()));
        await(edit::isFinishing);
    }

    @Test
    public void cardWithoutWechatSavesNoPlaceholderAsIt() {
        // The JSON has no weChat field, so the bean carries none.
        MyCardInfoBean bean = new com.google.gson.Gson().fromJson("{\"name\":\"张伟\"}", MyCardInfoBean.class);
        Bundle extras = new Bundle();
        extras.putParcelable(BussinessCardActivity.BUSSINESS_CARD_BEAN, bean);
        BussinessCardEditActivity edit = Robolectric.buildActivity(BussinessCardEditActivity.class, new Intent().putExtras(extras)).setup().get();
        edit.findViewById(R.id.btn_save).performClick();
        await(edit::isFinishing);
        // The stored value must be the empty string, not any placeholder text that the screen
        // shows for a missing value.
        assertEquals("", CrmServer.state().find("chatBrokers", "userCode", "zhangwei").get("weChat").getAsString());
    }
}
