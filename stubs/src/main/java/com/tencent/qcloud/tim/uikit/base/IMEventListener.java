package com.tencent.qcloud.tim.uikit.base;

/**
 * Plain stand-in for Tencent TUIKit 4.x (not rebuilt): IM events a screen may override; the stand-in
 * raises only the forced offline (TUIKit.forceOffline), so the defaults do nothing.
 */
public abstract class IMEventListener {

    /** The account logged in on another device. */
    public void onForceOffline() {
    }
}
