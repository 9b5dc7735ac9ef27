/*
 * Assigns each bound view field of MessageListFragment from a view root by resource id, casting to
 * the field's type, and sets all of them back to null when unbinding. The constructor must run
 * before the fragment reads any of these fields, and unbind may be called only once per binding.
 */
package com.galnovex.cyximextendlib.ui.im.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.cyximextendlib.R;

/**
 * Keeps the fragment reference only so unbind can clear its fields; a null target marks the
 * bindings as already cleared.
 */
public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  @UiThread
  public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted field name appears in that error.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.spread_lib_recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.mViewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewError'", ViewStub.class);
    target.mItemNoticeRL = Utils.findRequiredViewAsType(source, R.id.rl_item_notice, "field 'mItemNoticeRL'", RelativeLayout.class);
    target.mItemAnnouncementRL = Utils.findRequiredViewAsType(source, R.id.rl_item_announcement, "field 'mItemAnnouncementRL'", RelativeLayout.class);
    target.mRedPointIv = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'mRedPointIv'", ImageView.class);
    target.mMsgTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mMsgTitleTv'", TextView.class);
    target.mMsgContentTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mMsgContentTv'", TextView.class);
    target.mMsgTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mMsgTimeTv'", TextView.class);
    target.mMsgStateTv = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mMsgStateTv'", TextView.class);
    target.mRedPointTwoIv = Utils.findRequiredViewAsType(source, R.id.iv_red_point_two, "field 'mRedPointTwoIv'", ImageView.class);
    target.mMsgContentTwoTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_content_two, "field 'mMsgContentTwoTv'", TextView.class);
    target.mMsgTimeTwoTv = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'mMsgTimeTwoTv'", TextView.class);
    target.mMsgStateTwoTv = Utils.findRequiredViewAsType(source, R.id.tv_state_two, "field 'mMsgStateTwoTv'", TextView.class);
    target.mLlNoNeed = Utils.findRequiredViewAsType(source, R.id.msg_list_ll_no_need, "field 'mLlNoNeed'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    // After this, the fragment's own null checks, such as the one on mViewError, are what keep it
    // from touching views that are gone.
    target.ll_main = null;
    target.mRecyclerView = null;
    target.tv_search = null;
    target.mViewError = null;
    target.mItemNoticeRL = null;
    target.mItemAnnouncementRL = null;
    target.mRedPointIv = null;
    target.mMsgTitleTv = null;
    target.mMsgContentTv = null;
    target.mMsgTimeTv = null;
    target.mMsgStateTv = null;
    target.mRedPointTwoIv = null;
    target.mMsgContentTwoTv = null;
    target.mMsgTimeTwoTv = null;
    target.mMsgStateTwoTv = null;
    target.mLlNoNeed = null;
  }
}
