/*
 * Runs the app once under Robolectric and saves a picture of its first screen. It starts the local
 * REST server, then launches the manifest's launcher activity through AppDriver. It lets the main
 * looper run, then draws the window's decor view into a bitmap and writes it out as a PNG. The
 * server is stopped in a finally block, so a failed launch or write still shuts it down.
 */
package com.example.userone.asianconnections;

import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import restphp.RestServer;

/**
 * The app's start command (see README), not a test: `mvn test` leaves it out. Starts the launcher
 * activity of the manifest under Robolectric, the app's host here, as the tests' AppDriver does,
 * with the rest.php stand-in up, and saves the screen it shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = RestServer.start();
        try {
            // The decor view is the whole window, so the picture includes the action bar as well
            // as the fragment in the frame.
            View screen = AppDriver.start().get().getWindow().getDecorView();
            // AppDriver.start idles only 100 ms. The extra second lets messages posted during
            // startup, including delayed ones, run before the view is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The bitmap takes the decor view's laid-out size. With NATIVE graphics mode, draw
            // renders real pixels into it.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality argument has no effect for lossless PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("The screen is saved in " + png.getAbsolutePath());
        } finally {
            // A delay of 0 stops the server at once, without waiting for exchanges still in
            // progress.
            server.stop(0);
        }
    }
}
