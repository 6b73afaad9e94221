/*
 * Filter over pairs of a port table and a parameter. On a channel slot it rejects the VLAN port
 * mode, port index and port rate parameters; it accepts every other pair.
 */
package unnamed;

final class NotHiddenFilter implements ObjectFilter {
    /**
     * Hides the VLAN port mode, port index and port rate parameters on channel slots.
     */
    NotHiddenFilter(final ConfigPanel view) { }

	public boolean applies(Object target2) {
        boolean good;
        // The target must be a Pair with the MutableTable in _x and the parameter in _y; any other
        // layout fails these casts.
        Pair pair = (Pair) target2;
        portal.publishers.Checkable param = (portal.publishers.Checkable) pair._y;
        portal.publishers.MutableTable table = (portal.publishers.MutableTable) pair._x;
        ShelfSlot slot = (ShelfSlot) table.getValue2(PortTable.portKey);
        if (slot.isChannel() && (PortTable.vlanPortMode.equals(param) ||
                PortTable.portIndex.equals(param) ||
                PortTable.portRate.equals(param))) {
            good = false;
        } else {
            good = true;
        }
        return good;
    }
}
