// Stand-in for the XXPermissions library (com.hjq.permissions, not served): checks through
// ContextCompat.checkSelfPermission (special permissions through their system checks) and asks
// for the missing ones with the platform permission dialog, through a headless fragment that
// receives the result. Only the members the app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public XXPermissions permission(List<String> names) {
        permissions.addAll(names);
        return this;
    }

    /**
     * Calls back at once when everything is granted; else asks for the missing runtime permissions
     * (special ones open their settings page and are reported as denied for now).
     */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        // Nothing checks that the names are declared in the manifest; the library does this in
        // debug builds and throws when one is missing.
        for (String name : permissions) {
            if (isGranted(context, name)) granted.add(name); else missing.add(name);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted(granted, true);
            return;
        }
        List<String> runtime = new ArrayList<>();
        List<String> special = new ArrayList<>();
        for (String name : missing) {
            if (isSpecial(name)) special.add(name); else runtime.add(name);
        }
        FragmentActivity activity = findActivity(context);
        if (runtime.isEmpty() || activity == null || activity.isFinishing()) {
            if (!special.isEmpty()) startPermissionActivity(context, special);
            if (callback != null) {
                if (!granted.isEmpty()) callback.onGranted(granted, false);
                callback.onDenied(missing, !special.isEmpty() || activity == null);
            }
            return;
        }
        RequestFragment.launch(activity, runtime, (results) -> {
            List<String> nowGranted = new ArrayList<>(granted);
            List<String> denied = new ArrayList<>(special);
            boolean never = false;
            for (String name : runtime) {
                Boolean ok = results.get(name);
                if (ok != null && ok) {
                    nowGranted.add(name);
                } else {
                    denied.add(name);
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) never = true;
                }
            }
            if (!special.isEmpty()) {
                never = true;
                // The library waits for the user to come back from the settings page and then
                // reports the special permissions by their state at that point.
                startPermissionActivity(activity, special);
            }
            if (callback == null) return;
            if (!nowGranted.isEmpty()) callback.onGranted(nowGranted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, never);
        });
    }

    public static boolean isGranted(Context context, String... names) {
        return isGranted(context, Arrays.asList(names));
    }

    public static boolean isGranted(Context context, List<String> names) {
        for (String name : names) {
            if (!isGranted(context, name)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String name) {
        switch (name) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                // Below Android 11 this returns true with no check, where the library checks the
                // read and write external storage permissions instead.
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
            case Permission.SCHEDULE_EXACT_ALARM:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                return alarmManager != null && alarmManager.canScheduleExactAlarms();
            case Permission.POST_NOTIFICATIONS:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    return NotificationManagerCompat.from(context).areNotificationsEnabled();
                }
                break;
            case Permission.ACTIVITY_RECOGNITION:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true;
                break;
            case Permission.BLUETOOTH_SCAN:
            case Permission.BLUETOOTH_CONNECT:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
                break;
            default:
                break;
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isSpecial(String name) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(name) || Permission.SCHEDULE_EXACT_ALARM.equals(name);
    }

    public static void startPermissionActivity(Context context, String... names) {
        startPermissionActivity(context, Arrays.asList(names));
    }

    public static void startPermissionActivity(Fragment fragment, List<String> names) {
        startPermissionActivity(fragment.requireContext(), names);
    }

    /** Opens the system page where [names] can be granted: the special page, else the app details. */
    public static void startPermissionActivity(Context context, List<String> names) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        Intent intent;
        if (names.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        } else if (names.contains(Permission.SCHEDULE_EXACT_ALARM) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, uri);
        } else if (names.contains(Permission.POST_NOTIFICATIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            if (!(context instanceof Activity)) details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    private static FragmentActivity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) return (FragmentActivity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    interface ResultListener {
        void onResult(Map<String, Boolean> results);
    }

    /** Headless fragment that asks for the permissions and hands the answer back once. */
    public static final class RequestFragment extends Fragment {
        private static final String TAG = "XXPermissions.request";
        private ResultListener listener;
        private String[] names;
        private ActivityResultLauncher<String[]> launcher;

        static void launch(FragmentActivity activity, List<String> names, ResultListener listener) {
            RequestFragment fragment = new RequestFragment();
            fragment.names = names.toArray(new String[0]);
            fragment.listener = listener;
            FragmentManager manager = activity.getSupportFragmentManager();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                ResultListener l = listener;
                listener = null;
                if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                if (l != null) l.onResult(results);
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            if (names != null) {
                String[] request = names;
                names = null;
                launcher.launch(request);
            } else if (listener == null) {
                // Recreated without a pending request: nothing to deliver.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
