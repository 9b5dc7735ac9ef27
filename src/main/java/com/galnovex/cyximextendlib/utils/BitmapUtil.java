/*
 * Draws the activity window's decor view into a new ARGB_8888 bitmap of the view's size.
 */
package com.galnovex.cyximextendlib.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 截屏：把界面当前的内容画成一张图
 */
public class BitmapUtil {

    public static Bitmap captureScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Clamped to at least 1 because createBitmap rejects a zero side, which the decor view
        // still has before its first layout.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
