/*
 * Serves one page of a shared plugin list to an AdapterView. The page number and page size given
 * at construction turn each on-page position into an index in the full list. Rows are inflated
 * once and reused through a ViewHolder kept in the row's tag.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能	    聊天插件 分页适配器
 */
public class PluginsAdapter extends BaseAdapter {

    private Context mContext;
    private List<ChatPluginBean> mDdata = new ArrayList<>();
    private int curIndex;//页数
    private int pageSize;//每一页显示的大小
    private LayoutInflater inflater;

    public PluginsAdapter(Context context, List<ChatPluginBean> appBeen, int page, int pageSize) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // A null list falls back to the empty one, which gives a count of 0 on page 0; a non-null
        // list is kept by reference.
        if (null != appBeen) {
            mDdata = appBeen;
        }
        this.curIndex = page;
        this.pageSize = pageSize;
    }

    /**
     * Returns a full page while items remain beyond this page, else the remainder: with 10 plugins
     * and pageSize 8, page 0 gives 8 and page 1 gives 10 - 8 = 2.
     */
    @Override
    public int getCount() {
        //判断并返回正确的个数
        return mDdata.size() > (curIndex + 1) * pageSize ? pageSize : (mDdata.size() - curIndex * pageSize);
    }

    @Override
    public Object getItem(int position) {
        // Position 0 on page 1 with pageSize 8 maps to list index 8.
        return mDdata.get(curIndex * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        return curIndex * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.keyboard_plugin_item, null);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Uses the same page offset as getItem; a null entry is left unbound.
        ChatPluginBean appBean = mDdata.get(curIndex * pageSize + position);
        if (null != appBean) {
            Glide.with(mContext).load(appBean.getPluginUrl()).into(viewHolder.iv_icon);
            viewHolder.tv_name.setText(appBean.getPluginName());
        }
        return convertView;
    }

    class ViewHolder {
        public ImageView iv_icon;
        public TextView tv_name;
    }

}
