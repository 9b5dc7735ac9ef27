/*
 * Renders a RecyclerView list of activity records (title, rounded cover image, time span, address,
 * source and a status badge) and turns row taps into navigation. onBindVH fills each recycled row
 * and registers the share icon as a child click target, onItemClick opens the record's detail page
 * in WebViewActivity, and onItemChildClick builds a share link and hands it to the shared share
 * dialog. The fromType string given at construction only affects the share icon's visibility flag.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

public class ActivityDataAdapter extends BaseRVAdapter<ActivityListBean.RecordsBean> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Status codes compared with getActivityStatus() in onBindVH; a record whose status matches
     * none of them keeps whatever badge the recycled row last showed.
     */
    private static final int ACTIVITY_TOBEGIN = 10081001;
    private static final int ACTIVITY_UNDERWAY = 10081002;
    private static final int ACTIVITY_ENDED = 10081003;
    /**
     * Only "1" and "0" change the share icon in onBindVH; any other value leaves its setGone state
     * as the recycled row had it.
     */
    String fromType;

    public ActivityDataAdapter(int layoutResId, String type) {
        super(layoutResId);
        fromType = type;
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ActivityListBean.RecordsBean data, int position) {
        holder.setText(R.id.tv_activity_item_title, data.getActivityTitle());
        ImageView itemImage = holder.getView(R.id.iv_activity_item_image);
        // The previous Glide target is kept in the view's tag, keyed by the view's own id, so a
        // recycled row can cancel the load started for its earlier item before that load lands in
        // this one.
        Object oldTarget = itemImage.getTag(R.id.iv_activity_item_image);
        if (oldTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) oldTarget);
        }
        // The returned CustomTarget is stored back into the tag, so the next bind of this row can
        // clear it.
        itemImage.setTag(R.id.iv_activity_item_image, Glide.with(mContext)
                .load(data.getListPic())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(CommonUtils.dp2px(mContext, 4))))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource != null) {
                            holder.setImageDrawable(R.id.iv_activity_item_image, resource);
                        }
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.setImageDrawable(R.id.iv_activity_item_image, placeholder);
                    }
                }));
        // Plain concatenation, e.g. start "09:00" and end "18:00" give "09:00-18:00"; a null part
        // prints as "null".
        String activityTime = data.getActivityStartTime() + "-" + data.getActivityEndTime();
        holder.setText(R.id.tv_activity_item_time, activityTime);
        String address;
        // TextUtils.isEmpty is true for both null and "", so either shows the online-activity
        // label.
        if (TextUtils.isEmpty(data.getActivityAddress())) {
            address = "线上活动";
        } else {
            address = data.getActivityAddress();
        }
        holder.setText(R.id.tv_activity_item_address, address);
        holder.setText(R.id.tv_activity_item_source, data.getActivitySource());
        //活动状态:10081001,待开始；10081002,进行中；10081003,已结束
        switch (data.getActivityStatus()) {
            case ACTIVITY_TOBEGIN:
                holder.setImageResource(R.id.iv_activity_item_state, R.mipmap.icon_spread_activity_tobegin);
                break;
            case ACTIVITY_UNDERWAY:
                holder.setImageResource(R.id.iv_activity_item_state, R.mipmap.icon_spread_activity_underway);
                break;
            case ACTIVITY_ENDED:
                holder.setImageResource(R.id.iv_activity_item_state, R.mipmap.icon_spread_activity_ended);
                break;
            default:
                break;
        }
        // With fromType "1" the flag passed to setGone is false only for ended activities and true
        // otherwise; with "0" it is always false.
        if ("1".equals(fromType)) {
            if (ACTIVITY_ENDED == data.getActivityStatus()) {
                holder.setGone(R.id.iv_activity_item_share, false);
            } else {
                holder.setGone(R.id.iv_activity_item_share, true);
            }
        } else if ("0".equals(fromType)) {
            holder.setGone(R.id.iv_activity_item_share, false);
        }
        // Registering here routes taps on the share icon to onItemChildClick rather than
        // onItemClick.
        holder.addOnClickListener(R.id.iv_activity_item_share);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityListBean.RecordsBean item = (ActivityListBean.RecordsBean) adapter.getData().get(position);
        // The parameters begin with "?", e.g. base "u" with activity id 7 yields
        // "u?userToken=…&activeId=7&appId=…".
        String targetUrl = item.getTodetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&activeId=" + item.getActivityId() + "&appId=" + SPUtils.get("app_source");
        Intent mIntent = new Intent(mContext, WebViewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("platDataUrl", targetUrl);
        // This adapter sends 53 under fromType, while the headlines adapter sends 52.
        mBundle.putInt("fromType", 53);
        mIntent.putExtras(mBundle);
        mContext.startActivity(mIntent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityListBean.RecordsBean recordsBean = (ActivityListBean.RecordsBean) adapter.getData().get(position);
        if (view.getId() == R.id.iv_activity_item_share) {
            // Missing role keys read as "", so roleCode and roleName stay in the link with empty
            // values; shareTime is the current epoch time in milliseconds.
            SharedPreferences sp = mContext.getSharedPreferences("GalnoVexCarOwner", Context.MODE_PRIVATE);
            String linkUrl = recordsBean.getShareUrl() + "?activeId=" + recordsBean.getActivityId() + "&appId=" + SPUtils.get("app_source") +
                    "&roleCode=" + sp.getString("sp_key_user_role_code", "") + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&imChannel=Client&shareTime=" + System.currentTimeMillis();
            // The activity title and cover picture become the share card's title and image, with a
            // fixed invitation line as its text.
            CustomDialogUtils.getInstance(mContext).ShowCustomeShareDialog(false, "", "", recordsBean.getActivityTitle(), recordsBean.getListPic(), "赶快参加吧 ！", linkUrl);
        }
    }
}
