package com.dalralor.timemanager;

/**
 * Layout resource IDs, in the 0x7f0b block. Pass one to LayoutInflater.inflate or setContentView.
 * Using a layout ID where a view ID from R.id is expected fails at runtime, because both are plain
 * ints.
 */
public final class R$layout {
    /**
     * The fields are ordered by name, and the IDs count up with that order. A new layout that
     * sorts early renumbers every later entry, so persisted IDs go stale after a rebuild.
     */
    public static int abc_action_bar_title_item = 0x7f0b0000;
    public static int abc_action_bar_up_container = 0x7f0b0001;
    public static int abc_action_menu_item_layout = 0x7f0b0002;
    public static int abc_action_menu_layout = 0x7f0b0003;
    public static int abc_action_mode_bar = 0x7f0b0004;
    public static int abc_action_mode_close_item_material = 0x7f0b0005;
    public static int abc_activity_chooser_view = 0x7f0b0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0b0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0b0008;
    public static int abc_alert_dialog_material = 0x7f0b0009;
    public static int abc_alert_dialog_title_material = 0x7f0b000a;
    public static int abc_cascading_menu_item_layout = 0x7f0b000b;
    public static int abc_dialog_title_material = 0x7f0b000c;
    public static int abc_expanded_menu_layout = 0x7f0b000d;
    public static int abc_list_menu_item_checkbox = 0x7f0b000e;
    public static int abc_list_menu_item_icon = 0x7f0b000f;
    public static int abc_list_menu_item_layout = 0x7f0b0010;
    public static int abc_list_menu_item_radio = 0x7f0b0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0b0012;
    public static int abc_popup_menu_item_layout = 0x7f0b0013;
    public static int abc_screen_content_include = 0x7f0b0014;
    public static int abc_screen_simple = 0x7f0b0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0b0016;
    public static int abc_screen_toolbar = 0x7f0b0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0b0018;
    public static int abc_search_view = 0x7f0b0019;
    public static int abc_select_dialog_material = 0x7f0b001a;
    public static int abc_tooltip = 0x7f0b001b;
    /**
     * The app's own layouts sit alphabetically among the library layouts and share one numbering
     * sequence. Neither group has a separate ID range.
     */
    public static int about_activity = 0x7f0b001c;
    public static int agreement_dialog = 0x7f0b001d;
    public static int color_dialog = 0x7f0b001e;
    public static int color_dialog_item = 0x7f0b001f;
    public static int contract_activity = 0x7f0b0020;
    public static int custom_dialog = 0x7f0b0021;
    public static int date_dialog = 0x7f0b0022;
    public static int date_view = 0x7f0b0023;
    public static int date_view_item = 0x7f0b0024;
    public static int day_dialog = 0x7f0b0025;
    public static int design_bottom_navigation_item = 0x7f0b0026;
    public static int design_bottom_sheet_dialog = 0x7f0b0027;
    public static int design_layout_snackbar = 0x7f0b0028;
    public static int design_layout_snackbar_include = 0x7f0b0029;
    public static int design_layout_tab_icon = 0x7f0b002a;
    public static int design_layout_tab_text = 0x7f0b002b;
    public static int design_menu_item_action_area = 0x7f0b002c;
    public static int design_navigation_item = 0x7f0b002d;
    public static int design_navigation_item_header = 0x7f0b002e;
    public static int design_navigation_item_separator = 0x7f0b002f;
    public static int design_navigation_item_subheader = 0x7f0b0030;
    public static int design_navigation_menu = 0x7f0b0031;
    public static int design_navigation_menu_item = 0x7f0b0032;
    public static int design_text_input_end_icon = 0x7f0b0033;
    public static int design_text_input_start_icon = 0x7f0b0034;
    public static int emotion_dialog = 0x7f0b0035;
    public static int expand_button = 0x7f0b0036;
    public static int feedback_activity = 0x7f0b0037;
    public static int focus_activity = 0x7f0b0038;
    public static int focus_float = 0x7f0b0039;
    public static int focus_history_activity = 0x7f0b003a;
    /**
     * Date and focus items are separate layouts. A list mixing them needs one view type per
     * layout, so rows are never recycled into the wrong structure.
     */
    public static int focus_history_item_date = 0x7f0b003b;
    public static int focus_history_item_focus = 0x7f0b003c;
    public static int focus_keyguard_activity = 0x7f0b003d;
    public static int focus_setting_activity = 0x7f0b003e;
    public static int focus_statistics_activity = 0x7f0b003f;
    public static int image_frame = 0x7f0b0040;
    public static int ime_base_split_test_activity = 0x7f0b0041;
    public static int ime_secondary_split_test_activity = 0x7f0b0042;
    public static int m3_alert_dialog = 0x7f0b0043;
    public static int m3_alert_dialog_actions = 0x7f0b0044;
    public static int m3_alert_dialog_title = 0x7f0b0045;
    public static int m3_auto_complete_simple_item = 0x7f0b0046;
    public static int m3_side_sheet_dialog = 0x7f0b0047;
    public static int main_activity = 0x7f0b0048;
    public static int main_focus_fragment = 0x7f0b0049;
    public static int main_home_fragment = 0x7f0b004a;
    public static int main_home_item = 0x7f0b004b;
    public static int main_other_fragment = 0x7f0b004c;
    public static int main_plan_fragment = 0x7f0b004d;
    public static int main_plan_item = 0x7f0b004e;
    public static int main_plan_menu_popup = 0x7f0b004f;
    public static int main_target_fragment = 0x7f0b0050;
    public static int main_target_item = 0x7f0b0051;
    public static int material_chip_input_combo = 0x7f0b0052;
    public static int material_clock_display = 0x7f0b0053;
    public static int material_clock_display_divider = 0x7f0b0054;
    public static int material_clock_period_toggle = 0x7f0b0055;
    /**
     * This "_land" entry has its own ID and is a separate resource, not a landscape qualifier of
     * material_clock_period_toggle. Inflating it gives that layout regardless of orientation.
     */
    public static int material_clock_period_toggle_land = 0x7f0b0056;
    public static int material_clockface_textview = 0x7f0b0057;
    public static int material_clockface_view = 0x7f0b0058;
    public static int material_radial_view_group = 0x7f0b0059;
    public static int material_textinput_timepicker = 0x7f0b005a;
    public static int material_time_chip = 0x7f0b005b;
    public static int material_time_input = 0x7f0b005c;
    public static int material_timepicker = 0x7f0b005d;
    public static int material_timepicker_dialog = 0x7f0b005e;
    public static int material_timepicker_textinput_display = 0x7f0b005f;
    public static int month_dialog = 0x7f0b0060;
    public static int mtrl_alert_dialog = 0x7f0b0061;
    public static int mtrl_alert_dialog_actions = 0x7f0b0062;
    public static int mtrl_alert_dialog_title = 0x7f0b0063;
    public static int mtrl_alert_select_dialog_item = 0x7f0b0064;
    public static int mtrl_alert_select_dialog_multichoice = 0x7f0b0065;
    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0b0066;
    public static int mtrl_auto_complete_simple_item = 0x7f0b0067;
    public static int mtrl_calendar_day = 0x7f0b0068;
    public static int mtrl_calendar_day_of_week = 0x7f0b0069;
    public static int mtrl_calendar_days_of_week = 0x7f0b006a;
    public static int mtrl_calendar_horizontal = 0x7f0b006b;
    public static int mtrl_calendar_month = 0x7f0b006c;
    public static int mtrl_calendar_month_labeled = 0x7f0b006d;
    public static int mtrl_calendar_month_navigation = 0x7f0b006e;
    public static int mtrl_calendar_months = 0x7f0b006f;
    public static int mtrl_calendar_vertical = 0x7f0b0070;
    public static int mtrl_calendar_year = 0x7f0b0071;
    public static int mtrl_layout_snackbar = 0x7f0b0072;
    public static int mtrl_layout_snackbar_include = 0x7f0b0073;
    public static int mtrl_navigation_rail_item = 0x7f0b0074;
    public static int mtrl_picker_actions = 0x7f0b0075;
    public static int mtrl_picker_dialog = 0x7f0b0076;
    public static int mtrl_picker_fullscreen = 0x7f0b0077;
    public static int mtrl_picker_header_dialog = 0x7f0b0078;
    public static int mtrl_picker_header_fullscreen = 0x7f0b0079;
    public static int mtrl_picker_header_selection_text = 0x7f0b007a;
    public static int mtrl_picker_header_title_text = 0x7f0b007b;
    public static int mtrl_picker_header_toggle = 0x7f0b007c;
    public static int mtrl_picker_text_input_date = 0x7f0b007d;
    public static int mtrl_picker_text_input_date_range = 0x7f0b007e;
    public static int mtrl_search_bar = 0x7f0b007f;
    public static int mtrl_search_view = 0x7f0b0080;
    public static int notification_action = 0x7f0b0081;
    public static int notification_action_tombstone = 0x7f0b0082;
    public static int notification_template_custom_big = 0x7f0b0083;
    public static int notification_template_icon_group = 0x7f0b0084;
    public static int notification_template_part_chronometer = 0x7f0b0085;
    public static int notification_template_part_time = 0x7f0b0086;
    public static int number_dialog = 0x7f0b0087;
    public static int plan_activity = 0x7f0b0088;
    public static int plan_dialog = 0x7f0b0089;
    public static int plan_dialog_item = 0x7f0b008a;
    public static int plan_history_activity = 0x7f0b008b;
    /**
     * Plan history uses separate date-row and plan-row layouts, like the focus and target
     * histories. Adapters should map each view type to exactly one of these IDs.
     */
    public static int plan_history_item_date = 0x7f0b008c;
    public static int plan_history_item_plan = 0x7f0b008d;
    public static int plan_item = 0x7f0b008e;
    public static int plan_statistics_activity = 0x7f0b008f;
    public static int plan_template_activity = 0x7f0b0090;
    public static int plan_template_dialog = 0x7f0b0091;
    public static int plan_template_dialog_item = 0x7f0b0092;
    public static int plan_template_edit_dialog = 0x7f0b0093;
    public static int plan_template_item = 0x7f0b0094;
    /**
     * These preference layouts live in the same 0x7f0b space. An ID points only to the layout
     * resource, not to any preference behaviour.
     */
    public static int preference = 0x7f0b0095;
    public static int preference_category = 0x7f0b0096;
    public static int preference_category_material = 0x7f0b0097;
    public static int preference_dialog_edittext = 0x7f0b0098;
    public static int preference_dropdown = 0x7f0b0099;
    public static int preference_dropdown_material = 0x7f0b009a;
    public static int preference_information = 0x7f0b009b;
    public static int preference_information_material = 0x7f0b009c;
    public static int preference_list_fragment = 0x7f0b009d;
    public static int preference_material = 0x7f0b009e;
    public static int preference_recyclerview = 0x7f0b009f;
    public static int preference_widget_checkbox = 0x7f0b00a0;
    public static int preference_widget_seekbar = 0x7f0b00a1;
    public static int preference_widget_seekbar_material = 0x7f0b00a2;
    public static int preference_widget_switch = 0x7f0b00a3;
    public static int preference_widget_switch_compat = 0x7f0b00a4;
    public static int priority_dialog = 0x7f0b00a5;
    public static int priority_dialog_item = 0x7f0b00a6;
    public static int select_dialog_item_material = 0x7f0b00a7;
    public static int select_dialog_multichoice_material = 0x7f0b00a8;
    public static int select_dialog_singlechoice_material = 0x7f0b00a9;
    public static int sort_activity = 0x7f0b00aa;
    public static int sort_dialog = 0x7f0b00ab;
    public static int sort_dialog_item = 0x7f0b00ac;
    public static int sort_edit_dialog = 0x7f0b00ad;
    public static int sort_image_dialog = 0x7f0b00ae;
    public static int sort_image_dialog_item = 0x7f0b00af;
    public static int sort_item = 0x7f0b00b0;
    public static int splash_activity = 0x7f0b00b1;
    /**
     * The srl_ header and footer layouts are ordinary entries in this table, numbered in sequence
     * with the rest.
     */
    public static int srl_classics_footer = 0x7f0b00b2;
    public static int srl_classics_header = 0x7f0b00b3;
    public static int state_image_edit_dialog = 0x7f0b00b4;
    public static int state_image_edit_dialog_item = 0x7f0b00b5;
    public static int success_dialog = 0x7f0b00b6;
    public static int support_simple_spinner_dropdown_item = 0x7f0b00b7;
    public static int target_activity = 0x7f0b00b8;
    public static int target_history_activity = 0x7f0b00b9;
    public static int target_history_item_date = 0x7f0b00ba;
    public static int target_history_item_target = 0x7f0b00bb;
    public static int target_image_dialog = 0x7f0b00bc;
    public static int target_image_dialog_item = 0x7f0b00bd;
    /**
     * target_item_date and target_item_template are two distinct row layouts, each with its own
     * ID.
     */
    public static int target_item_date = 0x7f0b00be;
    public static int target_item_template = 0x7f0b00bf;
    public static int target_statistics_activity = 0x7f0b00c0;
    public static int target_template_activity = 0x7f0b00c1;
    public static int target_template_edit_dialog = 0x7f0b00c2;
    public static int target_template_item = 0x7f0b00c3;
    public static int time_dialog = 0x7f0b00c4;
    public static int tip_dialog = 0x7f0b00c5;

    /**
     * Not instantiable; access the fields statically.
     */
    private R$layout() {
    }
}
