/*
 * Loads one order by id through OrderInfoPresenter and shows its evaluation result as the selected
 * count on a RatingBarWidget. initView reads orderId and finds the widget, initData requests the
 * order, and getOrderItemById applies the result. initData depends on mPresenter, which is
 * assigned only through setPresenter.
 */
package com.lanvevel.crmapp.ui.order.fragment;

import android.os.Bundle;
import android.view.View;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderItemBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderInfoContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OrderInfoModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.OrderInfoPresenter;
import com.lanvevel.crmapp.widget.RatingBarWidget;

public class EvaluationResultFragment extends FonBaseFragment implements OrderInfoContract.View {

    /**
     * Assigned only in setPresenter; initData dereferences it, so it must be set before initData
     * runs.
     */
    private OrderInfoContract.Presenter mPresenter;

    private String orderId;

    private RatingBarWidget ratingBar;

    public static EvaluationResultFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        EvaluationResultFragment fragment = new EvaluationResultFragment();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // orderId stays null when the fragment was created without arguments.
            orderId = arguments.getString("orderId");
        }
        ratingBar = findView(R.id.ratingBar);
    }

    @Override
    protected void initData() {
        mPresenter.getOrderItemById(orderId);
    }

    @Override
    protected BasePresenter initPresenter() {
        return new OrderInfoPresenter(context, new OrderInfoModel(), this);
    }

    @Override
    public void setPresenter(OrderInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.evaluation_result_fragment;
    }

    @Override
    public void getOrderItemById(OrderItemBean data) {
        // An empty result selects 0; otherwise the string is parsed as a whole number, so "4"
        // selects 4.
        ratingBar.setSelectedNumber(StringUtil.isEmpty(data.getEvaluationResult()) ? 0
                : Integer.valueOf(data.getEvaluationResult()));
    }
}
