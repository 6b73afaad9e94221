package unnamed;

/**
 * Passes the unit flag cell of a ViewPublisherFactory through both ways: reads give the cell's
 * value and writes go back to the cell. The factory argument is not kept.
 */
final class ViewValueListener implements portal.publishers.Operation
{
    private portal.publishers.ValueCell operand;

    ViewValueListener(ViewPublisherFactory factory, portal.publishers.ValueCell value)
    {
        operand = value;
    }

    public final portal.publishers.Stateful[] getOperands()
    {
        return (new portal.publishers.Stateful[] {
            operand
        });
    }

    public final Object operate()
    {
        return operand.getValue();
    }

    public final void inverse(Object value)
    {
        operand.setValue(value);
    }
}
