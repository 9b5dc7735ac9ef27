/*
 * Static helpers for the call-recording features: opening the recordings dialog, dialing a number
 * by a stored call mode, and refreshing that mode from the server. The mode is kept in Hawk under
 * CALL_PHONE_MODEL. getCallPhoneModel writes it, and openCallPhone reads it on every call, falling
 * back to "1" when nothing is stored. getRecordList builds a fixed list of three sample records,
 * each with song info and dialogue lines.
 */
package com.galnovex.cyximextendlib.ui.dudu.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lzx.starrysky.provider.SongInfo;
import com.orhanobut.hawk.Hawk;
import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.network.BaseObserver;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxDisposable;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.bean.dudu.RecordInfoBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuModelDialog;
import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuRecordDetailsDialog;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class DuDuManager {
    /**
     * Hawk key of the call mode string.
     */
    public static final String CALL_PHONE_MODEL = "call_phone_model";

    /** 打开录音详情弹框 */
    public static void openRecordDialog(Context context, List<RecordInfoBean> list) {
        // initData runs before showDialog because the dialog reads the list only while showing.
        DuDuRecordDetailsDialog.newInstance(context).initData(list).showDialog();
    }
    /**
     * Builds three records with song ids "1" to "3", holding six, two and two dialogue lines. The
     * locals are reassigned for each record, so no SongInfo or dialogue list is shared between
     * records.
     */
    private static List<RecordInfoBean> getRecordList() {
        List<RecordInfoBean> list = new ArrayList<>();
        RecordInfoBean record;
        SongInfo songInfo;
        List<RecordInfoBean.ResultVo> dialogueList;
        RecordInfoBean.ResultVo resultVo;

        record = new RecordInfoBean();
        songInfo = new SongInfo();
        songInfo.setSongId("1");
        songInfo.setSongName("心雨");
        songInfo.setSongUrl("http://music.163.com/song/media/outer/url?id=317151.mp3");
        record.setSongInfo(songInfo);
        dialogueList = new ArrayList<>();
        resultVo = new RecordInfoBean.ResultVo();
            resultVo.setSpeaker("1");
            resultVo.setText("在吗？");
            RecordInfoBean.ResultVo resultVo1 = new RecordInfoBean.ResultVo();
            resultVo1.setSpeaker("2");
            resultVo1.setText("你明天去哪玩啊？");
            RecordInfoBean.ResultVo resultVo2 = new RecordInfoBean.ResultVo();
            resultVo2.setSpeaker("1");
            resultVo2.setText("发的？");
            RecordInfoBean.ResultVo resultVo3 = new RecordInfoBean.ResultVo();
            resultVo3.setSpeaker("2");
            resultVo3.setText("当时发生的？");
            RecordInfoBean.ResultVo resultVo4 = new RecordInfoBean.ResultVo();
            resultVo4.setSpeaker("2");
            resultVo4.setText("问问？");
            RecordInfoBean.ResultVo resultVo5 = new RecordInfoBean.ResultVo();
            resultVo5.setSpeaker("1");
            resultVo5.setText("版本分布分布");
        // Lines are added in the order they were built, which is the order the text list shows.
        dialogueList.add(resultVo);
        dialogueList.add(resultVo1);
        dialogueList.add(resultVo2);
        dialogueList.add(resultVo3);
        dialogueList.add(resultVo4);
        dialogueList.add(resultVo5);
        record.setDialogueList(dialogueList);
        list.add(record);

        record = new RecordInfoBean();
        songInfo = new SongInfo();
        songInfo.setSongId("2");
        songInfo.setSongName("偏爱");
        songInfo.setSongUrl("http://music.163.com/song/media/outer/url?id=1397674264.mp3");
        record.setSongInfo(songInfo);
        dialogueList = new ArrayList<>();
        resultVo = new RecordInfoBean.ResultVo();
            resultVo.setSpeaker("1");
            resultVo.setText("Hello？");
            RecordInfoBean.ResultVo resultVo1_ = new RecordInfoBean.ResultVo();
            resultVo1_.setSpeaker("2");
            resultVo1_.setText("我知道你是谁了！！！");
        dialogueList.add(resultVo);
        dialogueList.add(resultVo1_);
        record.setDialogueList(dialogueList);
        list.add(record);

        record = new RecordInfoBean();
        songInfo = new SongInfo();
        songInfo.setSongId("3");
        songInfo.setSongName("我曾用心爱着你");
        songInfo.setSongUrl("http://music.163.com/song/media/outer/url?id=281951.mp3");
        record.setSongInfo(songInfo);
        dialogueList = new ArrayList<>();
        resultVo = new RecordInfoBean.ResultVo();
            resultVo.setSpeaker("1");
            resultVo.setText("喔喔喔？");
            RecordInfoBean.ResultVo resultVo1__ = new RecordInfoBean.ResultVo();
            resultVo1__.setSpeaker("2");
            resultVo1__.setText("你明白了没？");
        dialogueList.add(resultVo);
        dialogueList.add(resultVo1__);
        record.setDialogueList(dialogueList);
        list.add(record);

        return list;
    }

    /** 打开拨号页面 */
    public static void openCallPhone(Context context, CallUserBean vo) {
        // Without a callback, only the dial or chooser step runs.
        openCallPhone(context, vo, null);
    }
    public static void openCallPhone(Context context, DialogOkImpl okIml) {
        // Without a user there is no number, so only the callback learns which mode applies.
        openCallPhone(context, null, okIml);
    }
    public static void openCallPhone(Context context,CallUserBean vo, DialogOkImpl okIml) {
        // The mode is read on each call, so a value saved by getCallPhoneModel applies to the next
        // call at once.
        String model = Hawk.get(CALL_PHONE_MODEL, "1");
        switch (model) {
            // Mode "1" opens the dialer for the user's number when a user is given, then reports 1
            // to the callback.
            case "1":
                if (vo != null) callNormalPhone(vo.getCalled());
                if (okIml != null) okIml.itemClick(1);
                break;
            case "3"://弹框选择拨打方式
                // Mode "3" shows a chooser dialog whose normal item dials the number, for a user
                // that Judge.isEmpty does not treat as empty. Otherwise only the callback hears 3.
                if (!Judge.isEmpty(vo)) DuDuModelDialog.newInstance(context).showDialog(vo).setNormalItemListener(() -> {
                    callNormalPhone(vo.getCalled());
                });
                else if (okIml != null) okIml.itemClick(3);
                break;
            // Any other stored value behaves exactly like mode "1".
            default:
                if (vo != null) callNormalPhone(vo.getCalled());
                if (okIml != null) okIml.itemClick(1);
                break;
        }
    }

    /** 点击 */
    public interface DialogOkImpl {
        /**
         * Receives 1 or 3, the mode openCallPhone acted on.
         */
        void itemClick(int type);
    }

    public static void callNormalPhone(String called) {
        // An empty number does nothing.
        if (!Judge.isEmpty(called)) {
            //用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + called));
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().getApplicationContext().startActivity(intent);
        }
    }

    /** 更新拨打模式 */
    public static void getCallPhoneModel() {
        // The subscription is registered with RxDisposable, and the response string becomes the
        // new stored mode.
        RxDisposable.addSubscribe(RetrofitClient.getApiService().getCallPhoneModel()
                .compose(new NetworkNoViewTransformer<>())
                .subscribeWith(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String res) {
                        Log.d("hy", "拨打电话模式==>" + res);
                        // Stored as returned. openCallPhone treats values other than "1" and "3"
                        // as mode "1".
                        Hawk.put(CALL_PHONE_MODEL, res);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure only a log line is written, and the previously stored mode,
                        // or the default "1", stays in effect.
                        super.onError(t);
                        Log.d("hy", String.valueOf(t.getMessage()));
                    }
                }));
    }
}
