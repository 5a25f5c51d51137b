/*
 * Runs a circle-arc calculator screen with eight calculation modes: arc length, sector area,
 * central angle, chord length, radius, height, segment area, and one that finds every quantity.
 * Each mode has its own container, input-pair buttons, two entries and a Find button, while all
 * modes share one result view, the saved degree/radian choice and the decimal-places setting. A
 * click on an input-pair button stores that button's text, and the matching Find handler later
 * uses that text as the key for validation in isInputValid and for the formula in the Calculator.
 * Angles are range-checked and converted to degrees before they reach the formulas, and results
 * are rounded by getResultString before display. A Handler delays the first-run hint and the
 * banner ad, and onDestroy removes those pending posts.
 */
package com.dorvanor.circle_arc_calculator;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Holds a view reference for every widget in every mode's layout, and one stored button label per
 * mode. Those labels decide which formula runs the next time that mode's Find button is pressed.
 */
public class ArcCalculator extends AppCompatActivity {
    /**
     * The eight mode containers; onCreate puts them in containerArray, whose order sets the index
     * that each main option button passes to setSuitableLayout.
     */
    LinearLayout arcLengthContainer, chordLengthContainer, centralAngleContainer, radiusDiameterContainer, sectorAreaContainer, heightContainer, segmentAreaContainer, findAllContainer;
    /**
     * Three diagrams; setSuitablePic shows one by index (0 main arc, 1 sector, 2 segment) and
     * removes the other two from the layout.
     */
    ImageView mainArcPic, sectorAreaPic, segmentAreaPic;
    RadioGroup degreeRadianGroup;
    RadioButton btnDegreeRadio, btnRadianRadio;
    Button btnArcLengthOption, btnSectorAreaOption, btnCentralAngleOption, btnChordLengthOption, btnRadiusDiameterOption, btnHeightOption, btnSegmentAreaOption, btnFindAllOption;
    /**
     * Input-pair buttons for the arc length mode; the text on each is stored in
     * arcLengthButtonName and read back by isInputValid and the Calculator methods.
     */
    Button btnArcLength_HW, btnArcLength_HR, btnArcLength_WR, btnArcLength_HA, btnArcLength_RA, btnArcLength_WA;
    /**
     * Null until an arc length input-pair button is clicked; the Find handler then falls back to
     * the text of btnArcLength_HW, which is also the button highlighted at start.
     */
    String arcLengthButtonName;
    Button btnFindArcLength, btnArcLengthClear;
    /**
     * The two numeric inputs for arc length; the first is passed as input1 and the second as
     * input2, and input2 is the one treated as the angle when the option includes one.
     */
    EditText arcLengthEntry1, arcLengthEntry2;
    /**
     * Labels for the two arc length entries, rewritten together with the entries whenever a
     * different input pair is picked.
     */
    TextView arcLengthTextView1, arcLengthTextView2;
    Button btnChordLength_HR, btnChordLength_LR, btnChordLength_HA, btnChordLength_LA, btnChordLength_RA;
    String chordLengthButtonName;
    Button btnFindChordLength, btnChordLengthClear;
    EditText chordLengthEntry1, chordLengthEntry2;
    TextView chordLengthTextView1, chordLengthTextView2;
    Button btnCentralAngle_HW, btnCentralAngle_LW, btnCentralAngle_HR, btnCentralAngle_WR, btnCentralAngle_LR;
    String centralAngleButtonName;
    Button btnFindCentralAngle, btnCentralAngleClear;
    EditText angleEntry1, angleEntry2;
    TextView angleTextView1, angleTextView2;
    Button btnRadius_HW, btnRadius_LW, btnRadius_HA, btnRadius_LA, btnRadius_WA;
    String radiusButtonName;
    Button btnFindRadius, btnRadiusClear;
    EditText radiusEntry1, radiusEntry2;
    TextView radiusTextView1, radiusTextView2;
    Button btnHeight_LW, btnHeight_LR, btnHeight_WR, btnHeight_LA, btnHeight_RA, btnHeight_WA;
    String heightButtonName;
    Button btnFindHeight, btnHeightClear;
    EditText heightEntry1, heightEntry2;
    TextView heightTextView1, heightTextView2;
    Button btnSectorArea_RA, btnSectorArea_WA, btnSectorArea_LA, btnSectorArea_LR, btnSectorArea_WR, btnSectorArea_LW, btnSectorArea_HA, btnSectorArea_HR;
    String sectorAreaButtonName;
    Button btnFindSectorArea, btnSectorAreaClear;
    EditText sectorAreaEntry1, sectorAreaEntry2;
    TextView sectorAreaTextView1, sectorAreaTextView2;
    Button btnSegmentArea_RA, btnSegmentArea_WA, btnSegmentArea_LA, btnSegmentArea_LR, btnSegmentArea_WR, btnSegmentArea_LW, btnSegmentArea_HA, btnSegmentArea_HR;
    String segmentAreaButtonName;
    Button btnFindSegmentArea, btnSegmentAreaClear;
    EditText segmentAreaEntry1, segmentAreaEntry2;
    TextView segmentAreaTextView1, segmentAreaTextView2;
    Button btnFindAll_HR, btnFindAll_LR, btnFindAll_HA, btnFindAll_LA, btnFindAll_RA, btnFindAll_HW, btnFindAll_WR, btnFindAll_WA, btnFindAll_LW;
    String findAllButtonName;
    Button btnFindAll, btnFindAllClear;
    EditText findAllEntry1, findAllEntry2;
    TextView findAllTextView1, findAllTextView2;
    /**
     * Single output view shared by all eight modes; switching mode clears it, so a result from one
     * mode is not left showing under another.
     */
    TextView resultDisplay;

    Drawable selectedButtonDrawable, notSelectedButtonDrawable;

    /**
     * Preferences file opened in onCreate; it holds the angle unit flags, the decimal-places index
     * and the hint-shown flag, and it is passed into several Calculator methods so they read the
     * same unit choice.
     */
    SharedPreferences sharedPreferences;

    /**
     * Preference key for the degree flag; it defaults to true when absent, so a fresh install
     * works in degrees.
     */
    public static final String DEGREE_RADIO_BUTTON = "degreeRadioButton";
    /**
     * Preference key for the radian flag; the two radio listeners write it as the opposite of the
     * degree flag.
     */
    public static final String RADIAN_RADIO_BUTTON = "radianRadioButton";

    /**
     * Preference key for a zero-based decimal-places index; setPlaceValue adds one to it to get
     * places.
     */
    public static final String PLACES_INDEX = "placesIndex";

    /**
     * Holds the geometry formulas and layout helpers used by every handler; created once in
     * onCreate.
     */
    Calculator calculator;
    MainActivity mainActivity;

    double maxNumber = 9999999999.0; // upper bound passed to roundNumber
    int places = 3; // this var will contain place values for the result

    /**
     * Banner ad view, looked up only when the delayed request in requestMaxBanner runs; it is null
     * before then, so onDestroy checks it before destroying it.
     */
    MaxAdView maxAdView;
    /**
     * Created in onCreate on the main thread, so every runnable posted to it (hint, banner load,
     * banner reveal) runs on the UI thread where views may be touched.
     */
    Handler handler;
    /**
     * Set to false after the first banner reveal, so the warning text is shown before the first
     * loaded banner and not for later loads.
     */
    boolean bannerAdDisplayingForFirstTime = true;

    /**
     * Preference key recording that the first-run hint dialog has appeared; it is false by
     * default, so the hint is scheduled on the first launch.
     */
    public static final String IS_HINT_SHOWED = "isHintShowed";
    public static final String MY_PREFERENCES = "myPrefs";
    /**
     * The builder and dialog for the hint are kept as fields so the Got it listener can dismiss
     * the same dialog instance that was shown.
     */
    AlertDialog.Builder builder;
    AlertDialog dialog;

    /**
     * Builds the whole screen: it binds the views, groups them into arrays whose order matches the
     * indices used by the listeners, restores saved settings, schedules the hint and banner, sets
     * the default highlights, and wires up every click listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, because those lookups search the layout inflated
        // here.
        setContentView(R.layout.activity_arc_calculator);

        arcLengthContainer = findViewById(R.id.arcLengthContainer);
        sectorAreaContainer = findViewById(R.id.sectorAreaContainer);
        centralAngleContainer = findViewById(R.id.centralAngleContainer);
        chordLengthContainer = findViewById(R.id.chordLengthContainer);
        radiusDiameterContainer = findViewById(R.id.radiusDiameterContainer);
        heightContainer = findViewById(R.id.heightContainer);
        sectorAreaContainer = findViewById(R.id.sectorAreaContainer);
        segmentAreaContainer = findViewById(R.id.segmentAreaContainer);
        findAllContainer = findViewById(R.id.findAllContainer);

        mainArcPic = findViewById(R.id.mainArcPic);
        sectorAreaPic = findViewById(R.id.sectorAreaPic);
        segmentAreaPic = findViewById(R.id.segmentAreaPic);
        // Local array captured by the main option listeners; the order fixes the index meaning
        // used in setSuitablePic calls, for example index 2 shows segmentAreaPic.
        ImageView[] picsArray = new ImageView[] {mainArcPic, sectorAreaPic, segmentAreaPic};

        degreeRadianGroup = findViewById(R.id.degree_radian_group);
        btnDegreeRadio = findViewById(R.id.btnDegreeRadio);
        btnRadianRadio = findViewById(R.id.btnRadianRadio);

        // Order here is the index contract for setSuitableLayout: 0 arc length, 1 sector area, 2
        // central angle, 3 chord length, 4 radius, 5 height, 6 segment area, 7 find all.
        LinearLayout[] containerArray = new LinearLayout[] {arcLengthContainer, sectorAreaContainer, centralAngleContainer, chordLengthContainer, radiusDiameterContainer, heightContainer, segmentAreaContainer, findAllContainer};

        btnArcLengthOption = findViewById(R.id.btnArcLengthOption);
        btnSectorAreaOption = findViewById(R.id.btnSectorAreaOption);
        btnCentralAngleOption = findViewById(R.id.btnCentralAngleOption);
        btnChordLengthOption = findViewById(R.id.btnChordLengthOption);
        btnRadiusDiameterOption = findViewById(R.id.btnRadiusDiameterOption);
        btnHeightOption = findViewById(R.id.btnHeightOption);
        btnSegmentAreaOption = findViewById(R.id.btnSegmentAreaOption);
        btnFindAllOption = findViewById(R.id.btnFindAllOption);

        // Same order as containerArray, so the index a main option listener passes to
        // changeSelectedButtonBackground highlights the button of the mode it opens.
        Button[] mainOptionButtonsArray = new Button[] {btnArcLengthOption, btnSectorAreaOption, btnCentralAngleOption, btnChordLengthOption, btnRadiusDiameterOption, btnHeightOption, btnSegmentAreaOption, btnFindAllOption};

        // Buttons Arc Length Layout (w = chord length)
        btnArcLength_HW = findViewById(R.id.arcLength_h_w);
        btnArcLength_HR = findViewById(R.id.arcLength_h_r);
        btnArcLength_WR = findViewById(R.id.arcLength_w_r);
        btnArcLength_HA = findViewById(R.id.arcLength_h_a);
        btnArcLength_RA = findViewById(R.id.arcLength_r_a);
        btnArcLength_WA = findViewById(R.id.arcLength_w_a);

        btnFindArcLength = findViewById(R.id.btnFindArcLength);
        arcLengthEntry1 = findViewById(R.id.arcLengthEntry1);
        arcLengthEntry2 = findViewById(R.id.arcLengthEntry2);
        arcLengthTextView1 = findViewById(R.id.arcLengthTextView1);
        arcLengthTextView2 = findViewById(R.id.arcLengthTextView2);

        // Order matches the index each arc length listener passes to
        // changeSubOptionButtonsBackground, for example btnArcLength_WR is index 2; reordering
        // this array without updating the listeners highlights the wrong button.
        Button[] arcLengthButtonsArray = new Button[] {btnArcLength_HW, btnArcLength_HR, btnArcLength_WR, btnArcLength_HA, btnArcLength_RA, btnArcLength_WA};
        // Entry and label arrays go to calculator.setViews together with a four-string array when
        // an input pair is picked, and the entry array alone goes to the emptiness check and to
        // clearAllFields.
        EditText[] arcLengthEntryArray = new EditText[] {arcLengthEntry1, arcLengthEntry2};
        TextView[] arcLengthTextViewArray = new TextView[] {arcLengthTextView1, arcLengthTextView2};


        // Buttons Central Angle Layout (w = chord length)
        btnCentralAngle_HW = findViewById(R.id.centralAngle_h_w);
        btnCentralAngle_LW = findViewById(R.id.centralAngle_l_w);
        btnCentralAngle_HR = findViewById(R.id.centralAngle_h_r);
        btnCentralAngle_WR = findViewById(R.id.centralAngle_w_r);
        btnCentralAngle_LR = findViewById(R.id.centralAngle_l_r);

        btnFindCentralAngle = findViewById(R.id.btnFindCentralAngle);
        angleEntry1 = findViewById(R.id.centralAngleEntry1);
        angleEntry2 = findViewById(R.id.centralAngleEntry2);
        angleTextView1 = findViewById(R.id.centralAngleTextView1);
        angleTextView2 = findViewById(R.id.centralAngleTextView2);

        // Index order for the central angle highlights; index 0 is HW, which is also the fallback
        // used when no central angle button has been clicked.
        Button[] centralAngleButtonsArray = new Button[]{btnCentralAngle_HW, btnCentralAngle_LW, btnCentralAngle_HR, btnCentralAngle_WR, btnCentralAngle_LR};
        EditText[] centralAngleEntryArray = new EditText[] {angleEntry1, angleEntry2};
        TextView[] centralAngleTextViewArray = new TextView[] {angleTextView1, angleTextView2};


        // Buttons Chord Length Layout (w = chord length)
        btnChordLength_HR = findViewById(R.id.chordLength_h_r);
        btnChordLength_LR = findViewById(R.id.chordLength_l_r);
        btnChordLength_HA = findViewById(R.id.chordLength_h_a);
        btnChordLength_LA = findViewById(R.id.chordLength_l_a);
        btnChordLength_RA = findViewById(R.id.chordLength_r_a);

        btnFindChordLength = findViewById(R.id.btnFindChordLength);
        chordLengthEntry1 = findViewById(R.id.chordLengthEntry1);
        chordLengthEntry2 = findViewById(R.id.chordLengthEntry2);
        chordLengthTextView1 = findViewById(R.id.chordLengthTextView1);
        chordLengthTextView2 = findViewById(R.id.chordLengthTextView2);

        // Index order for the chord length highlights; HR at index 0 is both the default highlight
        // and the fallback label in the chord Find handler.
        Button[] chordLengthButtonArray = new Button[]{btnChordLength_HR,  btnChordLength_LR, btnChordLength_HA, btnChordLength_LA, btnChordLength_RA};
        EditText[] chordLengthEntryArray = new EditText[] {chordLengthEntry1, chordLengthEntry2};
        TextView[] chordLengthTextViewArray = new TextView[] {chordLengthTextView1, chordLengthTextView2};


        // Buttons Radius/Diameter Layout (w = chord length)
        btnRadius_HW = findViewById(R.id.radiusDiameter_h_w);
        btnRadius_LW = findViewById(R.id.radiusDiameter_l_w);
        btnRadius_HA = findViewById(R.id.radiusDiameter_h_a);
        btnRadius_LA = findViewById(R.id.radiusDiameter_l_a);
        btnRadius_WA = findViewById(R.id.radiusDiameter_w_a);

        btnFindRadius = findViewById(R.id.btnFindRadiusDiameter);
        radiusEntry1 = findViewById(R.id.radiusEntry1);
        radiusEntry2 = findViewById(R.id.radiusEntry2);
        radiusTextView1 = findViewById(R.id.radiusTextView1);
        radiusTextView2 = findViewById(R.id.radiusTextView2);

        // Index order for the radius highlights; HW at index 0 matches the null fallback in the
        // radius Find handler.
        Button[] radiusButtonArray = new Button[]{btnRadius_HW, btnRadius_LW, btnRadius_HA, btnRadius_LA, btnRadius_WA};
        EditText[] radiusEntryArray = new EditText[] {radiusEntry1, radiusEntry2};
        TextView[] radiusTextViewArray = new TextView[] {radiusTextView1, radiusTextView2};


        // Buttons Height Layout (w = chord length)
        btnHeight_LW = findViewById(R.id.height_l_w);
        btnHeight_WR = findViewById(R.id.height_w_r);
        btnHeight_LR = findViewById(R.id.height_l_r);
        btnHeight_LA = findViewById(R.id.height_l_a);
        btnHeight_RA = findViewById(R.id.height_r_a);
        btnHeight_WA = findViewById(R.id.height_w_a);

        btnFindHeight = findViewById(R.id.btnFindSagitta);
        heightEntry1 = findViewById(R.id.heightEntry1);
        heightEntry2 = findViewById(R.id.heightEntry2);
        heightTextView1 = findViewById(R.id.heightTextView1);
        heightTextView2 = findViewById(R.id.heightTextView2);

        // The array order here (LW, WR, LR, ...) differs from the order of the findViewById calls
        // above; the listeners below pass indices that follow this array, for example btnHeight_WR
        // passes 1.
        Button[] heightButtonArray = new Button[]{btnHeight_LW, btnHeight_WR, btnHeight_LR, btnHeight_LA, btnHeight_RA, btnHeight_WA};
        EditText[] heightEntryArray = new EditText[] {heightEntry1, heightEntry2};
        TextView[] heightTextViewArray = new TextView[] {heightTextView1, heightTextView2};


        // Buttons Sector Area Layout (w = chord length)
        btnSectorArea_RA = findViewById(R.id.sectorArea_r_a);
        btnSectorArea_WA = findViewById(R.id.sectorArea_w_a);
        btnSectorArea_LA = findViewById(R.id.sectorArea_l_a);
        btnSectorArea_LR = findViewById(R.id.sectorArea_l_r);
        btnSectorArea_WR = findViewById(R.id.sectorArea_w_r);
        btnSectorArea_LW = findViewById(R.id.sectorArea_l_w);
        btnSectorArea_HA = findViewById(R.id.sectorArea_h_a);
        btnSectorArea_HR = findViewById(R.id.sectorArea_h_r);

        btnFindSectorArea = findViewById(R.id.btnFindSectorArea);
        sectorAreaEntry1 = findViewById(R.id.sectorAreaEntry1);
        sectorAreaEntry2 = findViewById(R.id.sectorAreaEntry2);
        sectorAreaTextView1 = findViewById(R.id.sectorAreaTextView1);
        sectorAreaTextView2 = findViewById(R.id.sectorAreaTextView2);

        // Eight sector area input pairs; RA at index 0 is the default highlight and the fallback
        // label when none has been clicked.
        Button[] sectorAreaButtonArray = new Button[]{btnSectorArea_RA, btnSectorArea_WA, btnSectorArea_LA, btnSectorArea_LR, btnSectorArea_WR, btnSectorArea_LW, btnSectorArea_HA, btnSectorArea_HR};
        EditText[] sectorAreaEntryArray = new EditText[] {sectorAreaEntry1, sectorAreaEntry2};
        TextView[] sectorAreaTextViewArray = new TextView[] {sectorAreaTextView1, sectorAreaTextView2};


        // Buttons Segment Area Layout (w = chord length)
        btnSegmentArea_RA = findViewById(R.id.segmentArea_r_a);
        btnSegmentArea_WA = findViewById(R.id.segmentArea_w_a);
        btnSegmentArea_LA = findViewById(R.id.segmentArea_l_a);
        btnSegmentArea_LR = findViewById(R.id.segmentArea_l_r);
        btnSegmentArea_WR = findViewById(R.id.segmentArea_w_r);
        btnSegmentArea_LW = findViewById(R.id.segmentArea_l_w);
        btnSegmentArea_HA = findViewById(R.id.segmentArea_h_a);
        btnSegmentArea_HR = findViewById(R.id.segmentArea_h_r);

        btnFindSegmentArea = findViewById(R.id.btnFindSegmentArea);
        segmentAreaEntry1 = findViewById(R.id.segmentAreaEntry1);
        segmentAreaEntry2 = findViewById(R.id.segmentAreaEntry2);
        segmentAreaTextView1 = findViewById(R.id.segmentAreaTextView1);
        segmentAreaTextView2 = findViewById(R.id.segmentAreaTextView2);

        // Eight segment area pairs in the same order as the sector area pairs, with RA at index 0
        // as default and fallback.
        Button[] segmentAreaButtonArray = new Button[]{btnSegmentArea_RA, btnSegmentArea_WA, btnSegmentArea_LA, btnSegmentArea_LR, btnSegmentArea_WR, btnSegmentArea_LW, btnSegmentArea_HA, btnSegmentArea_HR};
        EditText[] segmentAreaEntryArray = new EditText[] {segmentAreaEntry1, segmentAreaEntry2};
        TextView[] segmentAreaTextViewArray = new TextView[] {segmentAreaTextView1, segmentAreaTextView2};


        // Buttons Find All Layout (w = chord length)
        btnFindAll_HR = findViewById(R.id.findAll_h_r);
        btnFindAll_LR = findViewById(R.id.findAll_l_r);
        btnFindAll_HA = findViewById(R.id.findAll_h_a);
        btnFindAll_LA = findViewById(R.id.findAll_l_a);
        btnFindAll_RA = findViewById(R.id.findAll_r_a);
        btnFindAll_HW = findViewById(R.id.findAll_h_w);
        btnFindAll_WR = findViewById(R.id.findAll_w_r);
        btnFindAll_WA = findViewById(R.id.findAll_w_a);
        btnFindAll_LW = findViewById(R.id.findAll_l_w);

        btnFindAll = findViewById(R.id.btnFindAll);
        findAllEntry1 = findViewById(R.id.findAllEntry1);
        findAllEntry2 = findViewById(R.id.findAllEntry2);
        findAllTextView1 = findViewById(R.id.findAllTextView1);
        findAllTextView2 = findViewById(R.id.findAllTextView2);

        // Nine find all pairs; HR at index 0 is the default highlight and fallback, and
        // btnFindAll_LW at index 8 is the last.
        Button[] findAllButtonArray = new Button[]{btnFindAll_HR, btnFindAll_LR, btnFindAll_HA, btnFindAll_LA, btnFindAll_RA, btnFindAll_HW, btnFindAll_WR, btnFindAll_WA, btnFindAll_LW};
        EditText[] findAllEntryArray = new EditText[] {findAllEntry1, findAllEntry2};
        TextView[] findAllTextViewArray = new TextView[] {findAllTextView1, findAllTextView2};


        // Buttons Clear (for each layout)
        btnArcLengthClear = findViewById(R.id.btnArcLengthClear);
        btnChordLengthClear = findViewById(R.id.btnChordLengthClear);
        btnCentralAngleClear = findViewById(R.id.btnCentralAngleClear);
        btnHeightClear = findViewById(R.id.btnSagittaClear);
        btnSectorAreaClear = findViewById(R.id.btnSectorAreaClear);
        btnRadiusClear = findViewById(R.id.btnRadiusClear);
        btnSegmentAreaClear = findViewById(R.id.btnSegmentAreaClear);
        btnFindAllClear = findViewById(R.id.btnFindAllClear);

        // One result view for all modes; each Find handler writes into it and each Clear button
        // passes it to clearAllFields.
        resultDisplay = findViewById(R.id.resultDisplayArc);

        // MODE_PRIVATE keeps the file to this app; the same file name is read here and in every
        // handler, so settings written here persist across launches.
        sharedPreferences = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);

        calculator = new Calculator();
        mainActivity = new MainActivity();
        // Hides every container first, then the next call makes index 0 (arc length) the one on
        // show, so the screen opens in arc length mode.
        calculator.makeLayoutInvisible(containerArray);
        calculator.setSuitableLayout(containerArray, 0);
        // Restores the radio buttons from the saved flags before any calculation can read them, so
        // the checked unit on screen matches the unit the handlers use.
        setRadioButtonState();
        // Loads the decimal places now so results are rounded correctly even before onResume runs.
        setPlaceValue();
        handler = new Handler();
        // Schedules the banner one second later on the handler, so the ad request does not compete
        // with building the screen.
        requestMaxBanner();

        // Both drawables are loaded here while the highlight methods below set plain colours from
        // resources.
        selectedButtonDrawable = getResources().getDrawable(R.drawable.main_option_selected);
        notSelectedButtonDrawable = getResources().getDrawable(R.drawable.main_options_button);

        // Show hint only the first time
        if (!sharedPreferences.getBoolean(IS_HINT_SHOWED, false)) {
            // Shows the hint half a second after creation and records it as shown in the same
            // runnable; if the screen is destroyed before the delay ends, onDestroy removes the
            // post, so neither the dialog nor the flag happens and the hint is tried again next
            // launch.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showArcCalculatorHint();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(IS_HINT_SHOWED, true);
                    // commit writes synchronously, so the shown flag is on disk before the
                    // runnable returns.
                    editor.commit();
                }
            }, 500);
        }

        // Start state: the arc length option is highlighted to match the container made visible
        // above.
        changeSelectedButtonBackground(mainOptionButtonsArray, 0);  // highlight main option "arc length" by default
        // Highlights index 0 in every mode's input-pair row; each Find handler falls back to the
        // text of that same index-0 button when its stored name is null, so the highlight and the
        // formula used agree before the user picks anything.
        changeSubOptionButtonsBackground(arcLengthButtonsArray, 0);
        changeSubOptionButtonsBackground(centralAngleButtonsArray, 0);
        changeSubOptionButtonsBackground(chordLengthButtonArray, 0);
        changeSubOptionButtonsBackground(radiusButtonArray, 0);
        changeSubOptionButtonsBackground(heightButtonArray, 0);
        changeSubOptionButtonsBackground(segmentAreaButtonArray, 0);
        changeSubOptionButtonsBackground(sectorAreaButtonArray, 0);
        changeSubOptionButtonsBackground(findAllButtonArray, 0);

        // Writes both flags on each click so they stay opposite; the next calculation reads the
        // degree flag for range checks, conversion and unit labels. apply writes in the
        // background, while the in-memory values are updated at once.
        btnDegreeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(DEGREE_RADIO_BUTTON, true);
                editor.putBoolean(RADIAN_RADIO_BUTTON, false);
                editor.apply();
            }
        });

        // Mirror of the degree listener; after it runs the degree flag reads false, so
        // returnAngleUnit gives " radian" and isInputValid compares against 2π.
        btnRadianRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(RADIAN_RADIO_BUTTON, true);
                editor.putBoolean(DEGREE_RADIO_BUTTON, false);
                editor.apply();
            }
        });

        // if main button options clicked
        btnArcLengthOption.setOnClickListener(new View.OnClickListener() {
            // Each main option listener does the same three steps with its own indices: picture,
            // container, highlight. It then clears the result so the previous mode's answer is not
            // left showing.
            @Override
            public void onClick(View view) {
                setSuitablePic(picsArray, 0);
                calculator.setSuitableLayout(containerArray, 0);
                changeSelectedButtonBackground(mainOptionButtonsArray, 0);
                clearResult();
            }
        });

        btnSectorAreaOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sector area shows diagram 1 (the sector picture) and container 1.
                setSuitablePic(picsArray, 1);
                calculator.setSuitableLayout(containerArray, 1);
                changeSelectedButtonBackground(mainOptionButtonsArray, 1);
                clearResult();
            }
        });

        btnCentralAngleOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Central angle reuses the main arc diagram (index 0) but opens container 2.
                setSuitablePic(picsArray, 0);
                calculator.setSuitableLayout(containerArray, 2);
                changeSelectedButtonBackground(mainOptionButtonsArray, 2);
                clearResult();
            }
        });

        btnChordLengthOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chord length uses the main arc diagram and container 3.
                setSuitablePic(picsArray, 0);
                calculator.setSuitableLayout(containerArray, 3);
                changeSelectedButtonBackground(mainOptionButtonsArray, 3);
                clearResult();
            }
        });

        btnRadiusDiameterOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Radius uses the main arc diagram and container 4.
                setSuitablePic(picsArray, 0);
                calculator.setSuitableLayout(containerArray, 4);
                changeSelectedButtonBackground(mainOptionButtonsArray, 4);
                clearResult();
            }
        });

        btnHeightOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Height uses the main arc diagram and container 5.
                setSuitablePic(picsArray, 0);
                calculator.setSuitableLayout(containerArray, 5);
                changeSelectedButtonBackground(mainOptionButtonsArray, 5);
                clearResult();
            }
        });

        btnSegmentAreaOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Segment area is the only mode that shows diagram 2, with container 6.
                setSuitablePic(picsArray, 2);
                calculator.setSuitableLayout(containerArray, 6);
                changeSelectedButtonBackground(mainOptionButtonsArray, 6);
                clearResult();
            }
        });

        btnFindAllOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Find all shows the sector diagram (index 1) and opens the last container, index
                // 7.
                setSuitablePic(picsArray, 1);
                calculator.setSuitableLayout(containerArray, 7);
                changeSelectedButtonBackground(mainOptionButtonsArray, 7);
                clearResult();
            }
        });

        // Arc Length Layout Buttons
        btnArcLength_HW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each input-pair listener highlights its own index, relabels the two entries
                // through setViews, and stores its button text. The four strings are the two
                // quantity names in lowercase, then capitalised, first entry first.
                changeSubOptionButtonsBackground(arcLengthButtonsArray, 0);
                String[] stringArray = {"height", "chord length", "Height", "Chord Length"};
                calculator.setViews(arcLengthEntryArray, arcLengthTextViewArray, stringArray);
                // The stored text is the dispatch key: isInputValid switches on it (for example
                // "L-W", "H-R"), and the Calculator methods receive it, so the button's label text
                // in the layout must keep matching those keys.
                arcLengthButtonName = btnArcLength_HW.getText().toString();
            }
        });

        btnArcLength_HR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Height and radius; with this pair, isInputValid rejects a height of at least
                // twice the radius.
                changeSubOptionButtonsBackground(arcLengthButtonsArray, 1);
                String[] stringArray = {"height", "radius", "Height", "Radius"};
                calculator.setViews(arcLengthEntryArray, arcLengthTextViewArray, stringArray);
                arcLengthButtonName = btnArcLength_HR.getText().toString();
            }
        });

        btnArcLength_WR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chord and radius pair; isInputValid checks the chord against twice the radius
                // before the formula runs.
                changeSubOptionButtonsBackground(arcLengthButtonsArray, 2);
                String[] stringArray = {"chord length", "radius", "Chord Length", "Radius"};
                calculator.setViews(arcLengthEntryArray, arcLengthTextViewArray, stringArray);
                arcLengthButtonName = btnArcLength_WR.getText().toString();
            }
        });

        btnArcLength_HA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Height and angle; the second entry is the angle, so it goes through the range
                // check and degree conversion in the Find handler.
                changeSubOptionButtonsBackground(arcLengthButtonsArray, 3);
                String[] stringArray = {"height", "angle", "Height", "Angle"};
                calculator.setViews(arcLengthEntryArray, arcLengthTextViewArray, stringArray);
                arcLengthButtonName = btnArcLength_HA.getText().toString();
            }
        });

        btnArcLength_RA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Radius and angle; the angle again sits in the second entry, the one the Find
                // handler treats as input2.
                changeSubOptionButtonsBackground(arcLengthButtonsArray, 4);
                String[] stringArray = {"radius", "angle", "Radius", "Angle"};
                calculator.setViews(arcLengthEntryArray, arcLengthTextViewArray, stringArray);
                arcLengthButtonName = btnArcLength_RA.getText().toString();
            }
        });

        btnArcLength_WA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chord length and angle, the last arc length pair at index 5.
                changeSubOptionButtonsBackground(arcLengthButtonsArray, 5);
                String[] stringArray = {"chord length", "angle", "Chord Length", "Angle"};
                calculator.setViews(arcLengthEntryArray, arcLengthTextViewArray, stringArray);
                arcLengthButtonName = btnArcLength_WA.getText().toString();
            }
        });


        // Validates, then calculates in this order: reject empty entries, resolve the input-pair
        // key, parse both numbers, run the pair-specific checks, then either compute directly or
        // range-check and convert the angle. Each early return leaves the previous result on
        // screen and shows a toast.
        btnFindArcLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked first, so parseDouble is never handed an empty entry or one that is not a
                // number.
                if (calculator.isAtLeastOneEditTextEmpty(arcLengthEntryArray)) {
                    Toast.makeText(ArcCalculator.this, "Not Enough Data!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Covers the case where Find is pressed before any input-pair button; HW is the
                // pair highlighted at start, so the formula used matches what is shown.
                if (arcLengthButtonName == null)
                    arcLengthButtonName = btnArcLength_HW.getText().toString();

                // Trimmed so surrounding spaces typed into the entries do not reach the parser.
                String edit1 = arcLengthEntry1.getText().toString().trim();
                String edit2 = arcLengthEntry2.getText().toString().trim();

                double input1 = Double.parseDouble(edit1);
                double input2 = Double.parseDouble(edit2);

                // Pair-specific geometry checks run before any angle handling; on failure
                // isInputValid has already shown its toast.
                if (!isInputValid(arcLengthButtonName, input1, input2))
                    return;

                // The code treats -1 as the signal that the chosen pair has no angle, so the
                // second entry is used as given; any other value means input2 is an angle and must
                // pass the range check below.
                double givenAngleInDegree = calculator.getAngleInDegree(input2, arcLengthButtonName, sharedPreferences);

                if (givenAngleInDegree == -1) {
                    // No-angle path: both inputs are passed unchanged, for example height and
                    // chord for the HW pair.
                    double result = calculator.findArcLength(arcLengthButtonName, input1, input2);
                    resultDisplay.setText(getResultString(result, getResources().getString(R.string.arc_result)));
                    MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                } else {
                    // The code treats "OK" as in range and "0-360" as a degree-mode failure; any
                    // other result is reported as a radian-range failure.
                    String angleRangeStatus = calculator.checkAngleRange(input2, sharedPreferences);

                    if (angleRangeStatus.equals("OK")) {
                        double angleInDegree = calculator.getAngleInDegree(input2, arcLengthButtonName, sharedPreferences);    // angle always in degree because computation should be done in degree
                        // The converted degree value replaces input2, so the formula receives, for
                        // example, 90.0 whether the user typed 90 in degree mode or about 1.5708
                        // in radian mode.
                        double result = calculator.findArcLength(arcLengthButtonName, input1, angleInDegree);
                        MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                        resultDisplay.setText(getResultString(result, getResources().getString(R.string.arc_result)));
                    } else {
                        // The message shown depends only on the status text, so it names the range
                        // of the unit that was selected when Find was pressed.
                        if (angleRangeStatus.equals("0-360"))
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 360 degree!", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 2PI radian!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        btnChordLength_HR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chord length pairs follow the same pattern as the arc length ones: highlight by
                // index, relabel the entries, store the text as the key.
                changeSubOptionButtonsBackground(chordLengthButtonArray, 0);
                String[] stringArray = {"height", "radius", "Height", "Radius"};
                calculator.setViews(chordLengthEntryArray, chordLengthTextViewArray, stringArray);
                chordLengthButtonName = btnChordLength_HR.getText().toString();
            }
        });

        btnChordLength_LR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(chordLengthButtonArray, 1);
                // Arc length and radius; with this key, isInputValid computes the central angle
                // and rejects an arc that wraps a full turn or more.
                String[] stringArray = {"arc length", "radius", "Arc Length", "Radius"};
                calculator.setViews(chordLengthEntryArray, chordLengthTextViewArray, stringArray);
                chordLengthButtonName = btnChordLength_LR.getText().toString();
            }
        });

        btnChordLength_HA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(chordLengthButtonArray, 2);
                // Height and angle; the angle is the second entry, so it is range-checked in the
                // chord Find handler.
                String[] stringArray = {"height", "angle", "Height", "Angle"};
                calculator.setViews(chordLengthEntryArray, chordLengthTextViewArray, stringArray);
                chordLengthButtonName = btnChordLength_HA.getText().toString();
            }
        });

        btnChordLength_LA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(chordLengthButtonArray, 3);
                // Arc length and angle, chord pair index 3.
                String[] stringArray = {"arc length", "angle", "Arc Length", "Angle"};
                calculator.setViews(chordLengthEntryArray, chordLengthTextViewArray, stringArray);
                chordLengthButtonName = btnChordLength_LA.getText().toString();
            }
        });

        btnChordLength_RA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(chordLengthButtonArray, 4);
                // Radius and angle, the last chord pair at index 4.
                String[] stringArray = {"radius", "angle", "Radius", "Angle"};
                calculator.setViews(chordLengthEntryArray, chordLengthTextViewArray, stringArray);
                chordLengthButtonName = btnChordLength_RA.getText().toString();
            }
        });


        // Same validate-then-compute flow as the arc length handler, with findChordLength and the
        // chord result label; the interstitial call comes before the text is set in this handler.
        btnFindChordLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calculator.isAtLeastOneEditTextEmpty(chordLengthEntryArray)) {
                    Toast.makeText(ArcCalculator.this, "Not Enough Data!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Falls back to HR, the index-0 chord pair highlighted at start.
                if (chordLengthButtonName == null)
                    chordLengthButtonName = btnChordLength_HR.getText().toString();

                String edit1 = chordLengthEntry1.getText().toString().trim();
                String edit2 = chordLengthEntry2.getText().toString().trim();

                double input1 = Double.parseDouble(edit1);
                double input2 = Double.parseDouble(edit2);

                if (!isInputValid(chordLengthButtonName, input1, input2))
                    return;

                // A result of -1 again selects the direct path where both inputs go to
                // findChordLength unchanged.
                double givenAngleInDegree = calculator.getAngleInDegree(input2, chordLengthButtonName, sharedPreferences);

                if (givenAngleInDegree == -1) {
                    double result = calculator.findChordLength(chordLengthButtonName, input1, input2);
                    MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                    resultDisplay.setText(getResultString(result, getResources().getString(R.string.chord_result)));
                } else {
                    String angleRangeStatus = calculator.checkAngleRange(input2, sharedPreferences);

                    if (angleRangeStatus.equals("OK")) {
                        double angleInDegree = calculator.getAngleInDegree(input2, chordLengthButtonName, sharedPreferences);    // angle always in degree because computation should be done in degree
                        // The range check has passed, so the angle handed to the formula is the
                        // degree value returned by getAngleInDegree.
                        double result = calculator.findChordLength(chordLengthButtonName, input1, angleInDegree);
                        MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                        resultDisplay.setText(getResultString(result,getResources().getString(R.string.chord_result)));
                    } else {
                        if (angleRangeStatus.equals("0-360"))
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 360 degree!", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 2PI radian!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Central Angle Layout Buttons
        btnCentralAngle_HW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Central angle pairs have no angle input, since the angle is the output; their
                // keys still go through isInputValid.
                changeSubOptionButtonsBackground(centralAngleButtonsArray, 0);
                String[] stringArray = {"height", "chord length", "Height", "Chord Length"};
                calculator.setViews(centralAngleEntryArray, centralAngleTextViewArray, stringArray);
                centralAngleButtonName = btnCentralAngle_HW.getText().toString();
            }
        });

        btnCentralAngle_LW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(centralAngleButtonsArray, 1);
                // Arc length and chord; isInputValid rejects this pair when the arc is not longer
                // than the chord, for example 5 and 5.
                String[] stringArray = {"arc length", "chord length", "Arc Length", "Chord Length"};
                calculator.setViews(centralAngleEntryArray, centralAngleTextViewArray, stringArray);
                centralAngleButtonName = btnCentralAngle_LW.getText().toString();
            }
        });

        btnCentralAngle_HR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(centralAngleButtonsArray, 2);
                // Height and radius; the H-R check rejects a height equal to the diameter, for
                // example height 10 with radius 5.
                String[] stringArray = {"height", "radius", "Height", "Radius"};
                calculator.setViews(centralAngleEntryArray, centralAngleTextViewArray, stringArray);
                centralAngleButtonName = btnCentralAngle_HR.getText().toString();
            }
        });

        btnCentralAngle_WR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(centralAngleButtonsArray, 3);
                // Chord and radius; a chord of 10 with radius 5 passes the W-R comparison because
                // only a chord strictly greater than the diameter is refused.
                String[] stringArray = {"chord length", "radius", "Chord Length", "Radius"};
                calculator.setViews(centralAngleEntryArray, centralAngleTextViewArray, stringArray);
                centralAngleButtonName = btnCentralAngle_WR.getText().toString();
            }
        });

        btnCentralAngle_LR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(centralAngleButtonsArray, 4);
                // Arc length and radius, central angle pair index 4.
                String[] stringArray = {"arc length", "radius", "Arc Length", "Radius"};
                calculator.setViews(centralAngleEntryArray, centralAngleTextViewArray, stringArray);
                centralAngleButtonName = btnCentralAngle_LR.getText().toString();
            }
        });

        // Skips the angle range and conversion step because neither entry is an angle;
        // sharedPreferences is passed to findCentralAngle, and getResultString appends the unit
        // from the same degree flag.
        btnFindCentralAngle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calculator.isAtLeastOneEditTextEmpty(centralAngleEntryArray)) {
                    Toast.makeText(ArcCalculator.this, "Not Enough Data!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Falls back to HW, the default central angle pair.
                if (centralAngleButtonName == null)
                    centralAngleButtonName = btnCentralAngle_HW.getText().toString();

                String edit1 = angleEntry1.getText().toString().trim();
                String edit2 = angleEntry2.getText().toString().trim();

                double input1 = Double.parseDouble(edit1);
                double input2 = Double.parseDouble(edit2);

                if (!isInputValid(centralAngleButtonName, input1, input2))
                    return;


                double angle = calculator.findCentralAngle(centralAngleButtonName, input1, input2, sharedPreferences);
                MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                // The angle label is the one getResultString matches against to append " degree"
                // or " radian".
                String angleWithUnit = getResultString(angle, getResources().getString(R.string.angle_result));
                resultDisplay.setText(angleWithUnit);
            }
        });


        // Radius Diameter Layout Buttons
        btnRadius_HW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Radius pairs cover the combinations from which a radius is derived; they are
                // stored under radiusButtonName.
                changeSubOptionButtonsBackground(radiusButtonArray, 0);
                String[] stringArray = {"height", "chord length", "Height", "Chord Length"};
                calculator.setViews(radiusEntryArray, radiusTextViewArray, stringArray);
                radiusButtonName = btnRadius_HW.getText().toString();
            }
        });

        btnRadius_LW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(radiusButtonArray, 1);
                // Arc length and chord, checked by the L-W rule before findRadius runs.
                String[] stringArray = {"arc length", "chord length", "Arc Length", "Chord Length"};
                calculator.setViews(radiusEntryArray, radiusTextViewArray, stringArray);
                radiusButtonName = btnRadius_LW.getText().toString();
            }
        });

        btnRadius_HA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(radiusButtonArray, 2);
                // Height and angle; the angle in the second entry is converted to degrees in the
                // radius Find handler.
                String[] stringArray = {"height", "angle", "Height", "Angle"};
                calculator.setViews(radiusEntryArray, radiusTextViewArray, stringArray);
                radiusButtonName = btnRadius_HA.getText().toString();
            }
        });

        btnRadius_LA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(radiusButtonArray, 3);
                // Arc length and angle, radius pair index 3.
                String[] stringArray = {"arc length", "angle", "Arc Length", "Angle"};
                calculator.setViews(radiusEntryArray, radiusTextViewArray, stringArray);
                radiusButtonName = btnRadius_LA.getText().toString();
            }
        });

        btnRadius_WA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(radiusButtonArray, 4);
                // Chord length and angle, the last radius pair at index 4.
                String[] stringArray = {"chord length", "angle", "Chord Length", "Angle"};
                calculator.setViews(radiusEntryArray, radiusTextViewArray, stringArray);
                radiusButtonName = btnRadius_WA.getText().toString();
            }
        });

        // Same flow as the arc length handler, using findRadius and the radius result label.
        btnFindRadius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calculator.isAtLeastOneEditTextEmpty(radiusEntryArray)) {
                    Toast.makeText(ArcCalculator.this, "Not Enough Data!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Falls back to HW, the index-0 radius pair.
                if (radiusButtonName == null)
                    radiusButtonName = btnRadius_HW.getText().toString();

                String edit1 = radiusEntry1.getText().toString().trim();
                String edit2 = radiusEntry2.getText().toString().trim();

                double input1 = Double.parseDouble(edit1);
                double input2 = Double.parseDouble(edit2);

                if (!isInputValid(radiusButtonName, input1, input2))
                    return;

                // Here -1 leads to findRadius with raw inputs; otherwise the angle is checked and
                // converted first.
                double givenAngleInDegree = calculator.getAngleInDegree(input2, radiusButtonName, sharedPreferences);

                if (givenAngleInDegree == -1) {
                    double result = calculator.findRadius(radiusButtonName, input1, input2);
                    resultDisplay.setText(getResultString(result, getResources().getString(R.string.radius_result)));
                    MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                } else {
                    String angleRangeStatus = calculator.checkAngleRange(input2, sharedPreferences);

                    if (angleRangeStatus.equals("OK")) {
                        double angleInDegree = calculator.getAngleInDegree(input2, radiusButtonName, sharedPreferences);    // angle always in degree because computation should be done in degree
                        // findRadius gets the degree angle, so one formula serves both unit
                        // settings.
                        double result = calculator.findRadius(radiusButtonName, input1, angleInDegree);
                        resultDisplay.setText(getResultString(result, getResources().getString(R.string.radius_result)));
                        MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                    } else {
                        if (angleRangeStatus.equals("0-360"))
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 360 degree!", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 2PI radian!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Height Layout Buttons
        btnHeight_LW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Height pairs; this one uses new String[] where the others use the short array
                // initialiser, which builds the same array.
                changeSubOptionButtonsBackground(heightButtonArray, 0);
                String[] stringArray = new String[] {"arc length", "chord length", "Arc Length", "Chord Length"};
                calculator.setViews(heightEntryArray, heightTextViewArray, stringArray);
                heightButtonName = btnHeight_LW.getText().toString();
            }
        });

        btnHeight_WR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(heightButtonArray, 1);
                // Chord and radius sit at index 1 in heightButtonArray even though the LR lookup
                // came earlier in onCreate.
                String[] stringArray = {"chord length", "radius", "Chord Length", "Radius"};
                calculator.setViews(heightEntryArray, heightTextViewArray, stringArray);
                heightButtonName = btnHeight_WR.getText().toString();
            }
        });

        btnHeight_LR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(heightButtonArray, 2);
                // Arc length and radius; the L-R check rejects this pair when the computed angle
                // reaches a full turn.
                String[] stringArray = {"arc length", "radius", "Arc Length", "Radius"};
                calculator.setViews(heightEntryArray, heightTextViewArray, stringArray);
                heightButtonName = btnHeight_LR.getText().toString();
            }
        });

        btnHeight_LA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(heightButtonArray, 3);
                // Arc length and angle, height pair index 3.
                String[] stringArray = {"arc length", "angle", "Arc Length", "Angle"};
                calculator.setViews(heightEntryArray, heightTextViewArray, stringArray);
                heightButtonName = btnHeight_LA.getText().toString();
            }
        });

        btnHeight_RA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(heightButtonArray, 4);
                // Radius and angle, height pair index 4.
                String[] stringArray = {"radius", "angle", "Radius", "Angle"};
                calculator.setViews(heightEntryArray, heightTextViewArray, stringArray);
                heightButtonName = btnHeight_RA.getText().toString();
            }
        });

        btnHeight_WA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(heightButtonArray, 5);
                // Chord length and angle, the last height pair at index 5.
                String[] stringArray = {"chord length", "angle", "Chord Length", "Angle"};
                calculator.setViews(heightEntryArray, heightTextViewArray, stringArray);
                heightButtonName = btnHeight_WA.getText().toString();
            }
        });

        // Same flow as the arc length handler, using findHeight and the height result label.
        btnFindHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calculator.isAtLeastOneEditTextEmpty(heightEntryArray)) {
                    Toast.makeText(ArcCalculator.this, "Not Enough Data!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Falls back to LW, the index-0 height pair.
                if (heightButtonName == null)
                    heightButtonName = btnHeight_LW.getText().toString();

                String edit1 = heightEntry1.getText().toString().trim();
                String edit2 = heightEntry2.getText().toString().trim();

                double input1 = Double.parseDouble(edit1);
                double input2 = Double.parseDouble(edit2);

                if (!isInputValid(heightButtonName, input1, input2))
                    return;

                // -1 selects the direct call with both inputs as typed.
                double givenAngleInDegree = calculator.getAngleInDegree(input2, heightButtonName, sharedPreferences);

                if (givenAngleInDegree == -1) {
                    double result = calculator.findHeight(heightButtonName, input1, input2);
                    resultDisplay.setText(getResultString(result, getResources().getString(R.string.height_result)));
                    MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                } else {
                    String angleRangeStatus = calculator.checkAngleRange(input2, sharedPreferences);

                    if (angleRangeStatus.equals("OK")) {
                        double angleInDegree = calculator.getAngleInDegree(input2, heightButtonName, sharedPreferences);    // angle always in degree because computation should be done in degree
                        // The angle has passed the range check and arrives in degrees.
                        double result = calculator.findHeight(heightButtonName, input1, angleInDegree);
                        resultDisplay.setText(getResultString(result, getResources().getString(R.string.height_result)));
                        MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                    } else {
                        if (angleRangeStatus.equals("0-360"))
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 360 degree!", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 2PI radian!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Sector Area Layout Buttons
        btnSectorArea_RA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sector area pairs; RA at index 0 is the default.
                changeSubOptionButtonsBackground(sectorAreaButtonArray, 0);
                String[] stringArray = {"radius", "angle", "Radius", "Angle"};
                calculator.setViews(sectorAreaEntryArray, sectorAreaTextViewArray, stringArray);
                sectorAreaButtonName = btnSectorArea_RA.getText().toString();
            }
        });

        btnSectorArea_WA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(sectorAreaButtonArray, 1);
                // Chord length and angle; the angle is range-checked in the sector Find handler.
                String[] stringArray = {"chord length", "angle", "Chord Length", "Angle"};
                calculator.setViews(sectorAreaEntryArray, sectorAreaTextViewArray, stringArray);
                sectorAreaButtonName = btnSectorArea_WA.getText().toString();
            }
        });

        btnSectorArea_LA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(sectorAreaButtonArray, 2);
                // Arc length and angle, sector pair index 2.
                String[] stringArray = {"arc length", "angle", "Arc Length", "Angle"};
                calculator.setViews(sectorAreaEntryArray, sectorAreaTextViewArray, stringArray);
                sectorAreaButtonName = btnSectorArea_LA.getText().toString();
            }
        });

        btnSectorArea_LR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(sectorAreaButtonArray, 3);
                // Arc length and radius; the L-R wrap check applies before the area is computed.
                String[] stringArray = {"arc length", "radius", "Arc Length", "Radius"};
                calculator.setViews(sectorAreaEntryArray, sectorAreaTextViewArray, stringArray);
                sectorAreaButtonName = btnSectorArea_LR.getText().toString();
            }
        });

        btnSectorArea_WR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(sectorAreaButtonArray, 4);
                // Chord and radius, checked against the diameter by isInputValid.
                String[] stringArray = {"chord length", "radius", "Chord Length", "Radius"};
                calculator.setViews(sectorAreaEntryArray, sectorAreaTextViewArray, stringArray);
                sectorAreaButtonName = btnSectorArea_WR.getText().toString();
            }
        });

        btnSectorArea_LW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(sectorAreaButtonArray, 5);
                // Arc length and chord; the arc must exceed the chord to pass.
                String[] stringArray = {"arc length", "chord length", "Arc Length", "Chord Length"};
                calculator.setViews(sectorAreaEntryArray, sectorAreaTextViewArray, stringArray);
                sectorAreaButtonName = btnSectorArea_LW.getText().toString();
            }
        });

        btnSectorArea_HA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(sectorAreaButtonArray, 6);
                // Height and angle, sector pair index 6.
                String[] stringArray = {"height", "angle", "Height", "Angle"};
                calculator.setViews(sectorAreaEntryArray, sectorAreaTextViewArray, stringArray);
                sectorAreaButtonName = btnSectorArea_HA.getText().toString();
            }
        });

        btnSectorArea_HR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(sectorAreaButtonArray, 7);
                // Height and radius; the height must stay below twice the radius.
                String[] stringArray = {"height", "radius", "Height", "Radius"};
                calculator.setViews(sectorAreaEntryArray, sectorAreaTextViewArray, stringArray);
                sectorAreaButtonName = btnSectorArea_HR.getText().toString();
            }
        });

        // Same flow as the arc length handler, using findSectorArea and the sector result label.
        btnFindSectorArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calculator.isAtLeastOneEditTextEmpty(sectorAreaEntryArray)) {
                    Toast.makeText(ArcCalculator.this, "Not Enough Data!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Falls back to RA, the index-0 sector pair.
                if (sectorAreaButtonName == null)
                    sectorAreaButtonName = btnSectorArea_RA.getText().toString();

                String edit1 = sectorAreaEntry1.getText().toString().trim();
                String edit2 = sectorAreaEntry2.getText().toString().trim();

                double input1 = Double.parseDouble(edit1);
                double input2 = Double.parseDouble(edit2);

                if (!isInputValid(sectorAreaButtonName, input1, input2))
                    return;

                // -1 means no angle among the inputs, so findSectorArea receives them unchanged.
                double givenAngleInDegree = calculator.getAngleInDegree(input2, sectorAreaButtonName, sharedPreferences);

                if (givenAngleInDegree == -1) {
                    double result = calculator.findSectorArea(sectorAreaButtonName, input1, input2);
                    resultDisplay.setText(getResultString(result, getResources().getString(R.string.sector_result)));
                    MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                } else {
                    String angleRangeStatus = calculator.checkAngleRange(input2, sharedPreferences);

                    if (angleRangeStatus.equals("OK")) {
                        double angleInDegree = calculator.getAngleInDegree(input2, sectorAreaButtonName, sharedPreferences);    // angle always in degree because computation should be done in degree
                        // The degree value replaces the typed angle before the area is computed.
                        double result = calculator.findSectorArea(sectorAreaButtonName, input1, angleInDegree);
                        resultDisplay.setText(getResultString(result, getResources().getString(R.string.sector_result)));
                        MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                    } else {
                        if (angleRangeStatus.equals("0-360"))
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 360 degree!", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 2PI radian!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Segment Area Layout Buttons
        btnSegmentArea_RA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Segment area pairs use the same eight keys and order as the sector pairs.
                changeSubOptionButtonsBackground(segmentAreaButtonArray, 0);
                String[] stringArray = {"radius", "angle", "Radius", "Angle"};
                calculator.setViews(segmentAreaEntryArray, segmentAreaTextViewArray, stringArray);
                segmentAreaButtonName = btnSegmentArea_RA.getText().toString();
            }
        });

        btnSegmentArea_WA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(segmentAreaButtonArray, 1);
                // Chord length and angle, segment pair index 1.
                String[] stringArray = {"chord length", "angle", "Chord Length", "Angle"};
                calculator.setViews(segmentAreaEntryArray, segmentAreaTextViewArray, stringArray);
                segmentAreaButtonName = btnSegmentArea_WA.getText().toString();
            }
        });

        btnSegmentArea_LA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(segmentAreaButtonArray, 2);
                // Arc length and angle, segment pair index 2.
                String[] stringArray = {"arc length", "angle", "Arc Length", "Angle"};
                calculator.setViews(segmentAreaEntryArray, segmentAreaTextViewArray, stringArray);
                segmentAreaButtonName = btnSegmentArea_LA.getText().toString();
            }
        });

        btnSegmentArea_LR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(segmentAreaButtonArray, 3);
                // Arc length and radius; the L-R wrap check applies.
                String[] stringArray = {"arc length", "radius", "Arc Length", "Radius"};
                calculator.setViews(segmentAreaEntryArray, segmentAreaTextViewArray, stringArray);
                segmentAreaButtonName = btnSegmentArea_LR.getText().toString();
            }
        });

        btnSegmentArea_WR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(segmentAreaButtonArray, 4);
                // Chord and radius; the chord may equal but not exceed twice the radius.
                String[] stringArray = {"chord length", "radius", "Chord Length", "Radius"};
                calculator.setViews(segmentAreaEntryArray, segmentAreaTextViewArray, stringArray);
                segmentAreaButtonName = btnSegmentArea_WR.getText().toString();
            }
        });

        btnSegmentArea_LW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(segmentAreaButtonArray, 5);
                // Arc length and chord; the key stored below is what isInputValid matches,
                // whatever the labels say.
                String[] stringArray = {"arc length", "chord length", "Arc Length", "Chord"};
                calculator.setViews(segmentAreaEntryArray, segmentAreaTextViewArray, stringArray);
                segmentAreaButtonName = btnSegmentArea_LW.getText().toString();
            }
        });

        btnSegmentArea_HA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(segmentAreaButtonArray, 6);
                // Height and angle, segment pair index 6.
                String[] stringArray = {"height", "angle", "Height", "Angle"};
                calculator.setViews(segmentAreaEntryArray, segmentAreaTextViewArray, stringArray);
                segmentAreaButtonName = btnSegmentArea_HA.getText().toString();
            }
        });

        btnSegmentArea_HR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(segmentAreaButtonArray, 7);
                // Height and radius, the last segment pair at index 7.
                String[] stringArray = {"height", "radius", "Height", "Radius"};
                calculator.setViews(segmentAreaEntryArray, segmentAreaTextViewArray, stringArray);
                segmentAreaButtonName = btnSegmentArea_HR.getText().toString();
            }
        });

        // Same flow as the arc length handler, using findSegmentArea and the segment result label.
        btnFindSegmentArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calculator.isAtLeastOneEditTextEmpty(segmentAreaEntryArray)) {
                    Toast.makeText(ArcCalculator.this, "Not Enough Data!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Falls back to RA, the index-0 segment pair.
                if (segmentAreaButtonName == null)
                    segmentAreaButtonName = btnSegmentArea_RA.getText().toString();

                String edit1 = segmentAreaEntry1.getText().toString().trim();
                String edit2 = segmentAreaEntry2.getText().toString().trim();

                double input1 = Double.parseDouble(edit1);
                double input2 = Double.parseDouble(edit2);

                if (!isInputValid(segmentAreaButtonName, input1, input2))
                    return;

                // -1 selects the direct path with both typed values.
                double givenAngleInDegree = calculator.getAngleInDegree(input2, segmentAreaButtonName, sharedPreferences);

                if (givenAngleInDegree == -1) {
                    double result = calculator.findSegmentArea(segmentAreaButtonName, input1, input2);
                    resultDisplay.setText(getResultString(result, getResources().getString(R.string.segment_result)));
                    MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                } else {
                    String angleRangeStatus = calculator.checkAngleRange(input2, sharedPreferences);

                    if (angleRangeStatus.equals("OK")) {
                        double angleInDegree = calculator.getAngleInDegree(input2, segmentAreaButtonName, sharedPreferences);    // angle always in degree because computation should be done in degree
                        // The area formula receives the angle in degrees after the range check.
                        double result = calculator.findSegmentArea(segmentAreaButtonName, input1, angleInDegree);
                        resultDisplay.setText(getResultString(result, getResources().getString(R.string.segment_result)));
                        MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                    } else {
                        if (angleRangeStatus.equals("0-360"))
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 360 degree!", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 2PI radian!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Find All Layout Buttons
        btnFindAll_HR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Find all pairs; any of the nine can be the source from which findAll derives
                // every other quantity.
                changeSubOptionButtonsBackground(findAllButtonArray, 0);
                String[] stringArray = {"height", "radius", "Height", "Radius"};
                calculator.setViews(findAllEntryArray, findAllTextViewArray, stringArray);
                findAllButtonName = btnFindAll_HR.getText().toString();
            }
        });

        btnFindAll_LR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(findAllButtonArray, 1);
                // Arc length and radius; the L-R check runs before findAll.
                String[] stringArray = {"arc length", "radius", "Arc Length", "Radius"};
                calculator.setViews(findAllEntryArray, findAllTextViewArray, stringArray);
                findAllButtonName = btnFindAll_LR.getText().toString();
            }
        });

        btnFindAll_HA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(findAllButtonArray, 2);
                // Height and angle; the angle is converted to degrees before findAll receives it.
                String[] stringArray = {"height", "angle", "Height", "Angle"};
                calculator.setViews(findAllEntryArray, findAllTextViewArray, stringArray);
                findAllButtonName = btnFindAll_HA.getText().toString();
            }
        });

        btnFindAll_LA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(findAllButtonArray, 3);
                // Arc length and angle, find all pair index 3.
                String[] stringArray = {"arc length", "angle", "Arc Length", "Angle"};
                calculator.setViews(findAllEntryArray, findAllTextViewArray, stringArray);
                findAllButtonName = btnFindAll_LA.getText().toString();
            }
        });

        btnFindAll_RA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(findAllButtonArray, 4);
                // Radius and angle, find all pair index 4.
                String[] stringArray = {"radius", "angle", "Radius", "Angle"};
                calculator.setViews(findAllEntryArray, findAllTextViewArray, stringArray);
                findAllButtonName = btnFindAll_RA.getText().toString();
            }
        });

        btnFindAll_HW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(findAllButtonArray, 5);
                // Height and chord, find all pair index 5.
                String[] stringArray = {"height", "chord length", "Height", "Chord Length"};
                calculator.setViews(findAllEntryArray, findAllTextViewArray, stringArray);
                findAllButtonName = btnFindAll_HW.getText().toString();
            }
        });

        btnFindAll_WR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(findAllButtonArray, 6);
                // Chord and radius, checked against the diameter first.
                String[] stringArray = {"chord length", "radius", "Chord Length", "Radius"};
                calculator.setViews(findAllEntryArray, findAllTextViewArray, stringArray);
                findAllButtonName = btnFindAll_WR.getText().toString();
            }
        });

        btnFindAll_WA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(findAllButtonArray, 7);
                // Chord length and angle, find all pair index 7.
                String[] stringArray = {"chord length", "angle", "Chord Length", "Angle"};
                calculator.setViews(findAllEntryArray, findAllTextViewArray, stringArray);
                findAllButtonName = btnFindAll_WA.getText().toString();
            }
        });

        btnFindAll_LW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSubOptionButtonsBackground(findAllButtonArray, 8);
                // Arc length and chord, the last find all pair at index 8; the arc must be longer
                // than the chord.
                String[] stringArray = {"arc length", "chord length", "Arc Length", "Chord Length"};
                calculator.setViews(findAllEntryArray, findAllTextViewArray, stringArray);
                findAllButtonName = btnFindAll_LW.getText().toString();
            }
        });

        // Same validation as the other Find handlers, but the result is an ArcData with seven
        // values, which convertArcObjectToString turns into seven lines of text.
        btnFindAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calculator.isAtLeastOneEditTextEmpty(findAllEntryArray)) {
                    Toast.makeText(ArcCalculator.this, "Not Enough Data!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Falls back to HR, the index-0 find all pair.
                if (findAllButtonName == null)
                    findAllButtonName = btnFindAll_HR.getText().toString();

                String edit1 = findAllEntry1.getText().toString().trim();
                String edit2 = findAllEntry2.getText().toString().trim();

                double input1 = Double.parseDouble(edit1);
                double input2 = Double.parseDouble(edit2);

                if (!isInputValid(findAllButtonName, input1, input2))
                    return;

                double givenAngleInDegree = calculator.getAngleInDegree(input2, findAllButtonName, sharedPreferences);

                if (givenAngleInDegree == -1) {
                    // Both inputs go to findAll unchanged, together with sharedPreferences so it
                    // can read the unit choice.
                    ArcData findAllArcObj = calculator.findAll(findAllButtonName, input1, input2, sharedPreferences);
                    resultDisplay.setText(convertArcObjectToString(findAllArcObj));
                    MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                } else {
                    String angleRangeStatus = calculator.checkAngleRange(input2, sharedPreferences);

                    if (angleRangeStatus.equals("OK")) {
                        double angleInDegree = calculator.getAngleInDegree(input2, findAllButtonName, sharedPreferences);
                        // findAll receives the degree angle in place of the typed one.
                        ArcData findAllArcObj = calculator.findAll(findAllButtonName, input1, angleInDegree, sharedPreferences);
                        resultDisplay.setText(convertArcObjectToString(findAllArcObj));
                        MainActivity.showInterstitialAd_onClick(ArcCalculator.this);
                    } else {
                        if (angleRangeStatus.equals("0-360"))
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 360 degree!", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(ArcCalculator.this, "Angle must be between 0 and 2PI radian!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // Clear function
        btnArcLengthClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each Clear button empties only its own mode's two entries plus the shared result
                // view; the stored input-pair key is kept.
                calculator.clearAllFields(arcLengthEntryArray, resultDisplay);
            }
        });

        btnRadiusClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculator.clearAllFields(radiusEntryArray, resultDisplay);
            }
        });

        btnHeightClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculator.clearAllFields(heightEntryArray, resultDisplay);
            }
        });

        btnSectorAreaClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculator.clearAllFields(sectorAreaEntryArray, resultDisplay);
            }
        });

        btnChordLengthClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculator.clearAllFields(chordLengthEntryArray, resultDisplay);
            }
        });

        btnCentralAngleClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculator.clearAllFields(centralAngleEntryArray, resultDisplay);
            }
        });

        btnSegmentAreaClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculator.clearAllFields(segmentAreaEntryArray, resultDisplay);
            }
        });

        btnFindAllClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculator.clearAllFields(findAllEntryArray, resultDisplay);
            }
        });
    }

    /**
     * Used by the main option listeners so a result computed in one mode does not stay on screen
     * in another.
     */
    public void clearResult() {
        resultDisplay.setText("");
    }

    /**
     * Reads both saved flags with degree-first defaults, so with nothing stored the degree button
     * is checked and the radian button is not.
     */
    public void setRadioButtonState() {
        btnDegreeRadio.setChecked(sharedPreferences.getBoolean(DEGREE_RADIO_BUTTON, true));
        btnRadianRadio.setChecked(sharedPreferences.getBoolean(RADIAN_RADIO_BUTTON, false));
    }

    /**
     * The leading space lets the unit be appended straight after a number, giving text such as "=
     * 45.0 degree"; it reads the same degree flag the handlers use.
     */
    public String returnAngleUnit() {
        if (sharedPreferences.getBoolean(DEGREE_RADIO_BUTTON, true))
            return " degree";
        else
            return " radian";
    }

    /**
     * Colours the button at the given index as selected and every other button in the array as
     * normal; an index outside the array leaves all of them normal.
     */
    public void changeSelectedButtonBackground(Button[] buttonArray, int defaultHighlightedButtonIndex) {
        for (int i = 0 ; i < buttonArray.length ; i++) {
            if (i == defaultHighlightedButtonIndex) {
                buttonArray[i].setBackgroundColor(getResources().getColor(R.color.mainOptionButtonClicked));
            } else {
                buttonArray[i].setBackgroundColor(getResources().getColor(R.color.mainOptionButtonNormal));
            }
        }
    }

    /**
     * Same loop as the main option version but with the sub-option colours; called at start with
     * index 0 and by each input-pair listener with its own index.
     */
    public void changeSubOptionButtonsBackground(Button[] buttonArray, int defaultHighlightedButtonIndex) {
        for (int i = 0 ; i < buttonArray.length ; i++) {
            if (i == defaultHighlightedButtonIndex) {
                buttonArray[i].setBackgroundColor(getResources().getColor(R.color.subOptionSelected));
            } else {
                buttonArray[i].setBackgroundColor(getResources().getColor(R.color.notSubOptionSelected));
            }
        }
    }

    /**
     * Rejects geometrically impossible input pairs before any formula runs. It switches on the
     * stored button text, shows a toast and returns false on failure; any key without a case here,
     * including every pair that has an angle, passes.
     */
    public boolean isInputValid(String buttonName, double value1, double value2) {
        switch (buttonName) {
            // With arc 5 and chord 5 the check fails, since equal lengths would mean a straight
            // line; arc 5.1 and chord 5 passes.
            case "L-W":
                // Arc length must be greater than chord length
                if (value1 <= value2) {
                    Toast.makeText(ArcCalculator.this, "Arc Length must be greater than Chord Length", Toast.LENGTH_LONG).show();
                    return false;
                }
                break;
            // For radius 5 the diameter is 10, so a height of 10 is refused and 9.99 is accepted.
            case "H-R":
                // Height must be less than the diameter
                if (value1 >= 2 * value2) {
                    Toast.makeText(ArcCalculator.this, "Height must be less than double of radius. i.e Diameter", Toast.LENGTH_LONG).show();
                    return false;
                }
                break;
            // Uses a strict comparison: with radius 5, a chord of 10 passes and 10.01 fails.
            case "W-R":
                // Chord length (string) cannot be greater than radius double (diameter)
                if (value1 > 2 * value2) {
                    Toast.makeText(ArcCalculator.this, "Chord Length must be less than double of radius. i.e Diameter", Toast.LENGTH_LONG).show();
                    return false;
                }
            case "L-R":
                // Computes the central angle the pair would produce, using the same method and
                // unit setting as the central angle mode, so the limit below is compared in the
                // selected unit.
                double computableAngle = calculator.findCentralAngle(buttonName,value1,value2,sharedPreferences);

                // Picks the full-turn limit from the saved unit: 360 in degree mode, 2π (about
                // 6.2832) in radian mode.
                if (sharedPreferences.getBoolean(DEGREE_RADIO_BUTTON, true)) {
                    // A computed angle of exactly 360.0 is refused, and 359.9 passes.
                    if (computableAngle >= 360.0) {
                        Toast.makeText(ArcCalculator.this, "This Arc completes One or More Rotations!" +
                                "\nThe Arc Length is too long for the radius", Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    // In radian mode the same rule applies against 2π; for example 6.3 is refused
                    // and 6.2 passes.
                    if (computableAngle >= (2.0 * Math.PI)) {
                        Toast.makeText(ArcCalculator.this, "This Arc completes One or More Rotations!" +
                                "\nThe Arc Length is too long for the radius", Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                break;
        }
        // Keys without a case, and pairs that passed their check, reach here and let the handler
        // continue.
        return true;
    }

    /**
     * Formats one labelled result: the value is rounded by calculator.roundNumber with maxNumber
     * and the current places (3 by default). The angle label alone gets the unit suffix, chosen by
     * comparing resultName with the angle string.
     */
    public String getResultString(double result, String resultName) {
        if (resultName.equals(getResources().getString(R.string.angle_result))) {
            return resultName + " = " + calculator.roundNumber(result, maxNumber, places) + returnAngleUnit();
        }
        else
            return resultName + " = " + calculator.roundNumber(result, maxNumber, places);
    }

    /**
     * GONE rather than INVISIBLE, so the two hidden pictures take no space and the shown diagram
     * keeps its place in the layout.
     */
    public void setSuitablePic(ImageView[] picsArray, int defaultViewIndex) {
        for (int i = 0 ; i < picsArray.length ; i++) {
            if (i == defaultViewIndex) {
                picsArray[i].setVisibility(View.VISIBLE);
            } else {
                picsArray[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the hint layout into a dialog that outside taps do not close, and wires its button
     * to dismiss it; the caller sets the shown flag right after this returns.
     */
    public void showArcCalculatorHint() {
        builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_hint_arc_calculator, null);
        Button btnOkGotIt = dialogView.findViewById(R.id.okGotIt);
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        btnOkGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Converts the stored zero-based index to a count: with nothing saved the default index 2
     * gives 3 places, and an index of 0 gives 1 place.
     */
    public void setPlaceValue() {
        places = sharedPreferences.getInt(PLACES_INDEX, 2) + 1;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs before the activity is torn down; the removal clears the hint post, the delayed banner
     * request and any pending banner reveal, since all of them share this handler.
     */
    @Override
    protected void onDestroy() {
        // Drops the banner's pending load and reveal, and releases the banner, so a closed screen
        // is not kept in memory loading ads.
        handler.removeCallbacksAndMessages(null);
        if (maxAdView != null)
            maxAdView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Re-reads the places setting on every return to the screen, so a change saved to
        // PLACES_INDEX while this activity was paused applies to the next result.
        super.onResume();
        setPlaceValue();
    }

    /**
     * Builds the find all text as seven lines in a fixed order (arc, chord, angle, height, radius,
     * sector, segment), each rounded by getResultString; only the angle line carries a unit.
     */
    public String convertArcObjectToString(ArcData arcObj) {
        String arc = getResultString(arcObj.getArcLength(), getResources().getString(R.string.arc_result));
        String chord = getResultString(arcObj.getChordLength(), getResources().getString(R.string.chord_result));
        String angle = getResultString(arcObj.getCentralAngle(), getResources().getString(R.string.angle_result));
        String height = getResultString(arcObj.getHeight(), getResources().getString(R.string.height_result));
        String radius = getResultString(arcObj.getRadius(), getResources().getString(R.string.radius_result));
        String sector = getResultString(arcObj.getSectorArea(), getResources().getString(R.string.sector_result));
        String segment = getResultString(arcObj.getSegmentArea(), getResources().getString(R.string.segment_result));

        return (arc + "\n" + chord + "\n" + angle + "\n" + height +
            "\n" + radius + "\n" + sector + "\n" + segment);
    }

    /**
     * Waits one second, then finds the banner view, starts loading and attaches a listener; only
     * onAdLoaded does any work.
     */
    private void requestMaxBanner() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Looked up inside the runnable, so maxAdView stays null until this runs, which is
                // why onDestroy checks it before destroying.
                maxAdView = findViewById(R.id.maxBanner_arc);
                maxAdView.loadAd();

                maxAdView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdExpanded(MaxAd ad) {
                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        // The warning view is fetched on each load; the reveal runnable below
                        // captures it and hides it later.
                        TextView bannerAdWarningDisplay = findViewById(R.id.bannerAdWarning_arcCalculator);

                        // Shows the warning only before the first reveal; later loads skip
                        // straight to the delayed reveal, where hiding an already hidden warning
                        // has no effect.
                        if (bannerAdDisplayingForFirstTime) {
                            bannerAdWarningDisplay.setVisibility(View.VISIBLE);
                        }

                        // After 1.5 seconds the warning is hidden and the banner made visible, so
                        // on the first load the warning shows for 1.5 s before the ad appears; a
                        // load after that still waits 1.5 s.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bannerAdWarningDisplay.setVisibility(View.GONE);    // hide the warning, show the banner
                                maxAdView.setVisibility(View.VISIBLE);
                                // Cleared inside the delayed runnable, so a second load that
                                // arrives within the 1.5 s window still sees true and shows the
                                // warning again.
                                bannerAdDisplayingForFirstTime = false;
                            }
                        }, 1500);
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                    }

                    // A failed load does nothing here, so the banner is not made visible by this
                    // code and no retry is scheduled.
                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    }
                });
            }
        }, 1000);
    }
}
