package com.galnovex.baselibrary.base;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of the library's lists (BaseRVAdapter): the BRVAH holder with its chainable setters,
 * plus loading a picture from a URL into an ImageView of the row.
 */
public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(View view) {
        super(view);
    }

    /**
     * Loads the picture at url into the ImageView with the given id.
     */
    public BaseRVHolder loadImage(int viewId, String url) {
        ImageView imageView = getView(viewId);
        // Glide is bound to the view's context, so the load follows that screen's lifecycle.
        // Returns this so calls chain with the other setters.
        Glide.with(imageView.getContext()).load(url).into(imageView);
        return this;
    }
}
