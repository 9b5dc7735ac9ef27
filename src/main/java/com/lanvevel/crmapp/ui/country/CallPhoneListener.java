/*
 * Handles the call button of the phone dialog: it opens the dialer prefilled with the customer
 * mobile from the loaded record, then closes the dialog.
 */
package com.lanvevel.crmapp.ui.country;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanvevel.crmapp.bean.country.CountrySubsidyInfoBean;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

class CallPhoneListener implements View.OnClickListener {
    /**
     * context
     */
    final  CountrySubsidyDetailActivity activity;

    final  CountrySubsidyInfoBean bean;

    final  PhoneDialog dialog;

    CallPhoneListener( final CountrySubsidyDetailActivity activity, CountrySubsidyInfoBean bean,
                       PhoneDialog dialog) {
        this.activity = activity;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getData().getCustomerMobile()));
        // ACTION_DIAL only fills in the dialer, so no call permission is needed. If no app can
        // take the intent, the exception is printed and the dialog is still closed.
        try
        {
            activity.startActivity(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        dialog.dismissDialog();
    }
}
