/*
 * Form that adds a reception record for one potential customer. The customer id arrives as an
 * intent extra and is stored in a params object that lives as long as the screen. A car series is
 * picked in CarModelListActivity and comes back as a CarModelBean through EventBus. save checks
 * the reception remark, fills the remaining fields and hands params to the presenter. Its success
 * callback toasts, posts SampleEvent 997 and closes the screen.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.bean.submarine.ReceiveRecordParamter;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.common.CarModelListActivity;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReceiveContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineReceiveModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineReceivePresenter;
import com.lanvevel.crmapp.utils.SampleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新增接待记录：the view of SubmarineReceiveContract, opened from the customer's details.
 */
public class SubmarineActivityReceive extends FonBaseTitleActivity implements SubmarineReceiveContract.View {

    /**
     * Assigned through setPresenter; save calls it directly.
     */
    private SubmarineReceiveContract.Presenter mPresenter;
    /**
     * One object per screen that collects the customer id, chosen series and both remarks. A
     * second save after a failure resends the same object with updated remarks.
     */
    private final ReceiveRecordParamter params = new ReceiveRecordParamter();
    private TextView modelText;
    private EditText receiveRemarkEdit;
    private EditText customerRemarkEdit;

    /**
     * The extras use these exact keys; initView reads the potential-customer id key back.
     */
    public static void jump(Activity act, String isFrom, String potentialId, int type) {
        Intent intent = new Intent(act, SubmarineActivityReceive.class);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("intent_potential_sustomers_id", potentialId);
        intent.putExtra("intent_extra_enter_type", type);
        act.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        return new SubmarineReceivePresenter(this, new SubmarineReceiveModel(), this);
    }

    @Override
    public void setPresenter(SubmarineReceiveContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_receive_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "新增接待记录");
        // Copied once at start; if the extra is missing the id stays null.
        params.setPotentialCustomersId(getIntent().getStringExtra("intent_potential_sustomers_id"));
        modelText = findViewById(R.id.modelText);
        receiveRemarkEdit = findViewById(R.id.receiveRemarkEdit);
        customerRemarkEdit = findViewById(R.id.customerRemarkEdit);
        // The chosen model does not come back through an activity result; it arrives in onEvent as
        // a CarModelBean.
        findViewById(R.id.modelLin).setOnClickListener(v -> {
            Intent intent = new Intent(this, CarModelListActivity.class);
            intent.putExtra("queryGacNioModel", "10041001");
            startActivity(intent);
        });
        findViewById(R.id.saveText).setOnClickListener(v -> save());
    }

    private void save() {
        // The reception remark is required after trimming, so whitespace-only input counts as
        // empty. The customer remark is optional and may be sent as an empty string.
        String remark = receiveRemarkEdit.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.makeText(context, "接待记录不能为空");
            return;
        }
        params.setReceiveRemark(remark);
        params.setCustomerRemark(customerRemarkEdit.getText().toString().trim());
        // No series check is made, so intentSeriesId stays unset if no model was picked.
        mPresenter.addReceiveRecord(params);
    }

    @Override
    public void addReceiveRecord(Object obj) {
        ToastUtil.makeText(context, "接待记录添加成功");
        // Any subscriber to SampleEvent can react to code 997 before this screen closes.
        EventBus.getDefault().post(new SampleEvent(997));
        finish();
    }

    @Override
    protected boolean isEventBusOpen() {
        // onEvent only receives CarModelBean events while the bus is open for this activity, which
        // this returns true to request.
        return true;
    }

    /**
     * With no thread mode given, EventBus runs this on the poster's thread. setText needs the main
     * thread, so the bean must be posted from there. Any CarModelBean posted while this screen is
     * registered overwrites the series.
     */
    @Subscribe
    public void onEvent(CarModelBean bean) {
        params.setIntentSeriesId(bean.SERIES_ID);
        modelText.setText(bean.SERIES_NAME);
    }
}
