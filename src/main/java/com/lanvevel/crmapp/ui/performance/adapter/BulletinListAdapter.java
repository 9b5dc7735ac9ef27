/*
 * Binds each bulletin to a bulletin_list_item row, showing its type name, topic and release time,
 * and opens BulletinDetailActivity with that bulletin's id when the row's content area is tapped.
 */
package com.lanvevel.crmapp.ui.performance.adapter;

import android.widget.TextView;

import com.app.kent.base.base.BaseListAdapter;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.performance.BulletinBean;
import com.lanvevel.crmapp.ui.performance.BulletinDetailActivity;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class BulletinListAdapter extends BaseListAdapter<BulletinBean> {

    public BulletinListAdapter(List<BulletinBean> data) {
        super(R.layout.bulletin_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BulletinBean item) {
        //类型
        TextView tv_typename= (TextView) helper.getView(R.id.tv_typename);
        // Type name and topic go through StringUtils.toValidateString before display, while the
        // release time gets its own empty check below.
        tv_typename.setText(StringUtils.toValidateString(item.getTypename()));
        //标题
        TextView tv_topic= (TextView) helper.getView(R.id.tv_topic);
        tv_topic.setText(StringUtils.toValidateString(item.getTopic()));

        //发布时间
        if(!StringUtil.isEmpty(item.getReleaseDate())){
            // A non-empty release date is parsed with Long.valueOf, so it must be a numeric
            // string, and is formatted with TimeUtil's DEFAULT_YMDHS pattern after the label; an
            // empty one shows a dash.
            helper.setText(R.id.tv_releaseDate,"发布于："+ TimeUtil.milliseconds2String(Long.valueOf(item.getReleaseDate()), TimeUtil.DEFAULT_YMDHS));
        }else {
            helper.setText(R.id.tv_releaseDate,"发布于：-");
        }

        // The listener is set again on every bind, so a recycled row opens the bulletin it
        // currently shows.
        helper.getView(R.id.contentLayout).setOnClickListener(v -> BulletinDetailActivity.jump(mContext, item.getBulletinId()));
    }
}
