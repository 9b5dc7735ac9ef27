/*
 * Runs two independent lookups: the review record of a potential customer from a parameter object,
 * and a detailed record by id. Each result goes to its own view setter. Both requests use a
 * FonBaseObserver bound to the stored context, which leaves start, finish and failure to that
 * observer. Nothing orders the two calls, so their results can arrive in either order.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.bean.submarine.ReviewPotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.ReviewPotenCusRecordParameter;
import com.lanvevel.crmapp.bean.submarine.SubmarineDetailedBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReviewDetailContract;
import com.galnovex.baselibrary.utils.ToastUtils;

public class SubmarineReviewDetailPresenter extends BasePresenter implements SubmarineReviewDetailContract.Presenter {
    private SubmarineReviewDetailContract.Model mModel;
    private SubmarineReviewDetailContract.View mView;
    /**
     * The context is passed to both observers and used for the toasts shown when the server
     * returns a message.
     */
    private Context context;

    public SubmarineReviewDetailPresenter(Context context, SubmarineReviewDetailContract.Model model, SubmarineReviewDetailContract.View view) {
        this.context = context;
        this.mModel = model;
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getReviewPotenCusRecord(ReviewPotenCusRecordParameter parameter) {
        mModel.getReviewPotenCusRecord(parameter, new FonBaseObserver<ReviewPotenCusRecordBean>(context) {
            @Override
            public void onSucceedFon(String msg, ReviewPotenCusRecordBean o) {
                // An empty msg means the record is delivered. Otherwise only the toast is shown,
                // and the view keeps whatever it held before.
                if (StringUtil.isEmpty(msg)) {
                    mView.setReviewPotenCusRecord(o);
                } else {
                    ToastUtils.showCenter(context, msg);
                }
            }
        });
    }

    @Override
    public void getSubmarineInfo(String id) {
        mModel.getSubmarineInfo(id, new FonBaseObserver<SubmarineDetailedBean>(context) {
            @Override
            public void onSucceedFon(String msg, SubmarineDetailedBean o) {
                // Same rule as above: setSubmarineInfo runs only when msg is empty, and any other
                // message is shown as a toast.
                if (StringUtil.isEmpty(msg)) {
                    mView.setSubmarineInfo(o);
                } else {
                    ToastUtils.showCenter(context, msg);
                }
            }
        });
    }
}
