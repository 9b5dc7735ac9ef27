/*
 * Shows a ranking list whose rows come from a server request built from a sort column, a type and
 * a year and month. onCreate reads a manager flag from the arguments and sends the first request
 * for type 1 and the current month, sorted by "share". Tapping one of four header views re-sorts
 * by that column: it marks the header, then resends the request with the stored period. The caller
 * can pick a new period through the public reqRoleRSpread, and every successful response that
 * carries rows is handed to mAdapter.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnovex.baselibrary.base.fragment.BaseFragment;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.adapter.ContentRankingAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.RSpreadBean;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.util.Calendar;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class RankingContentFragment extends BaseFragment{

    @BindView(R.id.rpf_tv_type)
    TextView rpfTvType;
    /**
     * The four headers fxl, lll, fkl and zxl act as sort selectors. onViewClicked maps them to
     * "share", "browse", "visit" and "consult".
     */
    @BindView(R.id.rpf_tv_fxl)
    TextView rpfTvFxl;
    @BindView(R.id.rpf_tv_lll)
    TextView rpfTvLll;
    @BindView(R.id.rpf_tv_fkl)
    TextView rpfTvFkl;
    @BindView(R.id.rpf_tv_zxl)
    TextView rpfTvZxl;
    @BindView(R.id.rpf_rv_recyclerView)
    RecyclerView rpfRvRecyclerView;
    /**
     * Created in initEventAndData. The response callback is the only place that fills it with
     * rows.
     */
    private ContentRankingAdapter mAdapter;

    /**
     * The current sort key, always one of the four values that commonParamBuild recognises. It
     * starts as "share" so that the first request is sorted by that column.
     */
    private String mDescField = "share";
    /**
     * Read from the arguments in onCreate. It chooses which endpoint each request goes to, and
     * stays false when no arguments were set.
     */
    private boolean isManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_page;
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new ContentRankingAdapter(R.layout.item_ranking_layout);
        // Stable ids let the RecyclerView match rows across a data replacement. For this to work,
        // the adapter must supply ids for its items.
        mAdapter.setHasStableIds(true);
        rpfRvRecyclerView.setAdapter(mAdapter);
    }

    /**
     * These hold the last period that was requested. A header click reuses them, so re-sorting
     * keeps the same type, year and month.
     */
    private int mType;
    private int mYear;
    private int mMonth;
    private static final String ARG_PARAM1 = "param1";


    /**
     * Putting the flag in the arguments Bundle, and not in a field, lets it survive when the
     * system recreates the fragment, because onCreate reads it back from there.
     */
    public static RankingContentFragment newInstance(boolean isManager){
        RankingContentFragment fragment = new RankingContentFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isManager);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            isManager = getArguments().getBoolean(ARG_PARAM1);
        }
        // Calendar.MONTH counts from zero, so one is added. For example, March gives 2 + 1 = 3,
        // which is the month number sent to the server.
        mType = 1;
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The first load starts here, before any views exist. Its result reaches the list only
        // later, through the callback.
        reqRoleRSpread(mDescField, mType, mYear, mMonth, isManager);
    }

    /**
     * This is the public way to change the period. It stores type, year and month so that later
     * header clicks reuse them. The isManager argument applies to this request only, and header
     * clicks keep using the field.
     */
    public void reqRoleRSpread(int type, int year, int month, boolean isManager){
        mType = type;
        mYear = year;
        mMonth = month;
        reqRoleRSpread(mDescField, type, year, month, isManager);
    }

    /**
     * Builds the parameters, chooses the endpoint from isManager, applies the library's network
     * transformer and then the base class's lifecycle binding, and subscribes. Only the success
     * path is handled here.
     */
    private void reqRoleRSpread(String descField, int type, int year, int month, boolean isManager){
        HashMap<String,Object> params = commonParamBuild(descField, type, year, month);
        Observable<BaseResponse<RSpreadBean>> observable;
        if(isManager){
            observable = RetrofitClient.getApiService().reqCommissionerRSpread(params);
        }else{
            observable = RetrofitClient.getApiService().reqRSpread(params);
        }
        observable.compose(new NetworkNoViewTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new RxCallback<RSpreadBean>() {
                    @Override
                    public void onSuccess(@Nullable RSpreadBean data) {
                        // A null response or null rows leaves the list as it was, so an empty
                        // reply does not clear what is already shown.
                        if(data != null && data.getRows() != null){
                            mAdapter.replaceData(data.getRows());
                        }
                    }
                });
    }

    // Sort flag for the selected column plus paging and period
    @NotNull
    private HashMap<String, Object> commonParamBuild(String descField, int type, int year, int month) {
        HashMap<String,Object> params = new HashMap<>();
        // Exactly one boolean "…Desc" flag is added for a recognised key. Any other value adds
        // none, and the request then goes out with no sort flag.
        switch (descField){
            case "share":
                params.put("shareCountDesc", true);
                break;
            case "browse":
                params.put("browerCountDesc", true);
                break;
            case "consult":
                params.put("consultCountDesc", true);
                break;
            case "visit":
                params.put("visitCountDesc", true);
                break;
        }
        // The request always asks for page 1 with 500 rows per page, so a single response holds at
        // most 500 rows. No later pages are requested here.
        params.put("currentPage", 1);
        params.put("pageSize", 500);
        params.put("type", type);
        params.put("year", year);
        params.put("month", month);
        return params;
    }

    @OnClick({R.id.rpf_tv_fxl, R.id.rpf_tv_lll, R.id.rpf_tv_fkl, R.id.rpf_tv_zxl})
    public void onViewClicked(View view) {
        // Each branch sets the clicked header to color_1B75F7 with the sort icon and resets the
        // other three to color_70767F with no icon, so exactly one header looks selected.
        int id = view.getId();
        if (id == R.id.rpf_tv_fxl) {
            mDescField = "share";
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_70767F));

            drawRight(rpfTvFxl, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvLll, 0);
            drawRight(rpfTvFkl, 0);
            drawRight(rpfTvZxl, 0);
        } else if (id == R.id.rpf_tv_lll) {
            mDescField = "browse";
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_70767F));

            drawRight(rpfTvLll, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvFxl, 0);
            drawRight(rpfTvFkl, 0);
            drawRight(rpfTvZxl, 0);
        } else if (id == R.id.rpf_tv_fkl) {
            mDescField = "visit";
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_70767F));

            drawRight(rpfTvFkl, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvLll, 0);
            drawRight(rpfTvFxl, 0);
            drawRight(rpfTvZxl, 0);
        } else if (id == R.id.rpf_tv_zxl) {
            mDescField = "consult";
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_70767F));

            drawRight(rpfTvZxl, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvLll, 0);
            drawRight(rpfTvFkl, 0);
            drawRight(rpfTvFxl, 0);
        }
        // Reloads with the new sort key and the stored period. This also runs when the id matches
        // no branch, and in that case it sends the unchanged key.
        reqRoleRSpread(mDescField, mType, mYear, mMonth, isManager);
    }

    /**
     * A drawId of 0 removes the drawables. setBounds is needed because setCompoundDrawables draws
     * using the drawable's own bounds, and without them the icon would have zero size. The left,
     * top and bottom slots are always cleared as well.
     */
    private void drawRight(TextView tv, int drawId) {
        if (drawId != 0) {
            Drawable drawable = getResources().getDrawable(drawId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv.setCompoundDrawables(null, null, null, null);
        }
    }
}
