/*
 * Holds two raw-resource ids: beep at 0x7f050000 and unionpay_key at 0x7f050001.
 */
package com.dallalio;

public final class R$raw {

        public static final int beep=0x7f050000;

        public static final int unionpay_key=0x7f050001;
    }
