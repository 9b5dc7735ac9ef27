/*
 * Lets a signed-in user pick which of their positions to work under. On view setup it fetches the
 * position list for the user code held in CrmApp and shows it as a vertical list. Tapping a row
 * stores the position code and name in CrmApp static fields, and for codes other than "GHS" it may
 * also store the overdue count. It saves the code to the "crm_sp" preferences and then sends the
 * choice to the server. On success it posts a SampleEvent over EventBus, opens MainActivity and
 * closes itself, leaving the choice in CrmApp for the rest of the app.
 */
package com.lanvevel.crmapp.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.SPUtils;
import com.app.kent.base.utils.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.githang.statusbar.StatusBarCompat;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.user.PositionBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.login.adapter.ChoosePositionAdapter;
import com.lanvevel.crmapp.ui.login.parameter.ChoosePositionParameter;
import com.lanvevel.crmapp.ui.main.MainActivity;
import com.lanvevel.crmapp.utils.SampleEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoosePositionActivity extends BaseActivity {

    private RecyclerView mRv;

    /**
     * Starts this screen from another BaseActivity without extras; the user to look up comes from
     * CrmApp.sUserCode, not from the intent.
     */
    public static void jump(BaseActivity act) {
        Intent intent = new Intent(act, ChoosePositionActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.choose_position_activity;
    }


    /**
     * Returning true opts this screen into the base activity's EventBus handling.
     */
    @Override
    protected boolean isEventBusOpen() {
        return true;
    }


    @Override
    protected void initView() {

        // A white status bar needs dark icons, so StatusBarCompat gets false for its light flag
        // and StatusBarUtil turns the dark theme on.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mRv = findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        // The layout manager is set before this call, so it is already in place when the adapter
        // arrives in onSucceed.
        setPosition(CrmApp.sUserCode);
    }




    /**
     * Loads positions for the given user code. RxHelper.io_main runs the request off the main
     * thread and delivers results on it, and start_finish wires in the empty onStart and onFinish
     * hooks.
     */
    private void setPosition(String username) {

        // A failure is shown as a toast; the list stays blank.
        XxBaseHttpObserver<List<PositionBean>> result = new XxBaseHttpObserver<List<PositionBean>>(){
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(String msg, List<PositionBean> positionBeans) {

                ChoosePositionAdapter adapter = new ChoosePositionAdapter(positionBeans);
                // The empty view covers a successful response with no positions.
                adapter.setEmptyView(getEmptyView());
                //设置适配器
                mRv.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        PositionBean itemBean = (PositionBean) adapter.getItem(position);
                        CrmApp.sCurrentRole = itemBean.getPosition_code();
                        CrmApp.sPositionName = itemBean.getPosition_name();

                        // The overdue count is read only for codes other than "GHS". "3" sets
                        // sOverDue to 3, while an empty value or "0" leaves whatever sOverDue
                        // already held.
                        if (!"GHS".equals(itemBean.getPosition_code())) {
                            String over_due = itemBean.getOver_due();
                            if (!TextUtils.isEmpty(over_due) && !"0".equals(over_due))
                            CrmApp.sOverDue = Integer.valueOf(over_due);
                        }
                        SPUtils spUtils = new SPUtils(ChoosePositionActivity.this, "crm_sp");
                        spUtils.putString("current_position", CrmApp.sCurrentRole);

                        // CrmApp and the preferences are updated before this call, so they hold
                        // the new choice even if the server request then fails.
                        choosePosition();

                    }
                });
            }

            @Override
            public void onFailed(String errMsg) {
                ToastUtils.showCenter(ChoosePositionActivity.this, errMsg);
            }
        };

        AppApi.api().getPositionInfo(username)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(result))
                .subscribe(result);
    }


    /**
     * Sends CrmApp.sCurrentRole to the server. The loading layout shown before subscribing is
     * hidden in the success handler.
     */
    private void choosePosition() {

        XxBaseHttpObserver<Object> result = new FonBaseObserver<Object>(context){
            @Override
            public void onSucceedFon(String msg, Object data) {
                hideLoadingLayout();

                // The event (211, "finish") goes out before MainActivity opens, so screens
                // listening for it can react to the completed login.
                EventBus.getDefault().post(new SampleEvent(211,"finish"));


                MainActivity.jump(ChoosePositionActivity.this);
                finish();
            }
        };

        showLoadingLayout();
        AppApi.api().choosePosition(new ChoosePositionParameter(CrmApp.sCurrentRole))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(result))
                .subscribe(result);
    }

}
