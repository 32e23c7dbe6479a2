package com.google.accompanist.drawablepainter;

public final class R {
    public static final class color {
        public static int vector_tint_color = 2131100017;
        public static int vector_tint_theme_color = 2131100018;
    }

    public static final class string {
        public static int close_drawer = 2131820888;
        public static int close_sheet = 2131820889;
        public static int default_error_message = 2131820972;
        public static int default_popup_window_title = 2131820973;
        public static int dropdown_menu = 2131821007;
        public static int in_progress = 2131821245;
        public static int indeterminate = 2131821247;
        public static int navigation_menu = 2131821405;
        public static int not_selected = 2131821438;
        public static int range_end = 2131821560;
        public static int range_start = 2131821561;
        public static int selected = 2131821604;
        public static int tab = 2131821700;
        public static int template_percent = 2131821707;
    }

    public static final class id {
        public static int accessibility_custom_action_0 = 2131361799;
        public static int accessibility_custom_action_1 = 2131361800;
        public static int accessibility_custom_action_10 = 2131361801;
        public static int accessibility_custom_action_11 = 2131361802;
        public static int accessibility_custom_action_12 = 2131361803;
        public static int accessibility_custom_action_13 = 2131361804;
        public static int accessibility_custom_action_14 = 2131361805;
        public static int accessibility_custom_action_15 = 2131361806;
        public static int accessibility_custom_action_16 = 2131361807;
        public static int accessibility_custom_action_17 = 2131361808;
        public static int accessibility_custom_action_18 = 2131361809;
        public static int accessibility_custom_action_19 = 2131361810;
        public static int accessibility_custom_action_2 = 2131361811;
        public static int accessibility_custom_action_20 = 2131361812;
        public static int accessibility_custom_action_21 = 2131361813;
        public static int accessibility_custom_action_22 = 2131361814;
        public static int accessibility_custom_action_23 = 2131361815;
        public static int accessibility_custom_action_24 = 2131361816;
        public static int accessibility_custom_action_25 = 2131361817;
        public static int accessibility_custom_action_26 = 2131361818;
        public static int accessibility_custom_action_27 = 2131361819;
        public static int accessibility_custom_action_28 = 2131361820;
        public static int accessibility_custom_action_29 = 2131361821;
        public static int accessibility_custom_action_3 = 2131361822;
        public static int accessibility_custom_action_30 = 2131361823;
        public static int accessibility_custom_action_31 = 2131361824;
        public static int accessibility_custom_action_4 = 2131361825;
        public static int accessibility_custom_action_5 = 2131361826;
        public static int accessibility_custom_action_6 = 2131361827;
        public static int accessibility_custom_action_7 = 2131361828;
        public static int accessibility_custom_action_8 = 2131361829;
        public static int accessibility_custom_action_9 = 2131361830;
        public static int androidx_compose_ui_view_composition_context = 2131361858;
        public static int compose_view_saveable_id_tag = 2131361885;
        public static int consume_window_insets_tag = 2131361886;
        public static int hide_in_inspector_tag = 2131361978;
        public static int inspection_slot_table_set = 2131361989;
        public static int wrapped_composition_tag = 2131362143;
    }

    public static final class style {
        public static int DialogWindowTheme = 2131886242;
    }
}
