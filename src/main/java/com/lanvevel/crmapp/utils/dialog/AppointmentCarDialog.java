/*
 * Shows a dialog that collects a contact name, a mobile number, a booking time and a place for a
 * car handover under an order name. The time is not typed: tapping its row opens a date-time
 * picker that writes the formatted choice into a text view. The OK button checks the four fields
 * in a fixed order and passes them to a listener set with setMyClickListener. The dialog does not
 * close itself on success, so the listener decides when to dismiss it.
 */
package com.lanvevel.crmapp.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kent.base.utils.TimeUtil;
import com.app.kent.base.utils.ToastUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 预约交车
 */
public class AppointmentCarDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for toasts and for building the time picker after onCreate.
     */
    private Context mContext;
    private LinearLayout ll_handoverBookTime;
    private EditText et_handoverPeople;
    private EditText et_handoverPhone;
    private TextView tv_handoverBookTime;
    private EditText et_handoverAdress;

    private TextView cancelText;
    private TextView okText;
    /**
     * Stays null until setMyClickListener is called; while it is null, the OK button does nothing.
     */
    private MyClickListener mMyClickListener;//点击事件接口

    public void setMyClickListener(MyClickListener myClickListener) {
        mMyClickListener = myClickListener;
    }

    private String ordername;//订单名称
    private TextView tv_ordername;

    /**
     * 自定义布局的构造方法
     *
     * @param context      上下文
     * @param ordername    订单名称
     */
    public AppointmentCarDialog(Context context, String ordername) {
        // The layout and views come later in onCreate; the constructor only stores the order name
        // for initView.
        super(context, R.style.custom_dialog);
        this.mContext = context;
        this.ordername = ordername;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appointment_car);
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Runs after setContentView, so every findViewById here resolves against
     * dialog_appointment_car.
     */
    private void initView() {
        tv_ordername = (TextView) findViewById(R.id.tv_ordername);
        if (StringUtils.isEmpty(ordername)) {
            tv_ordername.setText("（-）");
        } else {
            tv_ordername.setText("（" + ordername + "）");
        }
        tv_ordername.setText(ordername);
        ll_handoverBookTime = findViewById(R.id.ll_handoverBookTime);
        et_handoverPeople = findViewById(R.id.et_handoverPeople);
        et_handoverPhone = findViewById(R.id.et_handoverPhone);
        tv_handoverBookTime = findViewById(R.id.tv_handoverBookTime);
        et_handoverAdress = findViewById(R.id.et_handoverAdress);
        cancelText = findViewById(R.id.cancelText);
        okText = findViewById(R.id.okText);

        // The booking time is set only through the picker opened from its row, never typed.
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);
        ll_handoverBookTime.setOnClickListener(this);
    }


    /**
     * 处理点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //直接关闭
            case R.id.cancelText:
                dismiss();
                break;
            case R.id.ll_handoverBookTime://预计交付时间点击

                // The picker callback receives the chosen Date and formats it down to seconds,
                // matching the six picker columns.
                showDateDialog2(mContext, (date, llPlantime) -> {
                    // A formatter is built for each selection, using the device locale.
                    SimpleDateFormat DEFAULT_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String plandate = TimeUtil.date2String(date, DEFAULT_SDF);
                    tv_handoverBookTime.setText(plandate);
                });
                break;
            case R.id.okText:
                // Validation runs only when a listener is set; without one, the tap is ignored.
                if (mMyClickListener != null) {
                    String handoverPeople = et_handoverPeople.getText().toString().trim();
                    String handoverPhone = et_handoverPhone.getText().toString().trim();
                    String handoverAdress = et_handoverAdress.getText().toString().trim();
                    String handoverBookTime = tv_handoverBookTime.getText().toString().trim();
                    // Checks stop at the first failure, which shows its toast and returns, so only
                    // one problem is reported per tap. A filled name with an empty phone reports
                    // the phone, and a phone that fails RegexUtils.checkMobile is rejected before
                    // the time and address are examined.
                    if (StringUtils.isEmpty(handoverPeople)) {
                        ToastUtils.showCenter(mContext, "请输入联系人");
                        return;
                    } else if (StringUtils.isEmpty(handoverPhone)) {
                        ToastUtils.showCenter(mContext, "请输入联系人的手机号");
                        return;
                    } else if (!RegexUtils.checkMobile(handoverPhone)) {
                        ToastUtil.makeText(mContext, "手机号格式不正确");
                        return;
                    } else if (StringUtils.isEmpty(handoverBookTime)) {
                        ToastUtils.showCenter(mContext, "请选择预约交付时间");
                        return;
                    } else if (StringUtils.isEmpty(handoverAdress)) {
                        ToastUtils.showCenter(mContext, "请输入交付地点");
                        return;
                    } else {
                        // All four values reach the caller already trimmed, and the dialog stays
                        // open.
                        mMyClickListener.onClick(v, handoverPeople, handoverPhone, handoverBookTime, handoverAdress);
                    }
                }
                break;
        }
    }

    /**
     * 显示时间选择弹框
     *
     * @param context
     * @param listener
     */
    public void showDateDialog2(Context context, OnTimeSelectListener listener) {

        // The picker opens on the current time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        int currentSecond = Calendar.getInstance().get(Calendar.SECOND);

        // The selectable range starts at the current time, so earlier times cannot be picked.
        startDate.set(currentYear, currentMonth, currentDay, currentHour, currentMinute, currentSecond); //设置当前时间

        Calendar endDate = Calendar.getInstance();
        // Calendar is lenient by default, so month 12, hour 24, minute 60 and second 60 roll over
        // past the end of the current year into a later date.
        endDate.set(currentYear, 12, 31, 24, 60, 60); //设置开始时间-结束时间的时间跨度

        // Submit and cancel use the primary colour. The six true flags show year, month, day,
        // hour, minute and second columns, and isDialog(true) makes the picker build its own
        // dialog, which setBottomDialog then repositions.
        TimePickerView pvTime = new TimePickerBuilder(context, listener).setSubmitColor(context.getColor(R.color.colorPrimary)).setCancelColor(context.getColor(R.color.colorPrimary))
                .setDate(selectedDate).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true).build();
        // Applied before show, so the picker first appears already at the bottom.
        setBottomDialog(pvTime);
        pvTime.show();
    }


    /**
     * 设置选择器弹框从底部弹出
     *
     * @param pv
     */
    protected void setBottomDialog(BasePickerView pv) {
        // getDialog can return null, in which case the picker keeps its default placement.
        Dialog mDialog = pv.getDialog();
        if (mDialog != null) {
            // Full width, content height, anchored to the bottom of the dialog container; zero
            // side margins remove any inset.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pv.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                // Slides in from the bottom with only a light dim behind it.
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }
    }


    /**
     * 点击事件接口
     */
    public interface MyClickListener {
        /**
         * @param v
         * @param handoverPeople              联系人
         * @param handoverPhone               联系电话
         * @param handoverBookTime            预计交付时间
         * @param handoverAdress             交付地点
         */
        void onClick(View v, String handoverPeople, String handoverPhone, String handoverBookTime, String handoverAdress);
    }
}
