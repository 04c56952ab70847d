/*
 * Drives the app under Robolectric and checks what the viewer screen does. One test serves a PNG
 * from a local HTTP server and waits for ImageLoader to show it. The other tests open the viewer
 * from the launcher and check four things: the intent a preview tap starts, the banner
 * placeholders, and whether the storage permission is requested or its rationale message is shown
 * and then removed.
 */
package com.meltaro.newplayeranimation.mcpe_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import b.n.a.ImageLoader;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Each call clicks the launcher's start button and returns the activity Screens.next gives for
     * that click, so every call yields a fresh viewer with its own shadow records.
     */
    private static Activity openViewer() throws Exception {
        Activity main = Screens.launcher();
        main.findViewById(R.id.startActivity).performClick();
        return Screens.next(main);
    }

    @Test
    public void imageLoaderShowsAServedPng() throws Exception {
        // The path is relative to the working directory, and the width of 48 asserted below must
        // match this file's pixel width.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_star_active.png"));
        // Port 0 lets the system pick a free port, which the load URL reads back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/animation.png", exchange -> {
            // The length header is set to the exact byte count, so the client receives a
            // fixed-length body; closing the stream ends the exchange.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        try {
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            AtomicBoolean shown = new AtomicBoolean();
            ImageLoader.instance().load("http://127.0.0.1:" + server.getAddress().getPort() + "/animation.png")
                    .into(view, () -> shown.set(true));
            // The load completes asynchronously, so the width is read only after the into callback
            // has set the flag.
            Screens.waitFor(shown::get);
            assertEquals(48, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        } finally {
            // Stopping in finally frees the port even when the assertion throws.
            server.stop(0);
        }
    }

    @Test
    public void tapOnAPreviewOpensItsAddonPage() throws Exception {
        Activity viewer = openViewer();
        viewer.findViewById(R.id.imageNum3).performClick();
        // The shadow records the intent instead of launching it, so its component and extras can
        // be read directly.
        Intent started = shadowOf(viewer).getNextStartedActivity();
        assertEquals(PlayerAnimationModsDernier.class.getName(), started.getComponent().getClassName());
        assertEquals("Num_3", started.getStringExtra("modNum"));
    }

    @Test
    public void bannerShowsInEachScreensSlot() throws Exception {
        Activity main = Screens.launcher();
        main.findViewById(R.id.startActivity).performClick();
        Activity viewer = Screens.next(main);
        viewer.findViewById(R.id.imageNum1).performClick();
        Activity page = Screens.next(viewer);
        // The Appodeal stub adds one grey child to whatever view bannerViewId names on each show,
        // so a count of 1 means this page's slot was registered and shown once.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.appodeal_laster)).getChildCount());

        // A second viewer is started from the same launcher, so the registered banner id must
        // point at this new screen's slot by the time show runs.
        main.findViewById(R.id.startActivity).performClick();
        assertEquals(1, ((ViewGroup) Screens.next(main).findViewById(R.id.appodeal_mods_detail)).getChildCount());
    }

    @Test
    public void storagePermissionIsAskedOnlyWhenNotHeld() throws Exception {
        assertEquals(STORAGE, shadowOf(openViewer()).getLastRequestedPermission().requestedPermissions[0]);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
        // Each viewer is a new activity, so a null here means the second one made no request after
        // the grant.
        assertNull(shadowOf(openViewer()).getLastRequestedPermission());
    }

    @Test
    public void dueRationaleShowsTheMessageForFiveSeconds() throws Exception {
        // With a rationale due, the viewer must show a message instead of requesting the
        // permission, which the null on the next line checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(STORAGE, true);
        Activity viewer = openViewer();
        assertNull(shadowOf(viewer).getLastRequestedPermission());
        ViewGroup content = viewer.findViewById(android.R.id.content);
        // The message bar is taken to be the last child added to the content frame and to be a
        // TextView.
        View bar = content.getChildAt(content.getChildCount() - 1);
        assertTrue(((TextView) bar).getText().toString().startsWith("Write External Storage permission"));
        assertTrue(bar.isShown());

        // Advancing the main looper's clock by five seconds runs the delayed removal, after which
        // the bar has no parent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(bar.getParent());
    }
}
