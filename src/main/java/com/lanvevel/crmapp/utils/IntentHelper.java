/*
 * Central place for screen navigation: each static method builds an explicit Intent for one
 * Activity, attaches extras under fixed keys and calls startActivity on the given Context.
 * Receivers must read the same keys with matching types. INTENT_EXTRA_ENTER_TYPE holds an int;
 * INTENT_CONSULTANT, isFrom, todayOrMonth, plain type and data hold Strings; bean holds a
 * TrackBean or CountrySubsidyBean. Shorter overloads leave extras out, so for those keys
 * getStringExtra returns null and getIntExtra returns its default. No method adds
 * FLAG_ACTIVITY_NEW_TASK, which Android expects when starting an Activity from a non-Activity
 * Context.
 */
package com.lanvevel.crmapp.utils;

import android.content.Context;
import android.content.Intent;

import com.lanvevel.crmapp.bean.country.CountrySubsidyBean;
import com.lanvevel.crmapp.bean.track.TrackBean;
import com.lanvevel.crmapp.ui.common.SourceListActivity;
import com.lanvevel.crmapp.ui.country.CountrySubsidyDetailActivity;
import com.lanvevel.crmapp.ui.country.CountrySubsidyListActivity;
import com.lanvevel.crmapp.ui.submarine.SubmarineCreateActivity;
import com.lanvevel.crmapp.ui.submarine.SubmarineOverdueActivity;
import com.lanvevel.crmapp.ui.submarine.SubmarineWaitActivity;
import com.lanvevel.crmapp.ui.track.TrackCreateActivity;
import com.lanvevel.crmapp.ui.track.TrackFollowActivity;
import com.lanvevel.crmapp.ui.track.TrackInfoPerfectActivity;
import com.lanvevel.crmapp.ui.track.TrackListActivity;
import com.lanvevel.crmapp.ui.track.TrackWaitActivity;

/**
 * Holds only static methods and no state, so callers never need an instance.
 */
public class IntentHelper {
    public static void startTrackCreateActivity(Context context) {
        Intent intent = new Intent(context, TrackCreateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens TrackListActivity with no enter type. startTrackActivity opens the same screen with
     * one, so the receiver must handle the extra being absent.
     */
    public static void startTrackListActivity(Context context) {
        Intent intent = new Intent(context, TrackListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The int goes under INTENT_EXTRA_ENTER_TYPE, so the receiver has to read it with getIntExtra;
     * getStringExtra on that key returns null.
     */
    public static void startSountrySubsidyListActivity(Context context, int type) {
        Intent intent = new Intent(context, CountrySubsidyListActivity.class);
        intent.putExtra(CrmField.INTENT_EXTRA_ENTER_TYPE, type);
        context.startActivity(intent);
    }

    public static void startSountrySubsidyDetailActivity(Context context, CountrySubsidyBean item, String mType) {
        Intent intent = new Intent(context, CountrySubsidyDetailActivity.class);
        // CountrySubsidyBean must be Serializable or Parcelable for this putExtra overload to
        // compile. mType then goes under the plain key "type" as a String, unlike the int enter
        // type the list screen gets.
        intent.putExtra("bean", item);
        intent.putExtra("type", mType);
        context.startActivity(intent);
    }

    public static void startTrackWaitActivity(Context context, int type) {
        Intent intent = new Intent(context, TrackWaitActivity.class);
        intent.putExtra(CrmField.INTENT_EXTRA_ENTER_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * 跳转'分配至我的'待跟进列表
     *
     * @param context
     * @param type       客户分类条件
     * @param consultant
     */
    public static void startTrackWaitActivity(Context context, int type, String consultant) {
        // Same as the two-argument form plus the consultant string. Passing null here gives the
        // receiver the same null it gets when the extra is left out.
        Intent intent = new Intent(context, TrackWaitActivity.class);
        intent.putExtra(CrmField.INTENT_EXTRA_ENTER_TYPE, type);
        intent.putExtra(CrmField.INTENT_CONSULTANT, consultant);
        context.startActivity(intent);
    }

    /**
     * 跳转'分配至我的'待跟进列表
     *
     * @param context
     * @param type       客户分类条件
     * @param consultant
     */
    public static void startTrackWaitActivity(Context context, int type, String consultant, String todayOrMonth) {
        Intent intent = new Intent(context, TrackWaitActivity.class);
        intent.putExtra(CrmField.INTENT_EXTRA_ENTER_TYPE, type);
        intent.putExtra(CrmField.INTENT_CONSULTANT, consultant);
        // todayOrMonth uses a literal key, not a CrmField constant, so the receiver must spell it
        // exactly the same way.
        intent.putExtra("todayOrMonth", todayOrMonth);
        context.startActivity(intent);
    }

    /**
     * Same target as startTrackListActivity, here with an enter type attached.
     */
    public static void startTrackActivity(Context context, int type) {
        Intent intent = new Intent(context, TrackListActivity.class);
        intent.putExtra(CrmField.INTENT_EXTRA_ENTER_TYPE, type);
        context.startActivity(intent);
    }

    public static void startSubmarineOverdueActivity(Context context, int type) {
        Intent intent = new Intent(context, SubmarineOverdueActivity.class);
        intent.putExtra(CrmField.INTENT_EXTRA_ENTER_TYPE, type);
        context.startActivity(intent);
    }

    public static void startSubmarineWaitActivity(Context context, int type) {
        Intent intent = new Intent(context, SubmarineWaitActivity.class);
        intent.putExtra(CrmField.INTENT_EXTRA_ENTER_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * 跳转：分配至我的--潜客待跟进列表
     *
     * @param context
     * @param type       跳转考虑
     * @param consultant 顾问id
     */
    public static void startSubmarineWaitActivity(Context context, int type, String consultant) {
        Intent intent = new Intent(context, SubmarineWaitActivity.class);
        intent.putExtra(CrmField.INTENT_EXTRA_ENTER_TYPE, type);
        intent.putExtra(CrmField.INTENT_CONSULTANT, consultant);
        context.startActivity(intent);
    }

    /**
     * 跳转：分配至我的--潜客待跟进列表
     *
     * @param context
     * @param type       跳转考虑
     * @param consultant 顾问id
     */
    public static void startSubmarineWaitActivity(Context context, int type, String consultant, String todayOrMonth) {
        Intent intent = new Intent(context, SubmarineWaitActivity.class);
        intent.putExtra(CrmField.INTENT_EXTRA_ENTER_TYPE, type);
        intent.putExtra(CrmField.INTENT_CONSULTANT, consultant);
        intent.putExtra("todayOrMonth", todayOrMonth);
        context.startActivity(intent);
    }

    /**
     * The overdue screen gets the same three-argument and four-argument extras as the wait screen,
     * so a caller can pass the same type, consultant and todayOrMonth to either.
     */
    public static void startSubmarineOverdueActivity(Context context, int type, String consultant) {
        Intent intent = new Intent(context, SubmarineOverdueActivity.class);
        intent.putExtra(CrmField.INTENT_EXTRA_ENTER_TYPE, type);
        intent.putExtra(CrmField.INTENT_CONSULTANT, consultant);
        context.startActivity(intent);
    }

    public static void startSubmarineOverdueActivity(Context context, int type, String consultant, String todayOrMonth) {
        Intent intent = new Intent(context, SubmarineOverdueActivity.class);
        intent.putExtra(CrmField.INTENT_EXTRA_ENTER_TYPE, type);
        intent.putExtra(CrmField.INTENT_CONSULTANT, consultant);
        intent.putExtra("todayOrMonth", todayOrMonth);
        context.startActivity(intent);
    }

    /**
     * TrackBean must be Serializable or Parcelable for this putExtra overload to compile, and the
     * receiver reads it back under "bean".
     */
    public static void startTrackFollowActivity(Context context, TrackBean item) {
        Intent intent = new Intent(context, TrackFollowActivity.class);
        intent.putExtra("bean", item);
        context.startActivity(intent);
    }

    public static void startTrackFollowActivity(Context context, TrackBean item, String isFrom) {
        Intent intent = new Intent(context, TrackFollowActivity.class);
        // The order of the extras does not matter. The two-argument overload above leaves isFrom
        // out, so the receiver gets null for it there.
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("bean", item);
        context.startActivity(intent);
    }


    public static void startTrackInfoPerfectActivity(Context context, TrackBean item, String isFrom) {
        Intent intent = new Intent(context, TrackInfoPerfectActivity.class);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("bean", item);
        context.startActivity(intent);
    }

    public static void startSubmarineCreateActivity(Context context, TrackBean trackBean) {
        Intent intent = new Intent(context, SubmarineCreateActivity.class);
        intent.putExtra("bean", trackBean);
        context.startActivity(intent);
    }

    public static void startSubmarineCreateActivity(Context context, TrackBean trackBean, String isFrom) {
        Intent intent = new Intent(context, SubmarineCreateActivity.class);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("bean", trackBean);
        context.startActivity(intent);
    }

    /**
     * Here "type" is a String extra, unlike the int under INTENT_EXTRA_ENTER_TYPE, so
     * SourceListActivity reads it with getStringExtra.
     */
    public static void startSourceListActivity(Context context, String type) {
        Intent intent = new Intent(context, SourceListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startSourceListActivity(Context context, String type, String time) {
        Intent intent = new Intent(context, SourceListActivity.class);
        intent.putExtra("type", type);
        // The time argument is stored under the key "data", not "time", so the receiver must read
        // "data".
        intent.putExtra("data", time);
        context.startActivity(intent);
    }
}
