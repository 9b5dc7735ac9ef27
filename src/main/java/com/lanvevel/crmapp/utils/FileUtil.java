/*
 * Handles local files: checks whether external storage is mounted, picks a cache directory, writes
 * a Bitmap as JPEG, and downloads a URL into a fixed folder under external storage. hasSdcard
 * gates both the cache-directory choice and the download. Each writer creates missing folders
 * itself and reports failure as null.
 */
package com.lanvevel.crmapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件工具：存储卡状态、缓存目录、保存图片、下载文件
 */
public class FileUtil {

    /**
     * 下载的附件存放在外部存储的这个目录下
     */
    private static final String DOWNLOAD_DIR = "crmapp" + File.separator + "download";

    private FileUtil() {
    }

    /**
     * 外部存储（SD 卡）是否可用
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 应用的缓存目录：外部存储可用时用外部缓存目录，否则用内部缓存目录。目录不存在时创建。
     *
     * @return 目录的绝对路径
     */
    public static String setCacheDir(Context context) {
        File dir = null;
        if (hasSdcard()) {
            dir = context.getExternalCacheDir();
        }
        // This null check covers both an unmounted card and a null returned by
        // getExternalCacheDir.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 把图片以 JPEG 保存到 dir/fileName
     *
     * @return 保存的文件，图片为空或写入失败时返回 null
     */
    public static File saveFile(String dir, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting. The try-with-resources closes the stream
            // whether or not writing succeeds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 下载 url 到外部存储的下载目录（文件名 fileName），已存在的同名文件会被覆盖。须在子线程调用。
     *
     * @return 文件的绝对路径，下载失败时返回 null
     */
    public static String writeFileToSDCard(String url, String fileName) {
        // StringUtils.isEmpty also treats the text "null" as empty, so such a URL or file name is
        // rejected here.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(fileName) || !hasSdcard()) {
            return null;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), DOWNLOAD_DIR);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // A non-200 status returns before the output file is opened, so an existing file with
            // the same name is left untouched.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes the target file so that a failed copy leaves no partial download at that
            // path.
            file.delete();
            return null;
        } finally {
            // Releases the connection on every exit path, including the early non-200 return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
