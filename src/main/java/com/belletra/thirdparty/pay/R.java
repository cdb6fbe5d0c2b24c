package com.belletra.thirdparty.pay;

public final class R {
	public static final class anim {
		public static final int imagebutton2_anim = 0x7f040023;
	}

	public static final class color {
		public static final int dialogbg = 0x7f060004;
		public static final int gray = 0x7f060002;
		public static final int red = 0x7f060005;
		public static final int darkred = 0x7f060003;
		public static final int transparent = 0x7f060000;
		public static final int white = 0x7f060001;
	}

	public static final class drawable {
		public static final int dialgo_btn_bg = 0x7f0200a2;
		public static final int dialgo_btn_bg_down = 0x7f0200a3;
		public static final int dialog_bg = 0x7f0200a4;
		public static final int dialog_touming = 0x7f0200a7;
		public static final int bg2px = 0x7f020027;
		public static final int pay_bg = 0x7f0202ab;
		public static final int pay_close = 0x7f0202ac;
		public static final int page_next = 0x7f0202a4;
		public static final int pop_up_sure = 0x7f0202b5;
		public static final int buy_btn = 0x7f02002e;
		public static final int page_back_pop = 0x7f0202a0;
		public static final int buy_pop_hjsd = 0x7f020033;
		public static final int buy_pop_map = 0x7f020036;
		public static final int buy_pop_lbjn = 0x7f020034;
		public static final int buy_pop_bmw = 0x7f020031;
		public static final int page_back_pay = 0x7f02029f;
		public static final int selecter_dialog_back = 0x7f020315;
		public static final int selecter_dialog_btn = 0x7f020316;
		public static final int touming = 0x7f020378;
		public static final int buy_pop_bjdwl = 0x7f020030;
		public static final int streng_pop_dhf = 0x7f020357;
		public static final int page_next_big = 0x7f0202a5;
		public static final int page_next_big_light = 0x7f0202a6;
		public static final int buy_pop_qsq = 0x7f020039;
		public static final int buy_pop_lxfd = 0x7f020035;
		public static final int streng_pop_bjdwl = 0x7f020355;
		public static final int streng_pop_lbjn = 0x7f020358;
		public static final int buy_pop_sjsd = 0x7f02003a;
		public static final int buy_pop_money = 0x7f020037;
		public static final int buy_pop_pllb = 0x7f020038;
		public static final int streng_pop_bmw = 0x7f020356;
		public static final int buy_pop_xgy = 0x7f02003b;
		public static final int buy_pop_ykqyd = 0x7f02003c;
		public static final int buy_pop_fcdc = 0x7f020032;
	}

	public static final class id {
		public static final int woo3d_main = 0x7f0c047b;

		public static final int dialog_bg = 0x7f0c006b;
		public static final int dialog_title = 0x7f0c006c;
		public static final int dialog_center_button = 0x7f0c006e;
		public static final int dialog_left_button = 0x7f0c006d;
		public static final int dialog_right_button = 0x7f0c006f;
		public static final int msg = 0x7f0c0072;
		public static final int relativeLayout1 = 0x7f0c0071;
		public static final int image = 0x7f0c0074;
		public static final int buy_img = 0x7f0c00e5;
		public static final int store_negativeButton = 0x7f0c00e6;
		public static final int next_light = 0x7f0c00e8;
		public static final int store_three = 0x7f0c00e9;
		public static final int store_positiveButton = 0x7f0c00e7;
		public static final int store_one = 0x7f0c00ea;
		public static final int store_background = 0x7f0c00e4;
		public static final int store_two = 0x7f0c00eb;
	}

	public static final class layout {
		public static final int woo3d_framework_game_activity = 0x7f030051;
		public static final int dialog_pay_pop = 0x7f030018;
		public static final int dialog_3button = 0x7f030008;
		public static final int dialog_3button_text = 0x7f03000b;
	}

	public static final class raw {
		public static final int jpct_shaders = 0x7f050011;
	}

	public static final class string {
		public static final int MESSAGE_ONLY_SUPPORT_CMCC = 0x7f07000a;
		public static final int MESSAGE_BUYFAILED_BYNOTENOUGH = 0x7f070007;

		public static final int TITLE_ITEMNAME_BOMB = 0x7f070010;
		public static final int TITLE_ITEMNAME_GOLD = 0x7f07000f;

		public static final int codeIP = 0x7f070000;

		public static final int TITLE_NAME_OIL = 0x7f070012;

public static final int MESSAGE_ITEMINFO_NAME = 0x7f07000e;
public static final int TITLE_ITEM_USING = 0x7f07004d;

public static final int MESSAGE_ITEMINFO_DESC = 0x7f07000d;
public static final int MESSAGE_BUYFAILED_BY_ERRORCODE = 0x7f07000b;
public static final int MESSAGE_INIT = 0x7f07000c;
public static final int TITLE_ITEMNAME_SPEEDUP = 0x7f070018;
public static final int TITLE_ITEMNAME_MINE = 0x7f070016;
public static final int TITLE_ITEMNAME_MISSLE = 0x7f070014;
public static final int TITLE_ITEMNAME_OIL = 0x7f070011;
public static final int TITLE_ITEMDESC_CUP = 0x7f07004a;
public static final int TITLE_ITEMNAME_THUNDER = 0x7f07001c;
public static final int TITLE_ITEMNAME_DEFENCE = 0x7f07001a;


public static final int TITLE_ITEMNAME_CAR2 = 0x7f07001e;
public static final int TITLE_ITEMNAME_CAR3 = 0x7f070020;
public static final int TITLE_ITEMNAME_CAR4 = 0x7f070022;
public static final int TITLE_ITEMNAME_CAR5 = 0x7f070024;
public static final int TITLE_ITEMNAME_CAR6 = 0x7f070026;
public static final int TITLE_ITEMNAME_CAR7 = 0x7f070028;
public static final int TITLE_ITEMNAME_CAR8 = 0x7f07002a;
public static final int MESSAGE_BUYFAILED_BY = 0x7f070009;
public static final int MESSAGE_BY_CANCEL = 0x7f070008;
public static final int MESSAGE_BUYORNOT = 0x7f070006;
public static final int MESSAGE_CLICK_FREQUENTLY = 0x7f070005;
public static final int MESSAGE_LOAD_ALREADY = 0x7f070001;
public static final int MESSAGE_WAITING_PAY_ANSWER = 0x7f070002;
public static final int TITLE_BUTTON_BUY = 0x7f070003;
public static final int TITLE_BUTTON_CANCEL = 0x7f070004;
public static final int TITLE_ITEMNAME_ENCHANCE1 = 0x7f07002c;
public static final int TITLE_ITEMNAME_ENCHANCE2 = 0x7f07002e;
public static final int TITLE_ITEMNAME_ENCHANCE3 = 0x7f070030;
public static final int TITLE_ITEMNAME_ENCHANCE4 = 0x7f070032;
public static final int TITLE_ITEMNAME_ENCHANCE5 = 0x7f070034;
public static final int TITLE_ITEMNAME_ENCHANCE6 = 0x7f070036;
public static final int TITLE_ITEMNAME_ENCHANCE7 = 0x7f070038;
public static final int TITLE_ITEMNAME_ENCHANCE8 = 0x7f07003a;
public static final int TITLE_ITEMNAME_ADDSPEED = 0x7f07003c;
public static final int TITLE_ITEMNAME_ADDTIME = 0x7f07003e;
public static final int TITLE_ITEMNAME_DOUBLE = 0x7f070040;
public static final int TITLE_ITEMNAME_AUTOEATGOLD = 0x7f070042;
public static final int TITLE_ITEMNAME_GOLDTICKET = 0x7f070044;
public static final int TITLE_ITEMNAME_SLOT4 = 0x7f070046;
public static final int TITLE_ITEMNAME_SLOT5 = 0x7f070047;
public static final int TITLE_ITEMNAME_CUP = 0x7f070049;
public static final int TITLE_ITEMNAME_NEWGIFT = 0x7f07004b;

public static final int TITLE_ITEMDESC_OIL = 0x7f070013;
public static final int TITLE_ITEMDESC_MISSLE = 0x7f070015;
public static final int TITLE_ITEMDESC_MINE = 0x7f070017;
public static final int TITLE_ITEMDESC_SPEEDUP = 0x7f070019;
public static final int TITLE_ITEMDESC_DEFENCE = 0x7f07001b;
public static final int TITLE_ITEMDESC_THUNDER = 0x7f07001d;

public static final int TITLE_ITEMDESC_CAR2 = 0x7f07001f;
public static final int TITLE_ITEMDESC_CAR3 = 0x7f070021;
public static final int TITLE_ITEMDESC_CAR4 = 0x7f070023;
public static final int TITLE_ITEMDESC_CAR5 = 0x7f070025;
public static final int TITLE_ITEMDESC_CAR6 = 0x7f070027;
public static final int TITLE_ITEMDESC_CAR7 = 0x7f070029;
public static final int TITLE_ITEMDESC_CAR8 = 0x7f07002b;
public static final int TITLE_ITEMDESC_ENCHANCE1 = 0x7f07002d;

public static final int TITLE_ITEMDESC_ENCHANCE2 = 0x7f07002f;
public static final int TITLE_ITEMDESC_ENCHANCE3 = 0x7f070031;
public static final int TITLE_ITEMDESC_ENCHANCE4 = 0x7f070033;
public static final int TITLE_ITEMDESC_ENCHANCE5 = 0x7f070035;
public static final int TITLE_ITEMDESC_ENCHANCE6 = 0x7f070037;
public static final int TITLE_ITEMDESC_ENCHANCE7 = 0x7f070039;
public static final int TITLE_ITEMDESC_ENCHANCE8 = 0x7f07003b;
public static final int TITLE_ITEMDESC_ADDSPEED = 0x7f07003d;
public static final int TITLE_ITEMDESC_ADDTIME = 0x7f07003f;
public static final int TITLE_ITEMDESC_DOUBLE = 0x7f070041;
public static final int TITLE_ITEMDESC_AUTOEATGOLD = 0x7f070043;
public static final int TITLE_ITEMDESC_GOLDTICKET = 0x7f070045;
public static final int TITLE_ITEMDESC_SLOT = 0x7f070048;
public static final int TITLE_ITEMDESC_NEWGIFT = 0x7f07004c;

public static final int txt_oid_null = 0x7f07004e;
public static final int plugin_id = 0x7f07004f;
public static final int goods_name = 0x7f070050;

public static final int not_installed_desc = 0x7f070051;
	}

	public static final class style {
		public static final int popup = 0x7f080002;
		public static final int mydialog = 0x7f080000;
		public static final int result = 0x7f080003;
		public static final int game = 0x7f080001;
	}
}
