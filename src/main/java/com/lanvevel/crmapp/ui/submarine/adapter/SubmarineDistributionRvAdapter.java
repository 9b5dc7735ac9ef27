package com.lanvevel.crmapp.ui.submarine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.submarine.SubmarineBean;
import com.lanvevel.crmapp.utils.RegexUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 分配成功列表的适配器
 */
public class SubmarineDistributionRvAdapter extends BaseListAdapter<SubmarineBean> {

    public SubmarineDistributionRvAdapter(List<SubmarineBean> data) {
        super(R.layout.submarine_distribution_item, data);
    }

    /**
     * The phone is always set masked and the intended series is cleared when empty, so a
     * recycled row keeps no older value in these fields.
     */
    @Override
    protected void convert(BaseViewHolder helper, SubmarineBean item) {
        helper.setText(R.id.nameText, item.getCUSTOMER_NAME());
        String phone = item.getMOBILE_PHONE();
        helper.setText(R.id.phoneText, RegexUtils.mobileEncrypt(phone));
         /*
        创建时间
         */
        String createdTime = "";
        // CREATED_AT is parsed as epoch milliseconds; an empty value leaves the date blank instead
        // of failing the parse.
        if (!TextUtils.isEmpty(item.getCREATED_AT())) {
            createdTime = TimeUtil.milliseconds2String(Long.parseLong(item.getCREATED_AT())
                    , new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
        }
        helper.setText(R.id.dateText, createdTime);
        /*
        意类车型
         */
        final String intent_series = item.getINTENT_SERIES();
        // When the series is empty the text is reset, so a recycled row does not show the
        // previous item's series.
        if (!TextUtils.isEmpty(intent_series)) {
            helper.setText(R.id.addressText, intent_series);
        } else {
            helper.setText(R.id.addressText, "");
        }
        /*
        checkbox
         */
        View iv_cb = helper.getView(R.id.item_track_iv_cb);
        iv_cb.setSelected(item.isChecked);
        // The bean's isChecked flag holds the selection, and the view is set from it on every
        // bind, so the state survives recycling.
        iv_cb.setOnClickListener(v -> {
            iv_cb.setSelected(!item.isChecked);
            item.isChecked = !item.isChecked;
        });
        // This registers R.id.iv_cb, while the click handler above is on R.id.item_track_iv_cb.
        helper.addOnClickListener(R.id.iv_cb);
        /*
        渠道  渠道 - 类型
         */
        String address= item.getCLUE_SOURCE()+" - "+item.getCLUE_SOURCE_TYPE();
        helper.setText(R.id.companyText, address);

    }
}
