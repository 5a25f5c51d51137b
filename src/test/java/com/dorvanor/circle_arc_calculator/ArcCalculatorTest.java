/*
 * Drives the arc screen through Robolectric, opened the way a user reaches it: the home screen
 * starts from the launcher intent and its arc button is tapped. checkPage runs the same checks on
 * each of the eight pages. For every pair on a page it types the two measures of one fixed arc
 * (radius 5, a quarter turn) and expects that arc's answer. It also checks each pair's highlight,
 * labels and hints, and the Clear button. The remaining tests cover which page and picture each
 * option shows, the one-time hint dialog, the angle unit, rejected pairs, and arcs longer than
 * half a turn.
 */
package com.dorvanor.circle_arc_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ArcCalculatorTest {
    // One arc, radius 5 and a quarter turn, in all its measures.
    private static final double RADIUS = 5, A = 90, L = 5 * Math.PI / 2, W = 10 * Math.sin(Math.PI / 4),
            H = 5 * (1 - Math.cos(Math.PI / 4)), SECTOR = 25 * Math.PI / 4, SEGMENT = 12.5 * (Math.PI / 2 - 1);
    /**
     * Takes the number after each "= " in a result. It allows an optional minus and an optional
     * decimal point, so "Central Angle = 180 degree" yields 180.
     */
    private static final Pattern NUMBER = Pattern.compile("= (-?[0-9]*\\.?[0-9]+)");

    /**
     * Set by openArc. view() reads it, so every test must call openArc before looking up views.
     */
    private ArcCalculator arc;

    /**
     * Each call builds a new activity through the home screen and replaces the field, so later
     * lookups go to the newest screen.
     */
    private ArcCalculator openArc() throws Exception {
        arc = CircleCalculatorTest.open(MainActivityTest.launchHome(), R.id.btnArcCalculator, ArcCalculator.class).get();
        return arc;
    }

    private <T extends View> T view(String name) {
        // Resolves ids by name at run time, so names built by joining strings, such as
        // "arcLength_h_w" or "findAllEntry2", must match the layout's ids exactly.
        return arc.findViewById(arc.getResources().getIdentifier(name, "id", arc.getPackageName()));
    }

    private static double measure(char letter) {
        // Any letter other than H, W, R or L falls to the angle, 90. That value only makes sense
        // while the screen reads angles in degrees.
        switch (Character.toUpperCase(letter)) {
            case 'H': return H;
            case 'W': return W;
            case 'R': return RADIUS;
            case 'L': return L;
            default: return A;
        }
    }

    private static String hint(char letter) {
        // The expected entry hint for each letter. checkPage also requires each entry's label to
        // be a prefix of this text, ignoring case.
        switch (Character.toUpperCase(letter)) {
            case 'H': return "height";
            case 'W': return "chord length";
            case 'R': return "radius";
            case 'L': return "arc length";
            default: return "angle";
        }
    }

    /**
     * String.valueOf turns a double such as W into its full text, for example
     * "7.0710678118654755". The rejection tests pass raw strings such as "" or "." through the
     * same path.
     */
    private String find(String entries, String findButton, Object first, Object second) {
        ((EditText) view(entries + "Entry1")).setText(String.valueOf(first));
        ((EditText) view(entries + "Entry2")).setText(String.valueOf(second));
        view(findButton).performClick();
        return ((TextView) view("resultDisplayArc")).getText().toString();
    }

    /**
     * Checks each expected value in order, to within 0.002, which allows for results printed to
     * three decimals. For example, "Arc Length = 7.854" passes against L = 7.85398. The last check
     * fails the test if the result holds more numbers than expected.
     */
    private static void assertValues(String result, double... expected) {
        Matcher matcher = NUMBER.matcher(result);
        for (double value : expected) {
            assertTrue(result, matcher.find());
            assertEquals(result, value, Double.parseDouble(matcher.group(1)), 0.002);
        }
        assertFalse(result, matcher.find());
    }

    private int background(View button) {
        // Assumes each pair button's background is a plain ColorDrawable; any other drawable fails
        // the cast.
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    /**
     * Opens the page, checks that its first pair is highlighted, labelled and used before any
     * tap, then taps every pair, checks its highlight, labels and hints, and finds with it; Clear
     * empties the entries and the result.
     */
    private void checkPage(String option, String page, String entries, String findButton, String clearButton,
                           double[] expected, String... pairs) throws Exception {
        openArc();
        // Shows the page first; the page's container must then be visible.
        view(option).performClick();
        assertEquals(View.VISIBLE, view(page + "Container").getVisibility());
        int selected = arc.getResources().getColor(R.color.subOptionSelected);

        // Before any tap, the page's first pair must already be highlighted, hinted and usable.
        assertEquals(selected, background(view(page + "_" + pairs[0])));
        assertEquals(hint(pairs[0].charAt(0)), ((EditText) view(entries + "Entry1")).getHint().toString());
        assertEquals(hint(pairs[0].charAt(2)), ((EditText) view(entries + "Entry2")).getHint().toString());
        assertValues(find(entries, findButton, measure(pairs[0].charAt(0)), measure(pairs[0].charAt(2))), expected);

        for (String pair : pairs) {
            Button button = view(page + "_" + pair);
            // The button label is the pair name in capitals with a dash, so "h_w" must read "H-W".
            // The letters of that label then choose the hints and values below.
            assertEquals(pair.toUpperCase().replace('_', '-'), button.getText().toString());
            button.performClick();
            // Exactly one pair, the one just tapped, may carry the selected colour.
            for (String other : pairs) {
                assertEquals(other.equals(pair), background(view(page + "_" + other)) == selected);
            }
            for (int i = 1; i <= 2; i++) {
                // Index 2·i−2 picks the first letter for i = 1 and the third for i = 2, so "H-W"
                // gives height for Entry1 and chord length for Entry2.
                String hint = hint(button.getText().charAt(2 * i - 2));
                assertEquals(hint, ((EditText) view(entries + "Entry" + i)).getHint().toString());
                assertTrue(hint.startsWith(((TextView) view(entries + "TextView" + i)).getText().toString().toLowerCase()));
            }
            assertValues(find(entries, findButton, measure(button.getText().charAt(0)), measure(button.getText().charAt(2))), expected);
        }

        // Clear must empty the result and both entries.
        view(clearButton).performClick();
        assertEquals("", ((TextView) view("resultDisplayArc")).getText().toString());
        assertEquals("", ((EditText) view(entries + "Entry1")).getText().toString());
        assertEquals("", ((EditText) view(entries + "Entry2")).getText().toString());
    }

    @Test
    public void arcLengthPage() throws Exception {
        checkPage("btnArcLengthOption", "arcLength", "arcLength", "btnFindArcLength", "btnArcLengthClear",
                new double[] {L}, "h_w", "h_r", "w_r", "h_a", "r_a", "w_a");
    }

    @Test
    public void sectorAreaPage() throws Exception {
        checkPage("btnSectorAreaOption", "sectorArea", "sectorArea", "btnFindSectorArea", "btnSectorAreaClear",
                new double[] {SECTOR}, "r_a", "w_a", "l_a", "l_r", "w_r", "l_w", "h_a", "h_r");
    }

    @Test
    public void centralAnglePage() throws Exception {
        checkPage("btnCentralAngleOption", "centralAngle", "centralAngle", "btnFindCentralAngle", "btnCentralAngleClear",
                new double[] {A}, "h_w", "l_w", "h_r", "w_r", "l_r");
        // The loop ends on l_r, so arc length 3.14159 and radius 1 give an angle of about π
        // radians, shown as 180 degrees. replaceAll collapses runs of spaces in the printed line.
        assertEquals("Central Angle = 180 degree", find("centralAngle", "btnFindCentralAngle", 3.14159, 1).replaceAll(" +", " "));
    }

    @Test
    public void chordLengthPage() throws Exception {
        checkPage("btnChordLengthOption", "chordLength", "chordLength", "btnFindChordLength", "btnChordLengthClear",
                new double[] {W}, "h_r", "l_r", "h_a", "l_a", "r_a");
    }

    @Test
    public void radiusPage() throws Exception {
        // This page's container and pair buttons use "radiusDiameter", while its entries and Clear
        // button use "radius".
        checkPage("btnRadiusDiameterOption", "radiusDiameter", "radius", "btnFindRadiusDiameter", "btnRadiusClear",
                new double[] {RADIUS}, "h_w", "l_w", "h_a", "l_a", "w_a");
    }

    @Test
    public void heightPage() throws Exception {
        // The height page's find and clear buttons are named for the sagitta.
        checkPage("btnHeightOption", "height", "height", "btnFindSagitta", "btnSagittaClear",
                new double[] {H}, "l_w", "w_r", "l_r", "l_a", "r_a", "w_a");
    }

    @Test
    public void segmentAreaPage() throws Exception {
        checkPage("btnSegmentAreaOption", "segmentArea", "segmentArea", "btnFindSegmentArea", "btnSegmentAreaClear",
                new double[] {SEGMENT}, "r_a", "w_a", "l_a", "l_r", "w_r", "l_w", "h_a", "h_r");
    }

    @Test
    public void findAllPage() throws Exception {
        // Find All prints seven numbers. They must come in this order: arc length, chord, angle,
        // height, radius, sector, segment.
        checkPage("btnFindAllOption", "findAll", "findAll", "btnFindAll", "btnFindAllClear",
                new double[] {L, W, A, H, RADIUS, SECTOR, SEGMENT}, "h_r", "l_r", "h_a", "l_a", "r_a", "h_w", "w_r", "w_a", "l_w");
    }

    @Test
    public void eachMainOptionShowsOnlyItsPageAndPicture() throws Exception {
        openArc();
        // pages, options and pictures are parallel arrays, one slot per main option.
        String[] pages = {"arcLength", "sectorArea", "centralAngle", "chordLength", "radiusDiameter", "height", "segmentArea", "findAll"};
        String[] options = {"ArcLength", "SectorArea", "CentralAngle", "ChordLength", "RadiusDiameter", "Height", "SegmentArea", "FindAll"};
        String[] pictures = {"mainArcPic", "sectorAreaPic", "mainArcPic", "mainArcPic", "mainArcPic", "mainArcPic", "segmentAreaPic", "sectorAreaPic"};
        int clicked = arc.getResources().getColor(R.color.mainOptionButtonClicked);
        for (int i = 0; i < pages.length; i++) {
            ((TextView) view("resultDisplayArc")).setText("old result");
            view("btn" + options[i] + "Option").performClick();
            assertEquals("", ((TextView) view("resultDisplayArc")).getText().toString());
            for (int j = 0; j < pages.length; j++) {
                // Only the chosen page is visible, and only its option button has the clicked
                // colour.
                assertEquals(i == j, view(pages[j] + "Container").getVisibility() == View.VISIBLE);
                assertEquals(i == j, background(view("btn" + options[j] + "Option")) == clicked);
            }
            for (String picture : new String[] {"mainArcPic", "sectorAreaPic", "segmentAreaPic"}) {
                // Exactly one of the three pictures shows: the sector picture for Sector Area and
                // Find All, the segment picture for Segment Area, and the main arc for the rest.
                assertEquals(picture.equals(pictures[i]), view(picture).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void hintShowsOnTheFirstOpeningOnly() throws Exception {
        openArc();
        // The hint appears after a delay, so the main looper is run 500 ms ahead before the dialog
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.okGotIt).performClick();
        assertFalse(hint.isShowing());

        openArc();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The second opening adds no dialog, so one dialog has been shown in total.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anglesAreReadAndCheckedInTheChosenUnit() throws Exception {
        openArc();
        view("arcLength_r_a").performClick();
        // In the default degree unit, radius 1 and 90° give π/2 ≈ 1.571.
        assertEquals("Arc Length = 1.571", find("arcLength", "btnFindArcLength", 1, 90));
        // Both 0 and 360 are refused, so neither end of the range is accepted. Clear runs first,
        // so the empty result comes from the refused find.
        for (double outOfRange : new double[] {0, 360}) {
            view("btnArcLengthClear").performClick();
            assertEquals("", find("arcLength", "btnFindArcLength", 1, outOfRange));
            assertEquals("Angle must be between 0 and 360 degree!", ShadowToast.getTextOfLatestToast());
        }

        view("btnRadianRadio").performClick();
        // In radians the same quarter turn, π/2, gives the same length. 6.3 is just over 2π ≈
        // 6.283 and is refused.
        assertEquals("Arc Length = 1.571", find("arcLength", "btnFindArcLength", 1, Math.PI / 2));
        view("btnArcLengthClear").performClick();
        assertEquals("", find("arcLength", "btnFindArcLength", 1, 6.3));
        assertEquals("Angle must be between 0 and 2PI radian!", ShadowToast.getTextOfLatestToast());
        view("btnCentralAngleOption").performClick();
        view("centralAngle_l_r").performClick();
        // Arc length 1 on radius 1 is an angle of exactly 1 radian.
        assertEquals("Central Angle = 1 radian", find("centralAngle", "btnFindCentralAngle", 1, 1).replaceAll(" +", " "));

        // The unit chosen here is the one the next opening starts with.
        openArc();
        assertTrue(((android.widget.RadioButton) view("btnRadianRadio")).isChecked());
    }

    @Test
    public void pairsThatMakeNoArcGiveTheirToastAndNoResult() throws Exception {
        openArc();
        view("btnFindAllOption").performClick();
        // An empty second entry, or a lone "." in the first, counts as missing data.
        assertEquals("", find("findAll", "btnFindAll", 1, ""));
        assertEquals("Not Enough Data!", ShadowToast.getTextOfLatestToast());
        assertEquals("", find("findAll", "btnFindAll", ".", 5));
        assertEquals("Not Enough Data!", ShadowToast.getTextOfLatestToast());

        // Each row holds a pair, its two entries and the expected toast. Equal arc and chord
        // lengths are refused. A height equal to the diameter, 10, is refused. A chord of 10.1
        // exceeds the diameter 10. An arc of 31.5 is longer than the circumference 10π ≈ 31.416.
        String[][] cases = {
                {"l_w", "5", "5", "Arc Length must be greater than Chord Length"},
                {"h_r", "10", "5", "Height must be less than double of radius. i.e Diameter"},
                {"w_r", "10.1", "5", "Chord Length must be less than double of radius. i.e Diameter"},
                {"l_r", "31.5", "5", "This Arc completes One or More Rotations!\nThe Arc Length is too long for the radius"}};
        for (String[] c : cases) {
            view("findAll_" + c[0]).performClick();
            // Clearing first means an empty result shows that the refused find wrote nothing.
            view("btnFindAllClear").performClick();
            assertEquals(c[0], "", find("findAll", "btnFindAll", c[1], c[2]));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        view("btnRadianRadio").performClick();
        // The length check does not depend on the angle unit: in radians 31.5 is still refused,
        // while 31, under 31.416, gives a result.
        assertEquals("", find("findAll", "btnFindAll", "31.5", "5"));
        assertNotEquals("", find("findAll", "btnFindAll", "31", "5"));
    }

    @Test
    public void aHeightOverTheRadiusGivesTheLongerArc() throws Exception {
        openArc();
        view("btnCentralAngleOption").performClick();
        view("centralAngle_h_r").performClick();
        // The height 8 is past the centre of radius 5, so cos(θ/2) = (5−8)/5 = −0.6 and θ ≈
        // 253.74°, not the short arc.
        assertEquals("Central Angle = 253.74 degree", find("centralAngle", "btnFindCentralAngle", 8, 5).replaceAll(" +", " "));
        view("btnArcLengthOption").performClick();
        // Height 8 with chord 6 on this page's first pair gives radius (64 + 9)/16 = 4.5625. Then
        // cos(θ/2) = (4.5625−8)/4.5625 ≈ −0.7534, so θ ≈ 4.848 and the length is 4.5625·4.848 ≈
        // 22.119.
        assertEquals("Arc Length = 22.119", find("arcLength", "btnFindArcLength", 8, 6));

        // Height 8, radius 5: the angle is 2·acos(-3/5), more than half a turn, in every place.
        double theta = 2 * Math.acos(-0.6);
        // The chord is 2·√(h·(2r−h)) = 2·√(8·2) = 8.
        double chord = 2 * Math.sqrt(8 * 2);
        Calculator calculator = new Calculator();
        // The activity's preferences go to the methods that report angles, which read the unit
        // from them. Nothing changed it in this test, so they answer in degrees.
        android.content.SharedPreferences preferences = arc.getSharedPreferences("myPrefs", 0);
        // Arc length r·θ, sector ½r²θ = 12.5θ, and segment ½r²(θ − sin θ), each for the long arc.
        assertEquals(5 * theta, calculator.findArcLength("H-R", 8, 5), 1e-9);
        assertEquals(12.5 * theta, calculator.findSectorArea("H-R", 8, 5), 1e-9);
        assertEquals(12.5 * (theta - Math.sin(theta)), calculator.findSegmentArea("H-R", 8, 5), 1e-9);
        // Height 8 and chord 8 lie on the same circle, radius 5.
        assertEquals(Math.toDegrees(theta), calculator.findCentralAngle("H-W", 8, chord, preferences), 1e-9);
        // Find All from height and radius, and from height and chord, must agree on every measure
        // of the long arc.
        for (ArcData all : new ArcData[] {calculator.findAll("H-R", 8, 5, preferences), calculator.findAll("H-W", 8, chord, preferences)}) {
            assertEquals(5 * theta, all.getArcLength(), 1e-9);
            assertEquals(Math.toDegrees(theta), all.getCentralAngle(), 1e-9);
            assertEquals(12.5 * theta, all.getSectorArea(), 1e-9);
            assertEquals(12.5 * (theta - Math.sin(theta)), all.getSegmentArea(), 1e-9);
        }
    }
}
