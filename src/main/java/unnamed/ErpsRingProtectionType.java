package unnamed;

/**
 * Shows the progress of a long request: its state (0 started, 1 running, 2 done, -1 failed) and
 * percentage, and takes the screen out of its busy state when the request ends.
 */
public interface ErpsRingProtectionType {
    void setProgress(int state, int percent);

    void resume();
}
