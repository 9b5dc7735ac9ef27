/*
 * Shows one image taken from a local file path. launch stores the path under the "urls" extra, and
 * initView reads it back under the same key and hands it to Glide as a File. If the extras or the
 * path are missing, the ImageView stays empty.
 */
package com.lanvevel.crmapp.ui.country;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.kent.base.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.lanvevel.crmapp.R;

import java.io.File;

/**
 * @Describe 图片详情
 */
public class ImgDetailActivity extends BaseActivity {
    private ImageView img;
    private RelativeLayout mRlImageBrowse;
    private String fileUrl;

    /**
     * 打开
     *
     * @param context
     * @param fileUrl 当前图片路径
     */
    public static void launch(Activity context, String fileUrl) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        // The key "urls" must match the key that initView reads.
        intent.putExtra("urls", fileUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.at_image_detail;
    }

    @Override
    protected void initView() {
        img = findViewById(R.id.img);
        if (null == getIntent().getExtras()) {
            return;
        }
        fileUrl = getIntent().getExtras().getString("urls");
        if (null == fileUrl) {
            return;
        }
        // The string is treated as a path on the device, not as a web address.
        File file = new File(fileUrl);
        Glide.with(this).load(file).into(img);
    }
}
