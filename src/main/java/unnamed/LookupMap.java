/*
 * Takes the CircuitType from the key cell and returns a map from each of three port-count columns
 * to a Decimal. Each Decimal is read from the first table row whose capacity column equals that
 * key. lookupValue supplies the defaults when a cell is null or no row matches, and always gives
 * 100 for the default port count when its definition is not synthetic.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDefConstants;

final class LookupMap
    implements Operation2
{

    private ValueCell keySource;
    private Table table;

    LookupMap(ValueCell keySource, Table table)
    {
        this.keySource = keySource;
        this.table = table;
    }

    /**
     * Scans the rows in order and stops at the first match, so later rows with the same capacity
     * key are never read.
     */
    private static Decimal lookupValue(Checkable lookup, ValueCell keySource, Table table)
    {
        CircuitType key = (CircuitType)keySource.getValue();
        for(int i = 0; i < table.size2(); i++)
            if(key.equals(table.getValue(i, PublisherUtil.capacityPublisher)))
            {
                Decimal lookupValue = (Decimal)table.getValue(i, lookup);
                // A matching row whose cell is null yields Decimal.TWO, except where the rule on
                // the next line overrides it.
                if(lookupValue == null)
                    lookupValue = Decimal.TWO;
                // When the default port count is not synthetic (not in the terminal's object list), it always reads 100.
                if(!ObjectDefConstants.defaultPortCountDef.isSynthetic() && lookup == ObjectDefConstants.defaultPortCountDef)
                    return new Decimal(100D);
                return lookupValue;
            }

        // If no row matches, the result is 100 when the default port count is not synthetic, otherwise zero.
        if(!ObjectDefConstants.defaultPortCountDef.isSynthetic())
            return new Decimal(100D);
        else
            return Decimal.ZERO;
    }

    public final Object operate()
    {
        // The result always holds exactly the three keys below. For example, if no row matches and
        // the default port count is synthetic, all three map to ZERO.
        Map values = new HashMap();
        Checkable columns[] = {
            ObjectDefConstants.defaultPortCountDef, ObjectDefConstants.auxPortCountDef, ObjectDefConstants.waysidePortCountDef
        };
        int i = 0;
        for(int length = columns.length; i < length; i++)
        {
            Checkable sample = columns[i];
            values.put(sample, lookupValue(sample, keySource, table));
        }

        return values;
    }
}
