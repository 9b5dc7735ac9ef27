/*
 * Cancels a planned test drive. The planning bean passed as the "bean" extra supplies the customer
 * shown on screen and the item id that is sent. A reason is picked on a separate list screen and
 * comes back as an EventBus event, and the save button checks the input and hands a parameter map
 * to the presenter. On success the presenter calls cancelTestDrive, which notifies listeners and
 * closes the screen.
 */
package com.lanvevel.crmapp.ui.drive;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.CancelTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningBean;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveCancelContractFr;
import com.lanvevel.crmapp.ui.drive.mvp.model.TestDriveCancelModelFr;
import com.lanvevel.crmapp.ui.drive.mvp.presenter.TestDriveCancelPresenterFr;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TestDriveCancelActivity extends MvpBaseTitleActivity<TestDriveCancelModelFr, TestDriveCancelContractFr.View, TestDriveCancelPresenterFr> implements TestDriveCancelContractFr.View, View.OnClickListener {

    public static void jump(Activity act) {
        Intent intent = new Intent(act, TestDriveCancelActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test_drive_cancel_activity;
    }

    private TestDrivePlaningBean mTestDrivePlaningBean;

    private TextView tv_customer_name;
    private TextView tv_customer_mobile;
    private TextView tv_cancel_reason;
    private EditText et_remarks;
    private TextView tv_save;
    private String cancelReason;

    @Override
    protected void initView() {
        initToolbar(R.id.drive_result_tb, "试乘试驾预约取消");
        // initView uses this bean straight away, so the starting intent must carry a
        // TestDrivePlaningBean under "bean".
        mTestDrivePlaningBean = (TestDrivePlaningBean) getIntent().getSerializableExtra("bean");
        tv_customer_name = findViewById(R.id.tv_customer_name);
        tv_customer_mobile = findViewById(R.id.tv_customer_mobile);
        tv_cancel_reason = findViewById(R.id.tv_cancel_reason);
        tv_cancel_reason.setOnClickListener(this);
        et_remarks = findViewById(R.id.et_remarks);
        tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);

        tv_customer_name.setText(mTestDrivePlaningBean.getPlanCustomerName());
        tv_customer_mobile.setText(mTestDrivePlaningBean.getPlanmobile());
    }

    /**
     * onEvent below receives the chosen reason only if this activity takes part in EventBus
     * delivery.
     */
    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Override
    protected TestDriveCancelPresenterFr createPresenter() {
        return new TestDriveCancelPresenterFr();
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
    }

    @Override
    public void cancelTestDrive(CancelTestDriveBean bean) {
        EventBus.getDefault().post(new SampleEvent(1004));//通知上级Activity取消预约成功
        finish();
        ToastUtils.showCenter(this,"试乘试驾预约取消成功");
    }

    /**
     * Sets the visible reason and its code together, which is what lets onClick treat non-empty
     * reason text as proof that cancelReason is set.
     */
    @Subscribe
    public void onEvent(DictionaryBean.Data bean) {
        tv_cancel_reason.setText(bean.code_cn_desc);
        cancelReason = bean.code_id;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_reason:
                // Opens the source list under the key "test_drive_cancel_reson", and the selection
                // comes back through onEvent rather than as an activity result.
                IntentHelper.startSourceListActivity(context, "test_drive_cancel_reson");
                break;
            case R.id.tv_save:
                // This check has to run before cancelReason.equals, because cancelReason stays
                // null until a reason has been chosen.
                if (StringUtils.isEmpty(tv_cancel_reason.getText().toString().trim())) {
                    ToastUtils.showCenter(this,"请选择取消原因");
                    return;
                }
                // Reason code "80991004" is the only case that requires remarks. That same code
                // alone adds them to the map as "otherReason", so remarks typed for any other
                // reason are not sent.
                if (cancelReason.equals("80991004") && StringUtils.isEmpty(et_remarks.getText().toString().trim())) {
                    ToastUtils.showCenter(this,"请输入备注");
                    return;
                }
                Map<String, String> parameter = new HashMap<>();
                parameter.put("itemId", mTestDrivePlaningBean.getItemId());
                parameter.put("cancelReason", cancelReason);
                if (cancelReason.equals("80991004"))
                    parameter.put("otherReason", et_remarks.getText().toString().trim());
                getPresenter().cancelTestDrive(parameter);
                break;
        }
    }
}
