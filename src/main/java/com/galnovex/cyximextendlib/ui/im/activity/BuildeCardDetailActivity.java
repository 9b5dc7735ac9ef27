/*
 * Shows a customer's card read-only from intent extras and leads to two follow-up screens.
 * onViewCreated copies the extras into fields through getIntentData, and initData later writes
 * those fields into the views, so it depends on that copy having happened first. Tapping tv_file
 * starts an archive screen by action, passing the customer fields. Tapping tv_clue starts a clue
 * screen, either at once with the clue that was passed in or after the presenter's loadClueSource
 * answers through showClueSourceSuccess. showBuildCardInfoSuccess stores brand, series, type and
 * region ids that startClueActivity forwards; until it runs they stay 0 or null.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.ui.im.contract.BuildeCardDetailContract;
import com.galnovex.cyximextendlib.ui.im.presenter.BuildeCardDetailPresenter;

import java.util.List;

public class BuildeCardDetailActivity extends BaseActivity<BuildeCardDetailPresenter> implements
        BuildeCardDetailContract.View {
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.v_toolbar_line)
    View mToolbarLine;

    @BindView(R2.id.rl_buy_car_time)
    RelativeLayout rlBuyCarTime;

    @BindView(R2.id.tv_provinces_city)
    TextView tv_provinces_city;

    @BindView(R2.id.tv_intention_car)
    TextView tv_intention_car;

    @BindView(R2.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R2.id.tv_phone)
    TextView tv_phone;
    @BindView(R2.id.tv_buy_car_time)
    TextView tv_buy_car_time;

    @BindView(R2.id.tv_file)
    TextView tv_file;

    @BindView(R2.id.tv_clue)
    TextView tv_clue;

    @BindView(R2.id.tv_updata)
    TextView tv_updata;


    @BindView(R2.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R2.id.rb_girl)
    RadioButton rbGirl;

    /**
     * Chat user passed in as a serializable extra and forwarded unchanged to both follow-up
     * screens; startClueActivity also reads its clue record id.
     */
    private ChatUserInfoDataBean mChatUserInfoDataBean;
    String  imChanel;
    /**
     * Clue id and name from the intent. The clue button skips the source lookup only when the id
     * is above 0 and the name is non-empty, and a missing id extra reads as -1.
     */
    int clueId ;
    String clueName;
    String customer_name;
    String customer_phone;
    String customer_sex;
    String intention_car_type;
    String test_drive_time;
    String region;

    /**
     * Sex codes compared with customer_sex: "1" checks rbBoy, "2" checks rbGirl, and any other
     * value, including null, leaves both unchecked.
     */
    private String BOY = "1";
    private String GIRL = "2";

    /**
     * Ids set by showBuildCardInfoSuccess. The ints are sent as text, so a value that was never
     * set goes out as "0", while the three string ids go out as null.
     */
    int brandId;
    int carserialId;
    int carTypeId;
    String privinceId;
    String cityId;
    String regionId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_builde_card_detail;
    }

    @Override
    protected void initToolbar() {
        // Styles the toolbar white on blue with a back icon that calls onBackPressed, and hides
        // the default title so only mTitleTv shows text.
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarLine.setVisibility(View.GONE);
        mTitleTv.setTextColor(StringUtils.getColor(R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(R.color.blue_2089F9));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(R.drawable.ic_back_white));
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntentData();
    }


    private void  getIntentData(){
        // With no intent every field keeps its default, so initData shows null text and clueId
        // stays 0, which sends the clue button to the source lookup.
        if (getIntent() == null) {
            return;
        }
        clueId = getIntent().getIntExtra(Constants.BuildeCardDetail.BCD_CLUE_ID,-1);

        clueName = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CLUE_NAME);
        imChanel = getIntent().getStringExtra("imChanel");
        mChatUserInfoDataBean = (ChatUserInfoDataBean) getIntent().getSerializableExtra("chatUserInfoData");
        customer_name = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME);
        customer_phone = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE);
        intention_car_type = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_INTENTION_CAR_TYPE);
        test_drive_time = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_TEST_DRIVE_TIME);
        customer_sex = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX);
        region = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_REGION);

    }



    @Override
    protected void initEventAndData() {
       initData();
       initListener();
    }

    private  void initData(){
        tv_user_name.setText(customer_name);
        tv_phone.setText(customer_phone);
        tv_provinces_city.setText(region);
        tv_intention_car.setText(intention_car_type);
        tv_buy_car_time.setText(test_drive_time);
        // Both radio buttons are made unclickable so the sex is only shown, not edited; the extra
        // alone decides which one is checked.
        rbBoy.setClickable(false);
        rbGirl.setClickable(false);
        // Calling equals on the constant keeps a null customer_sex from throwing; null simply
        // matches neither code.
        if(BOY.equals(customer_sex)){
            rbBoy.setChecked(true);
        }else  if(GIRL.equals(customer_sex)){
            rbGirl.setChecked(true);
        }
    }



    private void initListener(){
        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the screen by action, limited to this app's package, so only an activity
                // of this app that declares the action receives the chat user, the channel and
                // the "isFrom" marker.
                Intent intent = new Intent("intent.action.AddArchievActivity");
                intent.setPackage(getPackageName());
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("chatUserInfoData", mChatUserInfoDataBean);
                mBundle.putString("imChanel", imChanel);
                mBundle.putString("isFrom", "ConversationActivity");
                mBundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME, customer_name);
                mBundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE, customer_phone);
                mBundle.putString(Constants.BuildeCardDetail.BCD_INTENTION_CAR_TYPE, intention_car_type);
                mBundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX, customer_sex);
                mBundle.putString(Constants.BuildeCardDetail.BCD_REGION, region);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        tv_clue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: an intent with clueId 5 and a name opens the clue screen directly. A
                // clueId of -1 or 0, or an empty name, calls loadClueSource first, and its answer
                // comes back through showClueSourceSuccess.
                if(clueId>0&&!Judge.isEmpty(clueName)){
                    startClueActivity();
                }else{
                    getClueSource();
                }

            }
        });
    }
    // 线索
   private void  startClueActivity(){
       // Launches by action with this app's package name added as a category, so the target must
       // list that category in its intent filter. Besides the clue and customer fields it sends
       // the ids saved by showBuildCardInfoSuccess, then calls finish so that going back skips
       // this card.
       Intent intent = new Intent();
       intent.setAction("intent.action.TrackCreateActivity");
       intent.addCategory(getPackageName());
       Bundle mBundle = new Bundle();
       mBundle.putSerializable("chatUserInfoData", mChatUserInfoDataBean);
       mBundle.putString("imChanel", imChanel);
       mBundle.putString("isFrom", "ConversationActivity");
       mBundle.putString("imClueRecordId", String.valueOf(mChatUserInfoDataBean.getImClueRecordId()));
       mBundle.putInt(Constants.BuildeCardDetail.BCD_CLUE_ID, clueId);
       mBundle.putString(Constants.BuildeCardDetail.BCD_CLUE_NAME, clueName);
       mBundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME,customer_name);
       mBundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE,customer_phone);
       mBundle.putString(Constants.BuildeCardDetail.BCD_INTENTION_CAR_TYPE,intention_car_type);
       mBundle.putString(Constants.BuildeCardDetail.BCD_TEST_DRIVE_TIME,test_drive_time);
       mBundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX,customer_sex);
       mBundle.putString(Constants.BuildeCardDetail.BCD_REGION,region);
       mBundle.putString(Constants.BuildeCardDetail.BCD_BRANDID,brandId+"");
       mBundle.putString(Constants.BuildeCardDetail.BCD_CARSERIALID,carserialId+"");
       mBundle.putString(Constants.BuildeCardDetail.BCD_CARTYPEID,carTypeId+"");
       mBundle.putString(Constants.BuildeCardDetail.BCD_PRIVINCEID,privinceId);
       mBundle.putString(Constants.BuildeCardDetail.BCD_CITYID,cityId);
       mBundle.putString(Constants.BuildeCardDetail.BCD_REGIONID,regionId);
       intent.putExtras(mBundle);
       startActivity(intent);
       finish();
   }







    //获取线索
    private void  getClueSource(){
       // The result arrives later in showClueSourceSuccess, so nothing after this call can assume
       // clueId is set.
       getPresenter().loadClueSource();
    }

    @Override
    public void showClueSourceSuccess(List<ClueSourceBean> data) {
        // When Judge.isEmpty reports the list empty, the user gets a short toast and stays on this
        // card. Otherwise only the first source is used: for [{id 3, name A}, {id 7, …}], clueId
        // becomes 3 and clueName A before the clue screen opens.
        if(Judge.isEmpty(data)){
            ToastUtils.showToastShort(mActivity,"获取线索来源为空");
        }else{
            clueId = data.get(0).getId();
            clueName = data.get(0).getClueName();
            startClueActivity();
        }
    }

    @Override
    public void showBuildCardInfoSuccess(BuildCardBean data) {
        // Only stores the ids and shows nothing; they reach the clue screen only if this runs
        // before startClueActivity.
        brandId = data.getIntentionInfo().getBrandId(); //乘用品牌id
        carserialId = data.getIntentionInfo().getCarserialId(); //车系id
        carTypeId = data.getIntentionInfo().getId(); //车型id
        privinceId = data.getPrivinceId(); //省id
        cityId = data.getCityId(); //市id
        regionId = data.getRegionId(); //区id

    }
}
