/*
 * A search panel that combines a locally stored search history (SQLite table "records", opened
 * through RecordSQLiteOpenHelper) with a remote message-log search. Construction reads styled
 * attributes, inflates the layout, wires two RecyclerViews (customers and chats), and then lists
 * the full history. Pressing Enter, or tapping a history row, hides the history and calls
 * getMsgLog. getMsgLog fetches a MsgLogBean and shows at most three rows per list, plus "more"
 * buttons that open MoreMsgLogActivity. customerList and chatList are replaced on each successful
 * response and read later by the item click listeners. mContext must be a BaseActivity for the
 * network call.
 */
package com.galnovex.cyximextendlib.ui.searchview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.ScreenUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.IDividerItemDecoration;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.im.activity.MoreMsgLogActivity;
import com.galnovex.cyximextendlib.ui.searchview.adapter.MsgLogListAdapter;
import com.galnovex.cyximextendlib.ui.searchview.adapter.MyCursorListAdapter;
import com.galnovex.cyximextendlib.ui.searchview.db.RecordSQLiteOpenHelper;
import com.galnovex.cyximextendlib.ui.searchview.interfaces.ICallBack;
import com.galnovex.cyximextendlib.ui.searchview.interfaces.bCallBack;
import com.galnovex.cyximextendlib.ui.searchview.widget.SearchListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息记录搜索视图
 */
public class SearchViewList extends LinearLayout implements View.OnClickListener {
    /**
     * Its untrimmed text goes to the callback and to the remote search; its trimmed text becomes
     * the highlight word and the stored history entry.
     */
    private EditText et_search;
    private LinearLayout search_block;
    /**
     * Pixel value from getDimension (default 20), so initView applies it with COMPLEX_UNIT_PX.
     */
    private Float textSizeSearch;
    private String textHintSearch;
    private int textColorSearch;
    /**
     * Read with getInteger (default 150) and assigned straight to layoutParams.height, so it is a
     * raw pixel count.
     */
    private int searchBlockHeight;
    private int searchBlockColor;

    private RecyclerView customerRV;
    private RecyclerView chatRV;

    //自定义ListView,监听回退按钮
    private SearchListView listView;
    /**
     * Created in init after initView; every query uses table records with columns id and name.
     */
    private RecordSQLiteOpenHelper helper;
    /**
     * Rebuilt on each queryData call that finds rows.
     */
    MyCursorListAdapter myCursorListAdapter;
    /**
     * Reassigned by each write method and closed right after its statements run.
     */
    private SQLiteDatabase db;
    //清空
    private LinearLayout ll_clear;
    //搜索历史
    private TextView tv_history;
    /**
     * Shown only when the matching list has more than three entries; both rows share this view's
     * onClick.
     */
    private LinearLayout customerMore,chatMore;
    //点击搜索接口
    private ICallBack mCallBack;

    //点击返回接口
    private bCallBack bCallBack;
    private TextView tv_cancel;
    private LinearLayout llHistory,llSearchResult;
    private Context mContext;
    /**   错误页面    */
    ViewStub mViewError;
    MsgLogListAdapter customerAdapter,chatAdapter;
    /**
     * Sent to ConversationActivity as a JSON string and to MoreMsgLogActivity as a Serializable
     * list.
     */
    ArrayList<ChatPluginBean> chatPluginList = new ArrayList<>();

    /**
     * Replaces the reference; click handlers read the field when clicked, so a later call affects
     * later clicks.
     */
    public void setChatPluginList(ArrayList<ChatPluginBean> chatPluginList){
        this.chatPluginList = chatPluginList;
    }

    public SearchViewList(Context context) {
        this(context,null);
    }

    public SearchViewList(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * initAttrs must run before init, because initView applies the attribute fields to the views.
     */
    public SearchViewList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttrs(context, attrs);
        init();
    }
    /**
     * onSuccess replaces both lists wholesale. The adapters show at most their first three items,
     * so positions 0–2 in a click handler match these lists.
     */
    List<MsgLogBean.ChatListBean> chatList = new ArrayList<>();
    List<MsgLogBean.CustomerListBean> customerList = new ArrayList<>();

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Search_View);
        textSizeSearch = a.getDimension(R.styleable.Search_View_textSizeSearch,20);
        textColorSearch = a.getColor(R.styleable.Search_View_textColorSearch,context.getResources().getColor(R.color.colorText));
        textHintSearch = a.getString(R.styleable.Search_View_textHintSearch);
        searchBlockHeight = a.getInteger(R.styleable.Search_View_searchBlockHeight,150);
        searchBlockColor = a.getColor(R.styleable.Search_View_searchBlockColor,context.getResources().getColor(R.color.colorDefault));
        //释放
        a.recycle();
    }

    private void initView() {
        // Passing this as root attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(mContext).inflate(R.layout.search_view_search_layout_list,this);
        //EditText
        mViewError = findViewById(R.id.view_error);
        et_search = (EditText)findViewById(R.id.et_search);
        et_search.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSearch);
        et_search.setTextColor(textColorSearch);
        et_search.setHint(textHintSearch);

        //搜索区域背景
        search_block = (LinearLayout) findViewById(R.id.search_block);
        // The cast assumes search_block sits inside a LinearLayout in the inflated layout.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) search_block.getLayoutParams();
        layoutParams.height = searchBlockHeight;
        search_block.setBackgroundColor(searchBlockColor);
        search_block.setLayoutParams(layoutParams);

        //ListView
        listView = (SearchListView)findViewById(R.id.listView);
        //清空
        ll_clear = (LinearLayout)findViewById(R.id.ll_clear);

        //搜索历史
        tv_history = (TextView)findViewById(R.id.tv_history);
        //更多按钮
        customerMore = (LinearLayout) findViewById(R.id.ll_customermore);
        chatMore = (LinearLayout) findViewById(R.id.ll_chatmore);
        customerMore.setOnClickListener(this);
        chatMore.setOnClickListener(this);

        //取消按钮
        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        llHistory = findViewById(R.id.ll_history);
        llSearchResult = findViewById(R.id.ll_search_result);
        //设置分割线
        IDividerItemDecoration divierDecoration =
                new IDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL)
                        .setDividerColor(StringUtils.getColor(R.color.line))
                        .setDividerPadding(CommonUtils.dp2px(getContext(),16));

        customerRV = (RecyclerView) findViewById(R.id.recyclerView);
        // The same decoration instance is added to both RecyclerViews.
        customerRV.addItemDecoration(divierDecoration);
        customerRV.setLayoutManager(new LinearLayoutManager(mContext));
        chatRV = (RecyclerView) findViewById(R.id.rv_chat);
        chatRV.addItemDecoration(divierDecoration);
        chatRV.setLayoutManager(new LinearLayoutManager(mContext));

        customerAdapter = new MsgLogListAdapter();
        customerRV.setAdapter(customerAdapter);
        // The list is still empty here; real rows arrive from getMsgLog.
        customerAdapter.replaceData(customerList);
        customerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击List跳转聊天页面
                Intent intent = new Intent(mContext, ConversationActivity.class);
                Bundle mBundle = new Bundle();
                // Indexes the customerList field at click time, so it reflects the latest
                // response.
                mBundle.putString("targetId",customerList.get(position).getCustomerId());
                mBundle.putString("imChanel",customerList.get(position).getImChannel());
                // Key spellings such as "imChanel" are kept as they are; the receiving activity
                // reads these exact keys.
                mBundle.putString("chatPluginBean", GsonUtils.toJson(chatPluginList));
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
            }
        });
        chatAdapter = new MsgLogListAdapter();
        chatRV.setAdapter(chatAdapter);
        chatAdapter.replaceData(chatList);
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击List跳转聊天页面
                Intent intent = new Intent(mContext, ConversationActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("targetId",chatList.get(position).getTargetId());
                mBundle.putString("imChanel",chatList.get(position).getImChannel());
                mBundle.putString("chatPluginBean", GsonUtils.toJson(chatPluginList));
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
            }
        });
    }

    private void init() {
        // initView must come first so that the listeners below and queryData find their views.
        initView();
        helper = new RecordSQLiteOpenHelper(mContext, "chatListRecord");
        //初始化控件传入的信息为""
        queryData("");
        //clear按钮
        ll_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击删除EditText输入内容和ListView记录信息
                et_search.setText("");
                // With the table emptied, the next queryData finds no rows. It therefore takes its
                // else branch, showing the empty-history message and running getMsgLog("").
                deleteData();
                queryData(et_search.getText().toString().trim());

            }
        });

        et_search.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //点击键盘搜索按钮
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The remote search runs only when a search callback is registered; saving to
                    // history below happens either way.
                    if (mCallBack != null) {
                        mCallBack.SearchAciton(et_search.getText().toString());
                        initSearchResult(et_search.getText().toString());
                    }
                    //插入搜索信息
                    boolean hasData = hasData(et_search.getText().toString().trim());
                    if(!hasData){
                        insertData(et_search.getText().toString().trim());
                    }
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });
        //ListView监听，点击ListView item补充到EditText
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text comes from the row view, not from the cursor.
                TextView textView = (TextView) view.findViewById(R.id.tv_history_item);
                String text = textView.getText().toString();
                //将ListView中的值赋给EditText
                et_search.setText(text);
                //查询列表数据
                initSearchResult(text);
            }
        });
        //取消点击事件，点击取消退出
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bCallBack != null) {
                    bCallBack.BackAciton();
                }
            }
        });
    }

    private void getMsgLog(String searchWord) {
        // Credentials come from shared preferences on each call; the cast requires the host
        // context to be a BaseActivity.
        String userToken = SPUtils.get("user_token");
        String appSource = SPUtils.get("app_source");
        RetrofitClient.getApiService().getMsglog(userToken,appSource,searchWord)
                .compose(new NetworkTransformer<>((BaseActivity) mContext))
                .subscribe(new RxCallback<MsgLogBean>() {
                    @Override
                    public void onSuccess(MsgLogBean data) {
                        customerList = data.getCustomerList();
                        chatList = data.getChatList();
                        //获取数据是否为空
                        if ((customerList.size() > 0)||(chatList.size() > 0)) {
                            llSearchResult.setVisibility(VISIBLE);
                            hideErrorView();
                        } else {
                            llSearchResult.setVisibility(GONE);
                            showErrorView(StringUtils.getString(R.string.empty_data));
                        }
                        // Example: 5 chat entries make chatMore visible, and the adapter receives
                        // chatList.subList(0,3).
                        customerMore.setVisibility(customerList.size() > 3 ? VISIBLE : GONE);
                        chatMore.setVisibility(chatList.size() > 3 ? VISIBLE : GONE);

                        chatAdapter.replaceData(chatList.size()>3?chatList.subList(0,3):chatList);
                        customerAdapter.replaceData(customerList.size()>3?customerList.subList(0,3):customerList);
                        // The highlight word is the current input text, not the searchWord
                        // argument.
                        customerAdapter.setWord(et_search.getText().toString().trim());
                        chatAdapter.setWord(et_search.getText().toString().trim());
                        customerAdapter.notifyDataSetChanged();
                        chatAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request is shown with the same empty-data message as an empty
                        // result.
                        llSearchResult.setVisibility(GONE);
                        showErrorView(StringUtils.getString(R.string.empty_data));
                    }
                });
    }
    //隐藏错误页面
    private void hideErrorView() {
        mViewError.setVisibility(GONE);
    }
    //展示错误页面
    private void showErrorView(String msg) {
        // The error view is sized to the full screen height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(getContext()));
        mViewError.setLayoutParams(layoutParams);
        mViewError.setVisibility(VISIBLE);
        TextView mEmptyMsgTv = (TextView) findViewById(R.id.spread_tv_error_toast);
        mEmptyMsgTv.setText(msg);
    }
    private void initSearchResult(String word) {
        //请求数据
        llHistory.setVisibility(GONE);
        getMsgLog(word);
    }

    private void queryData(String tempName) {
        // LIKE with the term wrapped in % matches substrings. id is aliased as _id, the column a
        // CursorAdapter requires. Rows come newest first.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        if(cursor.getCount() > 0) {
            llHistory.setVisibility(VISIBLE);
            llSearchResult.setVisibility(GONE);

            myCursorListAdapter = new MyCursorListAdapter(mContext,
                    R.layout.search_view_item_history_record_list,
                    cursor,
                    new String[]{"name"},
                    new int[]{android.R.id.text1},
                    CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);

            listView.setAdapter(myCursorListAdapter);
            myCursorListAdapter.notifyDataSetChanged();
            hideErrorView();
            // Within this branch the count is already above zero, so only the empty filter decides
            // whether the clear button and header appear.
            if("".equals(tempName) && (0 != cursor.getCount())){
                ll_clear.setVisibility(VISIBLE);
                tv_history.setVisibility(VISIBLE);
            }else {
                ll_clear.setVisibility(View.INVISIBLE);
                tv_history.setVisibility(View.INVISIBLE);
            }
            myCursorListAdapter.setOnItemDelClickListener(new MyCursorListAdapter.OnItemDelClickListener() {
                @Override
                public void onItemClick(View view, String str) {
                    // Deletes every row with that exact name, then lists the whole history again.
                    db = helper.getWritableDatabase();
                    db.execSQL("delete from records where name = ?",new Object[]{str});
                    db.close();
                    //查询列表数据
                    queryData("");
                }
            });
        }else {
            // No matching history: show the empty-history message and fall back to a remote search
            // with an empty word.
            showErrorView(StringUtils.getString(R.string.search_data_empty));
            llHistory.setVisibility(GONE);
            getMsgLog("");
        }
    }

    /**
     * Removes all history rows and hides the clear button and header.
     */
    private void deleteData() {
        //获取数据库对象
        db = helper.getWritableDatabase();
        //执行删除
        db.execSQL("delete from records");
        db.close();
        ll_clear.setVisibility(View.INVISIBLE);
        tv_history.setVisibility(View.INVISIBLE);
    }

    private boolean hasData(String tempName) {
        // Exact-match lookup; moveToNext is true when at least one row has this name.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name =?",
                new String[]{tempName});
        return cursor.moveToNext();
    }

    private void insertData(String tempName) {
        // Empty terms are never stored.
        if (Judge.isEmpty(tempName)) {
            return;
        }
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        //当记录大于20条时循环删除，只留20条
        db.execSQL("delete from records where (select count(name) from records)> 20 and name in (select name from records order by id desc limit (select count(name) from records) offset 20)");
        db.close();
    }

    public long getAllNum(){
        String sql="select count(*) from records";
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);
        // A count query returns exactly one row, so moveToFirst lands on it.
        cursor.moveToFirst();
        long n = cursor.getLong(0);
        cursor.close();
        return n;
    }

    @Override
    public void onClick(View v) {
        // Handles both "more" rows; the localized "type" string tells MoreMsgLogActivity which
        // list to show.
        Intent intent = new Intent(getContext(), MoreMsgLogActivity.class);
        intent.putExtra("chatPluginBean",chatPluginList);
        if (v.getId() == R.id.ll_chatmore) {
            intent.putExtra("type",StringUtils.getString(R.string.search_chat_record));
        } else if(v.getId() == R.id.ll_customermore){
            intent.putExtra("type",StringUtils.getString(R.string.search_customer));
        }
        mContext.startActivity(intent);
    }

    /**
     * 点击搜索接口
     */
    public void setOnClickSearch(ICallBack callBack) {
        // The registered callback also gates the remote search on Enter.
        mCallBack = callBack;
    }

    /**
     * 点击返回接口
     */
    public void setOnClickBack(bCallBack callBack) {
        // Invoked when the cancel text is tapped; without it, cancel does nothing.
        bCallBack = callBack;
    }
}
