/*
 * Kotlin platform hook that picks the default Random. defaultPlatformRandom consults an SDK level
 * that is read once, when the nested SdkInfo class is first initialised, and compares it through
 * isSdkAtLeast.
 */
package app.random;

import java.lang.reflect.Field;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class SdkAwareRandom extends JDK7PlatformImplementations {
    private final boolean isSdkAtLeast(int sdkInt) {
        Integer current = SdkInfo.sdkInt;
        // A null level counts as meeting any minimum. Example against 34: null gives true, 33
        // gives false, 34 gives true.
        return current == null || current >= sdkInt;
    }

    @Override
    public Random defaultPlatformRandom() {
        // PlatformThreadLocalRandom at API 34 or above, or when the level is unknown; otherwise the
        // parent's choice.
        return isSdkAtLeast(34) ? new PlatformThreadLocalRandom() : super.defaultPlatformRandom();
    }

    private static final class SdkInfo {
        public static final SdkInfo instance = new SdkInfo();
        public static final Integer sdkInt;

        // Build.VERSION.SDK_INT is read reflectively; null when unavailable or not positive
        static {
            Integer runtimeSdkInt = null;

            try {
                Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
                Field sdkIntField = buildVersionClass.getField("SDK_INT");
                Object value = sdkIntField.get(null);
                if (value instanceof Integer) {
                    runtimeSdkInt = (Integer) value;
                }
            } catch (Throwable ignored) {
                runtimeSdkInt = null;
            }

            if (runtimeSdkInt != null && runtimeSdkInt > 0) {
                sdkInt = runtimeSdkInt;
            } else {
                sdkInt = null;
            }
        }
    }
}
