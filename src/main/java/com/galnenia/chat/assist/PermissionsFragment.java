package com.galnenia.chat.assist;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that asks for the runtime permissions the app needs (camera for photos,
 * storage for picked pictures on older systems). The host retries haveAll when it resumes after
 * the system's permission prompt.
 */
public class PermissionsFragment extends Fragment {

    public static final String TAG = "PermissionsFragment";
    public static final int REQUEST_CODE = 0x100;

    public static String[] neededPermissions() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < 33) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT < 29) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return list.toArray(new String[0]);
    }

    public static boolean hasAll(Context context) {
        for (String permission : neededPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every needed permission is held. Otherwise the request is started (once at a
     * time) through this fragment and false is returned.
     */
    public static boolean haveAll(Context context, FragmentManager manager) {
        if (hasAll(context)) {
            return true;
        }
        if (manager.findFragmentByTag(TAG) == null && !manager.isStateSaved()) {
            manager.beginTransaction().add(new PermissionsFragment(), TAG).commitAllowingStateLoss();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(neededPermissions(), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE && isAdded()) {
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
