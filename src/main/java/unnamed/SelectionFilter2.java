/*
 * Accepts only shelf slots that are non-DPP ports; any other object type fails the cast.
 */
package unnamed;

public final class SelectionFilter2 implements ObjectFilter {
  public final boolean applies(Object obj) {
    final ShelfSlot bp = (ShelfSlot)obj;
    return bp.isNonDppPort();
  }
}
