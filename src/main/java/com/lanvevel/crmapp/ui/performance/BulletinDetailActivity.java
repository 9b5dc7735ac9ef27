/*
 * Shows the detail of one bulletin and lets the user open its attachment. initView reads the
 * bulletin id from the intent and asks the presenter for the detail. The presenter then calls
 * queryBulletinDetail, which fills the text views and stores the attachment's name and URL in
 * diskFileName and fileUrl. Tapping the attachment row goes through a write-storage permission
 * check (EasyPermissions) and then openFile(). That method asks for confirmation and downloads on
 * a worker thread. It then hands the local path to openFile(String), which launches a viewer. The
 * row's clickable flag is shared across these steps to block overlapping downloads.
 */
package com.lanvevel.crmapp.ui.performance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.kent.base.mvp.MvpBaseTitleActivity;
import com.app.kent.base.utils.StringUtil;
import com.app.kent.base.utils.TimeUtil;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.performance.BulletinDetailBean;
import com.lanvevel.crmapp.ui.performance.mvp.contract.BulletinDetailContract;
import com.lanvevel.crmapp.ui.performance.mvp.model.BulletinDetailModel;
import com.lanvevel.crmapp.ui.performance.mvp.presenter.BulletinDetailPresenter;
import com.lanvevel.crmapp.utils.FileUtil;
import com.lanvevel.crmapp.utils.StringUtils;
import com.lanvevel.crmapp.utils.dialog.CommonDialog;
import com.galnovex.baselibrary.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 公告详情
 */
public class BulletinDetailActivity extends MvpBaseTitleActivity<BulletinDetailModel, BulletinDetailContract.View, BulletinDetailPresenter> implements BulletinDetailContract.View, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * 详情跳转
     */
    public static void jump(Context act, String bulletinId) {
        // The id is stored under "bulletinId", the same key initView reads back; a null id is
        // still put and later sent in the request.
        Intent intent = new Intent(act, BulletinDetailActivity.class);
        intent.putExtra("bulletinId", bulletinId);
        act.startActivity(intent);
    }

    @Override
    protected BulletinDetailPresenter createPresenter() {
        return new BulletinDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bulletin_detail_activity;
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();

    }

    private TextView tvTopic;
    private String bulletinId;

    private TextView tvTypename;
    private TextView tvReleaseDate;
    private TextView tvLevel;
    private TextView tvOrgName;
    private TextView tvTimeDate;
    private TextView tvFileName;
    private LinearLayout llFile;
    private TextView tvContent;

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.id.toolbar, "公告详情");
        // If the extra is missing this is null, and null goes into the request map below.
        bulletinId = getIntent().getStringExtra("bulletinId");
        tvTopic = findViewById(R.id.tv_topic);
        tvTypename = findViewById(R.id.tv_typename);
        tvReleaseDate = findViewById(R.id.tv_releaseDate);
        tvLevel = findViewById(R.id.tv_level);
        tvOrgName = findViewById(R.id.tv_orgName);
        tvTimeDate = findViewById(R.id.tv_timeDate);
        tvFileName = findViewById(R.id.tv_fileName);
        llFile = findViewById(R.id.ll_file);
        tvContent = findViewById(R.id.tv_content);
        llFile.setOnClickListener(this);

        // The request is sent only after every view is bound, because the callback
        // queryBulletinDetail writes into all of them.
        Map<String,String> parameter = new HashMap<>();
        parameter.put("bulletinId",bulletinId);
        getPresenter().queryBulletinDetail(parameter);
    }

    @Override
    public void queryBulletinDetail(BulletinDetailBean bean) {
        tvTopic.setText(StringUtils.toShowText(bean.getTopic()));
        tvTypename.setText(StringUtils.toShowText(bean.getTypename()));
        if (!StringUtil.isEmpty(bean.getReleaseDate())) {
            tvReleaseDate.setText(TimeUtil.milliseconds2String(Long.valueOf(bean.getReleaseDate()), TimeUtil.DEFAULT_YMDHS));
        } else {
            tvReleaseDate.setText("");
        }

        // A null level is switched on as an empty string; only "0", "1"
        // and "2" map to a label, anything else shows "-".
        switch (StringUtil.toValidateString(bean.getLevel())) {
            case "0":
                tvLevel.setText("低");
                break;

            case "1":
                tvLevel.setText("中");
                break;

            case "2":
                tvLevel.setText("高");
                break;

            default:
                tvLevel.setText("-");
                break;
        }

        tvOrgName.setText(StringUtils.toShowText(bean.getOrgName()));
        // The range is shown as "start~end", each part formatted as year-month-day; a missing side
        // is shown as "-", so only a start gives "start~-" and neither gives "-~-".
        if (!StringUtil.isEmpty(bean.getStartTimeDate()) && !StringUtil.isEmpty(bean.getEndTimeDate())) {
            tvTimeDate.setText(TimeUtil.milliseconds2String(Long.valueOf(bean.getStartTimeDate()), TimeUtil.DEFAULT_YMD) + "~" + TimeUtil.milliseconds2String(Long.valueOf(bean.getEndTimeDate()), TimeUtil.DEFAULT_YMD));
        } else if (!StringUtil.isEmpty(bean.getStartTimeDate())) {
            tvTimeDate.setText(TimeUtil.milliseconds2String(Long.valueOf(bean.getStartTimeDate()), TimeUtil.DEFAULT_YMD) + "~-");
        } else if (!StringUtil.isEmpty(bean.getEndTimeDate())) {
            tvTimeDate.setText("-~" + TimeUtil.milliseconds2String(Long.valueOf(bean.getEndTimeDate()), TimeUtil.DEFAULT_YMD));
        } else {
            tvTimeDate.setText("-~-");
        }

        // diskFileName and fileUrl are set only when a file name is present; otherwise the row is
        // hidden, so openFile() cannot be reached by a tap.
        if (!StringUtil.isEmpty(bean.getFileName())) {
            diskFileName = bean.getFileName();
            fileUrl = bean.getFileUrl();
            llFile.setVisibility(View.VISIBLE);
            tvFileName.setText(StringUtils.toShowText(bean.getFileName()));
        } else {
            llFile.setVisibility(View.GONE);
        }
        // The content is HTML, and the parser is passed as the image getter so that <img> tags in
        // it are resolved for tvContent.
        URLImageParser urlImageParser = new URLImageParser(this, tvContent);
        // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.setText(Html.fromHtml(bean.getContent(), Html.FROM_HTML_MODE_COMPACT, urlImageParser, null));
        } else {
            tvContent.setText((Html.fromHtml(bean.getContent(), urlImageParser, null)));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_file:
                // If write permission is already held, the confirmation dialog opens at once;
                // otherwise the flow resumes from onPermissionsGranted after the user answers.
                if (EasyPermissions.hasPermissions(this, writeperms)) {
                    openFile();
                } else {
                    requestPerms(writeperms);
                }
                break;
        }
    }

    private String diskFileName;
    private String fileUrl;

    private void openFile() {
        // With no URL the tap does nothing and shows no message.
        if (!StringUtils.isEmpty(fileUrl)) {
            final CommonDialog commonDialog = new CommonDialog(this, "确定打开？");
            commonDialog.show();
            commonDialog.setOnOKListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row stays unclickable until openFile(String) re-enables it, which blocks
                    // a second download while one runs; if the download returns an empty path it
                    // is re-enabled and an error toast is shown.
                    llFile.setClickable(false);
                    // The download runs off the main thread; openFile(filepath), with its view and
                    // toast calls, then runs on the UI thread.
                    new Thread(new Runnable() {
                        public void run() {
                            String filepath = FileUtil.writeFileToSDCard(fileUrl, diskFileName);
                            if (!StringUtils.isEmpty(filepath)) {
                                runOnUiThread(() -> openFile(filepath));
                            } else {
                                runOnUiThread(() -> {
                                    llFile.setClickable(true);
                                    ToastUtils.showCenter(BulletinDetailActivity.this, "文件下载失败");
                                });
                            }
                        }
                    }).start();

                    // The dialog closes as soon as the thread starts, without waiting for the
                    // download.
                    commonDialog.dismiss();

                }
            });
        }
    }

    /**
     * Runs on the UI thread with the downloaded path. It takes the MIME type from the extension:
     * "/d/report.PDF" gives ".pdf", then "pdf", then "application/pdf" from MimeTypeMap. An
     * unknown extension leaves the type as "".
     */
    private void openFile(String filePath) {
        // A path with no '.' gets an empty extension, which leads to the toast below.
        int dot = filePath.lastIndexOf('.');
        String ext = dot >= 0 ? filePath.substring(dot) : ".";
        ext = ext.toLowerCase(Locale.US);

        //7.0文件访问 FileUriExposedException设置
        StrictMode.VmPolicy oldPolicy = null;
        boolean isNeedMatch = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        try {
            if (isNeedMatch) {
                oldPolicy = StrictMode.getVmPolicy();
                StrictMode.VmPolicy.Builder newPolicy = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(newPolicy.build());
            }
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            ext = ext.substring(1);
            String type = mimeTypeMap.getMimeTypeFromExtension(ext);
            type = TextUtils.isEmpty(type) ? "" : type;
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            File file = new File(filePath);
            intent.setDataAndType(Uri.fromFile(file), type);

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showCenter(this, "无法打开后缀名为." + ext + "的文件！");
        } finally {
            if (isNeedMatch) {
                StrictMode.setVmPolicy(oldPolicy);
            }
        }
        // Runs after both success and failure, so the row is clickable again for a retry.
        llFile.setClickable(true);
    }

    /**
     * The one permission checked on tap and re-checked on grant.
     */
    private String[] writeperms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Both permission callbacks match this code, so results for other request codes do not open
     * the file.
     */
    private static final int PERMISSION_CODE = 1;

    private void requestPerms(String... perms) {
        EasyPermissions.requestPermissions(
                this,
                "需要写入权限，否则无法使用该功能",
                PERMISSION_CODE,
                perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Re-checks the whole set, so the download starts only once every permission in writeperms
        // is held.
        if (requestCode == PERMISSION_CODE && EasyPermissions.hasPermissions(this, writeperms)) {
            openFile();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After "don't ask again" the system settings screen is offered; after a plain denial the
        // request is made again with a rationale.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            if (requestCode == PERMISSION_CODE) {
                EasyPermissions.requestPermissions(
                        this,
                        "需要相机和存储权限，否则无法使用拍照功能",
                        PERMISSION_CODE,
                        writeperms);
            }
        }
    }
}
