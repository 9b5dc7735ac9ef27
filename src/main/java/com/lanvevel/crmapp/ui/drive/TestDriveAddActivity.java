/*
 * Creates, edits or shows one test-drive record, depending on the intent extras read in
 * getLayoutId: no itemId means a new record, type 1 means edit, and type 2 means a read-only
 * detail view. Form state builds up in the shared createParams object. Radio listeners, EventBus
 * handlers fed by picker screens, the detail callback getTestDriveById and checkParams all write
 * into it before save sends it to addTestDrive or modityTestDrive. Photos go from camera or
 * gallery, through the system crop screen, to an upload. The selectType field carries which of the
 * two image slots is being filled across those asynchronous steps. The success callbacks post a
 * SampleEvent and close the screen.
 */
package com.lanvevel.crmapp.ui.drive;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.common.DictionaryBean;
import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.app.kent.base.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.AddTestDriveBean;
import com.lanvevel.crmapp.bean.drive.AddTestDriveParameter;
import com.lanvevel.crmapp.bean.drive.FileUploadBean;
import com.lanvevel.crmapp.bean.drive.ModityTestDriveBean;
import com.lanvevel.crmapp.bean.drive.TestDriveDetailBean;
import com.lanvevel.crmapp.bean.drive.TestDrivePlanByMobileBean;
import com.lanvevel.crmapp.bean.drive.TestDriveWayList;
import com.lanvevel.crmapp.bean.submarine.SubmarineDetailedBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.drive.adapter.TestDriveWayAdapter;
import com.lanvevel.crmapp.ui.drive.event.TestDriveCarEvent;
import com.lanvevel.crmapp.ui.drive.event.TestDriveCustomerEvent;
import com.lanvevel.crmapp.ui.drive.mvp.contract.TestDriveAddContractFr;
import com.lanvevel.crmapp.ui.drive.mvp.model.TestDriveAddModelFr;
import com.lanvevel.crmapp.ui.drive.mvp.presenter.TestDriveAddPresenterFr;
import com.lanvevel.crmapp.ui.submarine.ImageBrowseActivity;
import com.lanvevel.crmapp.utils.FileUtil;
import com.lanvevel.crmapp.utils.IntentHelper;
import com.lanvevel.crmapp.utils.RegexUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;
import com.lanvevel.crmapp.utils.dialog.CameraDialog;
import com.lanvevel.crmapp.widget.InputTextWatcher;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

/**
 * 试乘试驾添加页面
 */
public class TestDriveAddActivity extends FonBaseTitleActivity implements TestDriveAddContractFr.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks {
    /**
     * Request codes for the two image slots. Codes without a suffix feed the agreement image
     * (ivUploadfile, fileUploadId), and the _2 codes feed the identity-document image (ivCardfile,
     * fileCardId). setFileUpload and cropRawPhoto tell the slots apart by comparing selectType
     * with the unsuffixed pair.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_GALLERY_REQUEST_2 = 162;
    private static final int CODE_CAMERA_REQUEST_2 = 163;
    /**
     * Result codes for the crop screen. cropRawPhoto picks CODE_RESULT_REQUEST or
     * CODE_RESULT_REQUEST_2 from selectType, so the cropped image comes back tagged with the slot
     * it belongs to.
     */
    private static final int CODE_RESULT_REQUEST = 164;
    private static final int CODE_RESULT_REQUEST_2 = 165;
    /**
     * Name of the camera output file in the external storage root. choseCameraCapture writes
     * "temp_image.jpg" under mExtStorDir, and onActivityResult reads this name back, so the two
     * names must stay equal. Each new photo overwrites the file.
     */
    private static final String IMAGE_FILE_NAME = "temp_image.jpg";
    /**
     * 裁剪后图片的文件名后缀
     */
    private static final String CROP_IMAGE_FILE_NAME = "crop.jpg";
    /**
     * Root of external storage, filled in initView. Both the camera temp file and the crop output
     * file are placed here.
     */
    private String mExtStorDir;
    /**
     * File Uri that the crop screen writes into. cropRawPhoto sets it before starting the crop,
     * and the crop-result branches of onActivityResult decode the bitmap from it instead of from
     * the returned intent.
     */
    private Uri mUriPath;
    /**
     * Assigned through setPresenter. Every network call (detail fetch, upload, add, modify) goes
     * through it, and its answers come back to the View callbacks in this class.
     */
    private TestDriveAddContractFr.Presenter mPresenter;
    private EditText etCustomer;
    private EditText etPhone;
    private EditText et_testDriveEscort, etDrivingAge;
    private TextView tvContent;
    private TextView tvCardfile;
    private TextView tvCity;
    private TextView tvVehicleCity;
    private TextView tvVehicleMark;
    private TextView tvSeriesModel;
    private TextView tvTimerange;
    private TextView tvPlanTime;
    private TextView tvPlannerName;
    private ImageView ivUploadfile;
    private ImageView ivCardfile;
    private RecyclerView mRv;
    private TestDriveWayAdapter adapter;
    /**
     * Route list shared with the adapter by reference. setTestDriveWayInfo appends to it, and
     * selection flags are changed in place, followed by notifyDataSetChanged.
     */
    private List<TestDriveWayList> mData = new ArrayList<>();
    private LinearLayout bottomLayout;
    private RadioButton sex1Radio;
    private RadioButton sex2Radio;
    private RadioButton sex3Radio;
    private RadioButton driveType1Radio;
    private RadioButton driveType2Radio;
    private RadioButton testDriveType1Radio;
    private RadioButton testDriveType2Radio;
    private RadioButton testDriveMethod1Radio;
    private RadioButton testDriveMethod2Radio;
    private TextView tvTestDriveByMobile;
    private ImageView iv_customer, iv_city, ivTestDriveByMobile, iv_plan_time, iv_timerange, iv_vehicleMark;
    private TextView saveText;
    private LinearLayout llWay, ll_id_card, llVehicleMark, llTestDriveByMobile, llTimerange, llPlantime, llCardfile, llUploadfile, llCustomer, llPlannerName;
    /**
     * Route last touched in the list, or the one matched from a saved record. getTestDriveById
     * reuses it when looking up the saved planLine.
     */
    private TestDriveWayList testDriveWay;
    private RelativeLayout edit_llVehicleMark;
    private EditText etVehicleMark;
    /**
     * Request code of the slot the user is currently filling. The permission callbacks reuse it to
     * resume the right camera or gallery action after the permission dialog closes.
     */
    private int selectType;
    private TextView tv_plan_time_content, tv_timerange_content, tv_plan_time_star, tv_timerange_star,tv_vehicleMark_star;
    /**
     * 路线id
     */
    private String planLine;
    /**
     * The single request body for both create and modify. Values are written into it as the user
     * edits, when events arrive and during checkParams, so whatever was written last is what gets
     * sent.
     */
    private AddTestDriveParameter createParams = new AddTestDriveParameter();
    /**
     * Optional prospect passed in as the "bean" extra. It is only used to prefill customer name,
     * phone and user id when a new record is being created.
     */
    private SubmarineDetailedBean submarineDetailedBean;
    /**
     * 省的id
     */
    private String planProvinceCode;
    /**
     * 市的id
     */
    private String planCityCode;
    /**
     * 试乘试驾id
     */
    private String itemId;
    /**
     * Mode flag from the intent: 1 is edit, 2 is the read-only detail view. It defaults to 0 when
     * the extra is missing. Detail mode also blocks route selection and turns the image rows into
     * viewers.
     */
    private int type;
    /**
     * Upload id returned for the agreement image. checkParams accepts it in place of an existing
     * uploadfileUrl.
     */
    private String fileUploadId;
    /**
     * Upload id returned for the identity-document image. checkParams copies it into createParams;
     * setFileUpload does not.
     */
    private String fileCardId;
    /**
     * The most recently opened picker dialog. The permission callbacks dismiss this instance, so a
     * new dialog opened before a permission answer replaces the one they close.
     */
    private CameraDialog dialog;
    private static final int CAMERA_PERMISSION_CODE = 3;
    private static final int ALBUM_PERMISSION_CODE = 4;
    /**
     * Image URLs taken from a loaded record. They drive the image preview in detail mode and
     * satisfy the upload checks in checkParams when no new file was uploaded.
     */
    private String cardfileUrl;
    private String uploadfileUrl;
    /**
     * Item id of the appointment chosen through the phone-number lookup. It is sent as itemId only
     * when a new record is saved.
     */
    private String relatedItemId;
    /**
     * When true, initView checks the second test-drive-type radio instead of the first.
     */
    private boolean isOneClickRecording;
    /**
     * The camera path needs camera plus storage permissions; the gallery path (capturePerms) needs
     * storage only.
     */
    private String[] cameraPerms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] capturePerms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Vehicle region codes, taken from the chosen car or the loaded record. They are copied into
     * createParams only when non-empty.
     */
    private String vehicleProvinceCode;
    private String vehicleCityCode;

    @Override
    protected int getLayoutId() {
        // initView branches on itemId, type and isOneClickRecording, so these extras have to be
        // read before it runs.
        itemId = getIntent().getStringExtra("itemId");
        type = getIntent().getIntExtra("type", 0);
        isOneClickRecording = getIntent().getBooleanExtra("isOneClickRecording", false);
        return R.layout.test_drive_add_activity;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new TestDriveAddPresenterFr(this, new TestDriveAddModelFr(), this);
    }

    @Override
    public void setPresenter(TestDriveAddContractFr.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initView() {
        // Camera output and crop output files are created under this directory.
        mExtStorDir = Environment.getExternalStorageDirectory().toString();

        // May be null. It is only consulted below when no itemId was passed.
        submarineDetailedBean = (SubmarineDetailedBean) getIntent().getSerializableExtra("bean");
        llCustomer = findViewById(R.id.ll_customer);
        llCustomer.setOnClickListener(this);
        etCustomer = findViewById(R.id.et_customer);
        etPhone = findViewById(R.id.et_phone);
        tvCity = findViewById(R.id.tvCity);
        etDrivingAge = findViewById(R.id.et_driving_age);
        etDrivingAge.addTextChangedListener(new InputTextWatcher(etDrivingAge));
        tvCity.setOnClickListener(this);
        llTestDriveByMobile = findViewById(R.id.llTestDriveByMobile);
        tvTestDriveByMobile = findViewById(R.id.tvTestDriveByMobile);
        tvTestDriveByMobile.setOnClickListener(this);
        llVehicleMark = findViewById(R.id.ll_vehicleMark);
        llVehicleMark.setOnClickListener(this);
        tvVehicleMark = findViewById(R.id.tv_vehicleMark);
        tvSeriesModel = findViewById(R.id.tv_seriesModel);
        etVehicleMark = findViewById(R.id.edit_tv_vehicleMark);
        edit_llVehicleMark = findViewById(R.id.edit_ll_vehicleMark);
        findViewById(R.id.vehicleMark_search).setOnClickListener(this);
        llTimerange = findViewById(R.id.ll_timerange);
        llTimerange.setOnClickListener(this);
        tvTimerange = findViewById(R.id.tv_timerange);
        llPlantime = findViewById(R.id.ll_plan_time);
        llPlantime.setOnClickListener(this);
        tvPlanTime = findViewById(R.id.tv_plan_time);
        llWay = findViewById(R.id.ll_way);
        saveText = findViewById(R.id.saveText);
        saveText.setOnClickListener(this);
        ll_id_card = findViewById(R.id.ll_id_card);
        ivCardfile = findViewById(R.id.iv_cardfile);
        tvContent = findViewById(R.id.tv_content);
        tvCardfile = findViewById(R.id.tv_cardfile);
        ivUploadfile = findViewById(R.id.iv_uploadfile);
        llUploadfile = findViewById(R.id.ll_uploadfile);
        llCardfile = findViewById(R.id.ll_cardfile);
        llUploadfile.setOnClickListener(this);
        llCardfile.setOnClickListener(this);
        tv_plan_time_content = findViewById(R.id.tv_plan_time_content);
        tv_timerange_content = findViewById(R.id.tv_timerange_content);

        tv_plan_time_star = findViewById(R.id.tv_plan_time_star);
        tv_timerange_star = findViewById(R.id.tv_timerange_star);

        tv_vehicleMark_star=findViewById(R.id.tv_vehicleMark_star);

        driveType1Radio = findViewById(R.id.driveType1Radio);
        driveType2Radio = findViewById(R.id.driveType2Radio);
        RadioGroup driveTypeRadioGroup = findViewById(R.id.driveTypeRadioGroup);
        driveTypeRadioGroup.setOnCheckedChangeListener(this);

        // The group listener is already attached, so this check also runs the driveType1Radio
        // branch of onCheckedChanged. The next three lines set the same values directly.
        driveType1Radio.setChecked(true);
        createParams.setDriveType(TrackSelectorUtil.getDriveType(1));
        tvCardfile.setText("身份证");
        tvContent.setText("上传试驾协议书及身份证");
        sex1Radio = findViewById(R.id.sex1Radio);
        sex2Radio = findViewById(R.id.sex2Radio);
        sex3Radio = findViewById(R.id.sex3Radio);
        RadioGroup sexRadioGroup = findViewById(R.id.sexRadioGroup);
        sexRadioGroup.setOnCheckedChangeListener(this);

        RadioGroup testDriveTypeRadioGroup = findViewById(R.id.testDriveTypeRadioGroup);
        testDriveTypeRadioGroup.setOnCheckedChangeListener(this);
        testDriveType1Radio = findViewById(R.id.testDriveType1Radio);
        testDriveType2Radio = findViewById(R.id.testDriveType2Radio);
        // The listener attached above fires on this check and runs the matching testDriveType
        // branch. That branch shows or hides the identity-document row, the required-field stars
        // and the phone-lookup row, and clears the plan time. It works here because all of those
        // views were looked up earlier in this method.
        if (isOneClickRecording) {
            testDriveType2Radio.setChecked(true);
        } else {
            testDriveType1Radio.setChecked(true);
        }
        RadioGroup testDriveMethodRadioGroup = findViewById(R.id.testDriveMethodRadioGroup);
        testDriveMethodRadioGroup.setOnCheckedChangeListener(this);
        testDriveMethod1Radio = findViewById(R.id.testDriveMethod1Radio);
        testDriveMethod2Radio = findViewById(R.id.testDriveMethod2Radio);
        // This check also passes through onCheckedChanged, which stores the first test-drive
        // method in createParams.
        testDriveMethod1Radio.setChecked(true);
        tvVehicleCity = findViewById(R.id.tvVehicleCity);
        iv_customer = findViewById(R.id.iv_customer);
        iv_city = findViewById(R.id.iv_city);
        ivTestDriveByMobile = findViewById(R.id.ivTestDriveByMobile);
        iv_plan_time = findViewById(R.id.iv_plan_time);
        iv_timerange = findViewById(R.id.iv_timerange);
        iv_vehicleMark = findViewById(R.id.iv_vehicleMark);
        bottomLayout = findViewById(R.id.bottomLayout);
        llPlannerName = findViewById(R.id.ll_planner_name);
        tvPlannerName = (TextView) findViewById(R.id.tv_planner_name);
        mRv = findViewById(R.id.mRv);
        mRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        et_testDriveEscort = findViewById(R.id.et_testDriveEscort);
        // The escort defaults to the logged-in user's name. A loaded record replaces it in
        // getTestDriveById.
        if (CrmApp.sUserBean != null) {
            et_testDriveEscort.setText(CrmApp.sUserBean.getUserName());
        }
        // New-record mode: every field is editable, the save bar is shown, and the plate is typed
        // into etVehicleMark (with a search button) while the read-only plate row stays hidden.
        if (StringUtil.isEmpty(itemId)) {
            this.initToolbar(R.id.drive_add_tb, "新增试乘试驾");
            if (submarineDetailedBean != null) {
                etCustomer.setText(StringUtils.toValidateString(submarineDetailedBean.getCustomerName()));
                etPhone.setText(StringUtils.toValidateString(submarineDetailedBean.getMobilePhone()));
                // Links the new record to the prefilled customer. Picking a customer later through
                // TestDriveCustomerEvent replaces it.
                this.createParams.setCustomerUserId(submarineDetailedBean.getUserId());
            }
            this.createParams.setCurrentPositionCode(CrmApp.sUserBean.getCurrentPositionCode());
            this.createParams.setPlanEmployeeNo(CrmApp.sUserBean.getEmployeeNo());

            bottomLayout.setVisibility(View.VISIBLE);

            llCustomer.setClickable(true);
            etCustomer.setFocusable(true);
            etCustomer.setFocusableInTouchMode(true);

            etPhone.setFocusable(true);
            etPhone.setFocusableInTouchMode(true);

            etDrivingAge.setFocusable(true);
            etDrivingAge.setFocusableInTouchMode(true);

            iv_customer.setVisibility(View.VISIBLE);
            iv_city.setVisibility(View.VISIBLE);
            tvCity.setClickable(true);

            ivTestDriveByMobile.setVisibility(View.VISIBLE);
            tvTestDriveByMobile.setClickable(true);

            iv_plan_time.setVisibility(View.VISIBLE);
            llPlantime.setClickable(true);

            iv_timerange.setVisibility(View.VISIBLE);
            llTimerange.setClickable(true);
            iv_vehicleMark.setVisibility(View.VISIBLE);

            llVehicleMark.setClickable(true);
            sex1Radio.setClickable(true);
            sex2Radio.setClickable(true);
            sex3Radio.setClickable(true);

            driveType1Radio.setClickable(true);
            driveType2Radio.setClickable(true);

            testDriveType1Radio.setClickable(true);
            testDriveType2Radio.setClickable(true);

            testDriveMethod1Radio.setClickable(true);
            testDriveMethod2Radio.setClickable(true);

            llPlannerName.setVisibility(View.GONE);
            // Showing etVehicleMark and hiding llVehicleMark decides which plate check in
            // checkParams applies, because that method tests their visibility.
            edit_llVehicleMark.setVisibility(View.VISIBLE);
            llVehicleMark.setVisibility(View.GONE);
        } else {
            // Edit mode: customer and phone are locked, the phone-lookup row is hidden, and
            // everything else stays editable as in new-record mode.
            if (type == 1) {
                this.initToolbar(R.id.drive_add_tb, "编辑试乘试驾");
                llTestDriveByMobile.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);


                llCustomer.setClickable(false);
                etCustomer.setFocusable(false);
                etCustomer.setFocusableInTouchMode(false);

                etPhone.setFocusable(false);
                etPhone.setFocusableInTouchMode(false);

                etDrivingAge.setFocusable(true);
                etDrivingAge.setFocusableInTouchMode(true);

                iv_customer.setVisibility(View.VISIBLE);
                iv_city.setVisibility(View.VISIBLE);
                tvCity.setClickable(true);

                ivTestDriveByMobile.setVisibility(View.VISIBLE);
                tvTestDriveByMobile.setClickable(true);

                iv_plan_time.setVisibility(View.VISIBLE);
                llPlantime.setClickable(true);

                iv_timerange.setVisibility(View.VISIBLE);
                llTimerange.setClickable(true);
                iv_vehicleMark.setVisibility(View.VISIBLE);

                llVehicleMark.setClickable(true);
                sex1Radio.setClickable(true);
                sex2Radio.setClickable(true);
                sex3Radio.setClickable(true);

                driveType1Radio.setClickable(true);
                driveType2Radio.setClickable(true);

                testDriveType1Radio.setClickable(true);
                testDriveType2Radio.setClickable(true);

                testDriveMethod1Radio.setClickable(true);
                testDriveMethod2Radio.setClickable(true);

                llPlannerName.setVisibility(View.GONE);
                edit_llVehicleMark.setVisibility(View.VISIBLE);
                llVehicleMark.setVisibility(View.GONE);
            } else if (type == 2) {
                this.initToolbar(R.id.drive_add_tb, "试乘试驾预约详情");
                llTestDriveByMobile.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                llCustomer.setClickable(false);
                etCustomer.setFocusable(false);
                etCustomer.setFocusableInTouchMode(false);

                etPhone.setFocusable(false);
                etPhone.setFocusableInTouchMode(false);

                etDrivingAge.setFocusable(false);
                etDrivingAge.setFocusableInTouchMode(false);

                iv_customer.setVisibility(View.GONE);
                iv_city.setVisibility(View.GONE);
                tvCity.setClickable(false);

                ivTestDriveByMobile.setVisibility(View.GONE);
                tvTestDriveByMobile.setClickable(false);

                sex1Radio.setClickable(false);
                sex2Radio.setClickable(false);
                sex3Radio.setClickable(false);

                iv_plan_time.setVisibility(View.GONE);
                llPlantime.setClickable(false);

                iv_timerange.setVisibility(View.GONE);
                llTimerange.setClickable(false);
                iv_vehicleMark.setVisibility(View.GONE);

                llVehicleMark.setClickable(false);

                driveType1Radio.setClickable(false);
                driveType2Radio.setClickable(false);

                testDriveType1Radio.setClickable(false);
                testDriveType2Radio.setClickable(false);

                testDriveMethod1Radio.setClickable(false);
                testDriveMethod2Radio.setClickable(false);

                llPlannerName.setVisibility(View.VISIBLE);
                edit_llVehicleMark.setVisibility(View.GONE);
                llVehicleMark.setVisibility(View.VISIBLE);
            }
        }
        // The organisation id is set in every mode, so both add and modify carry it.
        this.createParams.setOrgId(CrmApp.sUserBean.getOrgId());
        if (!StringUtil.isEmpty(itemId)) {
            // Requests the saved record; the answer arrives in getTestDriveById.
            mPresenter.getTestDriveById(itemId);
        }
        adapter = new TestDriveWayAdapter(mData);
        mRv.setAdapter(adapter);
        // One child-click listener serves both the select icon and the route picture of each route
        // item.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                testDriveWay = (TestDriveWayList) adapter1.getItem(position);
                switch (view.getId()) {
                    // Single-select: every flag is cleared, the tapped route is marked, and its
                    // WAY_ID becomes the planLine. Detail mode returns first, so the selection
                    // cannot change there.
                    case R.id.iv_select:
                        if (type == 2) {
                            return;
                        }
                        if (mData != null) {
                            for (TestDriveWayList way : mData) {
                                way.setSelected(false);
                            }
                        }
                        testDriveWay.setSelected(true);
                        createParams.setPlanLine(testDriveWay.getWAY_ID());
                        adapter1.notifyDataSetChanged();
                        break;
                    case R.id.img_way:
                        // FILE_ID is passed to the image browser as the URL of the route picture.
                        // Items without one do nothing.
                        if (!StringUtil.isEmpty(testDriveWay.getFILE_ID())) {
                            String[] imageUrls = new String[]{testDriveWay.getFILE_ID()};
                            ImageBrowseActivity.launch(TestDriveAddActivity.this, imageUrls, 0);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sex1Radio:
                createParams.setGender(TrackSelectorUtil.getSexId(1));
                break;
            case R.id.sex2Radio:
                createParams.setGender(TrackSelectorUtil.getSexId(2));
                break;
            case R.id.sex3Radio:
                createParams.setGender(TrackSelectorUtil.getSexId(3));
                break;
            // Switching the drive type also relabels the document row, so the second upload asks
            // for an identity card or a driving licence to match.
            case R.id.driveType1Radio:
                createParams.setDriveType(TrackSelectorUtil.getDriveType(1));
                tvCardfile.setText("身份证");
                tvContent.setText("上传试驾协议书及身份证");
                break;
            case R.id.driveType2Radio:
                createParams.setDriveType(TrackSelectorUtil.getDriveType(2));
                tvCardfile.setText("驾驶证");
                tvContent.setText("上传试驾协议书及驾驶证");
                break;
            // First test-drive type: the identity-document row, the required-field stars and the
            // phone-lookup row are hidden, and the labels read as plan times. Both time fields are
            // cleared because the date dialog and the time-range filter differ by type.
            case R.id.testDriveType1Radio:
                ll_id_card.setVisibility(View.GONE);


                tv_plan_time_star.setVisibility(View.GONE);
                tv_timerange_star.setVisibility(View.GONE);
                tv_vehicleMark_star.setVisibility(View.GONE);

                llTestDriveByMobile.setVisibility(View.GONE);

                tv_plan_time_content.setText("计划时间");
                tv_timerange_content.setText("计划时间段");
                createParams.setTestDriveType(TrackSelectorUtil.testDriveType(1));
                tvPlanTime.setText("");
                tvTimerange.setText("");
                break;
            // Second test-drive type: the upload row and the stars are shown. The phone-lookup row
            // is shown only for new records, since edit and detail modes hide it in initView. The
            // times are cleared for the same reason as above.
            case R.id.testDriveType2Radio:
                ll_id_card.setVisibility(View.VISIBLE);

                tv_plan_time_star.setVisibility(View.VISIBLE);
                tv_timerange_star.setVisibility(View.VISIBLE);
                tv_vehicleMark_star.setVisibility(View.VISIBLE);

                if (StringUtils.isEmpty(itemId)) {
                    llTestDriveByMobile.setVisibility(View.VISIBLE);
                }
                tv_plan_time_content.setText("试乘试驾时间");
                tv_timerange_content.setText("试乘试驾时间段");
                createParams.setTestDriveType(TrackSelectorUtil.testDriveType(2));
                tvPlanTime.setText("");
                tvTimerange.setText("");
                break;
            case R.id.testDriveMethod1Radio:
                createParams.setTestDriveMethod(TrackSelectorUtil.testDriveMethod(1));
                break;
            case R.id.testDriveMethod2Radio:
                createParams.setTestDriveMethod(TrackSelectorUtil.testDriveMethod(2));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Both the search button and the plate row open the car list. The chosen car comes
            // back as a TestDriveCarEvent.
            case R.id.vehicleMark_search:
            case R.id.ll_vehicleMark:
                intent = new Intent(TestDriveAddActivity.this, TestDriveCarListAT.class);
                startActivity(intent);
                break;
            case R.id.saveText:
                // checkParams validates the form and also copies form values into createParams.
                // The plate from the edit text is written afterwards. Without an itemId a new
                // record is created and linked to relatedItemId when a lookup result was picked;
                // otherwise the loaded record is modified.
                if (!checkParams()) {
                    return;
                }
                createParams.setPlanLicense(etVehicleMark.getText().toString());
                if (StringUtil.isEmpty(itemId)) {
                    if (!StringUtils.isEmpty(relatedItemId)) {
                        createParams.setItemId(relatedItemId);
                    }
                    mPresenter.addTestDrive(createParams);
                } else {
                    mPresenter.modityTestDrive(createParams);
                }
                break;
            case R.id.tvCity:
                // A null province keeps the previous province code, while a null city clears the
                // city code in both the field and createParams.
                showAddressDialog2(tvCity, CrmApp.sDictionaryBean, (dialog, JpView, text, province, city, area) -> {
                    if (province != null) {
                        planProvinceCode = String.valueOf(province.id);
                        createParams.setPlanProvinceCode(String.valueOf(province.id));
                    }
                    if (city != null) {
                        planCityCode = String.valueOf(city.id);
                        createParams.setPlanCityCode(String.valueOf(city.id));
                    } else {
                        planCityCode = null;
                        createParams.setPlanCityCode(null);
                    }
                });
                break;
            case R.id.tvTestDriveByMobile:
                // The lookup needs a phone number that passes RegexUtils.checkMobile. The chosen
                // appointment returns through the TestDrivePlanByMobileBean event.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showCenter(context, "请先填写手机号");
                    return;
                }
                if (!RegexUtils.checkMobile(etPhone.getText().toString().trim())) {
                    ToastUtil.makeText(context, "手机号格式不正确");
                    return;
                }
                Intent testintent = new Intent(TestDriveAddActivity.this, TestDrivePlanByMobileActivity.class);
                testintent.putExtra("mobile", etPhone.getText().toString().trim());
                startActivity(testintent);
                break;
            case R.id.ll_timerange:
                // A time range can be chosen only after a plan time. For test-drive type
                // "90231002" the source list gets an empty filter; otherwise it gets the chosen
                // date. The choice returns as a DictionaryBean.Data event.
                if (StringUtils.isEmpty(tvPlanTime.getText().toString().trim())) {
                    ToastUtils.showCenter(this, "请先选择计划时间");
                    return;
                }
                if ("90231002".equals(createParams.getTestDriveType())) {
                    IntentHelper.startSourceListActivity(context, "time_range", "");
                } else {
                    IntentHelper.startSourceListActivity(context, "time_range", tvPlanTime.getText().toString().trim());
                }
                break;
            case R.id.ll_customer:
                TestDriveCustomerListAT.jump(this);
                break;

            case R.id.ll_plan_time:
                // The date dialog depends on the test-drive type. Either way the picked date is
                // formatted by TimeUtil.date2String into tvPlanTime.
                if ("90231002".equals(createParams.getTestDriveType())) {
                    showDateDialog((timePickerView, v1) -> {
                        String time = TimeUtil.date2String(timePickerView);
                        tvPlanTime.setText(time);
                    });
                } else {
                    showDateDialog2((timePickerView, v1) -> {
                        String time = TimeUtil.date2String(timePickerView);
                        tvPlanTime.setText(time);
                    });
                }
                break;
            case R.id.ll_uploadfile:
                // In detail mode the row only previews the stored agreement image, and nothing
                // happens when there is none.
                if (type == 2) {
                    if (!StringUtils.isEmpty(uploadfileUrl)) {
                        String[] imageUrls = new String[]{uploadfileUrl};
                        ImageBrowseActivity.launch(TestDriveAddActivity.this, imageUrls, 0);
                    }
                    return;
                }
                dialog = new CameraDialog(this);
                dialog.showDialog();
                // 打开照相机
                dialog.setOnCameraListener(view -> {
                    selectType = CODE_CAMERA_REQUEST;
                    if (EasyPermissions.hasPermissions(this, cameraPerms)) {
                        choseCameraCapture(selectType);
                        dialog.dismissDialog();
                    } else {
                        requestCameraPerms(cameraPerms);
                    }
                });
                // 打开相册
                dialog.setOnGalleryListener(view -> {
                    selectType = CODE_GALLERY_REQUEST;
                    if (EasyPermissions.hasPermissions(this, capturePerms)) {
                        choosePhoto(selectType);
                        dialog.dismissDialog();
                    } else {
                        requestAlbumPerms(capturePerms);
                    }
                });
                dialog.setOnCancelListener(view -> {
                    dialog.dismissDialog();
                });
                break;
            case R.id.ll_cardfile:
                // Same flow as the agreement row, but with the _2 request codes, so the result
                // ends up in the identity-document slot.
                if (type == 2) {
                    if (!StringUtils.isEmpty(cardfileUrl)) {
                        String[] imageUrls = new String[]{cardfileUrl};
                        ImageBrowseActivity.launch(TestDriveAddActivity.this, imageUrls, 0);
                    }
                    return;
                }
                dialog = new CameraDialog(this);
                dialog.showDialog();
                // 打开照相机
                dialog.setOnCameraListener(view -> {
                    selectType = CODE_CAMERA_REQUEST_2;
                    if (EasyPermissions.hasPermissions(this, cameraPerms)) {
                        choseCameraCapture(selectType);
                        dialog.dismissDialog();
                    } else {
                        requestCameraPerms(cameraPerms);
                    }
                });
                // 打开相册
                dialog.setOnGalleryListener(view -> {
                    selectType = CODE_GALLERY_REQUEST_2;
                    if (EasyPermissions.hasPermissions(this, capturePerms)) {
                        choosePhoto(selectType);
                        dialog.dismissDialog();
                    } else {
                        requestAlbumPerms(capturePerms);
                    }
                });
                dialog.setOnCancelListener(view -> {
                    dialog.dismissDialog();
                });
                break;
            default:
                break;

        }
    }

    /**
     * 选择图片
     */
    private void choosePhoto(int type) {
        // 激活系统图库，选择一张图片
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
        // 开启一个带有返回值的Activity，请求码为type
        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The gallery result comes back to onActivityResult under the request code passed in.
        startActivityForResult(intentToPickPic, type);
    }

    /**
     * 处理拍照或选择图片之后
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Flow: a gallery pick or a camera shot goes to cropRawPhoto, and the crop result is
        // decoded and uploaded. A cancelled screen stops here, and result codes other than
        // RESULT_OK fall through to the default branch.
        super.onActivityResult(requestCode, resultCode, data);
        // 用户没有进行有效的设置操作，返回
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case CODE_GALLERY_REQUEST:
                        // The picked image's Uri is cropped directly.
                        cropRawPhoto(data.getData());
                        break;
                    case CODE_CAMERA_REQUEST:
                        if (FileUtil.hasSdcard()) {
                            File tempFile = new File(
                                    Environment.getExternalStorageDirectory(),
                                    IMAGE_FILE_NAME);
                            // The camera wrote to the temp file. It is turned into a content Uri
                            // for the crop screen, and getImageContentUri returns null when the
                            // file does not exist.
                            cropRawPhoto(getImageContentUri(tempFile));
                        } else {
                            Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG)
                                    .show();
                        }
                        break;
                    case CODE_RESULT_REQUEST:
                        Bitmap bm = null;
                        // 外界的程序访问ContentProvider所提供数据 可以通过ContentResolver接口
                        ContentResolver resolver = getContentResolver();
                        try {
                            // The cropped image is read from the file cropRawPhoto chose, because
                            // the crop intent asks for no inline bitmap.
                            Uri originalUri = mUriPath;
                            bm = BitmapFactory.decodeStream(resolver
                                    .openInputStream(originalUri));// 先得到bitmap图片

                            // The intent is passed along only for the null check in
                            // setImageToHeadView; the bitmap decoded above is what gets saved.
                            setImageToHeadView(data, bm);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case CODE_GALLERY_REQUEST_2:
                        cropRawPhoto(data.getData());
                        break;
                    case CODE_CAMERA_REQUEST_2:
                        if (FileUtil.hasSdcard()) {
                            File tempFile = new File(
                                    Environment.getExternalStorageDirectory(),
                                    IMAGE_FILE_NAME);
                            cropRawPhoto(getImageContentUri(tempFile));
                        } else {
                            Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG)
                                    .show();
                        }
                        break;
                    case CODE_RESULT_REQUEST_2:
                        Bitmap bm2 = null;
                        // 外界的程序访问ContentProvider所提供数据 可以通过ContentResolver接口
                        ContentResolver resolver2 = getContentResolver();
                        try {
                            Uri originalUri = mUriPath;
                            bm2 = BitmapFactory.decodeStream(resolver2
                                    .openInputStream(originalUri));// 先得到bitmap图片

                            setImageToHeadView(data, bm2);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }


    /**
     * 保存裁剪之后的图片并上传
     */
    private void setImageToHeadView(Intent data, Bitmap b) {
        // A null result intent means nothing is saved or uploaded. The cache file is named with
        // the current millisecond count followed by crop.jpg, so each crop gets a separate file.
        if (data != null) {
            try {
                File file = FileUtil.saveFile(getExternalCacheDir() + "", System.currentTimeMillis() + CROP_IMAGE_FILE_NAME, b);
                if (file != null) {
                    // 上传图片
                    showLoadingLayout();
                    mPresenter.getFileUpload(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 调用系统相机拍照
     */
    private void choseCameraCapture(int type) {
        // 1、准备文件，用于保存拍照后的图片
        String savePath = mExtStorDir;
        if (FileUtil.hasSdcard()) {
            File file = new File(savePath);
            // 如果文件夹不存在，则创建它
            if (!file.exists()) {
                file.mkdirs();
            }
            File pictureFile = new File(savePath, "temp_image.jpg");
            Intent intent;
            Uri pictureUri;
            // 2、使用隐式意图，调用系统相机进行拍照
            //系统版本
            int systemVersion = Build.VERSION.SDK_INT;
            if (systemVersion >= 24) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //通过FileProvider创建一个content类型的Uri
                pictureUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", pictureFile);
            } else {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pictureUri = Uri.fromFile(pictureFile);
            }
            // 3、指定照片保存路径，temp_image.jpg为一个临时文件，每次拍照后这个图片都会被替换
            intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
            // The result returns under the slot's camera request code, which is
            // CODE_CAMERA_REQUEST or CODE_CAMERA_REQUEST_2.
            startActivityForResult(intent, type);
        }
    }

    /**
     * 将图片文件转换为content类型的Uri，媒体库中没有该文件时插入一条记录
     */
    public Uri getImageContentUri(File imageFile) {
        // Looks the file up in the MediaStore by its absolute path. If a row matches, a content
        // Uri is built from its _ID. If not, the file is inserted when it exists, and null is
        // returned when it does not.
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor
                    .getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public void cropRawPhoto(Uri uri) {

        // Starts the system crop action on the given image. The cropped JPEG is written to a fresh
        // file in mExtStorDir whose Uri is kept in mUriPath for onActivityResult.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // 设置裁剪
        intent.putExtra("crop", "true");
        // 裁剪后的输出设置
        intent.putExtra("return-data", true);

        // 裁剪后图片的存储名称
        String mLinshi = System.currentTimeMillis() + CROP_IMAGE_FILE_NAME;
        File mFile = new File(mExtStorDir, mLinshi);
        // 生成Uri
        mUriPath = Uri.parse("file://" + mFile.getAbsolutePath());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // This later put replaces the earlier "return-data" true, so the crop screen returns no
        // bitmap in the intent and the image is read from mUriPath.
        intent.putExtra("return-data", false);

        // Uses selectType to route the crop result to the code of the slot being filled.
        if (selectType == CODE_GALLERY_REQUEST || selectType == CODE_CAMERA_REQUEST) {
            startActivityForResult(intent, CODE_RESULT_REQUEST);
        } else {
            startActivityForResult(intent, CODE_RESULT_REQUEST_2);
        }
    }

    @Override
    protected boolean isEventBusOpen() {
        // Reports that this screen uses the event bus; the @Subscribe handlers below bring back
        // the choices made in the picker screens.
        return true;
    }

    @Override
    public void setTestDriveWayInfo(List<TestDriveWayList> data) {
        // The route row is hidden unless routes arrived. New routes are appended to mData, not
        // replacing it, and the first one is selected and stored as planLine by default.
        llWay.setVisibility(View.GONE);
        if (data != null && data.size() > 0) {
            llWay.setVisibility(View.VISIBLE);
            mData.addAll(data);
            mData.get(0).setSelected(true);
            testDriveWay = mData.get(0);
            createParams.setPlanLine(testDriveWay.getWAY_ID());
        }
        adapter.notifyDataSetChanged();

        // With an itemId the record is fetched again after the routes load, so getTestDriveById
        // can find the saved planLine in mData and select that route in place of the first.
        if (!StringUtil.isEmpty(itemId)) {
            mPresenter.getTestDriveById(itemId);
        }
        hideLoadingLayout();
    }

    @Override
    public void setFileUpload(Response<FileUploadBean> data) {
        hideLoadingLayout();
        // selectType decides the slot. The agreement id goes straight into createParams, while the
        // identity-document id is copied only later in checkParams.
        if (selectType == CODE_GALLERY_REQUEST || selectType == CODE_CAMERA_REQUEST) {
            fileUploadId = data.body().getFileUploadId();
            Glide.with(this).load(data.body().getFileUploadUrl()).into(ivUploadfile);
            createParams.setUploadfile(fileUploadId);
        } else {
            fileCardId = data.body().getFileUploadId();
            Glide.with(this).load(data.body().getFileUploadUrl()).into(ivCardfile);
        }
    }

    @Override
    public void getTestDriveById(TestDriveDetailBean testDriveDetailBean) {
        etCustomer.setText(testDriveDetailBean.getPlanCustomerName());
        etPhone.setText(testDriveDetailBean.getPlanmobile());
        tvTimerange.setText(testDriveDetailBean.getTimeRangeName());
        tvSeriesModel.setText(testDriveDetailBean.getPlanModelName());
        tvVehicleMark.setText(testDriveDetailBean.getPlanLicense());

        etVehicleMark.setText(testDriveDetailBean.getPlanLicense());

        // An empty driving age is shown as 0, which checkParams rejects, so the user has to enter
        // a value before saving.
        if (StringUtils.isEmpty(testDriveDetailBean.getDRIVING_AGE())) {
            etDrivingAge.setText("0");
        } else {
            etDrivingAge.setText(testDriveDetailBean.getDRIVING_AGE());
        }

        tvPlannerName.setText(StringUtils.toValidateString(testDriveDetailBean.getPLANNER_NAME()));
        et_testDriveEscort.setText(StringUtils.toValidateString(testDriveDetailBean.getTestDriveEscort()));

        String testdriveType = testDriveDetailBean.getTestDriveType();
        if (!StringUtil.isEmpty(testdriveType)) {
            int testdriveTypeInt = Integer.parseInt(testdriveType.substring(testdriveType.length() - 1));
            switch (testdriveTypeInt) {
                case 1:
                    // Checking the radio fires onCheckedChanged, which clears tvPlanTime and
                    // tvTimerange. The time range was already filled above.
                    testDriveType1Radio.setChecked(true);
                    createParams.setTestDriveType(TrackSelectorUtil.testDriveType(1));
                    break;
                case 2:
                    testDriveType2Radio.setChecked(true);
                    createParams.setTestDriveType(TrackSelectorUtil.testDriveType(2));
                    break;
            }
        }

        // The plan time is written after the type radio is checked, so the clear made by
        // onCheckedChanged does not erase it. Which saved date is shown depends on the type.
        if ("90231002".equals(createParams.getTestDriveType())) {
            tvPlanTime.setText(testDriveDetailBean.getDriveSAt());
        } else {
            tvPlanTime.setText(testDriveDetailBean.getPlanDate());
        }
        String testDriveMethod = testDriveDetailBean.getTestDriveMethod();
        if (!StringUtil.isEmpty(testDriveMethod)) {
            int testDriveMethodInt = Integer.parseInt(testDriveMethod.substring(testDriveMethod.length() - 1));
            switch (testDriveMethodInt) {
                case 1:
                    testDriveMethod1Radio.setChecked(true);
                    createParams.setTestDriveMethod(TrackSelectorUtil.testDriveMethod(1));
                    break;
                case 2:
                    testDriveMethod2Radio.setChecked(true);
                    createParams.setTestDriveMethod(TrackSelectorUtil.testDriveMethod(2));
                    break;
            }
        }
        String driveType = testDriveDetailBean.getDriveType();
        if (!StringUtil.isEmpty(driveType)) {
            int driveTypeInt = Integer.parseInt(driveType.substring(driveType.length() - 1));
            switch (driveTypeInt) {
                case 1:
                    driveType1Radio.setChecked(true);
                    createParams.setDriveType(TrackSelectorUtil.getDriveType(1));
                    tvCardfile.setText("身份证");
                    tvContent.setText("上传试驾协议书及身份证");
                    break;
                case 2:
                    driveType2Radio.setChecked(true);
                    createParams.setDriveType(TrackSelectorUtil.getDriveType(2));
                    tvCardfile.setText("驾驶证");
                    tvContent.setText("上传试驾协议书及驾驶证");
                    break;
            }
        }
        String gender = testDriveDetailBean.getGender();
        if (!StringUtils.isEmpty(gender)) {
            int genderInt = Integer.parseInt(gender.substring(gender.length() - 1));
            switch (genderInt) {
                case 1:
                    sex1Radio.setChecked(true);
                    break;
                case 2:
                    sex2Radio.setChecked(true);
                    break;
                case 3:
                    sex3Radio.setChecked(true);
                    break;
            }
        }

        // The province and city codes are kept both here and in createParams below, so saving
        // without reopening the address dialog resends the stored codes.
        tvCity.setText(testDriveDetailBean.getPROVINCE_NAME() + " " + testDriveDetailBean.getCITY_NAME());
        planProvinceCode = testDriveDetailBean.getPROVINCE_CODE();
        planCityCode = testDriveDetailBean.getCITY_CODE();

        // The record's raw gender and drive-type codes are written after the radio checks, so they
        // replace the TrackSelectorUtil codes the listener stored.
        createParams.setGender(testDriveDetailBean.getGender());
        createParams.setPlanCustomerName(testDriveDetailBean.getPlanCustomerName());
        createParams.setCustomerUserId(testDriveDetailBean.getCustomerUserId());
        createParams.setPlanmobile(testDriveDetailBean.getPlanmobile());
        createParams.setPlanLicense(testDriveDetailBean.getPlanLicense());
        createParams.setTimeRange(testDriveDetailBean.getTimeRange());
        createParams.setPlanName(testDriveDetailBean.getPlanModelName());
        createParams.setDriveType(testDriveDetailBean.getDriveType());
        // The record's own itemId, which modityTestDrive sends to identify the record.
        createParams.setItemId(testDriveDetailBean.getItemId());
        createParams.setCurrentPositionCode(CrmApp.sUserBean.getCurrentPositionCode());
        createParams.setPlanEmployeeNo(CrmApp.sUserBean.getEmployeeNo());

        createParams.setDrivingAge(etDrivingAge.getText().toString().trim());

        // Looks up the saved route in the routes already loaded. If it is missing, testDriveWay
        // may still point to another route, so the id is compared again before the selection is
        // moved.
        if (!StringUtil.isEmpty(testDriveDetailBean.getPlanLine())) {
            planLine = testDriveDetailBean.getPlanLine();
            createParams.setPlanLine(planLine);
            if (mData != null) {
                for (TestDriveWayList way : mData) {
                    if (planLine.equals(way.getWAY_ID())) {
                        testDriveWay = way;
                        break;
                    }
                }
            }
            if (testDriveWay != null && testDriveDetailBean.getPlanLine().equals(testDriveWay.getWAY_ID())) {
                if (mData != null) {
                    for (TestDriveWayList way : mData) {
                        way.setSelected(false);
                    }
                }
                testDriveWay.setSelected(true);
                adapter.notifyDataSetChanged();
            }
        }
        // Existing image URLs are kept for the detail preview and for the upload checks. Images
        // load only when a URL exists.
        cardfileUrl = testDriveDetailBean.getCardfile();
        uploadfileUrl = testDriveDetailBean.getUploadfile();
        if (!StringUtil.isEmpty(uploadfileUrl)) {
            Glide.with(this).load(testDriveDetailBean.getUploadfile()).into(ivUploadfile);
        }
        if (!StringUtil.isEmpty(cardfileUrl)) {
            Glide.with(this).load(testDriveDetailBean.getCardfile()).into(ivCardfile);
        }
        // Province and city codes from the record are set after any earlier writes, so they are
        // the ones sent if the user makes no new choice.
        createParams.setPlanProvinceCode(testDriveDetailBean.getPROVINCE_CODE());
        createParams.setPlanCityCode(testDriveDetailBean.getCITY_CODE());

        vehicleProvinceCode = testDriveDetailBean.getVehicleProvinceCode();
        vehicleCityCode = testDriveDetailBean.getVehicleCityCode();

        tvVehicleCity.setText(StringUtils.toValidateString(testDriveDetailBean.getVehicleCityName()) + " " + StringUtils.toValidateString(testDriveDetailBean.getVehicleProvinceName()));
        if (!StringUtils.isEmpty(vehicleProvinceCode)) {
            createParams.setVehicleProvinceCode(vehicleProvinceCode);
        }
        if (!StringUtils.isEmpty(vehicleCityCode)) {
            createParams.setVehicleCityCode(vehicleCityCode);
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast. Values are
     * copied into createParams as they pass, so a failed check leaves the earlier fields already
     * copied. For example, an invalid phone stops after the customer name has been stored.
     */
    private boolean checkParams() {
        if (StringUtils.isEmpty(createParams.getTestDriveType())) {
            ToastUtils.showCenter(context, "请选择试驾单类型");
            return false;
        }
        if (TextUtils.isEmpty(etCustomer.getText().toString().trim())) {
            ToastUtils.showCenter(context, "客户名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(createParams.getGender())) {
            ToastUtils.showCenter(context, "请选择性别");
            return false;
        }
        createParams.setPlanCustomerName(etCustomer.getText().toString().trim());
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showCenter(context, "手机号不能为空");
            return false;
        }
        if (!RegexUtils.checkMobile(etPhone.getText().toString().trim())) {
            ToastUtil.makeText(context, "手机号格式不正确");
            return false;
        }
        createParams.setPlanmobile(etPhone.getText().toString().trim());
        if (StringUtils.isEmpty(tvCity.getText().toString().trim())) {
            ToastUtils.showCenter(context, "试乘试驾城市不能为空");
            return false;
        }
        // Only test-drive type "90231002" requires both a plan time and a time range here.
        if ("90231002".equals(createParams.getTestDriveType())) {
            if (TextUtils.isEmpty(tvPlanTime.getText().toString().trim())) {
                ToastUtils.showCenter(context, "试乘试驾时间不能为空");
                return false;
            }
            if (TextUtils.isEmpty(tvTimerange.getText().toString().trim())) {
                ToastUtils.showCenter(context, "试乘试驾时间段不能为空");
                return false;
            }
        }

        // Appends a midnight time-of-day to the chosen date. For "90231002" it is stored as the
        // drive start time; for other types it is stored as the plan date, or as an empty string
        // when no date was chosen.
        if ("90231002".equals(createParams.getTestDriveType())) {
            createParams.setDrive_S_At(tvPlanTime.getText().toString().trim() + " 00:00:00");
        } else {
            if (!StringUtils.isEmpty(tvPlanTime.getText().toString().trim())) {
                createParams.setPlanDate(tvPlanTime.getText().toString().trim() + " 00:00:00");
            } else {
                createParams.setPlanDate("");
            }
        }

        if (TextUtils.isEmpty(etDrivingAge.getText().toString().trim())) {
            ToastUtils.showCenter(context, "驾龄不能为空");
            return false;
        }
        // Rejects any value equal to zero, such as "0" or "0.0", while a value such as "0.5"
        // passes.
        if (Double.valueOf(etDrivingAge.getText().toString().trim()) == 0) {
            ToastUtils.showCenter(context, "驾龄应大于等于1年");
            return false;
        }
        createParams.setDrivingAge(etDrivingAge.getText().toString().trim());

        if ("90231002".equals(createParams.getTestDriveType())) {
            // The plate is checked only in the view the current mode shows: the read-only row in
            // detail mode, the edit text otherwise.
            if (llVehicleMark.getVisibility() == View.VISIBLE && StringUtils.isEmpty(tvVehicleMark.getText().toString().trim())) {
                ToastUtils.showCenter(context, "车牌号不能为空");
                return false;
            }

            if (etVehicleMark.getVisibility() == View.VISIBLE && StringUtils.isEmpty(etVehicleMark.getText().toString().trim())) {
                ToastUtils.showCenter(context, "车牌号不能为空");
                return false;
            }
            // Either a new upload id or a URL from the loaded record satisfies each image
            // requirement. A new id replaces the stored one in createParams.
            if (StringUtil.isEmpty(fileUploadId) && StringUtil.isEmpty(uploadfileUrl)) {
                ToastUtils.showCenter(context, "请上传试驾协议书");
                return false;
            }
            if (!StringUtil.isEmpty(fileUploadId)) {
                createParams.setUploadfile(fileUploadId);
            }
            if (StringUtil.isEmpty(fileCardId) && StringUtil.isEmpty(cardfileUrl)) {
                ToastUtils.showCenter(context, "请上传身份证");
                return false;
            }
            if (!StringUtil.isEmpty(fileCardId)) {
                createParams.setCardfile(fileCardId);
            }
        }
        // The escort is written last, after every check has passed.
        createParams.setTestDriveEscort(et_testDriveEscort.getText().toString().trim());
        return true;
    }

    private void requestCameraPerms(String... perms) {
        // EasyPermissions shows this rationale text before asking; the answer arrives through
        // onPermissionsGranted or onPermissionsDenied under CAMERA_PERMISSION_CODE.
        EasyPermissions.requestPermissions(this, "需要相机和存储权限，否则无法使用该功能", CAMERA_PERMISSION_CODE, perms);
    }

    private void requestAlbumPerms(String... perms) {
        EasyPermissions.requestPermissions(this, "需要存储权限，否则无法使用该功能", ALBUM_PERMISSION_CODE, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case CAMERA_PERMISSION_CODE:
                if (EasyPermissions.hasPermissions(this, cameraPerms)) {
                    choseCameraCapture(selectType);
                    dialog.dismissDialog();
                }
                break;
            case ALBUM_PERMISSION_CODE:
                if (EasyPermissions.hasPermissions(this, capturePerms)) {
                    choosePhoto(selectType);
                    dialog.dismissDialog();
                }
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // After a permanent denial, only the app settings screen can change the answer. Otherwise
        // the same permission set is requested again with a rationale.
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

    @Subscribe
    public void onEvent(TestDrivePlanByMobileBean bean) {
        relatedItemId = bean.getITEM_ID();
        tvPlanTime.setText(StringUtils.toValidateString(bean.getPLAN_DATE()));
        tvTestDriveByMobile.setText(StringUtils.toValidateString(bean.getPLAN_DATE()) + " " + bean.getPROVINCE_NAME() + " " + bean.getCITY_NAME());
        tvCity.setText(bean.getPROVINCE_NAME() + " " + bean.getCITY_NAME());
        planProvinceCode = bean.getPROVINCE_CODE();
        createParams.setPlanProvinceCode(planProvinceCode);
        planCityCode = bean.getCITY_CODE();
        createParams.setPlanCityCode(planCityCode);
    }

    @Subscribe
    public void onEvent(DictionaryBean.Data bean) {
        tvTimerange.setText(bean.code_cn_desc);
        createParams.setTimeRange(bean.code_id);
    }

    @Subscribe
    public void onEvent(TestDriveCarEvent event) {
        tvVehicleMark.setText(event.bean.getVEHICLE_MARK());
        etVehicleMark.setText(event.bean.getVEHICLE_MARK());
        tvSeriesModel.setText(StringUtil.isEmpty(event.bean.getMODEL()) ? "-" : event.bean.getMODEL());
        createParams.setPlanLicense(event.bean.getVEHICLE_MARK());
        createParams.setPlanName(event.bean.getMODEL());

        vehicleProvinceCode = event.bean.getPROVINCE_ID();
        vehicleCityCode = event.bean.getCITY_ID();

        tvVehicleCity.setText(event.bean.getPROVINCE_NAME() + " " + event.bean.getCITY_NAME());
        if (!StringUtils.isEmpty(vehicleProvinceCode)) {
            createParams.setVehicleProvinceCode(vehicleProvinceCode);
        }
        if (!StringUtils.isEmpty(vehicleCityCode)) {
            createParams.setVehicleCityCode(vehicleCityCode);
        }
    }

    @Subscribe
    public void onEvent(TestDriveCustomerEvent event) {
        // A picked customer. The radio check fires onCheckedChanged, and the raw gender code
        // written right after replaces the value that listener stored.
        etCustomer.setText(event.bean.getCUSTOMER_NAME());
        String gender = event.bean.getGender();
        if (!StringUtils.isEmpty(gender)) {
            int genderInt = Integer.parseInt(gender.substring(gender.length() - 1));
            switch (genderInt) {
                case 1:
                    sex1Radio.setChecked(true);
                    break;
                case 2:
                    sex2Radio.setChecked(true);
                    break;
                case 3:
                    sex3Radio.setChecked(true);
                    break;
            }
        }
        createParams.setGender(gender);
        etPhone.setText(event.bean.getMobile_phone());
        createParams.setPlanCustomerName(event.bean.getCUSTOMER_NAME());
        createParams.setCustomerUserId(event.bean.getUser_id());
        createParams.setGender(event.bean.getGender());
        createParams.setPlanmobile(event.bean.getMobile_phone());

    }

    @Override
    public void modityTestDrive(Response<ModityTestDriveBean> modityTestDriveBean) {
        // After a successful modify, SampleEvent 993 is posted for other subscribers before the
        // screen closes.
        EventBus.getDefault().post(new SampleEvent(993));
        ToastUtil.makeText(context, "试乘试驾编辑成功");
        finish();
    }

    @Override
    public void addTestDrive(Response<AddTestDriveBean> data) {
        // After a successful add, SampleEvent 992 is posted for other subscribers before the
        // screen closes.
        EventBus.getDefault().post(new SampleEvent(992));
        ToastUtil.makeText(context, "试乘试驾添加成功");
        finish();
    }
}
