/*
 * Shows the stored message history for one chat target, whose targetId comes from the intent, and
 * passes the caller's head image URL to the adapter. It requests the records once on open. After
 * the all-records result arrives, it scrolls to the last row. The other result callback replaces
 * the rows without scrolling.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.ui.im.adapter.HistoryMsgPositionAdapter;
import com.galnovex.cyximextendlib.ui.im.contract.HistoryMsgPositionContract;
import com.galnovex.cyximextendlib.ui.im.presenter.HistoryMsgPositionPresenter;

/**
 * 聊天记录：聊天后台保存的这位客户的全部消息，最新的在最下面
 */
public class HistoryMsgPositionActivity extends BaseActivity<HistoryMsgPositionPresenter> implements HistoryMsgPositionContract.View {

    /**
     * Passed as the first argument of the single loadAllMsgRecords call.
     */
    private static final int PAGE_SIZE = 50;

    Toolbar mToolbar;
    RecyclerView mRecyclerView;
    HistoryMsgPositionAdapter mAdapter;
    String targetId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_msg_position;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        targetId = getIntent().getStringExtra("targetId");
        mToolbar = findViewById(R.id.common_toolbar);
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.common_toolbar_title_tv)).setText("聊天记录");
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initEventAndData() {
        // The head image URL is read straight from the intent and may be null if the caller did
        // not supply it.
        mAdapter = new HistoryMsgPositionAdapter(getIntent().getStringExtra("headImgUrl"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // This is the only request made here. With no paging, the screen shows just what this one
        // response contains.
        getPresenter().loadAllMsgRecords(PAGE_SIZE, 1, 0, targetId, "");
    }

    @Override
    public void showAllMsgRecordsSuccess(MsgRecordBean data) {
        // A null or empty response leaves the current list untouched.
        if (data != null && !Judge.isEmpty(data.getRecords())) {
            mAdapter.replaceData(data.getRecords());
            // Scrolls to the last adapter position: for 50 rows that is position 49. The non-empty
            // check above keeps the index from dropping below 0.
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void showOrienMsgRecordSuccess(MsgRecordBean data) {
        if (data != null && !Judge.isEmpty(data.getRecords())) {
            // Replaces the rows but leaves the scroll where it is, unlike the all-records
            // callback.
            mAdapter.replaceData(data.getRecords());
        }
    }
}
