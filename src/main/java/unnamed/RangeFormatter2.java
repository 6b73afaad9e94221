/*
 * Formatter for a combo box text field that parses text through the RangeSelection in the combo
 * editor and shows RangeSelection values by their range's display string.
 */
package unnamed;

import java.text.ParseException;

import javax.swing.JFormattedTextField;

public final class RangeFormatter2 extends JFormattedTextField.AbstractFormatter
{
  private final ComboBoxHolder holder;

  public RangeFormatter2(ComboBoxHolder holder)
  {
    this.holder = holder;
  }

  public final Object stringToValue(String value)
    throws ParseException
  {
    try
    {
      // An IllegalArgumentException from parseRange becomes a ParseException at offset 0.
      RangeSelection editor = (RangeSelection)holder.getComboBox().getEditor().getItem();
      return editor.parseRange(value);
    }
    catch (IllegalArgumentException exception)
    {
    }
    throw new ParseException(value, 0);
  }

  public final String valueToString(Object value)
  {
    // Null stays null, strings pass through, other objects use toString.
    if ((value instanceof RangeSelection))
      return ((RangeSelection)value).getRange().toDisplayString();
    if (value == null)
      return (String)value;
    if (!(value instanceof String))
      return value.toString();
    return (String)value;
  }
}
