/*
 * Bottom-anchored popup built on the razerdp BasePopupWindow that offers two entry shortcuts. It
 * slides up when shown and slides down when dismissed. The constructor looks up the close icon and
 * the two entry rows in the content from onCreateContentView and routes their taps to onClick.
 * Each entry starts its activity and then dismisses the popup; the close icon only dismisses it.
 */
package com.lanvevel.crmapp.utils.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ui.drive.TestDriveAddActivity;
import com.lanvevel.crmapp.ui.submarine.SubmarineAddActivity;

import razerdp.basepopup.BasePopupWindow;

public class SmartAddDialog extends BasePopupWindow implements View.OnClickListener {

    private Context context;
    private ImageView img_close;
    private LinearLayout llClueEntry;
    private LinearLayout llSubmarineInfoEntry;

    public SmartAddDialog(Context context) {
        super(context);
        this.context = context;
        setPopupGravity(Gravity.BOTTOM);
        // bindEvent runs after super(context) and setPopupGravity, and it looks up views inside
        // the content returned by onCreateContentView.
        bindEvent();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The values 1 to 0 with duration 250 slide the popup up into place; the dismiss animation
        // uses 0 to 1 to reverse it.
        return getTranslateVerticalAnimation(1, 0, 250);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 250);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_smart_add);
    }


    private void bindEvent() {
        img_close = findViewById(R.id.img_close);
        llClueEntry = findViewById(R.id.ll_clue_entry);
        llSubmarineInfoEntry = findViewById(R.id.ll_submarine_info_entry);
        img_close.setOnClickListener(this);
        llClueEntry.setOnClickListener(this);
        llSubmarineInfoEntry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.ll_clue_entry:
                // The clue entry opens TestDriveAddActivity with the boolean extra
                // isOneClickRecording set to true, then closes the popup.
                Intent intent = new Intent(context, TestDriveAddActivity.class);
                intent.putExtra("isOneClickRecording", true);
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.ll_submarine_info_entry:
                // The other entry starts SubmarineAddActivity with no extras, then closes the
                // popup.
                Intent intent2 = new Intent(context, SubmarineAddActivity.class);
                context.startActivity(intent2);
                dismiss();
                break;
            default:
                break;
        }
    }
}
