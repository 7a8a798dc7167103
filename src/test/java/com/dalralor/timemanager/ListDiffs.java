package com.dalralor.timemanager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.AsyncDifferConfig;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The app's lists diff on AsyncListDiffer's shared background pool and post the result to the main
 * thread: settle() runs the main looper until that pool and the looper are both quiet.
 */
public final class ListDiffs {
    private ListDiffs() {
    }

    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 1000 && quiet < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ThreadPoolExecutor pool = pool();
            boolean poolQuiet = pool == null || pool.getCompletedTaskCount() == pool.getTaskCount();
            quiet = poolQuiet && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ThreadPoolExecutor pool() {
        try {
            Field executor = AsyncDifferConfig.Builder.class.getDeclaredField("sDiffExecutor");
            executor.setAccessible(true);
            return (ThreadPoolExecutor) executor.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
