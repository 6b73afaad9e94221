/*
 * Converts a field's value to and from bytes, checks and wraps byte arrays, renders them as text,
 * and builds the editing component.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

public interface FieldCodec {
    boolean isValid(byte[] bytes);

    byte[] getDefault();

    JComponent createComponent(ValueCell valueCell, ValueCell textCell, Integer width);

    byte[] encodeValue(Object value);

    Object decodeValue(byte[] bytes);

    String toText(byte[] bytes);

    byte[] wrap(byte[] bytes);
}
