/*
 * Declares sixteen int constants naming animation resources, with values running from 0x7f040000
 * to 0x7f04000f, one apart in declaration order. Each is a compile-time constant that Java copies
 * into every class that uses it, so a changed value only takes effect once those users are rebuilt
 * too.
 */
package com.dallalio;

public final class R$anim {

        public static final int activity_right_out=0x7f040000;

        /**
         * The spelling actvity differs from activity in the field above. Code must use it exactly
         * as written, because Java matches identifiers literally.
         */
        public static final int actvity_right_in=0x7f040001;

        public static final int umspay_alpha=0x7f040002;

        public static final int umspay_alpha_translate=0x7f040003;

        public static final int umspay_alpha_translate_station1=0x7f040004;

        public static final int umspay_alpha_translate_station2=0x7f040005;

        public static final int umspay_alpha_translatetwo=0x7f040006;

        public static final int umspay_alphatwo=0x7f040007;

        public static final int umspay_push_left_in=0x7f040008;

        public static final int umspay_push_left_out=0x7f040009;

        public static final int umspay_push_up_in=0x7f04000a;

        public static final int umspay_push_up_out=0x7f04000b;

        public static final int umspay_slide_down_out=0x7f04000c;

        public static final int umspay_slide_down_out1=0x7f04000d;

        public static final int umspay_slide_up_in=0x7f04000e;

        public static final int umspay_slide_up_in1=0x7f04000f;
    }
