/*
 * Plain holder that ties one DeviceType column to the Swing component showing it and the ValueCell
 * editing it.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;

final class ColumnBinding {
    DeviceType column;
    JComponent component;
    public ValueCell editor;

    public ColumnBinding(SlotPanel slotPanel, DeviceType column, JComponent component, ValueCell editor) {
        this.editor = editor;
        this.column = column;
        this.component = component;
    }
}
