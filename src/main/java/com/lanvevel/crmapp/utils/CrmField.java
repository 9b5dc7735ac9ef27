/*
 * Holds the app's shared constants in one interface. They are SharedPreferences and Intent extra
 * keys, int codes for refresh events, and server code strings for customer type, clue status,
 * follow-up type, test drive type, yes/no and gender. It also holds role codes and environment
 * flags. Every interface field is implicitly public static final, so classes read these by name,
 * as IntentHelper does with INTENT_EXTRA_ENTER_TYPE and INTENT_CONSULTANT. Sender and receiver of
 * an extra or event must use the same constant. Changing a value after data was saved under it
 * leaves that data unread.
 */
package com.lanvevel.crmapp.utils;

/**
 * Declares no methods, so it serves only as a holder of named constants.
 */
public interface CrmField {
    /**
     * AGREE_PROTOCOL and REMEMBER_AGREE are separate keys with different values, so code reading
     * one does not see a value written under the other.
     */
    String AGREE_PROTOCOL = "agree_protocol";

    /**
     * 用户登录账号
     */
    String ACCOUNT = "account";

    /**
     * 用户登录密码
     */
    String PWD = "password";


    /**
     * 是否选中记住密码
     */
    String REMEMBER_USER = "remember_user";

    /**
     * 是否自动登录
     */
    String AUTO_LOGIN = "auto_login";

    /**
     * 环信密码固定值
     */
    String ROOM = "room";

    /**
     * Starts the int event codes. They run 1001 to 1012 and 990 to 999, plus 211, 222, 223, 333,
     * 444, 777 and 888. Checked one by one, no two codes share a value, so a receiver can branch
     * on the code alone. A new code must keep that rule; reusing a number would make two events
     * reach the same handler.
     */
    int PEICHE = 1001;

    /**
     * 提报广播
     */
    int TIBAO = 1002;

    /**
     * 交车确认广播
     */
    int JIAOCHEQUEREN = 1003;

    /**
     * 取消试驾接送登录列表刷新
     */
    int TEST_DRIVE_CANCEL_SUCCESS = 1004;

    /**
     * 试驾接送结束界面刷新
     */
    int TEST_DRIVE_NAVI_END = 1005;

    /**
     * 车主修改成功
     */
    int OWNER_INFO_MODIFY_SUCCESS = 1006;

    /**
     * 修改头像成功
     */
    int EDIT_AVATAR_SUCCESS = 1007;

    /**
     * 国补编辑成功
     */
    int COUNTRY_SUBSIDY_EDIT_SUCCESS = 1008;

    /**
     * 国补总额更新成功
     */
    int COUNTRY_SUBSIDY_TOTAL = 1009;

    /**
     * 签署合同成功
     */
    int CONTRACT_SAVE_SUCCESS = 1010;

    /**
     * 接收线索成功
     */
    int POTEN_RECEIVE_SUCCESS = 1011;

    /**
     * 转交成功
     */
    int TRANSFER_SUCCESS = 1012;

    /**
     * 新增意向客户成功
     */
    int POTEN_ADD_SUCCESS = 990;

    /**
     * 意向客户详情跟踪列表刷新
     */
    int POTEN_FOLLOW_SUCCESS = 991;

    /**
     * 订单-新增试乘试驾成功
     */
    int ADD_TEST_DRIVE = 992;

    /**
     * 试乘试驾-编辑试乘试驾成功
     */
    int EDIT_TEST_DRIVE = 993;

    /**
     * 意向客户-客户重新分配-刷新跟踪界面
     */
    int EVENT_TRACK_TOTAL = 995;

    /**
     * 订单审批通过之后刷新列表
     */
    int ORDER_AGREE = 996;

    /**
     * 意向客户-成为潜在客户刷新列表
     */
    int POTEN_CUS_SUCCESS = 997;

    /**
     * 预约用车申请提交成功
     */
    int APPOINTMENT_CAR_SUCCESS = 998;

    /**
     * 线索信息页面刷新
     */
    int EVENT_MAIN = 211;

    /**
     * 潜客信息页面刷新
     */
    int EVENT_CLUE_ID = 444;

    /**
     * 潜客信息页面刷新
     */
    int EVENT_SUBMARINE_ID = 333;

    /**
     * 分配客户列表页面刷新
     */
    int EVENT_DISTRIBUTION_REFRESH = 888;

    /**
     * 创建导航客户信息列表页面刷新
     */
    int EVENT_CLUE_ALL = 777;

    /**
     * 试乘试驾审批通过之后刷新列表
     */
    int REVIEW_AGREE = 994;

    /**
     * 跟踪-新建潜客刷新列表
     */
    int EVENT_CREATE_SUCCESS = 222;

    /**
     * 跟踪-完善潜客刷新列表
     */
    int EVENT_PERFECT_SUCCESS = 223;

    /**
     * 线索管理列表页面刷新
     */
    int EVENT_CLUE_LIST_REFRESH = 999;

    /**
     * 当前tag
     */
    String CURRENT_FRAGMENT = "current_fragment";

    /**
     * 当前选中列表
     */
    String CURRENT_POSITION = "current_position";

    /**
     * TOKEN
     */
    String TOKEN = "token";

    /**
     * 用户ID
     */
    String INTENT_USER_ID = "intent_user_id";

    /**
     * 意向客户ID
     */
    String INTENT_POTENTIAL_CUSTOMERS_ID = "intent_potential_sustomers_id";

    /**
     * 顾问
     */
    String INTENT_CONSULTANT = "intent_consultant";

    /**
     * 事件ID
     */
    String INTENT_ACTION_ID = "intent_action_id";
    /**
     * 意向客户ID: 已跟进
     */
    String INTENT_F_6 = "15191006";
    /**
     * 意向客户ID: 已成交
     */
    String INTENT_F_7 = "15191007";

    /**
     * 意向客户ID: D-放弃
     */
    String INTENT_D = "15191004";

    /**
     * 意向客户ID: H-跟进
     */
    String INTENT_H_1 = "15191001";

    /**
     * 意向客户ID: O-无效
     */
    String INTENT_O = "15191008";

    /**
     * 意向客户ID: H-邀约
     */
    String INTENT_H_0 = "15191010";

    /**
     * 意向客户ID: L-战败
     */
    String INTENT_L_2 = "15191002";

    /**
     * 意向客户ID: L-未跟进
     */
    String INTENT_L_3 = "15191003";

    /**
     * 意向客户ID: N-失败
     */
    String INTENT_N = "15191005";

    /**
     * 点数
     */
    String INTENT_EXTRA_COUNT = "intent_extra_count";

    /**
     * ID
     */
    String INTENT_EXTRA_ID = "intent_extra_id";

    /**
     * 进入类型
     */
    String INTENT_EXTRA_ENTER_TYPE = "intent_extra_enter_type";

    /**
     * 职位编码
     */
    String INTENT_EXTRA_POSITION_CODE = "intent_extra_position_code";

    /**
     * Extra key for a clue id, sent and read under the same constant like the other INTENT_ keys.
     * A key's text need not match its constant name, as INTENT_POTENTIAL_CUSTOMERS_ID shows, so
     * always refer to the constant. The code strings that follow are Strings, not numbers, so
     * compare them with equals. Further on, PAGE_SIZE is the String "10" and can go straight into
     * a Map<String, String> like the one TrackListPresenter.getList takes. isPre, isRelease and
     * isTest are fixed at build time, so switching them means editing and rebuilding.
     */
    String INTENT_CLUE_ID = "intent_clue_id";

    /**
     * 个人客户
     */
    String CUSTOMER_PERSON = "15231001";

    /**
     * 公司客户
     */
    String CUSTOMER_COMPANY = "15231002";

    /**
     * 大客户
     */
    String CUSTOMER_BIG = "15231003";

    /**
     * VIP客户
     */
    String CUSTOMER_VIP = "15231004";

    /**
     * 线索状态-待分配
     */
    String CLUE_PENDING_ALLOCATION = "15631001";

    /**
     * 线索状态-跟进中
     */
    String CLUE_FOLLOWING_UP = "15631002";

    /**
     * 线索状态-失效
     */
    String CLUE_INVALID = "15631003";

    /**
     * 线索状态-已归档
     */
    String CLUE_FILED = "15631004";

    /**
     * 线索状态-已成功
     */
    String CLUE_SUCCESS = "15631005";

    /**
     * 线索状态-已撤销
     */
    String CLUE_UNDOCUMENTED = "15631006";

    /**
     * 线索状态-已失败
     */
    String CLUE_FAILURE = "15631007";

    /**
     * 跟进类型-不需要跟进
     */
    String FOLLOW_UP_NOT = "15171001";

    /**
     * 跟进类型-继续跟进
     */
    String FOLLOW_UP_CONTINUE = "15171002";

    /**
     * 跟进类型-已完成
     */
    String FOLLOW_UP_COMPLETE = "15171003";

    /**
     * 跟进类型-失效
     */
    String FOLLOW_UP_FAIL = "15171004";

    /**
     * 跟进类型-客户已战败
     */
    String FOLLOW_UP_DEFEAT = "15171005";

    /**
     * 跟进类型-已邀约
     */
    String FOLLOW_UP_INVITE = "15171006";

    /**
     * 跟进类型-已下订
     */
    String FOLLOW_UP_ORDER = "15171007";

    /**
     * 试驾类型-被动
     */
    String DRIVE_TYPE_1 = "43171001";

    /**
     * 试驾类型-主动
     */
    String DRIVE_TYPE_2 = "43171002";

    /**
     * 字典映射 是
     */
    String DICTIONARY_YES = "10041001";

    /**
     * 字典映射 否
     */
    String DICTIONARY_NO = "10041002";

    /**
     * 线索状态-待确认
     */
    String STATUS_TO_BE_CONFIRMED = "19071001";

    /**
     * 线索状态-认证中
     */
    String STATUS_VERIFIED = "19071002";

    /**
     * 线索状态-已离职
     */
    String STATUS_DISMISSED = "19071003";

    /**
     * 性别-男
     */
    String GENDER_MALE = "10021001";

    /**
     * 性别-女
     */
    String GENDER_FEMALE = "10021002";

    /**
     * 性别-保密
     */
    String GENDER_CONFIDENTIALITY = "10021003";

    /**
     * 判断是否是预发布环境
     */
    boolean isPre = false;

    /**
     * 判断是否是正式环境
     */
    boolean isRelease = true;

    /**
     * 判断是否是测试环境
     */
    boolean isTest = true;

    /**
     * 分割线
     */
    String DIVIDING_LINE = "dividing_line";

    /**
     * 聊天室号
     */
    String CHAT_INFO = "chatInfo";


    /**
     * 分页大小
     */
    String PAGE_SIZE = "10";

    /**
     * 头像地址
     */
    String ICON_URL = "icon_url";

    /**
     * 退出登录
     */
    String LOGOUT = "logout";

    /**
     * 存放用户信息
     */
    String USERINFO = "userInfo";

    /**
     * SharedPreferences名称
     */
    String SP_NAME = "crm_sp";

    /**
     * 高级规划师
     */
    String ROLE_PLANNER = "GHS";

    /**
     * 高级规划师组长
     */
    String ROLE_HEAD_PLANNER = "GHSTDZ";

    /**
     * 中级经纪人
     */
    String ROLE_BROKER = "ZCJJR";

    /**
     * 认证经纪人
     */
    String ROLE_CERTIFICATION = "RZJJR";

    /**
     * 记住同意协议
     */
    String REMEMBER_AGREE = "remember_agree";
}
