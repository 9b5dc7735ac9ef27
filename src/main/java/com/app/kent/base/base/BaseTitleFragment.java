/*
 * Fragment counterpart of the title-bar setup: it finds the toolbar in rootLayout, installs it as
 * the host activity's support action bar, and fills it with getToolbarCustomView or the default
 * layout with a back button and title.
 */
package com.app.kent.base.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.kent.base.R;

public abstract class BaseTitleFragment extends BaseFragment {

    public Toolbar toolbar;

    @Override
    protected View getToolbarCustomView() {
        return null;
    }

    /**
     * 初始化Toolbar
     */
    public void initToolbar(int toolbarRecId, CharSequence Title) {
        // Does nothing when the host is not an AppCompatActivity, which includes a null
        // getActivity from a detached fragment; toolbar then stays unset.
        if (!(getActivity() instanceof AppCompatActivity)) {//如果当前界面不是AppCompatActivity
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        toolbar = rootLayout.findViewById(toolbarRecId);
        activity.setSupportActionBar(toolbar);
        View toolbarLayout = null;
        if (getToolbarCustomView() != null) {
            toolbarLayout = getToolbarCustomView();
        } else {
            toolbarLayout = LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, null);
            toolbarLayout.findViewById(R.id.baseBackLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back closes the whole host activity, not just this fragment.
                    activity.finish();//点击关闭页面
                }
            });
            TextView textView = toolbarLayout.findViewById(R.id.baseTitleText);
            if (!TextUtils.isEmpty(Title)) {
                textView.setText(Title);
            } else {
                textView.setText(activity.getTitle());
            }
        }
        // Unlike the activity version, no action label is set up and the status bar is left as it
        // is.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        toolbar.addView(toolbarLayout, params);//自定义view到toolbar
        toolbar.setContentInsetsAbsolute(0, 0);//左右间距
    }
}
