/*
 * Presses MainActivity's real buttons by mapping each character of a key string to a button id,
 * and reads the result and expression text views. press clicks C first, so each call starts from a
 * cleared screen. The cases cover digit entry, replacing operators, the decimal point and its
 * locale, percent, the sign key, backspace, equals and errors, and state kept across a fresh
 * start.
 */
package com.ralroza.minimalcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The keypad, through MainActivity's real keys. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Key names for press: digits, + - * / . % s(ign) <(backspace) C =. */
    private static final String KEYS = "0123456789+-*/.%s<C=";
    /**
     * Each entry must sit at the same index as its key in KEYS: '*' is at 12, so it clicks
     * btn_mul. A character missing from KEYS gives index -1 and throws.
     */
    private static final int[] IDS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_add, R.id.btn_sub,
            R.id.btn_mul, R.id.btn_div, R.id.btn_period, R.id.btn_percent, R.id.btn_add_sub,
            R.id.btn_backspace, R.id.btn_c, R.id.btn_equals};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // @Before builds a fresh activity for every test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Clears, presses the keys and returns the result line. */
    static String press(MainActivity activity, String keys) {
        activity.findViewById(R.id.btn_c).performClick();
        for (char key : keys.toCharArray()) activity.findViewById(IDS[KEYS.indexOf(key)]).performClick();
        return activity.tvResult.getText().toString();
    }

    private String press(String keys) {
        return press(activity, keys);
    }

    @Test
    public void digits() {
        assertEquals("0", activity.tvResult.getText().toString());
        assertEquals("7", press("07"));
        // After equals, a digit starts a new number instead of extending the result.
        assertEquals("9", press("1+2=9"));
        assertEquals("5+3", press("5+03"));
        assertEquals("-3", press("s3"));
        // The test expects a digit typed after a percent to insert a multiply.
        assertEquals("5%×2", press("5%2"));
    }

    @Test
    public void operators() {
        assertEquals("5×", press("5+*"));
        assertEquals("1÷", press("1./"));
        // The test expects the new operator to replace the old one while the pending minus sign is
        // kept after it.
        assertEquals("5×-", press("5+s*"));
        assertEquals("2.5−", press("2.50-"));
    }

    @Test
    public void decimalPoint() {
        assertEquals("5+0.", press("5+."));
        assertEquals("1.5", press("1.5."));
        assertEquals("1.5+2.", press("1.5+2."));
    }

    @Test
    @Config(qualifiers = "de")
    public void decimalPointOfTheLocale() {
        assertEquals(",", ((android.widget.Button) activity.findViewById(R.id.btn_period)).getText().toString());
        // 1.50+1 gives 2.50, and stripTrailingZeros with the locale separator makes it "2,5".
        assertEquals("2,5", press("1.50+1="));
    }

    @Test
    public void percent() {
        assertEquals("2.5%", press("2.50%"));
        assertEquals("4%", press("4+%"));
        assertEquals("4%", press("4%+%"));
        assertEquals("3%", press("3.%"));
    }

    @Test
    public void sign() {
        // The sign key on an empty screen is expected to give "-0", and a second press turns it
        // back to "0".
        assertEquals("-0", press("s"));
        assertEquals("0", press("ss"));
        assertEquals("3+-4", press("3+4s"));
        assertEquals("3+4", press("3+4ss"));
        assertEquals("-7", press("7s"));
        assertEquals("3+", press("3+ss"));
    }

    @Test
    public void backspace() {
        assertEquals("1", press("12<"));
        assertEquals("0", press("5s<"));
        assertEquals("0", press("<"));
    }

    @Test
    public void equalsAndClear() {
        assertEquals("10", press("5+="));
        assertEquals("5 + 5", activity.tvExpression.getText().toString());
        // The second equals is expected to keep 14 and the expression line, not to repeat the last
        // operation.
        assertEquals("14", press("2+3*4=="));
        assertEquals("2 + 3 × 4", activity.tvExpression.getText().toString());
        Spanned expression = (Spanned) activity.tvExpression.getText();
        // Characters 2 to 3 hold the "+" of "2 + 3 × 4", which is expected to carry the operator
        // colour 0xFFFBC02D.
        assertEquals(0xFFFBC02D, expression.getSpans(2, 3, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals("5", press("5+s="));
        assertEquals("0.3", press(".1+.2="));

        assertEquals(activity.getString(R.string.error), press("7/0="));
        activity.findViewById(R.id.btn_5).performClick();
        activity.findViewById(R.id.btn_add_sub).performClick();
        // While an error is shown, a digit and the sign key are expected to leave the error text
        // in place.
        assertEquals(activity.getString(R.string.error), activity.tvResult.getText().toString());
        // An empty key string only clicks C, which clears both the error and the expression line.
        assertEquals("0", press(""));
        assertEquals("", activity.tvExpression.getText().toString());
        assertEquals("8", press("8"));
    }

    @Test
    public void screenSurvivesRestart() {
        press("1+2=7/0=");
        controller.pause().stop().destroy();
        // The new activity gets no saved instance Bundle, so the restored expression, error flag
        // and last key have to come from storage that outlives the destroyed instance.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("7 ÷ 0", restored.tvExpression.getText().toString());
        assertEquals(activity.getString(R.string.error), restored.tvResult.getText().toString());
        assertTrue(restored.isError);
        assertEquals(R.id.btn_equals, restored.lastClickId);
    }
}
