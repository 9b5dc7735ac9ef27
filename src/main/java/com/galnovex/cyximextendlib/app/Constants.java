/*
 * Gathers the string keys and int codes that different screens and stored settings must agree on,
 * grouped by use in nested static classes. Every member is a static final constant except
 * Conversation.IS_SHOW_CONVERSATION_RIGHT_POP, which is a mutable static flag shared by the whole
 * process. The sender and the receiver of an extra, or the writer and the reader of a SPUtils
 * entry, must use the same constant for the value to be found.
 */
package com.galnovex.cyximextendlib.app;

/**
 * 库的常量：会话条目类型、页面之间传值的键、SPUtils 的键
 */
public class Constants {

    /**
     * 会话列表（BRVAH 多类型）条目类型，各不相同
     */
    public static class ITEM_TYPE {
        /**
         * The codes run from 0 to 20 with no gaps or repeats. A new type needs a value not already
         * used here, or two layouts would map to the same code.
         */
        public static final int TYPE_CONVER_NULL = 0;
        public static final int TYPE_CONVER_LEFT_TEXT = 1;
        public static final int TYPE_CONVER_RIGHT_TEXT = 2;
        public static final int TYPE_CONVER_LEFT_IMG = 3;
        public static final int TYPE_CONVER_RIGHT_IMG = 4;
        public static final int TYPE_CONVER_VOICE_WHITE = 5;
        public static final int TYPE_CONVER_VOICE_BLUE = 6;
        public static final int TYPE_CONVER_LEFT_TOPLINE = 7;
        public static final int TYPE_CONVER_RIGHT_TOPLINE = 8;
        public static final int TYPE_CONVER_LEFT_CARD = 9;
        public static final int TYPE_CONVER_RIGHT_CARD = 10;
        public static final int TYPE_CONVER_LEFT_LOCATION = 11;
        public static final int TYPE_CONVER_RIGHT_LOCATION = 12;
        public static final int TYPE_CONVER_CAR_TYPE = 13;
        public static final int TYPE_CONVER_LEAVE_INFO = 14;
        public static final int TYPE_CONVER_LEAVE_REPLY = 15;
        public static final int TYPE_CONVER_DRIVE_MSG = 16;
        public static final int TYPE_CONVER_DRIVE_REPLY = 17;
        public static final int TYPE_CONVER_NOTICE_MSG = 18;
        public static final int TYPE_CONVER_WITHDRAW = 19;
        /**
         * This name has no CONVER prefix, but it uses the same number range and must stay distinct
         * from the codes above.
         */
        public static final int TYPE_FAIL_MESSAGE = 20;
    }

    /**
     * 建档卡片页（BuildeCardDetailActivity）的传值键; the customer's keys are the names the clue form
     * (TrackCreateActivity) reads, so the card hands its own extras on to the form unchanged.
     */
    public static class BuildeCardDetail {
        /**
         * Only the clue id, the clue name and BCD_TEST_DRIVE_TIME carry the bcd_ prefix, so these
         * three cannot clash with the plain-named keys below.
         */
        public static final String BCD_CLUE_ID = "bcd_clue_id";
        public static final String BCD_CLUE_NAME = "bcd_clue_name";
        public static final String BCD_CUSTOMER_NAME = "customerName";
        public static final String BCD_CUSTOMER_PHONE = "mobilePhone";
        public static final String BCD_CUSTOMER_SEX = "sex";
        public static final String BCD_INTENTION_CAR_TYPE = "intentCarName";
        public static final String BCD_TEST_DRIVE_TIME = "bcd_test_drive_time";
        /**
         * BCD_REGION ("region") and BCD_REGIONID ("regionId") are separate keys, so the two values
         * travel under different names and neither overwrites the other.
         */
        public static final String BCD_REGION = "region";
        public static final String BCD_BRANDID = "brandId";
        public static final String BCD_CARSERIALID = "carserialId";
        public static final String BCD_CARTYPEID = "carTypeId";
        public static final String BCD_PRIVINCEID = "privinceId";
        public static final String BCD_CITYID = "cityId";
        public static final String BCD_REGIONID = "regionId";
    }

    /**
     * 位置：SPUtils 与页面传值的键
     */
    public static class Location {
        /**
         * The same strings serve as SPUtils keys and as extra keys. A value saved under LONGITUDE
         * and a value passed under LONGITUDE share a name but live in different stores.
         */
        public static final String LONGITUDE = "longitude";
        public static final String LATITUDE = "latitude";
        public static final String POSITION = "position";
    }

    /**
     * Holds a runtime switch, not a constant. Its field is static and not final, so a write from
     * anywhere changes what every later reader in the process sees, and the field returns to true
     * only when the class is loaded again.
     */
    public static class Conversation {
        /**
         * 会话页是否显示右上角菜单（GalnoVexIMExtend.setIsShowRightPop）
         */
        public static boolean IS_SHOW_CONVERSATION_RIGHT_POP = true;
    }

    /**
     * The screen that returns web data and the screen that receives it must both use this key, or
     * the value is not found.
     */
    public static class Web_View {
        /**
         * WebViewActivity 返回网页数据的键
         */
        public static final String DATA_FROM_WEB = "dataFromWeb";
    }

    /**
     * The same rule holds for the chosen common phrase: the writer and the reader must both use
     * COMMON_LANGUAGE.
     */
    public static class Common_Language {
        /**
         * 选中的常用语
         */
        public static final String COMMON_LANGUAGE = "commonLanguage";
    }
}
