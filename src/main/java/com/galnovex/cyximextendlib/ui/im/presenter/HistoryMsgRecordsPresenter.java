/*
 * Fetches message history for the history-records screen. It builds the same two requests, with
 * the same parameter keys, as HistoryMsgPositionPresenter: a searchable, paged list of messages
 * with one target, and a run of messages anchored at a log id. Each reply arrives as a
 * MsgRecordBean and is passed straight to the view.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.HistoryMsgRecordsContract;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;

public class HistoryMsgRecordsPresenter extends HistoryMsgRecordsContract.Presenter {
    @Override
    public void loadAllMsgRecords(int count, int page, int isSearch, String targetId,String word) {
        // isSearch and word are always sent together, so the word reaches the service even when it
        // is empty or null.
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
        // The anchored request carries only action, count and logId; no target id is sent.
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
