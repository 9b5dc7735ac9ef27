/*
 * Compresses images through the Tiny library's shared instance, either one source (a File, a path
 * String or a Uri) into one output file, or an array of sources into an array of output paths.
 * Every method builds an AlertDialog holding a ProgressBar from the given context and hands the
 * source to Tiny. In Tiny's callback it passes the success flag, output path(s) and any Throwable
 * to the caller's callback if that is non-null, then dismisses the dialog.
 */
package com.galnovex.baselibrary.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;

public class TinyUtil {

    /**
     * The context must be able to build an AlertDialog. The result arrives later through Tiny's
     * callback, not as a return value.
     */
    public static void compress(Context mActivity, File file, FileCallback fileCallback) {
        Dialog dialog = new AlertDialog.Builder(mActivity).setView(new ProgressBar(mActivity)).create();
        Tiny.getInstance().source(file).asFile().compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if(fileCallback != null){
                    fileCallback.callback(isSuccess,outfile,t);
                }
                // Dismissal comes after the caller's callback, so the caller's code runs while the
                // dialog still exists; if that callback throws, this line is not reached.
                dialog.dismiss();
            }
        });
    }
    /**
     * Same flow as the File overload, but Tiny is given a path string.
     */
    public static void compress(Context mActivity, String file, FileCallback fileCallback) {
        Dialog dialog = new AlertDialog.Builder(mActivity).setView(new ProgressBar(mActivity)).create();
        Tiny.getInstance().source(file).asFile().compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if(fileCallback != null){
                    fileCallback.callback(isSuccess,outfile,t);
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Same flow again with a Uri as the source.
     */
    public static void compress(Context mActivity, Uri file, FileCallback fileCallback) {
        Dialog dialog = new AlertDialog.Builder(mActivity).setView(new ProgressBar(mActivity)).create();
        Tiny.getInstance().source(file).asFile().compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if(fileCallback != null){
                    fileCallback.callback(isSuccess,outfile,t);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * The File-array batch method is spelled compresss, unlike the String[] and Uri[] batch
     * overloads, so callers must use that name.
     */
    public static void compresss(Context mActivity, File[] fileArr, FileBatchCallback batchCallback) {
        Dialog dialog = new AlertDialog.Builder(mActivity).setView(new ProgressBar(mActivity)).create();
        // Batch mode reports the whole array in a single callback, with the output paths as a
        // String array.
        Tiny.getInstance().source(fileArr).batchAsFile().batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                //return compressed files path
                if(batchCallback != null){
                    batchCallback.callback(isSuccess,outfile,t);
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * String-path batch; the result is forwarded exactly as in the File[] version.
     */
    public static void compress(Context mActivity, String[] fileArr, FileBatchCallback batchCallback) {
        Dialog dialog = new AlertDialog.Builder(mActivity).setView(new ProgressBar(mActivity)).create();
        Tiny.getInstance().source(fileArr).batchAsFile().batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                //return compressed files path
                if(batchCallback != null){
                    batchCallback.callback(isSuccess,outfile,t);
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Uri batch, with the same forwarding and dismissal order as the other batch methods.
     */
    public static void compress(Context mActivity, Uri[] fileArr, FileBatchCallback batchCallback) {
        Dialog dialog = new AlertDialog.Builder(mActivity).setView(new ProgressBar(mActivity)).create();
        Tiny.getInstance().source(fileArr).batchAsFile().batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                //return compressed files path
                if(batchCallback != null){
                    batchCallback.callback(isSuccess,outfile,t);
                }
                dialog.dismiss();
            }
        });
    }

}
