package unnamed;

/**
 * Holds a time interval fixed at construction; two tables are equal exactly when their intervals
 * match.
 */
public final class RateTable implements TimeSource
{
  public final boolean equals(Object paramObject) {
    if (this == paramObject) return true;
    if ((paramObject == null) || (getClass() != paramObject.getClass()))
      return false;
    RateTable localRateTable = (RateTable)paramObject;
    if (this.interval != localRateTable.interval) return false;
    return true;
  }

  public final int hashCode()
  {
    return (int)(this.interval ^ this.interval >>> 32);
  }

  public RateTable(long paramLong)
  {
    long localLong;
    // A zero interval is replaced by 1 so that the divisions in countOf and roundTo never divide
    // by zero.
    if (paramLong == 0L)
      localLong = 1L;
    else
      localLong = paramLong;
    this.interval = localLong;
  }

  public final long scale(int paramInt) {
    return this.interval * paramInt;
  }

  public final int countOf(long paramLong) {
    return (int)(paramLong / this.interval);
  }

  /**
   * Converts whole units to a multiple of the interval: with interval 300000 and input 1, 1000000
   * rounds down to 900000 or up to 1200000.
   */
  public final long roundTo(int paramInt, boolean paramBoolean) {
    long l1 = 1000000L * paramInt;
    long l2 = l1 / this.interval * this.interval;
    if (l2 == l1)
      return l1;
    if (paramBoolean)
      return l2;
    // Not an exact multiple and rounding up: one step past the truncated quotient.
    return (l1 / this.interval + 1L) * this.interval;
  }

  public final long getTimestamp()
  {
    int i = 1;
    return this.interval * i;
  }

  private final long interval;
}
