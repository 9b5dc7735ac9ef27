/*
 * Title screen that puts a SubmarineReceiveRecordListFragment, created with false, into
 * contentLayout.
 */
package com.lanvevel.crmapp.ui.submarine;

import com.app.kent.base.base.BaseTitleActivity;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.submarine.fragment.SubmarineReceiveRecordListFragment;

/**
 * 接待记录：hosts SubmarineReceiveRecordListFragment (my reception records, searchable by customer name).
 */
public class SubmarineActivityReceiveRecordList extends BaseTitleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.submarine_receive_record_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "接待记录");
        // replace swaps in a new fragment each time initView runs, so contentLayout never holds
        // more than this one fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentLayout, SubmarineReceiveRecordListFragment.newInstance(false)).commit();
    }
}
