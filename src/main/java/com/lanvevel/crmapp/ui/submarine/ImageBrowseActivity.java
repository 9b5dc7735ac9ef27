/*
 * Not an Activity itself. Its static launch builds a PictureConfig from an array of image
 * addresses and a start index, then opens the baselibrary ImagePagerActivity.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.app.Activity;

import com.galnovex.baselibrary.widget.photoviewer.ImagePagerActivity;
import com.galnovex.baselibrary.widget.photoviewer.PictureConfig;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 查看大图：合同、国补、试驾、订单的图片，左右滑动翻页；由 baselibrary 的 ImagePagerActivity 显示
 */
public class ImageBrowseActivity {

    /**
     * @param images   图片地址
     * @param position 先显示第几张
     */
    public static void launch(Activity activity, String[] images, int position) {
        // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList. A null array
        // throws here, and the position is passed through without a range check.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(new ArrayList<>(Arrays.asList(images)))
                .setPosition(position)
                .setIsShowNumber(true)
                .build();
        ImagePagerActivity.startActivity(activity, config);
    }
}
