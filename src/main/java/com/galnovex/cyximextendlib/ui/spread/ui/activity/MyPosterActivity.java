/*
 * Pages through the user's posters in a ViewPager, loading them six at a time, and lets the user
 * delete or share the poster on screen. initEventAndData builds the adapter, styles the pager and
 * requests page 1. onMyPosterResult installs the first page together with the total, or appends
 * later pages. The adapter calls onClickLoadMore, which requests the next page only while the
 * total exceeds what the adapter holds. Delete and share both act on the pager's current item, and
 * a deleted item is removed only when the presenter reports success.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.MyPosterPagerAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MyPosterContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.MyPosterPresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.banner.transformer.CustPagerTransformer;

/**
 * 描述：我的海报
 */
public class MyPosterActivity extends BaseActivity<MyPosterPresenter> implements MyPosterContract.View, MyPosterPagerAdapter.OnPageLoadMoreListener {


  @BindView(R2.id.common_toolbar)
  Toolbar mToolbar;
  @BindView(R2.id.common_toolbar_title_tv)
  TextView mTitle;

  @BindView(R2.id.mpa_viewPager)
  ViewPager mpaViewPager;
  @BindView(R2.id.mpa_ll_delete)
  LinearLayout mpaLlDelete;
  @BindView(R2.id.mpa_ll_share)
  LinearLayout mpaLlShare;

  private MyPosterPagerAdapter mAdapter;


  /**
   * mPageNow starts at 1 and only grows, and mTotalSize holds the total from the latest result.
   */
  private int mPageSize = 6;
  private int mPageNow = 1;
  private int mTotalSize = 0;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_poster;
  }

  @Override
  protected void initToolbar() {
    StatusBarUtil.darkMode(this, true);
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    mTitle.setText("我的海报");
    mToolbar.setNavigationOnClickListener((View v) -> {
      finish();
    });
  }

  @Override
  protected void initEventAndData() {
    mAdapter = new MyPosterPagerAdapter(this);
    mAdapter.setOnPageLoadMoreListener(this);
    // 28 dp is converted to pixels for the screen density and then truncated; for example, at
    // density 3.0 the margin is 84 px.
    mpaViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,getResources().getDisplayMetrics()));
    mpaViewPager.setPageTransformer(true, new CustPagerTransformer(this));
    // Up to 10 pages on each side of the current one stay in memory instead of being destroyed
    // while swiping.
    mpaViewPager.setOffscreenPageLimit(10);
    getPresenter().reqMyPoster(mPageNow, mPageSize);
  }


  @OnClick({R2.id.mpa_ll_delete, R2.id.mpa_ll_share})
  public void onViewClicked(View view) {
    int i = view.getId();
    // In a library module, R.id values are not compile-time constants, so the ids are compared
    // with if/else instead of a switch.
    if (i == R.id.mpa_ll_delete) {
      if (Judge.isEmpty(mAdapter.getData())){
        return;
      }
      // The current pager position is used as the index into the adapter's list.
      MyPosterBean.RecordsBean recordsBean = mAdapter.getData().get(mpaViewPager.getCurrentItem());
      String  posterID = recordsBean.getPostersId();
      if (Judge.isEmpty(posterID)){
        return;
      }
      // The poster stays on screen until onDeleteResult removes it.
      getPresenter().reqDeletePoster(posterID);
    } else if (i == R.id.mpa_ll_share) {
      Log.i(TAG, "分享");
      sharePoster();
    }
  }

  private void sharePoster() {

    if (Judge.isEmpty(mAdapter.getData())){
      return;
    }
    MyPosterBean.RecordsBean recordsBean = mAdapter.getData().get(mpaViewPager.getCurrentItem());
    String posterUrl = recordsBean.getImgUrl();
    if (!Judge.isEmpty(posterUrl)){
      // Only the image URL is passed to the share dialog; the three other arguments are empty
      // strings.
      CustomDialogUtils.getInstance(getContext()).ShowCustomeSharePicDialog("","","",posterUrl);
    }else{
      ToastUtils.showCenter(getContext(),"无法分享");
    }

  }

  @Override
  public void onMyPosterResult(MyPosterBean result) {
    mTotalSize = result.getTotal();
    // Page 1 replaces the data and sets the adapter again; later pages are appended with the
    // current index passed along.
    if (mPageNow > 1) {
      int nowPageIndex = mpaViewPager.getCurrentItem();
      mAdapter.addMoreData(result.getRecords(), nowPageIndex);
    } else {
      mAdapter.setNewData(result.getRecords(), mTotalSize);
      mpaViewPager.setAdapter(mAdapter);
    }
  }

  @Override
  public void onDeleteResult() {
    // Removes the item now under the pager's current position.
    mAdapter.deletePosterItem(mpaViewPager.getCurrentItem());
  }

  @Override
  public void onClickLoadMore() {
    // For example, with a total of 14, the adapter holding 6 leads to a request for page 2,
    // holding 12 leads to page 3, and holding 14 stops loading.
    if (mTotalSize > mAdapter.getCount()) {
      mPageNow++;
      getPresenter().reqMyPoster(mPageNow, mPageSize);
    }
  }
}
