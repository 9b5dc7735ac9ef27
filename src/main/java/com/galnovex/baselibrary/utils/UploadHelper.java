/*
 * Builds the file part of a multipart upload in two steps on one shared instance. addPicParams
 * stores the form field name and the file, then builderPic turns them into an OkHttp part and
 * clears them. Both methods synchronize on the instance.
 */
package com.galnovex.baselibrary.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片时构造 multipart 的文件部分：getInstance().addPicParams(name, file).builderPic()
 */
public class UploadHelper {

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile UploadHelper instance;

    private String name;
    private File file;

    private UploadHelper() {
    }

    public static UploadHelper getInstance() {
        if (instance == null) {
            synchronized (UploadHelper.class) {
                if (instance == null) {
                    instance = new UploadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @param name 表单字段名
     * @param file 图片文件
     */
    public synchronized UploadHelper addPicParams(String name, File file) {
        this.name = name;
        this.file = file;
        return this;
    }

    /**
     * 用 addPicParams 给出的字段名和文件生成 Part，之后清空以免下次误用
     */
    public synchronized MultipartBody.Part builderPic() {
        // Needs a prior addPicParams: with no stored file, partFile.getName() below throws
        // NullPointerException. Copying to locals first keeps this call's values after the fields
        // are nulled.
        String partName = name;
        File partFile = file;
        name = null;
        file = null;
        // The content type comes from the extension alone: "a.PNG" is sent as image/png, and
        // anything else, including .gif, as image/jpeg.
        String type = partFile.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        RequestBody body = RequestBody.create(MediaType.parse(type), partFile);
        return MultipartBody.Part.createFormData(partName, partFile.getName(), body);
    }
}
