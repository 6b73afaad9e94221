/*
 * Describes a product type entry whose hidden, required, always-visible and read-only flags and
 * label are fixed once through the constructor chain, with name, index and device type handed to
 * the superclass. Visibility depends on the port group type: the two special groups consult the
 * always-visible flag, and every other group the inverse of the hidden flag. supports and excludes
 * both answer from that single visibility test.
 */
package unnamed;

import wmt.common.framework.DeviceType;
import wmt.common.framework.PortGroupType;

public final class ConfigItem extends ProductType {
  private final boolean hidden;
  private final boolean readOnly;
  private final String label;
  private final boolean required;
  private final boolean alwaysVisible;

  // the trailing byte only keeps this signature apart from the package-private constructors
  private ConfigItem(String name, int index, DeviceType deviceType, boolean hidden, boolean required, boolean alwaysVisible, boolean readOnly, String label, byte unused) {
    super(name, index, deviceType);
    this.hidden = hidden;
    this.required = required;
    this.alwaysVisible = alwaysVisible;
    this.readOnly = readOnly;
    this.label = label;
  }

  private ConfigItem(String name, int index, DeviceType deviceType, boolean hidden, boolean required, boolean alwaysVisible, String label, byte unused) {
    // Read-only is false on this path.
    this(name, index, deviceType, hidden, required, alwaysVisible, false, label, (byte) 0);
  }

  ConfigItem(String name, int index, DeviceType deviceType, boolean hidden, boolean required, boolean b, String label) {
    this(name, index, null, hidden, required, b, label, (byte) 0);
  }

  ConfigItem(String name, int index, DeviceType deviceType, boolean hidden, boolean required, boolean b, boolean readOnly, String label) {
    this(name, index, null, true, required, true, readOnly, label, (byte) 0);
  }

  public boolean isHidden() {
    return hidden;
  }

  public boolean isRequired() {
    return required;
  }

  public boolean isVisibleFor(PortGroupType portGroupType) {
    // For ETHERNET_TDM or WAYSIDE the result is alwaysVisible; for any other group it is !hidden.
    // For example, hidden=true and alwaysVisible=true gives visible for WAYSIDE and not visible
    // elsewhere.
    return portGroupType == PortGroupType.ETHERNET_TDM ||
        portGroupType == PortGroupType.WAYSIDE ? alwaysVisible : !hidden;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  public String getLabel() {
    return label;
  }

  /**
   * The version prefix of the item's help pages (the label, for example "EE"), or "" where the item
   * has no version-specific pages.
   */
  public String getPrefix() {
    return label;
  }

  public boolean supports(PortGroupType portGroupType) {
    // supports and excludes are exact complements for every port group type.
    return isVisibleFor(portGroupType);
  }

  public boolean excludes(PortGroupType portGroupType) {
    return !isVisibleFor(portGroupType);
  }
}
