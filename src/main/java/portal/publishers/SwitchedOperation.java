package portal.publishers;

import unnamed.ModeOption;
import unnamed.Scope;
import unnamed.SlotProtectionManager;

/**
 * Use enumeration to determine which frame to choose given field
 */
final class SwitchedOperation implements Operation2 {
  /**
   * Channel by order
   *
   * @param mode column containing value for the slot
   * @param value to apply
   * @param mapper mapping info
   */
  SwitchedOperation(ValueCell mode, SlotProtectionManager mapper, Scope value) {
    _mode = mode;
    _source = value;
    _mapper = mapper;
  }

  public final Object operate() {
    // The mode value must be a ModeOption; 1 picks the primary, 2 the secondary, anything else the
    // scope's own frame.
    ModeOption option = (ModeOption) _mode.getValue();
    Object result;

    switch (option.intValue()) {
      case 1:
        result = _mapper.getProtectionInfo2(_source.getFramework()).getParentContext();
        break;
      case 2:
        result = _mapper.getProtectionInfo2(_source.getFramework()).getRootContext();
        break;
      default:
        result = _source.getFramework();
    }
    return result;
  }

  private ValueCell _mode;
  private SlotProtectionManager _mapper;
  private Scope _source;
}
