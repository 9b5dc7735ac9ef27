/*
 * Lists car series by SERIES_NAME. Tapping a row posts the whole CarModelBean on the default
 * EventBus and then finishes the host, which must be a CarModelListActivity.
 */
package com.lanvevel.crmapp.ui.common.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.ui.common.CarModelListActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 车系适配器
 */
public class CarModelAdapter extends BaseListAdapter<CarModelBean> {

    public CarModelAdapter(List<CarModelBean> data) {
        super(R.layout.source_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModelBean item) {
        TextView textView = helper.getView(R.id.textView);
        // Only the series name is displayed, but the full bean is what subscribers receive.
        textView.setText(item.SERIES_NAME);
        textView.setOnClickListener(v -> {
            EventBus.getDefault().post(item);
            ((CarModelListActivity) mContext).finish();
        });
    }

}
