/*
 * Declares the Retrofit endpoints of the chat and promotion backend. Each method returns a cold
 * RxJava Observable, so the HTTP call runs only on subscription and runs again for every new
 * subscriber. Every path is relative with no leading slash, so it is appended to the base URL
 * after any path segment the base already has: a base of host/api/ gives host/api/cyx/im/plugins.
 * Annotations decide where each argument goes: @Query and @QueryMap go into the query string,
 * @Path fills a URL segment, and @Body becomes the request body.
 */
package com.galnovex.cyximextendlib.core.network;

import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.ExpectBuyCarTimeBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.core.bean.im.ProvinceBean;
import com.galnovex.cyximextendlib.core.bean.im.SneakRegisterBean;
import com.galnovex.cyximextendlib.core.bean.im.UserTokenBean;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.galnovex.cyximextendlib.ui.spread.bean.RSpreadBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.SelfCountBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 聊天/推广后台接口（RetrofitClient.getApiService()）。除百度语音两个接口外，应答都是 BaseResponse {code, msg, data}。
 */
public interface ApiService {

    // ---------------------------------------------------------------- 登录与用户

    /**
     * IM——登录聊天后台，取融云/腾讯的令牌与经纪人所在经销商
     */
    @GET("cyx/im/user/token")
    Observable<BaseResponse<UserTokenBean>> getUserTokenInfo(@Query("employeeName") String employeeName, @Query("userToken") String userToken);

    /**
     * IM——经纪人名片信息
     */
    @GET("cyx/broker/info")
    Observable<BaseResponse<BrokerInfoBean>> getBrokerInfo();

    /**
     * IM——修改名片（微信号、头像）
     */
    @POST("cyx/broker/card/update")
    Observable<BaseResponse<String>> doUpdateBussinessCardInfo(@Body RequestBody body);

    /**
     * IM——名片小程序码地址
     */
    @GET("cyx/broker/qrcode")
    Observable<BaseResponse<String>> getQrcodeUrlByType(@QueryMap HashMap<String, String> params);

    /**
     * IM——在线状态（type：0 在线，1 离线）
     */
    @POST("cyx/im/user/lineStatus")
    Observable<BaseResponse<String>> doUserLineStatus(@Query("type") String type, @Query("deviceType") String deviceType);

    /**
     * 上传图片，返回地址
     */
    @Multipart
    @POST("cyx/file/upload")
    Observable<BaseResponse<String>> uploadPic(@Part MultipartBody.Part file);

    // ---------------------------------------------------------------- 会话

    @GET("cyx/im/plugins")
    Observable<BaseResponse<List<ChatPluginBean>>> getChatPluginInfo();

    /**
     * targetId is percent-encoded into a single path segment, so a slash inside the value is
     * escaped rather than adding segments.
     */
    @GET("cyx/im/chatUser/{targetId}")
    Observable<BaseResponse<ChatUserInfoDataBean>> getChatUserInfo(@Path("targetId") String targetId);

    @GET("cyx/im/session/status")
    Observable<BaseResponse<IMSessionStatusBean>> getImSessionStatus(@Query("targetId") String targetId, @Query("imChannel") String imChannel);

    /**
     * The RequestBody is sent exactly as the caller built it, content type included; no converter
     * touches it.
     */
    @POST("cyx/im/chat/destroy")
    Observable<BaseResponse<String>> postDestroyChat(@Body RequestBody body);

    @POST("cyx/im/convert")
    Observable<BaseResponse<String>> postAddConvert(@Body RequestBody body);

    /**
     * int query values are always written, so 0 is sent as "0" rather than left out.
     */
    @GET("cyx/im/clueSource")
    Observable<BaseResponse<List<ClueSourceBean>>> getClueSource(@Query("sourceType") int sourceType, @Query("clueType") int clueType);

    @GET("cyx/im/buildCard/{id}")
    Observable<BaseResponse<BuildCardBean>> getBuildCardById(@Path("id") String id);

    /**
     * All three values are strings, and any null one is dropped from the URL.
     */
    @GET("cyx/im/card/send")
    Observable<BaseResponse<GetBussinessCardBean>> getSendBussinessCardInfo(@Query("appId") String appId, @Query("linkType") String linkType, @Query("userToken") String userToken);

    @POST("cyx/im/msgRecord")
    Observable<BaseResponse<MsgRecordBean>> getMsgRecord(@Body HashMap<String, Object> params);

    /**
     * Takes the same map-to-JSON body and returns the same MsgRecordBean shape as getMsgRecord, so
     * callers can handle both results with one type.
     */
    @POST("cyx/im/msgRecord/orien")
    Observable<BaseResponse<MsgRecordBean>> getOrienMsgRecord(@Body HashMap<String, Object> params);

    /**
     * word travels in the query string, and Retrofit percent-encodes it, including non-ASCII
     * search text.
     */
    @GET("cyx/im/msgLog")
    Observable<BaseResponse<MsgLogBean>> getMsglog(@Query("userToken") String userToken, @Query("appId") String appId, @Query("word") String word);

    /**
     * current and size page through the results. Because all five values are ints, every one
     * appears in the URL even when it is 0.
     */
    @GET("cyx/im/potentialUser")
    Observable<BaseResponse<PotentialUserBean>> getPotentialUser(@Query("forWord") String forWord, @Query("queryType") int queryType,
                                                                 @Query("isManage") int isManage, @Query("current") int current, @Query("size") int size);

    /**
     * The body is passed through unchanged, so the caller decides its fields and content type.
     */
    @POST("cyx/im/potentialUser/relate")
    Observable<BaseResponse<String>> getPotentialUserRelate(@Body RequestBody body);

    // ---------------------------------------------------------------- 网销潜客登记

    @GET("cyx/im/region/all")
    Observable<BaseResponse<List<ProvinceBean>>> getAllCity();

    /**
     * Takes no parameters; the request is identified only by the path and the headers added by the
     * client.
     */
    @GET("cyx/im/sneak/buyCarTime")
    Observable<BaseResponse<List<ExpectBuyCarTimeBean>>> getExpectBuyCarTime();

    /**
     * Either id may be null, in which case it is omitted from the query.
     */
    @GET("cyx/im/sneak/info")
    Observable<BaseResponse<SneakRegisterBean>> getSneakRegisterInfo(@Query("targetId") String targetId, @Query("unionId") String unionId);

    /**
     * The caller serializes the registration form into the RequestBody.
     */
    @POST("cyx/im/sneak/save")
    Observable<BaseResponse<String>> postSaveSneakRegisterInfo(@Body RequestBody body);

    // ---------------------------------------------------------------- 常用语

    @POST("cyx/im/commonLanguage/list")
    Observable<BaseResponse<List<CommonMsgBean.SystemSentece>>> getCommonLanguageList(@Body RequestBody body);

    /**
     * The add, update and delete calls for common phrases each take a caller-built RequestBody, so
     * their payload shapes live with the callers.
     */
    @POST("cyx/im/commonLanguage/add")
    Observable<BaseResponse<String>> postAddCommonLanguage(@Body RequestBody body);

    /**
     * Same body convention as add; only the path differs.
     */
    @POST("cyx/im/commonLanguage/update")
    Observable<BaseResponse<String>> postUpdateCommonLanguage(@Body RequestBody body);

    /**
     * Same body convention as add and update.
     */
    @POST("cyx/im/commonLanguage/delete")
    Observable<BaseResponse<String>> postDeleteCommonLanguage(@Body RequestBody body);

    // ---------------------------------------------------------------- 收藏

    @GET("cyx/collect/list")
    Observable<BaseResponse<CollectBean>> getCollectList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("type") int type);

    @POST("cyx/collect/delete")
    Observable<BaseResponse<String>> doDeleteCollect(@Query("materielId") String materielId);

    /**
     * A null headlineId is dropped from the URL, so only materielId is sent.
     */
    @POST("cyx/collect/add")
    Observable<BaseResponse<String>> getAddCollect(@Query("materielId") String materielId, @Query("headlineId") String headlineId);

    /**
     * data is typed as Object, so Gson gives whatever the JSON holds (a map, a list, a Double, a
     * String or null), and callers must not assume a type.
     */
    @POST("cyx/collect/cancel")
    Observable<BaseResponse<Object>> getDeleteCollect(@Query("materielId") String materielId);

    // ---------------------------------------------------------------- 嘟嘟电话

    @GET("cyx/dudu/callModel")
    Observable<BaseResponse<String>> getCallPhoneModel();

    /**
     * called and caller go in the query string of a body-less POST.
     */
    @POST("cyx/dudu/call")
    Observable<BaseResponse<String>> postCallPhone(@Query("called") String called, @Query("caller") String caller);

    /**
     * Only the session id identifies which call to end.
     */
    @POST("cyx/dudu/hangUp")
    Observable<BaseResponse<String>> postHangUpCall(@Query("sessionId") String sessionId);

    // ---------------------------------------------------------------- 百度语音（应答不带 BaseResponse）

    @GET("baidu/oauth/2.0/token")
    Observable<BaiduVoiceTokenBean> getBaiduVoiceRecognitionToken(@Query("grant_type") String grantType, @Query("client_id") String clientId,
                                                                  @Query("client_secret") String clientSecret);

    /**
     * The response is mapped straight to the bean with no BaseResponse wrapper, so there is no
     * code or msg to check. Like the token call, it uses the same base URL and client as every
     * other endpoint, so it carries the same headers, and the server at that base must answer the
     * baidu/ paths.
     */
    @POST("baidu/server_api")
    Observable<VoiceRecogResultBean> getBaiduVoiceRecognitionResult(@Body RequestBody body);

    // ---------------------------------------------------------------- 推广

    @GET("cyx/spread/activity/list")
    Observable<BaseResponse<ActivityListBean>> reqActivityList(@Query("forword") String forword, @Query("currentPage") int currentPage,
                                                               @Query("pageSize") int pageSize, @Query("showFlag") String showFlag);

    /**
     * forword is sent under that exact spelling, and a null value omits it.
     */
    @GET("cyx/spread/headline/list")
    Observable<BaseResponse<HeadlineListBean>> reqHeadlinesList(@Query("forword") String forword, @Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize);

    /**
     * Returns the whole template list in one response, with no paging.
     */
    @GET("cyx/spread/poster/templates")
    Observable<BaseResponse<List<PosterBean>>> reqPosterList();

    /**
     * Paged by currentPage and pageSize, both always present.
     */
    @GET("cyx/spread/poster/mine")
    Observable<BaseResponse<MyPosterBean>> reqMyPoster(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * data is an untyped Object, as with getDeleteCollect.
     */
    @POST("cyx/spread/poster/bind")
    Observable<BaseResponse<Object>> reqBindPoster(@Body RequestBody body);

    /**
     * The caller builds the body that identifies which poster to delete.
     */
    @POST("cyx/spread/poster/delete")
    Observable<BaseResponse<String>> reqDeletePoster(@Body RequestBody body);

    /**
     * Returns the code as a string in data; any null argument is left out of the query.
     */
    @GET("cyx/spread/smallAppCode")
    Observable<BaseResponse<String>> reqSmallAppCode(@Query("userToken") String userToken, @Query("appId") String appId,
                                                     @Query("businessType") String businessType);

    /**
     * No parameters. The brand list comes back in a single response.
     */
    @GET("cyx/spread/car/brands")
    Observable<BaseResponse<List<BrandBean>>> reqCarBrandList();

    /**
     * brandId selects the series list. A null brandId sends no filter at all.
     */
    @GET("cyx/spread/car/series")
    Observable<BaseResponse<List<CarSeriesBean>>> reqCarTypeData(@Query("brandId") String brandId);

    // ---------------------------------------------------------------- 营销报表（type：1 月，2 季度，3 年）

    @GET("cyx/report/self/rcn")
    Observable<BaseResponse<ReportBean>> reqRCN(@Query("type") int type, @Query("year") int year, @Query("month") int month);

    /**
     * Takes the same type, year and month triple as reqRCN. month is an int, so it is sent even
     * when type is 3 (year).
     */
    @GET("cyx/report/commissioner/rcn")
    Observable<BaseResponse<ReportBean>> reqCommissionerRCN(@Query("type") int type, @Query("year") int year, @Query("month") int month);

    /**
     * Uses the same period parameters as the RCN reports.
     */
    @GET("cyx/report/self/channel")
    Observable<BaseResponse<ShareChannelBean>> reqChannelCount(@Query("type") int type, @Query("year") int year, @Query("month") int month);

    /**
     * Uses the same period parameters as the RCN reports.
     */
    @GET("cyx/report/commissioner/channel")
    Observable<BaseResponse<ShareChannelBean>> reqCommissionerChannelCount(@Query("type") int type, @Query("year") int year, @Query("month") int month);

    /**
     * Retrofit turns each map value to text with String.valueOf, and a null key or value throws
     * IllegalArgumentException. HashMap has no set order, so parameter order in the URL is not
     * fixed.
     */
    @GET("cyx/report/self/spread")
    Observable<BaseResponse<RSpreadBean>> reqRSpread(@QueryMap HashMap<String, Object> params);

    /**
     * Follows the same map rules as reqRSpread.
     */
    @GET("cyx/report/commissioner/spread")
    Observable<BaseResponse<RSpreadBean>> reqCommissionerRSpread(@QueryMap HashMap<String, Object> params);

    /**
     * Follows the same map rules as reqRSpread.
     */
    @GET("cyx/report/team")
    Observable<BaseResponse<SelfCountBean>> reqSelfCount(@QueryMap HashMap<String, Object> params);
}
