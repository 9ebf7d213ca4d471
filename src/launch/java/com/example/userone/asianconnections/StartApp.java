package com.example.userone.asianconnections;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import restphp.RestServer;

/**
 * The app's start command (see README), not a test: `mvn test` leaves it out. Starts the launcher
 * activity of the manifest under Robolectric, the app's host here, with the rest.php stand-in up,
 * and saves the screen it shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = RestServer.start();
        // Robolectric's player stands in for the device's; the radio stream is never reached.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://203.0.113.10:8000/stream"), new ShadowMediaPlayer.MediaInfo(600000, 100));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            @SuppressWarnings("unchecked")
            Class<android.app.Activity> launcher = (Class<android.app.Activity>) Class.forName(launch.getComponent().getClassName());
            View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("The screen is saved in " + png.getAbsolutePath());
        } finally {
            server.stop(0);
        }
    }
}
