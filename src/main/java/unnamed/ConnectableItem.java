package unnamed;

import portal.publishers.Checkable;
import portal.publishers.ValueCell;

/**
 * choice table column for connectable values
 */
public final class ConnectableItem extends ChoiceColumn {

    /**
     * construct the one item
     * @param source the handler
     * @param key the property key associated with this column
     * @param format the formatter
     * @param choices the available choices
     * @param choicesActive publisher passed on to the column
     */
    public ConnectableItem(RowSource source, String key,
            Checkable format, Object[] choices,
            ValueCell choicesActive) {
        super(source, key, format, new ConnectableCellRenderer(),
                choices, 
                choicesActive);
    }

    /** {@inheritDoc} */
    public boolean isValidAt(Object value, int row, int col) {
        // A not-connectable connection is rejected before the inherited checks; every other value,
        // including a non-ConnectionInfo, goes to the superclass.
        if (value instanceof ConnectionInfo) {
            ConnectionInfo ci = (ConnectionInfo)value;
            if (ci.isNotConnectable()) {
                return false;
            }
        }
        return super.isValidAt(value, row, col);
    }
}
