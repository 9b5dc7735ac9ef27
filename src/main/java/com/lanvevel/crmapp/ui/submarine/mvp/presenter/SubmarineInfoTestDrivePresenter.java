/*
 * Fetches the test-drive records of a potential customer by id and hands the list to the view. The
 * constructor registers the presenter with the view, and a FonBaseObserver built with the stored
 * context delivers the result.
 */
package com.lanvevel.crmapp.ui.submarine.mvp.presenter;

import android.content.Context;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.bean.submarine.SubmarineInfoTestDriveBean;
import com.lanvevel.crmapp.fon_base.net.FonBaseObserver;
import com.lanvevel.crmapp.ui.submarine.mvp.contract.SubmarineInfoTestDriveContract;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.util.ArrayList;

public class SubmarineInfoTestDrivePresenter extends BasePresenter implements SubmarineInfoTestDriveContract.Presenter {

	private SubmarineInfoTestDriveContract.Model mModel;
	private SubmarineInfoTestDriveContract.View mView;
	private Context context;

	public SubmarineInfoTestDrivePresenter(Context context, SubmarineInfoTestDriveContract.Model mModel, SubmarineInfoTestDriveContract.View mView) {
		this.mContext = context;
		// The same context is kept twice: once as the inherited mContext and once as the field
		// that the observer and the toast use.
		this.context = context;
		this.mModel = mModel;
		this.mView = mView;

		mView.setPresenter(this);
	}

	@Override
	public void getSubmarineInfoTestDrive(String id) {
		mModel.getSubmarineInfoTestDrive(id, new FonBaseObserver<ArrayList<SubmarineInfoTestDriveBean>>(context) {
			@Override
			public void onSucceedFon(String msg, ArrayList<SubmarineInfoTestDriveBean> o) {
				// A delivered result with a non-empty msg is treated as an error: the msg is
				// toasted and the list is not shown.
				if (StringUtil.isEmpty(msg)) {
					mView.setSubmarineInfoTestDrive(o);
				} else {
					ToastUtils.showCenter(context, msg);
				}
			}

			@Override
			public void onFailed(String errMsg) {
				super.onFailed(errMsg);
			}
		});
	}
}
