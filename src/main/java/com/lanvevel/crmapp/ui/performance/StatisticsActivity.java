/*
 * Statistics menu whose one performance entry opens the performance web page in the in-app web
 * view.
 */
package com.lanvevel.crmapp.ui.performance;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.webview.CustomWebviewAT;

//统计
public class StatisticsActivity extends FonBaseTitleActivity implements View.OnClickListener{

    /**
     * 统计
     */
    public static void jump(Context act) {
        Intent intent = new Intent(act, StatisticsActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created, since this screen makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.statistics_activity;
    }

    @Override
    protected void initView() {
        initToolbar(R.id.statistics_tb, "统计");
        LinearLayout ll_performance = (LinearLayout) findViewById(R.id.ll_performance);
        ll_performance.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_performance:
                // Opens the performance page URL from AppApi in the in-app web view.
                CustomWebviewAT.launch(this,AppApi.performance_url);
                break;
        }
    }

}
