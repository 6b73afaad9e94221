/*
 * Boolean expression evaluated against a map supplied as a cache.
 */
package unnamed;

import java.util.Map;

public interface MapCondition extends Expression2
{
    public boolean evaluate (Map cache);
}
