/*
 * Loads marketing report figures for a period given by type, year and month. Report totals and
 * channel counts pick a manager or a regular endpoint from isManager. The self-count and
 * ranked-spread requests share query parameters built by commonParamBuild. Every request goes
 * through NetworkTransformer with mView, and the results forwarded to the view are the report data
 * and the share channel count.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import androidx.annotation.Nullable;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.RSpreadBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.SelfCountBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MarketingReportContract;

import io.reactivex.Observable;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class MarketingReportPresenter extends MarketingReportContract.Presenter {

    @Override
    public void regRoleData(boolean isManager, int type, int year, int month) {

        // The endpoint is chosen by role, but both endpoints return the same ReportBean response
        // type, so one subscription handles either.
        Observable<BaseResponse<ReportBean>> observable;
        if (isManager) {
            observable = RetrofitClient.getApiService().reqCommissionerRCN(
                    type, year, month);
        } else {
            observable = RetrofitClient.getApiService().reqRCN(type, year, month);
        }
        observable.compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<ReportBean>() {
                    @Override
                    public void onSuccess(@Nullable ReportBean data) {
                        mView.onReportResult(data);
                    }
                });
    }

    @Override
    public void reqSelfCount(String descField, int type, int year, int month) {

        // Self counts use the shared params, so the sort flag and the fixed 500-row first page
        // apply here too.
        HashMap<String, Object> params = commonParamBuild(descField, type, year, month);
        RetrofitClient.getApiService().reqSelfCount(params)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<SelfCountBean>() {
                    @Override
                    public void onSuccess(@Nullable SelfCountBean data) {

                    }
                });
    }

    @Override
    public void reqRoleRSpread(String descField, int type, int year, int month) {
        HashMap<String, Object> params = commonParamBuild(descField, type, year, month);
        // This request always targets the commissioner endpoint, with no role switch as in the
        // other report methods.
        Observable<BaseResponse<RSpreadBean>> observable = RetrofitClient.getApiService()
                .reqCommissionerRSpread(params);
        observable.compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<RSpreadBean>() {
                    @Override
                    public void onSuccess(@Nullable RSpreadBean data) {

                    }
                });
    }

    // Builds the shared query params; descField picks which count to sort descending by
    private @NotNull HashMap<String, Object> commonParamBuild(String descField, int type, int year, int month) {

        HashMap<String, Object> params = new HashMap<>();
        // At most one sort flag is set. descField must not be null, since a switch on a null
        // String throws NullPointerException, and an unrecognised value adds no sort key. For
        // example, "browse" puts browerCountDesc=true.
        switch (descField) {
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
            default:
                break;
        }
        // Paging is fixed to the first page of 500 rows, so rows past 500 are not requested.
        params.put("currentPage", 1);
        params.put("pageSize", 500);
        params.put("type", type);
        params.put("year", year);
        params.put("month", month);
        return params;
    }

    @Override
    public void reqChannelCount(boolean isManager, int type, int year, int month) {

        Observable<BaseResponse<ShareChannelBean>> observable;
        // This is the same role switch as in regRoleData, here for per-channel share counts.
        if (isManager) {
            observable = RetrofitClient.getApiService().reqCommissionerChannelCount(
                    type, year, month);
        } else {
            observable = RetrofitClient.getApiService().reqChannelCount(type, year, month);
        }
        observable.compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<ShareChannelBean>() {
                    @Override
                    public void onSuccess(@Nullable ShareChannelBean data) {
                        // A null payload is skipped, and only its share figure reaches the view.
                        if (data != null) {
                            mView.onChannelCount(data.getShare());
                        }
                    }
                });
    }
}
