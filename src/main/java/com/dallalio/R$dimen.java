/*
 * Holds two dimension ids: 0x7f070000 for the horizontal margin name and 0x7f070001 for the
 * vertical one.
 */
package com.dallalio;

public final class R$dimen {

        public static final int activity_horizontal_margin=0x7f070000;

        public static final int activity_vertical_margin=0x7f070001;
    }
