/*
 * Maps nine array names to ids 0x7f0a0000 through 0x7f0a0008 with no gaps, but declaration order
 * does not follow value order. lottery_13_types holds the lowest value, 0x7f0a0000, while
 * lottery_04_types, declared first, holds 0x7f0a0001.
 */
package com.dallalio;

public final class R$array {

        public static final int lottery_04_types=0x7f0a0001;

        public static final int lottery_13_types=0x7f0a0000;

        public static final int lottery_15_category=0x7f0a0006;

        public static final int lottery_34_category=0x7f0a0007;

        public static final int lottery_deduct_per=0x7f0a0003;

        public static final int lottery_id_names=0x7f0a0002;

        public static final int lottery_open_per=0x7f0a0004;

        public static final int lottery_sale_desc=0x7f0a0005;

        /**
         * Declared last with the top value, 0x7f0a0008, even though its name would sort ahead of
         * every lottery_* name.
         */
        public static final int large_small_single_double=0x7f0a0008;
    }
