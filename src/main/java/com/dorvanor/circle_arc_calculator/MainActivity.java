/*
 * Runs the home screen, which opens the circle, arc and settings screens and offers rate, share
 * and pro-version dialogs, and keeps the app's interstitial ad logic in static state that other
 * screens reach through showInterstitialAd_onClick. An AppLovin MAX interstitial is created and
 * loaded at start; if it fails to load, Unity Ads is initialized as a fallback. A click counter
 * decides when a calculator screen tries an ad, and this screen also tries one on every resume.
 * After an ad closes, the fallback and the next MAX load wait interstitialInterval ms. Back opens
 * a dialog whose two buttons both end the activity.
 */
package com.dorvanor.circle_arc_calculator;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainActivity extends AppCompatActivity {

    Button btnCircleCalculator, btnArcCalculator;
    ImageButton btnRateUs, btnShare, btnRemoveAd, btnSetting;
    /**
     * Gate for the Unity fallback. It is cleared when either kind of interstitial closes and set
     * again interstitialInterval ms later, and it is static so the static show methods can read
     * it.
     */
    private static boolean unityAdAllowed = true;
    /**
     * Cooldown in milliseconds, 60000 being one minute. It runs before the fallback is allowed
     * again and, after a MAX ad closes, before the next MAX load.
     */
    long interstitialInterval = 60000;
    /**
     * Set before Unity starts so that repeated MAX load failures initialize it at most once per
     * instance.
     */
    boolean isUnityInitialized = false;
    /**
     * Static so calculator screens can show it through showInterstitialAd_onClick; each
     * requestMaxInterstitial replaces it with a new object.
     */
    public static MaxInterstitialAd maxInterstitialAd;

    /**
     * adCounter counts calculations since the last ad show and resets only when a show is started.
     */
    public static int adCounter = 0, adInterval = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        btnCircleCalculator = findViewById(R.id.btnCircleCalculator);
        btnArcCalculator = findViewById(R.id.btnArcCalculator);
        btnRateUs = findViewById(R.id.btnRateUs);
        btnShare = findViewById(R.id.btnShare);
        btnSetting = findViewById(R.id.btnSetting);
        btnRemoveAd = findViewById(R.id.btnRemoveAds);

        initializeMax();
        requestMaxInterstitial(this);

        Button[] buttons = {btnCircleCalculator, btnArcCalculator};

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Sets each calculator button's height to a third of the screen width in pixels, e.g. 1080
        // px wide gives 360 px tall.
        setButtonsSize(displayMetrics.widthPixels / 3, buttons);

        btnCircleCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CircleCalculator.class));
            }
        });

        btnArcCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ArcCalculator.class));
            }
        });

        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Circle and Arc Calculator")
                        .setMessage("Please rate this App. Your feedback is very important to us!")
                        .setPositiveButton("Rate", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dorvanor.circle_arc_calculator"));
                                // Limits the intent to the com.android.vending package, so
                                // startActivity throws ActivityNotFoundException when that app is
                                // absent.
                                intent.setPackage("com.android.vending");
                                startActivity(intent);

                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("Later", null)
                        .show();

            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                String shareText = "Here is the best Circle and Arc Calculator, download it for free" + "\n" +
                        "https://play.google.com/store/apps/details?id=com.dorvanor.circle_arc_calculator";
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        btnRemoveAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Support the developer!")
                        .setMessage("Support the developer by buying the Ads-Free version of this app at cheap price!")
                        .setPositiveButton("Buy Pro Version", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dorvanor_pro.circle_arc_calculator_pro"));
                                intent.setPackage("com.android.vending");
                                startActivity(intent);
                                dialog.cancel();
                            }
                        }).setNegativeButton(android.R.string.cancel, null)
                        .show();

            }
        });

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Setting.class));
            }
        });

    }

    /**
     * Writes straight into each button's existing layout params; this takes effect because it runs
     * in onCreate before the buttons are first laid out.
     */
    public void setButtonsSize(int size, Button[] buttons) {
        for (Button btn : buttons) {
            btn.getLayoutParams().height = size;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tries an interstitial on every resume, including the first after onCreate and each
        // return from another screen; if the MAX ad is not ready, the Unity fallback is tried.
        showMaxInterstitial(this);
    }

    /**
     * Both buttons finish the activity, Subscribe after opening a link; dismissing the dialog
     * another way leaves the activity running.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Attention Please!")
                .setMessage("Please SUPPORT ME by subscribing my YouTube Channel!\n\nYour one is very valuable for me, please subscribe it now\n\n(Ignore this message if you already subscribed)")
                .setPositiveButton("Subscribe", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID?confirm_subscription=1");
                        Intent subscribeIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(subscribeIntent);
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton("Close the App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        }).show();
    }

    public static void resetCounter() {
        adCounter = 0;
    }

    public static void incrementCounter() {
        adCounter = adCounter + 1;
    }

    /**
     * Shows only when the placement is ready and the cooldown allows it. The counter is reset only
     * when a show starts, so after a skipped show the next click tries again.
     */
    private static void showUnityAd(Activity activity) {
        if (UnityAds.isReady("interstitial") && unityAdAllowed) {
            UnityAds.show(activity, "interstitial");
            resetCounter();
        }
    }

    private void initializeUnityAds() {
        isUnityInitialized = true;
        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {

            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // Blocks the fallback for interstitialInterval ms after each finished Unity ad.
                unityAdAllowed = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        unityAdAllowed = true;
                    }
                }, interstitialInterval);
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
            }
        };
        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(this, "UNITY_GAME_ID", true);
    }

    /**
     * Called after each calculation. With adInterval 3, clicks 1 and 2 only count. On click 3, if
     * the MAX object exists, its ad is shown and the counter reset; otherwise Unity is tried and
     * the counter stays at 3 or more until a show starts.
     */
    public static void showInterstitialAd_onClick(Activity activity) {
        incrementCounter();
        if (adCounter >= adInterval) {
            if (maxInterstitialAd != null) {
                maxInterstitialAd.showAd();
                resetCounter();
            } else {
                showUnityAd(activity);
            }
        }
    }

    private void initializeMax() {
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The completion callback is empty, so requestMaxInterstitial in onCreate runs right after
        // this call without waiting for initialization.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
    }

    private void requestMaxInterstitial(Activity activity) {
        // Each call builds a new interstitial and overwrites the static field that other screens
        // use.
        maxInterstitialAd = new MaxInterstitialAd(getString(R.string.maxInterstitial), activity);
        maxInterstitialAd.loadAd();

        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A MAX load failure is what brings in Unity Ads; the flag keeps later failures
                // from initializing it again.
                if (!isUnityInitialized) {
                    initializeUnityAds();
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // After a MAX ad closes, both the fallback and the next MAX load wait
                // interstitialInterval ms.
                unityAdAllowed = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestMaxInterstitial(activity);

                        unityAdAllowed = true;
                    }
                }, interstitialInterval);
            }
        });
    }

    private static void showMaxInterstitial(Activity activity) {
        // Returns when no interstitial has been requested yet.
        if (maxInterstitialAd == null) return;

        if (maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
        } else {
            showUnityAd(activity);
        }
    }
}
