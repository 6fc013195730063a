/*
 * Gives names to the integer ids of the com.dallalio package as 1037 public static final int
 * constants, with no methods and no other state. Other code passes these numbers to Android calls
 * such as findViewById, or compares them with View.getId(), so a constant is only useful while it
 * equals the number the compiled resources give that name. Every field is a compile-time constant,
 * so javac copies the number into each class that reads it; a changed value reaches another class
 * only once that class is compiled again. Fields are ordered by name in plain character order,
 * while the values follow a separate numbering, so the position of a field says nothing about its
 * number.
 */
package com.dallalio;

/**
 * Marked final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but every member is static and an instance holds nothing.
 */
public final class R$id
{
  /**
   * Names beginning with a capital letter come first because character order puts A to Z before a
   * to z. CheckBox01 (2131297028) and checkBox01 further down (2131296976) are two separate
   * constants. Java names are case-sensitive, so using one in place of the other still compiles
   * but refers to a different id.
   */
  public static final int CheckBox01 = 2131297028;
  /**
   * ImageView01 is 2131296431. That is not the value of imageView1, imageView2 or imageView3,
   * which are 2131296298, 2131296376 and 2131296427. A suffix of 01 and a suffix of 1 do not name
   * the same entry, and TextView01 against textView1 to textView3 works the same way.
   */
  public static final int ImageView01 = 2131296431;
  /**
   * 2131296269 follows straight after the run 2131296256 to 2131296268 that starts at
   * id_open_view. The run then goes on with about_return at 2131296270 and b at 2131296271.
   */
  public static final int Relativelayout01 = 2131296269;
  public static final int TextView01 = 2131296432;
  /**
   * The about_ values are not consecutive. about_return is 2131296270, about_update 2131296273,
   * about_check 2131296274 and about_com 2131296275. top_title (2131296272) falls inside that
   * span, so an about_ id cannot be found by stepping from about_return.
   */
  public static final int about_check = 2131296274;
  public static final int about_com = 2131296275;
  public static final int about_return = 2131296270;
  public static final int about_update = 2131296273;
  /**
   * Each field is a constant expression, so it can serve as a case label in a switch on a view id.
   * If two fields in one switch had the same value, the compiler would reject the duplicate label.
   * Here accept_group, refused, accept and assess are 2131297012, 2131297013, 2131297014 and
   * 2131297015.
   */
  public static final int accept = 2131297014;
  public static final int accept_group = 2131297012;
  public static final int account_balance = 2131296287;
  public static final int account_pay = 2131296289;
  public static final int account_username = 2131296285;
  public static final int act_mobile = 2131296486;
  public static final int ad_close = 2131296571;
  public static final int ad_pic = 2131296480;
  public static final int ad_pic_group = 2131296481;
  public static final int add = 2131297045;
  public static final int add_btn = 2131296516;
  public static final int add_btn_parent = 2131296515;
  public static final int add_count = 2131297047;
  /**
   * address (2131297022) and adress (2131296982) are two different constants. Each name keeps its
   * own value, so changing the spelling at a call site changes which id the call uses.
   */
  public static final int address = 2131297022;
  public static final int adress = 2131296982;
  public static final int agreement = 2131296961;
  /**
   * The air_flight_ values mostly fall between 2131296613 and 2131296620, in an order unlike the
   * name order: arrtime 613, depairport 614, arrairport 615, company 616, airtype1 617, price 618,
   * type 619, discount 620. return (2131296293), title (2131296294) and listview (2131296295) sit
   * far lower, so sharing a prefix does not mean the values are close together.
   */
  public static final int air_flight_airtype1 = 2131296617;
  public static final int air_flight_arrairport = 2131296615;
  public static final int air_flight_arrtime = 2131296613;
  public static final int air_flight_company = 2131296616;
  public static final int air_flight_depairport = 2131296614;
  /**
   * 2131296362 lies among the busi_detail_ values, between busi_detail_busiflow (361) and
   * busi_detail_number (363). It is well away from the other air_flight_ ids, so a value range
   * does not tell you which family an id belongs to.
   */
  public static final int air_flight_deptime = 2131296362;
  public static final int air_flight_discount = 2131296620;
  public static final int air_flight_listview = 2131296295;
  public static final int air_flight_price = 2131296618;
  public static final int air_flight_return = 2131296293;
  public static final int air_flight_title = 2131296294;
  public static final int air_flight_type = 2131296619;
  /**
   * The air_main_ ids run from 2131296421 (air_main_return) to 2131296434 (air_main_query).
   * imageView3 at 427, textView2 at 428, ImageView01 at 431 and TextView01 at 432 sit among them.
   * Walking that range by number therefore also reaches ids with other names.
   */
  public static final int air_main_arrive_city = 2131296426;
  public static final int air_main_arrive_date = 2131296433;
  public static final int air_main_arrive_return = 2131296430;
  public static final int air_main_btn_one = 2131296422;
  public static final int air_main_btn_two = 2131296423;
  public static final int air_main_departure_city = 2131296424;
  public static final int air_main_departure_date = 2131296429;
  public static final int air_main_query = 2131296434;
  public static final int air_main_return = 2131296421;
  public static final int air_main_switch = 2131296425;
  public static final int air_order_amount = 2131296340;
  public static final int air_order_arr = 2131296316;
  public static final int air_order_arr_time = 2131296307;
  public static final int air_order_btn_check = 2131296341;
  public static final int air_order_dep = 2131296297;
  public static final int air_order_dep_arrairport = 2131296308;
  public static final int air_order_dep_code = 2131296302;
  public static final int air_order_dep_comment = 2131296315;
  public static final int air_order_dep_comments_line = 2131296313;
  public static final int air_order_dep_comments_ll = 2131296314;
  public static final int air_order_dep_company = 2131296301;
  public static final int air_order_dep_date = 2131296299;
  public static final int air_order_dep_depairport = 2131296306;
  public static final int air_order_dep_line = 2131296300;
  public static final int air_order_dep_ll = 2131296312;
  public static final int air_order_dep_lowcode = 2131296303;
  public static final int air_order_dep_plantype = 2131296304;
  public static final int air_order_dep_price = 2131296309;
  public static final int air_order_dep_select = 2131296311;
  public static final int air_order_dep_tax = 2131296310;
  public static final int air_order_dep_time = 2131296305;
  /**
   * air_order_return itself is 2131296296, one below air_order_dep. The air_order_return_
   * constants after it occupy 2131296317 (date) to 2131296333 (comment). The bare name and its
   * suffixed family therefore lie in two separate stretches of numbers.
   */
  public static final int air_order_return = 2131296296;
  public static final int air_order_return_aircode = 2131296320;
  public static final int air_order_return_airline = 2131296318;
  public static final int air_order_return_arr_airport = 2131296326;
  public static final int air_order_return_arr_time = 2131296325;
  public static final int air_order_return_code = 2131296321;
  public static final int air_order_return_comment = 2131296333;
  public static final int air_order_return_comments_line = 2131296331;
  public static final int air_order_return_comments_ll = 2131296332;
  public static final int air_order_return_company = 2131296319;
  public static final int air_order_return_date = 2131296317;
  public static final int air_order_return_dep_airport = 2131296324;
  public static final int air_order_return_dep_time = 2131296323;
  public static final int air_order_return_ll = 2131296330;
  public static final int air_order_return_plantype = 2131296322;
  public static final int air_order_return_price = 2131296327;
  public static final int air_order_return_select = 2131296329;
  public static final int air_order_return_tax = 2131296328;
  public static final int already_send = 2131297121;
  public static final int applyer_face = 2131297066;
  public static final int applyer_listview = 2131297077;
  public static final int applyer_name = 2131297064;
  public static final int arrow = 2131296500;
  public static final int assess = 2131297015;
  public static final int assess_view = 2131297078;
  public static final int attitude = 2131297039;
  public static final int auto_focus = 2131296257;
  public static final int b = 2131296271;
  public static final int balance = 2131296536;
  public static final int balance_amount = 2131296520;
  public static final int balance_hint = 2131296519;
  public static final int bankname = 2131297131;
  public static final int barcode = 2131296947;
  public static final int bill_add = 2131296517;
  public static final int bill_add_busitype = 2131296344;
  public static final int bill_add_child_type = 2131296346;
  public static final int bill_add_history = 2131296343;
  public static final int bill_add_ok = 2131296349;
  public static final int bill_add_paynumber = 2131296347;
  public static final int bill_add_return = 2131296342;
  public static final int bill_addto_list = 2131296512;
  /**
   * bill_main_amount is 2131296284, just after busi_main_query (283) and before item_busi_main_fee
   * (286). The other bill_main_ ids (modify 351, query 354, ll 355, pay 357) are far away from it.
   */
  public static final int bill_main_amount = 2131296284;
  public static final int bill_main_ll = 2131296355;
  public static final int bill_main_modify = 2131296351;
  public static final int bill_main_pay = 2131296357;
  public static final int bill_main_query = 2131296354;
  public static final int bill_modify_check_all = 2131296353;
  public static final int bill_modify_return = 2131296350;
  public static final int bmapView = 2131296895;
  public static final int bottom_menu_panel = 2131296510;
  public static final int bottom_panel = 2131296382;
  public static final int bt_cvn2 = 2131297176;
  public static final int bt_no1 = 2131297187;
  public static final int bt_no2 = 2131297190;
  public static final int bt_yes = 2131297186;
  public static final int bt_youxiao = 2131297175;
  public static final int btn = 2131296627;
  public static final int btnAdd = 2131296856;
  public static final int btnAddBetGeneral = 2131296784;
  public static final int btnAddBetRand = 2131296785;
  public static final int btnAllIn = 2131296857;
  public static final int btnAmount = 2131296875;
  public static final int btnApp = 2131296939;
  public static final int btnAppExt = 2131296940;
  /**
   * btnBack (2131296665) and btn_back (2131297289) are distinct constants. The same holds for
   * btnCancel (2131296791), btn_cancel (2131297083), cancel (2131296967) and pay_cancel
   * (2131296608). The spelling chosen at a call site decides which of these numbers is used.
   */
  public static final int btnBack = 2131296665;
  public static final int btnBet = 2131296832;
  public static final int btnBuyPartner = 2131296768;
  public static final int btnBuyRecord = 2131296673;
  public static final int btnCancel = 2131296791;
  public static final int btnClear = 2131296830;
  public static final int btnClearList = 2131296786;
  public static final int btnComfir = 2131296792;
  public static final int btnDb = 2131296900;
  public static final int btnDelete = 2131296826;
  public static final int btnEmoji = 2131296931;
  public static final int btnEmojiBitmap = 2131296933;
  public static final int btnEmojiUrl = 2131296932;
  public static final int btnFb = 2131296901;
  public static final int btnFile = 2131296941;
  public static final int btnFlSw = 2131296916;
  public static final int btnFlTc = 2131296918;
  public static final int btnGetInfor = 2131296919;
  public static final int btnGetToken = 2131296917;
  public static final int btnGetUserInfor = 2131296920;
  public static final int btnGoPartner = 2131296669;
  public static final int btnKx = 2131296902;
  public static final int btnLaunch = 2131296835;
  public static final int btnLeft = 2131296630;
  public static final int btnMenu = 2131296666;
  public static final int btnMusic = 2131296934;
  public static final int btnNemb = 2131296903;
  public static final int btnPay = 2131296771;
  public static final int btnProgress = 2131296872;
  public static final int btnQuery = 2131296793;
  public static final int btnQz = 2131296907;
  /**
   * btnRand1 is 2131296882, but btnRand2 to btnRand6 are 2131296748 to 2131296752. Stepping from
   * the first is therefore wrong: btnRand1 + 1 gives 2131296883, which is tvTitle, not btnRand2.
   * Map an index to one of these ids through an explicit table of the fields.
   */
  public static final int btnRand1 = 2131296882;
  public static final int btnRand2 = 2131296748;
  public static final int btnRand3 = 2131296749;
  public static final int btnRand4 = 2131296750;
  public static final int btnRand5 = 2131296751;
  public static final int btnRand6 = 2131296752;
  public static final int btnRandMuti = 2131296831;
  public static final int btnRandOne = 2131296717;
  public static final int btnReadProtocal = 2131296781;
  public static final int btnRemain = 2131296878;
  public static final int btnRight = 2131296631;
  public static final int btnRr = 2131296904;
  public static final int btnRule = 2131296709;
  public static final int btnRuleIntroduction = 2131296671;
  public static final int btnShSSK = 2131296911;
  public static final int btnShareAll = 2131296914;
  public static final int btnShareAllGui = 2131296913;
  public static final int btnShareView = 2131296915;
  public static final int btnShmb = 2131296906;
  public static final int btnSub = 2131296854;
  public static final int btnSw = 2131296905;
  public static final int btnTc = 2131296908;
  public static final int btnTumblr = 2131296912;
  public static final int btnTw = 2131296909;
  public static final int btnUpdate = 2131296927;
  public static final int btnUpload = 2131296928;
  public static final int btnUploadBm = 2131296929;
  public static final int btnUploadUrl = 2131296930;
  public static final int btnVideo = 2131296935;
  public static final int btnWebpage = 2131296936;
  public static final int btnWebpageBm = 2131296937;
  public static final int btnWebpageUrl = 2131296938;
  public static final int btnWinRecord = 2131296675;
  public static final int btnYd = 2131296910;
  /**
   * 2131297289 starts the run tishi_text 288 is just below and btn_back, http_url, http_hint,
   * guide_item, start take 289 to 293 in that order.
   */
  public static final int btn_back = 2131297289;
  public static final int btn_backspace = 2131297246;
  public static final int btn_buy = 2131296650;
  public static final int btn_cancel = 2131297083;
  public static final int btn_date_end = 2131296463;
  public static final int btn_date_start = 2131296462;
  public static final int btn_deletepic = 2131297082;
  public static final int btn_enter = 2131297201;
  public static final int btn_find_password = 2131296475;
  public static final int btn_group = 2131297042;
  /**
   * btn_key0 comes first by name, but its value 2131297245 is the highest of the ten digit keys.
   * btn_key1 to btn_key4 are 2131297234 to 2131297237, btn_key5 to btn_key8 are 2131297239 to
   * 2131297242, and btn_key9 is 2131297244. rl_line2 (238) and rl_line3 (243) fill the gaps, so
   * btn_key1 + 4 gives rl_line2, not btn_key5.
   */
  public static final int btn_key0 = 2131297245;
  public static final int btn_key1 = 2131297234;
  public static final int btn_key2 = 2131297235;
  public static final int btn_key3 = 2131297236;
  public static final int btn_key4 = 2131297237;
  public static final int btn_key5 = 2131297239;
  public static final int btn_key6 = 2131297240;
  public static final int btn_key7 = 2131297241;
  public static final int btn_key8 = 2131297242;
  public static final int btn_key9 = 2131297244;
  /**
   * In ascending value the letter keys run Q W E R T Y U I O P (2131297203 to 2131297212), then A
   * S D F G H J K L (2131297214 to 2131297222), then Z X C V B N M (2131297225 to 2131297231).
   * rl_letter_line2 (213), rl_letter_line3 (223) and btn_letter_size (224) fall between those
   * groups. btn_keyA + 1 is therefore btn_keyS (215), not btn_keyB.
   */
  public static final int btn_keyA = 2131297214;
  public static final int btn_keyB = 2131297229;
  public static final int btn_keyC = 2131297227;
  public static final int btn_keyD = 2131297216;
  public static final int btn_keyE = 2131297205;
  public static final int btn_keyF = 2131297217;
  public static final int btn_keyG = 2131297218;
  public static final int btn_keyH = 2131297219;
  public static final int btn_keyI = 2131297210;
  public static final int btn_keyJ = 2131297220;
  public static final int btn_keyK = 2131297221;
  public static final int btn_keyL = 2131297222;
  public static final int btn_keyM = 2131297231;
  public static final int btn_keyN = 2131297230;
  public static final int btn_keyO = 2131297211;
  public static final int btn_keyP = 2131297212;
  public static final int btn_keyQ = 2131297203;
  public static final int btn_keyR = 2131297206;
  public static final int btn_keyS = 2131297215;
  public static final int btn_keyT = 2131297207;
  public static final int btn_keyU = 2131297209;
  public static final int btn_keyV = 2131297228;
  public static final int btn_keyW = 2131297204;
  public static final int btn_keyX = 2131297226;
  public static final int btn_keyY = 2131297208;
  public static final int btn_keyZ = 2131297225;
  public static final int btn_letter = 2131297199;
  public static final int btn_letter_backspace = 2131297232;
  public static final int btn_letter_size = 2131297224;
  public static final int btn_num = 2131297198;
  public static final int btn_ok = 2131296565;
  public static final int btn_query = 2131296464;
  public static final int btn_reset = 2131296413;
  public static final int btn_safe = 2131296467;
  public static final int btn_selpic = 2131297081;
  public static final int btn_send_identicode = 2131296569;
  public static final int btn_symbol = 2131297200;
  /**
   * Character order puts btn_symbol_10 to btn_symbol_15 before btn_symbol_2. By value, 0 to 5 are
   * 2131297248 to 2131297253 and rl_symbol_line2 is 254. Then 6 to 11 are 255 to 260,
   * rl_symbol_line3 is 261 and btn_symbol_change is 262. 12 to 15 are 263 to 266, and
   * btn_symbol_backspace is 267.
   */
  public static final int btn_symbol_0 = 2131297248;
  public static final int btn_symbol_1 = 2131297249;
  public static final int btn_symbol_10 = 2131297259;
  public static final int btn_symbol_11 = 2131297260;
  public static final int btn_symbol_12 = 2131297263;
  public static final int btn_symbol_13 = 2131297264;
  public static final int btn_symbol_14 = 2131297265;
  public static final int btn_symbol_15 = 2131297266;
  public static final int btn_symbol_2 = 2131297250;
  public static final int btn_symbol_3 = 2131297251;
  public static final int btn_symbol_4 = 2131297252;
  public static final int btn_symbol_5 = 2131297253;
  public static final int btn_symbol_6 = 2131297255;
  public static final int btn_symbol_7 = 2131297256;
  public static final int btn_symbol_8 = 2131297257;
  public static final int btn_symbol_9 = 2131297258;
  public static final int btn_symbol_backspace = 2131297267;
  public static final int btn_symbol_change = 2131297262;
  public static final int btn_takepic = 2131297080;
  public static final int btnimg = 2131296662;
  /**
   * The busi_detail_ ids sit in 2131296359 to 2131296367. In value order: return 359, no 360,
   * busiflow 361, number 363, fee 364, state 365, date 366, comment 367. The single gap at 362
   * holds air_flight_deptime.
   */
  public static final int busi_detail_busiflow = 2131296361;
  public static final int busi_detail_comment = 2131296367;
  public static final int busi_detail_date = 2131296366;
  public static final int busi_detail_fee = 2131296364;
  public static final int busi_detail_no = 2131296360;
  public static final int busi_detail_number = 2131296363;
  public static final int busi_detail_return = 2131296359;
  public static final int busi_detail_state = 2131296365;
  public static final int busi_list_item = 2131296625;
  public static final int busi_main_query = 2131296283;
  public static final int busi_manager_list = 2131296368;
  public static final int busi_manager_return = 2131296369;
  public static final int busi_query_begin = 2131296375;
  public static final int busi_query_end = 2131296378;
  public static final int busi_query_list = 2131296381;
  public static final int busi_query_number = 2131296379;
  public static final int busi_query_ok = 2131296380;
  public static final int busi_query_return = 2131296370;
  public static final int busi_query_type = 2131296373;
  public static final int busi_return = 2131296626;
  public static final int busi_title = 2131296417;
  public static final int buy = 2131297059;
  public static final int buy_date = 2131296992;
  /**
   * cancel (2131296967) sits with time_bar (966), credit_grade (969) and time_grade (970) rather
   * than with any of the other cancel-named constants. It is yet another value to keep apart from
   * btnCancel and btn_cancel.
   */
  public static final int cancel = 2131296967;
  public static final int card_info = 2131297180;
  public static final int carddate = 2131296446;
  public static final int cardnum = 2131296444;
  public static final int cardpwd = 2131296445;
  public static final int cardpwd_btn_ok = 2131296441;
  public static final int cardpwd_input_cardsum = 2131296439;
  public static final int cardpwd_input_price = 2131296440;
  public static final int cardpwd_input_title = 2131296436;
  public static final int cardpwd_return = 2131296435;
  public static final int cash_ticket = 2131296479;
  public static final int catalog = 2131296700;
  public static final int catogery_list = 2131297040;
  public static final int cbReadProtocal = 2131296782;
  public static final int cbWinToStop = 2131296780;
  public static final int ceri = 2131297023;
  /**
   * The password-change ids form one unbroken run. changepwd_return is 2131296387, then
   * change_pwd_ok 388, old 389, new 390 and new_confirm 391. Only changepwd_return lacks the
   * underscore after change, so searching for the prefix change_pwd misses it.
   */
  public static final int change_pwd_new = 2131296390;
  public static final int change_pwd_new_confirm = 2131296391;
  public static final int change_pwd_ok = 2131296388;
  public static final int change_pwd_old = 2131296389;
  public static final int changepwd_return = 2131296387;
  public static final int charge = 2131296539;
  public static final int charge_btn = 2131296281;
  public static final int charge_date = 2131296280;
  public static final int charge_history_list = 2131296465;
  public static final int charge_num = 2131296278;
  public static final int charge_payamount = 2131296277;
  public static final int charge_state = 2131296279;
  /**
   * checkBox01 (2131296976), CheckBox01 (2131297028), check_box (2131297178) and checkbox
   * (2131296980) are four separate constants. They differ only in case and underscores, so it is
   * easy to pick the wrong one by mistake.
   */
  public static final int checkBox01 = 2131296976;
  public static final int check_box = 2131297178;
  public static final int checkbox = 2131296980;
  public static final int checkbtn = 2131297114;
  public static final int child_type = 2131296345;
  public static final int clause = 2131297115;
  public static final int close = 2131296885;
  public static final int col_title = 2131297101;
  public static final int company = 2131296637;
  public static final int confirm = 2131296943;
  public static final int confirm_publish = 2131296978;
  public static final int content = 2131296896;
  public static final int count = 2131297056;
  public static final int count_group = 2131297046;
  public static final int count_num_1 = 2131297048;
  /**
   * The country_ ids are 2131296392 (return), 393 (query), 395 (pay) and listcountry at 396.
   * pay_spn_feeamount takes 394, between query and pay.
   */
  public static final int country_pay = 2131296395;
  public static final int country_query = 2131296393;
  public static final int country_return = 2131296392;
  public static final int credit_bar = 2131296965;
  public static final int credit_grade = 2131296969;
  /**
   * The ctt ids form a run that recurs across several families: ctt_return 2131296397, number 398,
   * query 399, fee 400, pay 401, and listctt 402.
   */
  public static final int ctt_fee = 2131296400;
  public static final int ctt_number = 2131296398;
  public static final int ctt_pay = 2131296401;
  public static final int ctt_query = 2131296399;
  public static final int ctt_return = 2131296397;
  public static final int ctvName = 2131296623;
  public static final int ctvStWc = 2131296924;
  public static final int ctvStWf = 2131296926;
  public static final int ctvStWm = 2131296925;
  public static final int customer_item_delete = 2131296636;
  public static final int customer_item_idnumber = 2131296635;
  public static final int customer_item_idtype = 2131296634;
  public static final int customer_item_name = 2131296633;
  public static final int customer_item_type = 2131296632;
  public static final int dan = 2131297188;
  public static final int date = 2131297062;
  /**
   * decode, decode_failed, decode_succeeded, encode_failed and encode_succeeded are 2131296258 to
   * 2131296262. They are part of the consecutive run that starts at id_open_view (2131296256).
   */
  public static final int decode = 2131296258;
  public static final int decode_failed = 2131296259;
  public static final int decode_succeeded = 2131296260;
  public static final int del = 2131296701;
  public static final int delete = 2131296993;
  public static final int description_text = 2131297029;
  public static final int details = 2131297058;
  public static final int dialog = 2131297182;
  public static final int distance = 2131297067;
  public static final int divider = 2131296651;
  /**
   * dot_hint_1 is 2131297097 and dot_hint_2 is 2131297099. use_record takes 098 between them, so
   * dot_hint_1 + 1 is not dot_hint_2.
   */
  public static final int dot_hint_1 = 2131297097;
  public static final int dot_hint_2 = 2131297099;
  public static final int duanxin = 2131297170;
  public static final int edit = 2131297076;
  /**
   * editText1 (2131296337) and editText2 (2131296339) are two apart, with line_secure at 338
   * between them. line_contact (336) sits just before this small group.
   */
  public static final int editText1 = 2131296337;
  public static final int editText2 = 2131296339;
  public static final int edtBuy = 2131296841;
  public static final int edtInput = 2131296855;
  public static final int edtMinimum = 2131296843;
  public static final int edtPayPwd = 2131296790;
  public static final int edtPeriod = 2131296775;
  public static final int edtTimes = 2131296778;
  public static final int edtUnitCount = 2131296839;
  /**
   * The electricity_ ids follow the same ordering as ctt: return 2131296404, number 405, query
   * 406, fee 407, pay 408, then listelectricity 409. timer (403) comes just before the run.
   */
  public static final int electricity_fee = 2131296407;
  public static final int electricity_number = 2131296405;
  public static final int electricity_pay = 2131296408;
  public static final int electricity_query = 2131296406;
  public static final int electricity_return = 2131296404;
  public static final int encode_failed = 2131296261;
  public static final int encode_succeeded = 2131296262;
  public static final int et_chargeAccount = 2131296648;
  public static final int et_chargeAccount_twice = 2131296649;
  public static final int et_input = 2131296466;
  public static final int et_mima_main = 2131297172;
  public static final int et_money_input = 2131296524;
  public static final int et_psw_window = 2131297193;
  public static final int et_second_account_val = 2131296655;
  /**
   * evCurPage (2131296385) belongs to the paging run bottom_panel 382, prev_page 383, next_page
   * 384, evCurPage 385 and tv_totalpage 386. That run ends just before changepwd_return at 387.
   */
  public static final int evCurPage = 2131296385;
  public static final int extend_code = 2131296960;
  /**
   * The flight_customer_ ids cover 2131296414 to 2131296420. In value order: return 414, type 415,
   * name 416, idtype 418, idnumber 419, btn_ok 420. busi_title fills 417.
   */
  public static final int flight_customer_btn_ok = 2131296420;
  public static final int flight_customer_idnumber = 2131296419;
  public static final int flight_customer_idtype = 2131296418;
  public static final int flight_customer_name = 2131296416;
  public static final int flight_customer_return = 2131296414;
  public static final int flight_customer_type = 2131296415;
  public static final int flight_order_customerlist = 2131296335;
  public static final int flight_seat_code = 2131296698;
  public static final int flight_seat_codename = 2131296697;
  public static final int flight_seat_price = 2131296699;
  public static final int flight_seat_select_return = 2131296566;
  public static final int follow_btn = 2131296505;
  public static final int fragment = 2131296997;
  public static final int game_main_return = 2131296442;
  public static final int game_name = 2131296638;
  public static final int game_second_return = 2131296456;
  public static final int gas_query = 2131296459;
  public static final int get_identitycode = 2131296557;
  public static final int goback = 2131296282;
  public static final int goods = 2131297038;
  public static final int goods_listview = 2131297010;
  public static final int goods_name = 2131296989;
  public static final int goods_number = 2131296991;
  public static final int goods_origprice = 2131297054;
  public static final int goods_pic = 2131296988;
  public static final int goods_price = 2131296990;
  public static final int goods_realprice = 2131297053;
  public static final int goto_mainpage = 2131296983;
  public static final int grade = 2131297020;
  public static final int grade_name = 2131296538;
  public static final int grade_value = 2131296532;
  public static final int gridMain = 2131296485;
  public static final int gridView = 2131297050;
  public static final int guanlshouji = 2131297167;
  public static final int guide_item = 2131297292;
  public static final int guide_view = 2131296605;
  public static final int gvBall = 2131296755;
  public static final int gvBlue = 2131296747;
  public static final int gvHundred = 2131296718;
  public static final int gvPosition = 2131296737;
  public static final int gvRed = 2131296743;
  public static final int gvSingle = 2131296727;
  public static final int gvTen = 2131296723;
  public static final int head_search = 2131296290;
  public static final int help_return = 2131296461;
  public static final int hide_info = 2131297142;
  public static final int hint = 2131296410;
  public static final int history_busi_number = 2131296683;
  public static final int history_busi_state = 2131296684;
  public static final int history_list = 2131296348;
  public static final int history_serial_number = 2131296682;
  public static final int http_hint = 2131297291;
  public static final int http_url = 2131297290;
  public static final int huitiaozhong = 2131297164;
  public static final int icon = 2131296706;
  /**
   * icon1 to icon5 are each paired with the next number, which is tv1 to tv5. The pairs are
   * 2131297135/136, 138/139, 270/271, 273/274 and 276/277. Neither icon1 to icon5 nor tv1 to tv5
   * is consecutive among themselves.
   */
  public static final int icon1 = 2131297135;
  public static final int icon2 = 2131297138;
  public static final int icon3 = 2131297270;
  public static final int icon4 = 2131297273;
  public static final int icon5 = 2131297276;
  public static final int icon_desc = 2131297149;
  public static final int icon_merid = 2131297143;
  public static final int icon_support = 2131297286;
  public static final int icon_time = 2131297146;
  /**
   * 2131296256 is the lowest value of the consecutive run that continues through auto_focus (257),
   * decode (258), launch_product_query (263), quit (264), restart_preview (265),
   * return_scan_result (266) and search_book_contents_succeeded (268).
   */
  public static final int id_open_view = 2131296256;
  public static final int identity_code = 2131296956;
  public static final int identity_number = 2131296546;
  public static final int ig_btn_icon14 = 2131297284;
  public static final int ig_input_icon1 = 2131297165;
  public static final int ig_input_icon2 = 2131297168;
  public static final int ig_jie = 2131297132;
  public static final int ig_main_log1 = 2131297126;
  public static final int ig_xin = 2131297133;
  /**
   * imageView1, imageView2 and imageView3 are 2131296298, 2131296376 and 2131296427. They lie in
   * three separate places, so the numeric suffix gives no offset.
   */
  public static final int imageView1 = 2131296298;
  public static final int imageView2 = 2131296376;
  public static final int imageView3 = 2131296427;
  public static final int imagedd = 2131297152;
  public static final int imagexk = 2131297279;
  /**
   * img_1, img_2 and img_3 are 2131297071, 2131297072 and 2131297073. img_1 + i gives the right id
   * for i from 0 to 2. At i = 3 it gives 2131297074, which is task_decription.
   */
  public static final int img_1 = 2131297071;
  public static final int img_2 = 2131297072;
  public static final int img_3 = 2131297073;
  public static final int img_pic = 2131297018;
  public static final int img_remove_card = 2131297181;
  public static final int img_userpic = 2131296531;
  public static final int indictor = 2131296629;
  public static final int info_bar = 2131296964;
  public static final int info_grade = 2131296968;
  public static final int init_info = 2131297128;
  public static final int input = 2131297036;
  public static final int input_card_layout = 2131297154;
  public static final int input_card_num = 2131297156;
  public static final int input_clear = 2131297158;
  public static final int input_clear_phone = 2131297160;
  public static final int input_identity_code = 2131296411;
  public static final int input_newcode = 2131296562;
  public static final int input_newcode_twice = 2131296563;
  public static final int input_number = 2131296568;
  public static final int input_phone_num = 2131297159;
  public static final int input_support_bank = 2131297157;
  public static final int item = 2131296624;
  public static final int item_bill_balance = 2131296686;
  public static final int item_bill_busitype = 2131296356;
  public static final int item_bill_chk = 2131296685;
  public static final int item_bill_fee = 2131296688;
  public static final int item_bill_pay = 2131296689;
  public static final int item_bill_paynumber = 2131296687;
  public static final int item_bill_result = 2131296690;
  public static final int item_bill_sppayfee = 2131296521;
  public static final int item_bill_sppayfee_old = 2131296525;
  public static final int item_busi_main_date = 2131296693;
  public static final int item_busi_main_fee = 2131296286;
  public static final int item_busi_main_number = 2131296374;
  public static final int item_busi_main_return = 2131296691;
  public static final int item_busi_main_state = 2131296692;
  public static final int item_busi_main_type = 2131296372;
  public static final int item_busi_manager_chk = 2131296696;
  public static final int item_busi_manager_img = 2131296694;
  public static final int item_busi_manager_text = 2131296695;
  public static final int item_modify_bill_busitype = 2131296703;
  public static final int item_modify_bill_chk = 2131296702;
  public static final int item_modify_bill_number = 2131296704;
  public static final int item_notice = 2131296705;
  public static final int ivAmount = 2131296876;
  public static final int ivAward = 2131296794;
  public static final int ivAwardFlag = 2131296799;
  public static final int ivBuyRecord = 2131296674;
  public static final int ivLogo = 2131296622;
  public static final int ivLotteryImage = 2131296677;
  public static final int ivProgress = 2131296873;
  public static final int ivRemain = 2131296879;
  public static final int ivRuleIntroduction = 2131296672;
  public static final int ivWinRecord = 2131296676;
  public static final int jjyy = 2131297127;
  public static final int keyborad_view = 2131297191;
  public static final int launch_product_query = 2131296263;
  public static final int layoutAddBetPrompt = 2131296783;
  public static final int layoutAmount = 2131296874;
  public static final int layoutAwardCode = 2131296804;
  public static final int layoutBall = 2131296766;
  public static final int layoutBase = 2131296823;
  public static final int layoutBetPartner = 2131296833;
  public static final int layoutBetTotal = 2131296711;
  public static final int layoutBlueBallPrompt = 2131296744;
  public static final int layoutCheckTotal = 2131296779;
  public static final int layoutCodeNumbers = 2131296806;
  public static final int layoutComfir = 2131296788;
  public static final int layoutHundredPrompt = 2131296714;
  public static final int layoutInfo = 2131296795;
  public static final int layoutInfoType = 2131296870;
  public static final int layoutInput = 2131296772;
  /**
   * layoutLottery1 to layoutLottery7 are consecutive, 2131296757 to 2131296763. The next number,
   * 764, is layoutLotteryInfo, so stepping past index 7 gives an id of a different kind instead of
   * an error.
   */
  public static final int layoutLottery1 = 2131296757;
  public static final int layoutLottery2 = 2131296758;
  public static final int layoutLottery3 = 2131296759;
  public static final int layoutLottery4 = 2131296760;
  public static final int layoutLottery5 = 2131296761;
  public static final int layoutLottery6 = 2131296762;
  public static final int layoutLottery7 = 2131296763;
  public static final int layoutLotteryInfo = 2131296764;
  public static final int layoutLotteryList = 2131296756;
  public static final int layoutMenu = 2131296664;
  public static final int layoutMenuMore = 2131296670;
  public static final int layoutMutiTotal = 2131296776;
  public static final int layoutNotice = 2131296667;
  public static final int layoutOpetion = 2131296853;
  public static final int layoutPartnerInfo = 2131296848;
  public static final int layoutPeriodTotal = 2131296773;
  /**
   * layoutPosition1 to layoutPosition5 are 2131296729 to 2131296733, but layoutPosition6 and
   * layoutPosition7 are 738 and 739. Counting on from 733 gives layoutPositionPrompt (734),
   * tvPositionText (735), tvSelectedNum (736) and gvPosition (737) first.
   */
  public static final int layoutPosition1 = 2131296729;
  public static final int layoutPosition2 = 2131296730;
  public static final int layoutPosition3 = 2131296731;
  public static final int layoutPosition4 = 2131296732;
  public static final int layoutPosition5 = 2131296733;
  public static final int layoutPosition6 = 2131296738;
  public static final int layoutPosition7 = 2131296739;
  public static final int layoutPositionPrompt = 2131296734;
  public static final int layoutProgress = 2131296871;
  public static final int layoutPrompt = 2131296753;
  public static final int layoutRandMany = 2131296728;
  public static final int layoutRedBallPrompt = 2131296740;
  public static final int layoutRemain = 2131296877;
  public static final int layoutSequence = 2131296719;
  public static final int layoutSinglePrompt = 2131296724;
  public static final int layoutTenPrompt = 2131296720;
  public static final int layoutTotal = 2131296858;
  public static final int length = 2131297110;
  public static final int line = 2131297184;
  public static final int line_contact = 2131296336;
  public static final int line_customer = 2131296334;
  public static final int line_secure = 2131296338;
  /**
   * list (2131296291) is not near listview (2131296449), listNotice (2131296508) or the listctt,
   * listmobile and similar ids. Each list-like name needs its own constant.
   */
  public static final int list = 2131296291;
  public static final int listNotice = 2131296508;
  public static final int listcountry = 2131296396;
  public static final int listctt = 2131296402;
  public static final int listelectricity = 2131296409;
  public static final int listflightseat = 2131296567;
  public static final int listgame = 2131296443;
  public static final int listgamesecond = 2131296457;
  public static final int listgas = 2131296460;
  public static final int listmainbill = 2131296352;
  public static final int listmobile = 2131296491;
  public static final int listmodifybill = 2131296358;
  public static final int listtelecom = 2131296582;
  public static final int listtelevision = 2131296588;
  public static final int listunicom = 2131296594;
  public static final int listview = 2131296449;
  public static final int listwater = 2131296604;
  public static final int llItem = 2131296621;
  public static final int llList = 2131296899;
  public static final int llTitle = 2131296897;
  public static final int ll_keyboard = 2131297195;
  public static final int ll_order = 2131297134;
  public static final int ll_order_two = 2131297269;
  public static final int ll_yeslog = 2131297163;
  public static final int local_cardnumber = 2131297161;
  /**
   * The login_ ids are consecutive: login_return 2131296468, username 469, pwd 470, remember 471,
   * auto 472, reg 473, ok 474. btn_find_password follows at 475.
   */
  public static final int login_auto = 2131296472;
  public static final int login_ok = 2131296474;
  public static final int login_pwd = 2131296470;
  public static final int login_reg = 2131296473;
  public static final int login_remember = 2131296471;
  public static final int login_return = 2131296468;
  public static final int login_username = 2131296469;
  public static final int lottery_btn = 2131296659;
  public static final int lottery_content = 2131296657;
  public static final int lottery_count = 2131296658;
  public static final int lottery_grade = 2131296656;
  public static final int lottery_title = 2131296529;
  public static final int lottery_view = 2131296528;
  public static final int lstShow = 2131296668;
  public static final int lvFriendList = 2131296921;
  public static final int lvPlats = 2131296898;
  public static final int lvShow = 2131296787;
  public static final int lv_search = 2131297287;
  public static final int main_balance = 2131296478;
  public static final int main_imgView = 2131296476;
  public static final int main_tab1 = 2131296572;
  public static final int main_username = 2131296477;
  public static final int map = 2131296889;
  public static final int menu_list = 2131296986;
  public static final int menu_name = 2131297051;
  public static final int merchant_name = 2131296951;
  public static final int mian_scroll = 2131297033;
  /**
   * The mobile_ run keeps the number, query, fee, pay order: mobile_number 2131296487, query 488,
   * fee 489, pay 490, listmobile 491. It has no mobile_return; act_mobile takes 486.
   */
  public static final int mobile_fee = 2131296489;
  public static final int mobile_number = 2131296487;
  public static final int mobile_pay = 2131296490;
  public static final int mobile_query = 2131296488;
  public static final int modiy_code = 2131296540;
  public static final int money = 2131296971;
  public static final int money_input_area = 2131296523;
  public static final int more_about = 2131296503;
  public static final int more_change_pwd = 2131296493;
  public static final int more_help = 2131296496;
  public static final int more_notice = 2131296502;
  public static final int more_online_service = 2131296494;
  public static final int more_propose = 2131296495;
  public static final int more_quit = 2131296506;
  public static final int more_user_info = 2131296492;
  /**
   * The msg_ values run notify 2131296541, count 542, close 543, open 544. Name order puts close
   * first, but it is third by value.
   */
  public static final int msg_close = 2131296543;
  public static final int msg_count = 2131296542;
  public static final int msg_notify = 2131296541;
  public static final int msg_open = 2131296544;
  public static final int myGrid = 2131296660;
  public static final int my_info = 2131296545;
  public static final int my_score = 2131296547;
  public static final int my_sms = 2131296548;
  public static final int mypos = 2131296987;
  public static final int name = 2131296535;
  public static final int name_hint = 2131296533;
  public static final int new_hint = 2131296498;
  public static final int next_page = 2131296384;
  public static final int next_step = 2131296957;
  public static final int nichen = 2131297021;
  public static final int no_bill_hint = 2131296511;
  public static final int no_result = 2131297100;
  public static final int notice = 2131296652;
  public static final int notice_date = 2131296708;
  public static final int notice_detail_return = 2131296526;
  public static final int notice_detail_webview = 2131296527;
  public static final int notice_return = 2131296507;
  public static final int notice_title = 2131296707;
  public static final int number_convet = 2131296653;
  public static final int old_price_flag = 2131297055;
  public static final int order = 2131296996;
  public static final int order_flag = 2131297009;
  public static final int order_manager = 2131296893;
  public static final int order_num = 2131296950;
  public static final int order_number = 2131296448;
  public static final int orderdate = 2131296953;
  public static final int ordermoney = 2131296954;
  public static final int ordernum = 2131296979;
  public static final int page = 2131297123;
  public static final int parent = 2131296887;
  public static final int password_one = 2131296958;
  public static final int password_two = 2131296959;
  /**
   * pay_amount, pay_code and pay_cancel are 2131296606, 607 and 608. pay_confirm is 2131296450,
   * well away from them.
   */
  public static final int pay_amount = 2131296606;
  public static final int pay_cancel = 2131296608;
  public static final int pay_code = 2131296607;
  public static final int pay_confirm = 2131296450;
  public static final int pay_spn_feeamount = 2131296394;
  public static final int payfee_num = 2131296514;
  public static final int pbPartner = 2131296866;
  public static final int pbProgress = 2131296864;
  public static final int personal_info_return = 2131296994;
  public static final int phone = 2131296981;
  public static final int phone_num = 2131297108;
  public static final int pic = 2131297043;
  public static final int pointcard_btn_ok = 2131296455;
  public static final int pointcard_input_gameserial = 2131296453;
  public static final int pointcard_input_linear = 2131296438;
  public static final int pointcard_input_price = 2131296454;
  public static final int pointcard_input_title = 2131296452;
  public static final int pointcard_return = 2131296451;
  public static final int prev_page = 2131296383;
  public static final int preview_view = 2131296944;
  public static final int price = 2131296999;
  public static final int print_button = 2131296550;
  public static final int print_return = 2131296549;
  public static final int prise_hint = 2131297107;
  public static final int prise_icon = 2131297105;
  public static final int prise_value = 2131297106;
  public static final int propose_ok = 2131296553;
  public static final int propose_return = 2131296551;
  public static final int propose_text = 2131296552;
  public static final int protocal = 2131296962;
  public static final int publish_task = 2131296891;
  public static final int publisher_address = 2131297030;
  public static final int publisher_name = 2131297031;
  public static final int publisher_phone = 2131297032;
  public static final int purchasing_costs = 2131297026;
  public static final int qrcode = 2131296946;
  public static final int qrimg = 2131296949;
  public static final int query_statue = 2131296518;
  public static final int quit = 2131296264;
  public static final int raGroup = 2131297037;
  /**
   * radio_button0 to radio_button3 are 2131296573 to 2131296576. This is one of the few groups
   * where radio_button0 + i gives the right id for i from 0 to 3. main_tab1 sits just before, at
   * 572.
   */
  public static final int radio_button0 = 2131296573;
  public static final int radio_button1 = 2131296574;
  public static final int radio_button2 = 2131296575;
  public static final int radio_button3 = 2131296576;
  public static final int re_donghua = 2131297268;
  public static final int re_haha = 2131297285;
  public static final int re_jiejika = 2131297171;
  public static final int re_list = 2131297130;
  public static final int re_main_log = 2131297125;
  public static final int re_next_bt22 = 2131297179;
  public static final int re_reture_merchant = 2131297282;
  public static final int re_shuaka = 2131297162;
  public static final int re_xinyongka = 2131297173;
  public static final int re_youxiaoqi = 2131297174;
  public static final int receiver_address = 2131296973;
  public static final int receiver_name = 2131296974;
  public static final int receiver_phone = 2131296975;
  public static final int recver_adress = 2131297007;
  public static final int recver_name = 2131297006;
  public static final int recver_number = 2131297117;
  public static final int recver_phone = 2131297008;
  public static final int refused = 2131297013;
  /**
   * The registration ids span 2131296554 to 2131296561: reg_return 554, reg_username 555,
   * reg_phone 556, get_identitycode 557, reg_userpwd 558, reg_userpwdtwo 559, register_prompt_2
   * 560, reg_ok 561. Two names in that span do not start with reg_.
   */
  public static final int reg_ok = 2131296561;
  public static final int reg_phone = 2131296556;
  public static final int reg_return = 2131296554;
  public static final int reg_username = 2131296555;
  public static final int reg_userpwd = 2131296558;
  public static final int reg_userpwdtwo = 2131296559;
  public static final int register_ok = 2131296963;
  public static final int register_prompt_2 = 2131296560;
  public static final int remenber_card = 2131297177;
  public static final int restart_preview = 2131296265;
  public static final int result = 2131296942;
  public static final int result_hint = 2131296522;
  public static final int retry_newcode = 2131296412;
  public static final int return_scan_result = 2131296266;
  public static final int right_menu = 2131296886;
  public static final int rightmenu = 2131296890;
  public static final int rl_bg_keyboard = 2131297194;
  public static final int rl_key_menu = 2131297196;
  public static final int rl_letter_line1 = 2131297202;
  public static final int rl_letter_line2 = 2131297213;
  public static final int rl_letter_line3 = 2131297223;
  public static final int rl_line1 = 2131297233;
  public static final int rl_line1_menu = 2131297197;
  public static final int rl_line2 = 2131297238;
  public static final int rl_line3 = 2131297243;
  public static final int rl_psw_window = 2131297192;
  public static final int rl_symbol_line1 = 2131297247;
  public static final int rl_symbol_line2 = 2131297254;
  public static final int rl_symbol_line3 = 2131297261;
  public static final int rrwl_publish_detail = 2131297035;
  public static final int rrwl_sign = 2131296948;
  public static final int rrwl_upload_img = 2131297034;
  public static final int safe = 2131297116;
  public static final int saleflag = 2131297044;
  public static final int score = 2131297104;
  public static final int score_date = 2131297103;
  public static final int score_help = 2131297095;
  public static final int score_name = 2131297102;
  public static final int score_record = 2131297096;
  public static final int score_value = 2131296537;
  public static final int scroe = 2131296534;
  public static final int scrollView1 = 2131296437;
  public static final int search = 2131296894;
  public static final int search_book_contents_failed = 2131296267;
  public static final int search_book_contents_succeeded = 2131296268;
  public static final int second_account_val = 2131296654;
  public static final int secret = 2131296501;
  public static final int secret_com = 2131296276;
  public static final int send = 2131297124;
  public static final int send_content = 2131297111;
  public static final int send_date = 2131297112;
  public static final int send_date_hint = 2131297118;
  public static final int send_state = 2131297119;
  public static final int send_time = 2131297113;
  public static final int sender_name = 2131297109;
  public static final int serialnumber = 2131296952;
  public static final int set_sms = 2131297120;
  public static final int share = 2131296484;
  public static final int share_btn = 2131296504;
  public static final int shop_name = 2131296985;
  public static final int shop_pic = 2131296984;
  public static final int shop_view = 2131297052;
  public static final int show_ad = 2131296570;
  public static final int show_hide_info = 2131297141;
  public static final int show_password = 2131296564;
  public static final int shuang = 2131297185;
  public static final int sideBar = 2131296292;
  public static final int signup = 2131296482;
  public static final int singleprice = 2131296639;
  public static final int sms = 2131296483;
  public static final int spDeductInput = 2131296845;
  public static final int spOpenType = 2131296847;
  public static final int spTitle = 2131296710;
  public static final int sp_accounttype = 2131296644;
  public static final int sp_buyamount = 2131296643;
  public static final int sp_chargearea = 2131296645;
  public static final int sp_chargetype = 2131296642;
  public static final int sp_select_paytype = 2131297153;
  public static final int sp_selectbw = 2131296647;
  public static final int sp_servers = 2131296646;
  public static final int sp_unit = 2131296641;
  public static final int spinner = 2131296977;
  /**
   * spinner1 and spinner2 are 2131297024 and 2131297025, but spinner3 is 2131297027 because
   * purchasing_costs takes 026. The bare spinner constant is 2131296977, far from all three.
   */
  public static final int spinner1 = 2131297024;
  public static final int spinner2 = 2131297025;
  public static final int spinner3 = 2131297027;
  /**
   * Each star level has an off/on pair in adjacent numbers, and the levels rise in order: one_off
   * 2131297085, one_on 086, two 087/088, three 089/090, four 091/092, five 093/094. Name order
   * (five, four, one, three, two) does not match this, so order by value, not by declaration.
   */
  public static final int star_five_off = 2131297093;
  public static final int star_five_on = 2131297094;
  public static final int star_four_off = 2131297091;
  public static final int star_four_on = 2131297092;
  public static final int star_one_off = 2131297085;
  public static final int star_one_on = 2131297086;
  public static final int star_three_off = 2131297089;
  public static final int star_three_on = 2131297090;
  public static final int star_two_off = 2131297087;
  public static final int star_two_on = 2131297088;
  /**
   * 2131297293 closes the run that starts at btn_back (289). Its name sorts late, but its value is
   * not tied to that position.
   */
  public static final int start = 2131297293;
  public static final int state_content = 2131297017;
  public static final int state_date = 2131297016;
  public static final int status = 2131297000;
  public static final int status_listview = 2131297011;
  public static final int sub = 2131297057;
  public static final int sub_count = 2131297049;
  public static final int svScroll = 2131296713;
  public static final int tab_scorll = 2131296640;
  public static final int task = 2131296995;
  public static final int task_content = 2131297065;
  public static final int task_decription = 2131297074;
  public static final int task_details = 2131297070;
  public static final int task_flag = 2131297069;
  public static final int task_main = 2131297063;
  public static final int task_manager = 2131296892;
  public static final int task_price = 2131297075;
  /**
   * telecom_comments (2131296578) falls in the telecom_ run 577 to 581, but telecom_number is
   * 2131296288 and telecom_return is 2131296458. Three numbers far apart share this prefix.
   */
  public static final int telecom_comments = 2131296578;
  public static final int telecom_fee = 2131296580;
  public static final int telecom_number = 2131296288;
  public static final int telecom_pay = 2131296581;
  public static final int telecom_query = 2131296579;
  public static final int telecom_return = 2131296458;
  public static final int telecom_sp_busitype = 2131296577;
  /**
   * The television_ ids repeat the run used by ctt and electricity: return 2131296583, number 584,
   * query 585, fee 586, pay 587, then listtelevision 588.
   */
  public static final int television_fee = 2131296586;
  public static final int television_number = 2131296584;
  public static final int television_pay = 2131296587;
  public static final int television_query = 2131296585;
  public static final int television_return = 2131296583;
  public static final int textView1 = 2131297079;
  public static final int textView2 = 2131296428;
  public static final int textView3 = 2131296377;
  public static final int time = 2131296972;
  public static final int time_bar = 2131296966;
  public static final int time_end = 2131297005;
  public static final int time_grade = 2131296970;
  public static final int time_start = 2131297004;
  public static final int time_unit = 2131296998;
  public static final int timelimit = 2131297003;
  public static final int timer = 2131296403;
  public static final int tishi_text = 2131297288;
  public static final int title = 2131296447;
  public static final int title_name = 2131296955;
  public static final int title_num = 2131296513;
  public static final int top_title = 2131296272;
  public static final int top_title1 = 2131296371;
  public static final int total_count = 2131297002;
  public static final int total_price = 2131297001;
  /**
   * tv1 to tv5 are not consecutive: 2131297136, 139, 271, 274, 277. Each is one above the matching
   * icon constant, and tv2_time (147) and tv2_desc (150) lie elsewhere.
   */
  public static final int tv1 = 2131297136;
  public static final int tv2 = 2131297139;
  public static final int tv2_desc = 2131297150;
  public static final int tv2_time = 2131297147;
  public static final int tv3 = 2131297271;
  public static final int tv4 = 2131297274;
  public static final int tv5 = 2131297277;
  public static final int tvAdv = 2131296828;
  public static final int tvAmountInfo = 2131296809;
  public static final int tvAwardAmount = 2131296803;
  public static final int tvAwardCode = 2131296805;
  public static final int tvAwardCodeTitle = 2131296825;
  public static final int tvAwardStatus = 2131296802;
  public static final int tvAwardTimes = 2131296851;
  public static final int tvAwardToCashInfo = 2131296822;
  public static final int tvBall = 2131296767;
  public static final int tvBetAndAmount = 2131296796;
  public static final int tvBetDetail = 2131296827;
  public static final int tvBetExplain = 2131296712;
  public static final int tvBetInfo = 2131296829;
  public static final int tvBlueNum = 2131296746;
  public static final int tvBlueText = 2131296745;
  public static final int tvBusinessName = 2131296609;
  public static final int tvBusniessNumber = 2131296610;
  public static final int tvBuyMethod = 2131296807;
  public static final int tvBuyTag = 2131296840;
  public static final int tvBuyTime = 2131296810;
  public static final int tvCommission = 2131296820;
  public static final int tvCommissionTitle = 2131296819;
  public static final int tvCreateTime = 2131296797;
  public static final int tvDeductAmount = 2131296863;
  public static final int tvDeductTag = 2131296844;
  public static final int tvEachAmount = 2131296859;
  public static final int tvEachMoney = 2131296868;
  public static final int tvFriendListItem = 2131296922;
  public static final int tvHundredNum = 2131296716;
  public static final int tvHundredText = 2131296715;
  public static final int tvIssueNo = 2131296765;
  public static final int tvIssuesNo = 2131296680;
  public static final int tvIssuesTime = 2131296681;
  public static final int tvJson = 2131296923;
  public static final int tvLastNum = 2131296869;
  public static final int tvLastUnits = 2131296861;
  public static final int tvLaunchDate = 2131296852;
  public static final int tvLaunchName = 2131296850;
  public static final int tvLotteryBetInfo = 2131296837;
  public static final int tvLotteryCate = 2131296867;
  public static final int tvLotteryCategory = 2131296800;
  public static final int tvLotteryIssueNo = 2131296836;
  public static final int tvLotteryName = 2131296678;
  public static final int tvMemo = 2131296834;
  public static final int tvMinTag = 2131296842;
  public static final int tvMonth = 2131296801;
  public static final int tvOpenDate = 2131296679;
  public static final int tvOpenTypeTag = 2131296846;
  public static final int tvPartTag = 2131296838;
  public static final int tvPayNumber = 2131296789;
  public static final int tvPeriod = 2131296774;
  public static final int tvPositionText = 2131296735;
  public static final int tvProgress = 2131296865;
  public static final int tvProjectCode = 2131296849;
  public static final int tvProjectId = 2131296808;
  public static final int tvPromptText = 2131296754;
  public static final int tvRedNum = 2131296742;
  public static final int tvRedText = 2131296741;
  public static final int tvRemain = 2131296817;
  public static final int tvRemainNum = 2131296862;
  public static final int tvRemainTitle = 2131296818;
  public static final int tvSelectedNum = 2131296736;
  public static final int tvSingleNum = 2131296726;
  public static final int tvSingleText = 2131296725;
  public static final int tvStatus = 2131296798;
  public static final int tvSyndicateId = 2131296824;
  public static final int tvTenNum = 2131296722;
  public static final int tvTenText = 2131296721;
  public static final int tvText = 2131296884;
  public static final int tvTicketInfo = 2131296881;
  public static final int tvTicketStatus = 2131296880;
  public static final int tvTimes = 2131296777;
  public static final int tvTitle = 2131296883;
  public static final int tvToOpenTime = 2131296821;
  public static final int tvTotalAmount = 2131296812;
  public static final int tvTotalAmountTitle = 2131296811;
  public static final int tvTotalCount = 2131296816;
  public static final int tvTotalCountTitle = 2131296815;
  public static final int tvTotalMoney = 2131296769;
  public static final int tvTotalOther = 2131296770;
  public static final int tvTotalUnits = 2131296860;
  public static final int tvUnitAmount = 2131296813;
  public static final int tvUnitAmountTitle = 2131296814;
  public static final int tv_bankname = 2131297166;
  public static final int tv_cardphone = 2131297169;
  public static final int tv_desc = 2131297151;
  public static final int tv_hint = 2131296611;
  public static final int tv_jieguo = 2131297280;
  public static final int tv_merchant = 2131297137;
  public static final int tv_merid = 2131297144;
  public static final int tv_mernumber = 2131297145;
  public static final int tv_money = 2131297140;
  public static final int tv_orderId = 2131297272;
  public static final int tv_orderinfo = 2131297278;
  public static final int tv_ordertime = 2131297275;
  public static final int tv_payamount = 2131296612;
  public static final int tv_time = 2131297148;
  public static final int tv_tishi = 2131297183;
  public static final int tv_totalpage = 2131296386;
  public static final int tv_yuanyin = 2131297281;
  public static final int tv_yuanyintwo = 2131297283;
  public static final int txtmainbusi = 2131296661;
  public static final int txttitle = 2131296663;
  /**
   * The unicom_ ids follow the same run: return 2131296589, number 590, query 591, fee 592, pay
   * 593, listunicom 594. Their field order by name is fee, number, pay, query, return, which is
   * unrelated.
   */
  public static final int unicom_fee = 2131296592;
  public static final int unicom_number = 2131296590;
  public static final int unicom_pay = 2131296593;
  public static final int unicom_query = 2131296591;
  public static final int unicom_return = 2131296589;
  public static final int update = 2131296497;
  public static final int upload_img = 2131297084;
  /**
   * use_com_return, use_com_web and use_notice_return are 2131296595 to 2131296597.
   * user_info_return starts at 598 directly after, so the two prefixes meet in the numbering but
   * stay separate by name.
   */
  public static final int use_com_return = 2131296595;
  public static final int use_com_web = 2131296596;
  public static final int use_notice_return = 2131296597;
  public static final int use_record = 2131297098;
  /**
   * The user_info_ ids run return 2131296598, username 599, delearname 600, area 601, address 602.
   * water_return (603) and listwater (604) continue the sequence.
   */
  public static final int user_info_address = 2131296602;
  public static final int user_info_area = 2131296601;
  public static final int user_info_delearname = 2131296600;
  public static final int user_info_return = 2131296598;
  public static final int user_info_username = 2131296599;
  public static final int userid = 2131297019;
  public static final int userpic = 2131296530;
  public static final int ver_line = 2131297060;
  public static final int ver_point = 2131297061;
  public static final int version_hint = 2131296499;
  public static final int view_group = 2131296888;
  public static final int viewfinder_view = 2131296945;
  public static final int viewpager = 2131297041;
  public static final int viewpagerLayout = 2131296628;
  public static final int waiting_send = 2131297122;
  public static final int water_return = 2131296603;
  public static final int xianxian = 2131297189;
  public static final int xx = 2131297155;
  public static final int yijian_listview = 2131296509;
  /**
   * Last by name because no field begins with z. Its value 2131297129 sits between init_info (128)
   * and re_list (130), inside a run that starts at re_main_log (125).
   */
  public static final int ylian = 2131297129;
}
