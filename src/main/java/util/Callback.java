package util;

/**
 * A no-argument action run on the main thread when background work has finished.
 */
public interface Callback {
    void run();
}
