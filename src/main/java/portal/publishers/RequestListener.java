/*
 * Receives either a changed object value or an error code for a failed request.
 */
package portal.publishers;

import unnamed.ErrorCode;

public interface RequestListener {
    void objectChanged(Object value);

    void requestFailed(ErrorCode error);
}
