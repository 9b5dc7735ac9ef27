/*
 * Robolectric tests of the IM library's start-up after the app login. chatLogin runs the app login
 * and then GalnoVexIMExtend.init. The tests compare the saved preferences with the broker record
 * in CrmServer's state, then follow the broker's lineStatus through connect and logout.
 */
package com.galnovex.cyximextendlib;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.cyximextendlib.ui.init.GalnoVexIMExtend;
import com.google.gson.JsonObject;
import com.lanvevel.crmapp.JobTestSupport;
import com.lanvevel.crmapp.bean.user.LoginUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import crmserver.CrmServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * After the app login, GalnoVexIMExtend.init logs in to the chat back end, keeps its answers in the
 * "GalnoVexIMLib" preferences, connects the chat client with the token and reports the broker online; logging out
 * of the chat reports offline.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLoginJobTest {

    /** The app login followed by the library's init, as LoginActivity does it; waits for the chat token. */
    public static LoginUserBean chatLogin(String userCode, String role) {
        LoginUserBean bean = JobTestSupport.loginAs(userCode, role);
        GalnoVexIMExtend.init(RuntimeEnvironment.getApplication(), bean.getRData().getEmployeeName(), "gqwlcrm", bean.getJwt());
        // Init works in the background, so the login counts as done only once both the token and
        // the phone have been saved.
        JobTestSupport.await(() -> !SPUtils.get("user_token").isEmpty() && !SPUtils.get("phone").isEmpty());
        return bean;
    }

    static JsonObject broker(String userCode) {
        return CrmServer.state().find("chatBrokers", "userCode", userCode);
    }

    @Test
    public void initLogsInConnectsAndReportsOnline() {
        chatLogin("zhangwei", "GHS");
        // Init points the library's base URL at the test server.
        assertEquals(CrmServer.baseUrl(), ApiAdress.BASE_URL);
        assertEquals(broker("zhangwei").get("userToken").getAsString(), SPUtils.get("user_token"));
        assertEquals("D0101", SPUtils.get("dealer_code"));
        assertEquals("Rong", SPUtils.get("platform"));
        assertEquals("13800000001", SPUtils.get("phone"));
        assertEquals("120.2101", SPUtils.get(Constants.Location.LONGITUDE));
        // Waits for the connection flag and for lineStatus 0 on the server record.
        JobTestSupport.await(() -> SPUtils.get("rong_yun_success", false) && "0".equals(broker("zhangwei").get("lineStatus").getAsString()));

        GalnoVexIMExtend.loginOutRongYun();
        JobTestSupport.await(() -> "1".equals(broker("zhangwei").get("lineStatus").getAsString()));
        // The default of true makes a missing key fail too, so the flag must have been written as
        // false.
        assertTrue(!SPUtils.get("rong_yun_success", true));
    }

    @Test
    public void userWithoutChatAccountGetsNoToken() {
        // This user logs in with an empty role.
        LoginUserBean bean = JobTestSupport.loginAs("zhaomin", "");
        GalnoVexIMExtend.init(RuntimeEnvironment.getApplication(), bean.getRData().getEmployeeName(), "gqwlcrm", bean.getJwt());
        try {
            // There is no saved value to wait for, so a fixed pause lets init finish before the
            // check that no token came.
            Thread.sleep(500);
        } catch (InterruptedException ignored) {
        }
        JobTestSupport.await(() -> true);
        assertEquals("", SPUtils.get("user_token"));
        // The jwt is still saved, though no chat token was given.
        assertEquals(bean.getJwt(), SPUtils.get("jwt"));
    }
}
