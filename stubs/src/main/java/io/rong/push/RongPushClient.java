package io.rong.push;

import android.content.Context;

/**
 * Plain stand-in for the RongCloud push client (not rebuilt). The stand-in IM client runs no push
 * service, so there is nothing to stop.
 */
public class RongPushClient {

    public static void stopService(Context context) {
    }
}
