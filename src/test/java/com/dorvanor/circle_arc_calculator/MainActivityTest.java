package com.dorvanor.circle_arc_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the home screen the way the launcher does, from the manifest's launch intent. */
    static MainActivity launchHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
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
}
