/*
 * Assigns an id to each layout name, from activity_about at 0x7f030000 to welcome_view_item at
 * 0x7f0300d9. Unlike the color and array classes, fields here are sorted by name and each value is
 * one above the field before it. A field's offset from the top therefore equals its low bits:
 * activity_main, the 35th field, is 0x7f030022 (34). Names that share a prefix sit in one unbroken
 * run of values. As compile-time constants they are copied into callers, so users compiled against
 * older values keep those values until they are rebuilt.
 */
package com.dallalio;

public final class R$layout {

        /**
         * Lowest layout id, 0x0000. It starts the activity_* run, which ends at
         * activity_yijian_payconfirm_layout_item (0x43), 68 ids in all.
         */
        public static final int activity_about=0x7f030000;

        public static final int activity_account_history_item_layout=0x7f030001;

        public static final int activity_account_main=0x7f030002;

        public static final int activity_airline_citylist=0x7f030003;

        public static final int activity_airline_flight_return_list=0x7f030004;

        public static final int activity_airline_flightlist=0x7f030005;

        public static final int activity_airline_order=0x7f030006;

        public static final int activity_bill_add=0x7f030007;

        public static final int activity_bill_main=0x7f030008;

        public static final int activity_bill_modify=0x7f030009;

        public static final int activity_busi_detail=0x7f03000a;

        public static final int activity_busi_main=0x7f03000b;

        public static final int activity_busi_manager=0x7f03000c;

        public static final int activity_busi_query=0x7f03000d;

        public static final int activity_busi_query_list=0x7f03000e;

        public static final int activity_changepwd=0x7f03000f;

        public static final int activity_country=0x7f030010;

        public static final int activity_ctt=0x7f030011;

        public static final int activity_dialog_timer_layout=0x7f030012;

        public static final int activity_electricity=0x7f030013;

        public static final int activity_find_password_layout=0x7f030014;

        public static final int activity_flight_customer=0x7f030015;

        public static final int activity_flight_main=0x7f030016;

        public static final int activity_game_cardpwd_input=0x7f030017;

        public static final int activity_game_main=0x7f030018;

        public static final int activity_game_order_response_item_layout=0x7f030019;

        public static final int activity_game_order_response_layout=0x7f03001a;

        public static final int activity_game_pointcard_input=0x7f03001b;

        public static final int activity_game_second_list=0x7f03001c;

        public static final int activity_gas=0x7f03001d;

        public static final int activity_help=0x7f03001e;

        public static final int activity_history_charge_layout=0x7f03001f;

        public static final int activity_identity_number_input=0x7f030020;

        public static final int activity_login=0x7f030021;

        public static final int activity_main=0x7f030022;

        public static final int activity_mobile=0x7f030023;

        public static final int activity_more_main=0x7f030024;

        public static final int activity_msgnotify_main_layout=0x7f030025;

        public static final int activity_new_bill_main=0x7f030026;

        /**
         * Holds 0x7f030027. Use the spelling layut exactly as written.
         */
        public static final int activity_new_yijian_bill_main_layut=0x7f030027;

        public static final int activity_new_yijian_history_layout=0x7f030028;

        public static final int activity_new_yijian_homepage_item_layout=0x7f030029;

        public static final int activity_new_yijian_homepage_layout=0x7f03002a;

        public static final int activity_new_yijian_item_layout=0x7f03002b;

        public static final int activity_notice=0x7f03002c;

        public static final int activity_notice_detail=0x7f03002d;

        public static final int activity_online_service=0x7f03002e;

        public static final int activity_personal_center_main_layout=0x7f03002f;

        public static final int activity_print=0x7f030030;

        public static final int activity_propose=0x7f030031;

        public static final int activity_register=0x7f030032;

        public static final int activity_register_send_identity_layout=0x7f030033;

        /**
         * Holds 0x7f030034. Use the spelling passwrod exactly as written.
         */
        public static final int activity_reset_passwrod_layout=0x7f030034;

        public static final int activity_seat_select=0x7f030035;

        public static final int activity_send_identity_layout=0x7f030036;

        public static final int activity_service=0x7f030037;

        public static final int activity_splash=0x7f030038;

        public static final int activity_tab_main=0x7f030039;

        public static final int activity_telecom=0x7f03003a;

        public static final int activity_television=0x7f03003b;

        public static final int activity_unicom=0x7f03003c;

        public static final int activity_use_comments=0x7f03003d;

        public static final int activity_use_notice=0x7f03003e;

        public static final int activity_user_info=0x7f03003f;

        public static final int activity_water=0x7f030040;

        /**
         * Holds 0x41. The two activity_yijian_* entries follow it at 0x42 and 0x43, because y
         * sorts after w.
         */
        public static final int activity_welcome=0x7f030041;

        public static final int activity_yijian_payconfirm_layout=0x7f030042;

        public static final int activity_yijian_payconfirm_layout_item=0x7f030043;

        /**
         * Holds 0x44, the first value after the activity_* run.
         */
        public static final int air_flight_item=0x7f030044;

        public static final int auth_page_item=0x7f030045;

        public static final int bill_add_historylist_item=0x7f030046;

        public static final int busi_list_item=0x7f030047;

        public static final int button_list_item=0x7f030048;

        public static final int common_viewpager_layout=0x7f030049;

        public static final int demo_page_item=0x7f03004a;

        public static final int flight_customer_item=0x7f03004b;

        public static final int game_data_cardpwd_layout=0x7f03004c;

        public static final int game_data_layout=0x7f03004d;

        public static final int get_lottery_item_layout=0x7f03004e;

        /**
         * grid_1 (0x4f) comes before grid_item_main (0x50) because the digit 1 sorts before the
         * letter i.
         */
        public static final int grid_1=0x7f03004f;

        public static final int grid_item_main=0x7f030050;

        /**
         * hall (0x51) comes directly before hall_lottery (0x52), because a name sorts before any
         * longer name it begins.
         */
        public static final int hall=0x7f030051;

        public static final int hall_lottery=0x7f030052;

        public static final int head=0x7f030053;

        public static final int history_item=0x7f030054;

        public static final int item_bill_info=0x7f030055;

        public static final int item_busi_main=0x7f030056;

        public static final int item_busi_manager=0x7f030057;

        public static final int item_flight_seat=0x7f030058;

        public static final int item_game_class=0x7f030059;

        public static final int item_modify_bill=0x7f03005a;

        public static final int item_notice=0x7f03005b;

        public static final int list_position=0x7f03005c;

        /**
         * Starts the lottery_* run, 0x5d through lottery_rule_portal at 0x7a, 30 ids in all. The
         * ten names with digits, lottery_04 through lottery_88 (0x5d to 0x66), come first because
         * digits sort before letters.
         */
        public static final int lottery_04=0x7f03005d;

        public static final int lottery_06=0x7f03005e;

        public static final int lottery_06_ball_item=0x7f03005f;

        public static final int lottery_08=0x7f030060;

        public static final int lottery_11=0x7f030061;

        public static final int lottery_11_rand=0x7f030062;

        public static final int lottery_12=0x7f030063;

        public static final int lottery_15=0x7f030064;

        public static final int lottery_34=0x7f030065;

        public static final int lottery_88=0x7f030066;

        public static final int lottery_award_info=0x7f030067;

        public static final int lottery_award_item=0x7f030068;

        public static final int lottery_ball=0x7f030069;

        public static final int lottery_buy=0x7f03006a;

        public static final int lottery_buy_record=0x7f03006b;

        public static final int lottery_buy_record_item=0x7f03006c;

        public static final int lottery_buy_record_item_s=0x7f03006d;

        public static final int lottery_buy_record_partner=0x7f03006e;

        public static final int lottery_buy_record_self=0x7f03006f;

        public static final int lottery_buy_ticket_item=0x7f030070;

        public static final int lottery_notify_banner=0x7f030071;

        public static final int lottery_option=0x7f030072;

        public static final int lottery_partner=0x7f030073;

        public static final int lottery_partner_detail=0x7f030074;

        public static final int lottery_partner_list_item=0x7f030075;

        public static final int lottery_partner_portal=0x7f030076;

        public static final int lottery_project_record_item=0x7f030077;

        public static final int lottery_rand_pop=0x7f030078;

        public static final int lottery_rule=0x7f030079;

        public static final int lottery_rule_portal=0x7f03007a;

        public static final int main_ad_fullscreen_layout=0x7f03007b;

        public static final int map_view_activity=0x7f03007c;

        public static final int mylocation_mapview=0x7f03007d;

        public static final int notify_view_layout=0x7f03007e;

        /**
         * page_* names fill 0x7f through page_wechate at 0x87, nine ids in all.
         */
        public static final int page_auth=0x7f03007f;

        public static final int page_customer=0x7f030080;

        public static final int page_demo=0x7f030081;

        public static final int page_get_access_token=0x7f030082;

        public static final int page_get_friend_list=0x7f030083;

        public static final int page_get_friend_list_item=0x7f030084;

        public static final int page_get_user_info=0x7f030085;

        public static final int page_show_user_info=0x7f030086;

        public static final int page_wechate=0x7f030087;

        public static final int pop_notice=0x7f030088;

        public static final int qrcode_scan_download_url=0x7f030089;

        /**
         * qrcode_scan_download_url (0x89) and qrcode_scan_main_layout (0x8a) are followed by
         * qrscan_online_pay_layout (0x8b).
         */
        public static final int qrcode_scan_main_layout=0x7f03008a;

        public static final int qrscan_online_pay_layout=0x7f03008b;

        /**
         * register_check_identity_layout (0x8c) and register_set_password_layout (0x8d) lie
         * outside the activity_* run. activity_register is the separate id 0x32.
         */
        public static final int register_check_identity_layout=0x7f03008c;

        public static final int register_set_password_layout=0x7f03008d;

        /**
         * Starts the rrwl_* run, 0x8e through rrwl_user_grade_view at 0xb7, 42 consecutive ids.
         */
        public static final int rrwl_address=0x7f03008e;

        public static final int rrwl_assess_dialog_layout=0x7f03008f;

        public static final int rrwl_assess_layout=0x7f030090;

        public static final int rrwl_buy_goods_confirm_dialog_layout=0x7f030091;

        public static final int rrwl_buy_goods_input_info_layout=0x7f030092;

        public static final int rrwl_buy_goods_sucess_layout=0x7f030093;

        public static final int rrwl_history_person_item_layout=0x7f030094;

        public static final int rrwl_idnumber=0x7f030095;

        public static final int rrwl_map_marker_shop_layout=0x7f030096;

        public static final int rrwl_map_marker_shop_main_layout=0x7f030097;

        public static final int rrwl_map_multi_markers_wnd_layout=0x7f030098;

        public static final int rrwl_map_overide_layout=0x7f030099;

        public static final int rrwl_nichen=0x7f03009a;

        public static final int rrwl_order_goods_item_layout=0x7f03009b;

        public static final int rrwl_order_management=0x7f03009c;

        public static final int rrwl_order_manager_main_layout=0x7f03009d;

        public static final int rrwl_order_mgr_details_layout=0x7f03009e;

        public static final int rrwl_order_published_layout=0x7f03009f;

        public static final int rrwl_order_state_list_item_layout=0x7f0300a0;

        public static final int rrwl_person_info=0x7f0300a1;

        public static final int rrwl_phone=0x7f0300a2;

        public static final int rrwl_publish_detail=0x7f0300a3;

        public static final int rrwl_publish_task_activity_detail=0x7f0300a4;

        public static final int rrwl_publish_task_info_input_layout=0x7f0300a5;

        public static final int rrwl_publish_tasks=0x7f0300a6;

        public static final int rrwl_refused_dialog_layout=0x7f0300a7;

        public static final int rrwl_shop_catogery_list_item=0x7f0300a8;

        public static final int rrwl_shop_goods_main_layout=0x7f0300a9;

        public static final int rrwl_shop_gridview_item=0x7f0300aa;

        public static final int rrwl_shop_manage_gridview=0x7f0300ab;

        public static final int rrwl_shop_menu_details_layout=0x7f0300ac;

        public static final int rrwl_shop_menu_item=0x7f0300ad;

        public static final int rrwl_shop_show_goods_details_layout=0x7f0300ae;

        public static final int rrwl_task_applyer_item_layout=0x7f0300af;

        public static final int rrwl_task_base_item_layout=0x7f0300b0;

        public static final int rrwl_task_details_main_layout=0x7f0300b1;

        public static final int rrwl_task_management=0x7f0300b2;

        public static final int rrwl_task_management_detail=0x7f0300b3;

        public static final int rrwl_task_mgr_main_layout=0x7f0300b4;

        public static final int rrwl_task_sel_pic_dialog_layout=0x7f0300b5;

        public static final int rrwl_upload_img=0x7f0300b6;

        public static final int rrwl_user_grade_view=0x7f0300b7;

        public static final int rule_text_view=0x7f0300b8;

        /**
         * score_recode_layout (0xba) sits between score_main_layout (0xb9) and
         * score_record_item_layout (0xbb), because recode sorts before record.
         */
        public static final int score_main_layout=0x7f0300b9;

        public static final int score_recode_layout=0x7f0300ba;

        public static final int score_record_item_layout=0x7f0300bb;

        public static final int signup_item_layout=0x7f0300bc;

        public static final int signup_main_layout=0x7f0300bd;

        /**
         * sms_* names fill 0xbe through sms_waiting_send_layout at 0xc6, nine ids in all.
         */
        public static final int sms_add_content_layout=0x7f0300be;

        public static final int sms_already_send_item_layout=0x7f0300bf;

        public static final int sms_already_send_layout=0x7f0300c0;

        public static final int sms_content_layout=0x7f0300c1;

        public static final int sms_main_layout=0x7f0300c2;

        public static final int sms_send_dialog_item_layout=0x7f0300c3;

        public static final int sms_send_dialog_main_layout=0x7f0300c4;

        public static final int sms_waiting_send_item_layout=0x7f0300c5;

        public static final int sms_waiting_send_layout=0x7f0300c6;

        public static final int spinner_text_view=0x7f0300c7;

        /**
         * Starts the umspay_* run, 0xc8 through umspay_topbar at 0xd7, sixteen ids in all.
         */
        public static final int umspay_activity_main=0x7f0300c8;

        public static final int umspay_bank_item=0x7f0300c9;

        public static final int umspay_bankpay=0x7f0300ca;

        public static final int umspay_bankpay_inputpay=0x7f0300cb;

        public static final int umspay_card_item=0x7f0300cc;

        public static final int umspay_dialog=0x7f0300cd;

        public static final int umspay_dialog_pg=0x7f0300ce;

        public static final int umspay_dialog_red=0x7f0300cf;

        public static final int umspay_dialog_yn=0x7f0300d0;

        public static final int umspay_keyboard_dialog=0x7f0300d1;

        public static final int umspay_keyboard_letter=0x7f0300d2;

        public static final int umspay_keyboard_num=0x7f0300d3;

        public static final int umspay_keyboard_symbol=0x7f0300d4;

        public static final int umspay_pay_result=0x7f0300d5;

        public static final int umspay_sustainbanklist=0x7f0300d6;

        public static final int umspay_topbar=0x7f0300d7;

        /**
         * Holds 0xd8, after every umspay_* name, because p sorts after m.
         */
        public static final int update_version_layout=0x7f0300d8;

        /**
         * Holds the highest layout id, 0x7f0300d9 (217 in its low bits), which makes 218 layout
         * fields from 0 upward.
         */
        public static final int welcome_view_item=0x7f0300d9;
    }
