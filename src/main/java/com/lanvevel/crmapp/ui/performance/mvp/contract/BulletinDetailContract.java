/*
 * Groups the three roles of the bulletin detail screen. The Model fetches a BulletinDetailBean
 * into an observer, the Presenter starts that fetch from request params, and the View receives the
 * loaded bean.
 */
package com.lanvevel.crmapp.ui.performance.mvp.contract;

import com.app.kent.base.mvp.MvpBaseView;
import com.app.kent.base.net.rx.XxBaseHttpObserver;
import com.lanvevel.crmapp.bean.performance.BulletinDetailBean;

import java.util.Map;

public class BulletinDetailContract {

    public interface View extends MvpBaseView {
        void queryBulletinDetail(BulletinDetailBean bean);
    }

    public interface Presenter {
        void queryBulletinDetail(Map<String, String> params);
    }

    public interface Model {
        void queryBulletinDetail(Map<String, String> params, XxBaseHttpObserver<BulletinDetailBean> observer);
    }

}
