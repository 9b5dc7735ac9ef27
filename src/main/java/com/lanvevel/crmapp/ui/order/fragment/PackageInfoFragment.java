/*
 * Shows an order's package details: a list of chosen options and a custom section with a number
 * and a left and a right image. initView reads orderId, binds the views and asks the presenter
 * once for the data. getOptionById receives the result, switches the custom section and the option
 * list against their empty placeholders, and stores the image URLs. onClick opens those stored
 * URLs in the image browser.
 */
package com.lanvevel.crmapp.ui.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.bumptech.glide.Glide;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OptionByIdBean;
import com.lanvevel.crmapp.bean.order.OptionListBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.order.adapter.PackageInfoAdapter;
import com.lanvevel.crmapp.ui.order.mvp.contract.OptionByIdContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OptionByIdModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.OptionByIdPresenter;
import com.lanvevel.crmapp.ui.submarine.ImageBrowseActivity;
import com.lanvevel.crmapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐管理界面
 *
 * @name CRMApp
 */
public class PackageInfoFragment extends FonBaseFragment implements OptionByIdContract.View, View.OnClickListener {

    private String orderId;
    private List<OptionByIdBean> mData;
    private RecyclerView mRv;
    /**
     * Assigned only through setPresenter; initView calls it directly, so it must already be set by
     * then.
     */
    private OptionByIdContract.Presenter mPresenter;
    private LinearLayout ll_empty, ll_empty2, ll_diy;
    private TextView tv_number;
    private ImageView iv_leftImage, iv_rightImage;
    /**
     * Set only when the custom section is shown; onClick does nothing while they are null or
     * empty.
     */
    private String leftImageUrl, rightImageUrl;

    public static PackageInfoFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        PackageInfoFragment fragment = new PackageInfoFragment();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId");
        }
        mData = new ArrayList<>();
        mRv = (RecyclerView) findView(R.id.mRv);
        ll_empty = (LinearLayout) findView(R.id.ll_empty);
        ll_empty2 = (LinearLayout) findView(R.id.ll_empty2);
        ll_diy = (LinearLayout) findView(R.id.ll_diy);
        tv_number = (TextView) findView(R.id.tv_number);
        iv_leftImage = (ImageView) findView(R.id.iv_leftImage);
        iv_rightImage = (ImageView) findView(R.id.iv_rightImage);
        iv_leftImage.setOnClickListener(this);
        iv_rightImage.setOnClickListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        // The loading view is shown here and hidden on the first line of getOptionById; the
        // request is sent once, and there is no refresh path.
        showLoadingLayout();
        mPresenter.getOptionById(orderId);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setPresenter(OptionByIdContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter receives this fragment as its view; mPresenter itself is filled in by
        // setPresenter.
        return new OptionByIdPresenter(context, new OptionByIdModel(), this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.package_info_fragment;
    }

    @Override
    public void getOptionById(OptionListBean data) {
        hideLoadingLayout();
        if (data != null) {
            mData = data.getOptionList();
            // The custom section is all-or-nothing: if the number or either image URL is empty,
            // the whole section is hidden and ll_empty2 is shown instead, so a single missing
            // image also hides the number.
            if (StringUtils.isEmpty(data.getDiy().getNumber()) || StringUtils.isEmpty(data.getDiy().getLeftImage()) || StringUtils.isEmpty(data.getDiy().getRightImage())) {
                ll_diy.setVisibility(View.GONE);
                ll_empty2.setVisibility(View.VISIBLE);
            } else {
                ll_diy.setVisibility(View.VISIBLE);
                ll_empty2.setVisibility(View.GONE);
                tv_number.setText(StringUtils.toShowText(data.getDiy().getNumber()));
                if (!StringUtils.isEmpty(data.getDiy().getLeftImage())) {
                    leftImageUrl = data.getDiy().getLeftImage();
                    Glide.with(this).load(leftImageUrl).into(iv_leftImage);
                }
                if (!StringUtils.isEmpty(data.getDiy().getRightImage())) {
                    rightImageUrl = data.getDiy().getRightImage();
                    Glide.with(this).load(rightImageUrl).into(iv_rightImage);
                }
            }
            // A null list and an empty list are treated alike, showing ll_empty instead of the
            // RecyclerView.
            if (data.getOptionList() == null || (data.getOptionList() != null && data.getOptionList().size() <= 0)) {
                mRv.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                mRv.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
                // A new adapter is created for each response, wrapping that response's option
                // list.
                PackageInfoAdapter adapter = new PackageInfoAdapter(mData);
                adapter.setEmptyView(getEmptyView());
                mRv.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftImage:
                if (!StringUtils.isEmpty(leftImageUrl)) {
                    // Each image opens on its own as a one-element array starting at index 0, so
                    // the browser never pages over to the other image.
                    String[] image = new String[]{leftImageUrl};
                    ImageBrowseActivity.launch(getActivity(), image, 0);
                }
                break;
            case R.id.iv_rightImage:
                if (!StringUtils.isEmpty(rightImageUrl)) {
                    String[] image = new String[]{rightImageUrl};
                    ImageBrowseActivity.launch(getActivity(), image, 0);
                }
                break;
        }
    }
}
