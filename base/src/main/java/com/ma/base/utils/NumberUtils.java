package com.ma.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字显示
 */
public class NumberUtils {

    /**
     * One decimal place, rounded half up, e.g. 22.46 gives "22.5" and 20 gives "20.0".
     */
    public static String formatDouble(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * At most two decimal places, without trailing zeros, e.g. 65.50 gives "65.5" and 18 gives "18".
     */
    public static String formatDoubleV2(double value) {
        return format2(BigDecimal.valueOf(value));
    }

    public static String formatFloatV2(float value) {
        return format2(new BigDecimal(Float.toString(value)));
    }

    private static String format2(BigDecimal value) {
        BigDecimal scaled = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // stripTrailingZeros turns 0.00 into 0 and 100 into 1E+2, hence the scale floor
        return scaled.scale() < 0 ? scaled.setScale(0).toPlainString() : scaled.toPlainString();
    }
}
