/*
 * Glide bitmap transformation that centre-crops to the target size and then rounds all four
 * corners by a fixed pixel radius. equals, hashCode and updateDiskCacheKey all include the radius.
 * As a result, Glide's memory and disk caches keep images with different radii apart, while equal
 * radii share entries.
 */
package com.galnovex.baselibrary.utils.glide.transformation;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪到目标大小，再把四角切成 radius 像素的圆角
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation";
    /**
     * The class name as bytes, written first into the disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap rounded = TransformationUtils.roundedCorners(pool, cropped, radius);
        // The intermediate crop goes back to the pool only when it is a separate bitmap. It must
        // not be the input, which Glide manages, and not the returned result. When the size
        // already fits, centerCrop returns the input itself and nothing is recycled.
        if (cropped != toTransform && cropped != rounded) {
            pool.put(cropped);
        }
        return rounded;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Example: radius 8 gives ID.hashCode() * 31 + 8, so equal radii give equal hashes, in
        // line with equals.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Adds the radius as 4 big-endian bytes, so radius 8 appends 00 00 00 08 after the class
        // name.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
