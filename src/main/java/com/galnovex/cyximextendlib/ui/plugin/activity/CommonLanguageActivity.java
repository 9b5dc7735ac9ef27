/*
 * Shows the user's saved phrases in a swipeable list, where each row can be deleted from its right
 * swipe menu or opened for editing. The presenter loads the list with the stored "user_token", and
 * its result replaces both mDataList and the adapter contents. A tap or the floating button starts
 * CommonLanguageAddActivity in edit or add mode. That screen posts a CommonLanguageEvent when it
 * saves, and this activity's EventBus subscriber reloads the whole list in response. Registration
 * happens in onViewCreated and is undone in onDestroy. An adapter observer switches between the
 * list and an empty-message view.
 */
package com.galnovex.cyximextendlib.ui.plugin.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnykov.fab.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.IDividerItemDecoration;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.event.CommonLanguageEvent;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.plugin.adapter.CommonLanguageListAdapter;
import com.galnovex.cyximextendlib.ui.plugin.contract.CommonLanguageContract;
import com.galnovex.cyximextendlib.ui.plugin.presenter.CommonLanguagePresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonLanguageActivity extends RefreshActivity<CommonLanguagePresenter>
        implements CommonLanguageContract.View {
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.mRecyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.fab_action_btn)
    FloatingActionButton mFabActionBtn;
    @BindView(R2.id.view_error)
    ViewStub mViewError;
    CommonLanguageListAdapter mAdapter;
    /**
     * This mirrors the adapter rows, and taps, menu clicks and deletes all index into it by
     * adapter position.
     */
    List<CommonMsgBean.SystemSentece> mDataList = new ArrayList<>();
    /**
     * Both key constants are read back by CommonLanguageAddActivity when it receives the intent.
     */
    public static final String REGULAR_SENTENCE_ID = "regularSentenceId";
    public static final String CONTENT = "CONTENT";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_language;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // This is paired with unregister in onDestroy; a reload event posted while the activity is
        // registered triggers loadData.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(StringUtils.getString(R.string.common_language_activity_title));
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        IDividerItemDecoration divierDecoration = new IDividerItemDecoration(mActivity, 1)
                .setDividerColor(StringUtils.getColor(R.color.line));
        mRecyclerView.addItemDecoration(divierDecoration);
        //菜单创建器。
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        //菜单点击监听。
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        //item点击监听
        mRecyclerView.setOnItemClickListener(mItemClickListener);
        mFabActionBtn.setType(FloatingActionButton.TYPE_MINI);
        initAdapter();
    }
    private void initAdapter() {
        mAdapter = new CommonLanguageListAdapter(R.layout.item_common_language_list);
        mRecyclerView.setAdapter(mAdapter);
        // The activity itself receives the adapter's load-more callbacks.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }
    private void initListener() {
        mFabActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startToActivity(CommonLanguageAddActivity.class);
            }
        });
        // Only the whole-set change callback is overridden, so the empty view follows the data
        // only when changes are reported as a full data-set change.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The check uses the data list size, not getItemCount, so the load-more footer row
                // does not count as content.
                if(mAdapter.getData().size() == 0){
                    showErrorView();
                }else{
                    hideErrorView();
                }
            }
        });
    }
    private void hideErrorView() {
        mViewError.setVisibility(View.GONE);
    }
    private void showErrorView() {
        // Making a ViewStub visible inflates its layout the first time, which is why the message
        // view is looked up only after this line.
        mViewError.setVisibility(View.VISIBLE);
        TextView mEmptyMsgTv = getActivity().findViewById(R.id.spread_tv_error_toast);
        mEmptyMsgTv.setText(StringUtils.getString(R.string.common_language_empty_data));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonLanguageEvent event) {
        // Any add or edit saves the whole list, which is then fetched again instead of being
        // patched locally.
        loadData();
    }
    @Override
    public void loadData() {
        getCommonLanguageList();
    }
    private void getCommonLanguageList() {
        getPresenter().loadCommonLanguageList(SPUtils.get("user_token"),"");
    }
    private void postDeleteCommonLanguage(String commonId) {
        getPresenter().postDeleteCommonLanguage(commonId);
    }
    /**
     * 常用语列表返回
     */
    @Override
    public void showCommonLanguageListSuccess(List<CommonMsgBean.SystemSentece> data) {
        // Clearing first keeps mDataList equal to the server list, so positions stay aligned with
        // the adapter.
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.replaceData(mDataList);
    }
    /**
     * 常用语删除返回
     */
    @Override
    public void showDeleteCommonLanguageSuccess(String data) {
        ToastUtils.showCenter(mActivity,StringUtils.getString(R.string.common_language_delete_success));
        // The int overload removes by index, taking the position stored when the dialog was
        // confirmed.
        mDataList.remove(mItemPosition);
        mAdapter.replaceData(mDataList);
    }
    /**
     * This holds the index of the row whose delete request is in flight; the sure callback sets it
     * before the request is sent.
     */
    private int mItemPosition;

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The load-more footer's view type gets no swipe menu, so the footer cannot be swiped
            // open.
            if (viewType == mAdapter.getItemViewType(mAdapter.getLoadMoreViewPosition())) return;
                int width = getResources().getDimensionPixelSize(R.dimen.dp_64);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                SwipeMenuItem delItem = new SwipeMenuItem(mActivity)
                        .setBackground(R.color.red_ff4452)
                        .setText(StringUtils.getString(R.string.common_delete))
                        .setTextSize(17)
                        .setTextColor(StringUtils.getColor(R.color.white))
                        .setWidth(width)
                        .setHeight(height);
                // Delete is the only item, and it goes only on the right side, which the menu
                // click handler relies on.
                swipeRightMenu.addMenuItem(delItem);
        }
    };
    /**
     * RecyclerView的Item的Menu点击监听
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // Only right-side menus exist, so a right-direction click always means delete; the
            // menu position within the side is not needed.
            if(direction == SwipeRecyclerView.RIGHT_DIRECTION)
            {
                CustomDialogUtils.getInstance(mActivity).ShowCustomAlertDialog("", StringUtils.getString(R.string.common_language_is_delete), StringUtils.getString(R.string.common_delete), StringUtils.getString(R.string.common_cancel), true, new DlgCallback() {
                    @Override
                    public void sure(Object tag) {
                        // The position is stored only on confirmation, so cancelling leaves an
                        // earlier pending delete index untouched.
                        mItemPosition = position;
                        postDeleteCommonLanguage(mDataList.get(position).getRegularSentenceId());
                    }
                    @Override
                    public void cancel(Object tag) {
                    }
                });
            }
        }
    };
    /**
     * RecyclerView的ItemClickListener
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // The last adapter position is the load-more footer; with 5 rows getItemCount is 6, so
            // a tap at position 5 gives 5+1 == 6 and returns.
            if( (position+1) == mAdapter.getItemCount()){
                //加载更多的adapter不允许item点击直接return掉
                return;
            }
            Intent intent = new Intent(mActivity,CommonLanguageAddActivity.class);
            // Passing true selects edit mode, and the dealer id, sentence id and text let the next
            // screen prefill and update this row.
            intent.putExtra("type", true);
            intent.putExtra("dealer_id", mDataList.get(position).getDealerId());
            intent.putExtra(REGULAR_SENTENCE_ID, mDataList.get(position).getRegularSentenceId());
            intent.putExtra(CONTENT, mDataList.get(position).getContent());
            startActivity(intent);
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data intent is ignored whatever its code.
        if (data == null){
            return;
        }
        if (requestCode == 50){
            // A request-code-50 result is passed on unchanged to this activity's caller with the
            // same code, and this screen closes.
            setResult(50, data);
            finish();
        }
    }
}
