/*
 * Presents a cancelable bottom sheet that offers a normal phone call or a DuDu call for one user.
 * showDialog stores the user, inflates and binds the layout, and shows it. ButterKnife routes the
 * three buttons to onViewClicked. Cancel only dismisses. The phone option calls the optional
 * listener and then dismisses. The DuDu option opens the shared call dialog for the stored user
 * and then dismisses this one.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.utils.DialogUtils;

public class DuDuModelDialog extends Dialog {
    private Dialog mDialog = this;

    protected DuDuModelDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        DialogUtils.initBottomDialog(mDialog);

    }

    public DuDuModelDialog(@NonNull Context context) {
        this(context, R.style.FullHeightDialog);
    }

    /**
     * The theme id is not forwarded. Both public constructors end in the protected one with
     * cancelable true.
     */
    public DuDuModelDialog(@NonNull Context context, int themeResId) {
        this(context, true, null);
    }

    /**
     * Unlike the call dialog, every call creates a new dialog.
     */
    public static DuDuModelDialog newInstance(Context context) {

        DuDuModelDialog dialog = new DuDuModelDialog(context);
        return dialog;
    }
    CallUserBean mCallUser;
    /**
     * Returns this so a listener can be chained. If the dialog is already showing, it dismisses
     * and returns without storing the new user.
     */
    public DuDuModelDialog showDialog(CallUserBean callUser) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            return this;
        }
        mCallUser = callUser;
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dudu_dialog_model, null);
        mDialog.setContentView(contentView);
        ButterKnife.bind(this);

        mDialog.show();
        return this;
    }

    /**
     * The listener is read at click time, so it can be set before or after showDialog.
     */
    public DuDuModelDialog setNormalItemListener(DialogOkImpl dialogImpl) {
        this.mDialogImpl = dialogImpl;
        return this;
    }

    DialogOkImpl mDialogImpl;

    public interface DialogOkImpl {
        void itemNormalClick();
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_phone_call, R2.id.tv_dudu_call})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_cancel) {
            mDialog.dismiss();
        } else if (viewId == R.id.tv_phone_call) {
            if (mDialogImpl != null) {
                mDialogImpl.itemNormalClick();
            }
            mDialog.dismiss();
        } else if (viewId == R.id.tv_dudu_call) {
            // Uses the user stored by the last showDialog. If the shared call dialog is already
            // visible, its showDialog closes it instead.
            DuDuCallDialog.newInstance(mDialog.getContext()).showDialog(mCallUser);
            mDialog.dismiss();
        }
    }
}
