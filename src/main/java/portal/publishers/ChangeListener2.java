package portal.publishers;

import unnamed.ErrorCode;

/**
 * Told the outcome of a request: the new value, or the error it failed with.
 */
public interface ChangeListener2 {
    public void objectChanged(Object value);

    public void requestFailed(ErrorCode error);
}
