package com.galnovex.baselibrary.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.dialog.LoadingDialogManager;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity of the library's screens. onCreate sets the layout of getLayoutId(), binds the
 * ButterKnife fields, then calls onViewCreated(), initToolbar() and initEventAndData() in this
 * order. The presenter is the class given as type argument P: it is created on first use of
 * getPresenter(), gets this screen as its view and loses it in onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements IBaseDisplay {

    /**
     * Log tag of the screen: its class name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected AppCompatActivity mActivity;
    private P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        onViewCreated();
        initToolbar();
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initToolbar();

    protected abstract void initEventAndData();

    /**
     * Runs after the views are bound and before initToolbar(); subclasses read their intent here.
     */
    protected void onViewCreated() {
    }

    /**
     * The presenter of this screen, or null when the screen names none (raw BaseActivity) or names
     * an abstract one.
     */
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (mPresenter == null) {
            // The presenter is created only on the first call, so onDestroy detaches one only if
            // it was ever used.
            mPresenter = (P) createPresenter(getClass(), BaseActivity.class);
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
        }
        return mPresenter;
    }

    /**
     * Instantiates the first type argument given to base along the superclasses of cls when it is
     * a concrete BasePresenter.
     */
    public static BasePresenter createPresenter(Class<?> cls, Class<?> base) {
        // Walks from cls up to, but not including, base. For example, LoginActivity extends
        // RefreshActivity<LoginPresenter> yields a new LoginPresenter.
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type raw = ((ParameterizedType) type).getRawType();
            // Skips generic superclasses that are neither base nor a subclass of it.
            if (!(raw instanceof Class) || !base.isAssignableFrom((Class<?>) raw)) {
                continue;
            }
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            // A generic presenter such as X<Y> is reduced to its raw class X.
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            // A type variable, as declared by a generic intermediate class, ends the search with
            // null instead of looking further up.
            if (!(arg instanceof Class)) {
                return null;
            }
            Class<?> presenterClass = (Class<?>) arg;
            if (!BasePresenter.class.isAssignableFrom(presenterClass)
                    || Modifier.isAbstract(presenterClass.getModifiers())) {
                return null;
            }
            try {
                // Needs a no-argument constructor. A missing or inaccessible one becomes
                // IllegalStateException, not null.
                return (BasePresenter) presenterClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + presenterClass.getName(), e);
            }
        }
        return null;
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void startToActivity(Class<?> cls) {
        startToActivity(cls, null);
    }

    public void startToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showProgressDialog() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void hideProgressDialog() {
        LoadingDialogManager.dismissLoading(this);
    }

    @Override
    public void showErrorMsg(String msg) {
        // No toast is shown for a screen that is already closing.
        if (!isFinishing()) {
            ToastUtils.showToastShort(this, msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy() so the loading dialog does not outlive this activity.
        LoadingDialogManager.dismissLoading(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            // Releases the view references ButterKnife bound in onCreate.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
