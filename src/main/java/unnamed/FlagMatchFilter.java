package unnamed;

import wmt.common.framework.DeviceType;

/**
 * An {@link ObjectFilter} which returns true if the
 * {@link DeviceType} matches against a specific
 * RAC or non-RAC flag.
 */
final class FlagMatchFilter implements ObjectFilter {
  private boolean racFlag;

  /**
   * Instantiate a new instance of the filter.
   * @param racFlag True to filter for RACs, false for non-RACs.
   */
  FlagMatchFilter(SignalIndicator signalIndicator, boolean racFlag) {
    this.racFlag = racFlag;
  }

  public final boolean applies(Object obj) {
    final DeviceType device = (DeviceType) obj;
    // Keeps devices whose RAC flag equals the requested one.
    return this.racFlag == device.isRac();
  }
}
