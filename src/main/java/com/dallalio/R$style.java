/*
 * Maps style resource names to int IDs as compile-time constants, all starting with 0x7f0c. Under
 * the standard Android ID layout that puts every entry under one type byte, 0x0c, with low bytes
 * running from 0x0000 to 0x002a.
 */
package com.dallalio;

/**
 * Listing order is alphabetical, not by ID. new_main_tab_bottom holds the lowest value,
 * 0x7f0c0000, and the umspay_ styles occupy 0x1f through 0x26. Because the values are inlined into
 * callers at compile time, any change needs a rebuild of every class that uses them.
 */
public final class R$style {
    public static final int AppTheme=0x7f0c0011;
    public static final int HallLotteryNameFontStyle=0x7f0c0015;
    public static final int HallLotteryOpenTimeFontStyle=0x7f0c0016;
    public static final int HallLotteryPeriodFontStyle=0x7f0c0017;
    public static final int LotteryBallButtonFontStyle=0x7f0c001d;
    public static final int LotteryBuyButtonFontStyle=0x7f0c001e;
    public static final int LotteryPartnerDetailContentFontStyle=0x7f0c001c;
    public static final int LotteryPartnerFontStyle=0x7f0c0018;
    public static final int LotteryPartnerHintFontStyle=0x7f0c001a;
    public static final int LotteryPartnerListItemLabelFontStyle=0x7f0c001b;
    public static final int LotteryRuleTextFontStyle=0x7f0c0019;
    public static final int MenuButtonFontStyle=0x7f0c0013;
    public static final int MenuTitleFontStyle=0x7f0c0012;
    public static final int MoreFuncFontStyle=0x7f0c0014;
    public static final int TextView=0x7f0c0003;
    public static final int TextView_Middle=0x7f0c0007;
    public static final int TextView_Middle_Black=0x7f0c0009;
    public static final int TextView_Middle_White=0x7f0c0008;
    public static final int TextView_Small=0x7f0c0004;
    public static final int TextView_Small_Black=0x7f0c0006;
    public static final int TextView_Small_White=0x7f0c0005;
    public static final int Theme=0x7f0c0001;
    public static final int Theme_Tabhost=0x7f0c0002;
    public static final int dialog=0x7f0c0010;
    public static final int hft_AnimActivity=0x7f0c0028;
    public static final int hft_Myanimation=0x7f0c0027;
    public static final int leba_bg_base_layout=0x7f0c000b;
    public static final int leba_bg_bottom_layout=0x7f0c000e;
    public static final int leba_bg_layout=0x7f0c000a;
    public static final int leba_bg_mid_layout=0x7f0c000d;
    public static final int leba_bg_single_layout=0x7f0c000f;
    public static final int leba_bg_top_layout=0x7f0c000c;
    public static final int new_main_tab_bottom=0x7f0c0000;
    public static final int rrwlRatingBar=0x7f0c0029;
    public static final int rrwlRatingBarSmall=0x7f0c002a;
    public static final int umspay_AnimationActivity=0x7f0c0025;
    public static final int umspay_AppTheme=0x7f0c001f;
    public static final int umspay_Myanimation=0x7f0c0024;
    public static final int umspay_activity_mydialog=0x7f0c0021;
    public static final int umspay_activity_mydialog22=0x7f0c0022;
    public static final int umspay_mydialog=0x7f0c0020;
    public static final int umspay_mystyle=0x7f0c0026;
    public static final int umspay_upomp_bypay_MyDialog=0x7f0c0023;
}
