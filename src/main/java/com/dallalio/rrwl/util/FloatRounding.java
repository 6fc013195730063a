/*
 * Rounds a float to one decimal, half up: 2.46 becomes 2.5.
 */
package com.dallalio.rrwl.util;

import java.math.BigDecimal;

public class FloatRounding {

    public static float roundOneDecimal(float f) {
        double f1 = new BigDecimal(f).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return (float) f1;
    }
}
