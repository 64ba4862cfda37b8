/*
 * Runs a calculator screen. Each button handler reads the expression in tvResult, checks its last
 * one or two characters against the Symbols strings, and writes back a rebuilt string through
 * formatExpression, which colours the operators. Equals copies the cleaned expression into
 * tvExpression, evaluates it, and puts the result or an error text in tvResult; an empty result
 * sets isError, which blocks every editing handler until clear. lastClickId lets a digit after
 * equals start over and ignores a repeated equals. The error flag, last click and both texts go to
 * default shared preferences on destroy and on theme change, and onCreate reads them back, along
 * with the stored theme position that picks the style.
 */
package com.ralroza.minimalcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralroza.firebase.ads.BannerAds;

import lib.core.ads.AdsConfig;
import lib.core.ads.interstitial.InterstitialAds;
import lib.core.ads.rate.RateDialog;
import lib.core.calculator.math.ExpressionEvaluator;
import lib.core.calculator.math.Symbols;
import lib.core.calculator.theme.ThemeAdapter;
import lib.core.dialog.ExitDialog;

public class MainActivity extends AppCompatActivity implements ThemeAdapter.OnThemeClickListener {
    public TextView tvExpression, tvResult;
    public BannerAds bannerAds;
    public DrawerLayout drawerLayout;
    public boolean isError;
    /**
     * clickCount counts equals presses toward the next interstitial; lastClickId holds the view id
     * of the last handled button, with -1 meaning none.
     */
    public int clickCount, lastClickId = -1;

    public Symbols symbols;
    public ExpressionEvaluator evaluator;
    public RateDialog rateDialog;
    public InterstitialAds interstitialAds;

    public Animation zoomInAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView inflates BannerAds, whose constructor asks AdsConfig whether
        // ads may be requested.
        AdsConfig.prepare(this);
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so that inflated views resolve its
        // attributes. The default position 4 selects the style named AppTheme4, and onThemeClick
        // stores adapter position plus one, so the first adapter item maps to AppTheme1.
        setTheme(getResources().getIdentifier("AppTheme"
                + PreferenceManager.getDefaultSharedPreferences(this).getInt("theme_position", 4), "style", getPackageName()));
        setContentView(R.layout.activity_main);

        tvExpression = findViewById(R.id.tv_expression);
        tvResult = findViewById(R.id.tv_result);
        bannerAds = findViewById(R.id.banner_ads);
        drawerLayout = findViewById(R.id.drawer_layout);
        Button btnPeriod = findViewById(R.id.btn_period);
        RecyclerView rvTheme = findViewById(R.id.rv_theme);

        maybeShowRateDialog();
        interstitialAds = new InterstitialAds(this);

        symbols = new Symbols(this);
        evaluator = new ExpressionEvaluator(symbols);
        isError = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_error", false);
        lastClickId = PreferenceManager.getDefaultSharedPreferences(this).getInt("last_click_id", -1);
        tvExpression.setText(formatExpression(PreferenceManager.getDefaultSharedPreferences(this).getString("tv_expression", "")));
        // The result defaults to the zero symbol because the handlers read its last character and
        // need it to be non-empty.
        tvResult.setText(formatExpression(PreferenceManager.getDefaultSharedPreferences(this).getString("tv_result", symbols.zero)));

        // Labelled from Symbols so the key shows the same decimalPoint string that the handlers
        // insert and compare.
        btnPeriod.setText(symbols.decimalPoint);
        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

        // The activity serves as both context and click listener, so theme picks arrive in
        // onThemeClick.
        rvTheme.setAdapter(new ThemeAdapter(this, this));
        rvTheme.setHasFixedSize(true);

        findViewById(R.id.btn_theme).setOnClickListener(this::openDrawer);

        findViewById(R.id.btn_c).setOnClickListener(this::onClearClick);
        findViewById(R.id.btn_add_sub).setOnClickListener(this::onToggleSignClick);
        findViewById(R.id.btn_percent).setOnClickListener(this::onPercentClick);
        findViewById(R.id.btn_period).setOnClickListener(this::onDecimalClick);

        findViewById(R.id.btn_backspace).setOnClickListener(this::onBackspaceClick);
        findViewById(R.id.btn_equals).setOnClickListener(this::onEqualsClick);

        // The four operator keys share one handler that appends the key's own text, so their
        // labels must equal the Symbols operator strings that isOperatorSymbol recognises.
        View.OnClickListener onOperatorClickListener = this::onOperatorClick;
        findViewById(R.id.btn_div).setOnClickListener(onOperatorClickListener);
        findViewById(R.id.btn_mul).setOnClickListener(onOperatorClickListener);
        findViewById(R.id.btn_sub).setOnClickListener(onOperatorClickListener);
        findViewById(R.id.btn_add).setOnClickListener(onOperatorClickListener);

        // Digit keys likewise insert their label text, which onDigitClick compares with
        // symbols.zero.
        View.OnClickListener onDigitClickListener = this::onDigitClick;
        findViewById(R.id.btn_0).setOnClickListener(onDigitClickListener);
        findViewById(R.id.btn_1).setOnClickListener(onDigitClickListener);
        findViewById(R.id.btn_2).setOnClickListener(onDigitClickListener);
        findViewById(R.id.btn_3).setOnClickListener(onDigitClickListener);
        findViewById(R.id.btn_4).setOnClickListener(onDigitClickListener);
        findViewById(R.id.btn_5).setOnClickListener(onDigitClickListener);
        findViewById(R.id.btn_6).setOnClickListener(onDigitClickListener);
        findViewById(R.id.btn_7).setOnClickListener(onDigitClickListener);
        findViewById(R.id.btn_8).setOnClickListener(onDigitClickListener);
        findViewById(R.id.btn_9).setOnClickListener(onDigitClickListener);
    }

    private void onDecimalClick(View view) {
        if (isError) return;
        String oldText = tvResult.getText().toString();
        String lastChar = String.valueOf(oldText.charAt(oldText.length() - 1)); // Get last char

        String newText;

        // After an operator or a minus sign a leading zero is added: 5+ becomes 5+0 followed by
        // the point.
        if (isOperatorSymbol(lastChar) || symbols.minus.equals(lastChar)) {
            newText = oldText + symbols.zero + symbols.decimalPoint;
        } else {
            // Only the number after the last operator is checked for a point, so in 1.5+2 the 2
            // can still take one.
            int lastOperatorIndex = findLastOperatorIndex(oldText);

            if (lastOperatorIndex == -1) { // Eg: 3.14 or -3.14
                if (!oldText.contains(symbols.decimalPoint)) { // No decimal point yet
                    if (symbols.percent.endsWith(lastChar)) { // If percent 99% -> 99.
                        newText = oldText.substring(0, oldText.length() - 1) + symbols.decimalPoint;
                    } else if (isNumber(lastChar)) { // 1 -> 1.
                        newText = oldText + symbols.decimalPoint;
                    } else {
                        newText = oldText;
                    }
                } else {
                    // A point already in this number leaves the text unchanged.
                    newText = oldText;
                }
            } else { // Find a decimal after the last operator
                String latestNumber = oldText.substring(lastOperatorIndex + 1);

                if (!latestNumber.contains(symbols.decimalPoint)) {
                    if (symbols.percent.endsWith(lastChar)) { // If percent 99% -> 99.
                        newText = oldText.substring(0, oldText.length() - 1) + symbols.decimalPoint;
                    } else if (isNumber(lastChar)) { // 1 -> 1.
                        newText = oldText + symbols.decimalPoint;
                    } else {
                        newText = oldText;
                    }
                } else {
                    newText = oldText;
                }
            }
        }

        tvResult.setText(formatExpression(newText));
        lastClickId = view.getId();
    }

    private void onPercentClick(View view) {
        if (isError) return;

        String oldText = tvResult.getText().toString(); // Get old text
        String lastChar = String.valueOf(oldText.charAt(oldText.length() - 1)); // Get last char

        String newText;

        if (symbols.decimalPoint.equals(lastChar)) { // Add percent after period: 3. -> 3%
            newText = oldText.substring(0, oldText.length() - 1) + symbols.percent;
        } else if (isOperatorSymbol(lastChar)) { // Add percent after operator: 4+ -> 4%
            String secondLastChar = String.valueOf(oldText.charAt(oldText.length() - 2)); // Get second last char

            // A percent before the trailing operator is kept once: 4%+ becomes 4% rather than 4%%.
            if (symbols.percent.equals(secondLastChar)) {
                newText = oldText.substring(0, oldText.length() - 2) + symbols.percent;
            } else {
                newText = oldText.substring(0, oldText.length() - 1) + symbols.percent;
            }
        } else if (isNumber(lastChar)) { // Trim trailing zeros and add percent
            // Trailing zeros of the last decimal are removed first: 2.50 becomes 2.5%.
            newText = removeTrailingZeros(oldText) + symbols.percent;
        } else {
            newText = oldText;
        }

        tvResult.setText(formatExpression(newText));
        lastClickId = view.getId();
    }

    private void onToggleSignClick(View view) {
        if (isError) return;
        String oldText = tvResult.getText().toString(); // Get old text
        String newText;

        // A lone zero toggles between 0 and -0 directly.
        if (symbols.zero.equals(oldText)) { // 0 -> -0
            newText = symbols.minus + oldText;
        } else if ((symbols.minus + symbols.zero).equals(oldText)) { // -0 -> 0
            newText = symbols.zero;
        } else {
            String lastChar = String.valueOf(oldText.charAt(oldText.length() - 1)); // Get last char

            if (isOperatorSymbol(lastChar)) { // Add minus after operator: 4+ -> 4+-
                newText = oldText + symbols.minus;
            } else if (symbols.minus.equals(lastChar)) { // Remove trailing minus: 3+- -> 3+
                newText = oldText.substring(0, oldText.length() - 1);
            } else if (isNumber(lastChar) || symbols.decimalPoint.equals(lastChar)
                    || symbols.percent.equals(lastChar)) { // Toggle the sign of the last number: 3+4 -> 3+-4
                // The sign is toggled on the number after the last operator. Since the last
                // character is not an operator, a character always follows that index, so 3+4
                // becomes 3+-4 and 3+-4 becomes 3+4.
                int lastOperatorIndex = findLastOperatorIndex(oldText);

                if (lastOperatorIndex != -1) {
                    if (symbols.minus.equals(String.valueOf(oldText.charAt(lastOperatorIndex + 1)))) { // Negative
                        newText = oldText.substring(0, lastOperatorIndex + 1) + oldText.substring(lastOperatorIndex + 2);
                    } else { // Positive
                        newText = oldText.substring(0, lastOperatorIndex + 1) + symbols.minus
                                + oldText.substring(lastOperatorIndex + 1);
                    }
                } else {
                    // With no operator the whole text is one number, so its first character is
                    // dropped when it is a minus, or a minus is prefixed: 12 becomes -12.
                    if (oldText.startsWith(symbols.minus)) {
                        newText = oldText.substring(1);
                    } else {
                        newText = symbols.minus + oldText;
                    }
                }
            } else {
                newText = oldText;
            }
        }

        tvResult.setText(formatExpression(newText));
        lastClickId = view.getId();
    }

    private void onOperatorClick(View view) {
        if (isError) return;
        String newText;
        String symbol = ((Button) view).getText().toString();
        String oldText = tvResult.getText().toString(); // Get old text
        String lastChar = String.valueOf(oldText.charAt(oldText.length() - 1)); // Get last char

        // A trailing operator is swapped and a trailing point dropped: 1. followed by the add key
        // gives 1+.
        if (isOperatorSymbol(lastChar) // Replace old operator
                || symbols.decimalPoint.equals(lastChar)) { // Add the operator after period: 1. -> 1*
            newText = oldText.substring(0, oldText.length() - 1) + symbol;
        } else if (symbols.minus.endsWith(lastChar)) { // Replace the operator before minus: 5+- -> 5*-
            // Only a minus that follows an operator is rewritten; any other trailing minus leaves
            // the text unchanged.
            if (isOperatorChar(oldText.charAt(oldText.length() - 2))) { // Replace old operator
                newText = oldText.substring(0, oldText.length() - 2) + symbol + lastChar;
            } else {
                newText = oldText;
            }
        } else {
            // Trailing zeros of the last decimal are trimmed before the operator is appended: 2.50
            // becomes 2.5 followed by the operator.
            newText = removeTrailingZeros(oldText) + symbol;
        }

        tvResult.setText(formatExpression(newText));
        lastClickId = view.getId();
    }

    private void onDigitClick(View view) {
        if (isError) return;
        String theSymbol = ((Button) view).getText().toString();

        // A digit right after equals discards the shown result and starts a new number.
        if (lastClickId == R.id.btn_equals) {
            tvResult.setText(theSymbol);
        } else {
            String oldText = tvResult.getText().toString();
            String lastChar = String.valueOf(oldText.charAt(oldText.length() - 1)); // Get last char

            if (symbols.zero.equals(oldText)) { // Replace the lone 0 with the digit
                tvResult.setText(theSymbol);
            } else if (symbols.zero.equals(lastChar) && isOperatorSymbol(String.valueOf(oldText.charAt(oldText.length() - 2)))) { // Replace 0 after operator with another digit
                if (!symbols.zero.equals(theSymbol)) {
                    tvResult.setText(formatExpression(oldText.substring(0, oldText.length() - 1) + theSymbol));
                }
            } else if (symbols.zero.equals(lastChar) && symbols.minus.equals(String.valueOf(oldText.charAt(oldText.length() - 2)))) { // Replace 0 after minus with another digit
                if (!symbols.zero.equals(theSymbol)) {
                    tvResult.setText(formatExpression(oldText.substring(0, oldText.length() - 1) + theSymbol));
                }
            } else if (symbols.percent.endsWith(lastChar)) { // If last char is %: 25% -> 25*5, need to add multiply operator symbol
                tvResult.setText(formatExpression(oldText + symbols.multiply + theSymbol));
            } else { // Add digit
                tvResult.setText(formatExpression(oldText + theSymbol));
            }
        }

        lastClickId = view.getId();
    }

    private void onEqualsClick(View view) {
        // A second equals in a row does nothing, nor does any press while an error is shown;
        // lastClickId is set at once so the next digit starts a new number.
        if (isError || lastClickId == R.id.btn_equals) return;
        lastClickId = view.getId();
        String oldText = tvResult.getText().toString(); // Get old text
        String newText = oldText;

        // A lone zero skips evaluation, but the press still counts toward the interstitial below.
        if (!symbols.zero.equals(oldText)) { // Rewrite old text and update result
            String lastChar = String.valueOf(oldText.charAt(oldText.length() - 1)); // Get last char

            if (isOperatorSymbol(lastChar)) { // Remove the operator symbol: 5+ -> 5
                // If everything before the operator is one plain number it is repeated (5+ gives
                // 5+5); otherwise, as with 2*3+, only the operator is dropped.
                if (isNumber(oldText.substring(0, oldText.length() - 1))) { // Repeat the number: 5+ -> 5+5
                    newText = oldText + oldText.substring(0, oldText.length() - 1); // Get number part
                } else {
                    newText = oldText.substring(0, oldText.length() - 1);
                }
            } else if (symbols.decimalPoint.equals(lastChar)) { // Remove the period symbol: 5. -> 5
                newText = oldText.substring(0, oldText.length() - 1);
            } else if (symbols.minus.endsWith(lastChar)) { // Remove the operator and minus: 5+- -> 5
                // If the minus does not follow an operator, newText keeps the old text.
                if (isOperatorChar(oldText.charAt(oldText.length() - 2))) {
                    newText = oldText.substring(0, oldText.length() - 2);
                }
            } else {
                newText = removeTrailingZeros(oldText);
            }

            // The history line shows the expression with spaced operators, so 2+3 appears as 2 +
            // 3, while the evaluator gets the unspaced text.
            tvExpression.setText(formatExpression(spaceOperators(newText)));
            tvExpression.startAnimation(zoomInAnimation);

            String result = evaluator.evaluate(newText);

            // TextUtils.isEmpty also treats a null result as an error; isError then blocks all
            // input except clear.
            if (TextUtils.isEmpty(result)) {
                isError = true;
                tvResult.setText(getString(R.string.error));
            } else {
                tvResult.setText(result);
            }

            tvResult.startAnimation(zoomInAnimation);
        }

        // The first two equals only count; the third shows an interstitial and starts the count
        // again, so one shows on every third equals.
        if (clickCount == 2) {
            clickCount = 0;
            interstitialAds.show(null);
        } else {
            clickCount++;
        }
    }

    /**
     * Runs even while isError is set and is the only handler that clears it; lastClickId returns
     * to -1 so the next digit replaces the zero.
     */
    private void onClearClick(View view) {
        isError = false;
        lastClickId =-1;
        tvExpression.setText("");
        tvResult.setText(symbols.zero);
    }

    private void onBackspaceClick(View view) {
        if (isError) return;
        String oldText = tvResult.getText().toString();
        String newText;

        if (!oldText.equals(symbols.zero)) {
            // A single character, or a minus with one character, becomes the zero symbol so the
            // text is never empty or a bare minus: 7 and -7 both give 0.
            if (oldText.length() == 1 || (oldText.length() == 2 && oldText.startsWith(symbols.minus))) {
                newText = symbols.zero;
            } else {
                newText = oldText.substring(0, oldText.length() - 1);
            }

            tvResult.setText(formatExpression(newText));
        }

        // Recorded even when nothing changed, so a digit after backspace edits the result instead
        // of replacing it.
        lastClickId = view.getId();
    }

    private void openDrawer(View view) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so BannerAds can pause its AdMob view; onResume mirrors it.
        bannerAds.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerAds.resume();
    }

    /**
     * Saves the same four keys that onCreate reads back; apply updates the in-memory preferences
     * at once and writes to disk asynchronously.
     */
    @Override
    public void onDestroy() {
        // Put values
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("is_error", isError).putInt("last_click_id", lastClickId)
                .putString("tv_expression", tvExpression.getText().toString())
                .putString("tv_result", tvResult.getText().toString())
                .apply();

        // rateDialog exists only if maybeShowRateDialog found show_rate true.
        if (rateDialog != null) rateDialog.release();

        bannerAds.destroy();
        interstitialAds.destroy();
        super.onDestroy();
    }

    @Override
    public void onThemeClick(View view, int position) {
        // Stored theme values are adapter position plus one, so picking the active theme returns
        // without saving or restarting.
        int oldPosition = PreferenceManager.getDefaultSharedPreferences(this).getInt("theme_position", 4);
        if (oldPosition == (position + 1)) return;
        // The current state is saved first so that the restarted activity reads it back in
        // onCreate under the new theme.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("is_error", isError).putInt("last_click_id", lastClickId)
                .putString("tv_expression", tvExpression.getText().toString())
                .putString("tv_result", tvResult.getText().toString())
                .putInt("theme_position", position + 1).apply();
        // restart is the callback handed to the interstitial; it ignores its boolean and
        // relaunches either way.
        interstitialAds.show(this::restart);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes back first. isRateShowing is called only when showExitDialog
        // returns false, and the default handling runs only when both return false.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (!showExitDialog() && !isRateShowing()) {
            super.onBackPressed();
        }
    }

    private void restart(boolean success) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK is needed because the start goes through the application context; with
        // CLEAR_TASK it replaces the current task, so a fresh MainActivity runs onCreate with the
        // new theme.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplicationContext().startActivity(intent);
    }

    public final void maybeShowRateDialog() {
        // The dialog is created once, and only while show_rate is true, which is its default.
        boolean showRate = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("show_rate", true);

        if (showRate) {
            if (rateDialog == null) {
                rateDialog = new RateDialog(this);
                rateDialog.init(false);
            }
        }
    }

    public final boolean isRateShowing() {
        // Hands back handling to the dialog; returns false when no dialog exists.
        return rateDialog != null && rateDialog.onBackPressed();
    }

    public final boolean showExitDialog() {
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.setColor(0xFFFBC02D);
        return exitDialog.show();
    }

    public final String removeTrailingZeros(String expression) {
        // Trims only the last number. If the last operator comes after the last point, that point
        // belongs to an earlier number, so 1.5+20 is returned unchanged.
        int lastDecimalIndex = expression.lastIndexOf(symbols.decimalPoint);

        if (lastDecimalIndex == -1) { // No period symbol -> No trailing zeros -> Done
            return expression;
        }

        int lastOperatorIndex = findLastOperatorIndex(expression);

        if (lastOperatorIndex >= lastDecimalIndex) {
            return expression;
        }

        // The last number has a period, remove trailing zeros

        while (symbols.zero.equals(String.valueOf(expression.charAt(expression.length() - 1)))) {
            expression = expression.substring(0, expression.length() - 1); // Remove trailing zeros
        }

        // Remove period symbol if it has no number after it
        if (expression.endsWith(symbols.decimalPoint)) {
            // The zero loop stops at the point at the latest, so 2.0 has become 2. and the bare
            // point is dropped here to give 2, while 3+2.500 ends as 3+2.5.
            expression = expression.substring(0, expression.length() - 1);
        }

        return expression;
    }

    public final String spaceOperators(String expression) {
        // Each character that isOperatorSymbol matches gets one space on each side; all other
        // characters are copied unchanged.
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < expression.length(); i++) {
            String ch = String.valueOf(expression.charAt(i)); // Get single char

            if (isOperatorSymbol(ch)) { // 2+3+4+5=
                builder.append(" ").append(ch).append(" ");
            } else {
                builder.append(ch);
            }
        }

        return builder.toString();
    }

    /**
     * Find the last operator in the expression
     *
     * @param expression Current text segment
     * @return Last operator index. Return -1 if there has no operator found
     */
    public final int findLastOperatorIndex(String expression) {
        // Scans from the end and matches only the four operator symbols, so a minus sign counts
        // only if it equals one of them.
        for (int i = expression.length() - 1; i >= 0; i--) {
            if (isOperatorChar(expression.charAt(i))) {
                return i;
            }
        }

        return -1;
    }

    public final Spannable formatExpression(String expression) {
        Spannable spannable = new SpannableString(expression);
        TypedValue typedValue = new TypedValue();
        // Resolved on each call so the colour follows the active theme; data holds the colour
        // value the attribute resolves to.
        getTheme().resolveAttribute(R.attr.operatorTextColor, typedValue, true);
        int color = typedValue.data;

        for (int i = 0; i < expression.length(); i++) {
            Character ch = expression.charAt(i);

            if (isOperatorChar(ch)) {
                // Each operator character gets its own one-character colour span.
                spannable.setSpan(new ForegroundColorSpan(color), i, i + 1, 0);
            }
        }

        return spannable;
    }

    public final boolean isNumber(String text) {
        // Strips every e and E and all parentheses, one leading minus and one trailing percent,
        // then requires a non-empty rest made only of digits. So -25% and 1e5 pass, while 1.5
        // fails because the point is not a digit.
        String chars = text.replace("e", ""); // Remove exp
        chars = chars.replace("E", ""); // Remove EXP
        chars = chars.replace(symbols.leftParenthesis, ""); // Remove left parenthesis
        chars = chars.replace(symbols.rightParenthesis, ""); // Remove right parenthesis

        if (chars.startsWith(symbols.minus)) { // Remove minus
            chars = chars.substring(1);
        }

        if (chars.endsWith(symbols.percent)) { // Remove percent
            chars = chars.substring(0, chars.length() - 1);
        }

        return !TextUtils.isEmpty(chars) && TextUtils.isDigitsOnly(chars);
    }

    public final boolean isOperatorChar(Character ch) {
        return isOperatorSymbol(String.valueOf(ch));
    }

    public final boolean isOperatorSymbol(String symbol) {
        // Matches only add, subtract, multiply and divide; callers check the percent and point
        // symbols separately.
        return symbols.add.equals(symbol) || symbols.subtract.equals(symbol)
                || symbols.multiply.equals(symbol) || symbols.divide.equals(symbol);
    }
}
