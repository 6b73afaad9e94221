/*
 * Binds a value cell (A) to a selection cell (C) that must stay among the options in cell B.
 * operate simply reads A. inverse writes A and then repairs C against the current option list. The
 * static factories wrap table-based map operations whose only dependency is the given table.
 */
package unnamed;

import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;

public class ChoiceBinding
    implements Operation
{
    private ValueCell operandA;
    private ValueCell operandB;
    private ValueCell operandC;
    private Object matchValue;
    private Object fallbackValue;

    ChoiceBinding(ValueCell a, ValueCell optionsList, ValueCell selection, Object match, Object fallback)
    {
        operandA = a;
        operandB = optionsList;
        operandC = selection;
        matchValue = match;
        fallbackValue = fallback;
    }

    /**
     * Lists the operands in the order A, options B, selection C.
     */
    public final Stateful[] getOperands()
    {
        return (new Stateful[] {
            operandA, operandB, operandC
        });
    }

    public final void inverse(Object value)
    {
        operandA.setValue(value);
        // When the option list is empty, C is left as it is.
        if(((List)operandB.getValue()).size() > 0)
        {
            List options = (List)operandB.getValue();
            // A value equal to matchValue forces C to the fallback, even if the fallback is not in
            // the list. Otherwise C changes only when its current value is not an option. For
            // example, with options [x, y] and C = z, C becomes x. matchValue must be non-null
            // here.
            if(matchValue.equals(value))
                operandC.setValue(fallbackValue);
            else
            if(!options.contains(operandC.getValue()))
                operandC.setValue(options.get(0));
        }
    }

    public final Object operate()
    {
        return operandA.getValue();
    }

    public static ValueCell createWithLookup(Table base, Checkable lookupColumn, Checkable filterColumn)
    {
        return new OperationNode(new PairMapOperation(base, lookupColumn, filterColumn), new Stateful[] {
            base
        });
    }

    public static ValueCell createWithRecord(Table records, ResultMapper mapper, Checkable property)
    {
        return new OperationNode(new KeyedMapOperation2(records, mapper, property), new Stateful[] {
            records
        });
    }

    public ChoiceBinding()
    {
    }
}
