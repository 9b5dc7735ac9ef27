/*
 * Keeps the application context and display metrics in static fields, filled once in onCreate for
 * global access.
 */
package com.app.kent.base.base;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

public class BaseApplication extends Application {

    public static DisplayMetrics dm;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        dm = getResources().getDisplayMetrics();

    }
}
