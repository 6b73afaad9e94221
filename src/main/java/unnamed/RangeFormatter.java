package unnamed;

import java.text.ParseException;

import javax.swing.JFormattedTextField;

/**
 * Formats the range selection of a range spinner as its display text, and reads typed text as a
 * new range of the field's current selection.
 */
final class RangeFormatter extends JFormattedTextField.AbstractFormatter
{
    private final RangeEditorOptions options;

    RangeFormatter(RangeEditorOptions options)
    {
        this.options = options;
    }

    public final Object stringToValue(String text) throws ParseException
    {
        JFormattedTextField field = getFormattedTextField();
        Object current = field == null ? null : field.getValue();
        if (!(current instanceof RangeSelection))
        {
            throw new ParseException(text, 0);
        }
        try
        {
            return ((RangeSelection) current).parseRange(options.isFreeForm() ? text.trim() : text);
        }
        catch (IllegalArgumentException e)
        {
            throw new ParseException(text, 0);
        }
    }

    public final String valueToString(Object value) throws ParseException
    {
        if (value == null)
        {
            return "";
        }
        if (value instanceof RangeSelection)
        {
            return ((RangeSelection) value).toDisplayString();
        }
        return value.toString();
    }
}
