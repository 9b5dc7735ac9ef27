/*
 * Shows two collapsible lists of direct and indirect entries, each with a count in its header,
 * loaded once through a presenter. newInstance stores a type argument that initView reads back to
 * decide whether the top bar is shown. initData asks the presenter for the data, and the
 * presenter's reply arrives in brokerFissionList, which fills the counts, attaches adapters and
 * starts both lists hidden. Tapping either arrow icon then flips that list's visibility and icon,
 * tracked by a boolean flag per list.
 */
package com.lanvevel.crmapp.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.mine.BrokerFissionListBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.mine.adapter.DirectFissionAdapter;
import com.lanvevel.crmapp.ui.mine.adapter.IndirectFissionAdapter;
import com.lanvevel.crmapp.ui.mine.mvp.contract.BrokerFissionListContract;
import com.lanvevel.crmapp.ui.mine.mvp.model.BrokerFissionListModel;
import com.lanvevel.crmapp.ui.mine.mvp.presenter.BrokerFissionListPresenter;

import java.util.List;

import retrofit2.Response;

/**
 * Acts as the contract's view for the presenter and as the click listener for both arrow icons, so
 * every tap is routed through onClick.
 */
public class BrokerFissionFragment extends FonBaseFragment implements BrokerFissionListContract.View, View.OnClickListener {

    /**
     * Assigned through setPresenter; initData calls it directly, so it must already be set by the
     * time initData runs.
     */
    private BrokerFissionListContract.Presenter mPresenter;
    /**
     * Read from the arguments in initView: "1" hides the top bar, "2" shows it, and any other
     * value leaves the layout's own visibility.
     */
    private String mType;
    /**
     * Each flag records whether its list is expanded; both start false, matching lists that are
     * hidden once data arrives.
     */
    private boolean isShowDirectFission = false, isShowIndirectFission = false;
    private TextView tv_directFissionNum, tv_indirectFissionNum;
    private RecyclerView mRv_directFission, mRv_indirectFission;
    private List<BrokerFissionListBean.DirectFissionListBean> directFissionList;
    private List<BrokerFissionListBean.IndirectFissionListBean> indirectFissionList;
    private ImageView iv_directFission, iv_indirectFission;
    private LinearLayout ll_top;

    /**
     * The key "type" must match the one initView reads, or mType stays unset.
     */
    public static BrokerFissionFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        BrokerFissionFragment fragment = new BrokerFissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Builds the presenter with the fragment's context, a new model and this fragment as the
        // view that receives brokerFissionList.
        return new BrokerFissionListPresenter(context,  new BrokerFissionListModel(), this);
    }

    @Override
    public void setPresenter(BrokerFissionListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.broker_fission_fragment;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
        }
        tv_directFissionNum = findView(R.id.tv_directFissionNum);
        tv_indirectFissionNum = findView(R.id.tv_indirectFissionNum);
        mRv_directFission = findView(R.id.mRv_directFission);
        mRv_indirectFission = findView(R.id.mRv_indirectFission);
        // Each RecyclerView gets its own vertical LinearLayoutManager; without one it lays out no
        // rows even after an adapter is set.
        mRv_directFission.setLayoutManager(new LinearLayoutManager(context));
        mRv_indirectFission.setLayoutManager(new LinearLayoutManager(context));
        iv_directFission = findView(R.id.iv_directFission);
        iv_indirectFission = findView(R.id.iv_indirectFission);
        iv_directFission.setOnClickListener(this);
        iv_indirectFission.setOnClickListener(this);
        ll_top = findView(R.id.ll_top);
        // Only the top bar's visibility depends on the type; the lists and their counts behave the
        // same for every value.
        switch (mType) {
            case "1":
                ll_top.setVisibility(View.GONE);
                break;
            case "2":
                ll_top.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        mPresenter.brokerFissionList();
    }

    @Override
    public void onClick(View view) {
        // Both cases use the same toggle: an expanded list is hidden with the icon_arrow_an icon,
        // a hidden one is shown with icon_arrow_packup, and the flag is flipped to match.
        switch (view.getId()) {
            case R.id.iv_directFission:
                if (isShowDirectFission) {
                    isShowDirectFission = false;
                    iv_directFission.setImageResource(R.mipmap.icon_arrow_an);
                    mRv_directFission.setVisibility(View.GONE);
                } else {
                    isShowDirectFission = true;
                    iv_directFission.setImageResource(R.mipmap.icon_arrow_packup);
                    mRv_directFission.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_indirectFission:
                if (isShowIndirectFission) {
                    isShowIndirectFission = false;
                    iv_indirectFission.setImageResource(R.mipmap.icon_arrow_an);
                    mRv_indirectFission.setVisibility(View.GONE);
                } else {
                    isShowIndirectFission = true;
                    iv_indirectFission.setImageResource(R.mipmap.icon_arrow_packup);
                    mRv_indirectFission.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void brokerFissionList(Response<ResponseJson<BrokerFissionListBean>> data) {
        // Counts are wrapped in full-width parentheses, so a count of 5 shows as "（5）".
        tv_directFissionNum.setText("（" + data.body().getData().getDirectFissionNum() + "）");
        tv_indirectFissionNum.setText("（" + data.body().getData().getIndirectFissionNum() + "）");
        directFissionList = data.body().getData().getDirectFissionList();
        indirectFissionList = data.body().getData().getIndirectFissionList();
        // An adapter is attached only when the list has at least one item; a null or empty list
        // leaves the RecyclerView with whatever adapter it had before, or none.
        if (directFissionList != null && directFissionList.size() > 0) {
            DirectFissionAdapter adapter = new DirectFissionAdapter(directFissionList);
            mRv_directFission.setAdapter(adapter);
        }
        // The list is hidden whether or not an adapter was set, so the user has to tap the arrow
        // to see it.
        mRv_directFission.setVisibility(View.GONE);
        if (indirectFissionList != null && indirectFissionList.size() > 0) {
            IndirectFissionAdapter adapter2 = new IndirectFissionAdapter(indirectFissionList);
            mRv_indirectFission.setAdapter(adapter2);
        }
        mRv_indirectFission.setVisibility(View.GONE);
    }
}
