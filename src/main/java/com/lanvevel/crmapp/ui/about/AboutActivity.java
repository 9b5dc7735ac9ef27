/*
 * Help screen with a toolbar and no presenter; other screens open it through jump, which starts it
 * from the given activity.
 */
package com.lanvevel.crmapp.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;

public class AboutActivity extends FonBaseTitleActivity {

    private TextView tv_version;

    /**
     * 跳转到本页面
     */
    public static void jump(Activity act) {
        Intent intent = new Intent(act, AboutActivity.class);
        act.startActivity(intent);
    }


    @Override
    protected BasePresenter initPresenter() {
        // No presenter is needed because the screen only shows static layout content.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // The toolbar title reads "help".
        initToolbar(R.id.about_tb, "帮助");
    }
}
