// Stand-in for AdvancedLuban's Luban (me.shaohui.advancedluban, not served on Maven Central):
// compresses pictures for upload. Each picture is decoded with a power-of-two inSampleSize and
// scaled so its longer side is at most 1280 px, then written as JPEG into the cache folder
// "luban", lowering the quality (and then the size) until the file fits the maximum size when one
// is set. The work runs on a background thread; the listener is called on the main thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "luban");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final List<File> files;
    /** Largest wanted file size in KB; 0 means no limit. */
    private int maxSize;

    private Luban(Context context, List<File> files) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.files = new ArrayList<>(files);
    }

    /** A compressor for these pictures. */
    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, files);
    }

    /** In KB. */
    public Luban setMaxSize(int maxSizeKb) {
        this.maxSize = maxSizeKb;
        return this;
    }

    /** For one picture: the first of the given files. */
    public void launch(final OnCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        WORKER.execute(() -> {
            try {
                if (files.isEmpty()) {
                    throw new IOException("no picture to compress");
                }
                File out = compress(files.get(0), 0);
                main.post(() -> listener.onSuccess(out));
            } catch (Throwable t) {
                main.post(() -> listener.onError(t));
            }
        });
    }

    /** For all given pictures. */
    public void launch(final OnMultiCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        WORKER.execute(() -> {
            try {
                List<File> result = new ArrayList<>();
                for (int i = 0; i < files.size(); i++) {
                    result.add(compress(files.get(i), i));
                }
                main.post(() -> listener.onSuccess(result));
            } catch (Throwable t) {
                main.post(() -> listener.onError(t));
            }
        });
    }

    private File compress(File source, int index) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + source.getPath());
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source.getPath());
        }
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLong > MAX_SIDE) {
            float ratio = (float) MAX_SIDE / decodedLong;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }

        byte[] bytes = encode(bitmap, 90);
        if (maxSize > 0) {
            int quality = 90;
            while (bytes.length > maxSize * 1024L && quality > 10) {
                quality -= 10;
                bytes = encode(bitmap, quality);
            }
            while (bytes.length > maxSize * 1024L && bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                bytes = encode(bitmap, quality);
            }
        }

        File dir = new File(context.getCacheDir(), "luban");
        dir.mkdirs();
        File out = File.createTempFile("luban_" + index + "_", ".jpg", dir);
        try (OutputStream stream = new FileOutputStream(out)) {
            stream.write(bytes);
        }
        return out;
    }

    private static byte[] encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        return stream.toByteArray();
    }
}
