package net.zenvevik.ping.google;

public final class R {
    public static final class attr {
        public static final int buttonSize = 0x7f010120;
        public static final int circleCrop = 0x7f0100e7;
        public static final int colorScheme = 0x7f010121;
        public static final int imageAspectRatio = 0x7f0100e6;
        public static final int imageAspectRatioAdjust = 0x7f0100e5;
        public static final int scopeUris = 0x7f010122;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f0c0088;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0c0031;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0c0032;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0c0033;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0c0034;
        public static final int common_google_signin_btn_text_light = 0x7f0c0089;
        public static final int common_google_signin_btn_text_light_default = 0x7f0c0035;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0c0036;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0c0037;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0c0038;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f02007f;
        public static final int common_google_signin_btn_icon_dark = 0x7f020080;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020081;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020082;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020083;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020084;
        public static final int common_google_signin_btn_icon_light = 0x7f020085;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020086;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020087;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020088;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020089;
        public static final int common_google_signin_btn_text_dark = 0x7f02008a;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02008b;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02008c;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02008d;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f02008e;
        public static final int common_google_signin_btn_text_light = 0x7f02008f;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020090;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020091;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020092;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020093;
    }
    public static final class id {
        public static final int adjust_height = 0x7f0d003d;
        public static final int adjust_width = 0x7f0d003e;
        public static final int auto = 0x7f0d0027;
        public static final int dark = 0x7f0d004a;
        public static final int icon_only = 0x7f0d0047;
        public static final int light = 0x7f0d004b;
        public static final int none = 0x7f0d0016;
        public static final int standard = 0x7f0d0048;
        public static final int wide = 0x7f0d0049;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0b0008;
    }
    public static final class raw {
        public static final int gtm_analytics = 0x7f060000;
    }
    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f070013;
        public static final int common_google_play_services_enable_text = 0x7f070014;
        public static final int common_google_play_services_enable_title = 0x7f070015;
        public static final int common_google_play_services_install_button = 0x7f070016;
        public static final int common_google_play_services_install_title = 0x7f070018;
        public static final int common_google_play_services_notification_ticker = 0x7f070019;
        public static final int common_google_play_services_unknown_issue = 0x7f07001a;
        public static final int common_google_play_services_unsupported_text = 0x7f07001b;
        public static final int common_google_play_services_update_button = 0x7f07001c;
        public static final int common_google_play_services_update_text = 0x7f07001d;
        public static final int common_google_play_services_update_title = 0x7f07001e;
        public static final int common_google_play_services_updating_text = 0x7f07001f;
        public static final int common_google_play_services_wear_update_text = 0x7f070020;
        public static final int common_open_on_phone = 0x7f070021;
        public static final int common_signin_button_text = 0x7f070022;
        public static final int common_signin_button_text_long = 0x7f070023;
    }
    public static final class styleable {
        public static final int[] LoadingImageView = { 0x7f0100e5, 0x7f0100e6, 0x7f0100e7 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = { 0x7f010120, 0x7f010121, 0x7f010122 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
