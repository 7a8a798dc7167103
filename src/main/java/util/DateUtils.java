/*
 * Formats values for display and converts units. It turns calendar fields into labels with year,
 * month and day characters, milliseconds into clock strings, dp into pixels and minutes into
 * milliseconds. It also wraps toasts, clipboard copies, sharing a file and deleting a file tree.
 * Every method is static and keeps no state, and the private constructor stops anyone creating an
 * instance. formatTime passes its hour and minute to formatHourMinute, so both give the same
 * two-digit padding.
 */
package util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The app's shared helper for dates, durations, sizes, toasts, the clipboard and sharing files.
 * Months are zero-based as in Calendar; durations and times of day are milliseconds.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * Multiplies by the screen density and rounds to the nearest pixel, e.g. 16dp at density 2.75
     * gives 44px.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String formatYear(int year) {
        return year + "年";
    }

    public static String formatYearMonth(int year, int month) {
        // Calendar months start at 0, so one is added for display: month 0 prints as 1月 and month
        // 11 as 12月.
        return year + "年" + (month + 1) + "月";
    }

    public static String formatFullDate(int year, int month, int day) {
        return year + "年" + (month + 1) + "月" + day + "日";
    }

    public static String formatDateTime(long millis, String pattern) {
        // A new SimpleDateFormat is built on every call, so no formatter is shared between
        // threads; SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    public static String formatHourMinute(int hour, int minute) {
        return String.format(Locale.CHINA, "%02d:%02d", hour, minute);
    }

    /** A time of day given as milliseconds after midnight, as HH:mm. */
    public static String formatTime(long millisOfDay) {
        // Drops any leftover seconds and wraps the hour at 24, e.g. 37,800,000 ms is 630 minutes,
        // giving 10:30, and 90,000,000 ms is 1500 minutes, giving hour 25 % 24 = 1, so 01:00.
        long minutes = millisOfDay / 60000L;
        return formatHourMinute((int) (minutes / 60 % 24), (int) (minutes % 60));
    }

    /** A duration as minutes and seconds, mm:ss; minutes go past 59 for long durations. */
    public static String formatMinuteSecond(long millis) {
        // Negative durations are clamped to 00:00, e.g. 3,725,000 ms is 3725 s, which prints as
        // 62:05.
        long seconds = Math.max(0, millis) / 1000L;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current time of day and the other fields, and day 1 exists in every
        // month; getActualMaximum then returns 28, 29, 30 or 31, e.g. month 1 of a leap year gives
        // 29.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int millisToMinutes(long millis) {
        // Integer division truncates, so 119,999 ms gives 1 minute.
        return (int) (millis / 60000L);
    }

    public static long toMillis(int minutes) {
        // The long literal makes the product a long, so large minute counts don't overflow int.
        return minutes * 60000L;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /** Shares a file from the cache through the app's FileProvider (see AndroidManifest.xml). */
    public static void shareFile(Activity activity, File file) {
        // The authority must equal the one the manifest declares for the provider; getUriForFile
        // throws IllegalArgumentException for a file outside the provider's configured roots.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void deleteRecursively(File file) {
        // listFiles returns null for a plain file or an unreadable directory, and that null ends
        // the recursion; children are removed first because File.delete fails on a directory that
        // is not empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
