/*
 * Holds the integer identifiers that Android code uses to name the app's drawable resources: one
 * public static final int per drawable, with no methods and no state beyond these constants. Each
 * value follows the platform's package-type-entry layout. The top byte 0x7f marks the application
 * package, the next byte 0x02 is the same for every constant here, and the low 16 bits are the
 * entry index. Callers pass a constant to platform APIs that take a drawable resource ID, and
 * those APIs look the entry up in the packaged resource table; this class does no lookup itself.
 */
package com.dallalio;

/**
 * The class is final and holds only constant fields, so it carries no instance data, and code
 * reads the fields statically as R$drawable.name. Each initializer is a compile-time constant,
 * which has three effects. Reading a field does not trigger initialization of this class. Any
 * field can serve as a switch case label. javac also copies the value into every class that refers
 * to it, so editing a value here does not change callers that are already compiled until they are
 * rebuilt.
 */
public final class R$drawable {
	/**
	 * This is the first entry. 0x7f020000 is 2130837504 in decimal and has entry index 0. Every
	 * value in the class lies between this and 0x7f02029f, which is 2130837504 + 671 = 2130838175.
	 * All of them are positive ints, because the top byte 0x7f is below 0x80 and leaves the sign
	 * bit clear. A value with no matching entry in the packaged resource table fails only at
	 * lookup, where the platform throws Resources.NotFoundException, not at compile time.
	 */
	public static final int about_title = 0x7f020000;
	public static final int account_normal = 0x7f020001;
	public static final int account_pressed = 0x7f020002;
	public static final int ad_fullscreen = 0x7f020003;
	public static final int ad_hint_1 = 0x7f020004;
	public static final int ad_hint_2 = 0x7f020005;
	public static final int add_normal = 0x7f020006;
	public static final int add_phone_btn = 0x7f020007;
	public static final int add_pressed = 0x7f020008;
	public static final int air_normal = 0x7f020009;
	public static final int air_pressed = 0x7f02000a;
	public static final int arr_top_bg = 0x7f02000b;
	public static final int arrow = 0x7f02000c;
	public static final int auth_cb = 0x7f02000d;
	public static final int auth_follow_bg = 0x7f02000e;
	public static final int auth_follow_cb_chd = 0x7f02000f;
	public static final int auth_follow_cb_unc = 0x7f020010;
	public static final int auth_title_back = 0x7f020011;
	public static final int award_flag = 0x7f020012;
	/**
	 * bg_03 (0x13) comes first among the bg_* names because the character '0' sorts before every
	 * letter. bg_account follows at 0x14.
	 */
	public static final int bg_03 = 0x7f020013;
	public static final int bg_account = 0x7f020014;
	public static final int bg_gray = 0x7f020015;
	public static final int bg_k3_award = 0x7f020016;
	public static final int bg_main = 0x7f020017;
	public static final int bg_return = 0x7f020018;
	public static final int bg_spinner = 0x7f020019;
	public static final int bg_spinner_new = 0x7f02001a;
	public static final int bg_splash = 0x7f02001b;
	public static final int bg_title = 0x7f02001c;
	public static final int bill_normal = 0x7f02001d;
	public static final int bill_pressed = 0x7f02001e;
	public static final int blue_ball = 0x7f02001f;
	public static final int btn_account_selector = 0x7f020020;
	/**
	 * The six btn_addN names take consecutive entries 0x21 through 0x26, that is 33 to 38. In the
	 * sequential run, the entry index rises with the name's character-by-character order. So
	 * arithmetic such as btn_add1 + 2 yields btn_add3 (0x7f020023), but only while no other name
	 * sorts between them. Referring to each field by name keeps working when entries are added.
	 */
	public static final int btn_add1 = 0x7f020021;
	public static final int btn_add2 = 0x7f020022;
	public static final int btn_add3 = 0x7f020023;
	public static final int btn_add4 = 0x7f020024;
	public static final int btn_add5 = 0x7f020025;
	public static final int btn_add6 = 0x7f020026;
	/**
	 * btn_add_selector (0x27) comes right after btn_add6 (0x26) because '_' (0x5F) has a higher
	 * character code than any digit. All the numbered btn_addN names therefore come before it.
	 */
	public static final int btn_add_selector = 0x7f020027;
	public static final int btn_air_selector = 0x7f020028;
	/**
	 * btn_back (0x29), btn_back_nor (0x2a) and btn_back_pre (0x2b) are three separate entries. A
	 * name that is a prefix of a longer one sorts first, so the bare name gets the lowest index of
	 * the group. Each is its own resource, and using one in place of another loads a different
	 * drawable.
	 */
	public static final int btn_back = 0x7f020029;
	public static final int btn_back_nor = 0x7f02002a;
	public static final int btn_back_pre = 0x7f02002b;
	public static final int btn_bg_normal = 0x7f02002c;
	public static final int btn_bg_press = 0x7f02002d;
	public static final int btn_bill_add_btn_selector = 0x7f02002e;
	public static final int btn_bill_selector = 0x7f02002f;
	public static final int btn_busi_return_selector = 0x7f020030;
	public static final int btn_busi_selecor = 0x7f020031;
	public static final int btn_cancel_back = 0x7f020032;
	public static final int btn_charge_history_charge_selector = 0x7f020033;
	public static final int btn_charge_history_delete_selector = 0x7f020034;
	public static final int btn_charge_history_query_selector = 0x7f020035;
	public static final int btn_country_selector = 0x7f020036;
	public static final int btn_ctt_selector = 0x7f020037;
	public static final int btn_dataquery_selector = 0x7f020038;
	public static final int btn_date_bg = 0x7f020039;
	public static final int btn_date_bg_2 = 0x7f02003a;
	public static final int btn_delete_bill_selector = 0x7f02003b;
	public static final int btn_disabled_bg = 0x7f02003c;
	public static final int btn_electricity_selector = 0x7f02003d;
	public static final int btn_exp_selector = 0x7f02003e;
	public static final int btn_flight_pay_selector = 0x7f02003f;
	public static final int btn_flight_seat_selector = 0x7f020040;
	public static final int btn_game_selector = 0x7f020041;
	public static final int btn_gas_selector = 0x7f020042;
	public static final int btn_home_selector = 0x7f020043;
	public static final int btn_login_return = 0x7f020044;
	public static final int btn_login_selector = 0x7f020045;
	public static final int btn_mobile_selector = 0x7f020046;
	public static final int btn_more_selector = 0x7f020047;
	public static final int btn_panel_bg = 0x7f020048;
	public static final int btn_payfee_selector = 0x7f020049;
	public static final int btn_personal_center_item_bg = 0x7f02004a;
	public static final int btn_print_selector = 0x7f02004b;
	public static final int btn_qrcode_scan_selector = 0x7f02004c;
	public static final int btn_quit_selector = 0x7f02004d;
	public static final int btn_reg_selector = 0x7f02004e;
	public static final int btn_reset_normal = 0x7f02004f;
	public static final int btn_reset_press = 0x7f020050;
	public static final int btn_return_selector = 0x7f020051;
	public static final int btn_rrwl_selector = 0x7f020052;
	public static final int btn_search_selector = 0x7f020053;
	public static final int btn_send_code_normal = 0x7f020054;
	public static final int btn_send_code_press = 0x7f020055;
	public static final int btn_style_six_normal = 0x7f020056;
	public static final int btn_telecom_selector = 0x7f020057;
	public static final int btn_television_selector = 0x7f020058;
	public static final int btn_unicom_selector = 0x7f020059;
	public static final int btn_water_selector = 0x7f02005a;
	public static final int btn_yijian_bg_selector = 0x7f02005b;
	public static final int busi_normal = 0x7f02005c;
	public static final int busi_pressed = 0x7f02005d;
	/**
	 * busi_renturn_pressed (0x5e) and busi_return_pressed (0x60) are distinct IDs, with
	 * busi_return_normal (0x5f) between them. 'ren' sorts before 'ret' because 'n' comes before
	 * 't'. Each spelling names its own resource, so a reference that uses one spelling does not
	 * reach the drawable named by the other.
	 */
	public static final int busi_renturn_pressed = 0x7f02005e;
	public static final int busi_return_normal = 0x7f02005f;
	public static final int busi_return_pressed = 0x7f020060;
	public static final int busi_title_bg = 0x7f020061;
	public static final int buy_record_blue_ball = 0x7f020062;
	public static final int buy_record_query = 0x7f020063;
	public static final int buy_record_red_ball = 0x7f020064;
	public static final int cancel_normal = 0x7f020065;
	public static final int cancel_press = 0x7f020066;
	public static final int cb_checked = 0x7f020067;
	public static final int cb_drw = 0x7f020068;
	public static final int cb_uncheck = 0x7f020069;
	public static final int charge_normal = 0x7f02006a;
	public static final int charge_press = 0x7f02006b;
	public static final int check = 0x7f02006c;
	public static final int checkbox_style = 0x7f02006d;
	public static final int checkbox_white_selector = 0x7f02006e;
	public static final int confirm_normal = 0x7f02006f;
	public static final int confirm_press = 0x7f020070;
	public static final int contact_listitem = 0x7f020071;
	public static final int copyright = 0x7f020072;
	public static final int country_normal = 0x7f020073;
	public static final int country_pressed = 0x7f020074;
	public static final int ctt_normal = 0x7f020075;
	public static final int ctt_pressed = 0x7f020076;
	/**
	 * dark breaks the sequence. Alphabetically it falls between ctt_pressed (0x76) and
	 * dataquery_normal (0x77), yet its value is 0x7f02029e, entry 670, near the top of the range.
	 * Five constants behave this way: dark, red, white and the two umspay_myactivity_dialog names,
	 * with entries 667 to 671. So the field order in this class is not the numeric order, and
	 * sorting the values does not reproduce the alphabetical list.
	 */
	public static final int dark = 0x7f02029e;
	public static final int dataquery_normal = 0x7f020077;
	public static final int dataquery_pressed = 0x7f020078;
	public static final int delete_bill_normal = 0x7f020079;
	public static final int delete_bill_pressed = 0x7f02007a;
	public static final int delete_normal = 0x7f02007b;
	public static final int delete_press = 0x7f02007c;
	public static final int demand1 = 0x7f02007d;
	public static final int demand2 = 0x7f02007e;
	public static final int demand3 = 0x7f02007f;
	public static final int dep_title_bg = 0x7f020080;
	public static final int dep_top_bg = 0x7f020081;
	public static final int dialog_bg_1 = 0x7f020082;
	public static final int down_pop = 0x7f020083;
	public static final int edittext_back = 0x7f020084;
	public static final int electricity_normal = 0x7f020085;
	public static final int electricity_pressed = 0x7f020086;
	public static final int exp_normal = 0x7f020087;
	public static final int exp_pressed = 0x7f020088;
	public static final int findcode_btn_reset_bg_selector = 0x7f020089;
	public static final int findcode_btn_send_bg_selector = 0x7f02008a;
	public static final int flight_arrive = 0x7f02008b;
	public static final int flight_btn_back = 0x7f02008c;
	public static final int flight_date = 0x7f02008d;
	public static final int flight_departure = 0x7f02008e;
	public static final int flight_item = 0x7f02008f;
	public static final int flight_one_normal = 0x7f020090;
	public static final int flight_one_pressed = 0x7f020091;
	public static final int flight_pay_bg = 0x7f020092;
	public static final int flight_pay_normal = 0x7f020093;
	public static final int flight_pay_pressed = 0x7f020094;
	public static final int flight_seat_normal = 0x7f020095;
	public static final int flight_seat_pressed = 0x7f020096;
	public static final int flight_switch = 0x7f020097;
	public static final int flight_two_normal = 0x7f020098;
	public static final int flight_two_pressed = 0x7f020099;
	public static final int game_normal = 0x7f02009a;
	public static final int game_pressed = 0x7f02009b;
	public static final int gas_normal = 0x7f02009c;
	public static final int gas_pressed = 0x7f02009d;
	public static final int gay_ball = 0x7f02009e;
	public static final int gray_point = 0x7f02009f;
	public static final int hall_explorer = 0x7f0200a0;
	public static final int hall_lottery_04 = 0x7f0200a1;
	public static final int hall_lottery_06 = 0x7f0200a2;
	public static final int hall_lottery_08 = 0x7f0200a3;
	/**
	 * hall_lottery_1 is entry 0xa4 (164), after hall_lottery_08 (0xa3) and before hall_lottery_11
	 * (0xa5). Names are compared character by character, so '1' at that position follows '0', and
	 * a shorter name comes before its extensions. The order is therefore 04, 06, 08, 1, 11, 12
	 * rather than numeric order.
	 */
	public static final int hall_lottery_1 = 0x7f0200a4;
	public static final int hall_lottery_11 = 0x7f0200a5;
	public static final int hall_lottery_12 = 0x7f0200a6;
	public static final int hall_lottery_13 = 0x7f0200a7;
	public static final int hall_lottery_15 = 0x7f0200a8;
	public static final int hall_lottery_31 = 0x7f0200a9;
	public static final int hall_lottery_34 = 0x7f0200aa;
	public static final int hall_lottery_88 = 0x7f0200ab;
	public static final int hall_lottery_period = 0x7f0200ac;
	public static final int hall_lottery_time = 0x7f0200ad;
	public static final int hall_lottery_type = 0x7f0200ae;
	public static final int hall_menu_bg_selector = 0x7f0200af;
	public static final int hall_menu_s = 0x7f0200b0;
	public static final int hall_menu_u = 0x7f0200b1;
	public static final int hall_more = 0x7f0200b2;
	public static final int hall_more_fun_bg = 0x7f0200b3;
	public static final int hall_more_fun_split = 0x7f0200b4;
	public static final int hall_news_background = 0x7f0200b5;
	public static final int hall_notice_bg = 0x7f0200b6;
	public static final int hall_notice_ico = 0x7f0200b7;
	public static final int hall_to_partner = 0x7f0200b8;
	public static final int hft_icon_6 = 0x7f0200b9;
	public static final int home_normal = 0x7f0200ba;
	public static final int home_pressed = 0x7f0200bb;
	public static final int hor_divider = 0x7f0200bc;
	/**
	 * ic_launcher is 0x7f0200bd. Subtracting the base 0x7f020000 leaves 0xbd, which is entry 189.
	 * The same subtraction turns any constant here into its position in the drawable table, so a
	 * bare number seen at runtime can be matched back to a name in this list.
	 */
	public static final int ic_launcher = 0x7f0200bd;
	public static final int ico9 = 0x7f0200be;
	public static final int ico_close = 0x7f0200bf;
	public static final int ico_lv = 0x7f0200c0;
	public static final int icon_arr = 0x7f0200c1;
	public static final int icon_dep = 0x7f0200c2;
	public static final int icon_gcoding = 0x7f0200c3;
	public static final int icon_login = 0x7f0200c4;
	public static final int icon_search = 0x7f0200c5;
	public static final int icon_splash = 0x7f0200c6;
	public static final int img_cancel = 0x7f0200c7;
	public static final int input_fee = 0x7f0200c8;
	public static final int input_search = 0x7f0200c9;
	/**
	 * Each leba_bg_* group runs selected, selector, unselected; for bottom these are 0xca, 0xcb
	 * and 0xcc. 'selecte' sorts before 'selecto', and both sort before 'unselected'. Each of the
	 * twelve names from 0xca to 0xd5 is a distinct resource.
	 */
	public static final int leba_bg_bottom_selected = 0x7f0200ca;
	public static final int leba_bg_bottom_selector = 0x7f0200cb;
	public static final int leba_bg_bottom_unselected = 0x7f0200cc;
	public static final int leba_bg_mid_selected = 0x7f0200cd;
	public static final int leba_bg_mid_selector = 0x7f0200ce;
	public static final int leba_bg_mid_unselected = 0x7f0200cf;
	public static final int leba_bg_single_selected = 0x7f0200d0;
	public static final int leba_bg_single_selector = 0x7f0200d1;
	public static final int leba_bg_single_unselected = 0x7f0200d2;
	public static final int leba_bg_top_selected = 0x7f0200d3;
	public static final int leba_bg_top_selector = 0x7f0200d4;
	public static final int leba_bg_top_unselected = 0x7f0200d5;
	public static final int leba_shape_bg = 0x7f0200d6;
	public static final int leba_shape_line = 0x7f0200d7;
	public static final int list_item_first_normal = 0x7f0200d8;
	public static final int list_item_last_normal = 0x7f0200d9;
	public static final int list_item_middle_normal = 0x7f0200da;
	public static final int list_item_single_normal = 0x7f0200db;
	public static final int list_spliter = 0x7f0200dc;
	public static final int login_account = 0x7f0200dd;
	public static final int login_editbox_bg = 0x7f0200de;
	public static final int login_normal = 0x7f0200df;
	public static final int login_password = 0x7f0200e0;
	public static final int login_pressed = 0x7f0200e1;
	public static final int login_return_normal = 0x7f0200e2;
	public static final int login_return_pressed = 0x7f0200e3;
	/**
	 * The logo_* constants, from logo_douban (0xe4) to logo_youdao (0x103), form one unbroken run
	 * of 32 entries, so each value is exactly one more than the value of the name above it.
	 */
	public static final int logo_douban = 0x7f0200e4;
	public static final int logo_dropbox = 0x7f0200e5;
	public static final int logo_email = 0x7f0200e6;
	public static final int logo_evernote = 0x7f0200e7;
	public static final int logo_facebook = 0x7f0200e8;
	public static final int logo_flickr = 0x7f0200e9;
	public static final int logo_foursquare = 0x7f0200ea;
	public static final int logo_googleplus = 0x7f0200eb;
	public static final int logo_instagram = 0x7f0200ec;
	public static final int logo_kaixin = 0x7f0200ed;
	public static final int logo_laiwang = 0x7f0200ee;
	public static final int logo_linkedin = 0x7f0200ef;
	public static final int logo_mingdao = 0x7f0200f0;
	public static final int logo_neteasemicroblog = 0x7f0200f1;
	public static final int logo_pinterest = 0x7f0200f2;
	public static final int logo_qq = 0x7f0200f3;
	public static final int logo_qzone = 0x7f0200f4;
	public static final int logo_renren = 0x7f0200f5;
	public static final int logo_shortmessage = 0x7f0200f6;
	public static final int logo_sinaweibo = 0x7f0200f7;
	public static final int logo_sohumicroblog = 0x7f0200f8;
	public static final int logo_sohusuishenkan = 0x7f0200f9;
	public static final int logo_tencentweibo = 0x7f0200fa;
	public static final int logo_tumblr = 0x7f0200fb;
	public static final int logo_twitter = 0x7f0200fc;
	public static final int logo_vkontakte = 0x7f0200fd;
	public static final int logo_wechat = 0x7f0200fe;
	public static final int logo_wechatfavorite = 0x7f0200ff;
	public static final int logo_wechatmoments = 0x7f020100;
	public static final int logo_yixin = 0x7f020101;
	public static final int logo_yixinmoments = 0x7f020102;
	public static final int logo_youdao = 0x7f020103;
	public static final int lotery_check_selector = 0x7f020104;
	public static final int lottery_11_bet_bg = 0x7f020105;
	public static final int lottery_11_bet_left = 0x7f020106;
	public static final int lottery_11_bet_mid = 0x7f020107;
	public static final int lottery_11_bet_right = 0x7f020108;
	public static final int lottery_11_number_input_bg = 0x7f020109;
	public static final int lottery_11_partner = 0x7f02010a;
	/**
	 * lottery__press has a doubled underscore. It is 0x10b and sorts ahead of lottery_bet (0x10c)
	 * because '_' (0x5F) has a lower character code than 'b' (0x62). It is a different name from
	 * any single-underscore form, so references must keep both underscores.
	 */
	public static final int lottery__press = 0x7f02010b;
	public static final int lottery_bet = 0x7f02010c;
	public static final int lottery_btn_selector = 0x7f02010d;
	public static final int lottery_buy_bg = 0x7f02010e;
	public static final int lottery_cancel_bg_selector = 0x7f02010f;
	public static final int lottery_comfir_bg_selector = 0x7f020110;
	public static final int lottery_delete = 0x7f020111;
	public static final int lottery_edit = 0x7f020112;
	public static final int lottery_normal = 0x7f020113;
	public static final int lottery_partner_comfir = 0x7f020114;
	public static final int lottery_partner_input_bg = 0x7f020115;
	public static final int lottery_partner_pop = 0x7f020116;
	public static final int lottery_rand_muti = 0x7f020117;
	public static final int lottery_rand_one = 0x7f020118;
	/**
	 * main_ad_1 through main_ad_5 occupy 0x119 to 0x11d in a row, and main_ad_pic follows at 0x11e
	 * because digits sort before letters.
	 */
	public static final int main_ad_1 = 0x7f020119;
	public static final int main_ad_2 = 0x7f02011a;
	public static final int main_ad_3 = 0x7f02011b;
	public static final int main_ad_4 = 0x7f02011c;
	public static final int main_ad_5 = 0x7f02011d;
	public static final int main_ad_pic = 0x7f02011e;
	public static final int main_user = 0x7f02011f;
	public static final int menubut_click = 0x7f020120;
	public static final int menubut_on = 0x7f020121;
	public static final int mm_contact_title = 0x7f020122;
	public static final int mm_listitem_pressed = 0x7f020123;
	public static final int mm_listitem_simple = 0x7f020124;
	public static final int mobile_normal = 0x7f020125;
	public static final int mobile_pressed = 0x7f020126;
	public static final int month_title = 0x7f020127;
	public static final int more_normal = 0x7f020128;
	public static final int more_pressed = 0x7f020129;
	public static final int msg_count_bg = 0x7f02012a;
	public static final int msg_money_read = 0x7f02012b;
	public static final int msg_money_unread = 0x7f02012c;
	/**
	 * msg_notfiy_close (0x12d) comes before msg_notify_open (0x12e) because 'notf' sorts before
	 * 'noti'. The two spellings belong to separate fields, so code that refers to the close
	 * variant must use the spelling exactly as declared here.
	 */
	public static final int msg_notfiy_close = 0x7f02012d;
	public static final int msg_notify_open = 0x7f02012e;
	public static final int msg_payfee_read = 0x7f02012f;
	public static final int msg_payfee_unread = 0x7f020130;
	public static final int msg_sys_read = 0x7f020131;
	public static final int msg_sys_unread = 0x7f020132;
	public static final int msg_user_read = 0x7f020133;
	public static final int msg_user_unread = 0x7f020134;
	public static final int nav = 0x7f020135;
	public static final int notifymsg = 0x7f020136;
	public static final int page = 0x7f020137;
	public static final int page_on = 0x7f020138;
	public static final int partner_add = 0x7f020139;
	public static final int partner_asc = 0x7f02013a;
	public static final int partner_buy_all_bg = 0x7f02013b;
	public static final int partner_category_pop = 0x7f02013c;
	public static final int partner_category_push = 0x7f02013d;
	public static final int partner_dsc = 0x7f02013e;
	public static final int partner_edit_bg = 0x7f02013f;
	public static final int partner_left = 0x7f020140;
	public static final int partner_left_s = 0x7f020141;
	public static final int partner_left_u = 0x7f020142;
	public static final int partner_lefta_u = 0x7f020143;
	public static final int partner_mid = 0x7f020144;
	public static final int partner_mid_s = 0x7f020145;
	public static final int partner_mid_u = 0x7f020146;
	public static final int partner_query = 0x7f020147;
	public static final int partner_right = 0x7f020148;
	public static final int partner_right_s = 0x7f020149;
	public static final int partner_right_u = 0x7f02014a;
	public static final int partner_sub = 0x7f02014b;
	public static final int pay_cancel_s = 0x7f02014c;
	public static final int pay_cancel_u = 0x7f02014d;
	public static final int pay_comfir_s = 0x7f02014e;
	public static final int pay_comfir_u = 0x7f02014f;
	public static final int payfee_charge_disable = 0x7f020150;
	public static final int payfee_disable = 0x7f020151;
	public static final int payfee_normal = 0x7f020152;
	public static final int payfee_pressed = 0x7f020153;
	public static final int pbar_ani1 = 0x7f020154;
	/**
	 * person_cener_normal (0x155) and person_center_press (0x156) differ both in their middle part
	 * and in their suffix. Both names must be used exactly as declared, since this class has no
	 * person_center_normal or person_cener_press field.
	 */
	public static final int person_cener_normal = 0x7f020155;
	public static final int person_center_press = 0x7f020156;
	public static final int pic = 0x7f020157;
	public static final int pin = 0x7f020158;
	public static final int pointer = 0x7f020159;
	public static final int pop_rand_muti_bg = 0x7f02015a;
	public static final int pop_rand_split = 0x7f02015b;
	public static final int print_normal = 0x7f02015c;
	public static final int print_pressed = 0x7f02015d;
	public static final int print_sel_no = 0x7f02015e;
	public static final int print_sel_yes = 0x7f02015f;
	public static final int qrcode_normal = 0x7f020160;
	/**
	 * qrcode_normal is 0x160, qrcode_press is 0x161 and qrcode_pressed is 0x162. The shorter name
	 * sorts first, and the two press forms are separate entries, not aliases of one another.
	 */
	public static final int qrcode_press = 0x7f020161;
	public static final int qrcode_pressed = 0x7f020162;
	public static final int qrscan_bg = 0x7f020163;
	public static final int qrscan_normal = 0x7f020164;
	public static final int qrscan_rect = 0x7f020165;
	public static final int query_normal = 0x7f020166;
	public static final int query_press = 0x7f020167;
	public static final int quit_normal = 0x7f020168;
	public static final int quit_pressed = 0x7f020169;
	/**
	 * red is 0x7f02029f, entry 671, the largest value in this class, even though its name falls
	 * between quit_pressed (0x169) and red_ball (0x16a). Like dark and white, it sits outside the
	 * alphabetical run, so red and red_ball are not adjacent IDs.
	 */
	public static final int red = 0x7f02029f;
	public static final int red_ball = 0x7f02016a;
	public static final int red_check_down = 0x7f02016b;
	public static final int red_check_normal = 0x7f02016c;
	public static final int reg_normal = 0x7f02016d;
	public static final int reg_pressed = 0x7f02016e;
	public static final int reg_return = 0x7f02016f;
	public static final int return_normal = 0x7f020170;
	public static final int return_pressed = 0x7f020171;
	public static final int rrwl_add_count = 0x7f020172;
	public static final int rrwl_applyer_bg = 0x7f020173;
	public static final int rrwl_btn_bg_1 = 0x7f020174;
	public static final int rrwl_btn_bg_2 = 0x7f020175;
	public static final int rrwl_btn_bg_3 = 0x7f020176;
	public static final int rrwl_btn_mypos_bg = 0x7f020177;
	public static final int rrwl_cxqz = 0x7f020178;
	public static final int rrwl_delete_goods = 0x7f020179;
	public static final int rrwl_dialog_bg = 0x7f02017a;
	public static final int rrwl_dialog_bg_1 = 0x7f02017b;
	public static final int rrwl_divider_line = 0x7f02017c;
	public static final int rrwl_list_divider = 0x7f02017d;
	public static final int rrwl_main_menu_btn = 0x7f02017e;
	public static final int rrwl_map_overlap_count = 0x7f02017f;
	/**
	 * rrwl_map_overlap_count (0x17f) and rrwl_map_overlap_count_old (0x180) are separate entries.
	 * The longer name extends the shorter one and so takes the next index.
	 */
	public static final int rrwl_map_overlap_count_old = 0x7f020180;
	public static final int rrwl_normal = 0x7f020181;
	public static final int rrwl_order_accept = 0x7f020182;
	public static final int rrwl_order_goods_bg = 0x7f020183;
	public static final int rrwl_personal_info = 0x7f020184;
	public static final int rrwl_press = 0x7f020185;
	public static final int rrwl_rating_bar = 0x7f020186;
	public static final int rrwl_select_click = 0x7f020187;
	public static final int rrwl_select_on = 0x7f020188;
	public static final int rrwl_shop_goods_catogery_bg = 0x7f020189;
	public static final int rrwl_shop_goods_catogery_sel_bg = 0x7f02018a;
	public static final int rrwl_shop_icon = 0x7f02018b;
	public static final int rrwl_shoptitle = 0x7f02018c;
	public static final int rrwl_sign_flag = 0x7f02018d;
	public static final int rrwl_star_click = 0x7f02018e;
	public static final int rrwl_star_on = 0x7f02018f;
	public static final int rrwl_sub_count = 0x7f020190;
	public static final int rrwl_task_bg = 0x7f020191;
	public static final int rrwl_task_delete = 0x7f020192;
	public static final int rrwl_task_overtime = 0x7f020193;
	public static final int rrwl_task_point_bg = 0x7f020194;
	public static final int rrwl_task_price_bg = 0x7f020195;
	public static final int rrwl_task_refused = 0x7f020196;
	public static final int rrwl_task_time_bg = 0x7f020197;
	public static final int rrwl_task_ver_line = 0x7f020198;
	/**
	 * rrwl_text1 to rrwl_text4 take consecutive entries 0x199 to 0x19c, and rrwl_title_bg follows
	 * at 0x19d because digits sort before letters.
	 */
	public static final int rrwl_text1 = 0x7f020199;
	public static final int rrwl_text2 = 0x7f02019a;
	public static final int rrwl_text3 = 0x7f02019b;
	public static final int rrwl_text4 = 0x7f02019c;
	public static final int rrwl_title_bg = 0x7f02019d;
	public static final int rrwl_top_bg_1 = 0x7f02019e;
	public static final int rrwl_top_bg_2 = 0x7f02019f;
	public static final int scroll_bar_search_icon = 0x7f0201a0;
	public static final int scrollbar_bg = 0x7f0201a1;
	public static final int scrollbar_handle_vertical = 0x7f0201a2;
	public static final int search_bar_bg = 0x7f0201a3;
	public static final int search_bar_edit_bg = 0x7f0201a4;
	public static final int search_bar_edit_normal = 0x7f0201a5;
	public static final int search_bar_edit_pressed = 0x7f0201a6;
	public static final int search_bar_icon_normal = 0x7f0201a7;
	public static final int search_normal = 0x7f0201a8;
	public static final int search_pressed = 0x7f0201a9;
	public static final int setting_arrow = 0x7f0201aa;
	public static final int shake_one_bk = 0x7f0201ab;
	public static final int shape_bg = 0x7f0201ac;
	public static final int share_tb_back = 0x7f0201ad;
	public static final int share_vp_back = 0x7f0201ae;
	public static final int show_head_toast_bg = 0x7f0201af;
	public static final int sidebar_titlt_back = 0x7f0201b0;
	public static final int sign_up_icon_1 = 0x7f0201b1;
	public static final int sign_up_icon_2 = 0x7f0201b2;
	public static final int sliding_menu_right_shadow = 0x7f0201b3;
	public static final int sliding_menu_sep = 0x7f0201b4;
	public static final int sms_cancel_btn = 0x7f0201b5;
	public static final int sms_edit_btn = 0x7f0201b6;
	/**
	 * The ssdk_* entries run from 0x1b7 to 0x1be in name order. ssdk_auth_title_back is a
	 * different field from auth_title_back (0x11) earlier in the list, so the two are separate
	 * resources despite the shared ending.
	 */
	public static final int ssdk_auth_title_back = 0x7f0201b7;
	public static final int ssdk_back_arr = 0x7f0201b8;
	public static final int ssdk_incentive_logo = 0x7f0201b9;
	public static final int ssdk_logo = 0x7f0201ba;
	public static final int ssdk_oks_ptr_ptr = 0x7f0201bb;
	public static final int ssdk_oks_shake_to_share_back = 0x7f0201bc;
	public static final int ssdk_oks_yaoyiyao = 0x7f0201bd;
	public static final int ssdk_title_div = 0x7f0201be;
	public static final int tdcode_bg = 0x7f0201bf;
	public static final int tdcode_scan_beam = 0x7f0201c0;
	public static final int telecom_normal = 0x7f0201c1;
	public static final int telecom_pressed = 0x7f0201c2;
	public static final int television_normal = 0x7f0201c3;
	public static final int television_pressed = 0x7f0201c4;
	public static final int text_bg_1 = 0x7f0201c5;
	public static final int text_bg_dot = 0x7f0201c6;
	public static final int time_select = 0x7f0201c7;
	public static final int timer_list_selector = 0x7f0201c8;
	public static final int title_back = 0x7f0201c9;
	public static final int title_shadow = 0x7f0201ca;
	/**
	 * All the ump_* names (from 0x1cb) come before the umspay_* names (from 0x22f). 'ump' and
	 * 'ums' differ at their third character, and 'p' sorts before 's'.
	 */
	public static final int ump_allpage_prompt_bg = 0x7f0201cb;
	public static final int ump_allpage_prompt_icon = 0x7f0201cc;
	public static final int ump_allpage_tip_icon = 0x7f0201cd;
	public static final int ump_b001 = 0x7f0201ce;
	public static final int ump_b002 = 0x7f0201cf;
	public static final int ump_b003 = 0x7f0201d0;
	public static final int ump_b004 = 0x7f0201d1;
	public static final int ump_b005 = 0x7f0201d2;
	public static final int ump_b006 = 0x7f0201d3;
	public static final int ump_b007 = 0x7f0201d4;
	public static final int ump_b008 = 0x7f0201d5;
	public static final int ump_b009 = 0x7f0201d6;
	public static final int ump_b010 = 0x7f0201d7;
	public static final int ump_b011 = 0x7f0201d8;
	public static final int ump_b012 = 0x7f0201d9;
	/**
	 * ump_b012 is 0x1d9 and ump_b014 is 0x1da. Entries go only to names that exist, so a number
	 * skipped in the names leaves no hole in the values, and ump_b012 + 1 equals ump_b014.
	 */
	public static final int ump_b014 = 0x7f0201da;
	public static final int ump_b015 = 0x7f0201db;
	public static final int ump_background_info = 0x7f0201dc;
	public static final int ump_background_loading = 0x7f0201dd;
	public static final int ump_background_loading_banner = 0x7f0201de;
	public static final int ump_background_loading_toplogo = 0x7f0201df;
	public static final int ump_background_popup = 0x7f0201e0;
	public static final int ump_base_icon_goods_amout = 0x7f0201e1;
	public static final int ump_base_icon_goods_lable = 0x7f0201e2;
	public static final int ump_base_icon_goods_name = 0x7f0201e3;
	public static final int ump_base_icon_no = 0x7f0201e4;
	public static final int ump_base_icon_time = 0x7f0201e5;
	public static final int ump_btn_default_normal = 0x7f0201e6;
	public static final int ump_checkbox_focus = 0x7f0201e7;
	public static final int ump_checkbox_normal = 0x7f0201e8;
	public static final int ump_cvv2_tip = 0x7f0201e9;
	public static final int ump_edit_bg_normal = 0x7f0201ea;
	public static final int ump_edit_bg_unable = 0x7f0201eb;
	public static final int ump_forward_btn_forcus = 0x7f0201ec;
	public static final int ump_forward_btn_normal = 0x7f0201ed;
	public static final int ump_header_back_btn_forcus = 0x7f0201ee;
	public static final int ump_header_back_btn_normal = 0x7f0201ef;
	public static final int ump_header_bg = 0x7f0201f0;
	public static final int ump_header_logo = 0x7f0201f1;
	public static final int ump_header_more_btn_normal = 0x7f0201f2;
	public static final int ump_header_more_btn_touch = 0x7f0201f3;
	public static final int ump_help_arrow_off = 0x7f0201f4;
	public static final int ump_help_lable_on_bg = 0x7f0201f5;
	public static final int ump_history_card_bg = 0x7f0201f6;
	public static final int ump_history_card_dividingline = 0x7f0201f7;
	public static final int ump_icon = 0x7f0201f8;
	public static final int ump_input_edti_bg = 0x7f0201f9;
	public static final int ump_input_message_bg_bottom = 0x7f0201fa;
	public static final int ump_input_message_bg_middle = 0x7f0201fb;
	public static final int ump_input_message_bg_top = 0x7f0201fc;
	public static final int ump_iocn_delete = 0x7f0201fd;
	public static final int ump_key_bj = 0x7f0201fe;
	public static final int ump_key_button_backspace = 0x7f0201ff;
	public static final int ump_key_button_sure_down = 0x7f020200;
	/**
	 * ump_key_button_sure_down (0x200) comes before ump_key_button_sure_normall (0x201). The
	 * latter name must be referenced with the spelling declared here.
	 */
	public static final int ump_key_button_sure_normall = 0x7f020201;
	public static final int ump_key_num_down = 0x7f020202;
	public static final int ump_key_num_normal = 0x7f020203;
	public static final int ump_key_tobig_number = 0x7f020204;
	public static final int ump_line = 0x7f020205;
	public static final int ump_line_1 = 0x7f020206;
	public static final int ump_line_h = 0x7f020207;
	public static final int ump_logo_loading_bottom = 0x7f020208;
	public static final int ump_logo_loading_center = 0x7f020209;
	public static final int ump_main_order_bg = 0x7f02020a;
	public static final int ump_main_order_tv_focues = 0x7f02020b;
	public static final int ump_main_order_tv_normal = 0x7f02020c;
	public static final int ump_main_progressbar = 0x7f02020d;
	public static final int ump_more_about = 0x7f02020e;
	public static final int ump_more_arrow_down = 0x7f02020f;
	public static final int ump_more_arrow_up = 0x7f020210;
	public static final int ump_more_bg_normal = 0x7f020211;
	public static final int ump_more_bg_touch = 0x7f020212;
	public static final int ump_more_cooporation = 0x7f020213;
	public static final int ump_more_questions = 0x7f020214;
	public static final int ump_more_support_banks = 0x7f020215;
	public static final int ump_more_title_bg = 0x7f020216;
	public static final int ump_obtain_smscode_btn_down = 0x7f020217;
	public static final int ump_obtain_smscode_btn_normal = 0x7f020218;
	public static final int ump_obtainsms_btn_down = 0x7f020219;
	public static final int ump_obtainsms_btn_normal = 0x7f02021a;
	public static final int ump_order_detail_bg = 0x7f02021b;
	public static final int ump_order_icon_goods_amout = 0x7f02021c;
	public static final int ump_orderdetail_divideline = 0x7f02021d;
	public static final int ump_page_bg = 0x7f02021e;
	public static final int ump_pay_success = 0x7f02021f;
	public static final int ump_result_face_success = 0x7f020220;
	public static final int ump_select_back_checked_on = 0x7f020221;
	public static final int ump_select_bank_line_focal = 0x7f020222;
	public static final int ump_select_bank_line_normal = 0x7f020223;
	public static final int ump_select_bank_show_bg = 0x7f020224;
	public static final int ump_select_bank_show_normal = 0x7f020225;
	public static final int ump_select_bank_show_press = 0x7f020226;
	public static final int ump_selectdate_btn_down = 0x7f020227;
	public static final int ump_selectdate_btn_normal = 0x7f020228;
	public static final int ump_tab_all_off = 0x7f020229;
	public static final int ump_tab_all_on = 0x7f02022a;
	/**
	 * ump_union (0x22b), ump_union_logo_r (0x22c) and ump_union_logo_rs (0x22d) follow the
	 * prefix-first rule: each shorter name comes before the names that extend it.
	 */
	public static final int ump_union = 0x7f02022b;
	public static final int ump_union_logo_r = 0x7f02022c;
	public static final int ump_union_logo_rs = 0x7f02022d;
	public static final int ump_unionpay_bg = 0x7f02022e;
	/**
	 * umspay_about_tel, at 0x22f, opens the umspay_* block. The block continues without breaks up
	 * to umspay_vpay_activity_bg at 0x282, except for the two umspay_myactivity_dialog names
	 * below.
	 */
	public static final int umspay_about_tel = 0x7f02022f;
	public static final int umspay_bg = 0x7f020230;
	public static final int umspay_bg_cardlist = 0x7f020231;
	public static final int umspay_bg_loading = 0x7f020232;
	public static final int umspay_bottom_logo = 0x7f020233;
	public static final int umspay_btn_back = 0x7f020234;
	public static final int umspay_btn_clear = 0x7f020235;
	public static final int umspay_btn_letter = 0x7f020236;
	public static final int umspay_btn_number = 0x7f020237;
	public static final int umspay_btn_obtain = 0x7f020238;
	public static final int umspay_btn_spread = 0x7f020239;
	public static final int umspay_btn_supportbank = 0x7f02023a;
	public static final int umspay_btn_symbol = 0x7f02023b;
	public static final int umspay_btn_unfold = 0x7f02023c;
	public static final int umspay_card_bg = 0x7f02023d;
	public static final int umspay_checkbox = 0x7f02023e;
	public static final int umspay_checkbox_select = 0x7f02023f;
	public static final int umspay_gray_btn_bg = 0x7f020240;
	public static final int umspay_home_item_bg = 0x7f020241;
	public static final int umspay_icon_amount = 0x7f020242;
	public static final int umspay_icon_arrow = 0x7f020243;
	public static final int umspay_icon_card = 0x7f020244;
	public static final int umspay_icon_homeuser = 0x7f020245;
	public static final int umspay_icon_id = 0x7f020246;
	public static final int umspay_icon_info = 0x7f020247;
	public static final int umspay_icon_inquiry = 0x7f020248;
	public static final int umspay_icon_logo2 = 0x7f020249;
	public static final int umspay_icon_merchants = 0x7f02024a;
	public static final int umspay_icon_message = 0x7f02024b;
	public static final int umspay_icon_number = 0x7f02024c;
	public static final int umspay_icon_payfail = 0x7f02024d;
	public static final int umspay_icon_paysuccessful = 0x7f02024e;
	public static final int umspay_icon_support_bank = 0x7f02024f;
	public static final int umspay_icon_tel = 0x7f020250;
	public static final int umspay_icon_time = 0x7f020251;
	public static final int umspay_input_bottom = 0x7f020252;
	public static final int umspay_input_one = 0x7f020253;
	public static final int umspay_input_top = 0x7f020254;
	public static final int umspay_item_bg = 0x7f020255;
	public static final int umspay_item_center = 0x7f020256;
	public static final int umspay_keyboard_bg = 0x7f020257;
	public static final int umspay_keyboard_btn1_default = 0x7f020258;
	public static final int umspay_keyboard_btn1_on = 0x7f020259;
	public static final int umspay_keyboard_btn_clear = 0x7f02025a;
	public static final int umspay_keyboard_btn_clear_default = 0x7f02025b;
	public static final int umspay_keyboard_btn_clear_on = 0x7f02025c;
	public static final int umspay_keyboard_btn_enter = 0x7f02025d;
	public static final int umspay_keyboard_btn_enter_default = 0x7f02025e;
	public static final int umspay_keyboard_btn_enter_on = 0x7f02025f;
	public static final int umspay_keyboard_btn_l_clear = 0x7f020260;
	public static final int umspay_keyboard_fh_bg = 0x7f020261;
	public static final int umspay_keyboard_fh_bg_on = 0x7f020262;
	public static final int umspay_keyboard_input_bg = 0x7f020263;
	public static final int umspay_keyboard_letter_a1 = 0x7f020264;
	public static final int umspay_keyboard_letter_a1_on = 0x7f020265;
	public static final int umspay_keyboard_letter_a2 = 0x7f020266;
	public static final int umspay_keyboard_letter_a2_on = 0x7f020267;
	public static final int umspay_keyboard_letter_bg = 0x7f020268;
	public static final int umspay_keyboard_letter_bg_on = 0x7f020269;
	public static final int umspay_keyboard_letter_clear_bg = 0x7f02026a;
	public static final int umspay_keyboard_letter_clear_bg_on = 0x7f02026b;
	public static final int umspay_keyboard_nav_bg = 0x7f02026c;
	public static final int umspay_keyboard_nubmer_clear_bg = 0x7f02026d;
	public static final int umspay_keyboard_nubmer_clear_bg_on = 0x7f02026e;
	public static final int umspay_keyboard_number_bg = 0x7f02026f;
	public static final int umspay_keyboard_number_bg_on = 0x7f020270;
	public static final int umspay_keyboard_open_bg = 0x7f020271;
	public static final int umspay_keyboard_pw_bg = 0x7f020272;
	public static final int umspay_line = 0x7f020273;
	public static final int umspay_line_vertical = 0x7f020274;
	public static final int umspay_loading_bg = 0x7f020275;
	public static final int umspay_loading_gray_bg = 0x7f020276;
	public static final int umspay_loading_logo = 0x7f020277;
	public static final int umspay_loading_logo2 = 0x7f020278;
	public static final int umspay_loading_slogan = 0x7f020279;
	/**
	 * umspay_myactivity_dialog is 0x7f02029b (entry 667), not the 0x27a that its alphabetical
	 * place after umspay_loading_slogan (0x279) would suggest. 0x27a belongs to umspay_red_btn_bg.
	 * This name, its neighbour below, white, dark and red together take entries 667 through 671,
	 * the top of the range.
	 */
	public static final int umspay_myactivity_dialog = 0x7f02029b;
	/**
	 * umspay_myactivity_dialog2222 is its own entry, 668, one above umspay_myactivity_dialog, so
	 * the two names reach different resources.
	 */
	public static final int umspay_myactivity_dialog2222 = 0x7f02029c;
	public static final int umspay_red_btn_bg = 0x7f02027a;
	public static final int umspay_select_paytype_bg = 0x7f02027b;
	public static final int umspay_selector_checkbox = 0x7f02027c;
	public static final int umspay_text_xyd = 0x7f02027d;
	public static final int umspay_toast_bg = 0x7f02027e;
	public static final int umspay_top_logo = 0x7f02027f;
	public static final int umspay_topbar_bg = 0x7f020280;
	public static final int umspay_ums_info_bg = 0x7f020281;
	public static final int umspay_vpay_activity_bg = 0x7f020282;
	/**
	 * uncheck, at 0x283, resumes the sequential run right after umspay_vpay_activity_bg at 0x282.
	 * It is a different field from cb_uncheck (0x69) and check (0x6c), and each of these has its
	 * own entry.
	 */
	public static final int uncheck = 0x7f020283;
	public static final int unicom_normal = 0x7f020284;
	public static final int unicom_pressed = 0x7f020285;
	public static final int user_info_img = 0x7f020286;
	public static final int user_info_title = 0x7f020287;
	public static final int user_info_title1 = 0x7f020288;
	public static final int usermsg = 0x7f020289;
	public static final int ver_divider = 0x7f02028a;
	/**
	 * w1 to w4 take consecutive entries 0x28b to 0x28e and sort ahead of water_normal (0x28f)
	 * because digits have lower character codes than letters.
	 */
	public static final int w1 = 0x7f02028b;
	public static final int w2 = 0x7f02028c;
	public static final int w3 = 0x7f02028d;
	public static final int w4 = 0x7f02028e;
	public static final int water_normal = 0x7f02028f;
	public static final int water_pressed = 0x7f020290;
	/**
	 * white is 0x7f02029d, entry 669. The run goes straight from water_pressed at 0x290 to
	 * white_check_down at 0x291, so white is the only field in this stretch whose value does not
	 * lie between its neighbours'.
	 */
	public static final int white = 0x7f02029d;
	public static final int white_check_down = 0x7f020291;
	public static final int white_check_normal = 0x7f020292;
	public static final int white_point = 0x7f020293;
	public static final int wuliu = 0x7f020294;
	public static final int yijian_payfee_cancel_selector = 0x7f020295;
	public static final int yijian_payfee_code_bg = 0x7f020296;
	public static final int yijian_payfee_confirm_selector = 0x7f020297;
	public static final int yijian_payfee_dialog_bg = 0x7f020298;
	public static final int yijian_sel_all_no = 0x7f020299;
	/**
	 * yijian_sel_all_yes, at 0x29a (entry 666), ends the alphabetical run. The five values above
	 * it, 0x29b to 0x29f, belong to the out-of-sequence names, so this last field is not the
	 * highest ID in the class.
	 */
	public static final int yijian_sel_all_yes = 0x7f02029a;
}
