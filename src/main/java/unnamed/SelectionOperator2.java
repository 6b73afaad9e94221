/*
 * Chooses a transmission rate from the list cell. It takes the selected circuit type's speed when
 * that speed is listed, else the stored fallback rate when that rate is listed, else UNKNOWN.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

final class SelectionOperator2
    implements Operation
{

    public SelectionOperator2(ValueCell listCell, ValueCell selectedCell, ValueCell fallbackCell)
    {
        listSource = listCell;
        selectedSource = selectedCell;
        fallbackSource = fallbackCell;
    }

    public final void inverse(Object obj)
    {
    }

    public final Object operate()
    {
        List list;
        if((list = (List)listSource.getValue()).contains(((CircuitType)selectedSource.getValue()).getSpeed()))
        {
            TransmissionRate selectedSpeed;
            // Choosing the selected speed also stores it as the new fallback, so it is still used
            // after a later selection that the list does not hold.
            fallbackSource.setValue(selectedSpeed = ((CircuitType)selectedSource.getValue()).getSpeed());
            return selectedSpeed;
        }
        TransmissionRate fallbackSpeed;
        if(list.contains(fallbackSpeed = (TransmissionRate)fallbackSource.getValue()))
            return fallbackSpeed;
        else
            return TransmissionRate.UNKNOWN;
    }

    public final Stateful[] getOperands()
    {
        // The operands include the fallback cell, which operate also writes.
        return (new ValueCell[] {
            fallbackSource, selectedSource, listSource
        });
    }

    private final ValueCell listSource;
    private final ValueCell selectedSource;
    private final ValueCell fallbackSource;
}
