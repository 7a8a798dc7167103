package com.dalralor.timemanager;

/**
 * Mipmap resource IDs, in the 0x7f0d block. Resolve one with getDrawable or setImageResource. The
 * int is an ID, not a bitmap.
 */
public final class R$mipmap {
    public static int all_add = 0x7f0d0000;
    public static int all_all = 0x7f0d0001;
    public static int all_back = 0x7f0d0002;
    /**
     * These checkbox images come in pairs: checked and normal. Code switching state should swap
     * between the two IDs, not change a single image.
     */
    public static int all_chk_checked = 0x7f0d0003;
    public static int all_chk_normal = 0x7f0d0004;
    public static int all_delete = 0x7f0d0005;
    public static int all_dialog_close = 0x7f0d0006;
    public static int all_done = 0x7f0d0007;
    public static int all_edit = 0x7f0d0008;
    public static int all_empty = 0x7f0d0009;
    public static int all_enter = 0x7f0d000a;
    public static int all_history = 0x7f0d000b;
    public static int all_list = 0x7f0d000c;
    public static int all_menu = 0x7f0d000d;
    public static int all_setting = 0x7f0d000e;
    public static int all_share = 0x7f0d000f;
    public static int all_statistics = 0x7f0d0010;
    public static int emotion_dialog_bad = 0x7f0d0011;
    public static int emotion_dialog_good = 0x7f0d0012;
    public static int emotion_dialog_normal = 0x7f0d0013;
    public static int focus_float_focus = 0x7f0d0014;
    public static int focus_float_rest = 0x7f0d0015;
    public static int focus_history_date = 0x7f0d0016;
    public static int focus_keyguard_img = 0x7f0d0017;
    public static int focus_keyguard_skip = 0x7f0d0018;
    public static int focus_keyguard_unlock = 0x7f0d0019;
    public static int focus_setting_count = 0x7f0d001a;
    public static int focus_setting_flash = 0x7f0d001b;
    public static int focus_setting_float = 0x7f0d001c;
    public static int focus_setting_lock = 0x7f0d001d;
    public static int focus_setting_rest = 0x7f0d001e;
    public static int focus_setting_sound = 0x7f0d001f;
    public static int focus_setting_style = 0x7f0d0020;
    public static int focus_setting_vibrate = 0x7f0d0021;
    /**
     * launcher is the app icon. Renaming it changes its ID, and any manifest reference must change
     * with it.
     */
    public static int launcher = 0x7f0d0022;
    public static int main_focus_1 = 0x7f0d0023;
    public static int main_focus_2 = 0x7f0d0024;
    public static int main_focus_clear = 0x7f0d0025;
    public static int main_focus_img = 0x7f0d0026;
    public static int main_focus_sort = 0x7f0d0027;
    public static int main_focus_sound_off = 0x7f0d0028;
    public static int main_focus_sound_on = 0x7f0d0029;
    public static int main_focus_title = 0x7f0d002a;
    public static int main_home_1 = 0x7f0d002b;
    public static int main_home_2 = 0x7f0d002c;
    public static int main_home_item_free = 0x7f0d002d;
    public static int main_home_item_rest = 0x7f0d002e;
    public static int main_home_item_sleep = 0x7f0d002f;
    public static int main_home_item_work = 0x7f0d0030;
    public static int main_home_top = 0x7f0d0031;
    public static int main_other_1 = 0x7f0d0032;
    public static int main_other_2 = 0x7f0d0033;
    public static int main_plan_1 = 0x7f0d0034;
    public static int main_plan_2 = 0x7f0d0035;
    /**
     * Checked and normal variants come as paired IDs. The same pattern covers the emotion images
     * below, where each mood has a checked and a normal state.
     */
    public static int main_plan_item_priority_checked = 0x7f0d0036;
    public static int main_plan_item_priority_normal = 0x7f0d0037;
    public static int main_target_1 = 0x7f0d0038;
    public static int main_target_2 = 0x7f0d0039;
    /**
     * The main_target_ images have time-of-day variants, and each has a separate empty variant. A
     * display needs to choose between the filled and empty IDs for the same period.
     */
    public static int main_target_afternoon = 0x7f0d003a;
    public static int main_target_empty_afternoon = 0x7f0d003b;
    public static int main_target_empty_evening = 0x7f0d003c;
    public static int main_target_empty_morning = 0x7f0d003d;
    public static int main_target_evening = 0x7f0d003e;
    public static int main_target_morning = 0x7f0d003f;
    public static int plan_color = 0x7f0d0040;
    public static int plan_emotion = 0x7f0d0041;
    public static int plan_emotion_bad_checked = 0x7f0d0042;
    public static int plan_emotion_bad_normal = 0x7f0d0043;
    public static int plan_emotion_good_checked = 0x7f0d0044;
    public static int plan_emotion_good_normal = 0x7f0d0045;
    public static int plan_emotion_normal_checked = 0x7f0d0046;
    public static int plan_emotion_normal_normal = 0x7f0d0047;
    public static int plan_priority = 0x7f0d0048;
    public static int plan_statistics_mark = 0x7f0d0049;
    public static int success_dialog_img = 0x7f0d004a;
    public static int target_minute = 0x7f0d004b;
    public static int target_statistics_avg = 0x7f0d004c;
    public static int target_statistics_total = 0x7f0d004d;
    public static int target_time = 0x7f0d004e;

    /**
     * Not instantiable; only holds static IDs.
     */
    private R$mipmap() {
    }
}
