package com.galnovex.baselibrary;

/**
 * Application of the chat/promotion library. It keeps itself in a static field in onCreate so the
 * library code outside any Activity (toasts, resources, starting screens) can reach the
 * application context through getInstance(). The host app's Application extends this class.
 */
public class BaseApplication extends com.app.kent.base.base.BaseApplication {

    /**
     * Set once in onCreate; null before the Application has been created.
     */
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate(), so code run from the parent's onCreate still gets null
        // from getInstance().
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
