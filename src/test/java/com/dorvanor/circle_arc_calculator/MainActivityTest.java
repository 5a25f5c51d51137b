/*
 * Checks the home screen, reached from the package's launch intent as a launcher would. The tests
 * cover the two calculator buttons, which screens the buttons open, and the rate, share,
 * remove-ads and back dialogs with the intents they start. Another test covers how the shared ad
 * counter moves across calculations on both calculator screens. Dialog buttons are tapped through
 * tap(), which idles the main looper so the click takes effect before the checks. launchHome() is
 * shared with the other test classes.
 */
package com.dorvanor.circle_arc_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the home screen the way the launcher does, from the manifest's launch intent. */
    static MainActivity launchHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest must name MainActivity as the launch activity; otherwise every test that
        // starts here fails.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void homeScreenOpensFromTheLauncherWithBothCalculators() throws Exception {
        MainActivity home = launchHome();
        Button circle = home.findViewById(R.id.btnCircleCalculator);
        Button arc = home.findViewById(R.id.btnArcCalculator);
        assertEquals("Circle Calculator", circle.getText().toString());
        assertEquals("Arc Calculator", arc.getText().toString());
        assertTrue(circle.isShown() && arc.isShown());
    }

    /** Taps the dialog's button; AppCompat hands the tap on through a message to the main looper. */
    private static AlertDialog tap(int which) {
        // Takes the most recently shown dialog, so callers must open it just before tapping.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void calculatorButtonsAreAThirdOfTheWidthTallAndOpenTheirScreens() throws Exception {
        MainActivity home = launchHome();
        // Integer division: each calculator button's height must equal the screen width divided by
        // three, rounded down.
        int third = home.getResources().getDisplayMetrics().widthPixels / 3;
        assertEquals(third, home.findViewById(R.id.btnCircleCalculator).getHeight());
        assertEquals(third, home.findViewById(R.id.btnArcCalculator).getHeight());
        // Each open() fails if the button starts a different screen.
        CircleCalculatorTest.open(home, R.id.btnCircleCalculator, CircleCalculator.class);
        CircleCalculatorTest.open(home, R.id.btnArcCalculator, ArcCalculator.class);
        CircleCalculatorTest.open(home, R.id.btnSetting, Setting.class);
    }

    @Test
    public void rateUsOpensTheStorePageOrWaits() throws Exception {
        MainActivity home = launchHome();
        home.findViewById(R.id.btnRateUs).performClick();
        // The negative button closes the dialog and starts nothing.
        assertFalse(tap(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.btnRateUs).performClick();
        assertEquals("Rate", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(tap(DialogInterface.BUTTON_POSITIVE).isShowing());
        // The positive button starts a view intent aimed at the store app. The intent's id query
        // parameter is the app's own package.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("com.dorvanor.circle_arc_calculator", store.getData().getQueryParameter("id"));
    }

    @Test
    public void shareOffersTheLinkThroughAChooser() throws Exception {
        MainActivity home = launchHome();
        home.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Share wraps an ACTION_SEND of plain text in a chooser. The shared text ends with the
        // app's store details link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dorvanor.circle_arc_calculator"));
    }

    @Test
    public void removeAdsOpensTheProVersionOrCancels() throws Exception {
        MainActivity home = launchHome();
        home.findViewById(R.id.btnRemoveAds).performClick();
        assertFalse(tap(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.btnRemoveAds).performClick();
        // The same store intent, but carrying the pro package's id.
        tap(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("com.dorvanor_pro.circle_arc_calculator_pro", store.getData().getQueryParameter("id"));
    }

    @Test
    public void backAsksToSubscribeAndEitherChoiceClosesTheApp() throws Exception {
        MainActivity home = launchHome();
        // Back shows a dialog, and either answer finishes the activity. Only the positive one also
        // starts a view intent, to a channel page.
        home.onBackPressed();
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        home = launchHome();
        home.onBackPressed();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
        Intent channel = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertTrue(channel.getDataString().startsWith("https://www.youtube.com/channel/"));
    }

    @Test
    public void adsFallBackToUnityCountResultsAndBannersStayHidden() throws Exception {
        MainActivity home = launchHome();
        // After launch, the static interstitial exists and the Unity flag is set.
        assertNotNull(MainActivity.maxInterstitialAd);
        assertTrue(home.isUnityInitialized);

        // The counter is static and lives on across activities, so it is reset to give a known
        // start.
        MainActivity.adCounter = 0;
        ActivityController<CircleCalculator> circle = CircleCalculatorTest.open(home, R.id.btnCircleCalculator, CircleCalculator.class);
        EditText radius = circle.get().findViewById(R.id.radiusEntryCircle);
        radius.setText("2");
        shadowOf(circle.get()).setCurrentFocus(radius);
        // Successive calculations move the counter 1, 2, then back to 0, then 1, a cycle of three.
        int[] counted = {1, 2, 0, 1};
        for (int expected : counted) {
            circle.get().findViewById(R.id.btnCalculateCircle).performClick();
            assertEquals(expected, MainActivity.adCounter);
        }
        // The banner is set up after a delay, so five seconds are run. The banner exists, but it
        // and its warning stay hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(circle.get().maxAdView);
        assertEquals(View.GONE, circle.get().maxAdView.getVisibility());
        assertEquals(View.GONE, circle.get().findViewById(R.id.bannerAdWarning_circleCalculator).getVisibility());
        circle.pause().stop().destroy();

        ArcCalculator arc = CircleCalculatorTest.open(home, R.id.btnArcCalculator, ArcCalculator.class).get();
        arc.findViewById(R.id.arcLength_r_a).performClick();
        ((EditText) arc.findViewById(R.id.arcLengthEntry1)).setText("1");
        ((EditText) arc.findViewById(R.id.arcLengthEntry2)).setText("90");
        arc.findViewById(R.id.btnFindArcLength).performClick();
        // The arc screen shares the same counter: from 1 it goes to 2, then wraps to 0.
        assertEquals(2, MainActivity.adCounter);
        arc.findViewById(R.id.btnFindArcLength).performClick();
        assertEquals(0, MainActivity.adCounter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, arc.maxAdView.getVisibility());
        assertEquals(View.GONE, arc.findViewById(R.id.bannerAdWarning_arcCalculator).getVisibility());

        // A screen closed before its banner's turn never looks it up or loads it.
        circle = CircleCalculatorTest.open(home, R.id.btnCircleCalculator, CircleCalculator.class);
        ActivityController<ArcCalculator> arcClosed = CircleCalculatorTest.open(home, R.id.btnArcCalculator, ArcCalculator.class);
        circle.pause().stop().destroy();
        arcClosed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(circle.get().maxAdView);
        assertNull(arcClosed.get().maxAdView);
    }
}
