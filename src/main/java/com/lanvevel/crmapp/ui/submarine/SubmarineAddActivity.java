/*
 * Form that creates a potential customer by filling one UpdatePotenParameter from several sources.
 * dealerCode comes from the logged-in user at start, gender and level from the radio groups, and
 * the region from the address dialog. The series comes from a CarModelBean event, and name and
 * phone are read in checkParams. save runs checkParams, adds address and remark, then calls the
 * presenter. The success callback toasts, posts SampleEvent 997 and finishes.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.bean.submarine.PotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.UpdatePotenParameter;
import com.lanvevel.crmapp.bean.track.params.ClueIntentDTO;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.common.CarModelListActivity;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineAddContract;
import com.lanvevel.crmapp.ui.submarine.mvp.model.SubmarineAddModel;
import com.lanvevel.crmapp.ui.submarine.mvp.presenter.SubmarineAddPresenter;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 新增潜客：the view of SubmarineAddContract (MainActivity's "+", the planner home and SmartAddDialog open it);
 * the same form checks as SubmarineEditActivity, then updatePotenCusRecord without a customerBusinessId.
 */
public class SubmarineAddActivity extends FonBaseTitleActivity implements SubmarineAddContract.View, RadioGroup.OnCheckedChangeListener {

    private SubmarineAddContract.Presenter mPresenter;
    /**
     * Mutated by every listener and kept for the screen's life; an earlier pick stays until a
     * later pick overwrites it.
     */
    private final UpdatePotenParameter createParams = new UpdatePotenParameter();
    private EditText nameEdit, phoneEdit, addressEdit, remarkEdit;
    private TextView seatText, modelText;

    @Override
    protected BasePresenter initPresenter() {
        return new SubmarineAddPresenter(this, new SubmarineAddModel(), this);
    }

    @Override
    public void setPresenter(SubmarineAddContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_add_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "新增潜客");
        if (CrmApp.sUserBean != null) {
            // Without a user bean dealerCode stays null, and checkParams then stops at its first
            // check.
            createParams.dealerCode = CrmApp.sUserBean.getDealerCode();
        }
        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);
        addressEdit = findViewById(R.id.addressEdit);
        remarkEdit = findViewById(R.id.remarkEdit);
        seatText = findViewById(R.id.seatText);
        modelText = findViewById(R.id.modelText);
        ((RadioGroup) findViewById(R.id.sexRadioGroup)).setOnCheckedChangeListener(this);
        ((RadioGroup) findViewById(R.id.levelRadioGroup)).setOnCheckedChangeListener(this);
        // Each level of the dialog's result may be null and maps to a null field; otherwise the id
        // is stored as a decimal string, so id 44 becomes "44".
        seatText.setOnClickListener(v -> showAddressDialog(seatText, CrmApp.sDictionaryBean, (province, city, county) -> {
            createParams.province = province == null ? null : String.valueOf(province.id);
            createParams.city = city == null ? null : String.valueOf(city.id);
            createParams.district = county == null ? null : String.valueOf(county.id);
        }));
        findViewById(R.id.modelLin).setOnClickListener(v -> {
            Intent intent = new Intent(this, CarModelListActivity.class);
            intent.putExtra("queryGacNioModel", "10041001");
            startActivity(intent);
        });
        findViewById(R.id.saveText).setOnClickListener(v -> save());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener, and the distinct ids tell them apart. An unknown
        // id, or -1 when a group is cleared, hits default and leaves the previous value.
        switch (checkedId) {
            case R.id.sex1Radio:
                createParams.gender = TrackSelectorUtil.getSexId(1);
                break;
            case R.id.sex2Radio:
                createParams.gender = TrackSelectorUtil.getSexId(2);
                break;
            case R.id.sex3Radio:
                createParams.gender = TrackSelectorUtil.getSexId(3);
                break;
            case R.id.level1Radio:
                // The level radios map to TrackSelectorUtil.initailLevel with 2, 3 and 6 rather
                // than 1 to 3.
                createParams.initailLevel = TrackSelectorUtil.initailLevel(2);
                break;
            case R.id.level2Radio:
                createParams.initailLevel = TrackSelectorUtil.initailLevel(3);
                break;
            case R.id.level3Radio:
                createParams.initailLevel = TrackSelectorUtil.initailLevel(6);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(CarModelBean event) {
        // Each pick replaces the whole intent list with a single entry. The dealer code is copied
        // at pick time, so it is null if there was no user bean.
        ClueIntentDTO dto = new ClueIntentDTO();
        dto.dealerCode = createParams.dealerCode;
        dto.intentBrandId = event.BRAND_ID;
        dto.intentModelId = event.MODEL_ID;
        dto.intentSeriesId = event.SERIES_ID;
        ArrayList<ClueIntentDTO> clueIntentDTOS = new ArrayList<>();
        clueIntentDTOS.add(dto);
        createParams.intentDTO = clueIntentDTOS;
        modelText.setText(event.SERIES_NAME);
    }

    /**
     * Writes the trimmed name and phone into createParams before checking. The checks run in a
     * fixed order: dealer code, name, phone present, phone format, gender, level. The first
     * failure toasts and returns false. Example: a name with phone "123" stops at the phone-format
     * message.
     */
    private boolean checkParams() {
        createParams.customerName = nameEdit.getText().toString().trim();
        createParams.mobilePhone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(createParams.dealerCode)) {
            ToastUtil.makeText(context, "区域不能为空");
            return false;
        }
        if (TextUtils.isEmpty(createParams.customerName)) {
            ToastUtil.makeText(context, "用户名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(createParams.mobilePhone)) {
            ToastUtil.makeText(context, "手机号不能为空");
            return false;
        }
        if (!RegexUtils.checkMobile(createParams.mobilePhone)) {
            ToastUtil.makeText(context, "手机号格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(createParams.gender)) {
            ToastUtil.makeText(context, "性别不能为空");
            return false;
        }
        if (TextUtils.isEmpty(createParams.initailLevel)) {
            ToastUtil.makeText(context, "意向级别不能为空");
            return false;
        }
        return true;
    }

    private void save() {
        if (!checkParams()) {
            return;
        }
        // Address and remark are optional and are only read once validation has passed, so they
        // may be empty strings.
        createParams.address = addressEdit.getText().toString().trim();
        createParams.potenCusRemark = remarkEdit.getText().toString().trim();
        mPresenter.updatePotenCusRecord(createParams);
    }

    @Override
    public void updatePotenCusRecordSuccess(Response<PotenCusRecordBean> response) {
        ToastUtil.makeText(context, "潜客新增成功");
        EventBus.getDefault().post(new SampleEvent(997));
        finish();
    }

    @Override
    protected boolean isEventBusOpen() {
        // Keeps the activity on the bus so onEvent gets the CarModelBean from the model list.
        return true;
    }
}
