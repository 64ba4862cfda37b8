/*
 * Checks ExpressionEvaluator with Symbols built from the test application's locale. The cases
 * cover precedence, left-to-right division, signed numbers, percent, exact decimals, the 16-digit
 * quotient, large results, reading back its own output, and the inputs that give null.
 */
package com.ralroza.minimalcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.core.calculator.math.ExpressionEvaluator;
import lib.core.calculator.math.Symbols;

@RunWith(RobolectricTestRunner.class)
public class ExpressionEvaluatorTest {
    @Test
    public void rules() {
        ExpressionEvaluator evaluator = new ExpressionEvaluator(new Symbols(RuntimeEnvironment.getApplication()));
        // 2×3 forms one term of 6, which is closed at the end and subtracted from 1, giving -5.
        assertEquals("-5", evaluator.evaluate("1−2×3"));
        assertEquals("1", evaluator.evaluate("8÷4÷2"));
        assertEquals("6", evaluator.evaluate("-3×-2"));
        assertEquals("2", evaluator.evaluate("50%×4"));
        // BigDecimal adds 0.1 and 0.2 exactly, so the sum is 0.3 and not a binary-rounded value.
        assertEquals("0.3", evaluator.evaluate("0.1+0.2"));
        assertEquals("0.3333333333333333", evaluator.evaluate("1÷3"));
        // toPlainString keeps 10^20 as plain digits without an exponent.
        assertEquals("100000000000000000000", evaluator.evaluate("10000000000×10000000000"));
        // The output uses the minus symbol, so "-2×2" parses back as a negative number.
        assertEquals("-4", evaluator.evaluate(evaluator.evaluate("1−3") + "×2"));
        // Dividing by zero throws ArithmeticException, which evaluate turns into null.
        assertNull(evaluator.evaluate("7÷0"));
        // The empty number after the "+" and the "5%" left after stripping one percent both fail
        // to parse, so both give null.
        assertNull(evaluator.evaluate("5+"));
        assertNull(evaluator.evaluate("5%%"));
    }
}
