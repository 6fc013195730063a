/*
 * Holds attribute ID arrays for three attribute sets, plus index constants into them. Each index
 * is a position in the array with the same prefix: PageIndicator_selected_icon is 3, which picks
 * 2130771971, the last of PageIndicator's four entries.
 */
package com.dallalio;

public final class R$styleable {
    public static final int MyDictSpinner_dictType=0;
    public static final int MyDictSpinner_title=1;
    public static final int PageIndicator_count=0;
    public static final int PageIndicator_margin=1;
    public static final int PageIndicator_normal_icon=2;
    public static final int PageIndicator_selected_icon=3;
    public static final int RRWL_UserGrade_height=0;
    public static final int RRWL_UserGrade_width=1;
    public static final int[] MyDictSpinner={2130771972, 2130771973};
    public static final int[] PageIndicator={2130771968, 2130771969, 2130771970, 2130771971};
    public static final int[] RRWL_UserGrade={2130771974, 2130771975};
}
