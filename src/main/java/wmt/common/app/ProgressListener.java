package wmt.common.app;

/**
 * Callback for the progress and completion of a long-running operation.
 */
public interface ProgressListener {
    /**
     * Signals how much progress has been made.
     * @param percent The progress ratio (from 0 to 100).
     */
    void onProgress(int percent);

    /**
     * Signals that the monitored event has completed.
     */
    void onComplete();
}
