package lib.core.calculator.math;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Evaluates the calculator's unspaced text: numbers with an optional leading minus and trailing
 * percent, joined by add, subtract, multiply and divide, with multiply and divide first.
 */
public class ExpressionEvaluator {
    /** Significant digits kept of a quotient: 1÷3 gives 0.3333333333333333. */
    private static final MathContext QUOTIENT = new MathContext(16);

    private final Symbols symbols;

    public ExpressionEvaluator(Symbols symbols) {
        this.symbols = symbols;
    }

    /**
     * @return the result in the same symbols, plain digits without trailing zeros; null when it
     * does not exist (division by zero) or the text can't be read
     */
    public String evaluate(String expression) {
        try {
            BigDecimal sum = BigDecimal.ZERO, term = null;
            boolean subtractTerm = false;
            String operator = null;
            int start = 0;

            for (int i = 0; i <= expression.length(); i++) {
                String ch = i < expression.length() ? String.valueOf(expression.charAt(i)) : null;
                if (ch != null && !symbols.add.equals(ch) && !symbols.subtract.equals(ch)
                        && !symbols.multiply.equals(ch) && !symbols.divide.equals(ch)) continue;

                BigDecimal number = parse(expression.substring(start, i));
                if (term == null) {
                    term = number;
                } else if (symbols.multiply.equals(operator)) {
                    term = term.multiply(number);
                } else {
                    term = term.divide(number, QUOTIENT);
                }

                // An add or subtract, or the end, closes the term.
                if (ch == null || symbols.add.equals(ch) || symbols.subtract.equals(ch)) {
                    sum = subtractTerm ? sum.subtract(term) : sum.add(term);
                    term = null;
                    subtractTerm = symbols.subtract.equals(ch);
                }
                operator = ch;
                start = i + 1;
            }

            return sum.stripTrailingZeros().toPlainString()
                    .replace("-", symbols.minus).replace(".", symbols.decimalPoint);
        } catch (ArithmeticException | NumberFormatException e) {
            return null;
        }
    }

    private BigDecimal parse(String number) {
        boolean percent = number.endsWith(symbols.percent);
        if (percent) number = number.substring(0, number.length() - symbols.percent.length());
        if (number.startsWith(symbols.minus)) number = "-" + number.substring(symbols.minus.length());
        BigDecimal value = new BigDecimal(number.replace(symbols.decimalPoint, "."));
        return percent ? value.movePointLeft(2) : value;
    }
}
