/*
 * Produces a label from the owner's tertiary publisher value, formatted by the unit formatter and
 * prefixed with the index and a slash when the index is zero or more.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class IndexLabelOperator
    implements Operation2
{

    IndexLabelOperator(PortFlowBuilder owner, ValueCell index)
    {
        sourceOwner = owner;
        indexSource = index;
    }

    public final Object operate()
    {
        IndexLabelOperator _tmp = this;
        String s = UnitFormatter.instance.format((Number)sourceOwner.tertiaryPublisher.getValue());
        int i;
        // For index 2 the label becomes 2/ followed by the formatted value.
        if((i = ((Decimal)indexSource.getValue()).intValue()) >= 0)
            return (new StringBuffer()).append(i).append("/").append(s).toString();
        else
            return s;
    }

    private ValueCell indexSource;
    private PortFlowBuilder sourceOwner;
}
