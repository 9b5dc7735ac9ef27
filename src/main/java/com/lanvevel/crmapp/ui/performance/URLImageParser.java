/*
 * Html.ImageGetter for HTML text in a TextView. For each image source, getDrawable returns an
 * empty UrlDrawable at once and starts a Glide bitmap load into a CustomTarget. When the bitmap
 * arrives, it is scaled to the TextView's inner width, wrapped in a BitmapDrawable and stored
 * inside the placeholder. The TextView's text is then set again so layout picks up the new bounds.
 */
package com.lanvevel.crmapp.ui.performance;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 公告正文里的图片：先占位，图片下载完成后按文字宽度缩放并刷新 TextView
 */
public class URLImageParser implements Html.ImageGetter {

    /**
     * Used both as the Glide lifecycle owner and as the source of Resources for the
     * BitmapDrawable.
     */
    private final Activity activity;
    private final TextView container;

    public URLImageParser(Activity activity, TextView container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder starts with 0x0 bounds, so it takes no space in the text until its load
        // completes.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(activity).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), resource);
                int width = resource.getWidth();
                int height = resource.getHeight();
                // Inner text width is the view width minus left and right padding. Before the
                // TextView is laid out this is 0 or less, and the image then keeps its pixel size.
                int max = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                // Only wider images are scaled, keeping the aspect ratio with integer math.
                // Example: 1200x800 with max 600 gives height 800*600/1200 = 400 and width 600. A
                // 400-wide image stays 400.
                if (max > 0 && width > max) {
                    height = height * max / width;
                    width = max;
                }
                // Both bounds are needed: the TextView lays out the outer placeholder's bounds,
                // while draw paints the inner drawable using its own bounds.
                drawable.setBounds(0, 0, width, height);
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                // 重新设置文字，让 TextView 按图片的新尺寸重新排版
                container.setText(container.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    /**
     * Paints only the wrapped drawable and nothing before it is set.
     */
    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
