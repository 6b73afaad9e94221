package unnamed;

import javax.swing.JFormattedTextField;

public final class IntegerFormatter
        extends JFormattedTextField.AbstractFormatter
{
    private final ValueHolder5 holder;

    public IntegerFormatter(ValueHolder5 holder)
    {
        this.holder = holder;
    }

    /**
     * Returns null for text that is not an integer or that is above the holder's value.
     */
    public final Object stringToValue(String text)
    {
        try
        {
            int value = Integer.parseInt(text);

            // don't allow greater than the holder's limit
            if(value > ((Integer)holder.getValue()).intValue())
            {
                return null;
            }

            return new Decimal(value);
        }
        catch(NumberFormatException exc)
        {
            // if we can't parse the number, we fail
            return null;
        }
    }

    public final String valueToString(Object value) throws java.text.ParseException
    {
        if(value instanceof Decimal)
        {
            // A Decimal is shown as its integer part.
            return "" + ((Decimal)value).intValue();
        }
        else
        {
            return "" + value;
        }
    }
}
