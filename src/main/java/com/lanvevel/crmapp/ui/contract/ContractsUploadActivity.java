/*
 * Shows an order's customer details and progress strip, and lets the user attach up to eight
 * contract photos from the camera or the gallery before saving them against the order. A picked or
 * captured image is compressed with Luban into the cache directory, handed to the presenter for
 * upload, and the upload reply comes back through setFileUpload, which appends it to
 * listUploadFileBean. That one list feeds the horizontal image adapter, the delete and preview
 * handlers, and the save handler, which joins its ids and URLs into a ContractParamter for the
 * presenter. The camera flow shares cameraSavePath and pictureUri between launching the camera and
 * onActivityResult, so both must stay unchanged while the camera is open. saveContracts is the
 * callback that closes the screen once saving is reported, shows a toast and posts a SampleEvent.
 */
package com.lanvevel.crmapp.ui.contract;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.SizeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.contract.ContractParamter;
import com.lanvevel.crmapp.bean.contract.ContractsBean;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.contract.adapter.ContractImgAdapter;
import com.lanvevel.crmapp.ui.contract.mvp.contract.ContractUploadContract;
import com.lanvevel.crmapp.ui.contract.mvp.model.ContractUploadModel;
import com.lanvevel.crmapp.ui.contract.mvp.presenter.ContractUploadPresenter;
import com.lanvevel.crmapp.ui.submarine.ImageBrowseActivity;
import com.lanvevel.crmapp.utils.FileUtil;
import com.lanvevel.crmapp.utils.PhotoFromPhotoAlbum;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.CameraDialog;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galnovex.baselibrary.network.BaseObserver;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * @Describe: <线下合同上传>
 */

public class ContractsUploadActivity extends FonBaseTitleActivity implements ContractUploadContract.View, View.OnClickListener {
    /**
     * Assigned only through setPresenter. onClick and CompressPic call it directly, so it must be
     * set before the user saves or a compressed photo is ready.
     */
    private ContractUploadContract.Presenter mPresenter;
    @Override
    public void setPresenter(ContractUploadContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new ContractUploadPresenter(this, new ContractUploadModel(), this);
    }

    private TextView tv_customerName, tv_customerMobile, tv_address, tv_plannerName;
    private ImageView iv_phone, iv_sms;
    private TextView tv_review, tv_equipped, tv_paid_appointment, tv_wait_confirmed_car, tv_complete;
    private ImageView iv_review, iv_equipped, iv_paid_appointment, iv_wait_confirmed_car, iv_complete;
    private View view_line_review, view_line_equipped, view_line_equipped2, view_line_paid_appointment, view_line_paid_appointment2,
            view_line_wait_confirmed_car, view_line_wait_confirmed_car2, view_line_complete;
    private TextView tv_camera, tv_save;
    /**
     * Order row passed in under the "bean" extra. When it is absent the header, status strip,
     * orderNo and customerMobile all stay unset.
     */
    private ContractsBean data;
    private CameraDialog cameraDialog;
    /**
     * Holds the request code of the flow started last, either the camera or the gallery. It is set
     * just before that flow launches.
     */
    private int selectType;
    /**
     * Fixed once in initView, so every camera capture made while this activity lives writes to the
     * same file.
     */
    private File cameraSavePath;
    /**
     * URI handed to the camera as its output target. Below API 24, onActivityResult reads the
     * photo's path back from it.
     */
    Uri pictureUri;
    /**
     * The two request codes let onActivityResult tell a gallery result from a camera result.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    /**
     * Cache directory that Luban writes compressed images into.
     */
    private String mExtStorDir;
    /**
     * customerMobile holds the unmasked number used for dialing, texting and copying. dmsFiles and
     * dmsFilesUrl are rebuilt from scratch on every save.
     */
    private String customerMobile, orderNo, dmsFiles, dmsFilesUrl;
    private RecyclerView recyclerView;
    private ContractImgAdapter mImgAdapter;
    /**
     * The uploaded photos in display order. Every add and remove goes through this list before the
     * adapter is refreshed.
     */
    private List<FileUploadBean> listUploadFileBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.contract_upload_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "线下合同上传");
        mExtStorDir = FileUtil.setCacheDir(this);
        // The child name begins with a separator and File joins it under the cache directory,
        // giving a path such as <cache>/12345.jpg named from the current time in milliseconds.
        cameraSavePath = new File(FileUtil.setCacheDir(this), File.separator + System.currentTimeMillis() + ".jpg");

        data = (ContractsBean) getIntent().getSerializableExtra("bean");

        tv_customerName = findViewById(R.id.tv_customerName);
        tv_customerMobile = findViewById(R.id.tv_customerMobile);
        tv_address = findViewById(R.id.tv_address);
        tv_plannerName = findViewById(R.id.tv_plannerName);

        iv_phone = findViewById(R.id.iv_phone);
        iv_sms = findViewById(R.id.iv_sms);
        iv_phone.setOnClickListener(this);
        iv_sms.setOnClickListener(this);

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

        tv_camera = findViewById(R.id.tv_camera);
        tv_camera.setOnClickListener(this);
        tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        // Photos scroll horizontally in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with no data. It receives listUploadFileBean on the first upload or
        // delete.
        mImgAdapter = new ContractImgAdapter(null, true);
        recyclerView.setAdapter(mImgAdapter);
        // The delete icon removes the tapped photo by matching its upload id rather than its
        // position, then refreshes the adapter from listUploadFileBean.
        mImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FileUploadBean itemBean = (FileUploadBean) adapter.getItem(position);
                if (view.getId() == R.id.iv_delete) {
                    if (listUploadFileBean.size() > 0) {
                        for (int i = 0; i < listUploadFileBean.size(); i++) {
                            // Each entry needs a non-null upload id, because equals is called on
                            // the tapped item's id.
                            if (itemBean.getFileUploadId().equals(listUploadFileBean.get(i).getFileUploadId())) {
                                listUploadFileBean.remove(i);
                                mImgAdapter.setNewData(listUploadFileBean);
                                mImgAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
        // Tapping a photo that has a URL opens the image browser over every photo in list order,
        // starting at the tapped one.
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileUploadBean itemBean = (FileUploadBean) adapter.getItem(position);
                if (!StringUtils.isEmpty(itemBean.getFileUploadUrl())) {
                    String[] imageUrls = new String[listUploadFileBean.size()];
                    // Stays 0 when no id matches. For example, with three photos and the second
                    // one tapped, imageUrls has length 3 and index becomes 1.
                    int index = 0;
                    for (int i = 0; i < listUploadFileBean.size(); i++) {
                        imageUrls[i] = listUploadFileBean.get(i).getFileUploadUrl();
                        if(itemBean.getFileUploadId().equals(listUploadFileBean.get(i).getFileUploadId())){
                            index = i;
                        }
                    }
                    ImageBrowseActivity.launch(ContractsUploadActivity.this,imageUrls,index);
                }
            }
        });

        // The header and status strip are filled in only when a bean was passed in.
        if (data != null) {
            orderNo = data.getORDER_NO();
            customerMobile = data.getCUSTOMER_MOBILE();
            tv_customerName.setText(data.getCUSTOMER_NAME());
            // Only the masked number from RegexUtils.mobileEncrypt is displayed. The raw number
            // stays in customerMobile for the actions.
            tv_customerMobile.setText(RegexUtils.mobileEncrypt(data.getCUSTOMER_MOBILE()));
            // Wraps province and city in parentheses, with each part passed through toShowText
            // before joining.
            tv_address.setText("(" + StringUtils.toShowText(data.getLICENSING_PROVINCE()) + StringUtils.toShowText(data.getLICENSING_CITY()) + ")");
            tv_plannerName.setText("规划师：" + StringUtils.toShowText(data.getPLANNER_NAME_NEW()));

            // An empty gender code shows no icon, and the code 10021003 also shows no icon. Any
            // other code shows selector_gender to the right of the name, and the view is selected
            // unless the code is 10021001.
            if (!StringUtils.isEmpty(data.getCUSTOMER_GENDER())){
                if ("10021003".equals(data.getCUSTOMER_GENDER())) {
                    tv_customerName.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable drawable = getDrawable(R.drawable.selector_gender);
                    if (drawable != null) {
                        // setCompoundDrawables draws a drawable using its own bounds, so they are
                        // set to a 13dp square first.
                        drawable.setBounds(0, 0, SizeUtil.dp2px(this,13.0f), SizeUtil.dp2px(this,13.0f));
                        tv_customerName.setCompoundDrawables(null, null, drawable, null);
                        tv_customerName.setSelected(!"10021001".equals(data.getCUSTOMER_GENDER()));
                    }
                }
            }else {
                tv_customerName.setCompoundDrawables(null, null, null, null);
            }

            // The strip is visible by default. Only the hidden-status cases below turn it off.
            LinearLayout ll_status = findViewById(R.id.ll_status);
            ll_status.setVisibility(View.VISIBLE);

            // Every step is first reset to grey text, grey lines and the fail icon. Each case then
            // only recolors the steps it reaches, and any status code not listed stays all grey.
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
            // ORDER_STATUS must be non-null, since a switch on a null String throws
            // NullPointerException. Each listed case lights a leading run of the five steps,
            // always starting from review.
            switch (data.getORDER_STATUS()) {
                // Lights only the review step, plus the lines leading up to the equipped step.
                case "40011001":
                    tv_review.setTextColor(getColor(R.color.color_425563));
                    view_line_review.setBackgroundColor(getColor(R.color.color_425563));
                    view_line_equipped.setBackgroundColor(getColor(R.color.color_425563));
                    iv_review.setImageResource(R.mipmap.ic_icon_success);
                    break;
                // Lights review and equipped, and the lines up to the paid appointment step.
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
                // Lights the first three steps, and the lines leading to the wait confirmed car
                // step.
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
                // Lights the first four steps. The lines into complete are colored, but its text
                // and icon stay grey.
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
                // For this status the whole strip is hidden instead of colored.
                case "40011005":
                    ll_status.setVisibility(View.GONE);
                    break;
                // Lights all five steps, including complete.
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
                // Hides the strip, the same as 40011005.
                case "40011007":
                    ll_status.setVisibility(View.GONE);
                    break;
                // Draws the same strip as 40011002.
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
     * Upload callback. When the response has a body, it copies the id and URL into a new bean,
     * appends it and refreshes the adapter. A response without a body leaves the list unchanged
     * with no message.
     */
    @Override
    public void setFileUpload(Response<FileUploadBean> bean) {
        if (bean.body() != null) {
            FileUploadBean mFileUploadBean = new FileUploadBean(bean.body().getFileUploadId(), bean.body().getFileUploadUrl());
            listUploadFileBean.add(mFileUploadBean);
            mImgAdapter.setNewData(listUploadFileBean);
            mImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Save callback. It finishes the screen, shows a toast, and posts SampleEvent 1010 on the
     * default EventBus so subscribers elsewhere can react.
     */
    @Override
    public void saveContracts(Object o) {
        finish();
        ToastUtils.showCenter(this, "保存成功");
        EventBus.getDefault().post(new SampleEvent(1010));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id: call, text, add a photo, or save.
        switch (view.getId()) {
            case R.id.iv_phone:
                // With no number, tapping the phone icon does nothing.
                if (StringUtils.isEmpty(customerMobile)) {
                    return;
                }
                PhoneDialog dialog_phone = new PhoneDialog(this, customerMobile);
                dialog_phone.showDialog();
                dialog_phone.setOnCallListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // DIAL opens the dialer with the number filled in instead of placing the
                        // call. A failure to start it is caught and printed, and the dialog is
                        // dismissed either way.
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + customerMobile));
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
                        // Puts the unmasked number on the clipboard.
                        ClipboardManager copy = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        copy.setText(customerMobile);
                        dialog_phone.dismissDialog();
                    }
                });
                dialog_phone.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog_phone.dismissDialog();
                    }
                });
                break;
            case R.id.iv_sms:
                if (StringUtils.isEmpty(customerMobile)) {
                    return;
                }
                // SENDTO with an smsto URI opens a messaging app addressed to the customer. A
                // failure to start it is only printed.
                String action = "android.intent.action.SENDTO";
                Uri uri = Uri.parse("smsto:" + customerMobile);
                Intent intent_sms = new Intent(action, uri);
                try {
                    startActivity(intent_sms);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_camera:
                // The limit counts photos already uploaded. With eight in the list the chooser is
                // not opened at all.
                if (listUploadFileBean.size() >= 8) {
                    ToastUtils.showCenter(this, "该合同照片不能超过八张");
                    return;
                }
                cameraDialog = new CameraDialog(this);
                cameraDialog.showDialog();
                cameraDialog.setOnCameraListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RxPermissions rxPermissions = new RxPermissions(ContractsUploadActivity.this);
                        // RxPermissions emits true only when all three permissions are granted.
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new BaseObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                if (aBoolean) {
                                    selectType = CODE_CAMERA_REQUEST;
                                    // The chooser closes only on success. On denial it stays open
                                    // and a toast is shown.
                                    choseCameraCapture(selectType);
                                    cameraDialog.dismissDialog();
                                } else {
                                    ToastUtils.showCenter(ContractsUploadActivity.this, "获取读取文件权限失败，需要自行开通对应权限！");
                                }
                            }
                        });
                    }
                });
                cameraDialog.setOnGalleryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RxPermissions rxPermissions = new RxPermissions(ContractsUploadActivity.this);
                        // The gallery asks only for the two storage permissions, not the camera.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new BaseObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                if (aBoolean) {
                                    selectType = CODE_GALLERY_REQUEST;
                                    choosePhoto(selectType);
                                    cameraDialog.dismissDialog();
                                } else {
                                    ToastUtils.showCenter(ContractsUploadActivity.this, "获取读取文件权限失败，需要自行开通对应权限！");
                                }
                            }
                        });
                    }
                });
                break;
            case R.id.tv_save:
                // Nothing is sent while no photo has been uploaded.
                if (listUploadFileBean.size() == 0) {
                    ToastUtils.showCenter(this, "请上传合同");
                    return;
                }
                ContractParamter paramter = new ContractParamter();
                // Every entry, including the first, is prefixed with ",;" and ids and URLs are
                // joined in the same order. Two photos with ids a and b give ",;a,;b".
                for (int i = 0; i < listUploadFileBean.size(); i++) {
                    if (i == 0) {
                        dmsFiles = ",;" + listUploadFileBean.get(i).getFileUploadId();
                        dmsFilesUrl = ",;" + listUploadFileBean.get(i).getFileUploadUrl();
                    } else {
                        dmsFiles = dmsFiles + ",;" + listUploadFileBean.get(i).getFileUploadId();
                        dmsFilesUrl = dmsFilesUrl + ",;" + listUploadFileBean.get(i).getFileUploadUrl();
                    }
                }
                // orderNo is null when the screen was opened without a bean.
                paramter.setOrderNo(orderNo);
                paramter.setDmsFiles(dmsFiles);
                paramter.setDmsFilesUrl(dmsFilesUrl);
                mPresenter.saveContracts(paramter);
                break;
        }
    }

    /**
     * 打开相机
     */
    private void choseCameraCapture(int requestCode) {
        // When FileUtil.hasSdcard reports no card, nothing is launched and the user sees no
        // message.
        Intent intent;
        //判断是否有内存卡
        if (FileUtil.hasSdcard()) {
            // From API 24 on, a file URI passed to another app throws FileUriExposedException, so
            // a FileProvider content URI is used. Its authority must match the provider declared
            // as the package name plus ".fileprovider".
            if (Build.VERSION.SDK_INT >= 24) {//7.0及以上使用此方法
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 设置系统相机拍摄照片完成后图片文件的存放地址
                pictureUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraSavePath);
                // Lets the camera app use the granted URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {//以前使用此方法
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pictureUri = Uri.fromFile(cameraSavePath);
            }
            // With EXTRA_OUTPUT set, the camera writes the full-size photo to cameraSavePath.
            // onActivityResult then works from that file rather than from the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 选择相册
     */
    private void choosePhoto(int type) {
        // Asks the picker for an image from external media storage. The content URI it returns is
        // turned into a file path in onActivityResult.
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentToPickPic, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled and any other non-OK results are ignored, so nothing is compressed or uploaded.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST://打开相册
                    // The picked content URI is converted to a file path, so the result intent and
                    // its data must be present.
                    String galleryPath = PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
                    File mGalleryFile = new File(galleryPath);
                    CompressPic(mGalleryFile);
                    break;
                case CODE_CAMERA_REQUEST://相机
                    String photoPath;
                    // On API 24 and up pictureUri is a content URI, not a file path, so the saved
                    // File is used directly. Below that, the file URI's path is the photo's path.
                    if (Build.VERSION.SDK_INT >= 24) {
                        photoPath = String.valueOf(cameraSavePath);
                    } else {
                        photoPath = pictureUri.getEncodedPath();
                    }
                    File mFile = new File(photoPath);
                    CompressPic(mFile);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 压缩图片
     */
    private void CompressPic(File file) {
        // Luban leaves files at or below the 100 KB threshold uncompressed and writes its output
        // into the cache directory. Each photo goes through this pipeline before upload.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(mExtStorDir)
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return StringUtils.isValidateString(path)
                                && !(path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        try {
                            // The output name is the MD5 of the source path plus the current
                            // milliseconds, written in base 32 with a .jpg suffix. Compressing the
                            // same source twice therefore gives two different names.
                            MessageDigest md = MessageDigest.getInstance("MD5");
                            filePath = filePath + System.currentTimeMillis();
                            md.update(filePath.getBytes());
                            // The sign argument of 1 reads the digest as non-negative, so the name
                            // never starts with a minus sign.
                            return new BigInteger(1, md.digest()).toString(32) + ".jpg";
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        return "";
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Each compressed file goes to the presenter for upload, and the result
                        // arrives later in setFileUpload.
                        mPresenter.getFileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
}
