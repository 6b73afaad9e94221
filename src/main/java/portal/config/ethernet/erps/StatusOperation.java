/*
 * On each operate call, reads the condition cell's current Boolean afresh and pairs it with the
 * fixed invert flag in a new FlagPair.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class StatusOperation
    implements Operation2
{

    private ValueCell condition;
    private boolean inverted;

    StatusOperation(ValueCell conditionCell, boolean invert)
    {
        condition = conditionCell;
        inverted = invert;
    }

    public final Object operate()
    {
        return new FlagPair((Boolean)condition.getValue(), inverted);
    }
}
