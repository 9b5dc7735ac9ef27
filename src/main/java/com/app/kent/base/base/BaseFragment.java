/*
 * Caches the fragment's root view so that later onCreateView calls return the same view, detaching
 * it from any previous parent first. On the first inflation, init and initView run. initData then
 * runs either at once, when the fragment is already visible, or later from setUserVisibleHint,
 * with isFirst marking the pending call. The fragment registers with EventBus on create and
 * unregisters on destroy, and its loading overlay calls go to the host activity, which must be a
 * BaseActivity.
 */
package com.app.kent.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.kent.base.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {

    public abstract int getFragmentLayout();

    public Context context;
    /**
     * True from the first inflation until initData has run once.
     */
    private boolean isFirst = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    @Subscribe
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Subscribe
    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mRootLayout = rootLayout;
        if (mRootLayout == null) {
            int mLayoutId = getFragmentLayout();
            // A zero or negative layout id returns null and caches nothing, so the next call tries
            // again.
            if (mLayoutId > 0) {
                mRootLayout = inflater.inflate(mLayoutId, null);
                rootLayout = mRootLayout;
                init();
                initView(mRootLayout);
                isFirst = true;
                // Example: an offscreen ViewPager page has a false hint here, so initData waits
                // for setUserVisibleHint(true), while a page that is already visible loads at
                // once.
                if (getUserVisibleHint()) {
                    initData();
                    isFirst = false;
                }
            }
        } else {
            // A view can have only one parent, so the cached view is removed from its old
            // container before it is returned for the new one.
            ViewGroup mParent = (ViewGroup) mRootLayout.getParent();
            if (mParent != null) {
                mParent.removeView(mRootLayout);
            }
        }
        return mRootLayout;
    }

    View rootLayout;

    protected void init() {
    }

    protected void initView(View rootLayout) {

    }


    /**
     * An unchecked cast to whatever type the caller assigns; it is valid only after onCreateView
     * has set rootLayout.
     */
    public <T> T findView(int id) {
        return (T) rootLayout.findViewById(id);
    }

    /**
     * Fragment加载全部数据 Fragment与ViewPage联用时一定要重写setUserVisibleHint方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists find isFirst false and do nothing; view
        // creation then checks the hint itself.
        if (isFirst && isVisibleToUser) {
            initData();
            isFirst = false;
        }
    }

    protected void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending flag is kept: a page whose view is destroyed before it was ever shown still
        // runs initData when the cached view is shown, and one that ran it has the flag cleared.
    }

    @Subscribe
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public View getEmptyView() {
        return getEmptyView(-1, -1);
    }

    public View getEmptyView(int id, int desc) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        if (id > 0) {
            ImageView emptyImage = emptyView.findViewById(R.id.emptyImage);
            emptyImage.setImageResource(id);
        }
        if (desc > 0) {
            TextView emptyText = emptyView.findViewById(R.id.emptyText);
            emptyText.setText(desc);
        }
        return emptyView;
    }


    protected View getToolbarCustomView() {
        return null;
    }

    /**
     * Casts context to BaseActivity, so the host activity must be one and must have a positive
     * layout id.
     */
    public void showLoadingLayout() {
        ((BaseActivity) context).showLoadingLayout();
    }

    public void hideLoadingLayout() {
        ((BaseActivity) context).hideLoadingLayout();
    }


}
