/*
 * Renders organization nodes as rows of a collapsible tree. Each row shows the org name indented
 * by its level, plus an arrow button. Each row also holds a nested RecyclerView that lists the
 * node's personnel through TreeChildAdapter. Tapping the arrow flips the node's expand flag, swaps
 * the icon and shows or hides the nested list. It then asks the whole adapter to rebind.
 */
package com.lanvevel.crmapp.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.base.BaseListAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.mine.EmployeeOrganizationBean;

import java.util.HashMap;
import java.util.List;

/**
 * 树
 */

public class TreeAdapter extends BaseListAdapter<EmployeeOrganizationBean> {

    /**
     * Replaced on every convert call, so after binding it refers only to the child adapter of the
     * last row bound.
     */
    private TreeChildAdapter mTreeChildAdapter;
    /**
     * The same list reference handed to the base adapter as its data.
     */
    private List<EmployeeOrganizationBean> pointList;
    /**
     * Set only by the two-argument constructor.
     */
    private HashMap<String, EmployeeOrganizationBean> mPointMap;


    public TreeAdapter(List<EmployeeOrganizationBean> pointList) {
        super(R.layout.item_tree, pointList);
        this.pointList = pointList;
    }

    public TreeAdapter(List<EmployeeOrganizationBean> pointList, HashMap<String, EmployeeOrganizationBean> pointMap) {

        super(R.layout.item_tree, pointList);
        this.pointList = pointList;
        mPointMap = pointMap;
    }





    @Override
    protected void convert(BaseViewHolder viewHolder, final EmployeeOrganizationBean item) {
        LinearLayout itemRoot = (LinearLayout) viewHolder.getView(R.id.item_ll_root);
        final TextView text = (TextView) viewHolder.getView(R.id.text);
        final ImageView ib_select = (ImageView) viewHolder.getView(R.id.ib_select);


        // Each bind gives the nested list a fresh LinearLayoutManager and a fresh child adapter.
        final RecyclerView rv = (RecyclerView) viewHolder.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        // A null or empty personnel list both lead to a child adapter built with null data.
        if (item.getPersonnelList() != null && item.getPersonnelList().size() > 0) {
            mTreeChildAdapter = new TreeChildAdapter(item.getPersonnelList());
        } else {
            mTreeChildAdapter = new TreeChildAdapter(null);
        }
        rv.setAdapter(mTreeChildAdapter);


        // The left padding grows 40 px per level, so a level 2 node is inset 80 px. Right padding
        // is forced to 0.
        text.setPadding(item.getLevel()*40, text.getPaddingTop(), 0, text.getPaddingBottom());
        text.setText(item.getOrgName());
        text.setCompoundDrawablePadding(30);

        viewHolder.addOnClickListener(R.id.ib_select);

        // Expand state lives on the data item, not the view. Expanded means the packup icon and a
        // visible nested list; collapsed means the down-arrow icon and the list set to GONE.
        ib_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isExpand()) {
                        item.setExpand(false);
                        ib_select.setImageResource(R.mipmap.icon_arrow_an);
                        rv.setVisibility(View.GONE);

                    } else {
                        item.setExpand(true);
                        ib_select.setImageResource(R.mipmap.icon_arrow_packup);
                        rv.setVisibility(View.VISIBLE);
                    }
                    // Rebinds every row, which recreates each row's child adapter through convert.
                    notifyDataSetChanged();
                }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position, and each row keeps its own nested list visibility.
        return position;
    }
}
