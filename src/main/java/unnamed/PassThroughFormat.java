package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class PassThroughFormat extends Format {
    public final StringBuffer format(Object obj,
            StringBuffer toAppendTo, FieldPosition pos) {
        // No conversion; the object is appended as is.
        return toAppendTo.append(obj);
    }

    /**
     * Consumes the whole rest of the input, so nothing is ever left for a later field.
     */
    public final Object parseObject(String s, ParsePosition pos) {
        // The rest of the string from the parse position is the result.
        String result = s.substring(pos.getIndex());
        pos.setIndex(s.length());
        return result;
    }

    public final Object parseObject(String s) {
        // Returns the input unchanged, with no parsing.
        return s;
    }
}
