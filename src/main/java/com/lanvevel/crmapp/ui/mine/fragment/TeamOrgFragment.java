/*
 * Loads a flat list of organisation nodes, stores it in pointList, indexes it by orgId in pointMap
 * and sorts it into tree order for display. The TreeAdapter is built in initView with these same
 * two collections, so they are refilled in place and the adapter is then notified. A response with
 * no nodes only shows the empty text and leaves any earlier list untouched.
 */
package com.lanvevel.crmapp.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.mine.EmployeeOrganizationBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.ui.mine.adapter.TreeAdapter;
import com.lanvevel.crmapp.ui.mine.mvp.contract.EmployeeOrganizationListContract;
import com.lanvevel.crmapp.ui.mine.mvp.model.EmployeeOrganizationListModel;
import com.lanvevel.crmapp.ui.mine.mvp.presenter.EmployeeOrganizationListPresenter;
import com.lanvevel.crmapp.utils.TreeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Implements only the view side of the employee-organisation contract; there is no click handling
 * here.
 */
public class TeamOrgFragment extends FonBaseFragment implements EmployeeOrganizationListContract.View {

    private EmployeeOrganizationListContract.Presenter mPresenter;

    private RecyclerView rv;
    private TextView emptyText;
    private TreeAdapter adapter;
    /**
     * Shared by reference with the adapter, so it must be cleared and refilled, never replaced
     * with a new list.
     */
    private List<EmployeeOrganizationBean> pointList = new ArrayList<>();
    /**
     * Maps orgId to node. The comparator uses it to find parents and levels, and the adapter
     * receives the same instance.
     */
    private HashMap<String, EmployeeOrganizationBean> pointMap = new HashMap<>();

    public static TeamOrgFragment newInstance() {

        Bundle args = new Bundle();
        TeamOrgFragment fragment = new TeamOrgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new EmployeeOrganizationListPresenter(context, new EmployeeOrganizationListModel(), this);
    }

    @Override
    public void setPresenter(EmployeeOrganizationListContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.team_org_fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        rv = findView(R.id.rv);
        emptyText = findView(R.id.emptyText);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds these exact instances, so later changes to pointList and pointMap show
        // up after notifyDataSetChanged.
        adapter = new TreeAdapter(pointList, pointMap);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.employeeOrganization();
    }

    /**
     * Only delegates to the base class; it adds no behaviour of its own.
     */
    @Override
    public void hideLoadingLayout() {
        super.hideLoadingLayout();
    }

    @Override
    public void employeeOrganization(Response<ResponseJson<List<EmployeeOrganizationBean>>> data) {
        // Each step of the response chain is checked for null, and an empty list is treated the
        // same as no data.
        if (data != null && data.body() != null && data.body().getData() != null && data.body().getData().size() > 0) {
            emptyText.setVisibility(View.GONE);
            // Earlier nodes are dropped before the new ones are copied in, so the list holds only
            // the latest response.
            pointList.clear();
            for (int i = 0; i < data.body().getData().size(); i++) {
                pointList.add(data.body().getData().get(i));
            }
            // Sorting and notifying happen only after the list is fully refilled.
            updateData();
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    // Orders the org nodes by their position in the tree, using parent ids and levels
    private void updateData() {
        // The map must be complete before sorting because the comparator looks up parents through
        // it; nodes that share an orgId overwrite each other, and the later one wins.
        for (EmployeeOrganizationBean treePoint : pointList) {
            pointMap.put(treePoint.getOrgId(), treePoint);
        }
        // The comparator brings both nodes to the same level by climbing parent links, then places
        // a parent before its child. Siblings with the same parent are ordered by their orgId.
        Collections.sort(pointList, new Comparator<EmployeeOrganizationBean>() {
            @Override
            public int compare(EmployeeOrganizationBean lhs, EmployeeOrganizationBean rhs) {
                int llevel = TreeUtils.getLevel(lhs, pointMap);
                int rlevel = TreeUtils.getLevel(rhs, pointMap);
                if (llevel == rlevel) {
                    if (lhs.getParentOrgId().equals(rhs.getParentOrgId())) {
                        // orgIds are Strings, so this is lexicographic order: siblings "10" and
                        // "9" sort with "10" first.
                        return lhs.getOrgId().compareTo(rhs.getOrgId());
                    }
                    EmployeeOrganizationBean ltreePoint = TreeUtils.getTreePoint(lhs.getParentOrgId(), pointMap);
                    EmployeeOrganizationBean rtreePoint = TreeUtils.getTreePoint(rhs.getParentOrgId(), pointMap);
                    // Same level but different parents: the parents are compared instead, so each
                    // subtree follows the order of its ancestors.
                    return compare(ltreePoint, rtreePoint);
                } else if (llevel > rlevel) {
                    // If rhs is lhs's direct parent, lhs sorts after it; for example, a level-2
                    // node whose parentOrgId equals a level-1 node's orgId returns 1.
                    if (lhs.getParentOrgId().equals(rhs.getOrgId())) {
                        return 1;
                    }
                    EmployeeOrganizationBean lreasonTreePoint = TreeUtils.getTreePoint(lhs.getParentOrgId(), pointMap);
                    // Otherwise lhs is replaced by its parent, one level higher, and the
                    // comparison repeats until the levels match or a direct parent is found.
                    return compare(lreasonTreePoint, rhs);
                } else {
                    // Mirror case: when lhs is rhs's direct parent, the parent sorts first.
                    if (rhs.getParentOrgId().equals(lhs.getOrgId())) {
                        return -1;
                    }
                    EmployeeOrganizationBean rreasonTreePoint = TreeUtils.getTreePoint(rhs.getParentOrgId(), pointMap);
                    return compare(lhs, rreasonTreePoint);
                }
            }
        });
        // Redraws the adapter from the sorted list.
        adapter.notifyDataSetChanged();
    }
}
