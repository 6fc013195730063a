/*
 * Gives each color name an int id that shares the upper half 0x7f06, from 0x7f060000 up to
 * 0x7f0600b7. The values are not the colors themselves: black is 0x7f060092 and white is
 * 0x7f060001. Fields are declared in name order, but their values follow a different order, so a
 * field's position says nothing about its number. The 0x7f06 prefix appears in no other class
 * here, so a color id never equals an id from another class.
 */
package com.dallalio;

public final class R$color {

        /**
         * Holds the lowest color id, 0x7f060000, and is the only all-upper-case name here. Java
         * treats it as distinct from any lower-case spelling.
         */
        public static final int BACKGROUND_COLOR=0x7f060000;

        public static final int aliceblue=0x7f06002d;

        public static final int antiquewhite=0x7f060023;

        /**
         * aqua (0x83) and cyan (0x84, declared later) are separate constants with adjacent values,
         * so a test for one never matches the other.
         */
        public static final int aqua=0x7f060083;

        public static final int aquamarine=0x7f060064;

        public static final int azure=0x7f06002b;

        public static final int beige=0x7f060028;

        public static final int bisque=0x7f06000e;

        /**
         * Holds 0x7f060092, the highest of the ordinary color words. Names that are not plain
         * color words, such as mainuser and the sliding_menu_* entries, fill the values above it.
         */
        public static final int black=0x7f060092;

        public static final int blanchedalmond=0x7f06000c;

        public static final int blue=0x7f06008e;

        public static final int blueviolet=0x7f06005c;

        public static final int brown=0x7f060051;

        public static final int burlywood=0x7f060035;

        /**
         * Holds 0x7f060096, in the block above black where names such as transparent, shape_line
         * and mainuser sit.
         */
        public static final int button_selected=0x7f060096;

        public static final int cadetblue=0x7f060072;

        public static final int chartreuse=0x7f060065;

        public static final int chocolate=0x7f060040;

        public static final int contents_text=0x7f06009f;

        public static final int coral=0x7f060018;

        public static final int cornflowerblue=0x7f060071;

        public static final int cornsilk=0x7f060008;

        public static final int crimson=0x7f060038;

        public static final int cyan=0x7f060084;

        public static final int darkblue=0x7f060090;

        public static final int darkcyan=0x7f06008a;

        public static final int darkgoldenrod=0x7f060048;

        public static final int darkgray=0x7f06004f;

        public static final int darkgreen=0x7f06008d;

        /**
         * darkgrey (0x50) is a separate id from darkgray (0x4f). Every gray/grey pair in this
         * class, for example gray 0x5f and grey 0x60, or slategray 0x6a and slategrey 0x6b, holds
         * two consecutive values. Code that compares ids must test both spellings to treat them as
         * one color.
         */
        public static final int darkgrey=0x7f060050;

        public static final int darkkhaki=0x7f060045;

        public static final int darkmagenta=0x7f06005a;

        public static final int darkolivegreen=0x7f060073;

        public static final int darkorange=0x7f060017;

        public static final int darkorchid=0x7f060053;

        public static final int darkred=0x7f06005b;

        public static final int darksalmon=0x7f060032;

        public static final int darkseagreen=0x7f060058;

        public static final int darkslateblue=0x7f060076;

        public static final int darkslategray=0x7f06007c;

        public static final int darkslategrey=0x7f06007d;

        public static final int darkturquoise=0x7f060088;

        public static final int darkviolet=0x7f060055;

        public static final int deeppink=0x7f06001c;

        public static final int deepskyblue=0x7f060089;

        public static final int dimgray=0x7f06006e;

        public static final int dimgrey=0x7f06006f;

        public static final int dodgerblue=0x7f060081;

        public static final int encode_view=0x7f0600a0;

        public static final int firebrick=0x7f060049;

        public static final int floralwhite=0x7f060006;

        public static final int forestgreen=0x7f06007f;

        /**
         * fuchsia (0x1d) and magenta (0x1e) are two constants, so code that expects one will not
         * match the other.
         */
        public static final int fuchsia=0x7f06001d;

        public static final int gainsboro=0x7f060037;

        public static final int ghostwhite=0x7f060025;

        public static final int gold=0x7f060012;

        public static final int goldenrod=0x7f06003a;

        public static final int gray=0x7f06005f;

        public static final int green=0x7f06008c;

        public static final int greenyellow=0x7f06004d;

        public static final int grey=0x7f060060;

        public static final int help_button_view=0x7f0600a1;

        public static final int help_view=0x7f0600a2;

        public static final int honeydew=0x7f06002c;

        public static final int hotpink=0x7f060019;

        public static final int indianred=0x7f060042;

        public static final int indigo=0x7f060074;

        /**
         * The values 0x01 to 0x04 go to white, ivory, lightyellow and yellow, which are far apart
         * by name. This shows that alphabetical position cannot be used to work out a value.
         */
        public static final int ivory=0x7f060002;

        public static final int khaki=0x7f06002e;

        public static final int lavender=0x7f060033;

        public static final int lavenderblush=0x7f06000a;

        public static final int lawngreen=0x7f060066;

        public static final int lemonchiffon=0x7f060007;

        public static final int lightblue=0x7f06004e;

        public static final int lightcoral=0x7f06002f;

        public static final int lightcyan=0x7f060034;

        public static final int lightgoldenrodyellow=0x7f060021;

        public static final int lightgray=0x7f06003d;

        public static final int lightgreen=0x7f060057;

        public static final int lightgrey=0x7f06003e;

        public static final int lightpink=0x7f060014;

        public static final int lightsalmon=0x7f060016;

        public static final int lightseagreen=0x7f060080;

        public static final int lightskyblue=0x7f06005d;

        public static final int lightslategray=0x7f060068;

        public static final int lightslategrey=0x7f060069;

        public static final int lightsteelblue=0x7f06004b;

        public static final int lightyellow=0x7f060003;

        public static final int lime=0x7f060086;

        public static final int limegreen=0x7f06007b;

        public static final int linen=0x7f060022;

        public static final int magenta=0x7f06001e;

        public static final int mainuser=0x7f060097;

        public static final int maroon=0x7f060063;

        public static final int mediumaquamarine=0x7f060070;

        public static final int mediumblue=0x7f06008f;

        public static final int mediumorchid=0x7f060047;

        public static final int mediumpurple=0x7f060056;

        public static final int mediumseagreen=0x7f06007a;

        public static final int mediumslateblue=0x7f060067;

        public static final int mediumspringgreen=0x7f060087;

        public static final int mediumturquoise=0x7f060075;

        public static final int mediumvioletred=0x7f060043;

        public static final int midnightblue=0x7f060082;

        public static final int mintcream=0x7f060026;

        public static final int mistyrose=0x7f06000d;

        public static final int moccasin=0x7f06000f;

        /**
         * Holds 0x7f060093, the first id after black. Use the spelling spiner exactly as written.
         */
        public static final int money_spiner_divider_color=0x7f060093;

        public static final int navajowhite=0x7f060010;

        public static final int navy=0x7f060091;

        /**
         * Holds 0x7f0600b6, the second-highest value, although it is declared among the n names.
         */
        public static final int normal_gray_pressed_white=0x7f0600b6;

        public static final int oldlace=0x7f060020;

        public static final int olive=0x7f060061;

        public static final int olivedrab=0x7f06006c;

        public static final int orange=0x7f060015;

        public static final int orangered=0x7f06001b;

        public static final int orchid=0x7f06003b;

        public static final int palegoldenrod=0x7f060030;

        public static final int palegreen=0x7f060054;

        public static final int paleturquoise=0x7f06004c;

        public static final int palevioletred=0x7f060039;

        public static final int papayawhip=0x7f06000b;

        public static final int payfeedisable=0x7f060098;

        public static final int peachpuff=0x7f060011;

        public static final int peru=0x7f060041;

        public static final int pink=0x7f060013;

        public static final int plum=0x7f060036;

        public static final int possible_result_points=0x7f0600a3;

        public static final int powderblue=0x7f06004a;

        public static final int purple=0x7f060062;

        public static final int red=0x7f06001f;

        public static final int result_image_border=0x7f0600a4;

        public static final int result_minor_text=0x7f0600a5;

        public static final int result_points=0x7f0600a6;

        public static final int result_text=0x7f0600a7;

        public static final int result_view=0x7f0600a8;

        public static final int rosybrown=0x7f060046;

        public static final int royalblue=0x7f060078;

        /**
         * Holds 0x7f0600b7, the highest value in the class, although by name it is declared in the
         * middle.
         */
        public static final int rrwl_map_gotohomepage_color_selector=0x7f0600b7;

        public static final int saddlebrown=0x7f060059;

        public static final int salmon=0x7f060024;

        public static final int sandybrown=0x7f06002a;

        public static final int sbc_header_text=0x7f0600a9;

        public static final int sbc_header_view=0x7f0600aa;

        public static final int sbc_layout_view=0x7f0600ac;

        /**
         * sbc_list_item (0xab) is one below sbc_layout_view (0xac), which is declared above it.
         * This is another place where name order and value order disagree.
         */
        public static final int sbc_list_item=0x7f0600ab;

        public static final int sbc_page_number_text=0x7f0600ad;

        public static final int sbc_snippet_text=0x7f0600ae;

        /**
         * The only mixed-case name. A lower-case seashell would not resolve, because Java
         * identifiers are case-sensitive. Its value is 0x7f060009.
         */
        public static final int seaShell=0x7f060009;

        public static final int seagreen=0x7f06007e;

        public static final int shape_line=0x7f060095;

        public static final int share_text=0x7f0600af;

        public static final int share_view=0x7f0600b0;

        public static final int sienna=0x7f060052;

        public static final int silver=0x7f060044;

        public static final int skyblue=0x7f06005e;

        public static final int slateblue=0x7f06006d;

        public static final int slategray=0x7f06006a;

        public static final int slategrey=0x7f06006b;

        public static final int sliding_menu_background=0x7f06009b;

        public static final int sliding_menu_body_background=0x7f06009c;

        /**
         * sliding_menu_item_down (0x99) and sliding_menu_item_release (0x9a) are lower than
         * sliding_menu_background (0x9b) and sliding_menu_body_background (0x9c), which are
         * declared before them.
         */
        public static final int sliding_menu_item_down=0x7f060099;

        public static final int sliding_menu_item_release=0x7f06009a;

        public static final int snow=0x7f060005;

        public static final int springgreen=0x7f060085;

        /**
         * status_text (0xb2) is one above status_view (0xb1), even though status_view is declared
         * after it.
         */
        public static final int status_text=0x7f0600b2;

        public static final int status_view=0x7f0600b1;

        public static final int steelblue=0x7f060077;

        public static final int tan=0x7f06003f;

        public static final int teal=0x7f06008b;

        public static final int thistle=0x7f06003c;

        public static final int tomato=0x7f06001a;

        /**
         * transparent (0x94) and umspay_transparent (0x9d) are two separate ids, so code written
         * for one does not pick up the other.
         */
        public static final int transparent=0x7f060094;

        public static final int turquoise=0x7f060079;

        public static final int umspay_text_color=0x7f06009e;

        public static final int umspay_transparent=0x7f06009d;

        public static final int viewfinder_frame=0x7f0600b3;

        public static final int viewfinder_laser=0x7f0600b4;

        public static final int viewfinder_mask=0x7f0600b5;

        public static final int violet=0x7f060031;

        public static final int wheat=0x7f060029;

        /**
         * Holds 0x7f060001, directly after BACKGROUND_COLOR.
         */
        public static final int white=0x7f060001;

        public static final int whitesmoke=0x7f060027;

        /**
         * Declared last but holds 0x7f060004, one of the lowest values.
         */
        public static final int yellow=0x7f060004;
    }
