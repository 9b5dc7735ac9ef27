/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation, and each method call builds one request, which its RxJava Observable sends when
 * subscribed. The endpoints cover login and passwords, home counts and messages, broker
 * certification, dictionaries and brand lookups, potential customers and clues, test drives,
 * delivery orders, subsidies, contracts, bulletins and file uploads. The methods share no state
 * and need no call order among themselves. Replies come back in three shapes: a ResponseJson
 * envelope, a bare bean, or a retrofit2 Response that also exposes the status code and headers.
 */
package com.lanvevel.crmapp.net;

import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.net.json.ResponseJson;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.bean.common.ConsultantBean;
import com.lanvevel.crmapp.bean.common.FollowConsultantTeamBean;
import com.lanvevel.crmapp.bean.common.OrgBean;
import com.lanvevel.crmapp.bean.common.SourceBean;
import com.lanvevel.crmapp.bean.contract.ContractParamter;
import com.lanvevel.crmapp.bean.contract.ContractsListBean;
import com.lanvevel.crmapp.bean.contract.OnlineContractBean;
import com.lanvevel.crmapp.bean.country.CountrySubsidyInfoBean;
import com.lanvevel.crmapp.bean.country.CountrySubsidyListBean;
import com.lanvevel.crmapp.bean.country.CountrySubsidyNumBean;
import com.lanvevel.crmapp.bean.country.InvoiceCityBean;
import com.lanvevel.crmapp.bean.country.params.UpdateCountrySubsidyParams;
import com.lanvevel.crmapp.bean.drive.AddTestDriveBean;
import com.lanvevel.crmapp.bean.drive.AddTestDriveParameter;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultBean;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultParameter;
import com.lanvevel.crmapp.bean.drive.CancelTestDriveBean;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.bean.drive.ModityTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDriveCarInfoBean;
import com.lanvevel.crmapp.bean.drive.TestDriveCompleteListBean;
import com.lanvevel.crmapp.bean.drive.TestDriveCustomerListBean;
import com.lanvevel.crmapp.bean.drive.TestDriveDetailBean;
import com.lanvevel.crmapp.bean.drive.TestDriveEvaluationBean;
import com.lanvevel.crmapp.bean.drive.TestDrivePlanByMobileBean;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningListBean;
import com.lanvevel.crmapp.bean.drive.TestDriveResultBean;
import com.lanvevel.crmapp.bean.drive.TestDriveWayList;
import com.lanvevel.crmapp.bean.financial.ClickCarBean;
import com.lanvevel.crmapp.bean.financial.FinancialListBean;
import com.lanvevel.crmapp.bean.home.BankBean;
import com.lanvevel.crmapp.bean.home.HomeBean;
import com.lanvevel.crmapp.bean.home.MsgHaveReadBody;
import com.lanvevel.crmapp.bean.home.MsgListBean;
import com.lanvevel.crmapp.bean.home.NewMsgCountBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.legalize.EditUserInfoParams;
import com.lanvevel.crmapp.bean.legalize.LegalizeBean;
import com.lanvevel.crmapp.bean.legalize.LegalizeBody;
import com.lanvevel.crmapp.bean.mine.BreedingListBean;
import com.lanvevel.crmapp.bean.mine.BrokerFissionListBean;
import com.lanvevel.crmapp.bean.mine.EmployeeOrganizationBean;
import com.lanvevel.crmapp.bean.order.ConfirmCarBean;
import com.lanvevel.crmapp.bean.order.HandoverCenterBean;
import com.lanvevel.crmapp.bean.order.HandoverTypeBean;
import com.lanvevel.crmapp.bean.order.HistoryRepairOrdersListBean;
import com.lanvevel.crmapp.bean.order.OptionListBean;
import com.lanvevel.crmapp.bean.order.OrderContractBean;
import com.lanvevel.crmapp.bean.order.OrderInvoiceBean;
import com.lanvevel.crmapp.bean.order.OrderItemBean;
import com.lanvevel.crmapp.bean.order.OrderListBean;
import com.lanvevel.crmapp.bean.order.OrderReviewRecordBean;
import com.lanvevel.crmapp.bean.order.OrderStatusBean;
import com.lanvevel.crmapp.bean.order.OrderUserInfoBean;
import com.lanvevel.crmapp.bean.order.OrderVinListBean;
import com.lanvevel.crmapp.bean.order.OwnerManageById;
import com.lanvevel.crmapp.bean.order.PayDetailBean;
import com.lanvevel.crmapp.bean.order.params.ConfirmCarParams;
import com.lanvevel.crmapp.bean.order.params.ModifyOwnerInfoParams;
import com.lanvevel.crmapp.bean.performance.BulletinDetailBean;
import com.lanvevel.crmapp.bean.performance.BulletinListBean;
import com.lanvevel.crmapp.bean.performance.ProfitListBean;
import com.lanvevel.crmapp.bean.qr_code.CommunityQrCodeBean;
import com.lanvevel.crmapp.bean.qr_code.QrCodeBean;
import com.lanvevel.crmapp.bean.submarine.FollowHistoryBean;
import com.lanvevel.crmapp.bean.submarine.FollowPotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.FollowPotenCusRecordParameter;
import com.lanvevel.crmapp.bean.submarine.NextActionDateByLevelBean;
import com.lanvevel.crmapp.bean.submarine.PotenCusInfo;
import com.lanvevel.crmapp.bean.submarine.PotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.ReasonListBean;
import com.lanvevel.crmapp.bean.submarine.ReassignPotenCusRecordParamter;
import com.lanvevel.crmapp.bean.submarine.ReceiveRecordBean;
import com.lanvevel.crmapp.bean.submarine.ReceiveRecordParamter;
import com.lanvevel.crmapp.bean.submarine.RecordListBean;
import com.lanvevel.crmapp.bean.submarine.ReviewAssignBean;
import com.lanvevel.crmapp.bean.submarine.ReviewAssignParameter;
import com.lanvevel.crmapp.bean.submarine.ReviewInfoListBean;
import com.lanvevel.crmapp.bean.submarine.ReviewPotenCusRecordBean;
import com.lanvevel.crmapp.bean.submarine.ReviewPotenCusRecordParameter;
import com.lanvevel.crmapp.bean.submarine.SubmarineDetailedBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineFuListBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineInfoTestDriveBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineListBean;
import com.lanvevel.crmapp.bean.submarine.SubmarineWaitCountBean;
import com.lanvevel.crmapp.bean.submarine.UpdatePotenParameter;
import com.lanvevel.crmapp.bean.track.ActionDetailBean;
import com.lanvevel.crmapp.bean.track.ClueChannelRecordBeanList;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.bean.track.TrackClue2PotenBean;
import com.lanvevel.crmapp.bean.track.TrackCreateBean;
import com.lanvevel.crmapp.bean.track.TrackDetailBean;
import com.lanvevel.crmapp.bean.track.TrackFollowClueBean;
import com.lanvevel.crmapp.bean.track.TrackInfoPerfectBean;
import com.lanvevel.crmapp.bean.track.TrackListBean;
import com.lanvevel.crmapp.bean.track.params.AssignClueInfoDTO;
import com.lanvevel.crmapp.bean.track.params.ClueRecord2PotenCus;
import com.lanvevel.crmapp.bean.track.params.CommunityClueRecordParams;
import com.lanvevel.crmapp.bean.track.params.FollowClueRecord;
import com.lanvevel.crmapp.bean.track.params.TrackCreateParams;
import com.lanvevel.crmapp.bean.user.LoginUserBean;
import com.lanvevel.crmapp.bean.user.ModifyPwdBean;
import com.lanvevel.crmapp.bean.user.PicCodeBean;
import com.lanvevel.crmapp.bean.user.PositionBean;
import com.lanvevel.crmapp.bean.user.SmsCodeBean;
import com.lanvevel.crmapp.bean.user.UpdateVersionBean;
import com.lanvevel.crmapp.bean.user.UserAvatarBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.ui.login.parameter.ChoosePositionParameter;
import com.lanvevel.crmapp.ui.login.parameter.LoginParameter;
import com.lanvevel.crmapp.ui.login.parameter.ModifyPwParameter;
import com.lanvevel.crmapp.ui.login.parameter.ResetPwParameter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The String constants are implicitly public static final, and most of them are dictionary type
 * keys. Every method carries the header base_url_name: release, so each request sends that header,
 * though nothing in this interface reads it. A path starting with a slash resolves against the
 * host root and drops any path segment of the base URL, while the other paths append to it.
 * Retrofit throws if a QueryMap holds a null key or value. An Observable of a bare body or a
 * ResponseJson reports a non-2xx reply through onError, while an Observable of Response emits it
 * as a value.
 */
public interface Api {
    //客户来源——渠道类
    String SOURCE_TYPE_CHANNEL = "15740101";
    //客户来源——活动类
    String SOURCE_TYPE_ACTION = "157402";
    //证件类型
    String CT_CODE = "ct_code";
    //计划状态
    String PLAN_STATUS = "plan_status";
    //订单状态
    String ORDER_STATUS = "order_status";
    //试驾跟进-客户属性
    String CUS_PROPERTY = "cus_property";
    //使用性质
    String USE_PROPERTY = "use_property";
    //车辆类别
    String VEHICLE_TYPE = "vehicle_type";
    //车辆分类
    String VEHICLE_KIND = "vehicle_kind";
    //车辆用途
    String VEHICLE_PURPOSE = "vehicle_purpose";
    //所有权人
    String OWNER_PROPERTY = "owner_property";
    //汽车品牌
    String CAR_MODEL_LIST = "car_model_list";
    //经纪人列表
    String BROKER_LIST = "broker_list";
    //经纪人来源机构
    String SOURCE_ORG_NAME = "source_org_name";
    //经纪人来源顾问
    String SOURCE_CONSULTANT_NAME = "source_consultant_name";
    //时间范围：上周，本周
    String TIME_RANGE = "time_range";
    //失败原因
    String FAIL_REASON = "fail_reason";
    //试驾取消理由
    String TEST_DRIVE_CANCEL_RESON = "test_drive_cancel_reson";


    /**
     * 用户——验证码登录
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.basedata/login/smscode/{smscode}/interAspect")
    Observable<SmsCodeBean> getSmsCode(@Path("smscode") String smscode);

    /**
     * 用户——获取修改密码的验证码
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.basedata/login/smscodeForEditPwd/{phone}/interAspect")
    Observable<SmsCodeBean> getSmscodeForEditPwd(@Path("phone") String phone);

    /**
     * 用户——登录
     */
    @Headers("base_url_name:release")
    @POST("dmscloud.basedata/login/appLogin")
    Observable<ResponseJson<LoginUserBean>> toLogin(@Body LoginParameter parameter);

    /**
     * 用户——重置密码
     */
    @Headers("base_url_name:release")
    @POST("dmscloud.basedata/login/resetUserPsw/interAspect")
    Observable<Response<ModifyPwdBean>> getResetUserPsw(@Body ModifyPwParameter parameter);

    /**
     * 用户信息
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.basedata/login/getLoginInfo/{user_id}")
    Observable<ResponseJson<UserBean>> getUserInfo(@Path("user_id") String userId);

    /**
     * 获取图片验证码
     */
    @Headers("base_url_name:release")
    @GET("admin/code/{randomNumber}")
    Observable<PicCodeBean> getCode(@Path("randomNumber") String randomNumber);

    /**
     * 获取用户岗位信息
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.basedata/basedata/users/queryUserPosition/{username}")
    Observable<ResponseJson<List<PositionBean>>> getPositionInfo(@Path("username") String username);

    /**
     * 用户——选择岗位
     */
    @Headers("base_url_name:release")
    @POST("dmscloud.basedata/login/setPosition")
    Observable<ResponseJson<Object>> choosePosition(@Body ChoosePositionParameter parameter);

    /**
     * 首页统计数据
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/app/getHomePageNum")
    Observable<ResponseJson<HomeBean>> getHomeData(@QueryMap Map<String, String> map);

    /**
     * 获取新消息数量
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/apppush/count")
    Observable<ResponseJson<NewMsgCountBean>> getNewMsgCount();

    /**
     * 获取新消息列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/apppush/query")
    Observable<ResponseJson<MsgListBean>> getMsgList(@QueryMap Map<String, String> map);

    /**
     * 设置消息已读
     */
    @Headers("base_url_name:release")
    @POST("dmscloud.potenCus/apppush/isRead")
    Observable<ResponseJson<Object>> setMsgHaveRead(@Body MsgHaveReadBody body);

    /**
     * app版本更新
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.basedata/version/getVersion/interAspect")
    Observable<ResponseJson<UpdateVersionBean>> getCheckUpdateVersion(@Query("deviceName") String deviceName,
                                                                      @Query("version") String version);

    /**
     * 星级对应下次跟进时间
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/getNextActionDateByLevel/{level}")
    Observable<ResponseJson<NextActionDateByLevelBean>> getNextActionDateByLevel(@Path("level") String level);

    /**
     * 我的——合作是否实名
     */
    @Headers("base_url_name:release")
    @GET("dcscloud.basedata/broker/registBroker/getBrokerDetailById/{employeeId}")
    Observable<ResponseJson<LegalizeBean>> checkLegalizeStatus(@Path("employeeId") String employeeId);

    /**
     * 我的——机构和顾问信息
     */
    @Headers("base_url_name:release")
    @GET("dcscloud.basedata/broker/brokerRegisted/employeeOrganization")
    Observable<Response<ResponseJson<List<EmployeeOrganizationBean>>>> employeeOrganization();

    /**
     * 我的——认证——申请成为认证经纪人
     */
    @Headers("base_url_name:release")
    @PUT("dcscloud.basedata/broker/registBroker/app/applyCertifiedBroker")
    Observable<Response<ResponseJson<LegalizeBean>>> toLegalize(@Body LegalizeBody body);

    /**
     * 我的——认证——银行列表
     */
    @Headers("base_url_name:release")
    @GET("dcscloud.basedata/broker/registBroker/getBankInfo/interAspect")
    Observable<ResponseJson<List<BankBean>>> getBankList();

    /**
     * 我的——认证——手机号查询经纪人相关信息
     */
    @Headers("base_url_name:release")
    @GET("dcscloud.basedata/broker/registBroker/getBrokerByMobile/{mobile}")
    Observable<ResponseJson<BrokerBean>> getBrokerByMobile(@Path("mobile") String mobile);

    /**
     * 我的——认证——经纪人列表
     */
    @Headers("base_url_name:release")
    @GET("dcscloud.basedata/broker/registBroker/getPlannerList")
    Observable<ResponseJson<List<BrokerBean>>> getBrokerList(@Query("orgId") String orgId);

    /**
     * 从APP端修改用户信息
     */
    @Headers("base_url_name:release")
    @POST("dcscloud.basedata/broker/registBroker/app/editUserInfo")
    Observable<ResponseJson<Object>> editUserInfo(@Body EditUserInfoParams parameter);

    /**
     * 我的——认证——查询经纪人相关信息
     */
    @Headers("base_url_name:release")
    @GET("dcscloud.basedata/broker/registBroker/getPlanner")
    Observable<ResponseJson<BrokerBean>> getPlannerByMobile(@QueryMap Map<String, String> map);

    /**
     * 我的——配置——裂变系数
     */
    @Headers("base_url_name:release")
    @GET("dcscloud.basedata/broker/brokerRegisted/brokerFissionList")
    Observable<Response<ResponseJson<BrokerFissionListBean>>> brokerFissionList();

    /**
     * 我的——某顾问名下经纪人详情列表
     */
    @Headers("base_url_name:release")
    @GET("dcscloud.basedata/broker/brokerRegisted/brokerBreedingList")
    Observable<Response<ResponseJson<BreedingListBean>>> brokerBreedingList(@Query("type") String type);

    /**
     * 查询社区二维码
     */
    @Headers("base_url_name:release")
    @GET("dcscloud.basedata/broker/registBroker/queryCommunityQrCode")
    Observable<ResponseJson<CommunityQrCodeBean>> queryCommunityQrCode();

    /**
     * 查询二维码
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/app/createQC")
    Observable<ResponseJson<QrCodeBean>> getQrCode(@QueryMap Map<String, String> map);

    /**
     * 数据字典
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.basedata/dicts")
    Observable<DictionaryBean> getDictionary();

    /**
     * 品牌车型
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/getBrandSeries/interAspect")
    Observable<ResponseJson<List<CarModelBean>>> getCarModel(@Query("seriesName") String seriesName,
                                                             @Query("queryGacNioModel") String queryGacNioModel);

    /**
     * 品牌的顾问列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/base/front/simpleAuth/v3.2.6/consultantList")
    Observable<ResponseJson<List<ConsultantBean>>> getConsultantList(@Query("orgId") String orgId);

    /**
     * 品牌的机构列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/base/front/simpleAuth/v3.2.6/orgList")
    Observable<ResponseJson<List<OrgBean>>> getOrgList();

    /**
     * 潜客来源列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/getUserSourceList/{type}")
    Observable<ResponseJson<ArrayList<SourceBean>>> getUserSourceList(@Path("type") String type);

    /**
     * 战败原因列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/getDefeatReasonList")
    Observable<Response<ReasonListBean>> getReasonList();

    /**
     * 用户所合作的品牌
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/receive/app/queryFollowConsultantTeam")
    Observable<ResponseJson<List<FollowConsultantTeamBean>>> getConsultantTeamList();

    /**
     * 接收跟进记录
     */
    @Headers("base_url_name:release")
    @POST("dmscloud.potenCus/basedata/receive/app/addReceiveRecord")
    Observable<Response<ResponseJson<Object>>> addReceiveRecord(@Body ReceiveRecordParamter parameter);

    /**
     * 接收跟进记录——接受跟进记录列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/receive/app/queryReceiveRecord/{potentialId}")
    Observable<ResponseJson<ArrayList<ReceiveRecordBean>>> queryReceiveRecord(@Path("potentialId") String potentialId);

    /**
     * 潜客待办数量
     */
    @Headers("base_url_name:release")
    @GET("/dmscloud.potenCus/potenCus/front/simpleAuth/v3.2.6/queryPotenCusCount")
    Observable<ResponseJson<SubmarineWaitCountBean>> getSubmarineCount(@QueryMap Map<String, String> map);

    /**
     * 潜客待办列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/app/queryPotenCusInfo")
    Observable<ResponseJson<SubmarineListBean>> getSubmarineList(@QueryMap Map<String, String> map);

    /**
     * 潜客待办列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/receive/app/queryPotenCusList")
    Observable<ResponseJson<SubmarineListBean>> queryPotenCusList(@QueryMap Map<String, String> map);

    /**
     * 潜客跟进记录
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/basedata/dms_potenCusManage/followPotenCusRecord")
    Observable<ResponseJson<FollowPotenCusRecordBean>> getFollowPotenCusRecord(@Body FollowPotenCusRecordParameter parameter);

    /**
     * 潜客跟进信息（新接口）
     */
    @Headers("base_url_name:release")
    @GET("/dmscloud.potenCus/potenCus/front/simpleAuth/v3.2.6/queryPotenCusFollowInfo")
    Observable<ResponseJson<SubmarineFuListBean>> getNewSubmarineFuList(@QueryMap Map<String, String> map);

    /**
     * 潜客跟进信息
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/app/queryPotenCusFollowInfo")
    Observable<ResponseJson<SubmarineFuListBean>> getSubmarineFuList(@QueryMap Map<String, String> map);

    /**
     * 查看详情
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/queryPotenCusInfoByCusBusinessId/{submarine_id}")
    Observable<ResponseJson<SubmarineDetailedBean>> getSubmarineInfo(@Path("submarine_id") String submarineId);

    /**
     * 查看详情——试驾详情
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/queryTestDriveInfo/{userId}")
    Observable<ResponseJson<ArrayList<SubmarineInfoTestDriveBean>>> getSubmarineInfoTestDrive(@Path("userId") String userId);

    /**
     * 查看跟进历史
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/getFollowHistoryById/{ID}")
    Observable<ResponseJson<FollowHistoryBean>> getFollowHistoryById(@Path("ID") String ID);

    /**
     * 查看跟进历史—— 列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/dms_clueManage/getActionedDetailById/{userId}")
    Observable<ResponseJson<ArrayList<ActionDetailBean>>> getActionedDetailById(@Path("userId") String userId,
                                                                                @Query("actionType") String actionType);

    /**
     * 接收跟进确认审核列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/app/queryReviewInfo")
    Observable<ResponseJson<ReviewInfoListBean>> queryReviewInfo(@QueryMap Map<String, String> map);

    /**
     * 我的客户——转派审核
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/basedata/dms_potenCusManage/reviewPotenCusRecord")
    Observable<ResponseJson<ReviewPotenCusRecordBean>> getReviewPotenCusRecord(@Body ReviewPotenCusRecordParameter parameter);

    /**
     * 我的客户——转派审核列表——确认转派
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/basedata/dms_potenCusManage/reviewPotenCusRecord/reassign")
    Observable<ResponseJson<ReviewAssignBean>> getReviewAssignRecord(@Body ReviewAssignParameter parameter);

    /**
     * 我的客户—— 修改潜客信息
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/basedata/dms_potenCusManage/updatePotenCusRecord")
    Observable<ResponseJson<PotenCusRecordBean>> updatePotenCusRecord(@Body UpdatePotenParameter parameter);

    /**
     * 我的客户-- 潜客信息
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/queryPotenCusInfoByCusBusinessId/{cusBusinessId}")
    Observable<ResponseJson<PotenCusInfo>> queryPotenCusInfoByCusBusinessId(@Path("cusBusinessId") String cusBusinessId);

    /**
     * 新建试驾档案、预约试驾、修改预约试驾--获取预约试驾所需用户信息
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/customerManage/testdriveInterface/getTestDrivePotentialCusInfo")
    Observable<ResponseJson<List<TestDriveCustomerListBean>>> getTestDrivePotentialCusInfo(@QueryMap Map<String, String> map);

    /**
     * 新建试驾档案、预约试驾、修改预约试驾--获取试驾路线
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/customerManage/testdriveInterface/getTestDriveWayInfo")
    Observable<ResponseJson<List<TestDriveWayList>>> getTestDriveWayInfo();

    /**
     * 新建试驾详情 -- 查询车辆
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/customerManage/testdriveInterface/getTestDriveCarInfo")
    Observable<ResponseJson<List<TestDriveCarInfoBean>>> getTestDriveCarInfo(@QueryMap Map<String, String> map);

    /**
     * 试驾详情
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/customerManage/testdriveInterface/getTestDriveById/{itemId}")
    Observable<ResponseJson<TestDriveDetailBean>> getTestDriveById(@Path("itemId") String itemId);

    /**
     * 试驾跟进-试驾结果
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/customerManage/testdriveInterface/app/addTestDriveResult")
    Observable<ResponseJson<AddTestDriveResultBean>> addTestDriveResult(@Body AddTestDriveResultParameter parameter);

    /**
     * 试驾跟进-试驾评估
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/customerManage/testdriveInterface/getTestDriveEvaluationById/{itemId}")
    Observable<ResponseJson<TestDriveEvaluationBean>> getTestDriveEvaluationById(@Path("itemId") String itemId);

    /**
     * 试驾跟进-已取消-试驾失败原因
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/customerManage/testdriveInterface/getTestDriveResultById/{itemId}")
    Observable<ResponseJson<TestDriveResultBean>> getTestDriveResultById(@Path("itemId") String itemId);

    /**
     * 取消试驾
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/customerManage/testdriveInterface/cancelTestDrive")
    Observable<ResponseJson<CancelTestDriveBean>> cancelTestDrive(@QueryMap Map<String, String> map);


    /**
     * 试驾跟进--试驾规划列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/customerManage/testdriveInterface/app/queryTestDrivePlaning")
    Observable<ResponseJson<TestDrivePlaningListBean>> queryTestDrivePlaning(@QueryMap Map<String, String> map);

    /**
     * 试驾跟进--试驾完成订单
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/customerManage/testdriveInterface/app/queryTestDrivePerformed")
    Observable<ResponseJson<TestDriveCompleteListBean>> queryTestDrivePerformed(@QueryMap Map<String, String> map);

    /**
     * 试驾跟进--经纪人查看试驾
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/testDrivePlan/testdriveplan/app/testDrivePlanByMobile")
    Observable<ResponseJson<List<TestDrivePlanByMobileBean>>> testDrivePlanByMobile(@Query("mobile") String mobile);

    /**
     * 订单-- 订单信息详情
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/deliveryOrder/ordermanage/getUserInfoById/{orderId}")
    Observable<ResponseJson<OrderUserInfoBean>> getUserInfoById(@Path("orderId") String orderId);

    /**
     * 获取车款及重要选装件及整车金额详情
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/deliveryOrder/ordermanage/getOrderItemById/{orderId}")
    Observable<ResponseJson<OrderItemBean>> getOrderItemById(@Path("orderId") String orderId);

    /**
     * 订单修改
     */
    @Headers("base_url_name:release")
    @FormUrlEncoded
    @POST("dmscloud.customer/deliveryOrder/ordermanage/modifyOrderStatus")
    Observable<OrderStatusBean> modifyOrderStatus(@Field("orderitemId") String orderitemId,
                                                  @Field("orderId") String orderId,
                                                  @Field("auditRemark") String auditRemark,
                                                  @Field("vin") String vin,
                                                  @Field("customerName") String customerName,
                                                  @Field("customerMobile") String customerMobile,
                                                  @Field("handoverType") String handoverType,
                                                  @Field("handoverPlace") String handoverPlace,
                                                  @Field("invoiceHead") String invoiceHead,
                                                  @Field("auditStatus") String auditStatus);

    @Headers("base_url_name:release")
    @FormUrlEncoded
    @POST("dmscloud.customer/deliveryOrder/ordermanage/modifyOrderStatus")
    Observable<OrderStatusBean> modifyOrderStatus2(@Field("orderId") String orderId,
                                                   @Field("orderitemId") String orderitemId,
                                                   @Field("auditStatus") String auditStatus,
                                                   @Field("vin") String vin,
                                                   @Field("customerName") String customerName,
                                                   @Field("customerMobile") String customerMobile,
                                                   @Field("handoverPlace") String handoverPlace,
                                                   @Field("handoverType") String handoverType,
                                                   @Field("invoiceHead") String invoiceHead,
                                                   @Field("invoiceType") String invoiceType,
                                                   @Field("invoiceCertificateNo") String invoiceCertificateNo,
                                                   @Field("handoverAdress") String handoverAdress,
                                                   @Field("handoverCardId") String handoverCardId);

    @Headers("base_url_name:release")
    @FormUrlEncoded
    @POST("dmscloud.customer/deliveryOrder/ordermanage/modifyOrderStatus")
    Observable<OrderStatusBean> modifyOrderStatus3(@Field("orderId") String orderId,
                                                   @Field("orderitemId") String orderitemId,
                                                   @Field("auditStatus") String auditStatus,
                                                   @Field("vin") String vin,
                                                   @Field("customerName") String customerName,
                                                   @Field("customerMobile") String customerMobile,
                                                   @Field("handoverPlace") String handoverPlace,
                                                   @Field("handoverType") String handoverType,
                                                   @Field("invoiceHead") String invoiceHead,
                                                   @Field("invoiceType") String invoiceType,
                                                   @Field("invoiceCertificateNo") String invoiceCertificateNo,
                                                   @Field("handoverAdress") String handoverAdress,
                                                   @Field("handoverCardId") String handoverCardId,
                                                   @Field("isDemand") String isDemand);

    /**
     * 订单查询 订单列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/deliveryOrder/ordermanage/salesOrderList")
    Observable<ResponseJson<OrderListBean>> getOrderList(@QueryMap Map<String, String> map);

    /**
     * 订单Vin选择列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/deliveryOrder/ordermanage/queryStockCar")
    Observable<ResponseJson<OrderVinListBean>> getOrderVinChooseList(@QueryMap Map<String, String> map);

    /**
     * 订单获取合同
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/deliveryOrder/ordermanage/getOrderContract/{orderNo}")
    Observable<Response<OrderContractBean>> getOrderContract(@Path("orderNo") String orderNo);

    /**
     * 订单信息详情选装件
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/deliveryOrder/ordermanage/getOptionAndDiyInfoById/{orderId}")
    Observable<ResponseJson<OptionListBean>> getOptionById(@Path("orderId") String orderId);

    /**
     * 获取发票信息
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/salesOrder/ordermanage/queryInvoice")
    Observable<ResponseJson<OrderInvoiceBean>> getInvoiceById(@Query("orderId") String orderId);

    /**
     * 附件上传
     */
    @Headers("base_url_name:release")
    @Multipart
    @POST("dmscloud.basedata/file")
    Observable<Response<FileUploadBean>> getFileUpload(@Part MultipartBody.Part file);

    /**
     * 订单复核记录
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/deliveryOrder/ordermanage/getReviewRecordById/{orderId}")
    Observable<ResponseJson<ArrayList<OrderReviewRecordBean>>> getReviewRecordById(@Path("orderId") String orderId);

    /**
     * 历史维修工单
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/deliveryOrder/ordermanage/queryHistoryRepairOrders")
    Observable<ResponseJson<HistoryRepairOrdersListBean>> queryHistoryRepairOrdersCRM(@QueryMap Map<String, String> map);

    /**
     * 保存合同
     */
    @Headers("base_url_name:release")
    @POST("dmscloud.customer/salesOrder/contratsmanage/app/saveContracts")
    Observable<Response<ResponseJson<Object>>> saveContracts(@Body ContractParamter parameter);

    /**
     * 车主管理--保存修改车主信息
     */
    @Headers("base_url_name:release")
    @POST("dmscloud.customer/salesOrder/ownermanage/modifyOwner/app")
    Observable<ResponseJson<Object>> modifyOwnerInfo(@Body ModifyOwnerInfoParams parameter);

    /**
     * 车主管理--编辑车主信息
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/salesOrder/ownermanage/findById/{id}/app")
    Observable<ResponseJson<OwnerManageById>> getOwnerManageById(@Path("id") String id);

    /**
     * 订单有关补贴的所有接口
     */
    /**
     * 营销费用信息
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/countrySubsidy/app/appCountrySubsidyInfo/{subsidyId}")
    Observable<ResponseJson<CountrySubsidyInfoBean>> getCountrySubsidyInfo(@Path("subsidyId") String subsidyId);

    /**
     * 营销费用提交
     */
    @Headers("base_url_name:release")
    @POST("dmscloud.customer/countrySubsidy/app/appUpdateCountrySubsidy")
    Observable<ResponseJson<Object>> updateCountrySubsidy(@Body UpdateCountrySubsidyParams parameter);

    /**
     * 国补列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/countrySubsidy/app/appCountrySubsidyList")
    Observable<ResponseJson<CountrySubsidyListBean>> getCountrySubsidyList(@QueryMap Map<String, String> map);

    /**
     * 国补数量
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/countrySubsidy/app/appCountrySubsidyNum")
    Observable<ResponseJson<CountrySubsidyNumBean>> getCountrySubsidyNum();

    /**
     * 发票邮寄城市
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/countrySubsidy/app/appInvoiceCity")
    Observable<ResponseJson<InvoiceCityBean>> getInvoiceCity();

    /**
     * 物流跟踪
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/salesOrder/ordermanage/app/clickCar")
    Observable<Response<ClickCarBean>> clickCar(@QueryMap Map<String, String> map);

    /**
     * 金融信息
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/salesOrder/ordermanage/app/queryFinancialList")
    Observable<ResponseJson<FinancialListBean>> queryFinancialList(@QueryMap Map<String, String> map);

    /**
     * 生成在线合同接口
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/salesOrder/contratsmanage/app/appGetViewPage/{orderNo}")
    Observable<Response<OnlineContractBean>> appGetViewPage(@Path("orderNo") String orderNo);

    /**
     * 附属合同
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/salesOrder/contratsmanage/app/appContractsList")
    Observable<ResponseJson<ContractsListBean>> queryContractsList(@QueryMap Map<String, String> map);

    /**
     * 确认车辆
     */
    @Headers("base_url_name:release")
    @POST("dmscloud.customer/salesOrder/ordermanage/confirmCar/app")
    Observable<ConfirmCarBean> getConfirmCar(@Body ConfirmCarParams parameter);

    /**
     * 交车中心
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/salesOrder/ordermanage/queryCenter/app")
    Observable<ResponseJson<ArrayList<HandoverCenterBean>>> queryHandoverCenter(@QueryMap Map<String, String> map);

    /**
     * 交车类型
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/salesOrder/ordermanage/queryType/app")
    Observable<ResponseJson<ArrayList<HandoverTypeBean>>> queryHandoverType(@QueryMap Map<String, String> map);

    /**
     * 支付明细
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.customer/salesOrder/ordermanage/queryPayDetail")
    Observable<ResponseJson<ArrayList<PayDetailBean>>> queryPayDetail(@Query("orderId") String orderId);

    /**
     * 上传用户头像
     */
    @Headers("base_url_name:release")
    @Multipart
    @POST("dmscloud.basedata/userAvatar/upload")
    Observable<Response<UserAvatarBean>> uploadUserAvatar(@Part MultipartBody.Part file);

    /**
     * 公告详情
     */
    @Headers("base_url_name:release")
    @GET("dcscloud.basedata/notice/noticeMaintain/app/queryBulletinDetail")
    Observable<ResponseJson<BulletinDetailBean>> queryBulletinDetail(@QueryMap Map<String, String> map);

    /**
     * 公告列表
     */
    @Headers("base_url_name:release")
    @GET("dcscloud.basedata/notice/noticeMaintain/app/queryBulletinList")
    Observable<ResponseJson<BulletinListBean>> queryBulletinList(@QueryMap Map<String, String> map);

    /**
     * 查询历史线索渠道
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/dms_clueManage/app/queryClueChannelRecord")
    Observable<ResponseJson<ClueChannelRecordBeanList>> queryClueChannelRecord(@Query("clueRecordId") String clueRecordId);

    /**
     * 查询线索列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/dms_clueManage/app/queryClueInfo")
    Observable<ResponseJson<TrackListBean>> getClueList(@QueryMap Map<String, String> map);

    /**
     * 业绩提成明细
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/dms_clueManage/getProfitDetails/{type}")
    Observable<ResponseJson<ProfitListBean>> getProfitDetails(@Path("type") String type,
                                                              @QueryMap Map<String, String> map);

    /**
     * 线索详情
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/dms_clueManage/getClueDetailById/{clueRecordId}")
    Observable<ResponseJson<TrackBean>> getClueDetailById(@Path("clueRecordId") String clueRecordId);

    /**
     * 线索详情
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/dms_clueManage/getClueDetailById/{clueRecordId}")
    Observable<ResponseJson<TrackDetailBean>> getClueDetailed(@Path("clueRecordId") String clueRecordId);

    /**
     * 创建线索
     */
    @Headers("base_url_name:release")
    @POST("dmscloud.potenCus/basedata/dms_clueManage/addClueRecord")
    Observable<ResponseJson<TrackCreateBean>> trackSave(@Body TrackCreateParams entity);

    /**
     * 线索转移
     */
    @Headers("base_url_name:release")
    @PUT("/dmscloud.potenCus/basedata/dcs_clueManage/app/assignClue2Other")
    Observable<ResponseJson<Object>> assignClue2Other(@Body AssignClueInfoDTO parameter);

    /**
     * 线索跟进记录
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/basedata/dms_clueManage/followClueRecord")
    Observable<ResponseJson<TrackFollowClueBean>> followClueRecord(@Body FollowClueRecord entity);

    /**
     * 线索转潜客
     */

    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/basedata/dms_clueManage/clueRecord2PotenCus")
    Observable<ResponseJson<TrackClue2PotenBean>> clueRecord2PotenCus(@Body ClueRecord2PotenCus entity);

    /**
     * Sends the same PUT with the same ClueRecord2PotenCus body as clueRecord2PotenCus; only the
     * handling of the reply differs. The body is converted straight into TrackClue2PotenBean
     * instead of a ResponseJson envelope. Wrapping it in Response lets the caller read the status
     * code and headers and get non-2xx replies as values instead of through onError. On such
     * replies body() is null and the error content sits in the separate error body. Code that
     * switches between the two methods must change both its success handling and its error
     * handling.
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/basedata/dms_clueManage/clueRecord2PotenCus")
    Observable<Response<TrackClue2PotenBean>> clueRecord3PotenCus(@Body ClueRecord2PotenCus entity);

    /**
     * 线索信息完善
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/basedata/dms_clueManage/updateCommunityClueRecord")
    Observable<ResponseJson<TrackInfoPerfectBean>> updateCommunityClueRecord(@Body CommunityClueRecordParams communityClueRecordParams);

    /**
     * 接收跟进/忽略、转派申请
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/basedata/dms_potenCusManage/reassignPotenCusRecord")
    Observable<Response<ResponseJson<Object>>> reassignPotenCusRecord(@Body ReassignPotenCusRecordParamter reassignPotenCusRecordParam);

    /**
     * 修改试驾档案、预约试驾、修改预约试驾
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/customerManage/testdriveInterface/app/modityTestDrive")
    Observable<Response<ModityTestDriveBean>> modityTestDrive(@Body AddTestDriveParameter parameter);
    /**
     * 添加试驾档案、预约试驾、修改预约试驾
     */
    @Headers("base_url_name:release")
    @POST("dmscloud.potenCus/customerManage/testdriveInterface/app/addTestDrive")
    Observable<Response<AddTestDriveBean>> addTestDrive(@Body AddTestDriveParameter parameter);

    /**
     * 修改潜客信息
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.potenCus/basedata/dms_potenCusManage/updatePotenCusRecord")
    Observable<Response<PotenCusRecordBean>> updatePotenCusRecord2(@Body UpdatePotenParameter parameter);

    /**
     * 接收跟进记录——接受转派记录列表
     */
    @Headers("base_url_name:release")
    @GET("dmscloud.potenCus/basedata/receive/app/queryMyRecordList")
    Observable<ResponseJson<RecordListBean>> queryMyRecordList(@QueryMap Map<String, String> map);

    /**
     * 修改密码
     */
    @Headers("base_url_name:release")
    @PUT("dmscloud.basedata/basedata/users/editpassword")
    Observable<Response<Void>> resetPassword(@Body ResetPwParameter parameter);

}
