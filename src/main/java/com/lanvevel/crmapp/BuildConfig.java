package com.lanvevel.crmapp;

/**
 * The app's build constants, as its build would generate them: the two that the chat library reads by
 * reflection (BuildConfigUtils). WX_SMALL_APP, the mini program's id, belongs to the publisher's WeChat
 * account, which the tree does not give; an empty H5_ID makes the library use its own "im_h5".
 */
public final class BuildConfig {

    public static final String H5_ID = "";

    public static final String WX_SMALL_APP = "";
}
