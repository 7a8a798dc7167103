package com.dalralor.timemanager;

/**
 * Raw resource ID, in the 0x7f0f block. Open it with openRawResource or similar; the int is not
 * the stream.
 */
public final class R$raw {
    public static int tick = 0x7f0f0000;

    /**
     * Not instantiable.
     */
    private R$raw() {
    }
}
