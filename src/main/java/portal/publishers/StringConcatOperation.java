package portal.publishers;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the texts of its parts, in order; a part is a cell, whose value is taken, or a constant.
 */
public final class StringConcatOperation implements Operation2 {
    private final Object[] parts;

    public StringConcatOperation(Object[] parts) {
        this.parts = parts;
    }

    public final Object operate() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            Object part = parts[i];
            text.append(part instanceof ValueCell ? ((ValueCell) part).getValue() : part);
        }
        return text.toString();
    }

    /**
     * A cell holding the joined texts; it has no value while a cell part is unsettled.
     */
    public static ValueCell concat(Object... parts) {
        List cells = new ArrayList();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] instanceof ValueCell) {
                cells.add(parts[i]);
            }
        }
        return new OperationNode(new StringConcatOperation(parts), (Stateful[]) cells.toArray(new Stateful[0]));
    }

    public static ValueCell append(ValueCell text, String suffix) {
        return concat(text, suffix);
    }

    public static ValueCell of(ValueCell value) {
        return concat(value);
    }
}
