package com.galnovex.baselibrary.base.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.base.IBaseDisplay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of every XContract.Presenter. The base activity or fragment creates the presenter, hands
 * itself in through attachView and takes it back in detachView when it is destroyed, so mView is
 * the screen while it exists.
 */
public abstract class BasePresenter<V extends IBaseDisplay> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    /**
     * Wraps a JSON string as the body of a POST request.
     */
    protected RequestBody createRequestBody(String json) {
        return RequestBody.create(json == null ? "" : json, JSON);
    }

    /**
     * The activity of the attached screen: the screen itself, or the activity holding the
     * fragment. Null once the view is detached or the fragment is not attached.
     */
    public FragmentActivity getBaseActivity() {
        if (mView instanceof FragmentActivity) {
            return (FragmentActivity) mView;
        }
        if (mView instanceof Fragment) {
            return ((Fragment) mView).getActivity();
        }
        return null;
    }

    /**
     * The screen's context, falling back to the application context when there is no screen.
     */
    public Context getContext() {
        Activity activity = getBaseActivity();
        if (activity != null) {
            return activity;
        }
        return BaseApplication.getInstance();
    }
}
