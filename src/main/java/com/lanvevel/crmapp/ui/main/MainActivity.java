/*
 * Hosts the app's bottom-tab screen, where a radio group switches among a home, message, spread
 * and mine fragment, and the home fragment's class depends on CrmApp.sCurrentRole. Fragments are
 * created the first time they are needed and added to one container, tagged with their radio
 * button id as a string. After that they are only shown or hidden, and after the activity is
 * recreated they are looked up again by that tag. Creation and resume start network requests whose
 * results go into static CrmApp fields. The loading layout is hidden and the add button enabled
 * once the user info, the dictionary and the role's home data have all arrived. The screen also
 * reacts to an IM forced-offline callback, EventBus events and a double back press to exit.
 */
package com.lanvevel.crmapp.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.StatusBarUtil;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.ToastUtil;
import com.githang.statusbar.StatusBarCompat;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.common.SourceBean;
import com.lanvevel.crmapp.bean.home.NewMsgCountBean;
import com.lanvevel.crmapp.bean.qr_code.CommunityQrCodeBean;
import com.lanvevel.crmapp.bean.user.UpdateVersionBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.net.DictionaryHttpObserver;
import com.lanvevel.crmapp.ui.login.LoginActivity;
import com.lanvevel.crmapp.ui.submarine.SubmarineAddActivity;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.VersionUtil;
import com.lanvevel.crmapp.utils.dialog.ForceVersionUpdateDialog;
import com.lanvevel.crmapp.utils.dialog.SmartAddDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Static completion flags shared by every instance; getUserInfo and getDictionary set them on
     * success, and initCompleteHideLoadingLayout reads them together with the home fragment's own
     * completedHomeData flag.
     */
    public static boolean completeDictionary, completeUserBean;// 字典数据请求是否完财

    /**
     * Holds the radio button id of the visible tab, not a position index; it is saved under
     * "current_fragment" and handed back to changeToFragment after recreation.
     */
    private int mCurrentIndex = R.id.main_rb_home;
    private ImageView mIvAdd;
    /**
     * Each fragment field stays null until its tab is first shown or it is found by tag on
     * restore; for a given role only one of the three home fragment fields is ever filled.
     */
    private HomeFragment mHomeFragment;
    private HeadHomeFragment mHeadHomeFragment;
    private PlannerHomeFragment mPlannerHomeFragment;
    private MineFragment mMineFragment;
    private MsgGroupFragment mMsgFragment;
    private SpreadFragment mSpreadFragment;
    private FragmentManager mFragmentManager;
    /**
     * Set by initByRestart and consumed by the first show method that finds an existing fragment;
     * that call shows it with a plain commit and clears the flag, so later switches take the
     * normal isHidden path.
     */
    private boolean isRestart;
    private TextView mTvPointHome, mTvPointMsg;
    private SmartAddDialog smart_dialog;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long mExitTime = 0;
    /**
     * Static, so the same listener object is passed to TUIKit by every instance; on forced offline
     * it uses the application instance as context, shows a toast and logs out with auto login
     * turned off.
     */
    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            ToastUtils.showCenter(CrmApp.getInstance(), "您的帐号已在其它终端登录");
            logout(CrmApp.getInstance(), false);
        }
    };

    /**
     * Starts this screen from any activity with a plain intent and no flags or extras.
     */
    public static void jump(Activity act) {
        Intent intent = new Intent(act, MainActivity.class);
        act.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the static IM listener on every creation, before any fragment work.
        TUIKit.addIMEventListener(mIMEventListener);
        // With saved state the FragmentManager has already re-added the old fragments, so
        // initByRestart reattaches the fields to them by tag instead of adding new copies on top.
        if (savedInstanceState != null) {
            initByRestart(savedInstanceState);
        } else {
            mCurrentIndex = R.id.main_rb_home;
            showHome(mCurrentIndex);
        }
        // These three requests start on every creation, in either branch, and run at the same
        // time; their callbacks may arrive in any order.
        getUserInfo();
        getNewMsgCount();
        getInviteCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dictionary is fetched only while the static copy is null, so once a request succeeds
        // later resumes skip it.
        if (CrmApp.sDictionaryBean == null) {
            getDictionary();
        }
        // The "15740101" list is requested on every resume, while the "157402" list is requested
        // only until CrmApp.sourceBeanAction has been filled.
        getUserSourceList("15740101");
        if (CrmApp.sourceBeanAction == null) {
            getUserSourceList("157402");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void initView() {
        RadioGroup radioGroup = findViewById(R.id.main_rg);
        RadioButton homeRb = findViewById(R.id.main_rb_home); // 首页
        RadioButton msgRb = findViewById(R.id.main_rb_msg);
        mIvAdd = findViewById(R.id.main_iv_add);
        RadioButton spreadRb = findViewById(R.id.main_rb_spread); // 推广
        RadioButton mineRb = findViewById(R.id.main_rb_mine);// 我的
        mTvPointHome = findViewById(R.id.main_tv_home_point);
        mTvPointMsg = findViewById(R.id.main_tv_msg_point);

        setRbDrawable(R.drawable.tab_home_selecter, homeRb);
        setRbDrawable(R.drawable.tab_msg_selecter, msgRb);
        setRbDrawable(R.drawable.tab_spread_selecter, spreadRb);
        setRbDrawable(R.drawable.tab_mine_selecter, mineRb);
        radioGroup.setOnCheckedChangeListener(this);
        // The add button starts unclickable and is enabled only by initCompleteHideLoadingLayout
        // once all startup data has arrived.
        mIvAdd.setClickable(false);
        mIvAdd.setOnClickListener(this);
    }

    /**
     * Set by the version check callback when the server reports an update.
     */
    ForceVersionUpdateDialog dialog;

    /**
     * 判断版本更新
     */
    private void versionUpdate() {
        // Sends "0" and the installed version name; a dialog is built only when isUpdate is 1 and
        // status is 0 or 1, passing that status through, while any other status or a null result
        // builds none.
        XxBaseHttpObserver<UpdateVersionBean> observer = new FonBaseObserver<UpdateVersionBean>(this.context) {

            @Override
            public void onSucceedFon(String msg, UpdateVersionBean data) {
                hideLoadingLayout();
                if (data != null) {// 判断app版本
                    if (data.getIsUpdate() == 1) {
                        if (data.getStatus() == 0) {
                            dialog = new ForceVersionUpdateDialog(MainActivity.this, data.getStatus(), data.getUrl(), data.getVersionDesc(), data.getVersion());
                        }
                        if (data.getStatus() == 1) {
                            dialog = new ForceVersionUpdateDialog(MainActivity.this, data.getStatus(), data.getUrl(), data.getVersionDesc(), data.getVersion());
                        }
                    }
                }
            }
        };
        showLoadingLayout();
        AppApi.api().getCheckUpdateVersion("0", VersionUtil.getVersionName(this))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * setCompoundDrawables draws with the bounds already set on the drawable, so they are fixed
     * here to a 20dp square placed above the label; a null drawable leaves the button unchanged.
     */
    private void setRbDrawable(int fResId, RadioButton rb) {
        Drawable cbDrawable = getDrawable(fResId);
        if (cbDrawable != null) {
            cbDrawable.setBounds(0, 0, SizeUtil.dp2px(this, 20), SizeUtil.dp2px(this, 20));
            rb.setCompoundDrawables(null, cbDrawable, null, null);
        }
    }

    /**
     * Used after restore: it hides the role's home fragment and the other three tabs, then shows
     * the requested one. A tag of 0, which getInt returns when the saved key is missing, is mapped
     * to the home tab.
     */
    private void changeToFragment(int tag) {
        if (tag == 0) {
            tag = R.id.main_rb_home;
        }
        // A role outside these four strings hides no home fragment here.
        switch (CrmApp.sCurrentRole) {
            case "ZCJJR":
                hideFragment(mHomeFragment);
                break;
            case "RZJJR":
                hideFragment(mHomeFragment);
                break;
            case "GHS":
                hideFragment(mPlannerHomeFragment);
                break;
            case "GHSTDZ":
                hideFragment(mHeadHomeFragment);
                break;
        }
        hideFragment(mMsgFragment);
        hideFragment(mSpreadFragment);
        hideFragment(mMineFragment);

        switch (tag) {
            case R.id.main_rb_home:
                showHome(tag);
                break;
            case R.id.main_rb_spread:
                showKpi(tag);
                break;
            case R.id.main_rb_msg:
                showMsg(tag);
                break;
            case R.id.main_rb_mine:
                showMine(tag);
                break;
        }
        // The index is stored even when the tag matched no case, in which case nothing is shown.
        mCurrentIndex = tag;
    }

    /**
     * Hides the three tabs other than the chosen one, shows the chosen one and records its id;
     * every tab sets the same dark status bar.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.main_rb_home:
                setDarkStatus();
                // The home case needs no role switch because the three tabs it hides are the same
                // for every role.
                changeFragment(mMsgFragment, mSpreadFragment, mMineFragment);
                showHome(checkedId);
                mCurrentIndex = checkedId;
                break;
            case R.id.main_rb_spread:
                setDarkStatus();
                // The home fragment to hide depends on the role because each role keeps its home
                // page in a different field.
                switch (CrmApp.sCurrentRole) {
                    case "ZCJJR":
                        changeFragment(mMsgFragment, mHomeFragment, mMineFragment);
                        break;
                    case "RZJJR":
                        changeFragment(mMsgFragment, mHomeFragment, mMineFragment);
                        break;
                    case "GHS":
                        changeFragment(mMsgFragment, mPlannerHomeFragment, mMineFragment);
                        break;
                    case "GHSTDZ":
                        changeFragment(mMsgFragment, mHeadHomeFragment, mMineFragment);
                        break;
                }
                showKpi(checkedId);
                mCurrentIndex = checkedId;
                break;
            case R.id.main_rb_msg:
                setDarkStatus();
                switch (CrmApp.sCurrentRole) {
                    case "ZCJJR":
                        changeFragment(mHomeFragment, mSpreadFragment, mMineFragment);
                        break;
                    case "RZJJR":
                        changeFragment(mHomeFragment, mSpreadFragment, mMineFragment);
                        break;
                    case "GHS":
                        changeFragment(mPlannerHomeFragment, mSpreadFragment, mMineFragment);
                        break;
                    case "GHSTDZ":
                        changeFragment(mHeadHomeFragment, mSpreadFragment, mMineFragment);
                        break;
                }
                showMsg(checkedId);
                mCurrentIndex = checkedId;
                break;
            case R.id.main_rb_mine:
                setDarkStatus();
                switch (CrmApp.sCurrentRole) {
                    case "ZCJJR":
                        changeFragment(mMsgFragment, mSpreadFragment, mHomeFragment);
                        break;
                    case "RZJJR":
                        changeFragment(mMsgFragment, mSpreadFragment, mHomeFragment);
                        break;
                    case "GHS":
                        changeFragment(mMsgFragment, mSpreadFragment, mPlannerHomeFragment);
                        break;
                    case "GHSTDZ":
                        changeFragment(mMsgFragment, mSpreadFragment, mHeadHomeFragment);
                        break;
                }
                showMine(checkedId);
                mCurrentIndex = checkedId;
                break;
        }
    }

    /**
     * 设置状态栏暗色
     */
    private void setDarkStatus() {
        StatusBarCompat.setStatusBarColor(this, this.getColor(R.color.color_07263b), false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    /**
     * 设置状态栏浅色
     */
    private void setWhiteStatus() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    /**
     * Only hides the three fragments; null entries are skipped by hideFragment, so tabs never
     * opened are fine to pass.
     */
    private void changeFragment(BaseFragment firstFragment, BaseFragment secondFragment, BaseFragment thirdFragment) {
        hideFragment(firstFragment);
        hideFragment(secondFragment);
        hideFragment(thirdFragment);
    }


    /**
     * For the role's home fragment: a missing one is created and added under the tag, a restored
     * one is shown with a plain commit and clears isRestart, and otherwise it is shown only if
     * hidden. A role outside the four cases shows nothing.
     */
    public void showHome(int tag) {
        switch (CrmApp.sCurrentRole) {
            case "ZCJJR":
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.newInstance();
                    addFragment(mHomeFragment, tag);
                } else {
                    if (isRestart) {
                        isRestart = false;
                        getThisFragmentManager().beginTransaction().show(mHomeFragment).commit();
                    } else {
                        if (mHomeFragment.isHidden()) {
                            showFragment(mHomeFragment);
                        }
                    }
                }
                break;
            case "RZJJR":
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.newInstance();
                    addFragment(mHomeFragment, tag);
                } else {
                    if (isRestart) {
                        isRestart = false;
                        getThisFragmentManager().beginTransaction().show(mHomeFragment).commit();
                    } else {
                        if (mHomeFragment.isHidden()) {
                            showFragment(mHomeFragment);
                        }
                    }
                }
                break;
            case "GHS":
                if (mPlannerHomeFragment == null) {
                    mPlannerHomeFragment = PlannerHomeFragment.newInstance();
                    addFragment(mPlannerHomeFragment, tag);
                } else {
                    if (isRestart) {
                        isRestart = false;
                        getThisFragmentManager().beginTransaction().show(mPlannerHomeFragment).commit();
                    } else {
                        if (mPlannerHomeFragment.isHidden()) {
                            showFragment(mPlannerHomeFragment);
                        }
                    }
                }
                break;
            case "GHSTDZ":
                if (mHeadHomeFragment == null) {
                    mHeadHomeFragment = HeadHomeFragment.newInstance();
                    addFragment(mHeadHomeFragment, tag);
                } else {
                    if (isRestart) {
                        isRestart = false;
                        getThisFragmentManager().beginTransaction().show(mHeadHomeFragment).commit();
                    } else {
                        if (mHeadHomeFragment.isHidden()) {
                            showFragment(mHeadHomeFragment);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Same create, restore or show sequence as showHome, for the message fragment. If restore
     * found no message fragment, a new one is added and isRestart stays true for the next existing
     * fragment that is shown.
     */
    public void showMsg(int tag) {
        if (mMsgFragment == null) {
            mMsgFragment = MsgGroupFragment.newInstance();
            addFragment(mMsgFragment, tag);
        } else {
            if (isRestart) {
                isRestart = false;
                getThisFragmentManager().beginTransaction().show(mMsgFragment).commit();
            } else {
                if (mMsgFragment.isHidden()) {
                    showFragment(mMsgFragment);
                }
            }
        }
    }

    /**
     * Same sequence for the spread tab fragment; the method name differs from the tab name, but it
     * is the one bound to main_rb_spread.
     */
    public void showKpi(int tag) {
        if (mSpreadFragment == null) {
            mSpreadFragment = SpreadFragment.newInstance();
            addFragment(mSpreadFragment, tag);
        } else {
            if (isRestart) {
                isRestart = false;
                getThisFragmentManager().beginTransaction().show(mSpreadFragment).commit();
            } else {
                if (mSpreadFragment.isHidden()) {
                    showFragment(mSpreadFragment);
                }
            }
        }
    }

    /**
     * Same sequence for the mine tab fragment.
     */
    public void showMine(int tag) {
        if (mMineFragment == null) {
            mMineFragment = MineFragment.newInstance();
            addFragment(mMineFragment, tag);
        } else {
            if (isRestart) {
                isRestart = false;
                getThisFragmentManager().beginTransaction().show(mMineFragment).commit();
            } else {
                if (mMineFragment.isHidden()) {
                    showFragment(mMineFragment);
                }
            }
        }
    }

    /**
     * 添加Fragment
     */
    private void addFragment(BaseFragment baseFragment, int tag) {
        FragmentTransaction ft = getThisFragmentManager().beginTransaction();
        // The tag is String.valueOf of the radio button id, which is exactly the key initByRestart
        // passes to findFragmentByTag; a different tag would leave restored fragments unfound.
        ft.add(R.id.main_fl_container, baseFragment, String.valueOf(tag));
        // commitAllowingStateLoss lets the add go through even after the state has been saved,
        // where commit would throw IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    /**
     * 展示Fragment
     */
    private void showFragment(BaseFragment baseFragment) {
        // Repeats the isHidden check made by its callers, so calling it on a visible fragment does
        // nothing; unlike add and hide, it uses commit.
        if (baseFragment.isHidden()) {
            FragmentTransaction fragmentTransaction = getThisFragmentManager().beginTransaction();
            fragmentTransaction.show(baseFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragment(BaseFragment baseFragment) {
        // Skips null fragments and ones already hidden, so callers may pass tabs that were never
        // created.
        if (baseFragment != null) {
            if (!baseFragment.isHidden()) {
                FragmentTransaction ft = getThisFragmentManager().beginTransaction();
                ft.hide(baseFragment);
                ft.commitAllowingStateLoss();
            }
        }

    }

    /**
     * Gets the support FragmentManager once and keeps it for all later transactions.
     */
    private FragmentManager getThisFragmentManager() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        return mFragmentManager;
    }

    private void initByRestart(Bundle savedInstanceState) {
        // Reads the saved tab id and marks the restart so the next show method takes the restore
        // branch.
        mCurrentIndex = savedInstanceState.getInt("current_fragment");
        isRestart = true;

        // Only the current role's home field is filled from the home tag, and the cast relies on
        // the fragment stored under that tag being of that role's class.
        switch (CrmApp.sCurrentRole) {
            case "ZCJJR":
                mHomeFragment = (HomeFragment) getThisFragmentManager().findFragmentByTag(String.valueOf(R.id.main_rb_home));
                break;
            case "RZJJR":
                mHomeFragment = (HomeFragment) getThisFragmentManager().findFragmentByTag(String.valueOf(R.id.main_rb_home));
                break;
            case "GHS":
                mPlannerHomeFragment = (PlannerHomeFragment) getThisFragmentManager().findFragmentByTag(String.valueOf(R.id.main_rb_home));
                break;
            case "GHSTDZ":
                mHeadHomeFragment = (HeadHomeFragment) getThisFragmentManager().findFragmentByTag(String.valueOf(R.id.main_rb_home));
                break;
        }

        // These lookups return null for tabs that were never opened before the state was saved;
        // the show methods then create them fresh.
        mMsgFragment = (MsgGroupFragment) getThisFragmentManager().findFragmentByTag(String.valueOf(R.id.main_rb_msg));
        mSpreadFragment = (SpreadFragment) getThisFragmentManager().findFragmentByTag(String.valueOf(R.id.main_rb_spread));
        mMineFragment = (MineFragment) getThisFragmentManager().findFragmentByTag(String.valueOf(R.id.main_rb_mine));

        // Brings the saved tab to the front and hides the others that were restored.
        changeToFragment(mCurrentIndex);
    }

    /**
     * This overload is called only for activities using persistable state; it stores the same key
     * as the one-argument version, so the tab survives either path.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt("current_fragment", mCurrentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_fragment", mCurrentIndex);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Called from each startup callback; whichever of the user, dictionary or home data arrives
     * last finds all three flags true, hides the loading layout and enables the add button. It
     * reads completedHomeData from the role's home fragment field, so that fragment has to exist
     * when this runs.
     */
    void initCompleteHideLoadingLayout() {
        switch (CrmApp.sCurrentRole) {
            case "ZCJJR":
                if (completeUserBean && completeDictionary && mHomeFragment.completedHomeData) {
                    hideLoadingLayout();
                    mIvAdd.setClickable(true);
                }
                break;
            case "RZJJR":
                if (completeUserBean && completeDictionary && mHomeFragment.completedHomeData) {
                    hideLoadingLayout();
                    mIvAdd.setClickable(true);
                }
                break;
            case "GHS":
                if (completeUserBean && completeDictionary && mPlannerHomeFragment.completedHomeData) {
                    hideLoadingLayout();
                    mIvAdd.setClickable(true);
                }
                break;
            case "GHSTDZ":
                if (completeUserBean && completeDictionary && mHeadHomeFragment.completedHomeData) {
                    hideLoadingLayout();
                    mIvAdd.setClickable(true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press within 1000 ms of the last toast closes the screen. Example: press at 5000
        // ms with mExitTime 0 gives a gap over 1000, so a toast and mExitTime 5000; a press at
        // 5600 gives 600, so finish; a press at 6200 instead gives 1200, so another toast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //确认退出
            if (System.currentTimeMillis() - mExitTime > 1000) {
                ToastUtils.showCenter(this, "再按一次返回键关闭程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refreshes the stored user, but only when CrmApp.sUserBean is already set, using its user id;
     * otherwise no request is made and completeUserBean stays unchanged.
     */
    private void getUserInfo() {
        FonBaseObserver<UserBean> observer = new FonBaseObserver<UserBean>(this.context) {
            @Override
            public void onSucceedFon(String msg, UserBean bean) {
                if (bean != null) {
                    // A non-null result replaces the static user bean before the flag is raised,
                    // so the completion check sees fresh data.
                    CrmApp.sUserBean = bean;
                    completeUserBean = true;
                    initCompleteHideLoadingLayout();
                }
            }
        };
        if (CrmApp.sUserBean != null) {
            AppApi.api().getUserInfo(CrmApp.sUserBean.getUserId())
                    .compose(RxHelper.io_main())
                    .compose(RxHelper.start_finish(observer))
                    .subscribe(observer);
        }
    }

    /**
     * Sets the message tab badge from the server counts, which differ by role. For ZCJJR and RZJJR
     * the badge is always hidden. GHS adds getTwo and getThree, and GHSTDZ shows getFour as it is.
     */
    private void getNewMsgCount() {
        FonBaseObserver<NewMsgCountBean> observer = new FonBaseObserver<NewMsgCountBean>(this.context) {
            @Override
            public void onSucceedFon(String msg, NewMsgCountBean bean) {
                if (bean != null) {
                    switch (CrmApp.sCurrentRole) {
                        case "ZCJJR":
                            mTvPointMsg.setVisibility(View.GONE);
                            break;
                        case "RZJJR":
                            mTvPointMsg.setVisibility(View.GONE);
                            break;
                        case "GHS":
                            int count = 0;
                            // Empty and "0" values are skipped before parsing; any other value
                            // must be a decimal integer string, since Integer.valueOf throws
                            // otherwise. Example: two "3" and three "2" show 5; two "0" and three
                            // "" leave 0 and hide the badge.
                            if (!StringUtil.isEmpty(bean.getTwo()) && !"0".equals(bean.getTwo())) {
                                count = Integer.valueOf(bean.getTwo());
                            }
                            if (!StringUtil.isEmpty(bean.getThree()) && !"0".equals(bean.getThree())) {
                                count += Integer.valueOf(bean.getThree()).intValue();
                            }
                            if (count != 0) {
                                mTvPointMsg.setVisibility(View.VISIBLE);
                                mTvPointMsg.setText(String.valueOf(count));
                            } else {
                                mTvPointMsg.setVisibility(View.GONE);
                            }
                            break;
                        case "GHSTDZ":
                            if (!StringUtil.isEmpty(bean.getFour()) && !"0".equals(bean.getFour())) {
                                mTvPointMsg.setVisibility(View.VISIBLE);
                                mTvPointMsg.setText(String.valueOf(bean.getFour()));
                            } else {
                                mTvPointMsg.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            }
        };
        AppApi.api().getNewMsgCount()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * Uses its own observer that shows the loading layout on start and hides it on finish and on
     * failure; a non-null result goes into CrmApp.sCommunityQrCodeBean, while a null result keeps
     * the previous value.
     */
    public void getInviteCode() {
        XxBaseHttpObserver<CommunityQrCodeBean> observer = new XxBaseHttpObserver<CommunityQrCodeBean>() {
            @Override
            public void onStart() {
                showLoadingLayout();
            }

            @Override
            public void onFinish() {
                hideLoadingLayout();
            }

            @Override
            public void onSucceed(String msg, CommunityQrCodeBean highGIFBean) {
                if (!(highGIFBean == null)) {
                    CrmApp.sCommunityQrCodeBean = highGIFBean;
                }
            }

            @Override
            public void onFailed(String errMsg) {
                hideLoadingLayout();
            }
        };
        AppApi.api().queryCommunityQrCode()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * On success the dictionary is stored statically and its flag raised before the completion
     * check. On failure the loading layout is hidden and the error text is shown as a toast.
     */
    private void getDictionary() {
        DictionaryHttpObserver<DictionaryBean> observer = new DictionaryHttpObserver<DictionaryBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(DictionaryBean data) {
                CrmApp.sDictionaryBean = data;
                completeDictionary = true;
                initCompleteHideLoadingLayout();
            }

            @Override
            public void onFailed(String errMsg) {
                hideLoadingLayout();
                ToastUtil.makeText(MainActivity.this.context, errMsg);
            }
        };
        AppApi.api().getDictionary()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    // 获取信息渠道、行为事件类型
    private void getUserSourceList(String type) {
        XxBaseHttpObserver<ArrayList<SourceBean>> observer = new XxBaseHttpObserver<ArrayList<SourceBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(String msg, ArrayList<SourceBean> data) {
                if (type.equals("15740101")) {
                    CrmApp.sourceBeanChannel = data;
                } else if (type.equals("157402")) {
                    CrmApp.sourceBeanAction = data;
                }
            }

            @Override
            public void onFailed(String errMsg) {
            }
        };
        AppApi.api().getUserSourceList(type)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }


    /**
     * Delivered on the main thread because every branch touches views or finishes the activity.
     * Only events with code 211 are handled, and messages other than the three cases are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClueCreateSuccess(SampleEvent myEvent) {
        if (211 == myEvent.getCode()) {

            switch (myEvent.getMsg()) {
                case "home_point":
                    // A count above 0 is shown on the home badge; 0 or below hides it.
                    if (myEvent.getCount() > 0) {
                        mTvPointHome.setVisibility(View.VISIBLE);
                        mTvPointHome.setText(String.valueOf(myEvent.getCount()));
                    } else {
                        mTvPointHome.setVisibility(View.GONE);
                    }
                    break;
                case "msg_point":
                    // Re-runs the unread count request instead of trusting a count carried in the
                    // event.
                    getNewMsgCount();
                    break;
                case "finish":
                    finish();
                    break;
            }

        }
    }

    /**
     * Reacts only to the add button, which stays unclickable until startup data is complete. ZCJJR
     * and RZJJR open SubmarineAddActivity, and GHS and GHSTDZ build a new SmartAddDialog on each
     * tap and show it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_iv_add:
                switch (CrmApp.sCurrentRole) {
                    case "ZCJJR":
                        Intent intent = new Intent(context, SubmarineAddActivity.class);
                        context.startActivity(intent);
                        break;
                    case "RZJJR":
                        Intent intent1 = new Intent(context, SubmarineAddActivity.class);
                        context.startActivity(intent1);
                        break;
                    case "GHS":
                        smart_dialog = new SmartAddDialog(MainActivity.this);
                        smart_dialog.showPopupWindow();
                        break;
                    case "GHSTDZ":
                        smart_dialog = new SmartAddDialog(MainActivity.this);
                        smart_dialog.showPopupWindow();
                        break;
                }
                break;
        }
    }

    /**
     * Stores the auto_login choice in the "userInfo" preferences and then opens LoginActivity with
     * a "logout" extra set to true; it does not finish this activity.
     */
    public static void logout(Context context, boolean autoLogin) {
        SharedPreferences shareInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareInfo.edit();
        editor.putBoolean("auto_login", autoLogin);
        // commit writes synchronously, so the flag is stored before the login screen is started.
        editor.commit();
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the static IM listener passes the application
        // instance, and starting an activity from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("logout", true);
        context.startActivity(intent);
    }
}
