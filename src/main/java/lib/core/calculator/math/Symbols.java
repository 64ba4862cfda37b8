package lib.core.calculator.math;

import android.content.Context;

import java.text.DecimalFormatSymbols;

/**
 * The characters the calculator types and reads. The sign minus differs from the operator
 * subtract, so a negative number is never taken for a subtraction.
 */
public class Symbols {
    public final String zero = "0";
    public final String minus = "-";
    public final String percent = "%";
    public final String add = "+";
    public final String subtract = "\u2212";
    public final String multiply = "\u00d7";
    public final String divide = "\u00f7";
    public final String leftParenthesis = "(";
    public final String rightParenthesis = ")";
    /** The decimal separator of the context's locale. */
    public final String decimalPoint;

    public Symbols(Context context) {
        decimalPoint = String.valueOf(DecimalFormatSymbols.getInstance(
                context.getResources().getConfiguration().getLocales().get(0)).getDecimalSeparator());
    }
}
