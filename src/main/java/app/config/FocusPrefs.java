/*
 * Typed getters and setters over Paper's default book. Each getter and setter pair shares one
 * string key: the getter returns the stored value or the default given in its read call, and the
 * setter overwrites that key. The class keeps no fields, so every call goes to Paper's storage,
 * and the value a setter wrote is what the matching getter returns next. No range is checked, so
 * negative durations or counts are stored as given.
 */
package app.config;

import io.paperdb.Paper;

public abstract class FocusPrefs {
    public static int[] getStateImageIndexes() {
        // When nothing is stored, the default is the shared SortIcons.STATE_INDEXES array.
        return Paper.book().read("state_image_indexes", SortIcons.STATE_INDEXES);
    }

    public static void setStateImageIndexes(int[] stateImageIndexes) {
        Paper.book().write("state_image_indexes", stateImageIndexes);
    }

    public static boolean isAgreed() {
        // Key agree1 defaults to false until setAgreed writes true.
        return Paper.book().read("agree1", false);
    }

    public static void setAgreed(boolean agreed) {
        Paper.book().write("agree1", agreed);
    }

    public static int getFocusCount() {
        return Paper.book().read("focus_count", 1);
    }

    public static void setFocusCount(int focusCount) {
        Paper.book().write("focus_count", focusCount);
    }

    public static long getFocusDuration() {
        // 25 * 60 * 1000 = 1,500,000, which is 25 minutes if read as milliseconds; the long
        // literal makes the product a long.
        return Paper.book().read("focus_duration", 25 * 60 * 1000L);
    }

    public static void setFocusDuration(long focusDuration) {
        Paper.book().write("focus_duration", focusDuration);
    }

    public static long getFocusRestDuration() {
        // 5 * 60 * 1000 = 300,000, five minutes in the same unit.
        return Paper.book().read("focus_rest_duration", 5 * 60 * 1000L);
    }

    public static void setFocusRestDuration(long focusRestDuration) {
        Paper.book().write("focus_rest_duration", focusRestDuration);
    }

    public static long getLastFeedbackTime() {
        // 0 comes back both when nothing is stored and when 0 was stored, so callers cannot tell
        // the two apart.
        return Paper.book().read("last_feedback_time", 0L);
    }

    public static void setLastFeedbackTime(long lastFeedbackTime) {
        Paper.book().write("last_feedback_time", lastFeedbackTime);
    }

    public static boolean isFocusFlash() {
        return Paper.book().read("focus_flash", false);
    }

    public static void setFocusFlash(boolean focusFlash) {
        Paper.book().write("focus_flash", focusFlash);
    }

    public static boolean isFocusFloat() {
        return Paper.book().read("focus_float", false);
    }

    public static void setFocusFloat(boolean focusFloat) {
        Paper.book().write("focus_float", focusFloat);
    }

    public static boolean isFocusInverse() {
        // Unlike the other flags here, focus_inverse and focus_vibrate default to true.
        return Paper.book().read("focus_inverse", true);
    }

    public static void setFocusInverse(boolean focusInverse) {
        Paper.book().write("focus_inverse", focusInverse);
    }

    public static boolean isFocusKeyguard() {
        return Paper.book().read("focus_keyguard", false);
    }

    public static void setFocusKeyguard(boolean focusKeyguard) {
        Paper.book().write("focus_keyguard", focusKeyguard);
    }

    public static int getPlanColor() {
        // The default plan colour comes from SortIcons.DEFAULT_PLAN_COLOR.
        return Paper.book().read("plan_color", SortIcons.DEFAULT_PLAN_COLOR);
    }

    public static void setPlanColor(int planColor) {
        Paper.book().write("plan_color", planColor);
    }

    public static int getTargetSortId() {
        // All three sort ids (target, focus, plan) default to -1 and are kept under separate keys.
        return Paper.book().read("target_sort_id", -1);
    }

    public static void setTargetSortId(int targetSortId) {
        Paper.book().write("target_sort_id", targetSortId);
    }

    public static int getFocusSortId() {
        return Paper.book().read("focus_sort_id", -1);
    }

    public static void setFocusSortId(int focusSortId) {
        Paper.book().write("focus_sort_id", focusSortId);
    }

    public static int getPlanSortId() {
        return Paper.book().read("plan_sort_id", -1);
    }

    public static void setPlanSortId(int planSortId) {
        Paper.book().write("plan_sort_id", planSortId);
    }

    public static boolean isFocusSound() {
        return Paper.book().read("focus_sound", false);
    }

    public static void setFocusSound(boolean focusSound) {
        Paper.book().write("focus_sound", focusSound);
    }

    public static String getFocusTitle() {
        return Paper.book().read("focus_title", "");
    }

    public static void setFocusTitle(String focusTitle) {
        Paper.book().write("focus_title", focusTitle);
    }

    public static boolean isFocusVibrate() {
        return Paper.book().read("focus_vibrate", true);
    }

    public static void setFocusVibrate(boolean focusVibrate) {
        Paper.book().write("focus_vibrate", focusVibrate);
    }

    public static boolean isInitData() {
        // Returns false until setInitData writes true.
        return Paper.book().read("init_data", false);
    }

    public static void setInitData(boolean initData) {
        Paper.book().write("init_data", initData);
    }

    public static long getUseDate() {
        // As with last_feedback_time, a stored 0 and an unset value look the same here.
        return Paper.book().read("use_date", 0L);
    }

    public static void setUseDate(long useDate) {
        Paper.book().write("use_date", useDate);
    }
}
