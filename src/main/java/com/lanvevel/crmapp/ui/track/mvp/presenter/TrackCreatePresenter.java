/*
 * Drives the track creation screen: save forwards the params to TrackCreateModel and turns the
 * observer callbacks into view calls. onStart shows the loading layout and onFinish hides it. A
 * reply either completes the save or shows its message as a toast. Every callback first checks
 * that a view is still attached, because the reply can arrive after the view has gone.
 */
package com.lanvevel.crmapp.ui.track.mvp.presenter;

import com.app.kent.base.mvp.MvpBasePresenter;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.bean.track.TrackCreateBean;
import com.lanvevel.crmapp.bean.track.params.TrackCreateParams;
import com.lanvevel.crmapp.ui.track.mvp.contract.TrackCreateContract;
import com.lanvevel.crmapp.ui.track.mvp.model.TrackCreateModel;

public class TrackCreatePresenter extends MvpBasePresenter<TrackCreateModel, TrackCreateContract.View>
        implements TrackCreateContract.Presenter {

    @Override
    protected TrackCreateModel createModel() {
        return new TrackCreateModel();
    }

    @Override
    public void save(TrackCreateParams params) {
        getModel().save(params, new XxBaseHttpObserver<TrackCreateBean>() {
            @Override
            public void onSucceed(String msg, TrackCreateBean bean) {
                if (getView() != null) {
                    // An empty message means the save went through, and the bean goes to
                    // saveSuccess. Any text, such as a server notice, is only toasted and the bean
                    // is dropped, so the screen does not treat the save as done.
                    if (StringUtil.isEmpty(msg)) {
                        getView().saveSuccess(bean);
                    } else {
                        getView().showToast(msg);
                    }

                }
            }

            @Override
            public void onFailed(String errMsg) {
                if (getView() != null) {
                    // On failure only the error text is shown, and saveSuccess is not called.
                    getView().showToast(errMsg);
                }
            }

            @Override
            public void onStart() {
                if (getView() != null) {
                    getView().showLoadingLayout();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoadingLayout();
                }
            }
        });
    }
}
