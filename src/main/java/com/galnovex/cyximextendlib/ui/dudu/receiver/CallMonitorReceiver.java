/*
 * Keeps the latest phone call state in a static field by listening for phone-state broadcasts
 * while registered. Registering and unregistering both use the application context and a single
 * static instance, so repeating either call does nothing until the other one runs.
 */
package com.galnovex.cyximextendlib.ui.dudu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * 嘟嘟电话：拨打期间监听本机通话状态（来电振铃、接通、挂断）
 */
public class CallMonitorReceiver extends BroadcastReceiver {

    private static CallMonitorReceiver sReceiver;
    /** 最近一次的通话状态（TelephonyManager.EXTRA_STATE_*） */
    public static String sCallState = TelephonyManager.EXTRA_STATE_IDLE;

    public static void registerReceiver(Context context) {
        if (sReceiver == null) {
            sReceiver = new CallMonitorReceiver();
            // The application context outlives any screen, so the registration survives activity
            // changes until unRegisterReceiver is called.
            context.getApplicationContext().registerReceiver(sReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        }
    }

    public static void unRegisterReceiver(Context context) {
        if (sReceiver != null) {
            context.getApplicationContext().unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a state extra is ignored. The last state stays in sCallState even
        // after unregistering.
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (state != null) {
            sCallState = state;
            Log.d("hy", "通话状态==>" + state);
        }
    }
}
