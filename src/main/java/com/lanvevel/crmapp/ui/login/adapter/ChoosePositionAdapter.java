/*
 * Binds a list of positions to rows that show a name, an icon and, for some positions, an overdue
 * count badge. convert runs for each row and switches on the position code twice: first to decide
 * the badge, then to pick the icon. Every branch sets the badge visibility and the icon
 * explicitly, so a reused row never keeps the previous item's state.
 */
package com.lanvevel.crmapp.ui.login.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.user.PositionBean;

import java.util.List;

public class ChoosePositionAdapter extends BaseListAdapter<PositionBean> {

    public ChoosePositionAdapter(List<PositionBean> data) {
        super(R.layout.choose_positon_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionBean item) {
        TextView tv_point = helper.getView(R.id.choose_tv_point);
        // Only "GHS" and "GHSTDZ" can show the badge; all other codes hide it.
        switch (item.getPosition_code()) {
            case "GHS":
            case "GHSTDZ":
                // overdue count badge, hidden when zero or empty
                tv_point.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(item.getOver_due())) {
                    // The count is parsed as an integer, so "0" and "00" both hide the badge,
                    // while "3" shows the text "3".
                    if (Integer.valueOf(item.getOver_due()) == 0) {
                        tv_point.setVisibility(View.GONE);
                    }else {
                        tv_point.setVisibility(View.VISIBLE);
                        tv_point.setText(item.getOver_due());
                    }
                } else {
                    tv_point.setVisibility(View.GONE);
                }

                break;
            default:
                tv_point.setVisibility(View.GONE);
                break;
        }

        TextView tv_position = helper.getView(R.id.choose_tv_broker);
        tv_position.setText(item.getPosition_name());
        ImageView iv_position = helper.getView(R.id.choose_iv_broker);

        switch (item.getPosition_code()) {
            // "ZCJJR" and "RZJJR" share one icon; "GHS" and any unlisted code share another.
            case "ZCJJR":
                iv_position.setImageResource(R.mipmap.jingjiren);
                break;
            case "RZJJR":
                iv_position.setImageResource(R.mipmap.jingjiren);
                break;
            case "GHS":
                iv_position.setImageResource(R.mipmap.guihuashi);
                break;
            case "GHSTDZ":
                iv_position.setImageResource(R.mipmap.guihuashituanduizhang);
                break;
            default:
                iv_position.setImageResource(R.mipmap.guihuashi);
                break;
        }
    }
}
