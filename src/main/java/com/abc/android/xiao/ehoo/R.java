package com.abc.android.xiao.ehoo;

/** Automatically generated file. DO NOT MODIFY.
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg_card_dialog=0x7f020000;
        public static final int bg_game_pause=0x7f020001;
        public static final int bg_gift_dialog=0x7f020002;
        public static final int bg_help=0x7f020003;
        public static final int bg_paint_dialog=0x7f020004;
        public static final int bg_scene=0x7f020005;
        public static final int bg_state_bar=0x7f020006;
        public static final int block_00=0x7f020007;
        public static final int block_01=0x7f020008;
        public static final int block_10=0x7f020009;
        public static final int block_11=0x7f02000a;
        public static final int block_20=0x7f02000b;
        public static final int block_21=0x7f02000c;
        public static final int block_30=0x7f02000d;
        public static final int block_31=0x7f02000e;
        public static final int block_40=0x7f02000f;
        public static final int block_41=0x7f020010;
        public static final int button_about=0x7f020011;
        public static final int button_back=0x7f020012;
        public static final int button_buy=0x7f020013;
        public static final int button_cancel=0x7f020014;
        public static final int button_close=0x7f020015;
        public static final int button_continue=0x7f020016;
        public static final int button_continue_2=0x7f020017;
        public static final int button_gift_draw=0x7f020018;
        public static final int button_help=0x7f020019;
        public static final int button_market=0x7f02001a;
        public static final int button_ok=0x7f02001b;
        public static final int button_pause=0x7f02001c;
        public static final int button_shop=0x7f02001d;
        public static final int button_sound_off=0x7f02001e;
        public static final int button_sound_on=0x7f02001f;
        public static final int button_start=0x7f020020;
        public static final int button_take_all=0x7f020021;
        public static final int card=0x7f020022;
        public static final int card_unknow=0x7f020023;
        public static final int combo_0=0x7f020024;
        public static final int combo_1=0x7f020025;
        public static final int combo_2=0x7f020026;
        public static final int combo_3=0x7f020027;
        public static final int combo_4=0x7f020028;
        public static final int combo_5=0x7f020029;
        public static final int combo_6=0x7f02002a;
        public static final int ehoo_basic_back_normal=0x7f02002b;
        public static final int ehoo_basic_back_pressed=0x7f02002c;
        public static final int ehoo_basic_back_selector=0x7f02002d;
        public static final int ehoo_basic_div_horizontal=0x7f02002e;
        public static final int ehoo_basic_titile=0x7f02002f;
        public static final int ehoo_else_dot_line=0x7f020030;
        public static final int ehoo_lenovo_alipay_icon=0x7f020031;
        public static final int ehoo_lenovo_union_icon=0x7f020032;
        public static final int fireworks_0=0x7f020033;
        public static final int fireworks_1=0x7f020034;
        public static final int fireworks_2=0x7f020035;
        public static final int fireworks_3=0x7f020036;
        public static final int fireworks_4=0x7f020037;
        public static final int gift_bomb_5=0x7f020038;
        public static final int gift_paint_5=0x7f020039;
        public static final int gift_props_2=0x7f02003a;
        public static final int gift_props_5=0x7f02003b;
        public static final int gift_reborn=0x7f02003c;
        public static final int gift_refresh_5=0x7f02003d;
        public static final int icon_app=0x7f02003e;
        public static final int icon_pause=0x7f02003f;
        public static final int icon_red=0x7f020040;
        public static final int label_got=0x7f020041;
        public static final int label_help=0x7f020042;
        public static final int label_hight_score=0x7f020043;
        public static final int label_pause=0x7f020044;
        public static final int label_round=0x7f020045;
        public static final int label_round_win=0x7f020046;
        public static final int label_target_score=0x7f020047;
        public static final int logo=0x7f020048;
        public static final int market_item=0x7f020049;
        public static final int market_title=0x7f02004a;
        public static final int prop_bar=0x7f02004b;
        public static final int prop_bomb=0x7f02004c;
        public static final int prop_paint=0x7f02004d;
        public static final int prop_refresh=0x7f02004e;
        public static final int star_0=0x7f02004f;
        public static final int star_1=0x7f020050;
        public static final int star_2=0x7f020051;
        public static final int star_3=0x7f020052;
        public static final int star_4=0x7f020053;
    }
    public static final class id {
        public static final int main_layout=0x7f060000;
        public static final int web_pb=0x7f060001;
        public static final int web_view=0x7f060002;
    }
    public static final class layout {
        public static final int ehoo_other_webview=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int pay_notice=0x7f040001;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
