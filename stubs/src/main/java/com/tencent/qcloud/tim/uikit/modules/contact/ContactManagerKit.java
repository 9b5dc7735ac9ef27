package com.tencent.qcloud.tim.uikit.modules.contact;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plain stand-in for Tencent TUIKit 4.x (not rebuilt): the IM account's friend list, kept in memory
 * instead of the IM cloud (three colleagues). Results reach the callback on the main thread.
 */
public class ContactManagerKit {

    private static final ContactManagerKit INSTANCE = new ContactManagerKit();

    private final List<ContactItemBean> friends = Arrays.asList(
            new ContactItemBean("E0002", "李娜"),
            new ContactItemBean("E0003", "王强"),
            new ContactItemBean("E0004", "赵敏"));

    public static ContactManagerKit getInstance() {
        return INSTANCE;
    }

    /** Hands a List&lt;ContactItemBean&gt; to callBack.onSuccess. */
    public void loadFriendList(final IUIKitCallBack callBack) {
        final List<ContactItemBean> list = new ArrayList<>(friends);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(list));
    }
}
