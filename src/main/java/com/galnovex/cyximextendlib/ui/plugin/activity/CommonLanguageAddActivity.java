/*
 * Adds a new saved phrase or edits an existing one, depending on the "type" intent extra.
 * onViewCreated reads the extras and the stored user token. initToolbar and initEventAndData use
 * the mode to set the title and, when editing, fill in the current text. The save button trims the
 * input, ignores rapid repeat clicks, rejects empty text and then calls the edit or add presenter
 * method. Either success shows a toast, posts a CommonLanguageEvent so the list screen reloads,
 * and finishes.
 */
package com.galnovex.cyximextendlib.ui.plugin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.ClickFilterUtil;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.event.CommonLanguageEvent;
import com.galnovex.cyximextendlib.ui.plugin.contract.CommonLanguageAddContract;
import com.galnovex.cyximextendlib.ui.plugin.presenter.CommonLanguageAddPresenter;

import org.greenrobot.eventbus.EventBus;

public class CommonLanguageAddActivity extends BaseActivity<CommonLanguageAddPresenter> implements CommonLanguageAddContract.View {
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.et_common_add)
    EditText etCommonAdd;
    @BindView(R2.id.tv_watch)
    TextView tv_watch;
    @BindView(R2.id.btn_cancel)
    Button btnCancel;
    @BindView(R2.id.btn_save)
    Button btnSave;
    private String regularSentenceId;
    private String dealerId;
    /**
     * Being static, the mode is shared by every instance of this activity and holds whatever the
     * most recently created instance read from its intent.
     */
    private static boolean type;
    private String userToken;
    String content;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_add;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The extra defaults to false, so a launch without it, as from the list's add button,
        // opens in add mode.
        type = getIntent().getBooleanExtra("type", false);
        regularSentenceId = getIntent().getStringExtra(CommonLanguageActivity.REGULAR_SENTENCE_ID);
        dealerId = getIntent().getStringExtra("dealer_id");
        content = getIntent().getStringExtra(CommonLanguageActivity.CONTENT);
        // The token is read once here, and both save paths send this value.
        userToken = SPUtils.get("user_token");
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(StringUtils.getString(type?R.string.common_language_activity_edit_title:R.string.common_language_activity_add_title));
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initEventAndData() {
        //弹出软键盘默认打开
        if(type)
            etCommonAdd.setText(content);
        etCommonAdd.requestFocus();
        initListener();
    }

    private void initListener() {

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etCommonAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length, for example "12/ 128"; this code only
                // displays the count and does not cut the text.
                tv_watch.setText(etCommonAdd.getText().length()+"/ 128");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming comes before the empty check, so input of only spaces counts as empty;
                // the trimmed text also replaces the value passed in for editing.
                content = etCommonAdd.getText().toString().trim();

                // Rapid repeat clicks are dropped before validation, which keeps a double tap from
                // sending two save requests.
                if (!ClickFilterUtil.isFastDoubleClick()) {
                    if(Judge.isEmpty(content))
                        ToastUtils.showCenter(mActivity,StringUtils.getString(R.string.common_language_input_not_empty));
                    else if(type){
                        editCommonLanguage();
                    }else{
                        saveCommonLanguage();
                    }
                }
            }
        });
    }

    private void editCommonLanguage() {
        // Editing also needs the dealer id and sentence id that the list put in the intent; in add
        // mode both are null and are not sent.
        getPresenter().postEditCommonLanguage(userToken,content,dealerId,regularSentenceId);
    }

    private void saveCommonLanguage() {
        getPresenter().postAddCommonLanguage(userToken,content);
    }

    @Override
    public void showEditCommonLanguageSuccess(String data) {
        ToastUtils.showCenter(mActivity,StringUtils.getString(R.string.common_language_edit_success));
        // The list screen's subscriber receives this event and reloads every phrase before this
        // screen closes.
        EventBus.getDefault().post(new CommonLanguageEvent());
        finish();
    }

    @Override
    public void showAddCommonLanguageSuccess(String data) {
        ToastUtils.showCenter(mActivity,StringUtils.getString(R.string.common_language_add_success));
        EventBus.getDefault().post(new CommonLanguageEvent());
        finish();
    }
}
