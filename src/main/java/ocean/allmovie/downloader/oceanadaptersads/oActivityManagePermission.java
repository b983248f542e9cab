/*
 * Activity base class that wraps Android runtime permission requests behind a callback object. A
 * subclass calls askCompactPermission or askCompactPermissions, which store the callback, drop
 * permissions already held, and either report success at once or ask the system. The system's
 * answer arrives in onRequestPermissionsResult, which sorts it into granted, denied, or denied for
 * good. Only one callback is kept, so a new ask replaces the callback of any request still
 * pending.
 */
package ocean.allmovie.downloader.oceanadaptersads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class oActivityManagePermission extends AppCompatActivity {

    private String[] permissionsAsk;
    private oceanPermissionResult oceanPermissionResult;
    /**
     * Request code that tags this class's requests; results carrying other codes are ignored in
     * onRequestPermissionsResult.
     */
    private final int KEY_PERMISSION = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * method to check if a permission is already granted
     */
    public boolean isPermissionGranted(Context context, String permission) {
        // Below API 23, permissions are granted at install time, so true is returned without
        // checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // doesnt need to be checked at runtime...
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * save us from checking single permission. You just want to ask them all
     */
    public boolean isPermissionsGranted(Context context, String[] p) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // doesnt need to be checked at runtime...
            return true;
        }
        // Every entry is checked without stopping early; the result is true only if all are
        // granted, and true for an empty array.
        boolean ret = true;
        for(String s : p) {
            int check = ActivityCompat.checkSelfPermission(context, s);
            if (check != PackageManager.PERMISSION_GRANTED) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * internal method to do the physical request for permissions
     */
    private void internalRequestPermission(String[] permissionsRequested) {
        List<String> permissionsNeeded = new ArrayList<>();
        final List<String> permissionsList = new ArrayList<>();
        for (String s : permissionsRequested) {
            if (!isPermissionGranted(this, s)) {
                permissionsNeeded.add(s);
            }
        }
        // When nothing is missing, the callback fires synchronously and no system dialog appears,
        // which is always the case below API 23.
        if (permissionsNeeded.isEmpty()) {
            //none needed
            if(oceanPermissionResult != null) {
                oceanPermissionResult.permissionGranted();
            }
            return;
        }
        permissionsList.addAll(permissionsNeeded);
        String[] permissionsListRequest = new String[permissionsList.size()];
        permissionsListRequest = permissionsList.toArray(permissionsListRequest);
        // Only the missing permissions are requested; the answer comes back later through
        // onRequestPermissionsResult with KEY_PERMISSION.
        ActivityCompat.requestPermissions(this, permissionsListRequest, KEY_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == KEY_PERMISSION) {
            List<String> deniedPermissions = new LinkedList<>();
            boolean isAtLeastOneDenied = false;
            // grantResults and permissions are parallel arrays, so index c links each result to
            // its permission name.
            for (int c = 0; c < grantResults.length; c++) {
                if (grantResults[c] != PackageManager.PERMISSION_GRANTED) {
                    isAtLeastOneDenied = true;
                    deniedPermissions.add(permissions[c]);
                }
            }
            if(oceanPermissionResult != null) {
                if(!isAtLeastOneDenied) {
                    // all permissions granted
                    oceanPermissionResult.permissionGranted();
                } else {
                    for(String s : deniedPermissions) {
                        // After a denial, false here means the system will no longer show the
                        // prompt for that permission, so the first such permission ends the method
                        // with permissionForeverDenied and permissionDenied is skipped.
                        boolean showRequest =ActivityCompat.shouldShowRequestPermissionRationale(this, s);
                        if(showRequest == false) {
                            //permission denied permanently - send up to the app to handle
                            oceanPermissionResult.permissionForeverDenied();
                            return;
                        }
                    }
                    // Reached only when every denied permission may still be asked for again.
                    oceanPermissionResult.permissionDenied();
                }
            }
        }
    }


    /**
     * method to ask for a singular permission
     *
     * @param permissionAsk    - permission to request
     * @param permissionResult - permission callback
     */
    public void askCompactPermission(String permissionAsk, oceanPermissionResult permissionResult) {
        permissionsAsk = new String[1];
        permissionsAsk[0] = permissionAsk;
        this.oceanPermissionResult = permissionResult;
        internalRequestPermission(permissionsAsk);
    }


    /**
     * method to ask for multiple permissions
     *
     * @param permissionAsk    - permissions to request
     * @param permissionResult - permission callback
     */

    public void askCompactPermissions(String[] permissionAsk, oceanPermissionResult permissionResult) {
        // The caller's array is stored by reference, not copied.
        this.permissionsAsk = permissionAsk;
        this.oceanPermissionResult = permissionResult;
        internalRequestPermission(permissionsAsk);
    }


    /**
     * method to open app settings
     */
    public void openSettingsApp(Context context) {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI picks this app's details screen; the intent is started from this
        // activity, and the context supplies only the package name.
        i.setData(Uri.parse("package:" + context.getPackageName()));
        startActivity(i);
    }



}
