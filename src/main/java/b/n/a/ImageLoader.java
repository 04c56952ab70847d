/*
 * Keeps one shared loader. load(url) makes a Request, and into() fetches and decodes the image on
 * a thread pool. It then sets the bitmap and runs the callback through a handler on the main
 * looper, because views may only be touched there. When several loads target the same view, the
 * one that finishes last decides the image.
 */
package b.n.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches images over HTTP off the main thread and shows them in ImageViews.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * A cached pool creates threads as needed and reuses idle ones, so several loads can run at
     * the same time.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ImageLoader instance() {
        return INSTANCE;
    }

    public Request load(String url) {
        return new Request(url);
    }

    public final class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        /** Shows the image in view, then runs callback (may be null); a failed load changes nothing. */
        public void into(ImageView view, Runnable callback) {
            executor.execute(() -> {
                Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return;
                }
                // decodeStream returns null when the bytes are not an image. Like an I/O error,
                // this ends the task without touching the view or running the callback.
                if (bitmap == null)
                    return;
                mainHandler.post(() -> {
                    view.setImageBitmap(bitmap);
                    if (callback != null)
                        callback.run();
                });
            });
        }
    }
}
