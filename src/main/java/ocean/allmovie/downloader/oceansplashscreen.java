/*
 * Runs at launch: it stores the device's ANDROID_ID, starts the Audience Network and Mobile Ads
 * SDKs, asks for internet and storage permissions, then fetches a remote config before moving to
 * oceanStartActivity. Granting or denying permissions both lead, after 500 ms, to getID when a
 * network is available and to onExits otherwise. getID POSTs app details as a form and branches on
 * the response's status field. Success saves the response, update shows an update dialog, and any
 * other status, a parse error or a request error falls back to onExits. Apart from the update
 * dialog and a permanent permission refusal, each path ends by starting oceanStartActivity with
 * isStart set and finishing this activity.
 */
package ocean.allmovie.downloader;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.preference.PowerPreference;

import java.util.HashMap;
import java.util.Map;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanadaptersads.oActivityManagePermission;
import ocean.allmovie.downloader.oceanadaptersads.oceanADHelper;
import ocean.allmovie.downloader.oceanadaptersads.oceanPermissionResult;

import org.json.JSONException;
import org.json.JSONObject;

public class oceansplashscreen extends oActivityManagePermission {
    public static String CONFIG_URL = "https://backend.example/photo_editor/api/getTikoID";

    private static int SPLASH_TIME_OUT = 4000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splashscreen);

        try {
            // Any failure while reading or storing the ID is swallowed; with no ID stored,
            // getParams later sends "NA" as unique_id.
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            PowerPreference.getDefaultFile().setString(oceanADHelper.PREF_UNIQUE_ID, android_id);
        } catch (Exception e) {
        }
        oceanADHelper.getData(this);
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
        PowerPreference.init(this);

        String[] compactPermissions = {
                Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        askCompactPermissions(compactPermissions, new oceanPermissionResult() {
            @Override
            public void permissionGranted() {
                (new Handler()).postDelayed(() -> {
                            // The network check happens when the delayed task runs, 500 ms after
                            // the permission answer, not at the moment of the answer.
                            if (oceanADHelper.isNetworkAvailable(oceansplashscreen.this)) {
                                getID();
                            } else {
                                onExits();
                            }
                        }
                        , 500);
            }

            @Override
            public void permissionDenied() {
                (new Handler()).postDelayed(() -> {
                            // Denial takes the same route as a grant, so the config request runs
                            // whether or not storage access was given.
                            if (oceanADHelper.isNetworkAvailable(oceansplashscreen.this)) {
                                getID();
                            } else {
                                onExits();
                            }
                        }
                        , 500);
            }

            @Override
            public void permissionForeverDenied() {
                Toast.makeText(oceansplashscreen.this, "We can not work * Permission!", Toast.LENGTH_SHORT).show();
                // finish() only schedules this activity to close, so openSettingsApp still runs
                // with it as context.
                finish();
                openSettingsApp(oceansplashscreen.this);
            }
        });
    }

    final void getID() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, CONFIG_URL,
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // toLowerCase makes the match case-insensitive, so "Success" also passes.
                        // A missing status key throws JSONException and lands in the catch below.
                        if ("success".equals(jsonObject.getString("status").toLowerCase())) {

                            // The whole response string goes to saveData before getData runs again
                            // and the next screen starts.
                            oceanADHelper.saveData(this, response);

                            oceanADHelper.getData(this);
                            Log.e("---->ads", "getID: ");
                            Intent intent = new Intent();
                            intent.setClass(this, oceanStartActivity.class);
                            intent.putExtra("isStart", true);
                            startActivity(intent);
                            finish();

                        } else if ("update".equals(jsonObject.getString("status").toLowerCase())) {
                            // This branch neither finishes nor starts another screen, so the
                            // splash stays open behind the dialog. A response without package_name
                            // throws and goes to onExits instead.
                            showDialog(this, jsonObject.getString("package_name"));

                        } else {
                            Log.e("---->", "getID1: ");
                            onExits();
                        }
                    } catch (JSONException e) {
                        Log.e("---->", "getID2: ");
                        onExits();
                    }
                }, error -> onExits()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("app_name", oceansplashscreen.this.getString(R.string.app_name));
                params.put("package_name", oceansplashscreen.this.getPackageName());
                // version_code is always sent as the fixed string "1", whatever the installed
                // build's version is.
                params.put("version_code", "1");
                params.put("unique_id", PowerPreference.getDefaultFile().getString(oceanADHelper.PREF_UNIQUE_ID, "NA"));
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // Volley passes this timeout to the connection. One retry is allowed, and a multiplier of 1
        // doubles the retry's timeout, so a backend that never answers gives up after 7.5 s and
        // the error path moves on.
        int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(retryPolicy);
        // Each getID call builds and starts a new Volley queue with this activity as its context.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    final void onExits() {
        // Unlike the success path, nothing is saved here, so getData works only from what earlier
        // runs stored.
        oceanADHelper.getData(oceansplashscreen.this);
        Intent intent = new Intent();
        intent.setClass(oceansplashscreen.this, oceanStartActivity.class);
        intent.putExtra("isStart", true);
        oceansplashscreen.this.startActivity(intent);
        oceansplashscreen.this.finish();
    }

    private void showDialog(Context mContext, String package_name) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.odialog_);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog can be cancelled with back or an outside tap, which leaves the splash showing
        // with no further navigation.
        dialog.setCancelable(true);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Please update the app");
        AppCompatButton btnOk = dialog.findViewById(R.id.btnExit);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    // package_name from the response is parsed directly as the URI to view. If no
                    // app can open it, the exception is printed, and the dialog has already been
                    // dismissed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(package_name)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

}
