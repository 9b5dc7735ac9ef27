/*
 * Declares the view and presenter pair for editing the business card: uploadPic sends an image
 * file and passes the server's string to showUploadPicSuccess, while postUpdateBussinessCardInfo
 * submits the wachat and avatar values and reports through showUpdateBussinessCardInfoSuccess.
 */
package com.galnovex.cyximextendlib.ui.card.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;

import java.io.File;

/**
 * Description :生意卡片修改页面
 */

public interface BussinessCardEditContract {

    interface View extends IBaseDisplay {

        /**
         * 修改经纪人生意卡片信息成功
         */
        void showUpdateBussinessCardInfoSuccess(String data);

        /**
         * 文件上传成功
         */
        void showUploadPicSuccess(String picUrl);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void postUpdateBussinessCardInfo(String wachat, String avatar);

        public abstract void uploadPic(File imageFile);

    }

}
