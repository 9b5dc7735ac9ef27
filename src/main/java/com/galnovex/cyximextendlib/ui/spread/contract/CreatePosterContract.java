/*
 * Pairs a poster-creation View with a Presenter that has four requests: a mini-program code image,
 * the broker's card info, an upload of a poster file, and a bind by URL. Each request has its own
 * View callback.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import android.graphics.Bitmap;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;

import java.io.File;

public interface CreatePosterContract {
    interface View extends IBaseDisplay {
        void onSmallAppCodeResult(Bitmap bitmap);

        void onMyCardInfoResult(BrokerInfoBean data);

        /**
         * Receives the upload result as a String, the same type reqBindPoster takes as its url.
         */
        void onUploadResult(String data);

        /**
         * Carries no data; the view learns only that the bind request completed.
         */
        void onBindResult();

    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void reqSmallAppCode();

        public abstract void reqMyCardInfo();

        public abstract void reqUploadPoster(File file);

        public abstract void reqBindPoster(String url);

    }
}
