/*
 * Searchable, paged list of headline items to share. The search text drives each page request, and
 * results either replace or extend the list depending on the current page. Tapping an item builds
 * a link, shows the share dialog with the passed-in name and avatar, and on confirm returns the
 * item with result code 52. mPage and PAGE_COUNT come from the base class and are shared by
 * loadData, the search action and onDataResult.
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
import com.galnovex.cyximextendlib.ui.spread.adapter.HeadlinesDataAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.HeadlineContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.HeadlinePresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;

/**
 * 头条选择列表
 */
public class HeadlinesActivity extends RefreshActivity<HeadlinePresenter> implements HeadlineContract.View {

    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.mSearchEt)
    EditTextSearchView mSearchEt;

    private HeadlinesDataAdapter mAdapter;
    /**
     * Taken from the launching intent's extras and only forwarded to the share dialog; null when
     * no extras came.
     */
    String userName;
    String headImageUrl;

    @Override
    public void loadData() {
        // Base list hook that uses the current search box text, trimmed, so an empty box requests
        // with an empty word.
        getTopLineList(mSearchEt.getText().toString().trim());
    }

    private void getTopLineList(String word) {
        // Requests page mPage of size PAGE_COUNT for the given word; the final true is passed on
        // every request from this screen.
        getPresenter().getHeadlinesList(word, mPage, PAGE_COUNT, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_headlines;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            userName = mBundle.getString("userName");
            headImageUrl = mBundle.getString("headImageUrl");
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
        mTitleTv.setText(StringUtils.getString(R.string.str_spread_vehicle_model));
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
        // Created with a null list, so rows appear only after onDataResult delivers records.
        mAdapter = new HeadlinesDataAdapter("0", null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // 当加载项小于1页的时候不再加载更多
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        // Adds a divider in the line colour with thickness 0.5 between rows.
        addItemDecoration(R.color.line, 0.5f);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HeadlineListBean.RecordsBean recordsBean = (HeadlineListBean.RecordsBean) adapter.getItem(position);
                String topBarCommonLink = recordsBean.getData_url();
                // 拼接实际的跳转URL
                StringBuilder builder = new StringBuilder();
                // With data URL U, material id 7, stored token T and app source A, the result is
                // U?userToken=T&newsId=7&appId=A.
                builder.append(topBarCommonLink)
                        .append("?")
                        .append("userToken").append("=")
                        .append(SPUtils.get("user_token")).append("&")
                        .append("newsId").append("=")
                        .append(recordsBean.getMateriel_id()).append("&")
                        .append("appId").append("=")
                        .append(SPUtils.get("app_source"));
                String topBarLink = builder.toString();
                // The 52 passed to the dialog matches the result code given to setResult on
                // confirm.
                CustomDialogUtils.getInstance(mActivity).ShowCustomShareTopLineDialog(52, recordsBean.getName(), headImageUrl, userName, topBarLink, new DlgCallback() {
                    @Override
                    public void sure(Object obj) {
                        Intent intent = new Intent();
                        // The whole record bean is returned under the topLineBean key, so it must
                        // be Parcelable or Serializable for putExtra to accept it.
                        intent.putExtra("topLineBean", recordsBean);
                        setResult(52, intent);
                        finish();
                    }

                    @Override
                    public void cancel(Object obj) {

                    }
                });
            }
        });

        // 搜索框软键盘动作监听
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // 如果是回车搜索
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
                    String searchWord = mSearchEt.getEditableText().toString().trim();
                    if (!Judge.isEmpty(searchWord)) {
                        // A new search resets to page 1, so onDataResult replaces the list rather
                        // than appending to it.
                        mPage = 1;
                        getTopLineList(searchWord);
                        // 隐藏键盘
                        KeyBoardUtils.closeKeybord(mActivity, mSearchEt);
                    } else {
                        // An empty search word shows a centered toast and sends no request.
                        ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.str_please_search_content_toast));
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void onDataResult(HeadlineListBean dataBean) {
        // After a search mPage is 1 and the records replace the list through setLoadData; on page
        // 2 or later they go to setLoadMore instead.
        if (mPage > 1) {
            setLoadMore(mAdapter, dataBean.getRecords());
        } else {
            setLoadData(mAdapter, dataBean.getRecords());
        }
    }
}
