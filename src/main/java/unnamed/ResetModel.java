package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.ServiceModel;

/**
 * The terminal service that takes an export request (the ViewModelType.resetModel model): it
 * tells whether a request can be made, runs one for a context, and reports how it ended.
 */
public interface ResetModel extends ServiceModel
{
    /**
     * True when the terminal can take a request.
     */
    boolean isReady();

    void submit(ContextId request);

    /**
     * True while a submitted request has no answer yet.
     */
    boolean isRunning();

    /**
     * True when the last request was answered without failure.
     */
    boolean isSucceeded();

    /**
     * True when the terminal confirmed the last request.
     */
    boolean isConfirmed();
}
