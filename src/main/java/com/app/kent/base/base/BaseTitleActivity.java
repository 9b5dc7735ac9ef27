/*
 * Base activity that builds a custom title bar inside an AppCompat Toolbar and makes the status
 * bar white. The three setup methods follow the same sequence: find the toolbar by id and make it
 * the support action bar. Next, take getToolbarCustomView or inflate the default layout with back,
 * title and action slots, and add it full size with zero insets. Last, set a white status bar with
 * dark icons. initToolbar2 and initToolbar3 also show one or two extra image buttons, and they
 * hide an empty action label with GONE instead of INVISIBLE. Each call adds another view to the
 * toolbar, so calling twice stacks two title bars.
 */
package com.app.kent.base.base;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.app.kent.base.R;
import com.app.kent.base.utils.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;

public abstract class BaseTitleActivity extends BaseActivity {

    protected int actionFrom = 0;

    /**
     * Hook for subclasses: a non-null view replaces the default layout, and then the title, action
     * text and listeners passed to the setup methods are not applied.
     */
    public View getToolbarCustomView() {
        return null;
    }

    /**
     * 初始化Toolbar
     */
    public void initToolbar(int toolbarRecId, CharSequence Title) {
        // Delegates with an empty action name and no listener, so the action label ends up
        // invisible.
        initToolbar(toolbarRecId, Title, "", null);
    }

    /**
     * 初始化Toolbar
     */
    public void initToolbar(int toolbarRecId, CharSequence Title, CharSequence actionName, View.OnClickListener listener) {
        toolbar = findViewById(toolbarRecId);
        setSupportActionBar(toolbar);
        View toolbarLayout;
        if (getToolbarCustomView() != null) {
            toolbarLayout = getToolbarCustomView();
        } else {
            toolbarLayout = LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, null);
            toolbarLayout.findViewById(R.id.baseBackLayout).setOnClickListener(view -> finish());//点击关闭页面
            TextView textView = toolbarLayout.findViewById(R.id.baseTitleText);
            // A null or empty title falls back to the activity's own title from getTitle.
            if (!TextUtils.isEmpty(Title)) {
                textView.setText(Title);
            } else {
                textView.setText(getTitle());
            }

            TextView actionText = toolbarLayout.findViewById(R.id.baseActionText);
            if (!TextUtils.isEmpty(actionName)) {
                actionText.setText(actionName);
                actionText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the label but keeps its space in the layout.
                actionText.setVisibility(View.INVISIBLE);
            }
            // The listener is attached whether or not the label is shown; a null listener leaves
            // the label without a click handler.
            if (listener != null) {
                actionText.setOnClickListener(listener);
            }
        }
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        toolbar.addView(toolbarLayout, params);//自定义view到toolbar
        // Zero insets let the custom view span the toolbar's full width instead of starting after
        // the default content inset.
        toolbar.setContentInsetsAbsolute(0, 0);//左右间距

        // White background paired with a dark status bar theme so the status bar icons contrast
        // with it.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, false);//把状态栏变白色
        StatusBarUtil.setStatusBarDarkTheme(this, true);//状态栏使用深色主题
    }

    /**
     * Same as the four-argument initToolbar, except that an empty action name uses GONE so the
     * label takes no space. The baseProvice image is always made visible, and Listener, which
     * differs from listener only by case, is attached to it when non-null.
     */
    public void initToolbar2(int toolbarRecId, CharSequence Title, CharSequence actionName, View.OnClickListener listener, View.OnClickListener Listener) {
        toolbar = findViewById(toolbarRecId);
        setSupportActionBar(toolbar);
        View toolbarLayout;
        if (getToolbarCustomView() != null) {
            toolbarLayout = getToolbarCustomView();
        } else {
            toolbarLayout = LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, null);
            toolbarLayout.findViewById(R.id.baseBackLayout).setOnClickListener(view -> finish());//点击关闭页面
            TextView textView = toolbarLayout.findViewById(R.id.baseTitleText);
            if (!TextUtils.isEmpty(Title)) {
                textView.setText(Title);
            } else {
                textView.setText(getTitle());
            }

            TextView actionText = toolbarLayout.findViewById(R.id.baseActionText);
            if (!TextUtils.isEmpty(actionName)) {
                actionText.setVisibility(View.VISIBLE);
                actionText.setText(actionName);
            } else {
                actionText.setVisibility(View.GONE);
            }
            if (listener != null) {
                actionText.setOnClickListener(listener);
            }
            ImageView baseProvice = toolbarLayout.findViewById(R.id.baseProvice);
            baseProvice.setVisibility(View.VISIBLE);
            if (Listener != null) {
                baseProvice.setOnClickListener(Listener);
            }
        }
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        toolbar.addView(toolbarLayout, params);//自定义view到toolbar
        toolbar.setContentInsetsAbsolute(0, 0);//左右间距

        StatusBarCompat.setStatusBarColor(this, Color.WHITE, false);//把状态栏变白色
        StatusBarUtil.setStatusBarDarkTheme(this, true);//状态栏使用深色主题
    }

    /**
     * Extends initToolbar2 with the baseOrderByDates image, which is also always shown and gets
     * Listener2 when non-null. listener drives the text action and Listener drives the baseProvice
     * image.
     */
    public void initToolbar3(int toolbarRecId, CharSequence Title, CharSequence actionName, View.OnClickListener listener, View.OnClickListener Listener, View.OnClickListener Listener2) {
        toolbar = findViewById(toolbarRecId);
        setSupportActionBar(toolbar);
        View toolbarLayout;
        if (getToolbarCustomView() != null) {
            toolbarLayout = getToolbarCustomView();
        } else {
            toolbarLayout = LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, null);
            toolbarLayout.findViewById(R.id.baseBackLayout).setOnClickListener(view -> finish());//点击关闭页面
            TextView textView = toolbarLayout.findViewById(R.id.baseTitleText);
            if (!TextUtils.isEmpty(Title)) {
                textView.setText(Title);
            } else {
                textView.setText(getTitle());
            }

            TextView actionText = toolbarLayout.findViewById(R.id.baseActionText);
            if (!TextUtils.isEmpty(actionName)) {
                actionText.setVisibility(View.VISIBLE);
                actionText.setText(actionName);
            } else {
                actionText.setVisibility(View.GONE);
            }
            if (listener != null) {
                actionText.setOnClickListener(listener);
            }
            ImageView baseProvice = toolbarLayout.findViewById(R.id.baseProvice);
            baseProvice.setVisibility(View.VISIBLE);
            if (Listener != null) {
                baseProvice.setOnClickListener(Listener);
            }
            ImageView baseOrderByDate = toolbarLayout.findViewById(R.id.baseOrderByDates);
            baseOrderByDate.setVisibility(View.VISIBLE);
            if (Listener2 != null) {
                baseOrderByDate.setOnClickListener(Listener2);
            }
        }
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        toolbar.addView(toolbarLayout, params);//自定义view到toolbar
        toolbar.setContentInsetsAbsolute(0, 0);//左右间距

        StatusBarCompat.setStatusBarColor(this, Color.WHITE, false);//把状态栏变白色
        StatusBarUtil.setStatusBarDarkTheme(this, true);//状态栏使用深色主题
    }
}
