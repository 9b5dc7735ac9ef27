/*
 * Shows a paged list of the user's collected materials, fetched through CollectPresenter and fed
 * into CollectAdapter by the base RefreshActivity paging helpers. The screen runs in one of two
 * modes, chosen by the actTag intent extra. In mode 0, a swipe menu can cancel a collect or share
 * it, and tapping a row opens its detail web page. In mode 1, tapping a row confirms it as a
 * shared top-line pick and returns it to the caller with result code 58. getIntentData must run
 * before initToolbar and initRecyclerView, because both read actTag.
 */
package com.galnovex.cyximextendlib.ui.collect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.collect.adapter.CollectAdapter;
import com.galnovex.cyximextendlib.ui.collect.business.BusinessCollect;
import com.galnovex.cyximextendlib.ui.collect.contract.CollectContract;
import com.galnovex.cyximextendlib.ui.collect.presenter.CollectPresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

import java.util.List;

/**
 * Description :收藏列表页面
 */
public class CollectActivity extends RefreshActivity<CollectPresenter> implements CollectContract.View {

    @BindView(R2.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R2.id.mRecyclerView)
    SwipeRecyclerView mRecyclerView; //可侧滑删除
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * A ViewStub inflates its layout the first time it is made visible, so showErrorView must set
     * visibility before looking up views inside it.
     */
    @BindView(R2.id.mViewError)
    ViewStub mViewError;
    CollectAdapter mAdapter;
    /**
     * Holds only the records of the most recently loaded page; each successful load replaces it.
     */
    List<CollectBean.RecordsBean> mCollectList;
    /**
     * Set only from intent extras and passed only to the top-line dialog; it stays null when no
     * extras are supplied.
     */
    String userName;
    String headImageUrl;
    int actTag = 0; //来源 0:我的收藏 1:分享置顶

    /**
     * Built in onViewCreated and must exist before initRecyclerView reads its swipe menu creator.
     */
    BusinessCollect businessCollect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        businessCollect = new BusinessCollect(mActivity);
        getIntentData();
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // If actTag is neither 0 nor 1, the title text is left as the layout sets it.
        if (actTag == 0) {
            mTitleTv.setText(StringUtils.getString(R.string.collect_my_activity_title));
        } else if (actTag == 1) {
            mTitleTv.setText(StringUtils.getString(R.string.collect_activity_title));
        }
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initEventAndData() {
        // The adapter is created inside initRecyclerView, so it must come before initListener,
        // which registers an observer on that adapter.
        initRefreshLayout();
        initRecyclerView();
        initListener();
    }

    private void getIntentData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing extra falls back to the
            // "my collect" mode.
            actTag = mBundle.getInt("actTag");
            userName = mBundle.getString("userName");
            headImageUrl = mBundle.getString("headImageUrl");
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        //初始化布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        //添加item分割线
        addItemDecoration(R.color.windowBackground, 10);
        //如果有添加footer需 getFooterCount
        mRecyclerView.getFooterCount();
        //设置侧滑删除
        if (actTag == 0) {
            // Only mode 0 gets the cancel and share swipe menu; in mode 1 rows can only be tapped.
            mRecyclerView.setSwipeMenuCreator(businessCollect.mSwipeMenuCreator);
            mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        }
        //listener item
        mRecyclerView.setOnItemClickListener(mItemClickListener);
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new CollectAdapter(R.layout.item_collect);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    private void initListener() {
        // onChanged fires only on full data-set notifications, not on item-range changes, so the
        // empty view is toggled only after a full refresh of the adapter.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getData().size() == 0) {
                    showErrorView();
                } else {
                    hideErrorView();
                }
            }
        });
    }

    private void hideErrorView() {
        mViewError.setVisibility(View.GONE);
    }

    private void showErrorView() {
        mViewError.setVisibility(View.VISIBLE);
        // This lookup works only after the stub above has inflated, and it searches the whole
        // activity for the id.
        TextView mEmptyMsgTv = mActivity.findViewById(R.id.spread_tv_error_toast);
        mEmptyMsgTv.setText(StringUtils.getString(R.string.collect_empty_data));
    }

    @Override
    public void loadData() {
        // mPage and PAGE_COUNT belong to the base class; the result arrives in
        // showCollectListSuccess.
        getPresenter().loadCollectList(mPage, PAGE_COUNT);
    }

    @Override
    public void showCollectListSuccess(CollectBean data) {
        // A null response leaves the list and the empty view as they were.
        if (data == null) {
            return;
        }
        mCollectList = data.getRecords();
        // Pages after the first are appended, while page 1 replaces the list. For example, after a
        // delete resets mPage to 1, the whole list is replaced.
        if (mPage > 1) {
            setLoadMore(mAdapter, mCollectList);
        } else {
            setLoadData(mAdapter, mCollectList);
        }
    }

    @Override
    public void showDeleteCollectSuccess(String data) {
        // The list is reloaded from page 1 so the removed item disappears. The toast is shown as
        // soon as the reload is requested, not after it completes.
        mPage = 1;
        loadData();
        ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.collect_cancel_toast));
    }


    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // 先关闭菜单
            menuBridge.closeMenu();
            // getPosition is the index of the button inside the swipe menu, while adapterPosition
            // is the list row.
            int direction = menuBridge.getDirection();
            int position = menuBridge.getPosition();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                //右侧
                CollectBean.RecordsBean recordsBean = mAdapter.getItem(adapterPosition);
                // Index 0 cancels and index 1 shares, so this order must match the buttons built
                // by businessCollect.mSwipeMenuCreator.
                if (position == 0) { //取消收藏
                    cancelCollectDialog(recordsBean);
                } else if (position == 1) { //分享
                    shareDialog(recordsBean);
                }
            }
        }
    };

    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            //如果是footerView
            if ((position + 1) == mAdapter.getItemCount()) {
                return;
            }
            CollectBean.RecordsBean recordsBean = mAdapter.getItem(position);
            // Any actTag other than 0 or 1 makes a row tap do nothing.
            switch (actTag) {
                case 0: //我的收藏
                    openMyCollectH5(recordsBean);
                    break;
                case 1: //选择分享置顶文章
                    showShareTopLineDialog(recordsBean);
                    break;
            }
        }
    };

    private void showShareTopLineDialog(CollectBean.RecordsBean recordsBean) {
        CustomDialogUtils.getInstance(getContext()).ShowCustomShareTopLineDialog(58, recordsBean.getName(), headImageUrl, userName, recordsBean.getShareUrl(), new DlgCallback() {
            @Override
            public void sure(Object obj) {
                // The chosen record goes back to the caller under "collectBean" with result code
                // 58, and the activity then closes. putExtra only accepts it because RecordsBean
                // is Serializable or Parcelable.
                Intent intent = new Intent();
                intent.putExtra("collectBean", recordsBean);
                setResult(58, intent);
                finish();
            }

            @Override
            public void cancel(Object obj) {

            }
        });
    }

    private void cancelCollectDialog(CollectBean.RecordsBean recordsBean) {
        //是否取消收藏
        CustomDialogUtils.getInstance(mActivity).ShowCustomAlertDialog(
                "", StringUtils.getString(R.string.collect_is_cancel), StringUtils.getString(R.string.dialog_confirm_cancel),
                StringUtils.getString(R.string.dialog_conver_no), true, new DlgCallback() {
                    @Override
                    public void sure(Object object) {
                        // The id is sent as a string, and a successful deletion comes back through
                        // showDeleteCollectSuccess.
                        getPresenter().loadDeleteCollect(String.valueOf(recordsBean.getMaterielId()));
                    }

                    @Override
                    public void cancel(Object object) {

                    }
                });
    }

    private void shareDialog(CollectBean.RecordsBean recordsBean) {
        // Only statuses 1 and 2 block sharing; every other value, including ones that
        // openMyCollectH5 ignores, builds a share link.
        int status = recordsBean.getStatus();
        if (status == 1) {
            //该资料已被删除，无法分享
            ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.collect_material_deleted));
        } else if (status == 2) {
            //该资料已下架，无法分享
            ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.collect_material_remove_shelves));
        } else {
            // The parameters start with '?', so shareUrl is expected to carry no query of its own.
            // For example, materielId 42 yields "...?newsId=42&appId=..." followed by the role
            // values, which default to empty strings. shareTime makes each generated link
            // distinct.
            String linkUrl = recordsBean.getShareUrl()
                    + "?newsId=" + recordsBean.getMaterielId() + "&appId=" + SPUtils.get("app_source")
                    + "&roleCode=" + SPUtils.get("sp_key_user_role_code", "")
                    + "&roleName=" + SPUtils.get("sp_key_user_roleName", "")
                    + "&imChannel=" + "Client" +  "&shareTime=" + System.currentTimeMillis();

            CustomDialogUtils.getInstance(getContext()).ShowCustomeShareDialog(false, "", "",
                    recordsBean.getName(), recordsBean.getImage(), recordsBean.getSummary(), linkUrl);

        }
    }

    private void openMyCollectH5(CollectBean.RecordsBean recordsBean) {
        int status = recordsBean.getStatus();
        // Only status 0 opens the page. Statuses 1 and 2 show a toast, and any other value does
        // nothing, unlike shareDialog, which still shares those.
        if (status == 0) {
            // The detail URL carries the stored user token along with the material id and app
            // source, and it is handed to WebViewActivity with fromType 52.
            String url = recordsBean.getTodetailUrl() + "?userToken=" + SPUtils.get("user_token")
                    + "&newsId=" + recordsBean.getMaterielId() + "&appId=" + SPUtils.get("app_source");
            Bundle mBundle = new Bundle();
            mBundle.putString("platDataUrl", url);
            mBundle.putInt("fromType", 52);
            startToActivity(WebViewActivity.class, mBundle);
        } else if (status == 1) {
            //该资料已被删除
            ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.collect_material_deleted));
        } else if (status == 2) {
            //该资料已下架
            ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.collect_material_remove_shelves));
        }
    }

}
