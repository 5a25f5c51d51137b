/*
 * Runs the circle calculator screen: the user fills exactly one of four fields (radius, diameter,
 * circumference, area), and Calculate passes that single entry to a Calculator, shows the result
 * text it builds with the current decimal-place count, and counts the click toward MainActivity's
 * shared interstitial counter. The place count is re-read from shared preferences on each resume,
 * so a change made on the settings screen applies on return. A banner ad is loaded three seconds
 * after creation and shown after a short warning, and both delayed steps run on one Handler that
 * onDestroy clears.
 */
package com.dorvanor.circle_arc_calculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class CircleCalculator extends AppCompatActivity {
    Button btnCalculate, btnClear;
    EditText radiusEntry, diameterEntry, circumferenceEntry, areaEntry;
    TextView resultDisplay;
    SharedPreferences sharedPreferences;
    Handler handler;
    Calculator calculator;
    MainActivity mainActivity;
    /**
     * Passed unchanged to displayCircleResult on every calculation; nothing on this screen changes
     * it.
     */
    double maxNumber = 9999999999.0;

    /**
     * These must match the file name and key that Setting writes, or setPlaceValue always reads
     * the default.
     */
    public static final String MY_PREFERENCES = "myPrefs";
    public static final String PLACES_INDEX = "placesIndex";
    public static final String TAG = "tag";
    boolean isActivityCreated;
    MaxAdView maxAdView;
    /**
     * Limits the warning text to loads before the first reveal; the reveal runnable clears it.
     */
    boolean bannerAdDisplayingForFirstTime = true;
    /**
     * Used until the first onResume; with no saved index, setPlaceValue also yields 3.
     */
    int places = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_calculator);

        btnCalculate = findViewById(R.id.btnCalculateCircle);
        btnClear = findViewById(R.id.btnClearCircle);
        radiusEntry = findViewById(R.id.radiusEntryCircle);
        diameterEntry = findViewById(R.id.diameterEntryCircle);
        circumferenceEntry = findViewById(R.id.circumferenceEntryCircle);
        areaEntry = findViewById(R.id.areaEntryCircle);
        resultDisplay = findViewById(R.id.resultDisplayCircle);


        sharedPreferences = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);

        handler = new Handler();
        requestMaxBanner();

        calculator = new Calculator();
        mainActivity = new MainActivity();

        // Shared by both click handlers, so counting, locating, clearing and result display all
        // see the same four fields.
        EditText[] editTexts = {radiusEntry, diameterEntry, circumferenceEntry, areaEntry};

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculator.clearAllFields(editTexts, resultDisplay);
            }
        });

        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes: no filled field gives Invalid Entry, two or more ask for one
                // value, and exactly one goes on to the calculation.
                if (calculator.isAtLeastOneFieldContainText(editTexts)) {
                    if (calculator.howManyFieldsContainText(editTexts) > 1) {
                        Toast.makeText(CircleCalculator.this, "Please enter only one value!", Toast.LENGTH_LONG).show();
                    } else {
                        MyCircle myCircle = calculator.whichFieldContainsText(editTexts);
                        MyCircle circle = calculator.calculateCircle(myCircle.getValue(), myCircle.getEntryName());
                        String result = calculator.displayCircleResult(circle, editTexts, maxNumber, places);
                        calculator.hideSoftKeyboard(CircleCalculator.this);
                        resultDisplay.setText(result);
                        // Counts toward the static ad counter; with adInterval at 3, the third
                        // counted click since the last ad show tries an interstitial.
                        MainActivity.showInterstitialAd_onClick(CircleCalculator.this);
                    }
                } else {
                    Toast.makeText(CircleCalculator.this, "Invalid Entry", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    public void setPlaceValue() {
        // The saved value is a zero-based radio index, so +1 turns it into a count: index 0 gives
        // 1 place, index 4 gives 5, and nothing saved gives 2 + 1 = 3.
        places = sharedPreferences.getInt(PLACES_INDEX, 2) + 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setPlaceValue();
    }

    @Override
    protected void onDestroy() {
        // Drops the banner's pending load and reveal, and releases the banner, so a closed screen
        // is not kept in memory loading ads.
        handler.removeCallbacksAndMessages(null);
        if (maxAdView != null)
            maxAdView.destroy();
        super.onDestroy();
    }

    /**
     * Waits 3000 ms before finding the banner view and starting its load; if the screen is
     * destroyed first, onDestroy removes this pending step and maxAdView stays null.
     */
    private void requestMaxBanner() {
        //request ad
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                maxAdView = findViewById(R.id.maxBanner_circle);
                maxAdView.loadAd();

                maxAdView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        TextView bannerAdWarningDisplay = findViewById(R.id.bannerAdWarning_circleCalculator);
                        // After every successful load, first or later, the banner waits 1500 ms
                        // before it is made visible; the warning is shown during that wait only
                        // before the first reveal.
                        if (bannerAdDisplayingForFirstTime) {
                            bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bannerAdWarningDisplay.setVisibility(View.GONE);
                                maxAdView.setVisibility(View.VISIBLE);
                                bannerAdDisplayingForFirstTime = false;
                            }
                        }, 1500);
                    }

                    // Load failures are ignored, so the banner keeps its current visibility.
                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdExpanded(MaxAd ad) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }
                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    }
                });
            }
        }, 3000);
    }
}
