/*
 * List renderer that replaces one marker entry with a state message. When the rendered value is
 * the exact placeholder object, it formats STATE_FORMAT with the true label if the state cell
 * holds TRUE, and with the false label otherwise. Any other value renders as the default list
 * renderer would.
 */
package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import portal.publishers.ValueCell;
import unnamed.LabelFormatter;
import unnamed.Messages;

final class StateCellRenderer extends DefaultListCellRenderer {

    private final ValueCell source;
    private final LabelFormatter trueLabel;
    private final LabelFormatter falseLabel;
    private final Object placeholder;

    private StateCellRenderer(CfmDomainPanel owner, ValueCell state, LabelFormatter whenTrue, LabelFormatter whenFalse, Object marker, byte byte0) {
        source = state;
        trueLabel = whenTrue;
        falseLabel = whenFalse;
        placeholder = marker;
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // This is an identity comparison, so an equal but different object is rendered unchanged.
        if (value == placeholder) {
            // An empty cell counts as false, so the false label shows until the state has a value.
            LabelFormatter label = !source.hasValue()
                                            || !((Boolean)source.getValue()).booleanValue() ? falseLabel : trueLabel;
            value = Messages.STATE_FORMAT.format(new String[] {
                                     label.format()
                                 });
        }
        return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }

    StateCellRenderer(CfmDomainPanel owner, ValueCell state, LabelFormatter whenTrue, LabelFormatter whenFalse, Object marker) {
        this(owner, state, whenTrue, whenFalse, marker, (byte) 0);
    }
}
