package com.huawei.android.hms.hwid;

public final class R
{
    private R()
    {
    }
    
    public static final class raw
    {
        public static final int keep = 2131492864;
        
        private raw()
        {
        }
    }
    
    public static final class layout
    {
        public static final int activity_endisable_service = 2131361820;
        public static final int hms_download_progress = 2131361828;
        public static final int upsdk_app_dl_progress_dialog = 2131361853;
        public static final int upsdk_ota_update_view = 2131361854;
        
        private layout()
        {
        }
    }
    
    public static final class id
    {
        public static final int action = 2131230730;
        public static final int allsize_textview = 2131230758;
        public static final int appsize_textview = 2131230760;
        public static final int cancel_bg = 2131230785;
        public static final int cancel_imageview = 2131230786;
        public static final int content_layout = 2131230799;
        public static final int content_textview = 2131230800;
        public static final int divider = 2131230806;
        public static final int download_info_progress = 2131230808;
        public static final int enable_service_text = 2131230815;
        public static final int hms_message_text = 2131230836;
        public static final int hms_progress_bar = 2131230837;
        public static final int hms_progress_text = 2131230838;
        public static final int hwid_button_theme_full_title = 2131230842;
        public static final int hwid_button_theme_no_title = 2131230843;
        public static final int hwid_color_policy_black = 2131230844;
        public static final int hwid_color_policy_blue = 2131230845;
        public static final int hwid_color_policy_gray = 2131230846;
        public static final int hwid_color_policy_red = 2131230847;
        public static final int hwid_color_policy_white = 2131230848;
        public static final int hwid_color_policy_white_with_border = 2131230849;
        public static final int hwid_corner_radius_large = 2131230850;
        public static final int hwid_corner_radius_medium = 2131230851;
        public static final int hwid_corner_radius_small = 2131230852;
        public static final int name_layout = 2131230906;
        public static final int name_textview = 2131230907;
        public static final int scroll_layout = 2131230968;
        public static final int size_layout = 2131230987;
        public static final int third_app_dl_progress_text = 2131231013;
        public static final int third_app_dl_progressbar = 2131231014;
        public static final int third_app_warn_text = 2131231015;
        public static final int version_layout = 2131231039;
        public static final int version_textview = 2131231040;
        
        private id()
        {
        }
    }
    
    public static final class drawable
    {
        public static final int hwid_auth_button_background;
        public static final int hwid_auth_button_normal;
        public static final int hwid_auth_button_round_black = 2131165286;
        public static final int hwid_auth_button_round_normal;
        public static final int hwid_auth_button_round_white;
        public static final int hwid_auth_button_white;
        public static final int upsdk_cancel_bg = 2131165315;
        public static final int upsdk_cancel_normal = 2131165316;
        public static final int upsdk_cancel_pressed_bg = 2131165317;
        public static final int upsdk_third_download_bg = 2131165318;
        
        static
        {
            hwid_auth_button_background = 2131165284;
            hwid_auth_button_normal = 2131165285;
            hwid_auth_button_round_normal = 2131165287;
            hwid_auth_button_round_white = 2131165288;
            hwid_auth_button_white = 2131165289;
        }
        
        private drawable()
        {
        }
    }
    
    public static final class dimen
    {
        public static final int upsdk_margin_l = 2131099772;
        public static final int upsdk_margin_m = 2131099773;
        public static final int upsdk_margin_xs = 2131099774;
        public static final int upsdk_master_body_2 = 2131099775;
        public static final int upsdk_master_subtitle = 2131099776;
        
        private dimen()
        {
        }
    }
    
    public static final class color
    {
        public static final int emui_color_gray_1 = 2131034154;
        public static final int emui_color_gray_10 = 2131034155;
        public static final int emui_color_gray_7 = 2131034156;
        public static final int hwid_auth_button_color_black;
        public static final int hwid_auth_button_color_blue;
        public static final int hwid_auth_button_color_border;
        public static final int hwid_auth_button_color_gray;
        public static final int hwid_auth_button_color_red;
        public static final int hwid_auth_button_color_text_black;
        public static final int hwid_auth_button_color_text_white;
        public static final int hwid_auth_button_color_white;
        public static final int upsdk_color_gray_1 = 2131034212;
        public static final int upsdk_color_gray_10 = 2131034213;
        public static final int upsdk_color_gray_7 = 2131034214;
        
        static
        {
            hwid_auth_button_color_black = 2131034163;
            hwid_auth_button_color_blue = 2131034164;
            hwid_auth_button_color_border = 2131034165;
            hwid_auth_button_color_gray = 2131034166;
            hwid_auth_button_color_red = 2131034167;
            hwid_auth_button_color_text_black = 2131034168;
            hwid_auth_button_color_text_white = 2131034169;
            hwid_auth_button_color_white = 2131034170;
        }
        
        private color()
        {
        }
    }
    
    public static final class attr
    {
        public static final int hwid_button_theme = 2130903198;
        public static final int hwid_color_policy = 2130903199;
        public static final int hwid_corner_radius = 2130903200;
        
        private attr()
        {
        }
    }
    
    public static final class string
    {
        public static final int hms_abort = 2131558491;
        public static final int hms_abort_message = 2131558492;
        public static final int hms_bindfaildlg_message = 2131558493;
        public static final int hms_bindfaildlg_title = 2131558494;
        public static final int hms_cancel = 2131558495;
        public static final int hms_check_failure = 2131558496;
        public static final int hms_checking = 2131558497;
        public static final int hms_confirm = 2131558498;
        public static final int hms_download_failure = 2131558499;
        public static final int hms_download_no_space = 2131558500;
        public static final int hms_download_retry = 2131558501;
        public static final int hms_downloading_loading = 2131558502;
        public static final int hms_install = 2131558507;
        public static final int hms_install_message = 2131558508;
        public static final int hms_is_spoof = 2131558509;
        public static final int hms_retry = 2131558510;
        public static final int hms_spoof_hints = 2131558511;
        public static final int hms_update = 2131558512;
        public static final int hms_update_continue = 2131558513;
        public static final int hms_update_message = 2131558514;
        public static final int hms_update_message_new = 2131558515;
        public static final int hms_update_nettype = 2131558516;
        public static final int hms_update_title = 2131558517;
        public static final int hwid_huawei_login_button_text;
        public static final int upsdk_app_download_info_new = 2131558534;
        public static final int upsdk_app_download_installing = 2131558535;
        public static final int upsdk_app_size = 2131558536;
        public static final int upsdk_app_version = 2131558537;
        public static final int upsdk_appstore_install = 2131558538;
        public static final int upsdk_cancel = 2131558539;
        public static final int upsdk_checking_update_prompt = 2131558540;
        public static final int upsdk_choice_update = 2131558541;
        public static final int upsdk_detail = 2131558542;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131558543;
        public static final int upsdk_mobile_dld_warn = 2131558544;
        public static final int upsdk_no_available_network_prompt_toast = 2131558545;
        public static final int upsdk_ota_app_name = 2131558546;
        public static final int upsdk_ota_cancel = 2131558547;
        public static final int upsdk_ota_force_cancel_new = 2131558548;
        public static final int upsdk_ota_notify_updatebtn = 2131558549;
        public static final int upsdk_ota_title = 2131558550;
        public static final int upsdk_storage_utils = 2131558551;
        public static final int upsdk_store_url = 2131558552;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131558553;
        public static final int upsdk_third_app_dl_install_failed = 2131558554;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131558555;
        public static final int upsdk_update_check_no_new_version = 2131558556;
        
        static
        {
            hwid_huawei_login_button_text = 2131558518;
        }
        
        private string()
        {
        }
    }
    
    public static final class style
    {
        public static final int Base_Translucent = 2131624102;
        
        private style()
        {
        }
    }
    
    public static final class styleable
    {
        public static final int HuaweiIdAuthButton_hwid_button_theme;
        public static final int HuaweiIdAuthButton_hwid_color_policy;
        public static final int HuaweiIdAuthButton_hwid_corner_radius;
        public static final int[] HuaweiIdAuthButton;
        
        static
        {
            HuaweiIdAuthButton_hwid_button_theme = 0;
            HuaweiIdAuthButton_hwid_color_policy = 1;
            HuaweiIdAuthButton_hwid_corner_radius = 2;
            HuaweiIdAuthButton = new int[]{2130903198, 2130903199, 2130903200};
        }
        
        private styleable()
        {
        }
    }
}
