package portal.publishers;

import unnamed.Expression2;
import unnamed.ReflectionUtils;

/**
  * a value carrying a message
  */
public final class MessageValue implements Expression2, MessageProvider
{
    /**
     * The message to prompt user
     */
    public final Object getMessage() { return _message;}
    private final String _message;
    // @see java.lang.Object#equals(java.lang.Object)
    final public boolean equals(Object other) {
        return ReflectionUtils.reflectionEquals(this, other);
    }
    // @see java.lang.Object#hashCode()
    final public int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
    
    /**
     * The message may be null; it is stored as given.
     */
    public MessageValue(String _message)
    {
        this._message = _message;
    }
}
