/*
 * Gives an empty valid OptionalText while the condition is false, and otherwise passes the result
 * cell's text through.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ConditionalResultOperation
    implements Operation2
{
    ConditionalResultOperation( final ValueCell en, final ValueCell output )
    {
        condition = en;
        result = output;
    }

    public final Object operate()
    {
        // The condition cell must hold a Boolean. A false value short-circuits to
        // OptionalText(true, "") without reading the result cell.
        if ( !((Boolean)condition.getValue()).booleanValue() )
            return new OptionalText(true, "");
        else
            return (OptionalText)result.getValue();
    }

    private ValueCell condition;
    private ValueCell result;
}
