/*
 * Shows one subsidy record, lets the user edit it, and saves or submits it. The record summary
 * arrives in the launch intent. initView picks entry or read-only mode from the "type" extra and
 * asks the presenter for the full record, which comes back in getCountrySubsidyInfo to fill the
 * form and seed createParams. Dictionary picks, invoice city picks and the address dialog write
 * their ids into createParams through EventBus handlers and callbacks, while checkParams copies
 * the text fields in just before the presenter sends the request. Each image passes through camera
 * or gallery, system crop, a local save and an upload, and selectType carries which image is being
 * set across that whole chain until setFileUpload stores the returned id.
 */
package com.lanvevel.crmapp.ui.country;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.bumptech.glide.Glide;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.country.CountrySubsidyBean;
import com.lanvevel.crmapp.bean.country.CountrySubsidyInfoBean;
import com.lanvevel.crmapp.bean.country.InvoiceCityBean;
import com.lanvevel.crmapp.bean.country.params.UpdateCountrySubsidyParams;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.ui.country.adapter.CountrySubsidyAuditRecordAdapter;
import com.lanvevel.crmapp.ui.country.mvp.contract.CountrySubsidyDetailContract;
import com.lanvevel.crmapp.ui.country.mvp.model.CountrySubsidyDetailModel;
import com.lanvevel.crmapp.ui.country.mvp.presenter.CountrySubsidyDetailPresenter;
import com.lanvevel.crmapp.ui.submarine.ImageBrowseActivity;
import com.lanvevel.crmapp.utils.FileUtil;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.CameraDialog;
import com.lanvevel.crmapp.utils.dialog.PhoneDialog;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

/**
 * Serves as the MVP view for the subsidy presenter, as the single click handler for every form
 * control, and as the EasyPermissions callback for the camera and gallery permission requests.
 */
public class CountrySubsidyDetailActivity extends MvpBaseTitleActivity<CountrySubsidyDetailModel, CountrySubsidyDetailContract.View, CountrySubsidyDetailPresenter>
        implements CountrySubsidyDetailContract.View,View.OnClickListener, EasyPermissions.PermissionCallbacks
{

    //图片裁剪
    /**
     * 调用相机
     */
    private final static int CODE_CAMERA_REQUEST = 161;
    /**
     * Camera request code for the driving licence image, paired with 161 for the purchase invoice
     * image.
     */
    private final static int CODE_CAMERA_REQUEST_2 = 163;
    /**
     * 调用相册
     */
    private final static int CODE_GALLERY_REQUEST = 160;
    /**
     * Gallery request code for the driving licence image. cropRawPhoto, setImageToHeadView and
     * setFileUpload treat 160 and 161 as the purchase invoice and every other selectType as the
     * driving licence.
     */
    private final static int CODE_GALLERY_REQUEST_2 = 162;
    /**
     * 返回结果
     */
    private final static int CODE_RESULT_REQUEST = 164;
    /**
     * Crop result code for the driving licence image. cropRawPhoto starts the crop with 164 or 165
     * according to selectType, and onActivityResult handles both the same way.
     */
    private final static int CODE_RESULT_REQUEST_2 = 165;
    /**
     * 裁剪图片的图片名称
     */
    private static final String CROP_IMAGE_FILE_NAME = "crop.jpg";
    /**
     * 照片名称
     */
    private static final String IMAGE_FILE_NAME = "temp_image.jpg";
    /**
     * Request codes handed to EasyPermissions and echoed back in onPermissionsGranted and
     * onPermissionsDenied, where they decide whether the camera or the gallery is resumed or asked
     * for again.
     */
    private static final int CAMERA_PERMISSION_CODE = 3;
    private static final int ALBUM_PERMISSION_CODE = 4;

    private TextView tv_customerName;// 客户姓名
    private TextView tv_customerType;// 客户类型
    private TextView tv_customerMobile;// 电话号码
    private TextView tv_address;// 所在地区
    private TextView tv_plannerName;// 规划师
    private TextView tvName;// 车型

    private TextView tvOrderNo;// 订单编号
    private TextView tvVin;// 车架号
    private EditText etNoticeModel;// 公告型号
    private EditText etCarCertificationNo;// 车辆合格证号
    private EditText etElectricalNo;// 发动机编号
    private EditText etCarOperateUnit;// 车辆运营公司
    private EditText etOperateUnitAddr;// 运营公司地址
    private EditText etOperateAddr;// 运营地址
    private TextView tvVehicleKind;// 车辆种类
    private TextView tvCusProperty;// 购车领域
    private EditText etCertificateNo;// 证件号码
    private EditText etCustomerName;// 购车人姓名
    private EditText etCustomerMobile;// 购车人联系电话
    private EditText etLegalPerson,etLegalPersonPhone;// 法人
    private TextView tvSeat;// 上牌所在城市
    private EditText etInvoiceHeader;// 购车发票抬头
    private TextView tvInvoiceCityName;//购车发票地址
    private EditText etJsInvoiceNo;// 发票号码
    private EditText etInvoicePrice;// 发票价格
    private TextView tvInvoicingTime;// 开票日期
    private EditText etCarPlate;// 车辆牌照
    private TextView tvDriveLicenseDate;// 行驶证注册日期
    private EditText etDriveLicense;// 行驶证编号
    private EditText etDriveLicenseAddr;// 行驶证地址
    private TextView tvUseProperty;// 使用性质
    private TextView tvVehiclePurpose;// 车辆用途
    private EditText etCountrySubsidyAmount;// 国补金额
    private RecyclerView mRv;
    private ImageView ivPurchaseInvoice;// 购车发票图片
    private ImageView ivDriveLicense;// 行驶证图片
    private TextView tvSave;// 保存
    private TextView tvReport;// 提交
    private LinearLayout llLegalPerson;//法人
    private ImageView ivPurchaseInvoiceDelete;
    private ImageView ivDriveLicenseDelete;

    /**
     * fileUploadId holds the id returned by the latest upload. The two Url fields hold server
     * image addresses from the loaded record and decide whether tapping an attached image opens
     * the remote copy or the local one.
     */
    private String fileUploadId,purchaseInvoiceFileUrl,driveLicenseFileUrl;
    /**
     * Upload ids of the two images. A non-empty value means an image is attached, so tapping it
     * opens the image for viewing instead of the picker.
     */
    private String purchaseInvoiceFile,driveLicenseFile;


    /**
     * Audit history from the loaded record, handed to the adapter of the record list.
     */
    private List<CountrySubsidyInfoBean.CheckHistoryListBean> mData;

    private CountrySubsidyAuditRecordAdapter adapter;

    /**
     * Raw "type" extra from the launch intent: "0" opens the editable entry form and "1" the
     * read-only detail.
     */
    private String isFrom;

    private String status;

    private String subsidyId;

    /**
     * The camera/gallery picker dialog currently shown. onPermissionsGranted dismisses it after a
     * grant, so an image tap must have created it before any permission request returns.
     */
    private CameraDialog dialog;

    /**
     * Local saved crops of the purchase invoice (fileUrl) and driving licence (fileUrl2) images.
     * setImageToHeadView sets them before the upload, and setFileUpload shows them once the upload
     * answers.
     */
    private File fileUrl;
    private File fileUrl2;
    /**
     * Where the system crop writes its output. cropRawPhoto sets it, and onActivityResult reads it
     * back when the crop result arrives.
     */
    private Uri  mUriPath;
    private EditText etStoragePlace;// 存放地点
    private LinearLayout llStoragePlace;// 存放地点
    /**
     * Together with useProperty, decides whether the storage place row is shown and whether
     * submitting requires it.
     */
    private String licensingProvince;//上牌所在地省
    private String useProperty;//使用性质
    private LinearLayout llBottom;//底部布局
    private String vehicleKind;// 车辆种类
    private String cusProperty;// 购车领域
    private String vehiclePurpose;// 车辆用途

    private CountrySubsidyBean countrySubsidyBean;

    /**
     * Request body for both save and submit. It is filled in stages: seeded by
     * getCountrySubsidyInfo, updated by the address dialog callback, the EventBus handlers and
     * setFileUpload, and completed by checkParams right before each send.
     */
    private UpdateCountrySubsidyParams createParams = new UpdateCountrySubsidyParams();

    private String customerMobile;


    /**
     * Camera capture needs the camera permission plus storage, while the gallery needs only the
     * two storage permissions in capturePerms.
     */
    private String[] cameraPerms = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] capturePerms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Shared across the whole image chain. The picker dialog sets it, and cropRawPhoto,
     * setImageToHeadView, setFileUpload and onPermissionsGranted read it, so it must keep its
     * value until setFileUpload assigns the uploaded id to one image or the other.
     */
    private int selectType;// 160/161 购车发票图片，162/163 行驶证图片
    private int type; // 1 录入 2 明细
    private ImageView iv_phone;
    private ImageView iv_sms;

    @Override
    protected CountrySubsidyDetailPresenter createPresenter() {
        return new CountrySubsidyDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.country_subsidy_detail_activity;
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        // The launcher must supply a "bean" extra, because its status and id are read right away.
        // subsidyId is what initView sends to the presenter.
        countrySubsidyBean = (CountrySubsidyBean) getIntent().getSerializableExtra("bean");
        isFrom = getIntent().getStringExtra("type");
        status = countrySubsidyBean.getSubsidyStatus();
        subsidyId = countrySubsidyBean.getSubsidyId();

    }


    @Override
    protected void initView() {
        super.initView();
        // Camera captures and crop outputs are written under this directory, and onActivityResult
        // rebuilds the capture path from the same root, so this must be set before any image is
        // picked.
        mExtStorDir = Environment.getExternalStorageDirectory().toString();
        llBottom = findViewById(R.id.ll_bottom);
        // isFrom must be non-null, since a switch on a null String throws NullPointerException.
        // Any value other than "0" or "1" leaves type at 0 and skips initToolbar.
        switch (isFrom){
            case "0":// 录入
                type = 1;
                initToolbar(R.id.toolbar, "国补资料录入");
                llBottom.setVisibility(View.VISIBLE);
                break;
            case "1":// 明细
                type = 2;
                initToolbar(R.id.toolbar, "国补资料明细");
                llBottom.setVisibility(View.GONE);
                break;
        }
        iv_sms = findViewById(R.id.iv_sms);
        iv_phone = findViewById(R.id.iv_phone);
        tv_customerName = findViewById(R.id.tv_customerName);
        tv_customerType = findViewById(R.id.tv_customerType);
        tv_customerMobile = findViewById(R.id.tv_customerMobile);
        tv_address = findViewById(R.id.tv_address);
        tv_plannerName = findViewById(R.id.tv_plannerName);
        tvName = findViewById(R.id.tv_name);
        if (countrySubsidyBean!=null){
            tv_customerName.setText(StringUtils.toValidateString(countrySubsidyBean.getCustomerName()));
            // Gender code 10021003 shows no icon. Any other non-empty code shows the gender
            // selector drawable, which is selected unless the code is 10021001, so the selector
            // state picks which image appears.
            if (!StringUtils.isEmpty(countrySubsidyBean.getCustomerGender())) {
                if ("10021003".equals(countrySubsidyBean.getCustomerGender())){
                    tv_customerName.setCompoundDrawables(null,null,null,null);
                }else {
                    @SuppressLint("UseCompatLoadingForDrawables")
                    Drawable drawable = getDrawable(R.drawable.selector_gender);
                    if (drawable != null) {
                        // setCompoundDrawables uses the drawable's bounds as they are, so the
                        // bounds are set first: a 13dp square converted to pixels.
                        drawable.setBounds(0, 0, SizeUtil.dp2px(CountrySubsidyDetailActivity.this, 13), SizeUtil.dp2px(CountrySubsidyDetailActivity.this, 13));
                        tv_customerName.setCompoundDrawables(null, null, drawable, null);
                        tv_customerName.setSelected(!"10021001".equals(countrySubsidyBean.getCustomerGender()));
                    }
                }
            } else {
                tv_customerName.setCompoundDrawables(null,null,null,null);
            }
            tv_customerType.setText(StringUtils.toValidateString(countrySubsidyBean.getCustomerTypeName()));
            // The raw number is kept in customerMobile, and the header shows it after passing it
            // through RegexUtils.mobileEncrypt.
            customerMobile = StringUtils.toValidateString(countrySubsidyBean.getCustomerMobile());
            tv_customerMobile.setText(RegexUtils.mobileEncrypt(customerMobile));

            tv_plannerName.setText("规划师："+StringUtils.toValidateString(countrySubsidyBean.getPlannerName()));
            tvName.setText(StringUtils.toValidateString(countrySubsidyBean.getBrandName())+" "+
                    StringUtils.toValidateString(countrySubsidyBean.getSeriesName())+" "+
                    StringUtils.toValidateString(countrySubsidyBean.getModelName()+" "+StringUtils.toValidateString(countrySubsidyBean.getColorName())));
            // Province and city are joined with no separator and wrapped in parentheses.
            tv_address.setText("("+ StringUtils.toShowText(countrySubsidyBean.getProvinceName())+ StringUtils.toShowText(countrySubsidyBean.getCityName())+")");
        }

        tvOrderNo = findViewById(R.id.tv_orderNo);
        tvVin = findViewById(R.id.tv_vin);
        tvName = findViewById(R.id.tv_name);
        etNoticeModel = findViewById(R.id.et_noticeModel);
        etCarCertificationNo = findViewById(R.id.et_carCertificationNo);
        etElectricalNo = findViewById(R.id.et_electricalNo);
        etCarOperateUnit = findViewById(R.id.et_carOperateUnit);
        etOperateUnitAddr = findViewById(R.id.et_operateUnitAddr);
        etOperateAddr = findViewById(R.id.et_operateAddr);
        tvVehicleKind = findViewById(R.id.tv_vehicleKind);
        tvCusProperty = findViewById(R.id.tv_cusProperty);
        etCertificateNo = findViewById(R.id.et_certificateNo);
        etCustomerName = findViewById(R.id.et_customerName);
        etCustomerMobile = findViewById(R.id.et_customerMobile);
        etLegalPerson = findViewById(R.id.et_legalPerson);
        etLegalPersonPhone = findViewById(R.id.et_legalPersonPhone);
        tvSeat = findViewById(R.id.tv_seat);
        etInvoiceHeader = findViewById(R.id.et_invoiceHeader);
        tvInvoiceCityName = findViewById(R.id.tv_invoiceCityName);
        etJsInvoiceNo = findViewById(R.id.et_jsInvoiceNo);
        etInvoicePrice = findViewById(R.id.et_invoicePrice);
        tvInvoicingTime = findViewById(R.id.tv_invoicingTime);
        etCarPlate = findViewById(R.id.et_carPlate);
        tvDriveLicenseDate = findViewById(R.id.tv_driveLicenseDate);
        etDriveLicense = findViewById(R.id.et_driveLicense);
        etDriveLicenseAddr = findViewById(R.id.et_driveLicenseAddr);
        tvUseProperty = findViewById(R.id.tv_useProperty);
        tvVehiclePurpose = findViewById(R.id.tv_vehiclePurpose);
        etCountrySubsidyAmount = findViewById(R.id.et_countrySubsidyAmount);
        mRv = findViewById(R.id.record_rv);
        // Audit records are listed vertically. The adapter is attached only when the record
        // arrives in getCountrySubsidyInfo.
        mRv.setLayoutManager(new LinearLayoutManager(context));

        ivPurchaseInvoice = findViewById(R.id.iv_purchaseInvoice);
        ivDriveLicense = findViewById(R.id.iv_driveLicense);
        tvSave = findViewById(R.id.tv_save);
        tvReport = findViewById(R.id.tv_report);
        llLegalPerson = findViewById(R.id.ll_legalPerson);
        ivPurchaseInvoiceDelete = findViewById(R.id.iv_purchaseInvoice_delete);
        ivDriveLicenseDelete = findViewById(R.id.iv_driveLicense_delete);
        etStoragePlace = findViewById(R.id.et_storagePlace);
        llStoragePlace = findViewById(R.id.ll_storagePlace);


        // Every selector, image, delete and action control goes to onClick below, which switches
        // on the view id.
        tvVehicleKind.setOnClickListener(this);
        tvCusProperty.setOnClickListener(this);
        tvSeat.setOnClickListener(this);
        tvInvoicingTime.setOnClickListener(this);
        tvDriveLicenseDate.setOnClickListener(this);
        tvUseProperty.setOnClickListener(this);
        tvVehiclePurpose.setOnClickListener(this);
        ivPurchaseInvoice.setOnClickListener(this);
        ivDriveLicense.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvInvoiceCityName.setOnClickListener(this);
        ivPurchaseInvoiceDelete.setOnClickListener(this);
        ivDriveLicenseDelete.setOnClickListener(this);


        // Only "0" enables the inputs. Every other value, including "1", disables the text fields,
        // makes the selectors unclickable and hides both delete icons. This must follow the
        // setOnClickListener calls above, because setting a listener makes a view clickable again.
        // The image views stay clickable and are limited inside onClick by type.
        switch (isFrom){
            case "0":// 录入，可编辑
                etNoticeModel.setEnabled(true);
                etCarCertificationNo.setEnabled(true);
                etElectricalNo.setEnabled(true);
                etCarOperateUnit.setEnabled(true);
                etOperateUnitAddr.setEnabled(true);
                etOperateAddr.setEnabled(true);
                tvVehicleKind.setClickable(true);
                tvCusProperty.setClickable(true);
                etCertificateNo.setEnabled(true);
                etCustomerName.setEnabled(true);
                etCustomerMobile.setEnabled(true);
                etLegalPerson.setEnabled(true);
                etLegalPersonPhone.setEnabled(true);
                tvSeat.setClickable(true);
                etInvoiceHeader.setEnabled(true);
                tvInvoiceCityName.setClickable(true);
                etJsInvoiceNo.setEnabled(true);
                etInvoicePrice.setEnabled(true);
                tvInvoicingTime.setClickable(true);
                etCarPlate.setEnabled(true);
                tvDriveLicenseDate.setClickable(true);
                etDriveLicense.setEnabled(true);
                etDriveLicenseAddr.setEnabled(true);
                tvUseProperty.setClickable(true);
                tvVehiclePurpose.setClickable(true);
                etCountrySubsidyAmount.setEnabled(true);
                etStoragePlace.setEnabled(true);
                break;
            default:// 其他情况只读
                etNoticeModel.setEnabled(false);
                etCarCertificationNo.setEnabled(false);
                etElectricalNo.setEnabled(false);
                etCarOperateUnit.setEnabled(false);
                etOperateUnitAddr.setEnabled(false);
                etOperateAddr.setEnabled(false);
                tvVehicleKind.setClickable(false);
                tvCusProperty.setClickable(false);
                etCertificateNo.setEnabled(false);
                etCustomerName.setEnabled(false);
                etCustomerMobile.setEnabled(false);
                etLegalPerson.setEnabled(false);
                etLegalPersonPhone.setEnabled(false);
                tvSeat.setClickable(false);
                etInvoiceHeader.setEnabled(false);
                tvInvoiceCityName.setClickable(false);
                etJsInvoiceNo.setEnabled(false);
                etInvoicePrice.setEnabled(false);
                tvInvoicingTime.setClickable(false);
                etCarPlate.setEnabled(false);
                tvDriveLicenseDate.setClickable(false);
                etDriveLicense.setEnabled(false);
                etDriveLicenseAddr.setEnabled(false);
                tvUseProperty.setClickable(false);
                tvVehiclePurpose.setClickable(false);
                etCountrySubsidyAmount.setEnabled(false);
                ivPurchaseInvoiceDelete.setVisibility(View.GONE);
                ivDriveLicenseDelete.setVisibility(View.GONE);
                etStoragePlace.setEnabled(false);
                break;

        }


        // Loads the full record. The response lands in getCountrySubsidyInfo, which fills the
        // fields set up above.
        getPresenter().getCountrySubsidyInfo(subsidyId);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The four dictionary selectors open a source list keyed by a dictionary name. The choice
        // comes back through onEvent(DictionaryBean.Data), not as an activity result.
        switch (v.getId()) {
            case R.id.tv_vehicleKind:
                IntentHelper.startSourceListActivity(context,"vehicle_kind");
                break;
            case R.id.tv_cusProperty:
                IntentHelper.startSourceListActivity(context,"cus_property");
                break;
            case R.id.tv_seat:// 上牌所在城市
                // Each region level is copied into createParams only when it was selected, so a
                // missing city or county keeps the value seeded from the loaded record.
                showAddressDialog(tvSeat, CrmApp.sDictionaryBean, (Object param) ->
                {
                    if (province != null)
                    {
                        createParams.province = String.valueOf(province.id);// 上牌所在省
                        licensingProvince = String.valueOf(province.name);
                        createParams.licensingProvince = String.valueOf(province.name);
                        // A new province re-applies the storage place rule with the current
                        // useProperty and always empties the typed storage place. For example,
                        // useProperty 90161001 with a province containing 上海 shows the row, now
                        // empty.
                        if ("90161001".equals(useProperty)&&licensingProvince.contains("上海")){
                            llStoragePlace.setVisibility(View.VISIBLE);
                            etStoragePlace.setText("");
                        }else {
                            llStoragePlace.setVisibility(View.GONE);
                            etStoragePlace.setText("");
                        }
                    }
                    if (city != null)
                    {
                        createParams.city = String.valueOf(city.id);// 上牌所在城
                        createParams.licensingCity = String.valueOf(city.name);

                    }
                    if (county != null)
                    {
                        createParams.district = String.valueOf(county.id);// 上牌所在区
                        createParams.licensingDistrict = String.valueOf(county.name);
                    }
                });
                break;
            case R.id.tv_invoicingTime:// 开票日期

                // The chosen date is only written into the TextView. checkParams copies that text
                // into createParams when saving or submitting.
                showDateDialog((date, v1) -> {
                    String dateString = TimeUtil.date2String(date);
                    tvInvoicingTime.setText(dateString);
                });
                break;
            case R.id.tv_driveLicenseDate:// 行驶证日期

                showDateDialog((date, v1) -> {
                    String dateString = TimeUtil.date2String(date);
                    tvDriveLicenseDate.setText(dateString);
                });
                break;
            case R.id.tv_useProperty:
                IntentHelper.startSourceListActivity(context,"use_property");
                break;
            case R.id.tv_vehiclePurpose:
                IntentHelper.startSourceListActivity(context,"vehicle_purpose");
                break;
            case R.id.iv_purchaseInvoice:
                // A non-empty upload id means an image is attached. Without a server URL, the
                // locally saved crop in fileUrl opens in ImgDetailActivity; otherwise the server
                // image opens in ImageBrowseActivity at index 0.
                if (!StringUtils.isEmpty(purchaseInvoiceFile)){// 购车发票图片
                    if (StringUtils.isEmpty(purchaseInvoiceFileUrl)){
                        ImgDetailActivity.launch(CountrySubsidyDetailActivity.this,fileUrl.getAbsolutePath());
                    }else {
                        String[] urls = {purchaseInvoiceFileUrl};
                         ImageBrowseActivity.launch(this, urls, 0);
                    }

                }else {
                    // In detail mode an empty slot with no URL does nothing. In entry mode the
                    // camera/gallery picker opens.
                    if (type==2&&StringUtils.isEmpty(purchaseInvoiceFileUrl)){
                        return;
                    }

                    dialog = new CameraDialog(CountrySubsidyDetailActivity.this);
                    dialog.showDialog();
                    dialog.setOnCameraListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // 拍照
                            selectType = CODE_CAMERA_REQUEST;
                            // selectType is set before the permission check so that
                            // onPermissionsGranted can resume the same pick for the same image.
                            // While permission is pending the dialog stays open, and
                            // onPermissionsGranted closes it.
                            if (EasyPermissions.hasPermissions(CountrySubsidyDetailActivity.this, cameraPerms)) {
                                // 拍照
                                choseCameraCapture(selectType);
                                dialog.dismissDialog();
                            } else {
                                // 申请权限
                                requestCameraPerms(cameraPerms);
                            }
                        }
                    });

                    dialog.setOnGalleryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectType = CODE_GALLERY_REQUEST;
                            // The gallery needs only the storage permissions, so it is checked
                            // against capturePerms.
                            if (EasyPermissions.hasPermissions(CountrySubsidyDetailActivity.this, capturePerms)) {
                                // 相册
                                choosePhoto(selectType);
                                dialog.dismissDialog();
                            } else {
                                // 申请权限
                                requestAlbumPerms();
                            }

                        }
                    });

                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismissDialog();
                        }
                    });
                }
                break;
            case R.id.iv_driveLicense:// 行驶证图片
                // Same flow as the purchase invoice image, but using driveLicenseFile,
                // driveLicenseFileUrl, fileUrl2 and request codes 162/163.
                if (!StringUtils.isEmpty(driveLicenseFile)){
                    if (StringUtils.isEmpty(driveLicenseFileUrl)){
                        ImgDetailActivity.launch(CountrySubsidyDetailActivity.this,fileUrl2.getAbsolutePath());
                    }else {
                        String[] urls = {driveLicenseFileUrl};
                        ImageBrowseActivity.launch(this, urls, 0);
                    }
                }else {
                    if (type==2&&StringUtils.isEmpty(driveLicenseFileUrl)){
                        return;
                    }
                    dialog = new CameraDialog(CountrySubsidyDetailActivity.this);
                    dialog.showDialog();
                    dialog.setOnCameraListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // 拍照
                            selectType = CODE_CAMERA_REQUEST_2;
                            if (EasyPermissions.hasPermissions(CountrySubsidyDetailActivity.this, cameraPerms)) {
                                // 拍照
                                choseCameraCapture(selectType);
                                dialog.dismissDialog();
                            } else {
                                // 申请权限
                                requestCameraPerms(cameraPerms);
                            }
                        }
                    });

                    dialog.setOnGalleryListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectType = CODE_GALLERY_REQUEST_2;
                            if (EasyPermissions.hasPermissions(CountrySubsidyDetailActivity.this, capturePerms)) {
                                // 相册
                                choosePhoto(selectType);
                                dialog.dismissDialog();
                            } else {
                                // 申请权限
                                requestAlbumPerms();
                            }
                        }
                    });

                    dialog.setOnCancelListener(new View.OnClickListener() {// 取消

                        @Override
                        public void onClick(View v) {
                            dialog.dismissDialog();
                        }
                    });
                }
                
                break;
            // Deleting clears the id in both the field and createParams. A later tap then opens
            // the picker, and a submit fails the image check until a new image is uploaded.
            case R.id.iv_purchaseInvoice_delete:// 删除
                purchaseInvoiceFileUrl = "";
                purchaseInvoiceFile = "";
                createParams.purchaseInvoiceFile = "";
                ivPurchaseInvoice.setImageResource(R.mipmap.ic_upload);
                ivPurchaseInvoiceDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_driveLicense_delete:// 删除
                driveLicenseFileUrl = "";
                driveLicenseFile = "";
                createParams.driveLicenseFile = "";
                ivDriveLicense.setImageResource(R.mipmap.ic_upload);
                ivDriveLicenseDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_save://保存
                // checkParams(1) only collects the fields, because every rejecting branch needs
                // type 2, so it never fails here. The record is then sent with status 90181001.
                checkParams(1);
                createParams.subsidyStatus = "90181001";
                getPresenter().updateCountrySubsidy(createParams);
                break;
            case R.id.tv_report:// 提交
                // Status 90181002 is sent only when every required field passes. Otherwise
                // checkParams has already shown a toast for the first missing field.
                if (checkParams(2)){
                    createParams.subsidyStatus = "90181002";
                    getPresenter().updateCountrySubsidy(createParams);
                }

                break;

            case R.id.tv_invoiceCityName:
                // The chosen city comes back through onEvent(InvoiceCityBean.DataBean).
                Intent intent = new Intent(this, InvoiceCityActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 校验并收集参数
     * @param type 1 保存，2 提交（提交时校验必填项）
     */
    private boolean checkParams(int type) {
            // The parameter type shadows the activity field of the same name. Each step trims the
            // input, rejects an empty value only when type is 2, then copies the value into
            // createParams. So a rejection leaves the earlier fields already copied and the later
            // ones as they were.
            if (type==2&&StringUtils.isEmpty(etNoticeModel.getText().toString().trim())){
                ToastUtils.showCenter(this,"请输入公告型号");
                return false;
            }
            createParams.noticeModel = etNoticeModel.getText().toString().trim();


        if (type==2&&StringUtils.isEmpty(etCarCertificationNo.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入车辆合格证编号");
            return false;
        }
        createParams.carCertificationNo = etCarCertificationNo.getText().toString().trim();


        if (type==2&&StringUtils.isEmpty(etElectricalNo.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入发动机编号");
            return false;
        }
        createParams.electricalNo = etElectricalNo.getText().toString().trim();

        if (type==2&&StringUtils.isEmpty(etCarOperateUnit.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入车辆运营单位");
            return false;
        }
        createParams.carOperateUnit = etCarOperateUnit.getText().toString().trim();

        if (type==2&&StringUtils.isEmpty(etOperateUnitAddr.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入运营单位地址");
            return false;
        }

        createParams.operateUnitAddr = etOperateUnitAddr.getText().toString().trim();
        // 运营地址
        if (type==2&&StringUtils.isEmpty(etOperateAddr.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入运营地址");
            return false;
        }
        createParams.operateAddr = etOperateAddr.getText().toString().trim();
        // 车辆种类

        if (type==2&&StringUtils.isEmpty(createParams.vehicleKind)){
            ToastUtils.showCenter(this,"请选择车辆种类");
            return false;
        }

        // 购车领域

        if (type==2&&StringUtils.isEmpty(createParams.cusProperty)){
            ToastUtils.showCenter(this,"请选择购车领域");
            return false;
        }

        // Legal person and phone are required only for purchase field 90151002, but both are
        // copied in every case. When 90151001 is chosen, onEvent has emptied them, so empty
        // strings are sent.
        if (type==2&&!StringUtils.isEmpty(createParams.cusProperty)&&"90151002".equals(createParams.cusProperty)){
            if (StringUtils.isEmpty(etLegalPerson.getText().toString().trim())){
                ToastUtils.showCenter(this,"请输入法人");
                return false;
            }
            if (StringUtils.isEmpty(etLegalPersonPhone.getText().toString().trim())){
                ToastUtils.showCenter(this,"请输入法人联系电话");
                return false;
            }
        }

        createParams.legalPerson = etLegalPerson.getText().toString().trim();

        createParams.legalPersonPhone = etLegalPersonPhone.getText().toString().trim();

        // 证件号码

        if (type==2&&StringUtils.isEmpty(etCertificateNo.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入证件号码");
            return false;
        }

        createParams.certificateNo = etCertificateNo.getText().toString().trim();
        // 购车人姓名

        if (type==2&&StringUtils.isEmpty(etCustomerName.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入购车人姓名");
            return false;
        }

        createParams.customerName = etCustomerName.getText().toString().trim();

        // 购车人联系电话
        if (type==2&&StringUtils.isEmpty(etCustomerMobile.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入购车人联系电话");
            return false;
        }
        createParams.customerMobile = etCustomerMobile.getText().toString().trim();


        // 上牌所在城市

        if (type==2&&StringUtils.isEmpty(tvSeat.getText().toString().trim())){
            ToastUtils.showCenter(this,"请选择上牌所在城市");
            return false;
        }

        // 购车发票抬头

        if (type==2&&StringUtils.isEmpty(etInvoiceHeader.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入开票单位名称");
            return false;
        }

        createParams.invoiceHeader = etInvoiceHeader.getText().toString().trim();



        // 开票地址

        if (type==2&&StringUtils.isEmpty(tvInvoiceCityName.getText().toString().trim())){
            ToastUtils.showCenter(this,"请选择开票地点");
            return false;
        }

        // 发票号码

        if (type==2&&StringUtils.isEmpty(etJsInvoiceNo.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入发票编号");
            return false;
        }

        createParams.jsInvoiceNo = etJsInvoiceNo.getText().toString().trim();
        // 发票价格


        if (type==2&&StringUtils.isEmpty(etInvoicePrice.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入发票价格");
            return false;
        }

        createParams.invoicePrice = etInvoicePrice.getText().toString().trim();
        // 开票日期

        if (type==2&&StringUtils.isEmpty(tvInvoicingTime.getText().toString().trim())){
            ToastUtils.showCenter(this,"请选择开票日期");
            return false;
        }

        createParams.invoicingTime = tvInvoicingTime.getText().toString().trim();
        // 车辆牌照

        if (type==2&&StringUtils.isEmpty(etCarPlate.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入车辆牌照");
            return false;
        }

        createParams.carPlate = etCarPlate.getText().toString().trim();
        // 行驶证注册日期

        if (type==2&&StringUtils.isEmpty(tvDriveLicenseDate.getText().toString().trim())){
            ToastUtils.showCenter(this,"请选择行驶证注册日期");
            return false;
        }

        createParams.driveLicenseDate = tvDriveLicenseDate.getText().toString().trim();
        // 行驶证编号

        if (type==2&&StringUtils.isEmpty(etDriveLicense.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入行驶证编号");
            return false;
        }

        createParams.driveLicense = etDriveLicense.getText().toString().trim();

        // 行驶证地址

        if (type==2&&StringUtils.isEmpty(etDriveLicenseAddr.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入行驶证地址");
            return false;
        }

        createParams.driveLicenseAddr = etDriveLicenseAddr.getText().toString().trim();
        // 使用性质

        if (type==2&&StringUtils.isEmpty(createParams.useProperty)){
            ToastUtils.showCenter(this,"请选择使用性质");
            return false;
        }

        // Storage place is required only when useProperty is 90161001 and the province contains
        // 上海, matching when its row is visible. The short-circuit reads licensingProvince only in
        // that case. The value is copied even when the row is hidden; every path that hides the
        // row sets the text to "".
        if (type==2&&"90161001".equals(createParams.useProperty)&&licensingProvince.contains("上海")&&StringUtils.isEmpty(etStoragePlace.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入存放地点");
            return false;
        }

        createParams.storagePlace = etStoragePlace.getText().toString().trim();

        // 车辆用途

        if (type==2&&StringUtils.isEmpty(createParams.vehiclePurpose)){
            ToastUtils.showCenter(this,"请选择车辆用途");
            return false;
        }

        // 国补金额
        if (type==2&&StringUtils.isEmpty(etCountrySubsidyAmount.getText().toString().trim())){
            ToastUtils.showCenter(this,"请输入国补金额");
            return false;
        }

        createParams.countrySubsidyAmount = etCountrySubsidyAmount.getText().toString().trim();
        // 购车发票图片

        if (type==2&&StringUtils.isEmpty(createParams.purchaseInvoiceFile)){
            ToastUtils.showCenter(this,"请上传购车发票图片");
            return false;
        }

        // 行驶证图片

        if (type==2&&StringUtils.isEmpty(createParams.driveLicenseFile)){
            ToastUtils.showCenter(this,"请上传行驶证图片");
            return false;
        }
        // Reaching here means every check passed, or type was not 2, so no check could fail.
        return true;
    }

    @Override
    public void getCountrySubsidyInfo(CountrySubsidyInfoBean bean) {
        // A null bean changes nothing. For a non-null bean, bean.getData() must also be non-null,
        // because every field below is read from it.
        if (bean!=null){
            // The number is captured once here, so the SMS and call icons keep using the number
            // from this load even after the mobile field is edited.
            String phone = bean.getData().getCustomerMobile();
            // SMS opens a messaging app addressed to the number. A failure to start it is only
            // printed, and an empty number shows a toast instead.
            iv_sms.setOnClickListener(v -> {
                if (!StringUtils.isEmpty(phone)){
                    String action = Intent.ACTION_SENDTO;
                    Uri uri = Uri.parse("smsto:" + phone);
                    Intent intent = new Intent(action, uri);
                    try
                    {
                        startActivity(intent);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtils.showCenter(CountrySubsidyDetailActivity.this,"电话号码为空");
                }
            });
            // The call icon opens PhoneDialog with call, copy and cancel handlers, and each
            // handler dismisses that dialog.
            iv_phone.setOnClickListener(v -> {
                if (!StringUtils.isEmpty(phone)){
                    PhoneDialog dialog = new PhoneDialog(this, bean.getData().getCustomerMobile());
                    dialog.showDialog();
                    dialog.setOnCallListener(new CallPhoneListener(this, bean, dialog));
                    dialog.setOnCopyPhoneListener(new CopyPhoneListener(this, bean, dialog));
                    dialog.setOnCancelListener(new CancelPhoneListener(this, dialog));
                }else {
                    ToastUtils.showCenter(CountrySubsidyDetailActivity.this,"电话号码为空");
                }

            });

            tvOrderNo.setText(StringUtils.toValidateString(bean.getData().getOrderNo()));

            tvVin.setText(StringUtils.toValidateString(bean.getData().getVin()));
            etNoticeModel.setText(StringUtils.toValidateString(bean.getData().getNoticeModel()));
            etCarCertificationNo.setText(StringUtils.toValidateString(bean.getData().getCarCertificationNo()));
            etElectricalNo.setText(StringUtils.toValidateString(bean.getData().getElectricalNo()));
            etCarOperateUnit.setText(StringUtils.toValidateString(bean.getData().getCarOperateUnit()));
            etOperateUnitAddr.setText(StringUtils.toValidateString(bean.getData().getOperateUnitAddr()));
            etOperateAddr.setText(StringUtils.toValidateString(bean.getData().getOperateAddr()));
            etCertificateNo.setText(StringUtils.toValidateString(bean.getData().getCertificateNo()));
            etCustomerName.setText(StringUtils.toValidateString(bean.getData().getCustomerName()));
            etCustomerMobile.setText(StringUtils.toValidateString(bean.getData().getCustomerMobile()));
            etLegalPerson.setText(StringUtils.toValidateString(bean.getData().getLegalPerson()));
            etLegalPersonPhone.setText(StringUtils.toValidateString(bean.getData().getLegalPersonPhone()));
            String seat = StringUtils.toValidateString(bean.getData().getLicensingProvince())+" "+StringUtils.toValidateString(bean.getData().getLicensingCity())+
                    " "+StringUtils.toValidateString(bean.getData().getLicensingDistrict());

            tvSeat.setText(seat);
            etInvoiceHeader.setText(StringUtils.toValidateString(bean.getData().getInvoiceHeader()));
            tvInvoiceCityName.setText(StringUtils.toValidateString(bean.getData().getInvoiceCityName()));
            etJsInvoiceNo.setText(StringUtils.toValidateString(bean.getData().getJsInvoiceNo()));
            etInvoicePrice.setText(StringUtils.toValidateString(bean.getData().getInvoicePrice()));
            // Dates arrive as millisecond strings and are shown in TimeUtil.DEFAULT_YMD. A
            // non-numeric value makes Long.valueOf throw NumberFormatException. checkParams later
            // sends the shown text, not the milliseconds.
            if (!StringUtil.isEmpty(bean.getData().getInvoicingTime())){
                tvInvoicingTime.setText(TimeUtil.milliseconds2String(Long.valueOf(bean.getData().getInvoicingTime()),TimeUtil.DEFAULT_YMD));
            }else {
                tvInvoicingTime.setText("");
            }
            etCarPlate.setText(StringUtils.toValidateString(bean.getData().getCarPlate()));
            if (!StringUtil.isEmpty(bean.getData().getDriveLicenseDate())){
                tvDriveLicenseDate.setText(TimeUtil.milliseconds2String(Long.valueOf(bean.getData().getDriveLicenseDate()),TimeUtil.DEFAULT_YMD));
            }else {
                tvDriveLicenseDate.setText("");
            }

            etDriveLicense.setText(StringUtils.toValidateString(bean.getData().getDriveLicense()));
            etDriveLicenseAddr.setText(StringUtils.toValidateString(bean.getData().getDriveLicenseAddr()));


            // 90151001 hides and empties the legal person fields. 90151002 and every other value,
            // including an empty one, show them.
            switch (StringUtils.toValidateString(bean.getData().getCusProperty())){
                case "90151001":
                    llLegalPerson.setVisibility(View.GONE);
                    etLegalPerson.setText("");
                    etLegalPersonPhone.setText("");
                    break;
                case "90151002":
                    llLegalPerson.setVisibility(View.VISIBLE);
                    break;
                default:
                    llLegalPerson.setVisibility(View.VISIBLE);
                    break;
            }

            tvVehicleKind.setText(StringUtils.toValidateString(bean.getData().getVehicleKindName()));
            tvUseProperty.setText(StringUtils.toValidateString(bean.getData().getUsePropertyName()));
            tvCusProperty.setText(StringUtils.toValidateString(bean.getData().getCusPropertyName()));
            tvVehiclePurpose.setText(StringUtils.toValidateString(bean.getData().getVehiclePurposeName()));
            etCountrySubsidyAmount.setText(StringUtils.toValidateString(bean.getData().getCountrySubsidyAmount()));
            // These two values seed the storage place rule used later by onEvent and the seat
            // dialog. The stored storage place is shown only when the rule holds and is emptied
            // otherwise.
            useProperty = StringUtils.toValidateString(bean.getData().getUseProperty());
            licensingProvince = StringUtils.toValidateString(bean.getData().getLicensingProvince());

            if ("90161001".equals(useProperty)&&licensingProvince.contains("上海")){
                llStoragePlace.setVisibility(View.VISIBLE);
                etStoragePlace.setText(StringUtils.toValidateString(bean.getData().getStoragePlace()));
            }else {
                llStoragePlace.setVisibility(View.GONE);
                etStoragePlace.setText("");
            }

            // Server image URLs load with Glide. A delete icon appears only in entry mode "0" and
            // only for an image that has a URL.
            purchaseInvoiceFileUrl = bean.getData().getPurchaseInvoiceFileUrl();
            driveLicenseFileUrl = bean.getData().getDriveLicenseFileUrl();
            if (!StringUtil.isEmpty(purchaseInvoiceFileUrl)){
                switch (isFrom){
                    case "0":
                        ivPurchaseInvoiceDelete.setVisibility(View.VISIBLE);
                        break;
                }

                Glide.with(this).load(purchaseInvoiceFileUrl).into(ivPurchaseInvoice);
            }

            if (!StringUtil.isEmpty(driveLicenseFileUrl)){
                switch (isFrom){
                    case "0":
                        ivDriveLicenseDelete.setVisibility(View.VISIBLE);
                        break;
                }
                Glide.with(this).load(driveLicenseFileUrl).into(ivDriveLicense);
            }


            // A new adapter is set on each load, with getEmptyView() as its empty view for a
            // record with no history.
            mData = bean.getCheckHistoryList();
            adapter = new CountrySubsidyAuditRecordAdapter(mData);
            adapter.setEmptyView(getEmptyView());
            mRv.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // These upload ids decide whether an image tap views the image or opens the picker.
            purchaseInvoiceFile = bean.getData().getPurchaseInvoiceFile();
            driveLicenseFile = bean.getData().getDriveLicenseFile();

            // createParams is seeded with the ids, region names and selector codes of the loaded
            // record, so a save that touches no selector, region or image keeps them. subsidyId is
            // set only here. Text fields are not seeded, because checkParams reads them from the
            // views.
            createParams.licensingDistrict = bean.getData().getLicensingDistrict();
            createParams.province = bean.getData().getProvince();
            createParams.driveLicenseFile = bean.getData().getDriveLicenseFile();
            createParams.invoiceCity = bean.getData().getInvoiceCity();
            createParams.district = bean.getData().getDistrict();
            createParams.city = bean.getData().getCity();
            createParams.licensingCity = bean.getData().getLicensingCity();
            createParams.vehiclePurpose = bean.getData().getVehiclePurpose();
            createParams.cusProperty = bean.getData().getCusProperty();
            createParams.useProperty  = bean.getData().getUseProperty();
            createParams.subsidyId = bean.getData().getSubsidyId();
            createParams.licensingProvince = bean.getData().getLicensingProvince();
            createParams.invoiceCityName = bean.getData().getInvoiceCityName();
            createParams.purchaseInvoiceFile = bean.getData().getPurchaseInvoiceFile();
            createParams.vehicleKind = bean.getData().getVehicleKind();
        }

    }

    @Override
    public void updateCountrySubsidy(Object bean) {
        // Runs after a successful save or submit: the screen closes and SampleEvent 1008 and 1009
        // are posted on the default EventBus.
        finish();
        EventBus.getDefault().post(new SampleEvent(1008));
        EventBus.getDefault().post(new SampleEvent(1009));

    }


    @Override
    public void setFileUpload(Response<FileUploadBean> data) {
        // The upload response body must be non-null. selectType still holds the pick that started
        // the chain and decides the target: 160 or 161 fill the purchase invoice, and any other
        // value, such as 162, fills the driving licence.
        fileUploadId = data.body().getFileUploadId();
        if (selectType == CODE_CAMERA_REQUEST || selectType == CODE_GALLERY_REQUEST) {// 购车发票
            // The local file saved before the upload is shown, and the returned id becomes the
            // image value sent with createParams.
            Glide.with(this).load(fileUrl).into(ivPurchaseInvoice);
            purchaseInvoiceFile = fileUploadId;
            createParams.purchaseInvoiceFile = purchaseInvoiceFile;
            ivPurchaseInvoiceDelete.setVisibility(View.VISIBLE);
        } else { // 行驶证图片
            Glide.with(this).load(fileUrl2).into(ivDriveLicense);
            driveLicenseFile = fileUploadId;
            createParams.driveLicenseFile = driveLicenseFile;
            ivDriveLicenseDelete.setVisibility(View.VISIBLE);
        }
    }



    @Subscribe
    public void onEvent(DictionaryBean.Data  bean) {

        // The dictionary category is the first four digits of code_id; for example "90151002"
        // gives 9015, the purchase field. A code_id shorter than four characters, or whose first
        // four characters are not an integer, throws. Categories not listed are ignored.
        switch (Integer.parseInt(bean.code_id.substring(0,4))){
            case 9014:// 车的种类
                tvVehicleKind.setText(bean.code_cn_desc);
                vehicleKind = bean.code_id;
                createParams.vehicleKind = vehicleKind;
                break;
            case 9015:// 购车领域
                tvCusProperty.setText(bean.code_cn_desc);
                cusProperty = bean.code_id;

                createParams.cusProperty = cusProperty;


                // Choosing 90151001 hides and empties the legal person inputs, and any other
                // purchase field shows them.
                if ("90151001".equals(createParams.cusProperty)){
                    etLegalPerson.setText("");
                    etLegalPersonPhone.setText("");
                    llLegalPerson.setVisibility(View.GONE);
                }else {

                    llLegalPerson.setVisibility(View.VISIBLE);
                }

                break;
            case 9016: // 使用性质
                tvUseProperty.setText(bean.code_cn_desc);
                useProperty = bean.code_id;
                createParams.useProperty = useProperty;
                // Picking a use property re-applies the storage place rule against the current
                // province and always empties the typed storage place.
                if ("90161001".equals(useProperty) && licensingProvince.contains("上海")){
                    llStoragePlace.setVisibility(View.VISIBLE);
                    etStoragePlace.setText("");
                }else {
                    llStoragePlace.setVisibility(View.GONE);
                    etStoragePlace.setText("");
                }


                break;
            case 9017://车辆用途
                tvVehiclePurpose.setText(bean.code_cn_desc);
                vehiclePurpose = bean.code_id;
                createParams.vehiclePurpose = vehiclePurpose;
                break;
        }

    }

    @Subscribe
    public void onEvent(InvoiceCityBean.DataBean  event) {
        // Both the region id and its name go into the request. The name shown here is also what
        // checkParams tests when submitting.
        createParams.invoiceCity = event.getRegionId();
        createParams.invoiceCityName = event.getRegionName();

        tvInvoiceCityName.setText(event.getRegionName());
    }
    @Override
    protected boolean isEventBusOpen() {
        return true;
    }


    //==================从相册选择图片
    private void choosePhoto(int type) {
        // The request code is the caller's selectType, 160 or 162, so onActivityResult knows which
        // image the pick belongs to.
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentToPickPic, type);
    }

    @SuppressLint({"ShowToast", "NonConstantResourceId"})
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than RESULT_CANCELED and RESULT_OK are ignored.
        if (resultCode == RESULT_CANCELED) {// 取消

            // Only RESULT_OK is processed, so a cancel at any stage (camera, gallery or crop) ends
            // the chain with nothing uploaded.
            return;
        } else {
            if (resultCode == RESULT_OK) {// 返回成功
                switch (requestCode) {
                    case CODE_CAMERA_REQUEST: // 购车发票图片 调用相机后返回
                        // The camera wrote temp_image.jpg under the external storage root, the
                        // same file choseCameraCapture passed as EXTRA_OUTPUT. The file is turned
                        // into a MediaStore content URI for the crop app.
                        if (FileUtil.hasSdcard()) {
                            File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                            Uri contentUri = getImageContentUri(tempFile);
                            cropRawPhoto(contentUri);
                        } else {
                            Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case CODE_GALLERY_REQUEST: // 购车发票图片 从相册返回
                        // A gallery result carries the picked image's URI in data.
                        cropRawPhoto(data.getData());
                        break;
                    case CODE_RESULT_REQUEST:
                        try {
                            // The crop is read from mUriPath, where cropRawPhoto told the crop app
                            // to write, since return-data was set to false. A missing output file
                            // is only printed.
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(mUriPath));
                            setImageToHeadView(data, bitmap);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case CODE_CAMERA_REQUEST_2: // 行驶证图片 调用相机后返回
                        if (FileUtil.hasSdcard()) {
                            File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                            Uri contentUri = getImageContentUri(tempFile);
                            cropRawPhoto(contentUri);
                        } else {
                            Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case CODE_GALLERY_REQUEST_2: // 行驶证图片 从相册返回
                        cropRawPhoto(data.getData());
                        break;
                    case CODE_RESULT_REQUEST_2:
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(mUriPath));
                            setImageToHeadView(data, bitmap);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    private String mExtStorDir;
    /**
     * Saves the bitmap as a new <millis>crop.jpg in the external cache dir, stores it as fileUrl
     * or fileUrl2 according to selectType, shows the loading layout and starts the upload, whose
     * answer arrives in setFileUpload. A null result intent skips all of this, and any exception
     * while saving is only printed.
     */
    private void setImageToHeadView(Intent intent, Bitmap b) {
        if (intent != null) {

            try {
                File file = FileUtil.saveFile("" + getExternalCacheDir(), System.currentTimeMillis() + CROP_IMAGE_FILE_NAME, b);
                if (file != null) {
                    showLoadingLayout();
                    if (selectType == CODE_CAMERA_REQUEST || selectType == CODE_GALLERY_REQUEST) {// 购车发票
                        fileUrl = file;
                    } else {
                        fileUrl2 = file;
                    }
                    getPresenter().getFileUpload(file);
                }
            } catch (Exception ex) {
                ex.printStackTrace();

            }
        }
    }

    private void choseCameraCapture(int type) {
        // Camera output goes to mExtStorDir/temp_image.jpg, and the directory is created first if
        // needed. With no SD card, nothing is started.
        String savePath = mExtStorDir; //储存照片路径
        if (FileUtil.hasSdcard()) { //如果内存卡存在
            File file = new File(savePath);
            if (!file.exists()) { //如果路径不存在则创建文件夹
                file.mkdirs();
            }
            File FileImage = new File(savePath, IMAGE_FILE_NAME); //图片名和路径
            Intent imageCaptureIntent = null;
            Uri imageUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0及以上  Nougat-牛轧糖
                imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageUri = FileProvider.getUriForFile(CountrySubsidyDetailActivity.this, getPackageName() + ".fileprovider", FileImage);
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else { //7.0以下
                imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageUri = Uri.fromFile(FileImage);
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            startActivityForResult(imageCaptureIntent, type);
        }
    }

    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    public void cropRawPhoto(Uri uri) {
        // Launches the system crop action on the given image, with JPEG output to a new
        // <millis>crop.jpg under mExtStorDir; that output address is recorded in mUriPath.
        Intent intent = new Intent("com.android.camera.action.CROP"); //打开系统自带的裁剪图片的intent
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("return-data", true);
        String fileName = System.currentTimeMillis() + CROP_IMAGE_FILE_NAME;
        File mFile = new File(mExtStorDir, fileName);
        mUriPath = Uri.parse("file://" + mFile.getAbsolutePath());

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // This put replaces the earlier return-data value of true under the same key, so the crop
        // result is read from mUriPath rather than from the returned intent.
        intent.putExtra("return-data", false);
        // Picks 160 or 161 continue as a purchase invoice crop (164), and any other pick as a
        // driving licence crop (165).
        if (selectType == CODE_CAMERA_REQUEST || selectType == CODE_GALLERY_REQUEST) {// 购车发票图片
            startActivityForResult(intent, CODE_RESULT_REQUEST);
        } else {
            startActivityForResult(intent, CODE_RESULT_REQUEST_2);
        }


    }

    private void requestCameraPerms(String... perms) {
        // EasyPermissions shows this rationale before asking, and the answer comes back through
        // onRequestPermissionsResult with CAMERA_PERMISSION_CODE.
        EasyPermissions.requestPermissions(this, "需要相机和存储权限，否则无法使用该功能", CAMERA_PERMISSION_CODE, perms);
    }

    /**
     * When called with no arguments, the storage permissions in capturePerms are requested.
     */
    private void requestAlbumPerms(String... perms) {
        EasyPermissions.requestPermissions(this, "需要存储权限，否则无法使用该功能", ALBUM_PERMISSION_CODE, perms.length == 0 ? capturePerms : perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case CAMERA_PERMISSION_CODE:
                // The whole set is checked again because the granted list may cover only some of
                // the requested permissions. The pick then resumes with the selectType stored when
                // the dialog button was tapped.
                if (EasyPermissions.hasPermissions(this, cameraPerms)) {
                    // 拍照
                    choseCameraCapture(selectType);
                    dialog.dismissDialog();
                }
                break;
            case ALBUM_PERMISSION_CODE:
                if (EasyPermissions.hasPermissions(this, capturePerms)) {
                    // 相册
                    choosePhoto(selectType);
                    dialog.dismissDialog();
                }
                break;
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial opens the app settings dialog. Otherwise the same permission set is
        // requested again under the same code, with a rationale naming the feature.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            switch (requestCode) {
                case CAMERA_PERMISSION_CODE:
                    EasyPermissions.requestPermissions(this, "需要相机和存储权限，否则无法使用拍照功能", CAMERA_PERMISSION_CODE, cameraPerms);
                    break;
                case ALBUM_PERMISSION_CODE:
                    EasyPermissions.requestPermissions(this, "需要存储权限，否则无法使用相册功能", ALBUM_PERMISSION_CODE, capturePerms);
                    break;
            }
        }
    }
}
