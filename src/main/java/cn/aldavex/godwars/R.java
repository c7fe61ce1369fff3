package cn.aldavex.godwars;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int egame_sdk_egame_logo=0x7f020000;
        public static final int egame_sdk_icon_arrow_right=0x7f020001;
        public static final int egame_sdk_icon_pay_alipay=0x7f020002;
        public static final int egame_sdk_icon_pay_more=0x7f020003;
        public static final int egame_sdk_icon_pay_phone=0x7f020004;
        public static final int egame_sdk_popup_btn_close_normal=0x7f020005;
        public static final int egame_sdk_popup_btn_close_pressed=0x7f020006;
        public static final int egame_sdk_popup_btn_green_normal=0x7f020007;
        public static final int egame_sdk_popup_btn_green_pressed=0x7f020008;
        public static final int egame_sdk_popup_btn_grey_normal=0x7f020009;
        public static final int egame_sdk_popup_btn_grey_pressed=0x7f02000a;
        public static final int egame_sdk_popup_dotted_line=0x7f02000b;
        public static final int egame_sdk_popup_import_box=0x7f02000c;
        public static final int egame_sdk_popup_loading=0x7f02000d;
        public static final int egame_sdk_popup_orange_bg=0x7f02000e;
        public static final int egame_sdk_popup_parting=0x7f02000f;
        public static final int egame_sdk_popup_title=0x7f020010;
        public static final int egame_sdk_popup_white_bg=0x7f020011;
        public static final int egame_sdk_pressed=0x7f020012;
        public static final int godswar_icon=0x7f020013;
        public static final int ic_launcher=0x7f020014;
    }
    public static final class string {
        public static final int app_name=0x7f030000;
        public static final int can_not_find_version_name=0x7f030002;
        public static final int version_name=0x7f030001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f040000;
        public static final int AppTheme=0x7f040001;
        public static final int CFullscreen=0x7f040002;
    }
}
