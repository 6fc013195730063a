/*
 * Names eight attribute ids, 0x7f010000 through 0x7f010007, each one above the field before it.
 * Generic names such as title, height and width are plain fields of this class and clash with
 * nothing outside it.
 */
package com.dallalio;

public final class R$attr {

        public static final int count=0x7f010000;

        public static final int margin=0x7f010001;

        public static final int normal_icon=0x7f010002;

        public static final int selected_icon=0x7f010003;

        public static final int dictType=0x7f010004;

        public static final int title=0x7f010005;

        public static final int height=0x7f010006;

        public static final int width=0x7f010007;
    }
