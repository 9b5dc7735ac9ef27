/*
 * Turns a 1-based position chosen in a selector into a code string for one dictionary category. It
 * reads the shared CrmApp.sDictionaryBean.dict map, keyed by category code, and falls back to
 * built-in strings when that map, the category list or the entry's code_id is missing or empty.
 * Most getters read entry position - 1 directly. actionStatus, actionType, testDriveType and
 * testDriveMethod read only the positions their switch lists, and initailLevel maps positions onto
 * a shorter list. getData hands back the raw list for a category. Nothing here writes the shared
 * dictionary, so results follow whatever the app last stored there.
 */
package com.lanvevel.crmapp.utils;

import android.text.TextUtils;

import com.app.kent.base.common.DictionaryBean;
import com.lanvevel.crmapp.CrmApp;

import java.util.ArrayList;

public class TrackSelectorUtil {


    /**
     * 性别
     *
     */
    public static String getSexId(int position) {
        // Stays null unless the dictionary supplies a code; while it is null, the method uses the
        // built-in fallback below.
        String codeId = null;
        // If either the loaded bean or its dict map is null, the method skips straight to the
        // fallback.
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("1002");
            // Positions are 1-based, so position N needs at least N entries and reads index N - 1.
            // With three entries, position 2 reads index 1, while position 4 fails the size check
            // and uses the fallback.
            if (dataList != null && dataList.size() >= position) {
                DictionaryBean.Data data = dataList.get(position - 1);
                codeId = data.code_id;
            }
        }

        // TextUtils.isEmpty treats both null and an empty code_id as missing, so an entry with a
        // blank code also falls back. Position 2 then returns "10011002", and any position outside
        // 1 to 3 returns "10011001".
        if (TextUtils.isEmpty(codeId)) {
            switch (position) {
                case 1:
                    codeId = "10011001";
                    break;
                case 2:
                    codeId = "10011002";
                    break;
                case 3:
                    codeId = "10011003";
                    break;
                default:
                    codeId = "10011001";
                    break;
            }
        }
        return codeId;
    }

    /**
     * 客户级别
     *
     */
    public static String getCustomerId(int position) {
        // Same lookup as getSexId, against category "1523": position N reads entry N - 1 when the
        // list has at least N entries and that entry's code_id is non-empty.
        String codeId = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("1523");
            if (dataList != null && dataList.size() >= position) {
                DictionaryBean.Data data = dataList.get(position - 1);
                codeId = data.code_id;
            }
        }

        // The fallback covers positions 1 to 4, so getCustomerId(3) with no dictionary returns
        // "15231003"; any other position takes the default branch.
        if (TextUtils.isEmpty(codeId)) {
            switch (position) {
                case 1:
                    codeId = "15231001";
                    break;
                case 2:
                    codeId = "15231002";
                    break;
                case 3:
                    codeId = "15231003";
                    break;
                case 4:
                    codeId = "15231004";
                    break;
                default:
                    codeId = "10011001";
                    break;
            }
        }
        return codeId;
    }

    /**
     * 驾照准驾
     *
     */
    public static String getDriveType(int position) {
        // Reads category "4317" by 1-based position, the same way as getSexId.
        String codeId = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("4317");
            if (dataList != null && dataList.size() >= position) {
                DictionaryBean.Data data = dataList.get(position - 1);
                codeId = data.code_id;
            }
        }

        // Only two built-in codes exist, so positions other than 1 and 2 fall back to the first
        // one, "43171001".
        if (TextUtils.isEmpty(codeId)) {
            switch (position) {
                case 1:
                    codeId = "43171001";
                    break;
                case 2:
                    codeId = "43171002";
                    break;
                default:
                    codeId = "43171001";
                    break;
            }
        }
        return codeId;
    }

    /**
     * 预计上牌时间
     *
     */
    public static String getTimeRange(int position) {
        // Looks up entry position - 1 of category "1911"; with an 18-entry list, position 18 reads
        // index 17.
        String codeId = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("1911");
            if (dataList != null && dataList.size() >= position) {
                DictionaryBean.Data data = dataList.get(position - 1);
                codeId = data.code_id;
            }
        }

        // The fallback lists 18 codes whose last digits follow the position, e.g. position 12
        // gives "19111012".
        if (TextUtils.isEmpty(codeId)) {
            switch (position) {
                case 1:
                    codeId = "19111001";
                    break;
                case 2:
                    codeId = "19111002";
                    break;
                case 3:
                    codeId = "19111003";
                    break;
                case 4:
                    codeId = "19111004";
                    break;
                case 5:
                    codeId = "19111005";
                    break;
                case 6:
                    codeId = "19111006";
                    break;
                case 7:
                    codeId = "19111007";
                    break;
                case 8:
                    codeId = "19111008";
                    break;
                case 9:
                    codeId = "19111009";
                    break;
                case 10:
                    codeId = "19111010";
                    break;
                case 11:
                    codeId = "19111011";
                    break;
                case 12:
                    codeId = "19111012";
                    break;
                case 13:
                    codeId = "19111013";
                    break;
                case 14:
                    codeId = "19111014";
                    break;
                case 15:
                    codeId = "19111015";
                    break;
                case 16:
                    codeId = "19111016";
                    break;
                case 17:
                    codeId = "19111017";
                    break;
                case 18:
                    codeId = "19111018";
                    break;
                // Positions outside 1 to 18 end here whether or not the dictionary is loaded:
                // getTimeRange(20) with 18 entries fails the size check and returns "19111001".
                default:
                    codeId = "19111001";
                    break;
            }
        }
        return codeId;
    }


    /**
     * 发票类型
     *
     */
    public static String getInvoiceType(int position) {
        // Reads category "4009" by 1-based position, like getSexId.
        String codeId = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("4009");
            if (dataList != null && dataList.size() >= position) {
                DictionaryBean.Data data = dataList.get(position - 1);
                codeId = data.code_id;
            }
        }

        // Two built-in codes: position 2 gives "40091002" and every other position gives
        // "40091001".
        if (TextUtils.isEmpty(codeId)) {
            switch (position) {
                case 1:
                    codeId = "40091001";
                    break;
                case 2:
                    codeId = "40091002";
                    break;
                default:
                    codeId = "40091001";
                    break;
            }
        }
        return codeId;
    }

    /**
     * 单位属性
     *
     */
    public static String getOwnerProperty(int position) {
        // Reads category "4045" by 1-based position, reading index position - 1 when the list is
        // long enough.
        String codeId = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("4045");
            if (dataList != null && dataList.size() >= position) {
                DictionaryBean.Data data = dataList.get(position - 1);
                codeId = data.code_id;
            }
        }

        // Position 2 falls back to "40451002"; all other positions fall back to "40451001".
        if (TextUtils.isEmpty(codeId)) {
            switch (position) {
                case 1:
                    codeId = "40451001";
                    break;
                case 2:
                    codeId = "40451002";
                    break;
                default:
                    codeId = "40451001";
                    break;
            }
        }
        return codeId;
    }

    /**
     * 获取字典数据列表
     *
     */
    public static ArrayList<DictionaryBean.Data> getData(String code) {
        // Unlike the position getters, this has no fallback. The result is null when the bean or
        // its map is missing, and otherwise whatever dict.get returns for the code, so callers
        // must allow for null.
        ArrayList<DictionaryBean.Data> dataList = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            dataList = CrmApp.sDictionaryBean.dict.get(code);
        }
        return dataList;
    }

    /**
     * 动态来源
     */
    public static String getFactActionModelId(int position) {
        // Reads entry position - 1 of category "1518" when the list has at least position entries.
        String codeId = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("1518");
            if (dataList != null && dataList.size() >= position) {
                DictionaryBean.Data data = dataList.get(position - 1);
                codeId = data.code_id;
            }
        }

        // Eight built-in codes cover positions 1 to 8; getFactActionModelId(5) with no dictionary
        // returns "15181005".
        if (TextUtils.isEmpty(codeId)) {
            switch (position) {
                case 1:
                    codeId = "15181001";
                    break;
                case 2:
                    codeId = "15181002";
                    break;
                case 3:
                    codeId = "15181003";
                    break;
                case 4:
                    codeId = "15181004";
                    break;
                case 5:
                    codeId = "15181005";
                    break;
                case 6:
                    codeId = "15181006";
                    break;
                case 7:
                    codeId = "15181007";
                    break;
                case 8:
                    codeId = "15181008";
                    break;
                default:
                    codeId = "15181001";
                    break;
            }
        }
        return codeId;
    }


    /**
     * 动作状态
     *
     */
    public static String actionStatus(int position) {
        // Reads category "1517", but only through the switch below.
        String codeId = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("1517");
            if (dataList != null && dataList.size() >= position) {
                // Only positions 1 to 7 read the list, each at index position - 1. Any other
                // position leaves codeId null even when the list has that many entries, so
                // actionStatus(8) with eight entries returns the fallback "15171001".
                switch (position) {
                    case 1:
                        codeId = dataList.get(0).code_id;
                        break;
                    case 2:
                        codeId = dataList.get(1).code_id;
                        break;
                    case 3:
                        codeId = dataList.get(2).code_id;
                        break;
                    case 4:
                        codeId = dataList.get(3).code_id;
                        break;
                    case 5:
                        codeId = dataList.get(4).code_id;
                        break;
                    case 6:
                        codeId = dataList.get(5).code_id;
                        break;
                    case 7:
                        codeId = dataList.get(6).code_id;
                        break;
                }
            }
        }
        // Also reached when the dictionary gave nothing for positions 1 to 7; position 6, for
        // example, then returns "15171006".
        if (TextUtils.isEmpty(codeId)) {
            switch (position) {
                case 1:
                    codeId = "15171001";
                    break;
                case 2:
                    codeId = "15171002";
                    break;
                case 3:
                    codeId = "15171003";
                    break;
                case 4:
                    codeId = "15171004";
                    break;
                case 5:
                    codeId = "15171005";
                    break;
                case 6:
                    codeId = "15171006";
                    break;
                case 7:
                    codeId = "15171007";
                    break;
                default:
                    codeId = "15171001";
                    break;
            }
        }
        return codeId;
    }


    /**
     * 动作类型
     *
     */
    public static String actionType(int position) {
        // Category "1548" is read only for positions 1 to 3, at index position - 1.
        String codeId = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("1548");
            if (dataList != null && dataList.size() >= position) {
                switch (position) {
                    case 1:
                        codeId = dataList.get(0).code_id;
                        break;
                    case 2:
                        codeId = dataList.get(1).code_id;
                        break;
                    case 3:
                        codeId = dataList.get(2).code_id;
                        break;
                }
            }
        }
        // Positions 1 to 3 fall back to "15481001" through "15481003"; anything else falls back to
        // "15481001".
        if (TextUtils.isEmpty(codeId)) {
            switch (position) {
                case 1:
                    codeId = "15481001";
                    break;
                case 2:
                    codeId = "15481002";
                    break;
                case 3:
                    codeId = "15481003";
                    break;
                default:
                    codeId = "15481001";
                    break;
            }
        }
        return codeId;
    }


    /**
     * 来源方式
     *
     */
    public static String initailLevel(int position) {
        // Category "1519" is not read by plain index: the switch below maps selected positions
        // onto a shorter list.
        String codeId = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("1519");
            if (dataList != null && dataList.size() >= position) {
                // Positions 2, 3, 5, 6, 7 and 9 read indices 0 to 5 in that order, while 1, 4 and
                // 8 never read the list. The size check still compares against the position, so
                // position 9 reads index 5 only when the list has at least nine entries.
                switch (position) {
                    case 2:
                        codeId = dataList.get(0).code_id;
                        break;
                    case 3:
                        codeId = dataList.get(1).code_id;
                        break;
                    case 5:
                        codeId = dataList.get(2).code_id;
                        break;
                    case 6:
                        codeId = dataList.get(3).code_id;
                        break;
                    case 7:
                        codeId = dataList.get(4).code_id;
                        break;
                    case 9:
                        codeId = dataList.get(5).code_id;
                        break;
                }
            }
        }
        // Positions 1, 4 and 8 always end up here, as do mapped positions whose entry is missing
        // or blank.
        if (TextUtils.isEmpty(codeId)) {
            // The fallback codes are not in position order: position 1 gives "15191010", position
            // 2 gives "15191001" and position 9 gives "15191008". Positions outside 1 to 9 default
            // to "15191001".
            switch (position) {
                case 1:
                    codeId = "15191010";
                    break;
                case 2:
                    codeId = "15191001";
                    break;
                case 3:
                    codeId = "15191002";
                    break;
                case 4:
                    codeId = "15191003";
                    break;
                case 5:
                    codeId = "15191004";
                    break;
                case 6:
                    codeId = "15191005";
                    break;
                case 7:
                    codeId = "15191006";
                    break;
                case 8:
                    codeId = "15191007";
                    break;
                case 9:
                    codeId = "15191008";
                    break;
                default:
                    codeId = "15191001";
                    break;
            }
        }
        return codeId;
    }

    /**
     * 试驾类型
     *
     */
    public static String testDriveType(int position) {
        // Category "9023" is read only for positions 1 and 2, at index position - 1.
        String codeId = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("9023");
            if (dataList != null && dataList.size() >= position) {
                switch (position) {
                    case 1:
                        codeId = dataList.get(0).code_id;
                        break;
                    case 2:
                        codeId = dataList.get(1).code_id;
                        break;
                }
            }
        }

        // Position 2 falls back to "90231002" and every other position to "90231001".
        if (TextUtils.isEmpty(codeId)) {
            switch (position) {
                case 1:
                    codeId = "90231001";
                    break;
                case 2:
                    codeId = "90231002";
                    break;
                default:
                    codeId = "90231001";
                    break;
            }
        }
        return codeId;
    }

    /**
     * 试驾方式
     *
     */
    public static String testDriveMethod(int position) {
        // Category "9025" is read only for positions 1 and 2, at index position - 1.
        String codeId = null;
        if (CrmApp.sDictionaryBean != null && CrmApp.sDictionaryBean.dict != null) {
            ArrayList<DictionaryBean.Data> dataList = CrmApp.sDictionaryBean.dict.get("9025");
            if (dataList != null && dataList.size() >= position) {
                switch (position) {
                    case 1:
                        codeId = dataList.get(0).code_id;
                        break;
                    case 2:
                        codeId = dataList.get(1).code_id;
                        break;
                }
            }
        }

        // Position 2 falls back to "90251002" and every other position to "90251001".
        if (TextUtils.isEmpty(codeId)) {
            switch (position) {
                case 1:
                    codeId = "90251001";
                    break;
                case 2:
                    codeId = "90251002";
                    break;
                default:
                    codeId = "90251001";
                    break;
            }
        }
        return codeId;
    }

}
