/*
 * Binds each styled phrase into the tv_common text view. Only the first row shows the img_setting
 * icon and registers its click; every other row hides the icon, so a recycled row does not keep
 * it.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.text.SpannableString;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;

public class CommonLanguageAdapter extends BaseRVAdapter<SpannableString> {
    public CommonLanguageAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, SpannableString s, int position) {
        holder.setText(R.id.tv_common, s);
        if (position == 0) {
            holder.setVisible(R.id.img_setting, true);
            holder.addOnClickListener(R.id.img_setting);
        } else {
            holder.setVisible(R.id.img_setting, false);
        }
    }
}
