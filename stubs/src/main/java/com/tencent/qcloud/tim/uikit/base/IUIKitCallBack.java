package com.tencent.qcloud.tim.uikit.base;

/**
 * Plain stand-in for Tencent TUIKit 4.x (not rebuilt): result callback of TUIKit calls.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
