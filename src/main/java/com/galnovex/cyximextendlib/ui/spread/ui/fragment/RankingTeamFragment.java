/*
 * Shows a team ranking list loaded by a single request for self counts, with parameters for a sort
 * column, a type, a year and a month. When the views are ready, initEventAndData sends the first
 * request for type 1 and the current month sorted by "share", then attaches the adapter. A tap on
 * one of four header views changes the sort column, updates the header styling and resends the
 * request with the stored period. The caller can change the period through the public
 * reqSelfCount, and each successful response with rows replaces the adapter's data.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnovex.baselibrary.base.fragment.BaseFragment;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.adapter.TeamRankingAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.SelfCountBean;

import io.reactivex.annotations.Nullable;

import java.util.Calendar;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class RankingTeamFragment extends BaseFragment {

    @BindView(R.id.rpf_tv_type)
    TextView rpfTvType;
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
     * Created in initEventAndData. The request callback fills it through setNewData.
     */
    private TeamRankingAdapter mAdapter;

    /**
     * The current sort key. It always holds one of the four keys handled by commonParamBuild and
     * starts as "share".
     */
    private String mDescField = "share";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_page;
    }

    @Override
    protected void initEventAndData() {
        // Calendar.MONTH counts from zero, so December gives 11 + 1 = 12. The first load uses type
        // 1 and the current year and month.
        mType = 1;
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        // The request runs asynchronously, and its rows are applied later in the callback through
        // mAdapter.
        reqSelfCount(mDescField, mType, mYear, mMonth);

        mAdapter = new TeamRankingAdapter(R.layout.item_ranking_layout);
        mAdapter.setHasStableIds(true);
        rpfRvRecyclerView.setAdapter(mAdapter);
    }

    /**
     * These hold the last period that was requested. onViewClicked reuses them, so changing the
     * column keeps the same type, year and month.
     */
    private int mType;
    private int mYear;
    private int mMonth;

    /**
     * This is the public way to change the period. It stores the values for later header clicks,
     * then reloads with the current sort key.
     */
    public void reqSelfCount(int type, int year, int month){
        mType = type;
        mYear = year;
        mMonth = month;
        reqSelfCount(mDescField, type, year, month);
    }

    /**
     * Sends the built parameters to the single reqSelfCount endpoint. The lifecycle binding is
     * applied first and the network transformer after it, and only the success path is handled.
     */
    private void reqSelfCount(String descField, int type, int year, int month){
        HashMap<String,Object> params = commonParamBuild(descField, type, year, month);
        RetrofitClient.getApiService().reqSelfCount(params)
                .compose(bindToLifecycle())
                .compose(new NetworkNoViewTransformer<>())
                .subscribe(new RxCallback<SelfCountBean>() {
                    @Override
                    public void onSuccess(@Nullable SelfCountBean data) {
                        // A null response or null rows keeps the current list unchanged.
                        if(data != null && data.getRows() != null){
                            mAdapter.setNewData(data.getRows());
                        }
                    }
                });
    }

    // Sort flag for the selected column plus paging and period
    @NotNull
    private HashMap<String, Object> commonParamBuild(String descField, int type, int year, int month) {
        HashMap<String,Object> params = new HashMap<>();
        // A recognised key adds exactly one boolean "…Desc" flag. An unrecognised key adds none,
        // so the request carries no sort flag.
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
        // The request always asks for page 1 with a page size of 500, so at most 500 rows arrive
        // per load and no further pages are fetched.
        params.put("currentPage", 1);
        params.put("pageSize", 500);
        params.put("type", type);
        params.put("year", year);
        params.put("month", month);
        return params;
    }

    @OnClick({R.id.rpf_tv_fxl, R.id.rpf_tv_lll, R.id.rpf_tv_fkl, R.id.rpf_tv_zxl})
    public void onViewClicked(View view) {
        // The clicked header gets color_1B75F7 and the sort icon, and the other three get
        // color_70767F with no icon, so only one header shows as selected at a time.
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
        // Resends the request with the chosen sort key and the stored period. If the id matched no
        // branch, the previous key is sent again.
        reqSelfCount(mDescField, mType, mYear, mMonth);
    }

    /**
     * A drawId of 0 clears the drawables. Otherwise the icon is placed on the right with bounds
     * taken from its minimum size, because setCompoundDrawables does not size drawables itself.
     * The other three slots are always cleared.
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
