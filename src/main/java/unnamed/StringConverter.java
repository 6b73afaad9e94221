/*
 * Converts values to text with toString, keeping null as null; fromString returns text unchanged.
 */
package unnamed;

public class StringConverter
{
    public String toText( Object value )
    {
        if( value == null )
        {
            return null;
        }

        return value.toString();
    }

    public Object fromString( String value )
    {
        return value;
    }
}
