/*
 * Shows one order's detail screen, built from the OrderBean and status string passed in the
 * launching Intent. initView builds a tab strip of six TextViews bound to a ViewPager of six
 * fragments. It then starts the customer-info request and shows bottom action buttons based on the
 * order status code and CrmApp.sCurrentRole. The presenter's callback getUserInfoById fills the
 * customer header and colours a five-step progress bar for the same status code, and a SampleEvent
 * with code 1002 re-runs that request. The agree and reject buttons open a remark dialog and then
 * call modifyOrderStatus, which posts SampleEvent 996 and closes the screen on success.
 */
package com.lanvevel.crmapp.ui.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.ToastUtil;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.bean.order.OrderStatusBean;
import com.lanvevel.crmapp.bean.order.OrderUserInfoBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.order.adapter.OrderTitleAdapter;
import com.lanvevel.crmapp.ui.order.fragment.EvaluationResultFragment;
import com.lanvevel.crmapp.ui.order.fragment.InvoiceInfoFragment;
import com.lanvevel.crmapp.ui.order.fragment.OrderAuditRecordFragment;
import com.lanvevel.crmapp.ui.order.fragment.OrderInfoFragment;
import com.lanvevel.crmapp.ui.order.fragment.PackageInfoFragment;
import com.lanvevel.crmapp.ui.order.fragment.PaymentDetailFragment;
import com.lanvevel.crmapp.ui.order.mvp.contract.OrderDetailContract;
import com.lanvevel.crmapp.ui.order.mvp.model.OrderDetailModel;
import com.lanvevel.crmapp.ui.order.mvp.presenter.OrderDetailPresenter;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.AgreeFailDialog;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description : 订单详情
 */
public class OrderDetailActivity extends MvpBaseTitleActivity<OrderDetailModel, OrderDetailContract.View, OrderDetailPresenter>
        implements OrderDetailContract.View, View.OnClickListener {
    /**
     * Read from the "bean" extra in initView and used everywhere afterwards without a null check,
     * so the Intent must always carry it, as jump does.
     */
    private OrderBean orderBean;
    /**
     * Tab labels. Their order must match mFragmentList: index i in both arrays is the same page.
     */
    private String[] titles;
    /**
     * TextViews built from titles, in the same order. The page listener restyles them by index.
     */
    private List<TextView> list;
    private HorizontalScrollView hs;
    private LinearLayout linearlayout;
    private TextView tv_customerName;
    private TextView tv_customerMobile;
    private TextView tv_address;
    private TextView tv_plannerName;
    private TextView tv_customerType;
    private TextView tv_vipComments;
    private View view_line_review;
    private View view_line_equipped;
    private View view_line_equipped2;
    private View view_line_paid_appointment;
    private View view_line_paid_appointment2;
    private View view_line_wait_confirmed_car;
    private View view_line_wait_confirmed_car2;
    private View view_line_complete;
    private TextView tv_review;
    private TextView tv_equipped;
    private TextView tv_paid_appointment;
    private TextView tv_wait_confirmed_car;
    private TextView tv_complete;
    private TextView tv_owner_info;
    private TextView tv_demand_number;
    private LinearLayout ll_bottom;
    private TextView tv_bottom;
    private TextView tv_agree;
    private TextView tv_reject;
    /**
     * The six pages given to OrderTitleAdapter. Each one is created with the same order id.
     */
    private List<Fragment> mFragmentList;

    private ImageView iv_phone;
    private ImageView iv_sms;
    private ImageView iv_review;
    private ImageView iv_equipped;
    private ImageView iv_paid_appointment;
    private ImageView iv_wait_confirmed_car;
    private ImageView iv_complete;
    /**
     * Unmasked phone number from the user-info response. It stays null until getUserInfoById runs,
     * so the phone and SMS buttons do nothing before then.
     */
    private String customerMobile;
    /**
     * Taken from the user-info response and sent with the audit request. If an audit is submitted
     * before the response arrives, it is sent as null.
     */
    private String orderitemId;
    /**
     * Raw "orderStatus" extra, passed on unchanged to the owner-info, VIN-choose and repair-orders
     * screens. The switches in this class branch on orderBean.getOrderStatusCode() instead.
     */
    private String orderStatus;

    /**
     * Starts the screen. OrderBean goes in as a Serializable extra, and initView reads it back
     * with getSerializableExtra under the same "bean" key.
     */
    public static void jump(Context act, OrderBean item,String orderStatus){
        Intent intent = new Intent(act,OrderDetailActivity.class);
        intent.putExtra("bean",item);
        intent.putExtra("orderStatus",orderStatus);
        act.startActivity(intent);
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_detail_activity;
    }


    /**
     * Runs once when the screen is set up. It reads the extras, finds views, builds the tabs and
     * pager, starts the user-info request and sets which bottom buttons show. The order matters:
     * the views must be found before getUserInfoById can fill them.
     */
    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar,"订单详情");
        /**
         * 接受上一个界面传递过来的值
         */
        orderBean = (OrderBean)getIntent().getSerializableExtra("bean");
        // May be null if the caller left out the extra. That is harmless here because the value is
        // only forwarded.
        orderStatus = getIntent().getStringExtra("orderStatus");

        tv_customerName = findViewById(R.id.tv_customerName);
        tv_customerMobile = findViewById(R.id.tv_customerMobile);
        tv_address = findViewById(R.id.tv_address);
        tv_plannerName = findViewById(R.id.tv_plannerName);
        tv_vipComments = findViewById(R.id.tv_vipComments);
        tv_customerType = findViewById(R.id.tv_customerType);
        final ViewPager viewPager = findViewById(R.id.viewPager);
        iv_phone = findViewById(R.id.iv_phone);
        iv_sms = findViewById(R.id.iv_sms);
        iv_phone.setOnClickListener(this);
        iv_sms.setOnClickListener(this);
        tv_demand_number = findViewById(R.id.tv_demand_number);
        // The demand-order number line shows only when the bean has a non-empty number. Otherwise
        // it is GONE and takes no space.
        if(!StringUtils.isEmpty(orderBean.getDemandOrderNo())){
            tv_demand_number.setVisibility(View.VISIBLE);
            tv_demand_number.setText("需求单号："+orderBean.getDemandOrderNo());
        }else {
            tv_demand_number.setVisibility(View.GONE);
        }

        tv_review = findViewById(R.id.tv_review);
        iv_review = findViewById(R.id.iv_review);
        view_line_review = findViewById(R.id.view_line_review);
        tv_equipped = findViewById(R.id.tv_equipped);
        iv_equipped = findViewById(R.id.iv_equipped);
        view_line_equipped = findViewById(R.id.view_line_equipped);
        view_line_equipped2 = findViewById(R.id.view_line_equipped2);
        tv_paid_appointment = findViewById(R.id.tv_paid_appointment);
        iv_paid_appointment = findViewById(R.id.iv_paid_appointment);
        view_line_paid_appointment = findViewById(R.id.view_line_paid_appointment);
        view_line_paid_appointment2 = findViewById(R.id.view_line_paid_appointment2);
        tv_wait_confirmed_car = findViewById(R.id.tv_wait_confirmed_car);
        iv_wait_confirmed_car = findViewById(R.id.iv_wait_confirmed_car);
        view_line_wait_confirmed_car = findViewById(R.id.view_line_wait_confirmed_car);
        view_line_wait_confirmed_car2 = findViewById(R.id.view_line_wait_confirmed_car2);
        tv_complete = findViewById(R.id.tv_complete);
        iv_complete = findViewById(R.id.iv_complete);
        view_line_complete = findViewById(R.id.view_line_complete);

        tv_owner_info = findViewById(R.id.tv_owner_info);
        tv_owner_info.setOnClickListener(this);

        hs = findViewById(R.id.hs);
        linearlayout = findViewById(R.id.linearlayout);

        // Six labels. Adding one means also adding a matching fragment to mFragmentList, or
        // clicking the tab would ask the pager for a page that does not exist.
        titles = new String[]{"订单信息","套装信息","付款明细","发票信息","审核记录","服务评价"};
        list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TextView textView = new TextView(this);
            textView.setTextSize(14);
            textView.setText(titles[i]);


            // The view id encodes the tab index, offset by 1000. For example, tab 2 gets id 1002,
            // and the click handler subtracts 1000 to call setCurrentItem(2).
            textView.setId(i+1000);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = view.getId();
                    viewPager.setCurrentItem(id-1000);
                }
            });
            // Only the first tab starts highlighted, because the pager opens on page 0.
            if(i==0){
                textView.setTextColor(getColor(R.color.colorPrimary));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                textView.setTextColor(getColor(R.color.color_999));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins are raw pixels, not dp, so tab spacing changes with screen density.
            layoutParams.setMargins(20,40,20,40);

            linearlayout.addView(textView,layoutParams);
            list.add(textView);
        }

        mFragmentList = new ArrayList<>();
        mFragmentList.add(OrderInfoFragment.newInstance(orderBean.getOrderId()));
        mFragmentList.add(PackageInfoFragment.newInstance(orderBean.getOrderId()));
        mFragmentList.add(PaymentDetailFragment.newInstance(orderBean.getOrderId()));
        mFragmentList.add(InvoiceInfoFragment.newInstance(orderBean.getOrderId()));
        mFragmentList.add(OrderAuditRecordFragment.newInstance(orderBean.getOrderId()));
        mFragmentList.add(EvaluationResultFragment.newInstance(orderBean.getOrderId()));

        // OrderTitleAdapter receives the fragment list. Page index i shows mFragmentList.get(i),
        // which lines up with titles[i].
        viewPager.setAdapter(new OrderTitleAdapter(getSupportFragmentManager(),mFragmentList));
        // Tab styling follows onPageScrolled, not onPageSelected, which is empty. The tab
        // highlight therefore updates on every scroll frame, using the page index the pager
        // reports.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Exactly one tab, the one whose index equals position, gets the primary colour
                // and bold. Every other tab is reset to grey and normal.
                for (int index = 0; index < list.size(); index++) {
                    if(position==index){
                        list.get(index).setTextColor(getColor(R.color.colorPrimary));
                        list.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }else {
                        list.get(index).setTextColor(getColor(R.color.color_999));
                        list.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                }
                // Scrolls the tab strip by the current tab's width plus 10, times the position.
                // For example, a tab 80 px wide at position 3 gives scrollTo(270, 0). Tabs of
                // uneven width make this an estimate, not an exact offset.
                final TextView textView = list.get(position);
                int width = textView.getWidth()+10;
                hs.scrollTo(width*position,0);


            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts the async user-info load. The presenter returns the result through
        // getUserInfoById(OrderUserInfoBean) below, which fills the header and progress bar.
        getPresenter().getUserInfoById(orderBean.getOrderId());

        /**
         * 控制底部显示或隐藏--审核
         */
        ll_bottom = findViewById(R.id.ll_bottom);
        tv_bottom = findViewById(R.id.tv_bottom);
        // All bottom buttons start hidden. The status switch below then turns on only the ones for
        // the current code and role.
        ll_bottom.setVisibility(View.GONE);
        tv_bottom.setVisibility(View.GONE);
        tv_agree = findViewById(R.id.tv_agree);
        tv_reject = findViewById(R.id.tv_reject);
        tv_agree.setVisibility(View.GONE);
        tv_reject.setVisibility(View.GONE);
        tv_bottom.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        tv_reject.setOnClickListener(this);
        /**
         * 根据订单状态来控制底部的显示隐藏
         */


        switch (orderBean.getOrderStatusCode()){
            // The inline comment marks this code as pending review. Agree and reject appear only
            // when sCurrentRole equals "GHS". A null role simply fails the equals check, with no
            // exception.
            case "40011001"://待审核
                if("GHS".equals(CrmApp.sCurrentRole)){//规划师才可以审核
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_agree.setVisibility(View.VISIBLE);
                    tv_reject.setVisibility(View.VISIBLE);
                }

                break;
            // The inline comment marks this code as approved. A "GHS" user gets the single bottom
            // button, and onClick opens OrderVinChooseActivity for this same code.
            case "40011002"://审核通过
                if("GHS".equals(CrmApp.sCurrentRole)){
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_bottom.setVisibility(View.VISIBLE);
                    tv_bottom.setText("订单配车");
                }
                break;
            // The bottom bar stays hidden. It was already hidden above, so this case only restates
            // that.
            case "40011003":
                ll_bottom.setVisibility(View.GONE);
                tv_bottom.setVisibility(View.GONE);

                break;
            // The button appears only for a "GHS" user, and only when getIsCreatedVehicle()
            // returns "10041002". onClick sends code 40011006 to HistoryRepairOrdersCRMActivity.
            case "40011006":
                if("GHS".equals(CrmApp.sCurrentRole)){
                    // Calls equals on the returned value, so this line throws if
                    // getIsCreatedVehicle() is null.
                    if(orderBean.getIsCreatedVehicle().equals("10041002")){
                        //已配车 展示-交车确认按钮
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_bottom.setVisibility(View.VISIBLE);
                        tv_bottom.setText("确认交车");
                    }
                }

                break;
            // These two codes, like any code with no case, leave every bottom control hidden.
            case "40011004":
            case "40011008":

                break;
        }



    }

    /**
     * Presenter callback with the user info. If data is null, nothing changes: the header keeps
     * its layout text and the progress bar keeps its layout state.
     */
    @Override
    public void getUserInfoById(final OrderUserInfoBean data) {
        if(data!=null){
            // Both values are stored in fields so onClick and setAgreeOrFail can use them later.
            // The masked number is only for display.
            orderitemId = data.getOrderitemId();
            tv_customerName.setText(data.getCustomerName());
            customerMobile = data.getCustomerMobile();
            // The visible number goes through RegexUtils.mobileEncrypt. Dialling, SMS and copy use
            // the unmasked customerMobile.
            tv_customerMobile.setText(RegexUtils.mobileEncrypt(data.getCustomerMobile()));
            // Province, city and district are joined with no separator inside parentheses. Each
            // part goes through StringUtils.toShowText first.
            tv_address.setText("("+ StringUtils.toShowText(data.getProvinceName())
                    + StringUtils.toShowText(data.getCityName())
                    + StringUtils.toShowText(data.getDistrictName()) + ")");
            tv_plannerName.setText("规划师："+StringUtils.toShowText(data.getPlannerName()));
            // An empty or null remark shows a fixed placeholder instead of a blank line.
            if(TextUtils.isEmpty(data.getRemark())){
                tv_vipComments.setText("暂无备注信息");
            }else {
                tv_vipComments.setText(data.getRemark());
            }

            // Three outcomes: no gender value or "10021003" removes the end drawable. Any other
            // value shows selector_gender at 13 dp, with the selected state off only for
            // "10021001".
            if(!StringUtils.isEmpty(data.getGender())){
                if("10021003".equals(data.getGender())){
                    tv_customerName.setCompoundDrawables(null,null,null,null);
                }else {

                    Drawable drawableTop = getDrawable(R.drawable.selector_gender);
                    if(drawableTop!=null){
                        // setCompoundDrawables needs the bounds set first
                        drawableTop.setBounds(0, 0,SizeUtil.dp2px(this,13),
                                SizeUtil.dp2px(this,13));
                        tv_customerName.setCompoundDrawables(null, null, drawableTop, null);
                        // The selected state picks which image selector_gender draws. It is false
                        // for "10021001" and true for every other non-empty code except
                        // "10021003", which never reaches here.
                        tv_customerName.setSelected(!"10021001".equals(data.getGender()));
                    }
                }
            }else {
                tv_customerName.setCompoundDrawables(null,null,null,null);
            }

            // The customer type label collapses when empty, so no empty badge is shown.
            if(TextUtils.isEmpty(data.getCustomerType())){
                tv_customerType.setVisibility(View.GONE);
            }else {
                tv_customerType.setVisibility(View.VISIBLE);
                tv_customerType.setText(data.getCustomerType());
            }



            // ll_status holds the step bar and tv_status holds a single status word. They are
            // switched so that only one of the two shows.
            LinearLayout ll_status = findViewById(R.id.ll_status);
            ll_status.setVisibility(View.VISIBLE);
            TextView tv_status = findViewById(R.id.tv_status);
            tv_status.setVisibility(View.GONE);

            // Every step is first reset to grey text, grey lines and the fail icon. The switch
            // below then colours only the steps reached. Without this reset, a refresh through the
            // 1002 event would keep old highlights.
            tv_review.setTextColor(getColor(R.color.color_ccc));
            view_line_review.setBackgroundColor(getColor(R.color.color_ddd));
            tv_equipped.setTextColor(getColor(R.color.color_ccc));
            view_line_equipped.setBackgroundColor(getColor(R.color.color_ddd));
            view_line_equipped2.setBackgroundColor(getColor(R.color.color_ddd));
            tv_paid_appointment.setTextColor(getColor(R.color.color_ccc));
            view_line_paid_appointment.setBackgroundColor(getColor(R.color.color_ddd));
            view_line_paid_appointment2.setBackgroundColor(getColor(R.color.color_ddd));
            tv_wait_confirmed_car.setTextColor(getColor(R.color.color_ccc));
            view_line_wait_confirmed_car.setBackgroundColor(getColor(R.color.color_ddd));
            view_line_wait_confirmed_car2.setBackgroundColor(getColor(R.color.color_ddd));
            tv_complete.setTextColor(getColor(R.color.color_ccc));
            view_line_complete.setBackgroundColor(getColor(R.color.color_ddd));

            // The fail icon is the default for every step. Only the cases below swap in the
            // success icon.
            iv_review.setImageResource(R.mipmap.ic_icon_fail);
            iv_equipped.setImageResource(R.mipmap.ic_icon_fail);
            iv_paid_appointment.setImageResource(R.mipmap.ic_icon_fail);
            iv_wait_confirmed_car.setImageResource(R.mipmap.ic_icon_fail);
            iv_complete.setImageResource(R.mipmap.ic_icon_fail);


            // Each case colours steps cumulatively, in the order review, equipped, paid
            // appointment, wait-confirmed-car, complete. Codes with no case, and the two
            // single-word cases, keep the grey reset.
            switch (orderBean.getOrderStatusCode()){
                // Only the review step is marked, plus the lines either side of it, so the bar
                // reads as sitting at the first step.
                case "40011001":
                    tv_review.setTextColor(getColor(R.color.color_425563));
                    view_line_review.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_equipped.setBackgroundColor(getColor(R.color.color_425563));

                    iv_review.setImageResource(R.mipmap.ic_icon_success);

                    break;
                // Marks review and equipped as done and lights the connector up to the
                // paid-appointment line. 40011008 below draws exactly the same thing.
                case "40011002":
                    tv_review.setTextColor(getColor(R.color.color_425563));
                    view_line_review.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_equipped.setBackgroundColor(getColor(R.color.color_425563));
                    tv_equipped.setTextColor(getColor(R.color.color_425563));
                    view_line_equipped2.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_paid_appointment.setBackgroundColor(getColor(R.color.color_425563));

                    iv_review.setImageResource(R.mipmap.ic_icon_success);
                    iv_equipped.setImageResource(R.mipmap.ic_icon_success);
                    break;
                // Adds the paid-appointment step on top of the 40011002 state and lights the line
                // toward wait-confirmed-car.
                case "40011003":
                    tv_review.setTextColor(getColor(R.color.color_425563));
                    view_line_review.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_equipped.setBackgroundColor(getColor(R.color.color_425563));
                    tv_equipped.setTextColor(getColor(R.color.color_425563));
                    view_line_equipped2.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_paid_appointment.setBackgroundColor(getColor(R.color.color_425563));

                    iv_review.setImageResource(R.mipmap.ic_icon_success);
                    iv_equipped.setImageResource(R.mipmap.ic_icon_success);
                    iv_paid_appointment.setImageResource(R.mipmap.ic_icon_success);
                    tv_paid_appointment.setTextColor(getColor(R.color.color_425563));
                    view_line_paid_appointment2.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_wait_confirmed_car.setBackgroundColor(getColor(R.color.color_425563));

                    break;
                // Marks the first four steps, and the line into complete, but not the complete
                // icon or text.
                case "40011004":
                    tv_review.setTextColor(getColor(R.color.color_425563));
                    view_line_review.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_equipped.setBackgroundColor(getColor(R.color.color_425563));
                    tv_equipped.setTextColor(getColor(R.color.color_425563));
                    view_line_equipped2.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_paid_appointment.setBackgroundColor(getColor(R.color.color_425563));

                    iv_equipped.setImageResource(R.mipmap.ic_icon_success);
                    iv_review.setImageResource(R.mipmap.ic_icon_success);
                    iv_paid_appointment.setImageResource(R.mipmap.ic_icon_success);
                    tv_paid_appointment.setTextColor(getColor(R.color.color_425563));
                    view_line_paid_appointment2.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_wait_confirmed_car.setBackgroundColor(getColor(R.color.color_425563));
                    iv_wait_confirmed_car.setImageResource(R.mipmap.ic_icon_success);
                    tv_wait_confirmed_car.setTextColor(getColor(R.color.color_425563));
                    view_line_wait_confirmed_car2.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_complete.setBackgroundColor(getColor(R.color.color_425563));

                    break;
                // Cancelled: the step bar is hidden and a grey single word is shown instead.
                case "40011005"://已取消
                    ll_status.setVisibility(View.GONE);
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText("已取消");
                    tv_status.setTextColor(getColor(R.color.color_999));

                    break;
                // The only case that marks all five steps, including the complete icon and text.
                case "40011006":
                    tv_review.setTextColor(getColor(R.color.color_425563));
                    view_line_review.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_equipped.setBackgroundColor(getColor(R.color.color_425563));
                    tv_equipped.setTextColor(getColor(R.color.color_425563));
                    view_line_equipped2.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_paid_appointment.setBackgroundColor(getColor(R.color.color_425563));
                    iv_equipped.setImageResource(R.mipmap.ic_icon_success);
                    iv_review.setImageResource(R.mipmap.ic_icon_success);
                    iv_paid_appointment.setImageResource(R.mipmap.ic_icon_success);
                    tv_paid_appointment.setTextColor(getColor(R.color.color_425563));
                    view_line_paid_appointment2.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_wait_confirmed_car.setBackgroundColor(getColor(R.color.color_425563));
                    iv_wait_confirmed_car.setImageResource(R.mipmap.ic_icon_success);
                    tv_wait_confirmed_car.setTextColor(getColor(R.color.color_425563));
                    view_line_wait_confirmed_car2.setBackgroundColor(getColor(R.color.color_425563));
                    tv_complete.setTextColor(getColor(R.color.color_425563));
                    view_line_complete.setBackgroundColor(getColor(R.color.color_425563));
                    iv_complete.setImageResource(R.mipmap.ic_icon_success);
                    break;
                // Same layout swap as the cancelled case, but the word is shown in the red
                // color_f03c5a.
                case "40011007"://不交付
                    ll_status.setVisibility(View.GONE);
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText("不交付");
                    tv_status.setTextColor(getColor(R.color.color_f03c5a));

                    break;
                // Draws the same progress as 40011002, with two steps done.
                case "40011008":
                    tv_review.setTextColor(getColor(R.color.color_425563));
                    view_line_review.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_equipped.setBackgroundColor(getColor(R.color.color_425563));
                    tv_equipped.setTextColor(getColor(R.color.color_425563));
                    view_line_equipped2.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_paid_appointment.setBackgroundColor(getColor(R.color.color_425563));

                    iv_review.setImageResource(R.mipmap.ic_icon_success);
                    iv_equipped.setImageResource(R.mipmap.ic_icon_success);
                    break;
            }
        }
    }
    /**
     * 是否注册EventBus
     */
    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    /**
     * EventBus delivers SampleEvent here because isEventBusOpen returns true. Only code 1002 does
     * anything; every other code is ignored.
     */
    @Subscribe
    public void onEvent(SampleEvent event) {
        // Re-requests the user info so the header and progress bar redraw with fresh data. The
        // bottom buttons are not recomputed, since that logic runs only in initView.
        if (1002 == event.getCode()) {
            getPresenter().getUserInfoById(orderBean.getOrderId());
        }
    }

    /**
     * One listener handles all the clickable views by id. The tab TextViews use their own inner
     * listener, so they never reach this method.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_phone:
                // Phone and SMS both return early while customerMobile is null or empty, which
                // includes the time before the user-info response arrives.
                if(StringUtils.isEmpty(customerMobile)){
                    return;
                } else {
                    PhoneDialog dialog_phone = new PhoneDialog(this,customerMobile);
                    dialog_phone.showDialog();
                    dialog_phone.setOnCallListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ACTION_DIAL only opens the dialler with the number filled in, so no
                            // call permission is needed. The catch covers devices with no app for
                            // this intent.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerMobile));
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog_phone.dismissDialog();
                        }
                    });
                    dialog_phone.setOnCopyPhoneListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Copies the unmasked number to the system clipboard, then closes the
                            // dialog.
                            ClipboardManager copy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); // 获取系统剪贴板
                            copy.setText(customerMobile); // 复制
                            dialog_phone.dismissDialog();
                        }
                    });

                    dialog_phone.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog_phone.dismissDialog();
                        }
                    });
                }
                break;
            case R.id.iv_sms:
                if(StringUtils.isEmpty(customerMobile)){
                    return;
                } else {
                    // A smsto: URI with ACTION_SENDTO opens a messaging app addressed to the
                    // customer. The catch covers devices with no app to handle it.
                    Intent intent_sms = new Intent(
                            Intent.ACTION_SENDTO,
                            Uri.parse("smsto:" + customerMobile));
                    try {
                        startActivity(intent_sms);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Opens the owner-info screen with the order id, the raw status extra, the delivery
            // number and the constant 2.
            case R.id.tv_owner_info:
                OrderOwnerInfoActivity.jump(this,orderBean.getOrderId(),orderStatus,orderBean.getDeliveryNo(),2);
                break;
            // Agree and reject share one dialog class. The text the user enters comes back as str
            // and is sent as the audit remark, together with the target status code.
            case R.id.tv_agree:
                AgreeFailDialog agreeDialog = new AgreeFailDialog(this,"通过","请填写审核意见");
                agreeDialog.setMyClickListener(new AgreeFailDialog.MyClickListener() {
                    @Override
                    public void onClick(View v, String str) {
                        // Agree sends 40011002 as the new status. Reject below sends 40011007, and
                        // the success toast depends on that value.
                        setAgreeOrFail("40011002", str);
                        agreeDialog.dismiss();
                    }
                });
                agreeDialog.show();
                break;
            case R.id.tv_reject:
                AgreeFailDialog rejectDialog = new AgreeFailDialog(this,"退回","请填写审核意见");
                rejectDialog.setMyClickListener(new AgreeFailDialog.MyClickListener() {
                    @Override
                    public void onClick(View v, String str) {
                        //处理退回逻辑
                        setAgreeOrFail("40011007", str);
                        rejectDialog.dismiss();
                    }
                });
                rejectDialog.show();

                break;
            // The single bottom button does different jobs for different status codes. Its label
            // was set in initView for the same two codes. For any other code the button stays
            // hidden, and this switch does nothing.
            case R.id.tv_bottom:
                //40011002 订单配车，40011006 确认交车  --根据状态决定跳哪里

                switch (orderBean.getOrderStatusCode()){
                    // The bean and raw status go to OrderVinChooseActivity under the same extra
                    // keys jump uses for this screen.
                    case "40011002":
                        Intent intent = new Intent(this,OrderVinChooseActivity.class);
                        intent.putExtra("orderStatus",orderStatus);
                        intent.putExtra("bean",orderBean);
                        startActivity(intent);
                        break;
                    // Hands the whole bean and raw status to HistoryRepairOrdersCRMActivity
                    // through its own jump helper.
                    case "40011006":
                        HistoryRepairOrdersCRMActivity.jump(this,orderBean,orderStatus);


                        break;
                }
                break;
        }

    }

    /**
     * The first argument is the target status code and the second is the user's remark.
     * modifyOrderStatus takes them in the opposite order, remark first and status last.
     */
    private void setAgreeOrFail(String content,String arg){
        showLoadingLayout();
        // Only the ids, remark and status are filled in. The VIN, customer, handover and invoice
        // fields are sent as empty strings for an audit.
        modifyOrderStatus(orderitemId,orderBean.getOrderId(),arg,"","","","","","",content);
    }




    /**
     * Sends the status change and handles the reply. onStart and onFinish are empty, so the
     * loading layout shown by setAgreeOrFail is hidden only in onSucceed and onFailed.
     */
    private void modifyOrderStatus(String orderitemId,String orderId,String auditRemark,String vin, String customerName,
                                   String customerMobile,String handoverType,String handoverPlace,String invoiceHead ,final String auditStatus ){
        // Each call builds a new observer. The same instance feeds both RxHelper.start_finish and
        // subscribe.
        DictionaryHttpObserver<OrderStatusBean> httpObserver = new DictionaryHttpObserver<OrderStatusBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(OrderStatusBean dictionaryBean) {
                hideLoadingLayout();
                // A reply can arrive with success false. In that case the server's message is
                // shown and the screen stays open so the user can retry.
                if(dictionaryBean.isSuccess()){
                    // On success, SampleEvent 996 is posted on the default EventBus before the
                    // screen closes, so other subscribed screens can react.
                    EventBus.getDefault().post(new SampleEvent(996));
                    // The toast text depends only on the status that was sent: 40011007 shows the
                    // reject word and any other status shows the approve word.
                    if(auditStatus.equals("40011007")){
                        ToastUtils.showCenter(OrderDetailActivity.this,"退回");
                    }else {
                        ToastUtils.showCenter(OrderDetailActivity.this,"通过");
                    }
                    // The screen closes after any successful audit, so its progress bar is never
                    // redrawn for the new status.
                    finish();
                }else {
                    ToastUtils.showCenter(OrderDetailActivity.this,dictionaryBean.getMsg());
                }

            }

            @Override
            public void onFailed(String message) {
                // The loading layout is hidden here too, so a failed request does not leave the
                // spinner over the screen.
                hideLoadingLayout();
                ToastUtil.makeText(context, message);
            }
        };
        // The request runs on the IO thread and its result comes back on the main thread through
        // RxHelper.io_main. That lets the observer callbacks touch views directly.
        AppApi.api().modifyOrderStatus(orderitemId,orderId,auditRemark,vin,customerName,customerMobile,handoverType,handoverPlace,invoiceHead,auditStatus)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }
}
