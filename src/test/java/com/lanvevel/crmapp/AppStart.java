package com.lanvevel.crmapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import crmserver.CrmServer;

/**
 * The start: `mvn -B test -Dtest=AppStart`. Does the host's part and no more: starts the back end's stand-in
 * (which sets crm.server), lets Robolectric create the Application (CrmApp) and launch the manifest's LAUNCHER
 * activity, then prints the screen's visible text and saves it as target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, so the server is up before the test's Application is created
        // and the launcher sends its first request.
        System.out.println("back end: " + CrmServer.start());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no LAUNCHER activity, and the next line then throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // The launcher intent is passed along, so the screen starts with the same intent as a
        // launch from the home screen.
        Activity screen = Robolectric.buildActivity(c, launcher).setup().get();
        // the launcher's first request (the version check) has answered when its loading layer is gone
        View loading = screen.findViewById(com.app.kent.base.R.id.loadingLayout);
        // A null view means the layout has no loading layer, and the wait ends at once.
        JobTestSupport.await(() -> loading == null || loading.getVisibility() != View.VISIBLE);

        View root = screen.getWindow().getDecorView();
        System.out.println("application: " + app.getClass().getName() + ", screen: " + c.getName());
        System.out.println("visible text: " + JobTestSupport.texts(root));

        // The size comes from the decor view after setup. With the qualifiers 360x640 dp at xhdpi
        // (×2), that is 720x1280 px. A zero size would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
