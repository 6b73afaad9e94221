/*
 * Converts between counts of a fixed interval and times, and compares and hashes tables by that
 * interval alone.
 */
package unnamed;

public final class RateTable implements TimeSource
{
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if ((obj == null) || (getClass() != obj.getClass()))
      return false;
    RateTable other = (RateTable)obj;
    if (this.interval != other.interval) return false;
    return true;
  }

  public final int hashCode()
  {
    // Folds the long's high and low 32 bits into one int.
    return (int)(this.interval ^ this.interval >>> 32);
  }

  public RateTable(long interval)
  {
    long nonZero;
    // A zero interval becomes 1, so countOf and roundTo never divide by zero.
    if (interval == 0L)
      nonZero = 1L;
    else
      nonZero = interval;
    this.interval = nonZero;
  }

  public final long scale(int count) {
    return this.interval * count;
  }

  public final int countOf(long time) {
    return (int)(time / this.interval);
  }

  /**
   * Multiplies the units by a million, then rounds to a multiple of the interval; with interval
   * 300000, 1 unit gives 1000000, which rounds down to 900000 or up to 1200000.
   */
  public final long roundTo(int units, boolean roundDown) {
    long scaled = 1000000L * units;
    long truncated = scaled / this.interval * this.interval;
    if (truncated == scaled)
      return scaled;
    if (roundDown)
      return truncated;
    return (scaled / this.interval + 1L) * this.interval;
  }

  public final long getTimestamp()
  {
    // Always returns exactly one interval.
    int i = 1;
    return this.interval * i;
  }

  private final long interval;
}
