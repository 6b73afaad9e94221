package portal.publishers;

import unnamed.ProtectionRole;
import unnamed.Scope;
import unnamed.ShelfSlot;
import unnamed.SlotProtectionManager;

/**
 * Use the slot role to determine which frame to choose
 */
final class PrimaryCheckOperation implements Operation2 {
  /**
   * Channel by order
   *
   * @param mode slot whose role is checked
   * @param value to apply
   * @param mapper mapping info
   */
  PrimaryCheckOperation(ShelfSlot mode, SlotProtectionManager mapper, Scope value) {
    _mode = mode;
    _source = value;
    _mapper = mapper;
  }

  public final Object operate() {
    Object result;

    // A primary layout picks the primary frame; every other layout, the secondary.
    if (_mode.getLayout() == ProtectionRole.PRIMARY)
      result = _mapper.getProtectionInfo2(_source.getFramework()).getParentContext();
    else
      result = _mapper.getProtectionInfo2(_source.getFramework()).getRootContext();
    return result;
  }

  private ShelfSlot _mode;
  private SlotProtectionManager _mapper;
  private Scope _source;
}
