/*
 * Issues the network requests behind the chat conversation screen: the partner's profile, common
 * phrases, business card, session status, plugin list, clue source, image upload, conversion
 * records and Baidu speech-to-text. Each method builds its request, sends it through
 * RetrofitClient's API service, wraps it in a transformer, and hands a successful result to the
 * matching show method on mView. No method keeps state between calls. Voice recognition needs two
 * steps in order: getBaiduVoiceRecognitionToken delivers a token to the view, and the view must
 * then pass that token, with the recorded audio, to getBaiduVoiceRecognitionResult.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import android.view.ViewGroup;

import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.ResponseTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.Base64Utils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.UploadHelper;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.ConversationContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class ConversationPresenter extends ConversationContract.Presenter {

    @Override
    public void loadChatUserInfo(String targetId) {
        // NetworkTransformer gets false here and in uploadPic, true in loadCommonLanguageList, and
        // no flag in the remaining app requests; what the flag changes is decided inside
        // NetworkTransformer.
        RetrofitClient.getApiService().getChatUserInfo(targetId)
                .compose(new NetworkTransformer<ChatUserInfoDataBean>(mView, false))
                .subscribe(new RxCallback<ChatUserInfoDataBean>() {
                    @Override
                    public void onSuccess(@Nullable ChatUserInfoDataBean data) {
                        mView.showChatUserInfoSuccess(data);
                    }
                });
    }

    @Override
    public void loadCommonLanguageList(String userId, String content) {
        // The body is a JSON object with userId and content, built by JsonUtil and wrapped by the
        // inherited createRequestBody.
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("userId", userId);
        jsonUtil.putJson("content", content);
        RetrofitClient.getApiService().getCommonLanguageList(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<List<CommonMsgBean.SystemSentece>>(mView, true))
                .subscribe(new RxCallback<List<CommonMsgBean.SystemSentece>>() {
                    @Override
                    public void onSuccess(@Nullable List<CommonMsgBean.SystemSentece> data) {
                        mView.showCommonLanguageListSuccess(data);
                    }
                });
    }

    @Override
    public void loadSendBussinessCardInfo(String linkType) {
        // app_source and user_token are read through SPUtils on every call, so the current values
        // are always the ones sent.
        RetrofitClient.getApiService().getSendBussinessCardInfo(SPUtils.get("app_source"), linkType, SPUtils.get("user_token"))
                .compose(new NetworkTransformer<GetBussinessCardBean>(mView))
                .subscribe(new RxCallback<GetBussinessCardBean>() {
                    @Override
                    public void onSuccess(@Nullable GetBussinessCardBean data) {
                        mView.showSendBussinessCardInfoSuccess(data);
                    }
                });
    }

    @Override
    public void loadImSessionStatus(String targetId) {
        // This is the only request here that uses NetworkNoViewTransformer, which takes no view.
        // The second argument is always an empty string, and the success handler still calls
        // mView.
        RetrofitClient.getApiService().getImSessionStatus(targetId, "")
                .compose(new NetworkNoViewTransformer<IMSessionStatusBean>())
                .subscribe(new RxCallback<IMSessionStatusBean>() {
                    @Override
                    public void onSuccess(@Nullable IMSessionStatusBean data) {
                        mView.showImSessionStatusSuccess(data);
                    }
                });
    }

    @Override
    public void loadPluginInfo() {
        RetrofitClient.getApiService().getChatPluginInfo()
                .compose(new NetworkTransformer<List<ChatPluginBean>>(mView))
                .subscribe(new RxCallback<List<ChatPluginBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ChatPluginBean> data) {
                        mView.showPluginInfoSuccess(data);
                    }
                });
    }

    /**
     * 上传照片
     * @param imageFile
     */
    @Override
    public void uploadPic(final File imageFile, final String fromType) {
        // The image is sent as a multipart part under the form field name file. fromType is not
        // sent; it only travels back to the view with the returned string.
        MultipartBody.Part file = UploadHelper.getInstance()
                .addPicParams("file", imageFile)
                .builderPic();

        RetrofitClient.getApiService().uploadPic(file)
                .compose(new NetworkTransformer<String>(mView, false))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.showUploadPicSuccess(data, fromType);
                    }
                });
    }

    @Override
    public void postAddConvert(Long clueId) {
        JsonUtil jsonUtil = new JsonUtil();
        // The clue id is sent as imClueRecordId in a JSON body.
        jsonUtil.putJson("imClueRecordId", clueId);
        RetrofitClient.getApiService().postAddConvert(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.showAddConvertSuccess(data);
                    }
                });
    }

    @Override
    public void getBaiduVoiceRecognitionToken() {
        // The client_credentials grant asks for an OAuth token using only the client id and
        // secret, with no user sign-in involved.
        String grant_type = "client_credentials";
        String client_id = "YOUR_CLIENT_ID";
        String client_secret = "YOUR_CLIENT_SECRET";
        RetrofitClient.getApiService().getBaiduVoiceRecognitionToken(grant_type, client_id, client_secret)
                .compose(new ResponseTransformer<BaiduVoiceTokenBean>(mView, false))
                .subscribe(new RxCallback<BaiduVoiceTokenBean>() {
                    @Override
                    public void onSuccess(@Nullable BaiduVoiceTokenBean data) {
                        mView.showBaiduVoiceTokenSuccess(data);
                    }
                });
    }

    @Override
    public void getBaiduVoiceRecognitionResult(byte[] speech, String token, final ViewGroup recorder_anim) {
        JsonUtil jsonUtil = new JsonUtil();
        // These fields must describe the audio as recorded: amr format, a sample rate of 8000, one
        // channel. dev_pid and cuid are the same fixed values on every call.
        jsonUtil.putJson("format", "amr");//格式
        jsonUtil.putJson("rate", "8000");
        jsonUtil.putJson("dev_pid", 1537);
        jsonUtil.putJson("channel", "1");
        jsonUtil.putJson("token", token);
        jsonUtil.putJson("cuid", "baidu_workshop");
        // len is the raw byte count before encoding, while speech carries the same bytes as
        // Base64. In plain Base64, 6000 bytes of audio become 8000 characters, but len stays 6000.
        jsonUtil.putJson("len", speech.length);//音频长度，单位字节
        jsonUtil.putJson("speech", Base64Utils.encode(speech));
        RetrofitClient.getApiService().getBaiduVoiceRecognitionResult(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new ResponseTransformer<VoiceRecogResultBean>(mView))
                .subscribe(new RxCallback<VoiceRecogResultBean>() {
                    @Override
                    public void onSuccess(@Nullable VoiceRecogResultBean data) {
                        // recorder_anim is never sent; it is only handed back to the view together
                        // with the result.
                        mView.showBaiduVoiceResultSuccess(data, recorder_anim);
                    }
                });
    }

    @Override
    public void loadClueSource() {
        // This is the same request as in BuildeCardDetailPresenter, but here a failure shows no
        // toast.
        RetrofitClient.getApiService().getClueSource(70261003,2)
                .compose(new NetworkTransformer<List<ClueSourceBean>>(mView))
                .subscribe(new RxCallback<List<ClueSourceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ClueSourceBean> data) {
                        mView.showClueSourceSuccess(data);
                    }
                });
    }
}
