/*
 * Copies the customer mobile from the loaded record onto the system clipboard when the dialog's
 * copy button is tapped, then closes the dialog.
 */
package com.lanvevel.crmapp.ui.country;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.lanvevel.crmapp.bean.country.CountrySubsidyInfoBean;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

/**
 * 复制号码
 */
class CopyPhoneListener implements View.OnClickListener{

    /**
     * context
     */
    final  CountrySubsidyDetailActivity activity;

    final  CountrySubsidyInfoBean bean;

    final  PhoneDialog dialog;

    CopyPhoneListener( final CountrySubsidyDetailActivity activity, CountrySubsidyInfoBean bean,
                       PhoneDialog dialog) {
        this.activity = activity;
        this.bean = bean;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        ClipboardManager copy = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The number comes straight from the record's data, and setText replaces whatever the
        // clipboard held before.
        copy.setText(bean.getData().getCustomerMobile());
        dialog.dismissDialog();
    }
}
