package com.galnovex.baselibrary.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.dialog.LoadingDialogManager;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment of the library: inflates getLayoutId(), binds the ButterKnife fields and calls
 * initEventAndData() once the view is created. The presenter is the class given as type argument
 * P, created on first use of getPresenter() with this fragment as its view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements IBaseDisplay {

    protected Context mContext;
    private P mPresenter;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stays null until the fragment is attached.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound for every new view. onDestroyView unbinds, so a fragment returning from the back
        // stack binds again.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so initEventAndData() repeats whenever the view is
        // recreated.
        onViewReady();
    }

    /**
     * Called when the bound view exists; the plain fragment sets itself up at once.
     */
    void onViewReady() {
        // Package-private, so only classes in this package can change when setup runs.
        initEventAndData();
    }

    /**
     * The presenter of this fragment, or null when it names none.
     */
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (mPresenter == null) {
            // Uses the same type-argument lookup as activities, stopping at BaseFragment.
            mPresenter = (P) BaseActivity.createPresenter(getClass(), BaseFragment.class);
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
        return mPresenter;
    }

    @Override
    public void showProgressDialog() {
        // A detached fragment has no activity to host the dialog, so nothing is shown.
        if (getActivity() != null) {
            LoadingDialogManager.showLoading(getActivity());
        }
    }

    @Override
    public void hideProgressDialog() {
        LoadingDialogManager.dismissLoading(getActivity());
    }

    @Override
    public void showErrorMsg(String msg) {
        // isAdded() guards requireContext(), which throws when the fragment has no host.
        if (isAdded()) {
            ToastUtils.showToastShort(requireContext(), msg);
        }
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            // Cleared so that a later getPresenter() builds and attaches a fresh presenter.
            mPresenter = null;
        }
        super.onDestroy();
    }
}
