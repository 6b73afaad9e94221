package unnamed;

import wmt.common.framework.TransmissionRate;

/**
 * The bandwidth one VC row takes against the limit of its port: the frame slots its VCs need,
 * the VC size and count they come from, the port rate and the limit in Mbps.
 */
public final class BandwidthLimit
{
  private final int slots;
  private final Double size;
  private final Double count;
  private final TransmissionRate rate;
  private final Double limitMbps;

  public BandwidthLimit(int slots, Double size, Double count, TransmissionRate rate, Double limitMbps)
  {
    this.slots = slots;
    this.size = size;
    this.count = count;
    this.rate = rate;
    this.limitMbps = limitMbps;
  }

  /**
   * The Mbps the row uses: its VC size times its VC count.
   */
  public final double getUsedMbps()
  {
    return size.doubleValue() * count.doubleValue();
  }

  public final boolean isWithinLimit()
  {
    return getUsedMbps() <= limitMbps.doubleValue();
  }

  /**
   * The used and the allowed Mbps, for example "20.0 / 366.0 Mbps".
   */
  public final String formatLimit()
  {
    return new StringBuffer().append(getUsedMbps()).append(" / ").append(limitMbps.doubleValue()).append(" Mbps").toString();
  }

  /**
   * The tooltip: the VCs, their size, the frame slots they take and the port rate.
   */
  public final String describeUsage()
  {
    return new StringBuffer().append(count.intValue()).append(" x ").append(size.doubleValue())
      .append(" Mbps in ").append(slots).append(" slots at ").append(rate.getRateMbps()).append(" Mbps").toString();
  }
}
