package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

/**
 * Validates that a value is a member of a particular set of values.
 */
public final class SetMembershipValidator implements ValueValidator, Key2 {
  private final Set _col;

  /**
   * Build a new validator with the specified set of allowed values.
   */
  public SetMembershipValidator(Collection validElements) {
    // The elements are copied, so later changes to the passed collection do not alter the allowed
    // set.
    _col = new HashSet(validElements);
  }

  public final String validate(Object o) {
    final boolean contains = _col.contains(o);
    // Null means valid; a non-null message names the rejection.
    return contains ? null : Strings.VALUE_NOT_ALLOWED.format();
  }

  public static ValueCell create(ValueCell value) {
    return OperationNode.of(new CollectionWrapOperation(value), value);
  }
}
