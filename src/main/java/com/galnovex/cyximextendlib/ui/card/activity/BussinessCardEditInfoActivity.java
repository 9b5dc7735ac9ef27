/*
 * Lets the user edit a single WeChat number and hand it back to the activity that started it. The
 * incoming value arrives as the "wechatNum" extra and prefills the input. Tapping the toolbar's
 * right-hand "complete" text returns the edited text under the same key with result code 4 and
 * closes the screen. Back navigation goes through onBackPressed, and this class sets no result on
 * that path. The toolbar is blue with a white title, white action text and a white back icon, and
 * its bottom divider line is hidden.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;

public class BussinessCardEditInfoActivity extends BaseActivity {


    @BindView(R2.id.et_input)
    EditText etInput;

    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;

    @BindView(R2.id.common_toolbar_right_tv)
    TextView mRightTv;

    @BindView(R2.id.v_toolbar_line)
    View mToolbarLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussiness_edit_info;
    }

    @Override
    protected void initToolbar() {

        setSupportActionBar(mToolbar);
        // The visible title is mTitleTv's own text, so the action bar's built-in title is turned
        // off to avoid showing a second one.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setStatusColor(getWindow(), StringUtils.getColor(R.color.blue_2089F9), 1.0f);

        mTitleTv.setText(StringUtils.getString(R.string.card_activity_title));

        // The right-hand text is shown only on this screen and acts as the confirm button wired up
        // in initListener.
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setTextColor(StringUtils.getColor(R.color.white));
        mRightTv.setText(StringUtils.getString(R.string.common_complete));

        mToolbarLine.setVisibility(View.GONE);

        mTitleTv.setTextColor(StringUtils.getColor(R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(R.color.blue_2089F9));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(R.drawable.ic_back_white));

        mToolbar.setNavigationOnClickListener(v -> BussinessCardEditInfoActivity.this.onBackPressed());
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntentData();
    }

    /**
     * Reads extras only when the launching intent carried some. With no extras, the input keeps
     * whatever the layout gives it.
     */
    private void getIntentData() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            String wechatNum = mBundle.getString("wechatNum", "");
            etInput.setText(wechatNum);
            // The cursor is placed at the end of the prefilled text; if the bundle lacks
            // "wechatNum" or holds null for it, the string is empty.
            etInput.setSelection(wechatNum.length());
        }
    }

    @Override
    protected void initEventAndData() {
        initListener();
    }


    private void initListener() {
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box's content is returned exactly as typed, including an empty string, with
                // no trimming or checks.
                String etWechatNum = etInput.getEditableText().toString();

                Intent intent = new Intent();
                intent.putExtra("wechatNum",etWechatNum);
                // The caller must check for result code 4 and then read the "wechatNum" extra.
                // Calling finish() right after this hands the result back.
                setResult(4,intent);

                finish();
            }
        });
    }








}
