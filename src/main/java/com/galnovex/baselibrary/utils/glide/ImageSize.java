/*
 * Immutable width and height in pixels that GlideImageLoaderClient passes to Glide's override to
 * fix the decoded size.
 */
package com.galnovex.baselibrary.utils.glide;

/**
 * 图片加载的目标宽高（像素）
 */
public class ImageSize {

    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
