/*
 * Shows the signed-in user's name, position and avatar from the static CrmApp fields, under a menu
 * whose rows open other screens. The role string in CrmApp.sCurrentRole decides which rows are
 * visible when the view is built, and which team screen a tap opens. initView binds the views and
 * routes every row's click to onClick, which dispatches by view id. A SampleEvent with code 1007
 * triggers a fresh user request through AppApi. The result replaces CrmApp.sUserBean and is
 * redrawn by the same showUser used at start-up. Logout signs out of the chat extension first and
 * then calls MainActivity.logout.
 */
package com.lanvevel.crmapp.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.app.kent.base.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.ui.init.GalnoVexIMExtend;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.fon_base.FonBaseFragment;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.about.AboutActivity;
import com.lanvevel.crmapp.ui.legalize.LegalizeActivity;
import com.lanvevel.crmapp.ui.legalize.MineProfileActivity;
import com.lanvevel.crmapp.ui.mine.BrokerTeamOrgActivity;
import com.lanvevel.crmapp.ui.mine.CertificationTeamOrgActivity;
import com.lanvevel.crmapp.ui.mine.PlannerTeamOrgActivity;
import com.lanvevel.crmapp.ui.qr_code.CommunityRegisterActivity;
import com.lanvevel.crmapp.ui.qr_code.InviteRegisterActivity;
import com.lanvevel.crmapp.ui.qr_code.QrCodeActivity;
import com.lanvevel.crmapp.utils.SampleEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的：资料、转认证申请（注册/认证经纪人）、团队组织（按角色）、名片与邀请二维码、帮助、退出登录
 */
public class MineFragment extends FonBaseFragment implements View.OnClickListener {

    /**
     * Bound once in initView; showUser dereferences all three, so it can only run after initView
     * has set them.
     */
    private CircleImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvPosition;

    /**
     * The argument Bundle is empty and nothing in this class reads it back.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter initPresenter() {
        // There is no presenter; the only network call is made directly in onEvent through AppApi.
        return null;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mIvAvatar = findView(R.id.mine_iv_avatar);
        mTvName = findView(R.id.mine_tv_name);
        mTvPosition = findView(R.id.mine_tv_position);
        // The role is read only when the view is built, so a later role change shows no effect
        // here until the view is recreated.
        String role = CrmApp.sCurrentRole;
        // Calling equals on the literal keeps a null role safe: both flags become false, and the
        // legalize and team rows are hidden.
        boolean broker = "ZCJJR".equals(role) || "RZJJR".equals(role);
        boolean planner = "GHS".equals(role) || "GHSTDZ".equals(role);
        // 转认证申请只对经纪人；团队组织按角色打开经纪人、认证经纪人或规划师的团队
        View legalize = findView(R.id.mine_tv_legalize);
        View team = findView(R.id.mine_tv_team);
        // Example: role "GHS" gives broker=false and planner=true, so legalize is GONE and team is
        // VISIBLE; role "RZJJR" shows both rows.
        legalize.setVisibility(broker ? View.VISIBLE : View.GONE);
        team.setVisibility(broker || planner ? View.VISIBLE : View.GONE);
        // Every id here must exist in mine_fragment, because the findViewById result is used
        // without a null check. Hidden rows still get the listener, but a GONE view cannot be
        // tapped.
        int[] ids = {R.id.mine_tv_profile, R.id.mine_tv_legalize, R.id.mine_tv_team, R.id.mine_tv_qr_code,
                R.id.mine_tv_invite, R.id.mine_tv_community, R.id.mine_tv_about, R.id.mine_tv_logout};
        for (int id : ids) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        showUser();
    }

    private void showUser() {
        // The position is written even when there is no user bean; setText(null) leaves the
        // TextView empty.
        mTvPosition.setText(CrmApp.sPositionName);
        if (CrmApp.sUserBean != null) {
            mTvName.setText(CrmApp.sUserBean.getEmployeeName());
            // A new image is only loaded when the URL is non-empty; otherwise the avatar view
            // keeps whatever it showed before.
            if (!StringUtil.isEmpty(CrmApp.sUserBean.getUserAvatarUrl())) {
                Glide.with(this).load(CrmApp.sUserBean.getUserAvatarUrl()).into(mIvAvatar);
            }
        }
    }

    /**
     * 我的资料保存成功（SampleEvent 1007）后重新取用户信息，刷新姓名和头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SampleEvent event) {
        // Only code 1007 matters here, and the request needs the cached user's id, so without a
        // user bean nothing is fetched.
        if (event.getCode() != 1007 || CrmApp.sUserBean == null) {
            return;
        }
        // Only success has a body. Failures, start and finish are silent, so on error the old name
        // and avatar stay on screen.
        XxBaseHttpObserver<UserBean> observer = new XxBaseHttpObserver<UserBean>() {
            @Override
            public void onSucceed(String msg, UserBean bean) {
                // A null body keeps the previous bean. A non-null one replaces the shared
                // CrmApp.sUserBean, so any screen reading that field later sees the new data.
                if (bean != null) {
                    CrmApp.sUserBean = bean;
                    showUser();
                }
            }

            @Override
            public void onFailed(String errMsg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        };
        // The request is keyed by the cached user's id. The same observer is both handed to
        // RxHelper.start_finish and subscribed.
        AppApi.api().getUserInfo(CrmApp.sUserBean.getUserId())
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_tv_profile:
                MineProfileActivity.jump(getActivity());
                break;
            case R.id.mine_tv_legalize:
                LegalizeActivity.jump(getActivity());
                break;
            case R.id.mine_tv_team:
                // Routing is by exact role. "RZJJR" opens the certification team and "ZCJJR" opens
                // the broker team. Since the row is only visible for four roles, the else branch
                // is reached with "GHS" or "GHSTDZ" and opens the planner team.
                if ("RZJJR".equals(CrmApp.sCurrentRole)) {
                    CertificationTeamOrgActivity.jump(context);
                } else if ("ZCJJR".equals(CrmApp.sCurrentRole)) {
                    startActivity(new Intent(context, BrokerTeamOrgActivity.class));
                } else {
                    startActivity(new Intent(context, PlannerTeamOrgActivity.class));
                }
                break;
            case R.id.mine_tv_qr_code:
                QrCodeActivity.jump(getActivity());
                break;
            case R.id.mine_tv_invite:
                InviteRegisterActivity.jump(getActivity());
                break;
            case R.id.mine_tv_community:
                CommunityRegisterActivity.jump(getActivity());
                break;
            case R.id.mine_tv_about:
                AboutActivity.jump(getActivity());
                break;
            case R.id.mine_tv_logout:
                // The chat extension is signed out before MainActivity.logout is called with
                // false.
                GalnoVexIMExtend.loginOutRongYun();
                MainActivity.logout(context, false);
                break;
        }
    }
}
