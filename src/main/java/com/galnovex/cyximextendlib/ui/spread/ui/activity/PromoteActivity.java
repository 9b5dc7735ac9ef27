/*
 * Shows a searchable, paged list of promotion activities and lets the user pick one to share.
 * Extras from the caller supply the user name and avatar URL for the share dialog. Searches and
 * load-more both go through the presenter's list request using the shared page counter. The
 * counter decides whether results replace or extend the adapter contents. Confirming the share
 * dialog returns the chosen record to the caller through setResult and closes the screen.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.KeyBoardUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.spread.adapter.ActivityDataAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.ActivityContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.ActivityPresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;

/**
 * Des：宣传推广
 */

public class PromoteActivity extends RefreshActivity<ActivityPresenter> implements ActivityContract.View {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.et_search)
    EditTextSearchView mSearchEt;

    /**
     * Created in initRecyclerView, so initListener must run after it. initEventAndData keeps that
     * order; otherwise registering the item listener would use a null adapter.
     */
    private ActivityDataAdapter mAdapter;
    String userName, headImageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Without extras both fields stay null and are passed to the share dialog as null.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            userName = mBundle.getString("userName");
            headImageUrl = mBundle.getString("headImageUrl");
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
        mTitleTv.setText(StringUtils.getString(R.string.str_spread_activity));
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        initListener();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mAdapter = new ActivityDataAdapter(R.layout.item_activity_layout,"0");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Keeps the adapter from firing load-more when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        addItemDecoration(R.color.color_F5F5F5, 10.0f);
    }

    private void initListener() {
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only when a key event is attached. An empty query shows a toast and sends
                // no request.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        String searchWord = mSearchEt.getEditableText().toString().trim();
                        if (!Judge.isEmpty(searchWord)) {
                            // Resetting to page 1 makes onDataResult replace the list instead of
                            // appending to it.
                            mPage = 1;
                            getActivityList(searchWord);
                            KeyBoardUtils.closeKeybord(mActivity, mSearchEt);
                        } else {
                            ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.str_please_search_content_toast));
                        }
                    }
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityListBean.RecordsBean recordsBean = (ActivityListBean.RecordsBean) adapter.getItem(position);
                // Appends the token, activity id and app source as query parameters. For example,
                // detail URL D, token T, id 7 and source S give D?userToken=T&activeId=7&appId=S.
                String linkUrl = recordsBean.getTodetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&activeId=" + recordsBean.getActivityId() + "&appId=" + SPUtils.get("app_source");
                CustomDialogUtils.getInstance(mActivity).ShowCustomShareTopLineDialog(53, recordsBean.getActivityTitle(), headImageUrl, userName, linkUrl, new DlgCallback() {
                    @Override
                    public void sure(Object data) {
                        Intent intent = new Intent();
                        intent.putExtra("promoteBean", recordsBean);
                        // The value 53 passed to the dialog is reused as the result code. The
                        // record goes in the "promoteBean" extra for the caller to read.
                        setResult(53, intent);
                        finish();
                    }

                    @Override
                    public void cancel(Object data) {

                    }
                });
            }
        });
    }

    @Override
    public void loadData() {
        // Uses whatever text is in the search box now, so paging or refresh continues the current
        // query. An empty box sends an empty word.
        getActivityList(mSearchEt.getText().toString().trim());
    }

    private void getActivityList(String word) {
        // Sends mPage as it stands; a search sets it to 1 before calling.
        getPresenter().reqActivityList(word, mPage, PAGE_COUNT, "false");
    }

    @Override
    public void onDataResult(ActivityListBean dataBean) {
        // A page above 1 means a load-more response, so the records are appended. Page 1, from a
        // new search or refresh, replaces the adapter contents.
        if (mPage > 1) {
            setLoadMore(mAdapter, dataBean.getRecords());
        } else {
            setLoadData(mAdapter, dataBean.getRecords());
        }
    }


}
