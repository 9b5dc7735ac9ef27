/*
 * Shows toasts in two styles. The instance methods, reached through the lazily created singleton,
 * go through a private static show that inflates toast_view with the application context, puts the
 * text into tv_toast, places the toast at the top centre 56dp down and stores it in the static
 * field toast. setToastColor and setToastBackground then restyle that stored toast, so they must
 * follow a show call. The static showToastShort, showToastLong and showCenter methods build a
 * default-styled Toast from the caller's context and keep nothing.
 */
package com.galnovex.baselibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.R;

public class ToastUtils {
    public final static String TAG = "ToastUtils";
    /**
     * Holds no state of its own; every instance method works on the static toast field.
     */
    static ToastUtils toastUtils;
    /**
     * Last toast built by show; null until the first show, and replaced by a new object on each
     * later show.
     */
    static Toast toast;
    public static ToastUtils getInstance(){

        if(toastUtils == null){
            toastUtils = new ToastUtils();
        }
        return toastUtils;
    }

    /**
     * Returning this lets a call chain straight into setToastColor or setToastBackground, which
     * act on the toast just shown.
     */
    public ToastUtils show(String msg){
        show(msg , Toast.LENGTH_SHORT);
        return this;
    }
    public ToastUtils show(int msg){
        show(msg , Toast.LENGTH_SHORT);
        return this;
    }

    /**
     * Shows the message, then changes the background of that same toast to toast_radius, after
     * toast.show() has already run.
     */
    public ToastUtils showWarning(int msg){
        getInstance().show(msg).setToastBackground(R.drawable.toast_radius);
        return this;
    }
    public ToastUtils showWarning(String msg){
        getInstance().show(msg).setToastBackground(R.drawable.toast_radius);
        return this;
    }
    public ToastUtils showLong(String msg){
        show(msg , Toast.LENGTH_LONG);
        return this;
    }
    public ToastUtils showLong(int msg){
        show(msg , Toast.LENGTH_LONG);
        return this;
    }

    /**
     * A new Toast is built on each call instead of reusing the stored one, so earlier toasts are
     * neither cancelled nor updated.
     */
    private static void show(String massage, int show_length){
        Context mContext = BaseApplication.getInstance();
        View layout = LayoutInflater.from(mContext).inflate(R.layout.toast_view, null);
        TextView title = (TextView)layout.findViewById(R.id.tv_toast);
        title.setText(massage);
        toast= new Toast(mContext);
        float marginY = CommonUtils.dp2px(BaseApplication.getInstance(), 56);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int)marginY);//设置上方且左右居中
        toast.setDuration(show_length);
        toast.setView(layout);
        toast.show();
    }


    /**
     * Turns the resource id into text via the application context, then takes the String path.
     */
    private static void show(int massage, int show_length){
        Context mContext = BaseApplication.getInstance();
        show(mContext.getString(massage) , show_length);
    }

    /**
     * Needs a prior show, because toast is assigned only there and is used here without a null
     * check.
     */
    public ToastUtils setToastColor(int messageColor) {
        View view = toast.getView();
        if (view != null) {
            TextView message = (TextView) view.findViewById(R.id.tv_toast);
            message.setTextColor(messageColor);
        }
        return this;
    }
    /**
     * The int is first tried as a drawable resource id; if that lookup throws
     * Resources.NotFoundException, the same int is used as a colour. So R.drawable.toast_radius
     * sets a drawable, while 0xFFFF0000 (not a resource) ends up as solid red.
     */
    public ToastUtils setToastBackground(int background) {
        View view = toast.getView();
        if (view != null) {
            LinearLayout message  = null;
            try {
                message = (LinearLayout) view.findViewById(R.id.lay_toast_bg);
                message.setBackgroundResource(background);
            } catch (Resources.NotFoundException e) {
                message.setBackgroundColor(background);
            }
        }
        return this;
    }

    /**
     * Looks up the text from the caller's context, builds a short toast with makeText and sets the
     * text afterwards.
     */
    public static void showToastShort(final Context context ,int textid){
        Toast mToast = null;
        final String text = context.getResources().getString(textid);
        if(null == mToast){
            mToast = Toast.makeText(context , null , Toast.LENGTH_SHORT);
            mToast.setText(text);
        }else{
            mToast.setText(text);
        }
        mToast.show();
    }
    public static void showToastShort(final Context context , String text){
        Toast mToast = null;
        if(null == mToast){
            mToast = Toast.makeText(context , null , Toast.LENGTH_SHORT);
            mToast.setText(text);
        }else{
            mToast.setText(text);
        }
        mToast.show();
    }

    public static void showToastLong(final Context context ,int textid){
        Toast mToast = null;
        final String text = context.getResources().getString(textid);
        if(null == mToast){
            mToast = Toast.makeText(context , null , Toast.LENGTH_LONG);
            mToast.setText(text);
        }else{
            mToast.setText(text);
        }
        mToast.show();
    }

    public static void showToastLong(final Context context , String text){
        Toast mToast = null;
        if(null == mToast){
            mToast = Toast.makeText(context , null , Toast.LENGTH_LONG);
            mToast.setText(text);
        }else{
            mToast.setText(text);
        }
        mToast.show();
    }


   /**
    * Shows a default-style toast centred on screen. Any exception during creation or display, such
    * as a call from a thread without a looper, is logged and the toast is retried on the main thread.
    */
   public static void showCenter(Context c , String str){
       Toast mToast = null;
        try {
            if (null == mToast) {
                mToast = Toast.makeText(c, null, Toast.LENGTH_SHORT);
                mToast.setText(str);
            } else {
                mToast.setText(str);
            }
            mToast.setGravity(Gravity.CENTER , 0 , 0);
            mToast.show();
        } catch (Exception e) {
            Log.i(ToastUtils.TAG, e.toString());
            // The retry uses makeText with default placement, so this fallback toast is not
            // centred.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(c, str, Toast.LENGTH_SHORT).show());
        }
    }
}
