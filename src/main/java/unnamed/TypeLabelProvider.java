/*
 * Maps device types to short labels for lists and tables (formatLabel) and to longer localized
 * names (formatName) through chains of reference comparisons in which the first match wins. Only
 * formatLabel reads the configuration item fixed at construction, and only for the Ethernet type;
 * any type without a branch gets a generic "other" text.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

/**
 * Produces labels (strings) to represent
 * specific device types.
 */
public final class TypeLabelProvider implements LabelProvider {

  // This class is final

  // ==============================================

  /**
   * Constructor.
   */
  public TypeLabelProvider(final ConfigItem mode) {
    this.mode = mode;
  }

  /**
   * Fixed at construction and consulted only for ethernetTypeE in formatLabel.
   */
  private final ConfigItem mode;

  // ==============================================

  // Implementation of the LabelProvider interface.

  /**
   * Provides short text alias for a specific device type.
   * It can be used to represent the type in
   * the lists and tables.
   * Returns the string as the result.
   */
  @Override
  public final String formatLabel(final DeviceType type,
                                  final ContextId context) {
    String result;
    final DeviceType t = type;
    // Types are compared with ==, so each branch matches exactly one DeviceType constant.
    if (t == DeviceType.dacType
        || t == DeviceType.nsmTypeX
        || t == DeviceType.tdmTypeU) {
      result = Strings.dacShortLabel.format();
    } else
    if (t == DeviceType.dacGeLlType) {
      // Both GE variants map to the same short label.
      result = Strings.dacGeShortLabel.format();
    } else
    if (t == DeviceType.dacGe3Type) {
      result = Strings.dacGeShortLabel.format();
    } else
    if (t == DeviceType.dacEsType) {
      result = Strings.dacEsShortLabel.format();
    } else if (t == DeviceType.ethernetTypeE) {
      // The Ethernet label depends on mode: IDU600_GE_16x gives the type title plus " 3",
      // IDU300_GE_20X reuses the GE DAC label, and any other mode gives the generic Ethernet
      // label.
      if (mode == ConfigItem.IDU600_GE_16x) {
        result = DeviceType.ethernetTypeE.getTitle() + " 3";
      } else if (mode == ConfigItem.IDU300_GE_20X) {
        result = Strings.dacGeShortLabel.format();
      } else {
        result = Strings.ethernetShortLabel.format();
      }
    } else if (t == DeviceType.auxType ||
               t == DeviceType.auxTypeB) {
      // A fixed literal rather than a localized string, shared by both aux types.
      result = "Aux";
    } else if (t == DeviceType.fanType) {
      result = Strings.fanShortLabel.format();
    } else if (t == DeviceType.tdmTypeT ||
               t == DeviceType.racType ||
               t == DeviceType.racSpeType) {
      result = Strings.tdmLabel.format();
    } else if (t == DeviceType.nccType) {
      result = "IDU";
    } else {
      result = Strings.otherShortLabel.format();
      // The assertion fails only when assertions are enabled; otherwise the "other" label is
      // returned.
      assert (false):("What is a " + type + " anyway?");
    }
    return result;
  }

  // ==============================================

  /**
   * Similar to the above; but returns
   * localized text label for the type.
   */
  public final String formatName(final DeviceType type) {
    // Unlike formatLabel, this ignores both the context and mode; here auxTypeB gets the "other"
    // name.
    String result;
    if (type == DeviceType.dacType) {
      result = Strings.dacName.format();
    } else
    if (type == DeviceType.dacEsType
      || type == DeviceType.dacGeLlType
      || type == DeviceType.dacGe3Type) {
      result = Strings.dacVariantName.format();
    } else
    if (type.isRac()) {
      // Any type for which isRac() is true stops here, before the later branches are tried.
      result = Strings.racName.format();
    } else
    if (type == DeviceType.oduType) {
      result = Strings.oduName.format();
    } else
    if (type == DeviceType.tdmTypeT) {
      result = Strings.tdmLabel.format();
    } else
    if (type == DeviceType.nccType) {
      result = Strings.nccName.format();
    } else
    if (type == DeviceType.auxType) {
      result = Strings.auxName.format();
    } else
    if (type == DeviceType.fanType) {
      result = Strings.fanName.format();
    } else {
      // Unknown types fall through here without an assertion.
      result = Strings.otherName.format();
    }
    return result;
  }
};
