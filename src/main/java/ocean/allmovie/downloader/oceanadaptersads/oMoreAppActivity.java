/*
 * Fetches a list of promoted apps from a remote endpoint with a form POST and shows it as three
 * header cards plus a three-column grid, where each tile opens the app's link in an external
 * viewer. onCreate binds the views and starts AdMob and Facebook interstitial loads when their ids
 * in oceanADHelper are set, then calls getAppList only if the network check passes. The
 * no-network, HTTP-error, malformed-JSON, non-success and empty-list paths instead fill the bottom
 * adView through oceanADHelper.showAdMobNative and hide the list headings with hideView. Grid rows
 * come from recyclerViewItems, which mixes parsed app entries with placeholder layouts from
 * addNativeAds; the inner adapter tells them apart by position alone. The canLoadInterstitial
 * flag, set by the lifecycle methods, decides whether a loaded interstitial is shown before
 * intentAfterInterstitial starts the next screen.
 */
package ocean.allmovie.downloader.oceanadaptersads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.hsalf.smilerating.SmileRating;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ocean.all.movie.downloader.R;
import ocean.allmovie.downloader.oceanStartActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class oMoreAppActivity extends AppCompatActivity {
    /**
     * Public, static and not final, so any code that runs before getAppList can change where the
     * request goes.
     */
    public static String APP_LIST_URL = "https://api.example/photo_editor/api/getAppList";

    /**
     * Spacing of placeholder rows in the grid, shared by addNativeAds and getItemViewType so the
     * two agree. With 700, a list of fewer than 699 app entries gets only one placeholder, at
     * index 0.
     */
    private int ITEMS_PER_AD = 700;

    /**
     * Holds oADModel.Content entries and LinearLayout placeholders. getAppList appends to it
     * instead of replacing it, so it holds a single response only because onCreate calls
     * getAppList once.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();

    /**
     * Replaced by the parsed response. The header card click listeners read it when clicked, not
     * when set.
     */
    private oADModel adsItem = new oADModel();

    private InterstitialAd adMobInterstitial;
    private com.facebook.ads.InterstitialAd fbInterstitial;

    /**
     * True after onStart and onResume, false after onStop and onDestroy, so a loaded interstitial
     * is shown only while this screen is visible.
     */
    private boolean canLoadInterstitial = true;

    AppCompatImageView imageViewIcon1, imageViewIcon2, imageViewIcon3,
            ivAd1, ivAd2, ivAd3;
    AppCompatTextView btnDownload1, btnDownload2, btnDownload3,
            txtRecommendedApps, txtPopularApps,
            txtAppName1, txtAppName2, txtAppName3;
    LinearLayout adView;
    CardView cardView1, cardView2, cardView3;
    LinearLayout linearLayout;

    private Dialog progressDialog;

    // The app list's loading dialog and queue, released when the screen is destroyed.
    private Dialog appListDialog;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oactivity_more_app);

        // A null id and the value "NA" both skip the load, leaving the matching interstitial field
        // null.
        if (oceanADHelper.AMInterstitial != null && !oceanADHelper.AMInterstitial.equals("NA"))
            loadAdMobInterstitial();

        if (oceanADHelper.FBInterstitial != null && !oceanADHelper.FBInterstitial.equals("NA"))
            loadFacebookInterstitial();

        ivAd1 = findViewById(R.id.ivAd1);
        ivAd2 = findViewById(R.id.ivAd2);
        ivAd3 = findViewById(R.id.ivAd3);
        // Raises the overlay images above their sibling views so they draw on top of the cards.
        ivAd1.bringToFront();
        ivAd2.bringToFront();
        ivAd3.bringToFront();

        txtRecommendedApps = findViewById(R.id.txtRecommendedApps);
        txtPopularApps = findViewById(R.id.txtPopularApps);

        linearLayout = findViewById(R.id.linearLayout);

        adView = findViewById(R.id.adView);
        adView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        imageViewIcon1 = findViewById(R.id.imageViewIcon1);
        imageViewIcon2 = findViewById(R.id.imageViewIcon2);
        imageViewIcon3 = findViewById(R.id.imageViewIcon3);

        txtAppName1 = findViewById(R.id.txtAppName1);
        // A marquee scrolls only when the text is single-line and the view is selected, so all
        // three settings are needed for long names to scroll.
        txtAppName1.setSingleLine(true);
        txtAppName1.setSelected(true);
        txtAppName1.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        txtAppName2 = findViewById(R.id.txtAppName2);
        txtAppName2.setSingleLine(true);
        txtAppName2.setSelected(true);
        txtAppName2.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        txtAppName3 = findViewById(R.id.txtAppName3);
        txtAppName3.setSingleLine(true);
        txtAppName3.setSelected(true);
        txtAppName3.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        btnDownload1 = findViewById(R.id.btnDownload1);
        btnDownload2 = findViewById(R.id.btnDownload2);
        btnDownload3 = findViewById(R.id.btnDownload3);

        cardView1 = findViewById(R.id.cardView1);
        cardView2 = findViewById(R.id.cardView2);
        cardView3 = findViewById(R.id.cardView3);

        // With no network, the fallback sizes the bottom ad area to one eleventh of the screen
        // height, using integer division: a 2340 px tall screen gives 212 px.
        if (oceanADHelper.isNetworkAvailable(oMoreAppActivity.this)) {
            getAppList();
        } else {
            adView.setMinimumHeight((getResources().getDisplayMetrics().heightPixels) / 11);
            oceanADHelper.showAdMobNative(oMoreAppActivity.this, adView);
            hideView();
        }
    }

    /**
     * The loop bound reads the size again on each pass, and each insert grows the list by one.
     * Later placeholders therefore land on multiples of ITEMS_PER_AD in the final list. With 1500
     * apps, inserts go to 0, 700 and 1400; then i is 2100, which passes the size of 1503, and the
     * loop stops.
     */
    private void addNativeAds() {
        for (int i = 0; i <= recyclerViewItems.size(); i += ITEMS_PER_AD) {
            // This local shadows the adView field. The adapter never reads the object; its
            // position alone marks the row as an ad row.
            LinearLayout adView = new LinearLayout(this);
            recyclerViewItems.add(i, adView);
        }
    }

    /**
     * Replaces the default back action: super is not called, so back shows a rating dialog instead
     * of closing the screen.
     */
    @Override
    public void onBackPressed() {
        Dialog mDialog_rate = new Dialog(oMoreAppActivity.this, R.style.MyDialog);
        mDialog_rate.setCanceledOnTouchOutside(true);
        mDialog_rate.setContentView(R.layout.ratting);
        LinearLayout adView = mDialog_rate.findViewById(R.id.adView);
        // Same one-eleventh-of-screen-height rule as the main screen's fallback ad area.
        adView.setMinimumHeight((getResources().getDisplayMetrics().heightPixels) / 11);
        oceanADHelper.showAdMobNative(oMoreAppActivity.this, adView);
        Button mYesbtn = mDialog_rate.findViewById(R.id.btn_yes);
        Button mNobtn = mDialog_rate.findViewById(R.id.btn_no);
        LinearLayout mlinear_rate = mDialog_rate.findViewById(R.id.ratelayout);
        SmileRating mSmileRating = mDialog_rate.findViewById(R.id.smile_rating);
        // Any rating level, and reselecting a level too, opens this package's store page. The
        // dialog stays open, and a device with no handler for the market link gets a toast.
        mSmileRating.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
            @Override
            public void onRatingSelected(int level, boolean reselected) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(oMoreAppActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The start screen is launched first. finishAffinity then closes this activity and those
        // beneath it in the task, so going back from the start screen does not return here.
        mNobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(oMoreAppActivity.this, oceanStartActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        });

        // Dismisses the dialog, then closes this activity and those below it in the task, which
        // leaves the app.
        mYesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_rate.dismiss();
                finishAffinity();
            }
        });
        mDialog_rate.show();
    }

    /**
     * Any exception from parsing the link or starting the intent is only logged, so a link that no
     * installed app can handle does nothing visible.
     */
    private void openApp(final String app_link) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app_link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAppList() {
        // This local dialog is separate from the progressDialog field that the lifecycle methods
        // dismiss. The response and error callbacks below dismiss it, or onDestroy when the screen
        // goes first, and setCancelable(false) keeps it up until then.
        final Dialog progressDialog = appListDialog = new Dialog(oMoreAppActivity.this, android.R.style.Theme_Translucent);
        // requestWindowFeature has to come before setContentView, or the framework throws because
        // content has already been added.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.ocustom_progress_dialog);
        progressDialog.setCancelable(false);
        if (progressDialog.getWindow() != null) {
            // A transparent window background lets only the custom layout show over the
            // translucent theme.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.show();

        StringRequest request = new StringRequest(Request.Method.POST,
                APP_LIST_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject mainObject = new JSONObject(response);
                    // The status is compared after lower-casing, so "Success" also passes. A
                    // missing status key makes getString throw, which lands in the JSON fallback.
                    if ("success".equals(mainObject.getString("status").toLowerCase())) {
                        Gson gson = new Gson();
                        // The body is parsed a second time, now into the model. The JSONObject
                        // above serves only to check the status.
                        adsItem = gson.fromJson(response, oADModel.class);

                        // A null model or an empty content list leads to the same fallback as a
                        // failed request.
                        if (adsItem == null || adsItem.content.size() <= 0) {
                            adView.setMinimumHeight((getResources().getDisplayMetrics().heightPixels) / 11);
                            oceanADHelper.showAdMobNative(oMoreAppActivity.this, adView);
                            hideView();
                            return;
                        }

                        // The three header cards are filled only when there are at least three
                        // entries. With one or two entries the cards keep their layout content,
                        // but the grid below is still built. The first three apps also appear in
                        // the grid, since the whole list is added there.
                        if (adsItem.content.size() >= 3) {

                            txtAppName1.setText(adsItem.content.get(0).app_name);
                            // The index is read from adsItem when the card is clicked.
                            cardView1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openApp(adsItem.content.get(0).app_link);
                                }
                            });
                            try {

                                // Spaces in the icon URL are encoded as %20 before loading. The
                                // logo shows while loading and on error. An exception thrown here,
                                // such as from a null icon value, is ignored and the card keeps
                                // its layout image.
                                Picasso.get().load(adsItem.content.get(0).app_icon.replace(" ", "%20"))
                                        .placeholder(R.drawable.logo)
                                        .error(R.drawable.logo).into(imageViewIcon1);
                            } catch (Exception e) {
                            }

                            txtAppName2.setText(adsItem.content.get(1).app_name);
                            cardView2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openApp(adsItem.content.get(1).app_link);
                                }
                            });
                            try {
                                Picasso.get().load(adsItem.content.get(1).app_icon.replace(" ", "%20"))
                                        .placeholder(R.drawable.logo)
                                        .error(R.drawable.logo).into(imageViewIcon2);
                            } catch (Exception e) {
                            }

                            txtAppName3.setText(adsItem.content.get(2).app_name);
                            cardView3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openApp(adsItem.content.get(2).app_link);
                                }
                            });
                            try {
                                Picasso.get().load(adsItem.content.get(2).app_icon.replace(" ", "%20"))
                                        .placeholder(R.drawable.logo)
                                        .error(R.drawable.logo).into(imageViewIcon3);
                            } catch (Exception e) {
                            }
                        }

                        // The apps have to be added before addNativeAds runs, because its loop
                        // bound and insert positions depend on the full list size.
                        recyclerViewItems.addAll(adsItem.content);
                        addNativeAds();

                        RecyclerView listView = findViewById(R.id.recycler_view);
                        listView.setHasFixedSize(true);
                        // The adapter keeps this same list object, not a copy of it.
                        RecyclerView.Adapter adapter = new RecyclerViewAdapter(recyclerViewItems);

                        // Three spans per row. The lookup below sets how many of them each row
                        // type uses.
                        GridLayoutManager manager = new GridLayoutManager(oMoreAppActivity.this, 3);
                        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // Grid of 3 columns: an app tile takes one column, and both ad
                                // row types span the full width.
                                switch (adapter.getItemViewType(position)) {
                                    case RecyclerViewAdapter.MENU_ITEM_VIEW_TYPE:
                                        return 1;
                                    case RecyclerViewAdapter.BANNER_AD_VIEW_TYPE:
                                        return 3;
                                    case RecyclerViewAdapter.NO_AD_VIEW_TYPE:
                                        return 3;
                                    default:
                                        return -1;
                                }
                            }
                        });

                        listView.setLayoutManager(manager);
                        listView.setAdapter(adapter);

                    } else {
                        // Reached when the status is anything other than success.
                        adView.setMinimumHeight((getResources().getDisplayMetrics().heightPixels) / 11);
                        oceanADHelper.showAdMobNative(oMoreAppActivity.this, adView);
                        hideView();
                    }
                } catch (JSONException e) {
                    // Covers unparseable bodies and a missing status key.
                    adView.setMinimumHeight((getResources().getDisplayMetrics().heightPixels) / 11);
                    oceanADHelper.showAdMobNative(oMoreAppActivity.this, adView);
                    hideView();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loading dialog is dismissed first, then the same fallback as the other
                // failure paths runs.
                progressDialog.dismiss();
                adView.setMinimumHeight((getResources().getDisplayMetrics().heightPixels) / 11);
                oceanADHelper.showAdMobNative(oMoreAppActivity.this, adView);
                hideView();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley encodes these fields into the request body in its default parameter
                // encoding. That body matches the form-urlencoded content type below.
                Map<String, String> params = new HashMap<>();
                params.put("app_name", getString(R.string.app_name));
                params.put("package_name", getPackageName());

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // Volley hands this timeout to the HTTP connection. One retry, backoff multiplier 1, so a
        // server that never answers ends in the error path after 7.5 s.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1);
        request.setRetryPolicy(policy);
        // A new queue is made on each call and kept in the field so onDestroy can cancel and stop
        // it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Turns the mixed list into grid rows. The row type depends only on the position and
     * ITEMS_PER_AD, never on the class of the stored object.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The same list object the activity fills.
         */
        private final List<Object> recyclerViewItems;

        private static final int MENU_ITEM_VIEW_TYPE = 0;
        private static final int BANNER_AD_VIEW_TYPE = 1;
        private static final int NO_AD_VIEW_TYPE = 2;

        private RecyclerViewAdapter(List<Object> recyclerViewItems) {
            this.recyclerViewItems = recyclerViewItems;
        }

        @Override
        public int getItemCount() {
            return recyclerViewItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 holds the first placeholder but gets its own type. It shares the ad
            // container layout, yet onBindViewHolder loads nothing into it.
            if (position == 0) {
                return NO_AD_VIEW_TYPE;
            }
            // For example, position 700 gives 700 % 700 == 0 and becomes a banner row, while 701
            // becomes an app tile.
            return (position % ITEMS_PER_AD == 0) ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both ad types inflate the same container. Any other type, including unknown ones,
            // gets an app tile.
            switch (viewType) {
                case BANNER_AD_VIEW_TYPE:
                case NO_AD_VIEW_TYPE:
                    View adView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.obanner_ad_container, parent, false);
                    return new AdViewHolder(adView);
                case MENU_ITEM_VIEW_TYPE:
                default:

                    View menuItemLayoutView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.olist_item_app, parent, false);
                    return new MenuItemViewHolder(menuItemLayoutView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The type is computed again from the position, so it matches the holder that
            // onCreateViewHolder made for that position.
            switch (getItemViewType(position)) {
                case BANNER_AD_VIEW_TYPE:
                    AdViewHolder bannerHolder = (AdViewHolder) holder;
                    // A banner is requested only while the container is empty, so a recycled
                    // holder that already shows one is not filled a second time.
                    if (bannerHolder.adViewLayout.getChildAt(0) == null) {
                        oceanADHelper.showAdMobBanner(oMoreAppActivity.this, bannerHolder.adViewLayout);
                    }
                    break;

                case MENU_ITEM_VIEW_TYPE:
                    MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
                    // The cast depends on addNativeAds placing placeholders only at positions that
                    // getItemViewType treats as ad rows. A placeholder anywhere else would fail
                    // this cast.
                    final oADModel.Content menuItem = (oADModel.Content) recyclerViewItems.get(position);

                    menuItemHolder.txtAppName.setText(menuItem.app_name);

                    // The listener is set again on each bind, so a recycled tile opens the link of
                    // the item it now shows.
                    menuItemHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openApp(menuItem.app_link);
                        }
                    });

                    try {
                        Picasso.get().load(menuItem.app_icon.replace(" ", "%20"))
                                .placeholder(R.drawable.logo)
                                .error(R.drawable.logo).into(menuItemHolder.imageViewIcon);
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }

        private class AdViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout adViewLayout;

            AdViewHolder(View view) {
                super(view);
                // The view in the inflated container that a banner is loaded into.
                adViewLayout = view.findViewById(R.id.adViewLayout);
            }
        }

        private class MenuItemViewHolder extends RecyclerView.ViewHolder {
            private TextView txtAppName, btnDownload;
            private AppCompatImageView imageViewIcon;
            private LinearLayout linearLayout;
            private AppCompatImageView ivAd;

            MenuItemViewHolder(View view) {
                super(view);
                linearLayout = view.findViewById(R.id.linearLayout);

                btnDownload = view.findViewById(R.id.btnDownload);
                txtAppName = view.findViewById(R.id.txtAppName);
                txtAppName.setSingleLine(true);
                txtAppName.setSelected(true);
                txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

                imageViewIcon = view.findViewById(R.id.imageViewIcon);
                // The icon is square, with a side of one fifth of the screen width: 1080 px gives
                // 216 px. It is set on the layout params before the first layout pass.
                imageViewIcon.getLayoutParams().width = (getResources().getDisplayMetrics().widthPixels) / 5;
                imageViewIcon.getLayoutParams().height = (getResources().getDisplayMetrics().widthPixels) / 5;

                ivAd = view.findViewById(R.id.ivAd);
                // Keeps the overlay image above the tile's other views.
                ivAd.bringToFront();
            }
        }
    }

    /**
     * Hides the two headings and the header-card row. The grid is left as it is; on these paths it
     * never gets an adapter.
     */
    private void hideView() {
        txtRecommendedApps.setVisibility(View.GONE);
        txtPopularApps.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Each call makes a new InterstitialAd and replaces the field. This listener takes no action
     * on load or open.
     */
    private void loadAdMobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        adMobInterstitial.setAdUnitId(oceanADHelper.AMInterstitial);
        // Loads only when the unit id is not "NA".
        if (!adMobInterstitial.getAdUnitId().equals("NA"))
            adMobInterstitial.loadAd(adRequest);
    }

    /**
     * Shows the ad only when it has loaded and the screen is visible; otherwise it starts a new
     * load and continues at once. If the field is still null because onCreate skipped the load,
     * the exception lands in the catch and the intent still starts.
     */
    private void showAdMobInterstitial(final Intent mIntent) {
        try {
            if (adMobInterstitial.isLoaded() && canLoadInterstitial) {
                adMobInterstitial.show();
                // This listener replaces the loading one. Closing the ad starts a new load and
                // then continues to the intent.
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        loadAdMobInterstitial();
                        intentAfterInterstitial(mIntent);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("---->", "onAdFailedToLoad: ");
                        intentAfterInterstitial(mIntent);
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
            } else {
                loadAdMobInterstitial();
                intentAfterInterstitial(mIntent);
            }
        } catch (Exception e) {
            intentAfterInterstitial(mIntent);
            e.printStackTrace();
        }
    }

    /**
     * Closes the field's progress dialog if it is showing, then starts the intent for a result
     * with request code 31.
     */
    private void intentAfterInterstitial(final Intent mIntent) {
        Log.e("---->", "intentAfterInterstitial: ");
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        startActivityForResult(mIntent, 31);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is in front again, so interstitials may be shown.
        canLoadInterstitial = true;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any interstitial from being shown once the screen is being destroyed.
        canLoadInterstitial = false;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // A reply that comes later is not delivered, so it touches no dismissed dialog.
        if (appListDialog != null) appListDialog.dismiss();
        if (requestQueue != null) {
            // The filter accepts every request, so all queued and running requests are cancelled.
            requestQueue.cancelAll(request -> true);
            // Stops the queue's dispatch threads; this queue is not used again.
            requestQueue.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // An interstitial is not shown while the screen is hidden.
        canLoadInterstitial = false;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set along with onResume, so the flag is already true when the screen becomes visible
        // again after a stop.
        canLoadInterstitial = true;
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void loadFacebookInterstitial() {
        // Each call makes a new ad object with the placement id from oceanADHelper and replaces
        // the field.
        fbInterstitial = new com.facebook.ads.InterstitialAd(oMoreAppActivity.this, oceanADHelper.FBInterstitial);

        // Loads only when the placement id is not "NA".
        if (!fbInterstitial.getPlacementId().equals("NA")) {
            fbInterstitial.loadAd();
            fbInterstitial.buildLoadAdConfig()
                    .withAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial displayed callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    });
        }
    }

    /**
     * Same flow as the AdMob version: show only when the ad has loaded and the screen is visible,
     * and continue to the intent when the ad is dismissed or fails. Otherwise it starts a new load
     * and continues at once. A null field ends in the catch, which still starts the intent.
     */
    private void showFacebookInterstitial(final Intent mIntent) {
        try {
            if (fbInterstitial.isAdLoaded() && canLoadInterstitial) {
                fbInterstitial.show();
                fbInterstitial.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // A fresh ad is loaded for the next time, then the waiting intent
                                // starts.
                                loadFacebookInterstitial();
                                intentAfterInterstitial(mIntent);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // An ad error still leads to the intent, so the user is not stuck
                                // on this screen.
                                intentAfterInterstitial(mIntent);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        });
            } else {
                loadFacebookInterstitial();
                intentAfterInterstitial(mIntent);
            }
        } catch (Exception e) {
            intentAfterInterstitial(mIntent);
            e.printStackTrace();
        }
    }
}
