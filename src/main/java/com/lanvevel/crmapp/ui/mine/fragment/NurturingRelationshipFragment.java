/*
 * Shows direct and indirect lists for one of four scopes (all, group, department, area), chosen by
 * tapping one of four rows. Every scope change first calls setBackgroundColor to reset all rows to
 * the unselected look and collapse both lists. It then highlights the chosen row, relabels the two
 * list headers and asks the presenter for that scope's key. The presenter replies through
 * brokerBreedingList with the data and the same key, which builds fresh adapters carrying the key
 * and leaves both lists hidden. Arrow icons expand or collapse each list independently, tracked by
 * two boolean flags that setBackgroundColor clears.
 */
package com.lanvevel.crmapp.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.mine.BreedingListBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.mine.adapter.DirectBreedingAdapter;
import com.lanvevel.crmapp.ui.mine.adapter.IndirectBreedingAdapter;
import com.lanvevel.crmapp.ui.mine.mvp.contract.BreedingListContract;
import com.lanvevel.crmapp.ui.mine.mvp.model.BreedingListModel;
import com.lanvevel.crmapp.ui.mine.mvp.presenter.BreedingListPresenter;

import java.util.List;

import retrofit2.Response;

/**
 * Serves as the view for the breeding-list presenter and as the single click listener for the four
 * scope rows and two arrow icons.
 */
public class NurturingRelationshipFragment extends FonBaseFragment implements BreedingListContract.View,View.OnClickListener {

    private BreedingListContract.Presenter mPresenter;
    private TextView tv_directBreedingNum,tv_indirectBreedingNum,tv_indirectBreeding,tv_directBreeding;
    private TextView tv_breeding_all, tv_breeding_group, tv_breeding_department, tv_breeding_area;
    private RelativeLayout rel_breeding_all, rel_breeding_group, rel_breeding_department, rel_breeding_area;
    private ImageView iv_indirectBreeding, iv_directBreeding;
    private RecyclerView mRv_indirectBreeding, mRv_directBreeding;
    /**
     * Each flag mirrors whether its list is currently expanded; setBackgroundColor clears both
     * whenever a new scope is requested.
     */
    private boolean isShowDirectBreeding = false,isShowIndirectBreeding = false;
    private List<BreedingListBean.DirectBreedingListBean> directBreedingList;
    private List<BreedingListBean.IndirectBreedingListBean> indirectBreedingList;

    /**
     * The bundle is empty, but setting it means getArguments returns non-null.
     */
    public static NurturingRelationshipFragment newInstance() {

        Bundle args = new Bundle();
        NurturingRelationshipFragment fragment = new NurturingRelationshipFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected BasePresenter initPresenter() {
        // The presenter is given this fragment as its view, so its results come back through
        // brokerBreedingList.
        return new BreedingListPresenter(context,  new BreedingListModel(), this);
    }
    @Override
    public void setPresenter(BreedingListContract.Presenter presenter) {
        this.mPresenter=presenter;
    }
    @Override
    public int getFragmentLayout() {
        return R.layout.nurturing_relationship_fragment;
    }
    @Override
    protected void initView(View view) {
        // All six clickable views get this fragment as their listener, and onClick tells them
        // apart by view id.
        rel_breeding_all = findView(R.id.rel_breeding_all);
        rel_breeding_group = findView(R.id.rel_breeding_group);
        rel_breeding_department = findView(R.id.rel_breeding_department);
        rel_breeding_area = findView(R.id.rel_breeding_area);
        tv_breeding_all = findView(R.id.tv_breeding_all);
        tv_breeding_group = findView(R.id.tv_breeding_group);
        tv_breeding_department = findView(R.id.tv_breeding_department);
        tv_breeding_area = findView(R.id.tv_breeding_area);
        rel_breeding_all.setOnClickListener(this);
        rel_breeding_group.setOnClickListener(this);
        rel_breeding_department.setOnClickListener(this);
        rel_breeding_area.setOnClickListener(this);
        tv_indirectBreeding = findView(R.id.tv_indirectBreeding);
        tv_directBreeding = findView(R.id.tv_directBreeding);
        tv_indirectBreedingNum = findView(R.id.tv_indirectBreedingNum);
        tv_directBreedingNum = findView(R.id.tv_directBreedingNum);
        mRv_indirectBreeding = findView(R.id.mRv_indirectBreeding);
        mRv_directBreeding = findView(R.id.mRv_directBreeding);
        // Both RecyclerViews need a layout manager before an adapter set later can show rows.
        mRv_indirectBreeding.setLayoutManager(new LinearLayoutManager(context));
        mRv_directBreeding.setLayoutManager(new LinearLayoutManager(context));
        iv_indirectBreeding = findView(R.id.iv_indirectBreeding);
        iv_directBreeding = findView(R.id.iv_directBreeding);
        iv_indirectBreeding.setOnClickListener(this);
        iv_directBreeding.setOnClickListener(this);
    }
    @Override
    protected void initData() {
        // Repeats the "all" branch of onClick so the first load looks as if the "all" row was
        // tapped; the reset must come first because it paints every row unselected.
        setBackgroundColor();
        rel_breeding_all.setBackgroundColor(getContext().getColor(R.color.color_07263b));
        tv_breeding_all.setTextColor(getContext().getColor(R.color.color_fff));
        tv_indirectBreeding.setText("直接育成人员");
        tv_directBreeding.setText("间接育成人员");
        // The scope key sent here comes back as the type argument of brokerBreedingList.
        mPresenter.brokerBreedingList("all");
    }

    @Override
    public void brokerBreedingList(Response<ResponseJson<BreedingListBean>> data, String type) {
        // Reads the response body without null checks, so it relies on the presenter delivering a
        // response whose body and data are present.
        directBreedingList = data.body().getData().getDirectBreedingList();
        indirectBreedingList = data.body().getData().getIndirectBreedingList();
        // Counts are wrapped in full-width parentheses, for example a count of 3 becomes "（3）".
        tv_indirectBreedingNum.setText("（" + data.body().getData().getIndirectBreedingNum() + "）");
        tv_directBreedingNum.setText("（" + data.body().getData().getDirectBreedingNum() + "）");
        // A new adapter is built for every response and receives the scope key, so the same list
        // widget can render rows for any of the four scopes.
        IndirectBreedingAdapter adapter1 = new IndirectBreedingAdapter(indirectBreedingList, type);
        mRv_indirectBreeding.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();
        // Lists start hidden after each load, which matches the flags and arrow icons that
        // setBackgroundColor reset before the request.
        mRv_indirectBreeding.setVisibility(View.GONE);
        DirectBreedingAdapter adapterDirect = new DirectBreedingAdapter(directBreedingList, type);
        mRv_directBreeding.setAdapter(adapterDirect);
        adapterDirect.notifyDataSetChanged();
        mRv_directBreeding.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View view) {
        // The four scope cases follow one pattern: reset all rows, highlight the tapped row and
        // its text, set the two header labels for that scope, then request data with its key.
        switch (view.getId()) {
            case R.id.rel_breeding_all:
                setBackgroundColor();
                rel_breeding_all.setBackgroundColor(getContext().getColor(R.color.color_07263b));
                tv_breeding_all.setTextColor(getContext().getColor(R.color.color_fff));
                tv_indirectBreeding.setText("直接育成人员");
                tv_directBreeding.setText("间接育成人员");
                mPresenter.brokerBreedingList("all");
                break;
            case R.id.rel_breeding_group:
                setBackgroundColor();
                rel_breeding_group.setBackgroundColor(getContext().getColor(R.color.color_07263b));
                tv_breeding_group.setTextColor(getContext().getColor(R.color.color_fff));
                tv_indirectBreeding.setText("直接育成组");
                tv_directBreeding.setText("间接育成组");
                // Requests the "group" scope; the reply replaces both adapters.
                mPresenter.brokerBreedingList("group");
                break;
            case R.id.rel_breeding_department:
                setBackgroundColor();
                rel_breeding_department.setBackgroundColor(getContext().getColor(R.color.color_07263b));
                tv_breeding_department.setTextColor(getContext().getColor(R.color.color_fff));
                tv_indirectBreeding.setText("直接育成部");
                tv_directBreeding.setText("间接育成部");
                // Requests the "department" scope.
                mPresenter.brokerBreedingList("department");
                break;
            case R.id.rel_breeding_area:
                setBackgroundColor();
                rel_breeding_area.setBackgroundColor(getContext().getColor(R.color.color_07263b));
                tv_breeding_area.setTextColor(getContext().getColor(R.color.color_fff));
                tv_indirectBreeding.setText("直接育成区");
                tv_directBreeding.setText("间接育成区");
                // Requests the "area" scope.
                mPresenter.brokerBreedingList("area");
                break;
            // Toggles the indirect list: an expanded list is hidden with icon_arrow_an, a hidden
            // list is shown with icon_arrow_packup, and the flag flips.
            case R.id.iv_indirectBreeding:
                if (isShowIndirectBreeding) {
                    isShowIndirectBreeding = false;
                    iv_indirectBreeding.setImageResource(R.mipmap.icon_arrow_an);
                    mRv_indirectBreeding.setVisibility(View.GONE);
                } else {
                    isShowIndirectBreeding = true;
                    iv_indirectBreeding.setImageResource(R.mipmap.icon_arrow_packup);
                    mRv_indirectBreeding.setVisibility(View.VISIBLE);
                }
                break;
            // Same toggle as above, applied to the direct list and its own flag.
            case R.id.iv_directBreeding:
                if (isShowDirectBreeding) {
                    isShowDirectBreeding = false;
                    iv_directBreeding.setImageResource(R.mipmap.icon_arrow_an);
                    mRv_directBreeding.setVisibility(View.GONE);
                } else {
                    isShowDirectBreeding = true;
                    iv_directBreeding.setImageResource(R.mipmap.icon_arrow_packup);
                    mRv_directBreeding.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Puts every scope row back to the unselected background and text colour and collapses both
     * lists' state. The caller then highlights exactly one row.
     */
    private void setBackgroundColor() {
        rel_breeding_all.setBackgroundColor(getContext().getColor(R.color.color_eee));
        rel_breeding_group.setBackgroundColor(getContext().getColor(R.color.color_eee));
        rel_breeding_department.setBackgroundColor(getContext().getColor(R.color.color_eee));
        rel_breeding_area.setBackgroundColor(getContext().getColor(R.color.color_eee));
        tv_breeding_group.setTextColor(getContext().getColor(R.color.color_666));
        tv_breeding_all.setTextColor(getContext().getColor(R.color.color_666));
        tv_breeding_department.setTextColor(getContext().getColor(R.color.color_666));
        tv_breeding_area.setTextColor(getContext().getColor(R.color.color_666));
        // Arrows and flags are reset here because the next response hides both lists; without this
        // a flag could read true while its list is hidden, and the next tap would only hide it
        // again.
        iv_indirectBreeding.setImageResource(R.mipmap.icon_arrow_an);
        iv_directBreeding.setImageResource(R.mipmap.icon_arrow_an);
        isShowDirectBreeding = false;
        isShowIndirectBreeding = false;
    }
}
