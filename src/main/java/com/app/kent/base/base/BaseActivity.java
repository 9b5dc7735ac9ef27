/*
 * Supplies a shared activity base: onCreate wraps the subclass layout in a common frame that holds
 * a loading overlay. It then runs initDataBeforeView, initView and initListener in that order, and
 * registers with EventBus only when isEventBusOpen is overridden to return true. Helpers cover the
 * soft keyboard, an inflated empty-state view, a 60-step button countdown, bottom-docked date
 * pickers and a province/city picker. The picker callbacks write the public province, city and
 * county fields, and selected() copies them into the result passed to the listener, so these
 * fields hold the latest choice made in any address dialog of this activity.
 */
package com.app.kent.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.app.kent.base.R;
import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.utils.AddressDialog;
import com.app.kent.base.utils.AddressUtil;
import com.app.kent.base.utils.AddressListener;
import com.app.kent.base.utils.ObjListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 基础Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate before the init hooks run, so subclasses can use it inside
     * initView and later; it is null before that point.
     */
    public Context context;
    /**
     * Looked up only when getLayoutId() returns a positive id, so showLoadingLayout and
     * hideLoadingLayout depend on that case.
     */
    private View mLoadingLayout;

    /**
     * Written by the address picker callbacks; this class only ever assigns null to county.
     */
    public Province province;
    public City city;
    public County county;
    public Toolbar toolbar;

    @Override
    @Subscribe
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflated without a parent; the subclass layout is placed inside its baseContentLayout
        // frame below.
        rootLayout = LayoutInflater.from(this).inflate(R.layout.base_activity, null);
        // 拿到实例化的自己写的xml文件
        if (getLayoutId() > 0) {
            View contentLayout = LayoutInflater.from(this).inflate(getLayoutId(), null);
            FrameLayout baseContentLayout = rootLayout.findViewById(R.id.baseContentLayout);
            // The content view was inflated with no parent, so its own root layout params are
            // dropped and it is sized here to fill the frame.
            baseContentLayout.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLoadingLayout = rootLayout.findViewById(R.id.loadingLayout);

        }

        // The view must be set before the hooks run, so that findViewById inside initView finds
        // the subclass views.
        setContentView(rootLayout);
        context = this;

        // Hook order is fixed: data prepared first can be used while views are built, and
        // listeners are attached after the views exist.
        initDataBeforeView();
        initView();
        initListener();

        // Registration is opt-in; onDestroy checks the same method, so an override should return a
        // constant value to keep register and unregister paired.
        if (isEventBusOpen()) {
            EventBus.getDefault().register(context);
        }
    }

    /**
     * The whole inflated frame that is passed to setContentView.
     */
    private View rootLayout;

    /**
     * 设置布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化界面元素前的数据
     */
    protected void initDataBeforeView() {

    }

    /**
     * 初始化界面元素
     */
    protected void initView() {

    }

    /**
     * 初始化监听事件等
     */
    protected void initListener() {

    }

    @Override
    @Subscribe
    protected void onDestroy() {
        super.onDestroy();
        if (isEventBusOpen()) {
            EventBus.getDefault().unregister(context);
        }
    }


    protected boolean isEventBusOpen() {
        return false;
    }


    /**
     * Does nothing unless the input method is active and a focused view with a window token
     * exists.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
            }
        }
    }

    /**
     * Works on any activity; when nothing has focus, the resulting exception is caught and printed
     * instead of propagating.
     */
    public void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Uses the given view's window token, so the view should be attached to a window.
     */
    public void hideKeyboard(View view) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Asks for the keyboard on the view and then also toggles the input method; showKeyboard2 does
     * only the first step.
     */
    public void showKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showKeyboard2(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showLoadingLayout() {
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoadingLayout() {
        mLoadingLayout.setVisibility(View.GONE);
    }


    /**
     * 空数据
     * @return 空数据View
     */
    public View getEmptyView() {

        return getEmptyView(null);
    }

    /**
     * 空数据
     * @param onClickListener 点击事件
     * @return 空数据View
     */
    public View getEmptyView(View.OnClickListener onClickListener) {

        // Passing -1 for both ids fails the > 0 checks below, so the layout's own image and text
        // stay in place.
        return getEmptyView(-1, -1, onClickListener);
    }

    /**
     * 空数据
     * @param id   图片id
     * @param desc 描述
     * @param onClickListener 点击事件
     * @return 空数据View
     */
    public View getEmptyView(int id, int desc, View.OnClickListener onClickListener) {

        // A fresh view is inflated on each call, so each caller gets its own view that it can
        // attach once.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        // Only positive resource ids replace the defaults; zero or negative ids leave the layout's
        // image or text as is.
        if (id > 0) {
            ImageView emptyImage = emptyView.findViewById(R.id.emptyImage);
            emptyImage.setImageResource(id);
        }
        if (desc > 0) {
            TextView emptyText = emptyView.findViewById(R.id.emptyText);
            emptyText.setText(desc);
        }
        // Without a listener the view gets no click handler.
        if (onClickListener != null) {
            emptyView.setOnClickListener(onClickListener);
        }
        return emptyView;
    }

    /**
     * 开始倒计时
     */
    public void countdown(TextView textView, String text) {
        // Disabled at once so the view cannot start a second countdown while this one runs; it is
        // re-enabled only on the final tick.
        textView.setEnabled(false);
        // The loop sleeps on a plain background thread and posts each tick to the UI thread, since
        // views may only be changed there.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Trace: the first pass decrements 60 to 59 and shows (59s); after 59 one-second
                // sleeps the value reaches 0, which restores the text and enables the view, and
                // the thread then sleeps once more and ends.
                int time = 60;
                while (time != 0) {
                    time--;
                    // Copied to a final local because the posted Runnable captures it while time
                    // keeps changing.
                    final int finalTime = time;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (finalTime == 0) {
                                textView.setText(text);
                                textView.setEnabled(true);
                            } else {
                                textView.setText("(" + finalTime + "s)");
                            }

                        }
                    });

                    try {
                        // An interrupt is printed and ignored, so the countdown continues.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }).start();

    }

    /**
     * 时间选择器(年、月、日)
     */
    public void showDateDialog(final OnTimeSelectListener onTimeSelectListener) {

        // The picker opens on the current date.
        Calendar nowTime = Calendar.getInstance();

        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();

        startTime.set(1900, 1, 1);
        endTime.set(2050, 12, 31);


        // The boolean array shows only the year, month and day columns; isDialog(true) makes the
        // picker build a Dialog, which setBottomDialog works on.
        TimePickerView timePickerView = new TimePickerBuilder(context, onTimeSelectListener)
                .setSubmitColor(getColor(R.color.colorPrimary))
                .setCancelColor(getColor(R.color.colorPrimary))
                .setDate(nowTime)
                .setRangDate(startTime, endTime)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        // Runs after build and before show, so the dialog is laid out at the bottom when it
        // appears.
        setBottomDialog(timePickerView);

        timePickerView.show();
    }

    /**
     * 时间选择器(年、月、日)
     */
    public void showDateDialog2(final OnTimeSelectListener onTimeSelectListener) {

        Calendar nowTime = Calendar.getInstance();


        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();

        // The start bound is today, so earlier days cannot be picked; everything else matches
        // showDateDialog.
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        int nowMonth = Calendar.getInstance().get(Calendar.MONTH);
        int nowDay = Calendar.getInstance().get(Calendar.DATE);

        startTime.set(nowYear, nowMonth, nowDay);
        endTime.set(2050, 12, 31);


        TimePickerView timePickerView = new TimePickerBuilder(context, onTimeSelectListener)
                .setSubmitColor(getColor(R.color.colorPrimary))
                .setCancelColor(getColor(R.color.colorPrimary))
                .setDate(nowTime)
                .setRangDate(startTime, endTime)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        setBottomDialog(timePickerView);
        timePickerView.show();
    }


    /**
     * When getDialog returns null, the picker is left unchanged.
     */
    protected void setBottomDialog(BasePickerView tp) {
        Dialog mDialog = tp.getDialog();

        if (mDialog != null) {

            // Full width and content height, pinned to the bottom of the dialog container with no
            // side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            tp.getDialogContainerLayout().setLayoutParams(params);

            // Window settings follow: the library's slide animation, bottom gravity and a light
            // dim behind the picker.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);

            }

        }
    }

    /**
     * 显示省市区三级联动
     * @param tvAddress        展示地址的textview
     * @param sDictionaryBean 字典
     */
    public void showAddressDialog(final TextView tvAddress, final DictionaryBean sDictionaryBean) {
        // The cast selects the ObjListener overload explicitly out of the several three-argument
        // ones.
        showAddressDialog(tvAddress, sDictionaryBean, (ObjListener) null);
    }

    /**
     * 显示省市区三级联动
     * @param tvAddress        展示地址的textview
     * @param sDictionaryBean 字典
     * @param listener         回调
     */
    public void showAddressDialog(final TextView tvAddress, final DictionaryBean sDictionaryBean, final ObjListener listener) {
        // Without a dictionary, no dialog is created and nothing is shown.
        if (sDictionaryBean == null) {
            return;
        }

        // The selector's view is hosted in an AddressDialog; the provider below feeds it data
        // level by level and decides when selection stops.
        AddressSelector addressSelector = new AddressSelector(context);
        View addressView = addressSelector.getView();
        final AddressDialog dialog = new AddressDialog(context, addressView);

        addressSelector.setAddressProvider(new AddressProvider() {

            @Override
            public void provideProvinces(AddressReceiver<Province> addressReceiver) {
                // The first level is read from the dictionary each time the selector asks for it.
                List<Province> listProvince = AddressUtil.provincesFromDatabase(sDictionaryBean);
                addressReceiver.send(listProvince);
            }

            @Override
            public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {

                // Stored in the shared field because provideCountiesWith later needs province.id
                // and province.name.
                province = AddressUtil.getProvince(sDictionaryBean, provinceId);

                List<City> cities = AddressUtil.citiesFromDatabase(sDictionaryBean, provinceId);

                // A province with cities moves the selector to the city list; one without ends the
                // selection here and shows the province name plus a trailing space.
                if (cities.size() > 0) {
                    addressReceiver.send(cities);
                } else {
                    String addressProvince = province.name + " ";
                    // Cleared so that a city or county from an earlier choice is not reported with
                    // this province.
                    city = null;
                    county = null;

                    if (tvAddress != null) {
                        tvAddress.setText(addressProvince);
                        // The listener is only called when a TextView was given; it receives the
                        // chosen levels.
                        if (listener != null) {
                            listener.onListener(selected(dialog, tvAddress));
                        }
                    }
                    // Dismissed whether or not a TextView or listener was given.
                    dialog.dismiss();
                }

            }

            // Called when a city is picked; it ends the selection at the city level instead of
            // sending counties. Example: province A and city B produce the text "A B".
            @Override
            public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {

                try {
                    city = AddressUtil.getCity(sDictionaryBean, province.id, cityId);

                    String addressProvince = province.name + " " + city.name;

                    if (tvAddress != null) {
                        tvAddress.setText(addressProvince);
                        if (listener != null) {
                            listener.onListener(selected(dialog, tvAddress));
                        }
                    }
                    dialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This second dismiss closes the dialog even when the lookup above throws and the
                // first dismiss is skipped.
                dialog.dismiss();
            }

            // Empty, as the provider stops at the city level.
            @Override
            public void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver) {

            }
        });

        // Shows the dialog; the provider callbacks then run as the user picks.
        dialog.show();
    }


    /**
     * These overloads only cast their listener to ObjListener, so every listener variant shares
     * one implementation.
     */
    public void showAddressDialog(TextView tvAddress, DictionaryBean sDictionaryBean, AddressListener listener) {
        showAddressDialog(tvAddress, sDictionaryBean, (ObjListener) listener);
    }

    public void showAddressDialog(TextView tvAddress, DictionaryBean sDictionaryBean, AddressListener.Three listener) {
        showAddressDialog(tvAddress, sDictionaryBean, (ObjListener) listener);
    }

    /**
     * The same forwarding for showAddressDialog2, which also accepts AddressListener.Six.
     */
    public void showAddressDialog2(TextView tvAddress, DictionaryBean sDictionaryBean, AddressListener listener) {
        showAddressDialog2(tvAddress, sDictionaryBean, (ObjListener) listener);
    }

    public void showAddressDialog2(TextView tvAddress, DictionaryBean sDictionaryBean, AddressListener.Three listener) {
        showAddressDialog2(tvAddress, sDictionaryBean, (ObjListener) listener);
    }

    public void showAddressDialog2(TextView tvAddress, DictionaryBean sDictionaryBean, AddressListener.Six listener) {
        showAddressDialog2(tvAddress, sDictionaryBean, (ObjListener) listener);
    }

    /** 选中的省、市、区，交给回调 */
    private AddressListener.Selected selected(Dialog dialog, TextView tvAddress) {
        // Copies the shared province, city and county fields at the moment of the call, along with
        // the dialog and the TextView's current text, which each caller has just set; tvAddress
        // must be non-null, and both callers check this first.
        AddressListener.Selected selected = new AddressListener.Selected();
        selected.province = province;
        selected.city = city;
        selected.county = county;
        selected.dialog = dialog;
        selected.text = tvAddress.getText().toString();
        return selected;
    }

    /**
     * 显示省市区三级联动
     * @param tvAddress        展示地址的textview
     * @param sDictionaryBean 字典
     * @param listener         回调
     */
    public void showAddressDialog2(final TextView tvAddress, final DictionaryBean sDictionaryBean, final ObjListener listener) {
        if (sDictionaryBean == null) {
            return;
        }

        // From here the body matches showAddressDialog step for step: provinces, then cities,
        // ending at the city level with the same text, listener and dismiss handling.
        AddressSelector addressSelector = new AddressSelector(context);
        View addressView = addressSelector.getView();
        final AddressDialog dialog = new AddressDialog(context, addressView);

        addressSelector.setAddressProvider(new AddressProvider() {

            @Override
            public void provideProvinces(AddressReceiver<Province> addressReceiver) {
                List<Province> listProvince = AddressUtil.provincesFromDatabase(sDictionaryBean);
                addressReceiver.send(listProvince);
            }

            @Override
            public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {

                province = AddressUtil.getProvince(sDictionaryBean, provinceId);

                List<City> cities = AddressUtil.citiesFromDatabase(sDictionaryBean, provinceId);

                if (cities.size() > 0) {
                    addressReceiver.send(cities);
                } else {
                    String addressProvince = province.name + " ";
                    city = null;
                    county = null;

                    if (tvAddress != null) {
                        tvAddress.setText(addressProvince);
                        if (listener != null) {
                            listener.onListener(selected(dialog, tvAddress));
                        }
                    }
                    dialog.dismiss();
                }

            }

            @Override
            public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {

                try {
                    city = AddressUtil.getCity(sDictionaryBean, province.id, cityId);

                    String addressProvince = province.name + " " + city.name;

                    if (tvAddress != null) {
                        tvAddress.setText(addressProvince);
                        if (listener != null) {
                            listener.onListener(selected(dialog, tvAddress));
                        }
                    }
                    dialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver) {

            }
        });

        dialog.show();
    }


}
