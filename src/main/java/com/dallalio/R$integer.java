/*
 * Holds a single id, app_version_code at 0x7f0b0000, which is the only value under the 0x7f0b
 * prefix.
 */
package com.dallalio;

public final class R$integer {

        public static final int app_version_code=0x7f0b0000;
    }
