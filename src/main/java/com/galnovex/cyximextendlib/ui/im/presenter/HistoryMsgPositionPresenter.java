/*
 * Loads chat history for the history-position screen. It can fetch a page of messages with one
 * conversation partner, optionally filtered by a search word, or a run of messages anchored at one
 * log entry. Both methods pass their arguments as a parameter map to the API service and hand the
 * MsgRecordBean reply to the view.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.HistoryMsgPositionContract;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;

public class HistoryMsgPositionPresenter extends HistoryMsgPositionContract.Presenter {
    @Override
    public void loadAllMsgRecords(int count, int page, int isSearch, String targetId,String word) {
        // Map keys are the parameter names the service receives. Ints are stored boxed, and a null
        // targetId or word is stored as null rather than dropped.
        HashMap<String,Object> params = new HashMap<>();
        params.put("count",count);
        params.put("page",page);
        params.put("isSearch",isSearch);
        params.put("targetId",targetId);
        params.put("word",word);
        RetrofitClient.getApiService().getMsgRecord(params)
                .compose(new NetworkTransformer<MsgRecordBean>(mView))
                .subscribe(new RxCallback<MsgRecordBean>() {
                    @Override
                    public void onSuccess(@Nullable MsgRecordBean data) {
                        mView.showAllMsgRecordsSuccess(data);
                    }
                });
    }

    @Override
    public void loadOrienMsgRecord(int action, int count,String logId) {
        // action, count and logId are forwarded unchanged; which direction or range an action
        // value selects is decided by the service.
        HashMap<String,Object> params = new HashMap<>();
        params.put("action",action);
        params.put("count",count);
        params.put("logId",logId);
        RetrofitClient.getApiService().getOrienMsgRecord(params)
                .compose(new NetworkTransformer<MsgRecordBean>(mView))
                .subscribe(new RxCallback<MsgRecordBean>() {
                    @Override
                    public void onSuccess(@Nullable MsgRecordBean data) {
                        mView.showOrienMsgRecordSuccess(data);
                    }
                });
    }
}
