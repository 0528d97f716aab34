// Stand-in for PictureSelector 2.x's PictureSelector (LuckSiege, not served on Maven Central):
// create(activity).openGallery/openCamera(mime) gives a PictureSelectionModel whose forResult
// hands the pick on to the system picker; obtainMultipleResult(data) in onActivityResult turns
// the system's answer into LocalMedia files: content:// pictures are copied into the cache
// folder (PictureSelector.getCacheDir), a camera thumbnail is written there as JPEG, and when
// cropping was asked for a centred crop at the asked aspect ratio is saved beside it (cut path).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The options of the pick that is waiting for its result (one at a time). */
    static PictureSelectionModel pending;
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** The folder the picked pictures are copied into. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        return dir;
    }

    /**
     * obtainMultipleResult: the pictures of the finished pick, as local files, at most
     * maxSelectNum of them (one in single mode). An empty list when nothing came back.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel model = pending;
        pending = null;
        List<LocalMedia> result = new ArrayList<>();
        if (appContext == null) {
            return result;
        }
        List<String> paths = new ArrayList<>();
        try {
            if (model != null && model.camera) {
                String path = null;
                if (model.cameraOutput != null) {
                    path = copyToCache(model.cameraOutput, 0);
                    if (path == null) {
                        // the camera wrote nothing there: drop the empty entry
                        appContext.getContentResolver().delete(model.cameraOutput, null, null);
                    }
                }
                if (path == null && data != null) {
                    path = saveThumbnail(data.getExtras());
                }
                if (path != null) {
                    paths.add(path);
                }
            } else if (data != null) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                int max = model == null ? uris.size()
                        : model.selectionMode == PictureSelectionModel.SINGLE ? 1 : model.maxSelectNum;
                for (int i = 0; i < uris.size() && paths.size() < max; i++) {
                    String path = copyToCache(uris.get(i), i);
                    if (path != null) {
                        paths.add(path);
                    }
                }
            }
            for (String path : paths) {
                String cutPath = null;
                if (model != null && model.enableCrop) {
                    cutPath = crop(path, model.aspectRatioX, model.aspectRatioY);
                }
                result.add(new LocalMedia(path, cutPath));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A file:// uri is used as is; any other is copied into the cache folder. Null when the
     * picture can't be read.
     */
    private static String copyToCache(Uri uri, int index) throws IOException {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = appContext.getContentResolver();
        String type = resolver.getType(uri);
        String suffix = type != null && type.endsWith("png") ? ".png" : ".jpg";
        File file = File.createTempFile("IMG_" + index + "_", suffix, getCacheDir(appContext));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                file.delete();
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
        if (file.length() == 0) {
            file.delete();
            return null;
        }
        return file.getPath();
    }

    /** A camera that was given no output returns a small bitmap under "data". */
    private static String saveThumbnail(Bundle extras) throws IOException {
        Object bitmap = extras == null ? null : extras.get("data");
        if (!(bitmap instanceof Bitmap)) {
            return null;
        }
        File file = File.createTempFile("IMG_", ".jpg", getCacheDir(appContext));
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * The largest centred part of the picture with the aspect ratio x:y (the whole picture when
     * no ratio was given), saved as JPEG next to the cached copies.
     */
    private static String crop(String path, int x, int y) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= 1080 && bounds.outHeight / (sample * 2) >= 1080) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (x > 0 && y > 0) {
            if ((long) width * y > (long) height * x) {
                cropWidth = (int) ((long) height * x / y);
            } else {
                cropHeight = (int) ((long) width * y / x);
            }
        }
        Bitmap cut = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(cropWidth, 1), Math.max(cropHeight, 1));
        File file = File.createTempFile("CUT_", ".jpg", getCacheDir(appContext));
        try (OutputStream out = new FileOutputStream(file)) {
            cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
