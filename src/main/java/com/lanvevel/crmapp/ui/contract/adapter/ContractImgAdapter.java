/*
 * Binds each FileUploadBean to a thumbnail cell one third of the screen wide. It loads the item's
 * URL with Glide, or shows a placeholder when the URL is empty. The delete icon shows on every row
 * only when the adapter was built with isDelete true, and taps on it go to the adapter's child
 * click listener.
 */
package com.lanvevel.crmapp.ui.contract.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.kent.base.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.List;

public class ContractImgAdapter extends BaseQuickAdapter<FileUploadBean, BaseViewHolder> {
    private boolean isMDelete = false;

    public ContractImgAdapter(List<FileUploadBean> data, boolean isDelete) {
        super(R.layout.item_contract_img, data);
        this.isMDelete = isDelete;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final FileUploadBean item) {
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Width is set again on every bind; on a 1080-pixel-wide screen each cell gets 1080 / 3 =
        // 360 pixels.
        layoutParams.width = ScreenUtils.getScreenWidth(mContext) / 3;
        viewHolder.itemView.setLayoutParams(layoutParams);
        ImageView img = viewHolder.getView(R.id.img);
        ImageView iv_delete = viewHolder.getView(R.id.iv_delete);
        if (isMDelete) {
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.GONE);
        }
        // Both branches set the image, so a recycled cell never keeps the previous item's picture.
        if (!StringUtils.isEmpty(item.getFileUploadUrl()))
            loadImageView(mContext, item.getFileUploadUrl(), img);
        else
            img.setImageResource(R.drawable.ic_empty_holder);
        viewHolder.addOnClickListener(R.id.iv_delete);
    }

    public static void loadImageView(Context context, String image_url, ImageView img_head) {
        Glide.with(context).load(image_url).into(img_head);
    }
}
