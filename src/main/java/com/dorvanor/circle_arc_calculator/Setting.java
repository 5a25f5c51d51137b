/*
 * Runs the settings screen for angle unit (degree or radian) and number of decimal places, kept in
 * the preferences file that CircleCalculator reads for its place count. The radio buttons are
 * loaded from preferences in onCreate and again in onResume. The current choice is written back
 * when Save is pressed, which then closes the screen, and again in every onPause, so leaving by
 * back also saves. Places are stored as the checked button's zero-based index, not as a count.
 */
package com.dorvanor.circle_arc_calculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Setting extends AppCompatActivity {
    RadioGroup angleUnitRadioGroup, placesRadioGroup;
    RadioButton degreeRadioButton, radianRadioButton,
            onePlaceRadio,twoPlaceRadio, threePlaceRadio, fourPlaceRadio, fivePlaceRadio;
    Button btnSaveAndReturn;
    SharedPreferences sharedPreferences;

    /**
     * Same file name and place key as CircleCalculator uses, which adds 1 to the stored index.
     */
    public static final String MY_PREFERENCES = "myPrefs";
    public static final String PLACES_INDEX = "placesIndex";
    public static final String RADIAN_RADIO_BUTTON = "radianRadioButton";
    public static final String DEGREE_RADIO_BUTTON = "degreeRadioButton";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        //angle Units part
        angleUnitRadioGroup = findViewById(R.id.settingRadioGroupAngle);
        placesRadioGroup = findViewById(R.id.settingRadioGroupPlaces);
        degreeRadioButton = findViewById(R.id.settingsRadioDegree);
        radianRadioButton = findViewById(R.id.settingsRadioRadian);
        RadioButton[] angleRadios = {degreeRadioButton, radianRadioButton};

        //places or number of decimal value part
        onePlaceRadio = findViewById(R.id.distanceOne);
        twoPlaceRadio = findViewById(R.id.distanceTwo);
        threePlaceRadio = findViewById(R.id.distanceThree);
        fourPlaceRadio = findViewById(R.id.distanceFour);
        fivePlaceRadio = findViewById(R.id.distanceFive);
        RadioButton[] placesRadios = {
                onePlaceRadio, twoPlaceRadio, threePlaceRadio, fourPlaceRadio, fivePlaceRadio
        };

        //save button
        btnSaveAndReturn = findViewById(R.id.btnSave);

        //initialize shared preferences
        sharedPreferences = getSharedPreferences(MY_PREFERENCES, MODE_PRIVATE);

        // Default index 2 is the third button, three places.
        int placesIndex = sharedPreferences.getInt(PLACES_INDEX, 2);
        setRadioButtonsState(placesRadios, placesIndex);

        btnSaveAndReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAngleUnits(angleRadios);
                savePlaces(placesRadios);
                finish();
            }
        });
    }

    /**
     * Relies on index 0 being the degree button: if it is checked, degree is saved true and radian
     * false; otherwise, even with neither checked, radian is saved true. commit writes
     * synchronously on the calling thread.
     */
    public void saveAngleUnits(RadioButton[] angleUnitRadios) {
        //save the angle mode of the one that is checked
        if (angleUnitRadios[0].isChecked()) {

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(DEGREE_RADIO_BUTTON, true);
            editor.putBoolean(RADIAN_RADIO_BUTTON, false);
            editor.commit();
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(RADIAN_RADIO_BUTTON, true);
            editor.putBoolean(DEGREE_RADIO_BUTTON, false);
            editor.commit();
        }
    }

    /**
     * Stores the index of the first checked button, e.g. the third gives 2; with none checked,
     * nothing is written and the old value stays.
     */
    public void savePlaces(RadioButton[] placesRadios) {
        for (int i = 0; i < placesRadios.length; i++ ) {

            //save the index of the checked button
            if (placesRadios[i].isChecked()) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(PLACES_INDEX, i);
                editor.commit();
                break;
            }
        }
    }

    public void setRadioButtonsState(RadioButton[] placesRadios, int placesIndex) {
        // With nothing saved, degree is checked and radian is not.
        degreeRadioButton.setChecked(sharedPreferences.getBoolean(DEGREE_RADIO_BUTTON, true));
        radianRadioButton.setChecked(sharedPreferences.getBoolean(RADIAN_RADIO_BUTTON, false));

        // Checks only the button at placesIndex; an index outside 0 to 4 leaves all five
        // unchecked.
        for (int i = 0; i < placesRadios.length; i++) {
            if (i == placesIndex) placesRadios[i].setChecked(true);
            else placesRadios[i].setChecked(false);
        }
    }

   @Override
    protected void onPause() {
        super.onPause();

        // Saving here too keeps the choice when leaving by back or switching apps; the arrays are
        // rebuilt because the onCreate ones were local.
        RadioButton[] angleUnitRadios = {degreeRadioButton, radianRadioButton};
        RadioButton[] placesRadios = {
                onePlaceRadio, twoPlaceRadio, threePlaceRadio, fourPlaceRadio, fivePlaceRadio
        };
        saveAngleUnits(angleUnitRadios);
        savePlaces(placesRadios);
    }

    @Override
    protected void onResume() {
        super.onResume();

        int placesIndex = sharedPreferences.getInt(PLACES_INDEX, 2);
        RadioButton[] placesRadios = {
                onePlaceRadio, twoPlaceRadio, threePlaceRadio, fourPlaceRadio, fivePlaceRadio
        };
        setRadioButtonsState(placesRadios, placesIndex);
    }
}
