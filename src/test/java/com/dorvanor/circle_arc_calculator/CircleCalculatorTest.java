/*
 * Drives the circle screen, opened from the home screen as a user would open it. calculate() types
 * one value into an entry, gives that entry the focus and taps Calculate. The tests read back the
 * text of every measure, the warnings for no value or two values, Clear, and the keyboard being
 * hidden. The last test changes the angle unit and decimal places in Settings and checks that the
 * circle screen, resumed afterwards, prints with the new number of places. open() here is also
 * used by the other test classes to reach any screen from the home screen.
 */
package com.dorvanor.circle_arc_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CircleCalculatorTest {

    /** Taps a home screen button and starts the screen it asks for. */
    static <T extends Activity> ActivityController<T> open(MainActivity home, int button, Class<T> screen) {
        home.findViewById(button).performClick();
        // The shadow records the intent the tap started instead of launching it. The test checks
        // its target and then builds that activity from the same intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Types into the entry, which takes the focus as a tap on it does, then taps Calculate. */
    private static String calculate(CircleCalculator circle, int entry, String value) {
        EditText editText = circle.findViewById(entry);
        editText.setText(value);
        editText.requestFocus();
        // Focus is also set on the shadow, so the activity's getCurrentFocus reports this entry as
        // a tap on it would.
        shadowOf(circle).setCurrentFocus(editText);
        circle.findViewById(R.id.btnCalculateCircle).performClick();
        return ((TextView) circle.findViewById(R.id.resultDisplayCircle)).getText().toString();
    }

    @Test
    public void oneValueGivesTheOtherThreeAndHidesTheKeyboard() throws Exception {
        CircleCalculator circle = open(MainActivityTest.launchHome(), R.id.btnCircleCalculator, CircleCalculator.class).get();
        InputMethodManager imm = (InputMethodManager) circle.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the later check proves that Calculate hid it.
        imm.showSoftInput(circle.findViewById(R.id.radiusEntryCircle), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // Radius 2 gives diameter 4, circumference 4π ≈ 12.566 and area π·2² ≈ 12.566. The typed
        // value echoes as "2.0", while the derived values are trimmed.
        assertEquals("Radius = 2.0\nDiameter = 4\nCircumference = 12.566\nArea = 12.566",
                calculate(circle, R.id.radiusEntryCircle, "2"));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void eachEntryNamesItsOwnResult() throws Exception {
        CircleCalculator circle = open(MainActivityTest.launchHome(), R.id.btnCircleCalculator, CircleCalculator.class).get();
        int[] entries = {R.id.radiusEntryCircle, R.id.diameterEntryCircle, R.id.circumferenceEntryCircle, R.id.areaEntryCircle};
        // The typed measure comes first, then the other three. For example, circumference 10 gives
        // radius 10/(2π) ≈ 1.592, diameter 3.183 and area 25/π ≈ 7.958.
        String[] expected = {
                "Radius = 1.0\nDiameter = 2\nCircumference = 6.283\nArea = 3.142",
                "Diameter = 4.0\nRadius = 2\nCircumference = 12.566\nArea = 12.566",
                "Circumference = 10.0\nRadius = 1.592\nDiameter = 3.183\nArea = 7.958",
                "Area = 3.14159\nRadius = 1\nDiameter = 2\nCircumference = 6.283"};
        String[] values = {"1", "4", "10", "3.14159"};
        for (int i = 0; i < entries.length; i++) {
            // Clear runs before each case, so only the one entry being tested holds a value.
            circle.findViewById(R.id.btnClearCircle).performClick();
            assertEquals(expected[i], calculate(circle, entries[i], values[i]));
        }
    }

    @Test
    public void noValueOrTwoValuesWarnAndClearEmptiesEverything() throws Exception {
        CircleCalculator circle = open(MainActivityTest.launchHome(), R.id.btnCircleCalculator, CircleCalculator.class).get();
        TextView result = circle.findViewById(R.id.resultDisplayCircle);

        // With every entry empty, Calculate warns and writes nothing.
        circle.findViewById(R.id.btnCalculateCircle).performClick();
        assertEquals("Invalid Entry", ShadowToast.getTextOfLatestToast());
        assertEquals("", result.getText().toString());
        // A lone decimal point is no number either.
        assertEquals("", calculate(circle, R.id.radiusEntryCircle, "."));
        assertEquals("Invalid Entry", ShadowToast.getTextOfLatestToast());

        ((EditText) circle.findViewById(R.id.diameterEntryCircle)).setText("3");
        // Values in two entries are refused, even though the focus is on one of them.
        assertEquals("", calculate(circle, R.id.areaEntryCircle, "5"));
        assertEquals("Please enter only one value!", ShadowToast.getTextOfLatestToast());

        circle.findViewById(R.id.btnClearCircle).performClick();
        calculate(circle, R.id.radiusEntryCircle, "2");
        circle.findViewById(R.id.btnClearCircle).performClick();
        assertEquals("", result.getText().toString());
        for (int id : new int[] {R.id.radiusEntryCircle, R.id.diameterEntryCircle, R.id.circumferenceEntryCircle, R.id.areaEntryCircle}) {
            assertEquals("", ((EditText) circle.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void savedPlacesApplyInTheCalculatorAndShowWhenSettingsReopen() throws Exception {
        MainActivity home = MainActivityTest.launchHome();
        ActivityController<CircleCalculator> circle = open(home, R.id.btnCircleCalculator, CircleCalculator.class);
        assertTrue(calculate(circle.get(), R.id.radiusEntryCircle, "2").endsWith("Area = 12.566"));
        // The circle screen is stopped, not destroyed, so it can be brought back after Settings.
        circle.pause().stop();

        Setting setting = open(home, R.id.btnSetting, Setting.class).get();
        setting.findViewById(R.id.settingsRadioRadian).performClick();
        setting.findViewById(R.id.distanceOne).performClick();
        setting.findViewById(R.id.btnSave).performClick();
        assertTrue(setting.isFinishing());

        circle.restart().start().resume();
        // One decimal place now applies: 4π prints as 12.6.
        assertTrue(calculate(circle.get(), R.id.radiusEntryCircle, "2").endsWith("Area = 12.6"));
        circle.pause().stop();

        // Leaving by back, without Save, keeps the choice too.
        ActivityController<Setting> settingAgain = open(home, R.id.btnSetting, Setting.class);
        // Reopened Settings shows the saved unit and number of places.
        assertTrue(((RadioButton) settingAgain.get().findViewById(R.id.distanceOne)).isChecked());
        assertTrue(((RadioButton) settingAgain.get().findViewById(R.id.settingsRadioRadian)).isChecked());
        settingAgain.get().findViewById(R.id.distanceFive).performClick();
        settingAgain.pause().stop().destroy();

        circle.restart().start().resume();
        // Five places applied after Settings was closed without Save: 4π prints as 12.56637.
        assertTrue(calculate(circle.get(), R.id.radiusEntryCircle, "2").endsWith("Area = 12.56637"));
    }
}
