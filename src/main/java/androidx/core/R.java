package androidx.core;

public final class R {

    private R() {
    }

    public static final class string {

        private string() {
        }

        public static final int status_bar_notification_info_overflow=2131558527;

    }

    public static final class id {
        public static final int action_divider = 2131230742;
        public static final int action_image = 2131230743;
        public static final int action_text = 2131230750;
        public static final int actions = 2131230751;
        public static final int async = 2131230761;
        public static final int blocking = 2131230768;
        public static final int forever = 2131230826;
        public static final int icon = 2131230853;
        public static final int icon_group = 2131230854;
        public static final int info = 2131230860;
        public static final int italic = 2131230862;
        public static final int line1 = 2131230870;
        public static final int line3 = 2131230871;
        public static final int normal = 2131230914;
        public static final int right_icon = 2131230959;
        public static final int right_side = 2131230960;
        public static final int text = 2131231006;
        public static final int text2 = 2131231007;
        public static final int time = 2131231016;
        public static final int title = 2131231017;
        private id() {}
        public static final int action_container = 2131230740;
        public static final int chronometer = 2131230792;
        public static final int notification_main_column = 2131230916;
        public static final int notification_main_column_container = 2131230917;
        public static final int notification_background = 2131230915;

        public static final int tag_transition_group = 2131231002;
        public static final int tag_unhandled_key_event_manager = 2131231003;
        public static final int tag_unhandled_key_listeners = 2131231004;

    }

    public static final class attr {
        public static final int alpha = 2130903079;

        private attr() {}
        public static final int font = 2130903181;
        public static final int fontProviderAuthority = 2130903183;
        public static final int fontProviderCerts = 2130903184;
        public static final int fontProviderFetchStrategy = 2130903185;
        public static final int fontProviderFetchTimeout = 2130903186;
        public static final int fontProviderPackage = 2130903187;
        public static final int fontProviderQuery = 2130903188;
        public static final int fontStyle = 2130903189;
        public static final int fontVariationSettings = 2130903190;
        public static final int fontWeight = 2130903191;

        public static final int ttcIndex = 2130903419;
    }

    public static final class drawable {
        private drawable() {
        }
        public static final int notification_action_background = 0x7f07006b;

        public static final int notification_icon_background = 2131165298;

        public static final int notification_bg=0x7f07006c;
        public static final int notification_bg_low=0x7f07006d;
        public static final int notification_bg_low_normal=0x7f07006e;

        public static final int notification_bg_low_pressed=0x7f07006f;
        public static final int notification_bg_normal=0x7f070070;
        public static final int notification_bg_normal_pressed=0x7f070071;

        public static final int notification_template_icon_bg=0x7f070073;
        public static final int notification_template_icon_low_bg=0x7f070074;
        public static final int notification_tile_bg=0x7f070075;

        public static final int notify_panel_notification_icon_bg=0x7f070076;
    }

    public static final class layout {
        public static final int notification_action = 0x7f0a0027;
        public static final int notification_action_tombstone = 0x7f0a0028;

        public static final int notification_template_custom_big=0x7f0a0030;
        public static final int notification_template_icon_group=0x7f0a0031;
        public static final int notification_template_part_chronometer=0x7f0a0035;
        public static final int notification_template_part_time=0x7f0a0036;
        private layout() {}
    }

    public static final class color{
        public static final int notification_action_color_filter = 0x7f050048;

        public static final int notification_icon_bg_color=2131034185;
        public static final int ripple_material_light=2131034199;
        public static final int secondary_text_default_material_light=2131034201;
        private color() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f0e00f4;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0e00f5;

        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e00f7;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0e00fa;


        public static final int TextAppearance_Compat_Notification_Title = 0x7f0e00fc;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0e0165;
        public static final int Widget_Compat_NotificationActionText = 0x7f0e0166;
        private style() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f06004b;
        public static final int compat_button_inset_vertical_material = 0x7f06004c;
        public static final int compat_button_padding_horizontal_material = 0x7f06004d;
        public static final int compat_button_padding_vertical_material = 0x7f06004e;
        public static final int compat_control_corner_material = 0x7f06004f;
        public static final int notification_action_icon_size = 0x7f060061;
        public static final int notification_action_text_size = 0x7f060062;
        public static final int notification_content_margin_start = 0x7f060064;
        public static final int notification_large_icon_height = 0x7f060065;
        public static final int notification_main_column_padding_top = 0x7f060067;
        public static final int notification_media_narrow_margin = 0x7f060068;
        public static final int notification_right_side_padding_top = 0x7f06006a;
        public static final int notification_big_circle_margin=2131099747;
        public static final int notification_large_icon_width=2131099750;
        public static final int notification_right_icon_size =2131099753;
        public static final int notification_small_icon_background_padding =2131099755;
        public static final int notification_small_icon_size_as_large =2131099756;
        public static final int notification_subtext_size =2131099757;
        public static final int notification_top_pad =2131099758;
        public static final int notification_top_pad_large_text =2131099759;

        public static final int compat_notification_large_icon_max_height =2131099728;

        public static final int compat_notification_large_icon_max_width =2131099729;
        private dimen() {}
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 0x00000002;
        public static final int ColorStateListItem_android_alpha = 0x00000001;

        public static final int ColorStateListItem_android_color = 0x00000000;

        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static final int FontFamilyFont_font = 0x00000005;
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        public static final int FontFamilyFont_ttcIndex = 0x00000009;

        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;

        public static final int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f03008d, 0x7f030095, 0x7f030096, 0x7f030097, 0x7f03017b};

        public static final int[] FontFamily = {0x7f03008f, 0x7f030090, 0x7f030091, 0x7f030092, 0x7f030093, 0x7f030094};


        public static final int GradientColorItem_android_color=0;
        public static final int GradientColorItem_android_offset=1;

        public static final int GradientColor_android_centerColor=0x00000007;
        public static final int GradientColor_android_centerX=0x00000003;
        public static final int GradientColor_android_centerY=0x00000004;
        public static final int GradientColor_android_endColor=0x00000001;
        public static final int GradientColor_android_endX=0x0000000a;
        public static final int GradientColor_android_endY=0x0000000b;
        public static final int GradientColor_android_gradientRadius=0x00000005;
        public static final int GradientColor_android_startColor=0x00000000;
        public static final int GradientColor_android_startX=0x00000008;
        public static final int GradientColor_android_startY=0x00000009;
        public static final int GradientColor_android_tileMode=0x00000006;
        public static final int GradientColor_android_type=0x00000002;
        private styleable() {}
        public static final int[] ColorStateListItem = new int[]{android.R.attr.color, android.R.attr.alpha, attr.alpha};

        public static final int[] GradientColor = new int[]{0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};

        public static final int[] GradientColorItem = new int[]{0x010101a5, 0x01010514};

    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum=2131296260;
        private integer() {}
    }

}
