/*
 * Wraps an exception as a message provider whose message is the exception's own message; equality
 * and hash are both computed by ReflectionUtils over this object, so they stay consistent with
 * each other.
 */
package portal.publishers;

import unnamed.Key2;
import unnamed.ReflectionUtils;

public final class ExceptionHolder implements Key2, MessageProvider {

    private final Exception _e;

    public ExceptionHolder(Exception exception) {
        _e = exception;
    }

    public final boolean equals(Object object) {
        return ReflectionUtils.reflectionEquals(this, object);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final Object getMessage() {
        return _e.getMessage();
    }

}
