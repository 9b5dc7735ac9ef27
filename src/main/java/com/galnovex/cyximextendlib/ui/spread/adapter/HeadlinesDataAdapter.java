/*
 * Renders a list of headline records, each with a collect toggle and a share icon, and handles row
 * and icon taps. onBindVH fills recycled rows and loads the cover image with Glide, onItemClick
 * opens the record's detail page in WebViewActivity, and onItemChildClick either toggles the
 * collected state through the hosting fragment's HeadlinePresenter or opens the share dialog with
 * a built link. The record's collectd string is the shared state: binding reads it to choose the
 * icon, and a successful collect or uncollect call writes it back so later binds agree with the
 * icon set in place.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.presenter.HeadlinePresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.HeadlinesFragment;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

import io.reactivex.annotations.Nullable;

public class HeadlinesDataAdapter extends BaseRVAdapter<HeadlineListBean.RecordsBean> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Supplies the presenter whose collect and uncollect calls are used in onItemChildClick; its
     * presenter must be a HeadlinePresenter or the cast there throws ClassCastException.
     */
    HeadlinesFragment mFragment;
    String fromType;

    public HeadlinesDataAdapter(String fromType, HeadlinesFragment fragment) {
        super(R.layout.item_headline_layout);
        mFragment = fragment;
        this.fromType = fromType;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, HeadlineListBean.RecordsBean data, int position) {
        // fromType "1" passes true to setGone for both icons; every other value, null included,
        // passes false.
        if ("1".equals(fromType)) {
            holder.setGone(R.id.iv_headline_item_collect, true);
            holder.setGone(R.id.iv_headline_item_share, true);
        } else {
            holder.setGone(R.id.iv_headline_item_collect, false);
            holder.setGone(R.id.iv_headline_item_share, false);
        }
        // Only the exact string "0" counts as not collected; null or any other value shows the
        // selected icon.
        if ("0".equals(data.getCollectd())) {//未收藏
            holder.setImageDrawable(R.id.iv_headline_item_collect, StringUtils.getDrawable(R.mipmap.icon_spread_collect_unselected));
        } else {//已收藏
            holder.setImageDrawable(R.id.iv_headline_item_collect, StringUtils.getDrawable(R.mipmap.icon_spread_collect_selected));
        }
        holder.setText(R.id.tv_headline_item_title, data.getName());
        View imageView = holder.getView(R.id.iv_headline_item_image);
        // The earlier Glide target is kept in the view's tag under its own id; clearing it cancels
        // a pending load for the row's previous item so it cannot overwrite this record's image.
        Object previousTarget = imageView.getTag(R.id.iv_headline_item_image);
        if (previousTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) previousTarget);
        }
        // Corners are rounded to 4dp converted to pixels for the current screen density.
        CustomTarget<Drawable> imageTarget = Glide.with(mContext)
                .load(data.getImage())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(CommonUtils.dp2px(mContext, 4))))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @io.reactivex.annotations.Nullable Transition<? super Drawable> transition) {
                        if (resource != null) {
                            holder.setImageDrawable(R.id.iv_headline_item_image, resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@io.reactivex.annotations.Nullable Drawable placeholder) {
                        holder.setImageDrawable(R.id.iv_headline_item_image, placeholder);
                    }
                });
        // Stored so the next bind of this recycled row can find and clear this request.
        imageView.setTag(R.id.iv_headline_item_image, imageTarget);
        holder.setText(R.id.tv_headline_item_source, data.getSource_name());
        // Both icons are registered here so their taps reach onItemChildClick instead of
        // onItemClick.
        holder.addOnClickListener(R.id.iv_headline_item_collect);
        holder.addOnClickListener(R.id.iv_headline_item_share);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HeadlineListBean.RecordsBean item = (HeadlineListBean.RecordsBean) adapter.getData().get(position);
        // Query starts with "?", e.g. base "u" and materiel id 5 give
        // "u?userToken=…&newsId=5&appId=…".
        String targetUrl = item.getData_url() + "?userToken=" + SPUtils.get("user_token") + "&newsId=" + item.getMateriel_id()
                + "&appId=" + SPUtils.get("app_source");
        Intent mIntent = new Intent(mContext, WebViewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("platDataUrl", targetUrl);
        // 52 here, where the activity adapter sends 53.
        mBundle.putInt("fromType", 52);
        mIntent.putExtras(mBundle);
        mContext.startActivity(mIntent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HeadlineListBean.RecordsBean recordsBean = (HeadlineListBean.RecordsBean) adapter.getData().get(position);
        // findViewById also matches the view's own id, so when the collect icon itself was tapped
        // this returns that same view; the share branch never uses it.
        ImageView mCollectIv = (ImageView) view.findViewById(R.id.iv_headline_item_collect);
        int viewId = view.getId();
        if (viewId == R.id.iv_headline_item_collect) {
                // The request sent follows the bean's current collectd: "0" adds a collection, any
                // other value removes it.
                if ("0".equals(recordsBean.getCollectd())) {
                    ((HeadlinePresenter) mFragment.getPresenter()).getAddCollect(recordsBean.getMateriel_id())
                            .subscribe(new RxCallback<String>() {
                                @Override
                                public void onSuccess(@io.reactivex.annotations.Nullable String data) {
                                    // On success the bean and the icon are updated directly,
                                    // without notifying the adapter, so the next bind reproduces
                                    // the same icon.
                                    recordsBean.setCollectd("1");
                                    mCollectIv.setImageResource(R.mipmap.icon_spread_collect_selected);
                                    ToastUtils.showCenter(HeadlinesDataAdapter.this.mContext, "收藏成功");
                                }

                                @Override
                                public void onError(Throwable t) {
                                    // On failure the bean is left unchanged, so the icon still
                                    // matches the last confirmed state.
                                    ToastUtils.showCenter(HeadlinesDataAdapter.this.mContext, "操作失败");
                                }
                            });

                } else {
                    ((HeadlinePresenter) mFragment.getPresenter()).getDeleteCollect(recordsBean.getMateriel_id())
                            .subscribe(new RxCallback<Object>() {
                                @Override
                                public void onSuccess(@io.reactivex.annotations.Nullable Object data) {
                                    // Back to "0", which onBindVH and the next tap read as not
                                    // collected.
                                    recordsBean.setCollectd("0");
                                    mCollectIv.setImageResource(R.mipmap.icon_spread_collect_unselected);
                                    ToastUtils.showCenter(HeadlinesDataAdapter.this.mContext, "已取消收藏");
                                }

                                @Override
                                public void onError(Throwable t) {
                                    ToastUtils.showCenter(HeadlinesDataAdapter.this.mContext, "操作失败");
                                }
                            });
                }
        } else if (viewId == R.id.iv_headline_item_share) {
                SharedPreferences sp = mContext.getSharedPreferences("GalnoVexCarOwner", Context.MODE_PRIVATE);
                // Role code and role name come from private preferences and default to "", and
                // shareTime is the current epoch time in milliseconds.
                String linkUrl = recordsBean.getShare_url() + "?newsId=" + recordsBean.getMateriel_id()
                        + "&appId=" + SPUtils.get("app_source") + "&roleCode=" + sp.getString("sp_key_user_role_code", "")
                        + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&imChannel=Client&shareTime=" + System.currentTimeMillis();
                // Name, image and summary fill the share card's title, picture and text.
                CustomDialogUtils.getInstance(mContext).ShowCustomeShareDialog(false, "", "", recordsBean.getName(),
                        recordsBean.getImage(),
                        recordsBean.getSummary(), linkUrl);
        }
    }
}
