/*
 * Shows a read-only view of one contract that arrives as a serialized ContractsBean under the
 * intent extra "bean": the customer name and gender icon, a mobile number formatted through
 * RegexUtils.mobileEncrypt, the licensing province and city, the planner, a five-step status strip
 * and a horizontal row of contract images. initView does all the work in one pass. It binds the
 * views, wires the image adapter and then, only when the bean is present, fills the header, paints
 * the status strip from ORDER_STATUS and splits CONTRACT_URLS into the image list. customerMobile
 * and listUploadFileBean are the state that later clicks share: the phone and SMS icons act on the
 * raw number, and tapping an image opens ImageBrowseActivity over every URL in the list.
 */
package com.lanvevel.crmapp.ui.contract;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.SizeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.contract.ContractsBean;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.contract.adapter.ContractImgAdapter;
import com.lanvevel.crmapp.ui.submarine.ImageBrowseActivity;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同查看
 */
public class OfflineContractsReviewActivity extends FonBaseTitleActivity implements View.OnClickListener {
    private TextView tv_customerName;
    private TextView tv_customerMobile;
    private TextView tv_address;
    private TextView tv_plannerName;
    private ImageView iv_phone;
    private ImageView iv_sms;
    /**
     * Each status step has a label, an icon and one or two connector lines. initView first greys
     * all of them, then recolours the steps that the current ORDER_STATUS reaches.
     */
    private TextView tv_review;
    private ImageView iv_review;
    private View view_line_review;
    private TextView tv_equipped;
    private ImageView iv_equipped;
    private View view_line_equipped;
    private View view_line_equipped2;
    private TextView tv_paid_appointment;
    private ImageView iv_paid_appointment;
    private View view_line_paid_appointment;
    private View view_line_paid_appointment2;
    private TextView tv_wait_confirmed_car;
    private ImageView iv_wait_confirmed_car;
    private View view_line_wait_confirmed_car;
    private View view_line_wait_confirmed_car2;
    private TextView tv_complete;
    private ImageView iv_complete;
    private View view_line_complete;
    private RecyclerView recyclerView;
    /**
     * Null when the intent has no "bean" extra. In that case the header, status strip and image
     * row keep their layout defaults, and customerMobile stays null.
     */
    private ContractsBean data;
    private ContractImgAdapter mImgAdapter;
    /**
     * Holds the raw number from the bean for dialing, SMS and copying, while the screen shows the
     * mobileEncrypt output. When it is null or empty, both icon clicks return at once.
     */
    private String customerMobile;
    /**
     * Backs both the adapter and the array handed to the image browser. It is cleared and refilled
     * only when CONTRACT_URLS is non-empty.
     */
    private List<FileUploadBean> listUploadFileBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.offline_contract_review_activity;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created; everything on this screen comes from the bean in the intent.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "合同查看");

        // Read before any view is filled, so the null check further down decides whether contract
        // data is shown at all.
        data = (ContractsBean) getIntent().getSerializableExtra("bean");
        tv_customerName = (TextView) findViewById(R.id.tv_customerName);
        tv_customerMobile = (TextView) findViewById(R.id.tv_customerMobile);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_plannerName = (TextView) findViewById(R.id.tv_plannerName);
        iv_phone = (ImageView) findViewById(R.id.iv_phone);
        iv_sms = (ImageView) findViewById(R.id.iv_sms);
        iv_phone.setOnClickListener(this);
        iv_sms.setOnClickListener(this);


        tv_review = (TextView) findViewById(R.id.tv_review);
        iv_review = (ImageView) findViewById(R.id.iv_review);
        view_line_review = (View) findViewById(R.id.view_line_review);

        tv_equipped = (TextView) findViewById(R.id.tv_equipped);
        iv_equipped = (ImageView) findViewById(R.id.iv_equipped);
        view_line_equipped = (View) findViewById(R.id.view_line_equipped);
        view_line_equipped2 = (View) findViewById(R.id.view_line_equipped2);

        tv_paid_appointment = (TextView) findViewById(R.id.tv_paid_appointment);
        iv_paid_appointment = (ImageView) findViewById(R.id.iv_paid_appointment);
        view_line_paid_appointment = (View) findViewById(R.id.view_line_paid_appointment);
        view_line_paid_appointment2 = (View) findViewById(R.id.view_line_paid_appointment2);

        tv_wait_confirmed_car = (TextView) findViewById(R.id.tv_wait_confirmed_car);
        iv_wait_confirmed_car = (ImageView) findViewById(R.id.iv_wait_confirmed_car);
        view_line_wait_confirmed_car = (View) findViewById(R.id.view_line_wait_confirmed_car);
        view_line_wait_confirmed_car2 = (View) findViewById(R.id.view_line_wait_confirmed_car2);

        tv_complete = (TextView) findViewById(R.id.tv_complete);
        iv_complete = (ImageView) findViewById(R.id.iv_complete);
        view_line_complete = (View) findViewById(R.id.view_line_complete);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the contract images scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Starts with no data. The list is supplied later by setNewData once CONTRACT_URLS has
        // been parsed.
        mImgAdapter = new ContractImgAdapter(null, false);
        recyclerView.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileUploadBean itemBean = (FileUploadBean) adapter.getItem(position);
                // Tapping an item whose URL is empty opens nothing.
                if (!StringUtils.isEmpty(itemBean.getFileUploadUrl())) {
                    // Collects every URL in list order and takes the start index from the entry
                    // whose URL equals the tapped one. With duplicates the last match wins: for
                    // URLs [a, b, a], tapping the first a gives index 2.
                    String[] list = new String[listUploadFileBean.size()];
                    // Stays 0 if nothing matches, so the browser then opens at the first image.
                    int index = 0;
                    for (int m = 0; m < listUploadFileBean.size(); m++) {
                        list[m] = listUploadFileBean.get(m).getFileUploadUrl();
                        if (itemBean.getFileUploadUrl().equals(listUploadFileBean.get(m).getFileUploadUrl())) {
                            index = m;
                        }
                    }
                    ImageBrowseActivity.launch(OfflineContractsReviewActivity.this, list, index);
                }
            }
        });


        if (data != null) {
            customerMobile = data.getCUSTOMER_MOBILE();
            tv_customerName.setText(data.getCUSTOMER_NAME());
            // Only the displayed text goes through RegexUtils.mobileEncrypt; customerMobile keeps
            // the original value for the actions.
            tv_customerMobile.setText(RegexUtils.mobileEncrypt(data.getCUSTOMER_MOBILE()));
            // Province and city are each passed through StringUtils.toShowText and joined inside a
            // single pair of brackets.
            tv_address.setText("(" + StringUtils.toShowText(data.getLICENSING_PROVINCE()) + StringUtils.toShowText(data.getLICENSING_CITY()) + ")");
            tv_plannerName.setText("规划师：" + StringUtils.toShowText(data.getPLANNER_NAME_NEW()));

            if (!StringUtils.isEmpty(data.getCUSTOMER_GENDER())) {
                // Gender code 10021003 shows no icon. Any other non-empty code shows the
                // selector_gender drawable at the right end of the name.
                if ("10021003".equals(data.getCUSTOMER_GENDER())) {
                    tv_customerName.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable drawable = getDrawable(R.drawable.selector_gender);
                    if (drawable != null) {
                        // setCompoundDrawables draws with the drawable's own bounds, so a 13dp
                        // square is set first. Without bounds the icon would have zero size and
                        // stay invisible.
                        drawable.setBounds(0, 0, SizeUtil.dp2px(this, 13), SizeUtil.dp2px(this, 13));
                        tv_customerName.setCompoundDrawables(null, null, drawable, null);
                        // Sets the selector state: not selected for 10021001, selected for every
                        // other non-empty code that reaches this branch.
                        tv_customerName.setSelected(!"10021001".equals(data.getCUSTOMER_GENDER()));
                    }
                }
            } else {
                // An empty gender code clears any drawable on the name.
                tv_customerName.setCompoundDrawables(null, null, null, null);
            }

            LinearLayout ll_status = (LinearLayout) findViewById(R.id.ll_status);
            // Made visible first because statuses 40011005 and 40011007 hide the strip again
            // below.
            ll_status.setVisibility(View.VISIBLE);
            // Every label, line and icon is reset to grey with the fail icon, so the switch only
            // has to paint the steps that are reached. A status with no matching case leaves the
            // whole strip in this reset state.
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
            iv_review.setImageResource(R.mipmap.ic_icon_fail);
            iv_equipped.setImageResource(R.mipmap.ic_icon_fail);
            iv_paid_appointment.setImageResource(R.mipmap.ic_icon_fail);
            iv_wait_confirmed_car.setImageResource(R.mipmap.ic_icon_fail);
            iv_complete.setImageResource(R.mipmap.ic_icon_fail);
            // ORDER_STATUS must be non-null, because a switch on a null String throws
            // NullPointerException. Each case colours the steps from the first onward in
            // color_425563, sets their icons to success, and also colours the line leading into
            // the next step.
            switch (data.getORDER_STATUS()) {
                // Only the first step is marked done; the line into the second step is coloured as
                // well.
                case "40011001":
                    tv_review.setTextColor(getColor(R.color.color_425563));
                    view_line_review.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_equipped.setBackgroundColor(getColor(R.color.color_425563));
                    iv_review.setImageResource(R.mipmap.ic_icon_success);
                    break;
                // The first two steps are done, with the connector running into the third.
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
                // The first three steps are done, with the connector running into the fourth.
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
                // Four steps are done. tv_complete and iv_complete stay grey with the fail icon,
                // while the line into them is coloured.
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
                // This status hides the whole strip instead of painting it.
                case "40011005":
                    ll_status.setVisibility(View.GONE);
                    break;
                // The only case that marks all five steps done, including tv_complete and
                // iv_complete.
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
                // Treated like 40011005: the strip is hidden.
                case "40011007":
                    ll_status.setVisibility(View.GONE);
                    break;
                // Paints exactly the same views as 40011002.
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

            if (!StringUtils.isEmpty(data.getCONTRACT_URLS())) {
                // Cleared so that the list holds only the pieces of this one string.
                listUploadFileBean.clear();
                // split takes a regex, so the separator is the two-character sequence ",;" and a
                // lone comma does not split. split also drops trailing empty pieces: "a,;,;b,;"
                // yields [a, "", b], and the empty middle piece is skipped below.
                String[] str = data.getCONTRACT_URLS().split(",;");
                for (int i = 0; i < str.length; i++) {
                    if (StringUtils.isEmpty(str[i])) {
                        continue;
                    }
                    FileUploadBean bean = new FileUploadBean(str[i]);
                    listUploadFileBean.add(bean);
                }
                // Hands the list to the adapter and redraws the row. The click handler reads
                // listUploadFileBean, so it sees the URLs in the same order as the adapter.
                mImgAdapter.setNewData(listUploadFileBean);
                mImgAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone: {
                // Nothing happens without a number, which is always the case when the bean was
                // missing.
                if (StringUtils.isEmpty(customerMobile)) {
                    return;
                }
                // The three listeners below capture dialog_phone, and each action dismisses it
                // once its work is done.
                PhoneDialog dialog_phone = new PhoneDialog(this, customerMobile);
                dialog_phone.showDialog();
                dialog_phone.setOnCallListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the tel: URI filled in; the user
                        // still places the call.
                        Intent intent_phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customerMobile));
                        // startActivity throws when no app handles the intent. The exception is
                        // printed and the dialog still closes.
                        try {
                            startActivity(intent_phone);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog_phone.dismissDialog();
                    }
                });
                dialog_phone.setOnCopyPhoneListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the raw customerMobile, not the formatted text shown on screen.
                        cm.setText(customerMobile);
                        dialog_phone.dismissDialog();
                    }
                });
                dialog_phone.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_phone.dismissDialog();
                    }
                });
                break;
            }
            case R.id.iv_sms: {
                if (StringUtils.isEmpty(customerMobile)) {
                    return;
                }
                // The smsto: URI opens a messaging app addressed to the number. The catch covers a
                // device where no app handles it.
                Intent intent_sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + customerMobile));
                try {
                    startActivity(intent_sms);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

        }
    }
}
