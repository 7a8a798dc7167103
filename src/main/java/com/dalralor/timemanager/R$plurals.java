package com.dalralor.timemanager;

/**
 * Plural string ID, in the 0x7f0e block. Use getQuantityString with a count so the plural form is
 * chosen.
 */
public final class R$plurals {
    public static int mtrl_badge_content_description = 0x7f0e0000;

    /**
     * Not instantiable.
     */
    private R$plurals() {
    }
}
