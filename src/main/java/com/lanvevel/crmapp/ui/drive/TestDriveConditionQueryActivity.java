/*
 * Edits test-drive query conditions (province, city and one of three vehicle classes) in a working
 * bean, then posts that bean on EventBus when confirmed. Conditions passed as the "bean" extra are
 * copied field by field into the working bean and shown in the city text and radio buttons;
 * without them everything starts empty. Radio choices reach the bean only through
 * onCheckedChanged, and the city choice only through the address dialog callback. Clearing resets
 * the bean and the controls but sends nothing, and only the confirm button posts and closes.
 */
package com.lanvevel.crmapp.ui.drive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.TestDriveConditionQueryBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;

import org.greenrobot.eventbus.EventBus;

public class TestDriveConditionQueryActivity extends FonBaseTitleActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private LinearLayout cityLin;
    private TextView cityText, cancelText, okText;
    private RadioButton type1Radio, type2Radio, type3Radio;
    /**
     * This is the object that is edited and posted; conditionQuery is read only at start to seed
     * it.
     */
    private TestDriveConditionQueryBean bean = new TestDriveConditionQueryBean();
    private TestDriveConditionQueryBean conditionQuery;

    @Override
    protected int getLayoutId() {
        return R.layout.test_drive_condition_query_activity;
    }

    /**
     * Returns no presenter, since this screen only edits a bean and posts it.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        initToolbar(R.id.toolbar, "试乘试驾查询条件");
        conditionQuery = (TestDriveConditionQueryBean) getIntent().getSerializableExtra("bean");
        cityLin = findViewById(R.id.cityLin);
        cityLin.setOnClickListener(this);
        cityText = findViewById(R.id.cityText);
        cancelText = findViewById(R.id.cancelText);
        okText = findViewById(R.id.okText);
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);
        type1Radio = findViewById(R.id.type1Radio);
        type2Radio = findViewById(R.id.type2Radio);
        type3Radio = findViewById(R.id.type3Radio);
        RadioGroup typeRadioGroup = findViewById(R.id.typeRadioGroup);
        // The listener is attached before the saved state is applied, so checking a radio below
        // already runs onCheckedChanged.
        typeRadioGroup.setOnCheckedChangeListener(this);

        if (conditionQuery != null) {
            bean.setProvinceName(conditionQuery.getProvinceName());
            bean.setProvinceId(conditionQuery.getProvinceId());
            bean.setCityName(conditionQuery.getCityName());
            bean.setCityId(conditionQuery.getCityId());
            bean.setVehicleClasses(conditionQuery.getVehicleClasses());
            cityText.setText(StringUtil.toValidateString(conditionQuery.getProvinceName()) +
                    StringUtil.toValidateString(conditionQuery.getCityName()));
            // The radio is chosen from the last character of the class code. For "80951002" that
            // character is "2", so type2Radio is checked and onCheckedChanged writes "80951002"
            // back into bean, replacing the copied value. A code ending in any other digit checks
            // nothing and keeps the copied value, and a non-digit last character makes
            // Integer.parseInt throw.
            if (!StringUtil.isEmpty(conditionQuery.getVehicleClasses())) {
                switch (
                        Integer.parseInt(conditionQuery.getVehicleClasses().substring(conditionQuery.getVehicleClasses().length() - 1))
                ) {
                    case 1:
                        type1Radio.setChecked(true);
                        break;
                    case 2:
                        type2Radio.setChecked(true);
                        break;
                    case 3:
                        type3Radio.setChecked(true);
                        break;
                }
            } else {
                if (type1Radio.isChecked()) {
                    type1Radio.setChecked(false);
                }

                if (type2Radio.isChecked()) {
                    type2Radio.setChecked(false);
                }

                if (type3Radio.isChecked()) {
                    type3Radio.setChecked(false);
                }

            }
        } else {
            // Without incoming conditions every field starts as an empty string rather than null.
            bean.setProvinceName("");
            bean.setProvinceId("");
            bean.setCityName("");
            bean.setCityId("");
            bean.setVehicleClasses("");
            if (type1Radio.isChecked()) {
                type1Radio.setChecked(false);
            }

            if (type2Radio.isChecked()) {
                type2Radio.setChecked(false);
            }

            if (type3Radio.isChecked()) {
                type3Radio.setChecked(false);
            }
            cityText.setText("");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cityLin:
                // The callback rewrites province and city as a pair. A level left unselected is
                // stored as empty strings, and each id is turned into text with String.valueOf, so
                // an id of 12 is stored as "12".
                showAddressDialog2(cityText, CrmApp.sDictionaryBean, addressSelectedData -> {
                    if (addressSelectedData.province != null) {
                        bean.setProvinceName(addressSelectedData.province.name);
                        bean.setProvinceId(String.valueOf(addressSelectedData.province.id));
                    } else {
                        bean.setProvinceName("");
                        bean.setProvinceId("");
                    }

                    if (addressSelectedData.city != null) {
                        bean.setCityName(addressSelectedData.city.name);
                        bean.setCityId(String.valueOf(addressSelectedData.city.id));
                    } else {
                        bean.setCityName("");
                        bean.setCityId("");
                    }
                });
                break;
            case R.id.cancelText:
                bean.setProvinceName("");
                bean.setProvinceId("");
                bean.setCityName("");
                bean.setCityId("");
                // Clearing changes only this bean and the controls; the list screen keeps its old
                // conditions until okText posts.
                cityText.setText("");
                if (type1Radio.isChecked()) {
                    type1Radio.setChecked(false);
                }

                if (type2Radio.isChecked()) {
                    type2Radio.setChecked(false);
                }

                if (type3Radio.isChecked()) {
                    type3Radio.setChecked(false);
                }
                // Cleared after the radios: unchecking one makes the group report its id again,
                // which writes that class back through onCheckedChanged.
                bean.setVehicleClasses("");
                break;
            case R.id.okText:
                // Posts the working bean itself, which TestDriveCarListAT keeps as the conditions
                // to hand back the next time this screen opens.
                EventBus.getDefault().post(bean);
                finish();
                break;
        }
    }

    /**
     * Maps each radio to its fixed class code; any other id leaves the stored class unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.type1Radio:
                bean.setVehicleClasses("80951001");
                break;
            case R.id.type2Radio:
                bean.setVehicleClasses("80951002");
                break;
            case R.id.type3Radio:
                bean.setVehicleClasses("80951003");
                break;
        }
    }
}
