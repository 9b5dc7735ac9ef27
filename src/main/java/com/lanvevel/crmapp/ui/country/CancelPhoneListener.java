/*
 * Closes the phone dialog when its cancel button is tapped, without dialing or copying anything.
 */
package com.lanvevel.crmapp.ui.country;

import android.view.View;

import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

/**
 * 关闭拨号弹框
 */
class CancelPhoneListener implements View.OnClickListener{
    final  CountrySubsidyDetailActivity activity;
    final  PhoneDialog dialog;

    CancelPhoneListener(final CountrySubsidyDetailActivity activity,PhoneDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
