/*
 * Drives a real MainActivity under Robolectric through the theme drawer, the theme list, back
 * presses and the rate prompt. Dialog buttons are clicked on the latest shown dialog, and the
 * activities each action starts are popped from the application's queue of started intents. The
 * main looper is idled after each action so that posted work runs before the asserts.
 */
package com.ralroza.minimalcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** The theme drawer, back with the exit dialog, and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndDialogsTest {
    @After
    public void noFill() {
        // Only the theme test sets this static flag, so it is cleared after each test.
        InterstitialAd.fill = false;
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent nextStarted() {
        // Each call pops one queued intent and returns null when none is left, which is how the
        // theme test proves that a click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs whatever the button's click posted, such as a dismiss or a finish, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Nothing draws here, so the drawer's slide is stepped to its end by hand. */
    private static void settle(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // computeScroll applies the drawer's settle step once the looper clock has moved a second
        // ahead, and the following idle runs what that step posted.
        activity.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void themeKeyOpensTheDrawerAndBackClosesIt() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_theme).performClick();
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickingAThemeRestartsInIt() {
        InterstitialAd.fill = true;
        MainActivity activity = start();
        MainActivityTest.press(activity, "12+3");
        RecyclerView themes = activity.findViewById(R.id.rv_theme);

        themes.findViewHolderForAdapterPosition(3).itemView.performClick();
        // On position 3 the test expects no restart and no interstitial.
        assertNull(nextStarted());
        assertEquals(0, activity.interstitialAds.interstitialAd.shows);

        themes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The interstitial must show before the restart. Because fill is on, one is loaded and
        // counts a single show.
        assertEquals(1, activity.interstitialAds.interstitialAd.shows);
        // The default 4 only comes back when nothing is stored, so 1 proves the click wrote the
        // preference.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("theme_position", 4));
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // The restarted activity is built from the captured intent, so it takes the saved theme
        // and keeps the typed "12+3".
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        TypedValue operatorColor = new TypedValue();
        restarted.getTheme().resolveAttribute(R.attr.operatorTextColor, operatorColor, true);
        // 0xFFE65100 is the operator text colour the test expects from the newly picked theme.
        assertEquals(0xFFE65100, operatorColor.data);
        assertEquals("12+3", restarted.tvResult.getText().toString());
    }

    @Test
    public void backShowsTheExitDialog() {
        MainActivity activity = start();
        activity.onBackPressed();
        // The first back press opens the exit dialog; Cancel must leave the activity running so
        // that a second back press opens it again.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratePromptUntilRated() {
        MainActivity activity = start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The rate dialog is open from the first start, and its positive button saves show_rate
        // false and starts the store intent.
        click(DialogInterface.BUTTON_POSITIVE);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ralroza.minimalcalculator", store.getDataString());
        // A second start in the same test application reads that stored false and creates no rate
        // dialog.
        assertNull(start().rateDialog);
    }
}
