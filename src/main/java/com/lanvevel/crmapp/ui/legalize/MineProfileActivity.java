/*
 * Lets the signed-in user view and edit their profile and change their avatar. initView shows the
 * cached avatar and asks the presenter for the stored profile. confirmLegalizeStatus then fills
 * the form, seeds mParameter and requests the bank list, and setBankNameList ends the loading
 * state. The gender radios and the region and bank pickers write into mParameter as the user
 * picks, and checkParameter copies the text fields into it on submit. A submit without a new
 * avatar saves the profile straight away. With a new avatar it uploads the file first, then goes
 * through setFileUpload, getUserInfo and editUserInfo. The avatar path runs from a dialog through
 * a permission check to the camera or gallery, then a system crop, and ends in a file saved to the
 * cache and kept in fileUrl.
 */
package com.lanvevel.crmapp.ui.legalize;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.app.kent.base.net.fon_mvp.BasePresenter;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.home.BankBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.legalize.EditUserInfoParams;
import com.lanvevel.crmapp.bean.legalize.LegalizeBean;
import com.lanvevel.crmapp.bean.user.UserAvatarBean;
import com.lanvevel.crmapp.bean.user.UserBean;
import com.lanvevel.crmapp.fon_base.FonBaseTitleActivity;
import com.lanvevel.crmapp.ui.legalize.mvp.contract.MineProfileContract;
import com.lanvevel.crmapp.ui.legalize.mvp.model.MineProfileModel;
import com.lanvevel.crmapp.ui.legalize.mvp.presenter.MineProfilePresenter;
import com.lanvevel.crmapp.utils.FileUtil;
import com.lanvevel.crmapp.utils.IDCardInfoExtractor;
import com.lanvevel.crmapp.utils.IdentityUtils;
import com.lanvevel.crmapp.utils.SampleEvent;
import com.lanvevel.crmapp.utils.SingleOptionsPicker;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.TrackSelectorUtil;
import com.lanvevel.crmapp.utils.dialog.CameraDialog;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

/**
 * 我的资料
 */

public class MineProfileActivity extends FonBaseTitleActivity implements View.OnClickListener,
        MineProfileContract.View, RadioGroup.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks {

    /**
     * Camera output file in the external storage root; onActivityResult rebuilds this same path to
     * find the photo after capture.
     */
    private static final String IMAGE_FILE_NAME = "user_avatar.jpg";
    // 裁剪照片的存储名称
    private static final String CROP_IMAGE_FILE_NAME = "_crop.jpg";

    /**
     * Activity request codes told apart in onActivityResult; selectType holds the gallery or
     * camera code while a permission request is pending.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa4;

    /**
     * Permission request codes passed to EasyPermissions; the grant and deny callbacks branch on
     * them, separately from the activity request codes.
     */
    private static final int CAMERA_PERMISSION_CODE = 3;
    private static final int ALBUM_PERMISSION_CODE = 4;

    private String birthDay;
    private MineProfileContract.Presenter mPresenter;
    private EditText mTvPhone;
    /**
     * Profile last loaded from the server, kept from confirmLegalizeStatus onward.
     */
    private LegalizeBean mBean;
    private CircleImageView mIvaAvatar;
    private EditText mEtIdCard;
    private EditText mEtAddress;
    private EditText mEtBranch;
    private EditText mEtAccount;
    private LinearLayout mLlArea;
    private LinearLayout mLlBank;
    private LinearLayout mLlReferer;
    private TextView mTvBorn;
    private TextView mTvArea;
    private TextView mTvBank;
    private RadioButton sex1Radio;
    private RadioButton sex2Radio;
    private RadioButton sex3Radio;
    private TextView mTvReferer;
    private TextView mTvLegalize;
    private EditText mEtName;
    /**
     * Target the crop activity writes to; cropRawPhoto sets it before launching, and the
     * CODE_RESULT_REQUEST branch reads it back.
     */
    private Uri mUriPath;
    /**
     * Cropped avatar saved in the cache; when set and still on disk, submit uploads it before
     * saving the profile.
     */
    private File fileUrl;
    private String mExtStorDir;

    private CameraDialog dialog;
    private int selectType;  //选择哪种方式得到图片：相机或相册的请求码
    /**
     * Camera capture needs the camera plus both storage permissions, while gallery picking
     * (capturePerms) needs only storage.
     */
    private String[] cameraPerms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] capturePerms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * One request object built up by the server load, the pickers and checkParameter, and sent by
     * both submit paths.
     */
    private EditUserInfoParams mParameter = new EditUserInfoParams();
    /**
     * Bank names in the same order as mBankList, so a picker index can be matched back to a bean
     * by name.
     */
    private List<String> mBankNameList = new ArrayList<>();
    private List<BankBean> mBankList;

    public static void jump(Activity act) {
        Intent intent = new Intent(act, MineProfileActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        // initView calls mPresenter directly, so setPresenter must have assigned it before
        // initView runs.
        return new MineProfilePresenter(this, new MineProfileModel(), this);
    }

    @Override
    public void setPresenter(MineProfileContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_profile_activity;
    }

    @Override
    protected void initView() {
        initToolbar(R.id.authenticate_tb, "我的资料");
        // Storage root used both for the camera output file and for crop results.
        mExtStorDir = Environment.getExternalStorageDirectory().toString();
        mEtIdCard = (EditText) findViewById(R.id.legalize_et_id);
        mEtAddress = (EditText) findViewById(R.id.legalize_et_address);
        mEtBranch = (EditText) findViewById(R.id.legalize_et_branch);
        mEtAccount = (EditText) findViewById(R.id.legalize_et_account);
        mLlArea = (LinearLayout) findViewById(R.id.legalize_ll_area);
        mLlBank = (LinearLayout) findViewById(R.id.legalize_ll_bank);
        mLlReferer = (LinearLayout) findViewById(R.id.legalize_ll_referer);
        mTvBorn = (TextView) findViewById(R.id.legalize_tv_born);
        mTvArea = (TextView) findViewById(R.id.legalize_tv_area);
        mTvBank = (TextView) findViewById(R.id.legalize_tv_bank);
        mTvReferer = (TextView) findViewById(R.id.legalize_tv_referer);
        sex1Radio = findViewById(R.id.sex1Radio);
        sex2Radio = findViewById(R.id.sex2Radio);
        sex3Radio = findViewById(R.id.sex3Radio);
        mTvLegalize = (TextView) findViewById(R.id.legalize_tv_legalize);
        mIvaAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mIvaAvatar.setOnClickListener(this);
        mEtName = (EditText) findViewById(R.id.legalize_et_name);
        mTvPhone = (EditText) findViewById(R.id.legalize_et_phone);

        RadioGroup sexRadioGroup = (RadioGroup) findViewById(R.id.sexRadioGroup);
        sexRadioGroup.setOnCheckedChangeListener(this);
        mLlArea.setOnClickListener(this);
        mLlBank.setOnClickListener(this);
        mTvLegalize.setOnClickListener(this);

        // Each time the ID number changes and its trimmed text passes IdentityUtils validation,
        // the birthday is derived from it as year-month-day joined with hyphens. Empty or invalid
        // input leaves the date shown before.
        mEtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    if (StringUtils.isEmpty(IdentityUtils.validateIDNum(s.toString().trim()).getError())) {
                        IDCardInfoExtractor idCardInfo = new IDCardInfoExtractor(s.toString().trim());
                        birthDay = idCardInfo.getYear() + "-" + idCardInfo.getMonth() + "-" + idCardInfo.getDay();
                        mTvBorn.setText(birthDay);
                    }
                }
            }
        });

        // Shows the cached avatar at once, before any server data arrives.
        if (CrmApp.sUserBean != null) {
            if (!StringUtil.isEmpty(CrmApp.sUserBean.getUserAvatarUrl())) {
                Glide.with(this).load(CrmApp.sUserBean.getUserAvatarUrl()).into(mIvaAvatar);
            }
        }

        // The loading layout stays up across the whole chain, status then bank list, until
        // setBankNameList hides it.
        showLoadingLayout();
        mPresenter.checkLegalizeStatus(CrmApp.sUserId);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps radio positions 1 to 3 to gender values through getSexId. This also fires when
        // confirmLegalizeStatus checks a radio, but confirmLegalizeStatus then overwrites the
        // gender with the raw server value.
        switch (checkedId) {
            case R.id.sex1Radio:
                mParameter.setGender(TrackSelectorUtil.getSexId(1));
                break;
            case R.id.sex2Radio:
                mParameter.setGender(TrackSelectorUtil.getSexId(2));
                break;
            case R.id.sex3Radio:
                mParameter.setGender(TrackSelectorUtil.getSexId(3));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                // Each dialog option records selectType before checking permissions, so
                // onPermissionsGranted can resume the same choice later.
                dialog = new CameraDialog(this);
                dialog.showDialog();
                dialog.setOnCameraListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectType = CODE_CAMERA_REQUEST;
                        // When permissions are granted the picker opens and the dialog closes;
                        // otherwise the dialog stays open until onPermissionsGranted dismisses it.
                        if (EasyPermissions.hasPermissions(MineProfileActivity.this, cameraPerms)) {
                            choseCameraCapture(selectType);
                            dialog.dismissDialog();
                        } else {
                            requestCameraPerms(cameraPerms);
                        }
                    }
                });
                dialog.setOnGalleryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectType = CODE_GALLERY_REQUEST;
                        if (EasyPermissions.hasPermissions(MineProfileActivity.this, capturePerms)) {
                            choosePhoto(selectType);
                            dialog.dismissDialog();
                        } else {
                            requestAlbumPerms(capturePerms);
                        }
                    }
                });
                dialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialog();
                    }
                });
                break;
            case R.id.legalize_ll_area:
                // Writes the id of each region level the picker returns; a null level keeps the id
                // seeded from the server.
                showAddressDialog(mTvArea, CrmApp.sDictionaryBean, (province, city, county) -> {
                    if (province != null)
                        mParameter.setProvince(String.valueOf(province.id));
                    if (city != null)
                        mParameter.setCity(String.valueOf(city.id));
                    if (county != null)
                        mParameter.setCounty(String.valueOf(county.id));
                });
                break;
            case R.id.legalize_ll_bank:
                showBankList();
                break;
            case R.id.legalize_tv_legalize:
                // checkParameter copies the form into mParameter and returns false on an invalid
                // ID number, which aborts the submit.
                if (!checkParameter())
                    break;
                showLoadingLayout();
                // With no cropped file on disk the profile is saved directly. Otherwise the upload
                // runs first, and the save follows from getUserInfo.
                if (fileUrl == null || !fileUrl.exists()) {
                    mPresenter.editUserInfo(mParameter);
                } else {
                    mPresenter.getFileUpload(fileUrl);
                }

                break;
        }
    }

    private void showBankList() {
        // Does nothing until setBankNameList has filled the names; the picker opens on the first
        // name.
        if (mBankNameList.size() > 0) {
            new SingleOptionsPicker<>(this, mBankNameList.get(0), mBankNameList, (options1, options2, options3, v) -> {
                String bank_name = mBankNameList.get(options1);
                // Finds the bank id by matching names; the loop does not break, so if names repeat
                // the last match sets the id.
                for (BankBean bean : mBankList) {
                    if (bank_name.equals(bean.getBANK_NAME())) {
                        mParameter.setOpeningBank(String.valueOf(bean.getBANK_ID()));
                    }
                }
                mTvBank.setText(bank_name);
            }).show();
        }
    }

    @Override
    public void confirmLegalizeStatus(LegalizeBean legalizeBean) {
        mBean = legalizeBean;
        mEtName.setText(mBean.getEmployeeName());
        // The phone is editable only when the server has none; a number already on file is shown
        // read-only.
        if (StringUtils.isEmpty(mBean.getMobile())) {
            mTvPhone.setFocusableInTouchMode(true);
            mTvPhone.setFocusable(true);
            mTvPhone.requestFocus();
        } else {
            mTvPhone.setFocusable(false);
            mTvPhone.setFocusableInTouchMode(false);
            mTvPhone.setText(mBean.getMobile());
        }
        birthDay = mBean.getBirthday();
        mTvBorn.setText(mBean.getBirthday());
        mEtIdCard.setText(mBean.getCertificateId());
        // Name parts are joined without separators; a null part is shown as empty text.
        String seat = StringUtil.toValidateString(mBean.getProvinceName())
                + StringUtil.toValidateString(mBean.getCityName())
                + StringUtil.toValidateString(mBean.getCountyName());
        mTvArea.setText(seat);
        mEtAddress.setText(mBean.getAddress());
        mTvBank.setText(mBean.getOpeningBankName());
        mEtBranch.setText(mBean.getSubBranch());
        mEtAccount.setText(mBean.getBankAccount());
        mTvReferer.setText(mBean.getCerrifiedName());

        // Only the last character of the gender code is parsed. For example, a code ending in 2
        // checks sex2Radio, and any other digit checks nothing.
        String genderType = mBean.getGender();
        if (!TextUtils.isEmpty(genderType)) {
            int at = Integer.parseInt(genderType.substring(genderType.length() - 1));

            switch (at) {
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

        // Seeding runs after the radios are checked, so the raw server gender replaces the value
        // the radio listener just wrote.
        mParameter.setGender(mBean.getGender());
        mParameter.setEmployeeId(mBean.getEmployeeId());
        mParameter.setEmployeeName(mBean.getEmployeeName());
        mParameter.setCertificateId(mBean.getCertificateId());
        mParameter.setBirthday(mBean.getBirthday());
        mParameter.setOpeningBank(mBean.getOpeningBank());
        mParameter.setSubBranch(mBean.getSubBranch());
        mParameter.setBankAccount(mBean.getBankAccount());
        mParameter.setProvince(mBean.getProvince());
        mParameter.setCity(mBean.getCity());
        mParameter.setCounty(mBean.getCounty());
        mParameter.setAddress(mBean.getAddress());

        // Marks the submit button selected and chains the bank list request; the loading layout
        // stays until that answer arrives.
        mTvLegalize.setSelected(true);
        mPresenter.getBankList();
    }

    @Override
    public void setBankNameList(List<BankBean> bankList) {
        // An empty list leaves mBankList and the names as they were, so the bank picker stays
        // inert, but loading is hidden either way.
        if (!bankList.isEmpty()) {
            mBankList = bankList;
            for (BankBean bean : mBankList) {
                mBankNameList.add(bean.getBANK_NAME());
            }
        }
        hideLoadingLayout();
    }

    @Override
    public void setBrokerByPhone(BrokerBean bean) {

    }

    @Override
    public void editUserInfo(Object result) {
        // Posts event code 1007 so that subscribers elsewhere can react to the saved profile, then
        // closes this screen.
        EventBus.getDefault().post(new SampleEvent(1007));
        hideLoadingLayout();
        finish();
        ToastUtil.makeText(this, "修改成功");
    }

    /**
     * Copies the edited text fields, the phone among them, into mParameter; gender, region and
     * bank are set by their own pickers. An empty birthday is sent as null rather than an empty
     * string. Answers false, with the error shown, when the ID number is invalid, so the save
     * stops there.
     */
    private boolean checkParameter() {
        String name = mEtName.getText().toString().trim();
        String idCard = mEtIdCard.getText().toString().trim();
        // The ID number is checked only when it is not empty, so a blank ID passes and is sent as
        // an empty string.
        if (!TextUtils.isEmpty(idCard))
            if (!StringUtils.isEmpty(IdentityUtils.validateIDNum(idCard).getError())) {
                ToastUtils.showCenter(this, IdentityUtils.validateIDNum(idCard).getError());
                return false;
            }
        String area = mTvArea.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        String bank = mTvBank.getText().toString();
        String branch = mEtBranch.getText().toString().trim();
        String account = mEtAccount.getText().toString().trim();

        mParameter.setEmployeeName(name);
        mParameter.setCertificateId(idCard);
        mParameter.setAddress(address);
        mParameter.setSubBranch(branch);
        mParameter.setBankAccount(account);
        mParameter.setMobile(mTvPhone.getText().toString().trim());
        // The birthday is read from the displayed text rather than the field; an empty date is
        // sent as null.
        if (!StringUtils.isEmpty(mTvBorn.getText().toString().trim())) {
            mParameter.setBirthday(mTvBorn.getText().toString().trim());
        } else {
            mParameter.setBirthday(null);
        }
        return true;
    }

    @Override
    public void setFileUpload(Response<UserAvatarBean> data) {
        // After a successful upload the user info is fetched again, so the new avatar URL arrives
        // before the profile is saved.
        if (data.body().isSuccess()) {
            if (CrmApp.sUserBean != null) {
                mPresenter.getUserInfo(CrmApp.sUserBean.getUserId());
            }
        }
    }

    @Override
    public void getUserInfo(UserBean userBean) {
        // Replaces the global user bean, redraws the avatar from its URL, then sends the profile
        // save; a null bean stops the chain here.
        hideLoadingLayout();
        if (userBean != null) {
            CrmApp.sUserBean = userBean;
            if (!StringUtil.isEmpty(CrmApp.sUserBean.getUserAvatarUrl())) {
                Glide.with(this).load(CrmApp.sUserBean.getUserAvatarUrl()).into(mIvaAvatar);
            }
            mPresenter.editUserInfo(mParameter);
        }
    }


    /**
     * 相机拍照
     *
     * @param type
     */
    private void choseCameraCapture(int type) {
        String savePath = mExtStorDir;
        // Without external storage the camera is not launched at all.
        if (FileUtil.hasSdcard()) {
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File pictureFile = new File(savePath, IMAGE_FILE_NAME);
            Intent intent;
            Uri pictureUri;
            // From API 24 the camera gets a content URI from the FileProvider with authority
            // package name plus ".fileprovider"; older versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= 24) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                pictureUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", pictureFile);
            } else {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                pictureUri = Uri.fromFile(pictureFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
            // The camera writes into pictureFile and reports back under the given request code,
            // here CODE_CAMERA_REQUEST.
            startActivityForResult(intent, type);
        }
    }

    /**
     * 相册选择
     *
     * @param type
     */
    private void choosePhoto(int type) {
        // Opens the image picker on external MediaStore images; the chosen item comes back as
        // data.getData().
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentToPickPic, type);
    }

    private void requestCameraPerms(String... perms) {
        EasyPermissions.requestPermissions(this, "需要相机和存储权限，否则无法使用该功能", CAMERA_PERMISSION_CODE, perms);
    }

    private void requestAlbumPerms(String... perms) {
        EasyPermissions.requestPermissions(this, "需要存储权限，否则无法使用该功能", ALBUM_PERMISSION_CODE, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // Checks the full permission set again, because this callback can arrive when only
            // some permissions were granted.
            if (EasyPermissions.hasPermissions(this, cameraPerms)) {
                choseCameraCapture(selectType);
                dialog.dismissDialog();
            }
        } else if (requestCode == ALBUM_PERMISSION_CODE) {
            if (EasyPermissions.hasPermissions(this, capturePerms)) {
                choosePhoto(selectType);
                dialog.dismissDialog();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial sends the user to the app settings screen; otherwise the same set is
        // asked for again under the same code.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            if (requestCode == CAMERA_PERMISSION_CODE) {
                EasyPermissions.requestPermissions(this, "需要相机和存储权限，否则无法使用拍照功能", CAMERA_PERMISSION_CODE, cameraPerms);
            } else if (requestCode == ALBUM_PERMISSION_CODE) {
                EasyPermissions.requestPermissions(this, "需要存储权限，否则无法使用相册功能", ALBUM_PERMISSION_CODE, capturePerms);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled capture, pick or crop leaves fileUrl
        // and the preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册选择 裁剪
                case CODE_GALLERY_REQUEST:
                    cropRawPhoto(data.getData());
                    break;
                //相机 裁剪
                case CODE_CAMERA_REQUEST:
                    if (FileUtil.hasSdcard()) {
                        // Rebuilds the camera output path and turns it into a MediaStore content
                        // URI to hand to the crop activity.
                        File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                        Uri contentUri = getImageContentUri(tempFile);
                        cropRawPhoto(contentUri);
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                    }

                    break;
                case CODE_RESULT_REQUEST:
                    Bitmap bitmap = null;
                    try {
                        // Decodes the crop result from the file at mUriPath rather than from the
                        // returned intent, since the crop is asked not to return data.
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(mUriPath));
                        setImageToHeadView(data, bitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path and builds a
     * URI from its id. With no row, it inserts the file when it exists and returns the inserted
     * URI; otherwise it returns null.
     */
    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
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

    /**
     * 裁剪照片
     */
    public void cropRawPhoto(Uri uri) {
        // Asks for a square 1:1 crop scaled to 480 by 480 pixels and written as JPEG to a new
        // file, with no bitmap returned in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 开启剪切
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 生成的结果的大小
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        // 结果存储的路径
        String mLinshi = System.currentTimeMillis() + CROP_IMAGE_FILE_NAME;
        File mFile = new File(mExtStorDir, mLinshi);
        mUriPath = Uri.parse("file://" + mFile.getAbsolutePath());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPath);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 设置是否返回数据
        intent.putExtra("return-data", false);
        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picData
     */
    private void setImageToHeadView(Intent picData, Bitmap b) {
        // Saves the bitmap into the external cache under a new timestamped name. On success it
        // becomes fileUrl and is shown as the preview; on any failure the previous fileUrl is
        // kept.
        if (picData != null) {
            try {
                File file = FileUtil.saveFile(getExternalCacheDir() + "", System.currentTimeMillis() + CROP_IMAGE_FILE_NAME, b);
                if (file != null) {
                    fileUrl = file;
                    Glide.with(this).load(fileUrl).into(mIvaAvatar);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
