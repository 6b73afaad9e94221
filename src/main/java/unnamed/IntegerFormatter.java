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
     * Throws a ParseException for text that is not an integer or that is above the holder's value.
     */
    public final Object stringToValue(String text) throws java.text.ParseException
    {
        try
        {
            int value = Integer.parseInt(text);

            // don't allow greater than the holder's limit
            if(value > ((Integer)holder.getValue()).intValue())
            {
                throw new java.text.ParseException(text, 0);
            }

            return new Decimal(value);
        }
        catch(NumberFormatException exc)
        {
            // if we can't parse the number, we fail
            throw new java.text.ParseException(text, 0);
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
