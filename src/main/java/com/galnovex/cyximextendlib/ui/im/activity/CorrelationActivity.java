/*
 * Lets the user search potential customers and link the current chat user, whose openId comes from
 * the intent, to one of them. A search resets the selection and disables save, and the presenter
 * delivers the results to showPotentialUserSuccess. Tapping a row selects it and enables save, and
 * save sends the link request, whose success closes the screen. The screen searches once on open
 * using the field's current text.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.ui.im.adapter.CorrelationAdapter;
import com.galnovex.cyximextendlib.ui.im.contract.CorrelateionContract;
import com.galnovex.cyximextendlib.ui.im.presenter.CorrelateionPresenter;

/**
 * 关联潜客：搜索潜客，选中一个后把聊天用户关联到它
 */
public class CorrelationActivity extends BaseActivity<CorrelateionPresenter> implements CorrelateionContract.View {

    /** 查询第一页的条数 */
    private static final int PAGE_SIZE = 20;

    Toolbar mToolbar;
    EditText etSearch;
    Button btnSave;
    CorrelationAdapter mAdapter;
    /** 聊天用户（会话 targetId） */
    String openId;
    /**
     * -1 means nothing is selected. Every search resets it to -1 and disables save until a row is
     * tapped.
     */
    int selectedPos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_correlation;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        openId = getIntent().getStringExtra("openId");
        mToolbar = findViewById(R.id.common_toolbar);
        etSearch = findViewById(R.id.et_search);
        btnSave = findViewById(R.id.btn_save);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.common_toolbar_title_tv)).setText("关联潜客");
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initEventAndData() {
        // This relies on onViewCreated having already found btnSave and etSearch, because the
        // listeners below and search() use them.
        mAdapter = new CorrelationAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Selection is tracked by adapter position, so a new result list must reset it, and
        // search() does that.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPos = position;
            mAdapter.setItemSelectPos(true, position);
            btnSave.setEnabled(true);
        });
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // onKey fires for both key down and key up; acting only on ACTION_DOWN runs one search
            // per Enter press. Returning false lets the EditText handle the key as well.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                search();
            }
            return false;
        });
        btnSave.setOnClickListener(v -> {
            // The null check skips the request when the adapter returns no item for selectedPos.
            PotentialUserBean.CustomerListBean.RecordsBean item = mAdapter.getItem(selectedPos);
            if (item != null) {
                // 潜客 id 与聊天用户 openId（业务类型 1：聊天）
                getPresenter().loadPotentialUserRelate(item.getMobilePhone(), item.getId(), 1, openId);
            }
        });
        // Runs the first search as soon as the listeners are in place, so the list is filled on
        // open.
        search();
    }

    private void search() {
        // Reset before the request, so a row picked from the previous results cannot be saved
        // against the new list.
        selectedPos = -1;
        btnSave.setEnabled(false);
        String word = etSearch.getText().toString().trim();
        mAdapter.setWord(word);
        // Always asks for the first PAGE_SIZE rows; this screen loads no further pages.
        getPresenter().loadPotentialUser(word, 1, 0, 1, PAGE_SIZE);
    }

    @Override
    public void showPotentialUserSuccess(PotentialUserBean data) {
        // Clears the row highlight for both outcomes, matching the reset selectedPos.
        mAdapter.setItemSelectPos(false, -1);
        if (data != null && data.getCustomerList() != null && !Judge.isEmpty(data.getCustomerList().getRecords())) {
            mAdapter.replaceData(data.getCustomerList().getRecords());
        } else {
            // A null or empty result clears the rows in place and shows the empty-data toast. For
            // example, a word with no matches leaves an empty list and a disabled save button.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            ToastUtils.showCenter(this, getString(R.string.empty_data));
        }
    }

    @Override
    public void showPotentialUserRelateSuccess(String data) {
        // An empty server message falls back to a fixed success text, and the screen then closes.
        ToastUtils.showCenter(this, Judge.isEmpty(data) ? "关联成功" : data);
        finish();
    }
}
