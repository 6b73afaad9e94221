/*
 * Computes a long measure from usage statistics and a long context value.
 */
package unnamed;

import wmt.common.components.UsageStats;

public interface SizeMeasure2
{
    public abstract long measure(UsageStats stats, long context);
}
