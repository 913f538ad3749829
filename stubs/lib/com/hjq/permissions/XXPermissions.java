// Stand-in for XXPermissions: only the members this project calls.
// with(activity).permission(...).request(callback) asks Android for the permissions not yet granted (through a
// headless fragment, which receives the result) and answers: onGranted(granted, all) if any is granted, then
// onDenied(denied, never) if any is denied. If all are granted already, onGranted(all, true) at once.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("permissions", new ArrayList<>(permissions));
        fragment.setArguments(args);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions.toArray(new String[0]), 1);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens this app's page in the system settings, where the user can grant the permissions. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // This stub ignores the permissions list and always opens the app's details page in the
        // system settings, whereas XXPermissions chooses which settings page to open from the
        // permissions it is given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Receives the answer of the permission request, hands it to the callback and removes itself. */
    public static class RequestFragment extends Fragment {
        OnPermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            FragmentActivity activity = getActivity();
            OnPermissionCallback callback = this.callback;
            this.callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null || activity == null) {
                return;
            }
            List<String> requested = getArguments() == null ? Arrays.asList(permissions)
                    : getArguments().getStringArrayList("permissions");
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            List<String> answered = Arrays.asList(permissions);
            for (String permission : requested) {
                int index = answered.indexOf(permission);
                boolean isGranted = index >= 0 && index < grantResults.length
                        ? grantResults[index] == PackageManager.PERMISSION_GRANTED : isGranted(activity, permission);
                if (isGranted) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        never = true;
                    }
                }
            }
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}
