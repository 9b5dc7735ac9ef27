/*
 * Fetches a review-assignment record and an organization's broker list, passing each result to the
 * view. Both requests use a FonBaseObserver built with the stored context and override only
 * onSucceedFon, so start, finish and failure handling stay with that observer. In both callbacks a
 * non-empty msg is treated as a server message: it is toasted, and the data is not delivered.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.submarine.ReviewAssignBean;
import com.lanvevel.crmapp.bean.submarine.ReviewAssignParameter;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineReviewAssignContract;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.List;

public class SubmarineReviewAssignPresenter extends BasePresenter implements SubmarineReviewAssignContract.Presenter {
    private SubmarineReviewAssignContract.Model mModel;
    private SubmarineReviewAssignContract.View mView;
    /**
     * Its own context field, separate from anything in BasePresenter. It is passed to both
     * observers and used for every toast.
     */
    private Context context;
    public SubmarineReviewAssignPresenter(Context context,SubmarineReviewAssignContract.Model model, SubmarineReviewAssignContract.View view) {
        this.context=context;
        this.mModel=model;
        this.mView=view;
        this.mView.setPresenter(this);
    }

    @Override
    public void getReviewAssignRecord(ReviewAssignParameter parameter) {
        mModel.getReviewAssignRecord(parameter, new FonBaseObserver<ReviewAssignBean>(context) {
            @Override
            public void onSucceedFon(String msg, ReviewAssignBean o) {
                // The record reaches the view only when msg is empty. For example, a msg of ""
                // calls setReviewAssignRecord, and any other text shows a centered toast.
                if (StringUtil.isEmpty(msg)){
                    mView.setReviewAssignRecord(o);
                }else{
                    ToastUtils.showCenter(context,msg);
                }
            }
        });
    }

    @Override
    public void getBrokerList(String orgId) {
        // orgId is forwarded unchanged, and the same empty-msg rule decides between the view
        // callback and the toast.
        mModel.getBrokerList(orgId, new FonBaseObserver<List<BrokerBean>>(context) {
            @Override
            public void onSucceedFon(String msg, List<BrokerBean> o) {
                if (StringUtil.isEmpty(msg)){
                    mView.getBrokerListSuccess(o);
                }else{
                    ToastUtils.showCenter(context,msg);

                }
            }
        });
    }
}
