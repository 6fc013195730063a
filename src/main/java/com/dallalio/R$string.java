/*
 * Maps string resource names to int resource IDs, one public static final int per name, with no
 * methods or state of its own. Other code passes these IDs to resource lookups to get the text.
 * Every value here starts with 0x7f08. In the standard Android ID layout, the top byte names the
 * package, the next byte the resource type and the low 16 bits the entry, so these entries differ
 * only in their last two bytes, which run from 0x0000 to 0x00f5.
 */
package com.dallalio;

/**
 * Fields are listed alphabetically, not by ID. action_settings comes first at 0x7f0800a1, while
 * the lowest ID, 0x7f080000, belongs to menu_back much further down. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it. A changed number here
 * therefore reaches callers only once they are rebuilt too. A value that no longer matches the
 * packaged resource table makes a lookup return another string or fail.
 */
public final class R$string {
    public static final int action_settings=0x7f0800a1;
    public static final int analyse_center=0x7f080002;
    public static final int app_downloading=0x7f080094;
    public static final int app_name=0x7f080097;
    public static final int app_upload=0x7f0800da;
    public static final int app_upload_extinfo=0x7f0800db;
    public static final int app_version=0x7f0800a3;
    public static final int back_ball_name=0x7f08000d;
    public static final int blue_ball_name=0x7f08000b;
    public static final int buy_failed=0x7f0800ea;
    public static final int buy_record=0x7f080004;
    public static final int buy_success=0x7f0800e9;
    public static final int cancel=0x7f080059;
    /**
     * The customer_ entries fill 0xbd through 0xc9, but not in name order: customer_douban is 0xbd
     * and customer_facebook 0xbe, yet customer_kaixin is 0xc5 and customer_tumblr 0xc9. One ID can
     * never be computed from another by adding an offset.
     */
    public static final int customer_douban=0x7f0800bd;
    public static final int customer_facebook=0x7f0800be;
    public static final int customer_kaixin=0x7f0800c5;
    public static final int customer_nemb=0x7f0800bf;
    public static final int customer_qzone=0x7f0800c2;
    public static final int customer_renren=0x7f0800c0;
    public static final int customer_sina=0x7f0800c1;
    public static final int customer_sohu=0x7f0800c6;
    public static final int customer_suishenkan=0x7f0800c8;
    public static final int customer_tencent=0x7f0800c3;
    public static final int customer_tumblr=0x7f0800c9;
    public static final int customer_twitter=0x7f0800c4;
    public static final int customer_youdao=0x7f0800c7;
    public static final int dang_ball=0x7f08004c;
    public static final int default_select_prompt=0x7f080051;
    /**
     * The demo_ entries sit in 0xb6 to 0xba, with demo_share_all_gui at 0xb6 one below
     * demo_share_all at 0xb7, the reverse of their listing order.
     */
    public static final int demo_get_access_token=0x7f0800b8;
    public static final int demo_get_my_info=0x7f0800b9;
    public static final int demo_get_other_info=0x7f0800ba;
    public static final int demo_share_all=0x7f0800b7;
    public static final int demo_share_all_gui=0x7f0800b6;
    /**
     * The dialog_ entries span 0x98 to 0xa0. dialog_error_title is the lowest at 0x98 and
     * dialog_update_btnnext the highest at 0xa0, so the alphabetical listing again says nothing
     * about numeric order.
     */
    public static final int dialog_downfailed_btnnext=0x7f08009a;
    public static final int dialog_downfailed_msg=0x7f080099;
    public static final int dialog_downloading_msg=0x7f08009f;
    public static final int dialog_error_title=0x7f080098;
    public static final int dialog_update_btnnext=0x7f0800a0;
    public static final int dialog_update_btnupdate=0x7f08009e;
    public static final int dialog_update_msg=0x7f08009c;
    public static final int dialog_update_msg2=0x7f08009d;
    public static final int dialog_update_title=0x7f08009b;
    public static final int douban=0x7f080080;
    public static final int download_faield=0x7f080093;
    public static final int dropbox=0x7f08008a;
    public static final int email=0x7f08007b;
    public static final int emoji_upload=0x7f0800d2;
    public static final int emoji_upload_bm=0x7f0800d4;
    public static final int emoji_upload_url=0x7f0800d3;
    public static final int evenote_title=0x7f0800cd;
    public static final int evernote=0x7f080082;
    public static final int facebook=0x7f080077;
    public static final int failed_to_start_incentive_page=0x7f080092;
    public static final int file_upload=0x7f0800dc;
    public static final int finish=0x7f08005a;
    public static final int first_ball=0x7f08004e;
    public static final int flickr=0x7f080088;
    public static final int font_ball_name=0x7f08000c;
    public static final int foursquare=0x7f080085;
    public static final int get_other_info_format=0x7f0800b4;
    public static final int get_sina_friends_list=0x7f0800bb;
    public static final int get_tencent_friends_list=0x7f0800bc;
    public static final int get_token_format=0x7f0800b2;
    public static final int get_user_info_format=0x7f0800b3;
    public static final int google_plus_client_inavailable=0x7f08006c;
    public static final int googleplus=0x7f080084;
    public static final int hall_issues_no_fmt=0x7f080007;
    public static final int hall_lottery_open_type_fmt=0x7f080042;
    public static final int hall_time_fmt=0x7f080008;
    public static final int hello_world=0x7f0800a2;
    public static final int hundred_ball=0x7f080049;
    public static final int image_upload=0x7f0800cf;
    public static final int image_upload_bitmap=0x7f0800d0;
    public static final int image_upload_url=0x7f0800d1;
    public static final int incentive_title=0x7f080091;
    public static final int instagram=0x7f08008c;
    public static final int instagram_client_inavailable=0x7f08006f;
    public static final int kaixin=0x7f08007a;
    public static final int laiwang=0x7f0800eb;
    public static final int linkedin=0x7f080083;
    public static final int list_friends=0x7f080062;
    /**
     * The numbered lottery_ names are shuffled against their IDs: lottery_04_name is 0x15,
     * lottery_88_name 0x16, lottery_06_name 0x17 and lottery_08_name 0x18. lottery_11_bet and
     * lottery_11_name sit below them all at 0x13 and 0x14.
     */
    public static final int lottery_04_name=0x7f080015;
    public static final int lottery_06_name=0x7f080017;
    public static final int lottery_08_name=0x7f080018;
    public static final int lottery_11_bet=0x7f080013;
    public static final int lottery_11_name=0x7f080014;
    public static final int lottery_88_name=0x7f080016;
    public static final int lottery_add_general=0x7f08001c;
    public static final int lottery_add_rand=0x7f08001d;
    public static final int lottery_award_info_title=0x7f08002e;
    public static final int lottery_award_number=0x7f08002d;
    public static final int lottery_bet=0x7f080012;
    public static final int lottery_buy_record_title=0x7f08002b;
    public static final int lottery_buy_title_fmt=0x7f08003c;
    public static final int lottery_clear_list=0x7f08001e;
    public static final int lottery_comfir_launch=0x7f080029;
    public static final int lottery_comfir_pay=0x7f08001f;
    public static final int lottery_deduct_prompt=0x7f08002a;
    public static final int lottery_each_money=0x7f080030;
    public static final int lottery_last_number=0x7f080031;
    public static final int lottery_launch_partner=0x7f080019;
    public static final int lottery_launch_partner_title=0x7f080032;
    public static final int lottery_min_buy=0x7f080027;
    public static final int lottery_money=0x7f080023;
    public static final int lottery_my_buy=0x7f080026;
    public static final int lottery_open_type=0x7f080040;
    public static final int lottery_parnter_protocol_title=0x7f080046;
    public static final int lottery_part=0x7f080024;
    public static final int lottery_partner_all_in=0x7f080039;
    public static final int lottery_partner_award_money=0x7f080037;
    public static final int lottery_partner_award_times=0x7f080036;
    public static final int lottery_partner_comfir_money=0x7f08003a;
    public static final int lottery_partner_detail_title=0x7f080033;
    public static final int lottery_partner_issue_fmt=0x7f080041;
    public static final int lottery_partner_launch_date=0x7f080038;
    public static final int lottery_partner_launch_name=0x7f080035;
    public static final int lottery_partner_min_self_buy=0x7f080025;
    public static final int lottery_partner_part=0x7f08003f;
    public static final int lottery_partner_project_id=0x7f080034;
    public static final int lottery_pay=0x7f08003d;
    public static final int lottery_pay_money=0x7f08003e;
    public static final int lottery_pay_number=0x7f080020;
    public static final int lottery_pay_pwd=0x7f080021;
    public static final int lottery_period=0x7f080022;
    public static final int lottery_period_max_hint=0x7f08001b;
    public static final int lottery_query=0x7f08002c;
    public static final int lottery_rand_one=0x7f08000e;
    public static final int lottery_record_self_title=0x7f080045;
    public static final int lottery_rule_portal_tile=0x7f080043;
    public static final int lottery_rule_title_fmt=0x7f08003b;
    public static final int lottery_time_max_hint=0x7f08001a;
    public static final int lottery_total_money=0x7f08002f;
    public static final int lottery_yuan_fmt=0x7f080044;
    public static final int menu_back=0x7f080000;
    public static final int menu_lottery_name=0x7f080001;
    public static final int mingdao=0x7f08008f;
    public static final int mingdao_share_content=0x7f080095;
    public static final int more=0x7f0800a5;
    public static final int multi_share=0x7f08005e;
    public static final int music_upload=0x7f0800d5;
    public static final int neteasemicroblog=0x7f08007f;
    public static final int not_yet_authorized=0x7f0800ca;
    public static final int one_ball=0x7f08004b;
    public static final int pinterest=0x7f080087;
    public static final int pinterest_client_inavailable=0x7f08006e;
    public static final int plz_choose_wechat=0x7f0800b1;
    /**
     * pos1_ball through pos7_ball happen to run consecutively from 0x52 to 0x58 in name order.
     * Even so, code should name each field rather than derive one from pos1_ball plus an index.
     */
    public static final int pos1_ball=0x7f080052;
    public static final int pos2_ball=0x7f080053;
    public static final int pos3_ball=0x7f080054;
    public static final int pos4_ball=0x7f080055;
    public static final int pos5_ball=0x7f080056;
    public static final int pos6_ball=0x7f080057;
    public static final int pos7_ball=0x7f080058;
    public static final int proj_name=0x7f0800a4;
    public static final int pull_to_refresh=0x7f080064;
    public static final int qq=0x7f080086;
    public static final int qq_client_inavailable=0x7f08006d;
    public static final int qzone=0x7f080073;
    public static final int qzone_add_blog_sample=0x7f0800e1;
    public static final int qzone_customer_share_style=0x7f0800ec;
    public static final int rand_select_muti=0x7f080011;
    public static final int re_select=0x7f080010;
    public static final int receive_rewards=0x7f0800e8;
    public static final int red_ball_name=0x7f08000a;
    public static final int refreshing=0x7f080066;
    public static final int release_to_refresh=0x7f080065;
    public static final int renren=0x7f080079;
    public static final int rule_explain=0x7f080006;
    public static final int rule_introduction=0x7f080003;
    public static final int second_ball=0x7f08004f;
    public static final int select_one_plat_at_least=0x7f080061;
    public static final int shake2share=0x7f080067;
    public static final int shake_to_one=0x7f08000f;
    public static final int share=0x7f08005d;
    public static final int share_canceled=0x7f080060;
    public static final int share_completed=0x7f08005f;
    public static final int share_content=0x7f0800cb;
    public static final int share_content_short=0x7f0800cc;
    public static final int share_failed=0x7f080063;
    public static final int share_to=0x7f08005c;
    public static final int share_to_favorite=0x7f0800df;
    public static final int share_to_format=0x7f0800b5;
    public static final int share_to_mingdao=0x7f080096;
    public static final int share_to_moment=0x7f0800de;
    public static final int share_to_qzone=0x7f080090;
    public static final int share_to_wechat=0x7f0800dd;
    public static final int share_to_yixin=0x7f0800e4;
    public static final int share_to_yixin_favorite=0x7f0800e6;
    public static final int share_to_yixin_moment=0x7f0800e5;
    public static final int sharing=0x7f08005b;
    public static final int shortmessage=0x7f08007c;
    public static final int sinaweibo=0x7f080071;
    /**
     * The eleven sm_item_ entries fill 0xa6 to 0xb0 in an order unrelated to their names:
     * sm_item_demo is 0xa6, sm_item_auth 0xa7 and sm_item_about the last at 0xb0.
     */
    public static final int sm_item_about=0x7f0800b0;
    public static final int sm_item_auth=0x7f0800a7;
    public static final int sm_item_customer=0x7f0800aa;
    public static final int sm_item_demo=0x7f0800a6;
    public static final int sm_item_fl_tc=0x7f0800ac;
    public static final int sm_item_fl_weibo=0x7f0800ab;
    public static final int sm_item_share_view=0x7f0800ad;
    public static final int sm_item_visit_website=0x7f0800af;
    public static final int sm_item_visit_wechat=0x7f0800ae;
    public static final int sm_item_wechat=0x7f0800a8;
    public static final int sm_item_yixin=0x7f0800a9;
    public static final int sohumicroblog=0x7f08007d;
    public static final int sohusuishenkan=0x7f08007e;
    public static final int ten_ball=0x7f08004a;
    public static final int tencentweibo=0x7f080072;
    public static final int tenthousand_ball=0x7f080047;
    public static final int third_ball=0x7f080050;
    public static final int thousand_ball=0x7f080048;
    public static final int ticket_down_time_fmt=0x7f080009;
    public static final int tumblr=0x7f080089;
    public static final int tuo_ball=0x7f08004d;
    public static final int twitter=0x7f080078;
    /**
     * The umspay_ entries hold the highest IDs in the class, 0xed to 0xf5. umspay_app_name is 0xed
     * and umspay_splash_info 0xf5, the top of the whole range.
     */
    public static final int umspay_affirm=0x7f0800f3;
    public static final int umspay_app_name=0x7f0800ed;
    public static final int umspay_keyboard_clear=0x7f0800ef;
    public static final int umspay_keyboard_letter=0x7f0800f1;
    public static final int umspay_keyboard_number=0x7f0800f0;
    public static final int umspay_keyboard_symbol=0x7f0800f2;
    public static final int umspay_menu_settings=0x7f0800ee;
    public static final int umspay_splash_info=0x7f0800f5;
    public static final int umspay_splash_version=0x7f0800f4;
    public static final int unit=0x7f080028;
    public static final int update=0x7f0800ce;
    public static final int video_upload=0x7f0800d6;
    public static final int vkontakte=0x7f08008b;
    public static final int webpage_upload=0x7f0800d7;
    public static final int webpage_upload_bitmap=0x7f0800d8;
    public static final int webpage_upload_url=0x7f0800d9;
    public static final int website=0x7f080069;
    public static final int wechat=0x7f080074;
    public static final int wechat_client_inavailable=0x7f08006b;
    public static final int wechat_client_is_not_installed_correctly=0x7f0800e2;
    public static final int wechat_client_not_support_following_operation=0x7f0800e3;
    public static final int wechat_demo_title=0x7f0800e0;
    public static final int wechatfavorite=0x7f080076;
    public static final int wechatmoments=0x7f080075;
    public static final int weibo_oauth_regiseter=0x7f080068;
    public static final int weibo_upload_content=0x7f08006a;
    public static final int win_record=0x7f080005;
    public static final int yixin=0x7f08008d;
    public static final int yixin_client_inavailable=0x7f080070;
    public static final int yixin_demo_title=0x7f0800e7;
    public static final int yixinmoments=0x7f08008e;
    public static final int youdao=0x7f080081;
}
