/*
 * Turns list values into display text before handing them to Swing's default renderer.
 * ContextId.INVALID and a pair with both sides invalid show the NONE string. A single ContextId
 * shows the rac device title and its slot number. A Pair shows whichever sides are valid, labelled
 * with ports A and B.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import syviza.definition.IfcIfInputPort;

/**
 * DefaultListCellRenderer that uses string from Strings.
 */
final class ChannelListCellRenderer extends DefaultListCellRenderer {

    ChannelListCellRenderer(ChannelPanel panel) {
    }

    public Component getListCellRendererComponent(
            JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        // This check runs before the type tests, so an INVALID id becomes the NONE text and never
        // reaches the ContextId branch below.
        if (value == ContextId.INVALID) {
            value = Strings.NONE.format(new String[0]);
        }
        if (value instanceof Pair) {
            // two items
            final Pair pair = (Pair)value;
            // Each invalid side is dropped from the text. For example, x in slot 3 with y invalid
            // yields only the A-labelled description of slot 3.
            if (pair._x == ContextId.INVALID
                    && pair._y == ContextId.INVALID) {
                value = Strings.NONE.format(new String[0]);
            } else if (pair._x == ContextId.INVALID) {
                // b only
                value = describe(IfcIfInputPort.B, (ContextId)pair._y);
            } else if (pair._y == ContextId.INVALID) {
                // a only
                value = describe(IfcIfInputPort.A, (ContextId)pair._x);
            } else {
                // a/b
                StringBuffer buffer = new StringBuffer();
                buffer.append(describe(IfcIfInputPort.A, (ContextId)pair._x));
                buffer.append(" / ");
                buffer.append(describe(IfcIfInputPort.B, (ContextId)pair._y));
                value = buffer.toString();
            }
        } else if (value instanceof ContextId) {
            // single item
            value = new StringBuffer().append(DeviceType.racType.getTitle())
                    .append(" ").append(((ContextId)value).getSlotNumber()).toString();
        }
        // The rewritten value is a String unless no branch matched, and the default renderer
        // displays it through toString.
        return super.getListCellRendererComponent(list, value, index,
                isSelected, cellHasFocus);
    }
    
    /**
     * Builds "label: title slot". For port A in slot 2 the result is A's label, a colon and a
     * space, the rac title, a space, and 2.
     */
    private static String describe(IfcIfInputPort port, ContextId context) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(port.getLabel());
        buffer.append(": ");
        buffer.append(DeviceType.racType.getTitle());
        buffer.append(" ");
        buffer.append(context.getSlotNumber());
        return buffer.toString();
    }
}
