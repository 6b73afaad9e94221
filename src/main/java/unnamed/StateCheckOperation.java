/*
 * Maps the cell's current message level to a display flag: true for info, notice, unknown and
 * none, and false for any other level. The value must be non-null, since equals is called on it.
 */
package unnamed;

final class StateCheckOperation implements portal.publishers.Operation2 {
    private portal.publishers.ValueCell source;

    StateCheckOperation(portal.publishers.ValueCell value) {
        source = value;
    }
    public final Object operate() {
        wmt.common.framework.MessageLevel level = (wmt.common.framework.MessageLevel)source.getValue();
        if ((!level.equals(wmt.common.framework.MessageLevel.info) &&
                !level.equals(wmt.common.framework.MessageLevel.notice) &&
                !level.equals(wmt.common.framework.MessageLevel.unknown)) &&
                !level.equals(wmt.common.framework.MessageLevel.none))
            return DisplayFlags.valueOf(false);
        else
            return DisplayFlags.valueOf(true);
    }
}
