/*
 * Renders each test-drive car as a list row with model, plate, vehicle class, owning organisation
 * and VIN, and makes the row a picker. Tapping a row posts a TestDriveCarEvent holding that car on
 * the default EventBus and then finishes the hosting list screen, so the choice travels back
 * through the bus.
 */
package com.lanvevel.crmapp.ui.drive.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.TestDriveCarInfoBean;
import com.lanvevel.crmapp.ui.drive.TestDriveCarListAT;
import com.lanvevel.crmapp.ui.drive.event.TestDriveCarEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTestDriveCarAdapter extends BaseListAdapter<TestDriveCarInfoBean> {

    public SelectTestDriveCarAdapter(List<TestDriveCarInfoBean> data) {
        super(R.layout.test_drive_car_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final TestDriveCarInfoBean item) {

        TextView tv_seriesModel = viewHolder.getView(R.id.tv_seriesModel);
        TextView tv_vehicleMark = viewHolder.getView(R.id.tv_vehicleMark);
        TextView tv_vehicle_cn_classes = viewHolder.getView(R.id.tv_vehicle_cn_classes);
        TextView tv_org_name = viewHolder.getView(R.id.tv_org_name);
        TextView tv_vin = viewHolder.getView(R.id.tv_vin);

        // Only the model falls back to "-" when empty; the labelled fields below concatenate the
        // getter directly, so a null value prints as the text "null".
        tv_seriesModel.setText(StringUtil.isEmpty(item.getMODEL()) ? "-" : item.getMODEL());
        tv_vehicleMark.setText("车牌:" + item.getVEHICLE_MARK());
        tv_vehicle_cn_classes.setText("车辆分类:" + item.getVEHICLE_CN_CLASSES());
        tv_org_name.setText("车辆归属:" + item.getORG_NAME());
        tv_vin.setText("VIN:" + item.getVIN());

        View itemView = viewHolder.getView(R.id.item_ll_root);

        // The event is posted before finish(), and the cast makes a TestDriveCarListAT context a
        // precondition; under any other context the tap throws ClassCastException.
        itemView.setOnClickListener((View view) -> {
            // 回传所选车辆并关闭列表页
            EventBus.getDefault().post(new TestDriveCarEvent(item));
            ((TestDriveCarListAT) mContext).finish();
        });
    }
}
