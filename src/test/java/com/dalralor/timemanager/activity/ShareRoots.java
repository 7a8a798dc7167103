package com.dalralor.timemanager.activity;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps the roots it read per authority for the whole JVM, while each Robolectric
 * test has its own cache folder: the share tests forget them before they share.
 */
public final class ShareRoots {
    private ShareRoots() {
    }

    public static void forget() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
