/*
 * Binds prospective test-drive customers to list rows showing name with a gender icon, an
 * intent-level badge, series name and creation time. Tapping a row posts a TestDriveCustomerEvent
 * with that customer on the default EventBus and finishes the hosting TestDriveCustomerListAT,
 * handing the choice back through the bus.
 */
package com.lanvevel.crmapp.ui.drive.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.TestDriveCustomerListBean;
import com.lanvevel.crmapp.ui.drive.TestDriveCustomerListAT;
import com.lanvevel.crmapp.ui.drive.event.TestDriveCustomerEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestDriveCustomerAdapter extends BaseListAdapter<TestDriveCustomerListBean> {

    public TestDriveCustomerAdapter(List<TestDriveCustomerListBean> data) {
        super(R.layout.test_drive_customer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final TestDriveCustomerListBean item) {

        // 客户姓名
        TextView tv_cumtomer_name = viewHolder.getView(R.id.tv_cumtomer_name);
        tv_cumtomer_name.setText(item.getCUSTOMER_NAME());
        //设置图片性别
        String gender = item.getGender();
        // Same rule as the other drive adapters: "10021003" clears the icon, "10021001" shows it
        // unselected, and every other value, null included, shows it selected.
        if ("10021003".equals(gender)) {
            tv_cumtomer_name.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getDrawable(R.drawable.selector_gender);
            if (drawable != null) {
                drawable.setBounds(0, 0, SizeUtil.dp2px(mContext, 13), SizeUtil.dp2px(mContext, 13));
                tv_cumtomer_name.setCompoundDrawables(null, null, drawable, null);
                tv_cumtomer_name.setSelected(!"10021001".equals(gender));
            }
        }

        // 意向等级
        TextView tv_intentLevel = viewHolder.getView(R.id.tv_intentLevel);
        // A missing level matches no case. Unlisted codes leave the
        // text and colour unchanged, so a recycled row can show the previous row's level.
        switch (StringUtil.toValidateString(item.getINTENT_LEVEL())) {
            // Several codes collapse onto one letter: 15191001 and 15191010 both show H, 15191002
            // and 15191003 show L, 15191006 and 15191007 show F; each letter also sets its own
            // background colour resource.
            case "15191001"://H
            case "15191010":
                tv_intentLevel.setText("H");
                tv_intentLevel.setBackgroundColor(mContext.getColor(R.color.leve_h));
                break;
            case "15191002"://L
            case "15191003":
                tv_intentLevel.setText("L");
                tv_intentLevel.setBackgroundColor(mContext.getColor(R.color.leve_l));
                break;
            case "15191004"://D
                tv_intentLevel.setText("D");
                tv_intentLevel.setBackgroundColor(mContext.getColor(R.color.leve_d));
                break;
            case "15191005"://N
                tv_intentLevel.setText("N");
                tv_intentLevel.setBackgroundColor(mContext.getColor(R.color.leve_n));
                break;
            case "15191006"://F
            case "15191007":
                tv_intentLevel.setText("F");
                tv_intentLevel.setBackgroundColor(mContext.getColor(R.color.leve_f));
                break;
            case "15191008"://O
                tv_intentLevel.setText("O");
                tv_intentLevel.setBackgroundColor(mContext.getColor(R.color.leve_o));
                break;
        }
        // 车系名称
        TextView tv_carname = viewHolder.getView(R.id.tv_carname);
        // Series name and creation time are set as received, with no "-" fallback, so a null value
        // leaves the view empty.
        tv_carname.setText(item.getSeries_name());

        // 创建时间
        TextView tv_time = viewHolder.getView(R.id.tv_time);
        tv_time.setText(item.getCREATED_AT());

        View itemView = viewHolder.getView(R.id.item_ll_root);

        // The event is posted before finish(), and the cast makes a TestDriveCustomerListAT
        // context a precondition; any other context throws ClassCastException on tap.
        itemView.setOnClickListener((View view) -> {
            // 回传所选客户并关闭列表页
            EventBus.getDefault().post(new TestDriveCustomerEvent(item));
            ((TestDriveCustomerListAT) mContext).finish();
        });
    }
}
