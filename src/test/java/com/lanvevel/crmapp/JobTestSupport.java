package com.lanvevel.crmapp;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.bean.user.LoginUserBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.login.parameter.LoginParameter;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import crmserver.CrmServer;

import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: a logged-in session against stubs/server, waiting for answers, reading a screen. */
public final class JobTestSupport {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private JobTestSupport() {
    }

    /**
     * Starts and seeds the server again, logs the seed user in with the password as LoginActivity does
     * (token, CrmApp's user fields) and takes the role as ChoosePositionActivity does.
     */
    public static LoginUserBean loginAs(String userCode, String role) {
        // start is followed by reset, so each login begins from the seed data and never sees
        // writes from an earlier test.
        CrmServer.start();
        CrmServer.reset();
        CrmApp.sAppContext = RuntimeEnvironment.getApplication();
        // The token is cleared so the login request carries nothing from a previous session.
        AppApi.setToken("");
        // Every seed user logs in with the same fixed password.
        ResponseJson<LoginUserBean> answer = AppApi.api().toLogin(new LoginParameter(userCode, "Crm@2024", "3")).blockingFirst();
        LoginUserBean bean = answer.getData();
        // The new token is set before getDictionary, so that request goes out with it.
        AppApi.setToken(bean.getJwt());
        CrmApp.sUserBean = bean.getRData();
        CrmApp.sUserId = bean.getRData().getEmployeeId();
        CrmApp.sUserCode = bean.getRData().getUserCode();
        CrmApp.sCurrentRole = role;
        // Loaded last. Tests read code lists from sDictionaryBean.dict.
        CrmApp.sDictionaryBean = AppApi.api().getDictionary().blockingFirst();
        return bean;
    }

    /**
     * Runs the main looper until the condition holds (network calls run on Schedulers.io()), 10 s at most; a
     * condition that throws (a view not there yet) counts as not holding.
     */
    public static void await(BooleanSupplier condition) {
        // The deadline is 10000 ms. The condition is checked after each idle, so it is tried at
        // least once even when that pass runs late.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Running the main looper delivers the answers that background threads have posted
            // back, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (holds(condition)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            try {
                // A 20 ms pause gives the io threads time to run; roughly 500 rounds fit into the
                // deadline.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // On interrupt, the flag is restored and the method returns without failing, even
                // though the condition did not hold.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The texts of the shown TextViews (buttons and edits too) under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** True when a shown TextView under root holds the text. */
    public static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Waits until a shown TextView under root holds the text. */
    public static void awaitText(View root, String text) {
        try {
            await(() -> shows(root, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + texts(root));
        }
    }

    /** The first shown view under root whose text is the text (to click it). */
    public static View viewWithText(View root, String text) {
        // INVISIBLE and GONE subtrees are skipped entirely, just as in collect.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // This needs an exact match, unlike shows, which accepts any text that contains the
        // string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the text as a finger would: the nearest clickable view that holds it (a row, a button). */
    public static void clickText(View root, String text) {
        View v = viewWithText(root, text);
        if (v == null) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + texts(root));
        }
        // Climbs to the first clickable ancestor. If there is none, the topmost view reached is
        // clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are left out, so they never appear in failure messages.
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
