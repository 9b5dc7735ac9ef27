package com.galnovex.cyximextendlib.utils;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.galnovex.cyximextendlib.R;

/**
 * Plays the dudu_rotate_anim resource on a view, using the dialog only as the Context to load it.
 * The linear interpolator replaces any interpolator set in the resource, so the rotation runs at
 * constant speed.
 */
public class AnimationUtils {
    public static void startDuDuRotateAnim(Dialog dialog, View view){
        Animation operatingAnim = android.view.animation.AnimationUtils.loadAnimation(dialog.getContext(), R.anim.dudu_rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        view.startAnimation(operatingAnim);
    }
}
