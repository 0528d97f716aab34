package com.galnenia.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Taps what a user sees by its text (dialog items, tabs), and answers the system picker with a picture. */
final class Taps {

    private Taps() {
    }

    /** Clicks the clickable view around the text shown in the last dialog opened. */
    static void inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        Screens.click(find(root, text));
    }

    /** Clicks the clickable view around the text shown under root. */
    static void text(View root, String text) {
        Screens.click(find(root, text));
    }

    private static View find(View root, String text) {
        View hit = search(root, text);
        if (hit == null) throw new AssertionError("no view shows " + text);
        while (!hit.isClickable() && hit.getParent() instanceof View) hit = (View) hit.getParent();
        return hit;
    }

    private static View search(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = search(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Answers the picker the activity started last with that many small PNGs written to the cache
     * folder, as the system gallery would.
     */
    static void pickPictures(Activity activity, int count) throws Exception {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent answer = new Intent();
        for (int i = 0; i < count; i++) {
            File png = File.createTempFile("pick", ".png", activity.getCacheDir());
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(40 * i % 256, 255 - i, 90));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(png));
            if (i == 0) answer.setClipData(new ClipData("pictures", new String[]{"image/png"}, item));
            else answer.getClipData().addItem(item);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        ShadowLooper.idleMainLooper();
    }
}
