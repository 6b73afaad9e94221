/*
 * Builds a port label of speed text, joiner word and duplex text from the three cells, prefixed
 * with the index and a slash when the index is zero or more.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.EthernetPortDuplex;

final class TaggedLabelOperator
    implements Operation2
{

    /**
     * The builder argument is not kept; speed, duplex and index are read again on each operate
     * call.
     */
    TaggedLabelOperator(PortFlowBuilder builder, ValueCell speedCell, ValueCell duplexCell, ValueCell indexCell)
    {
        tagSource = speedCell;
        portSource = duplexCell;
        indexSource = indexCell;
    }

    public final Object operate()
    {
        PortSpeed speed = (PortSpeed)tagSource.getValue();
        EthernetPortDuplex duplex = (EthernetPortDuplex)portSource.getValue();
        int i = ((Decimal)indexSource.getValue()).intValue();
        String s = (new StringBuffer()).append(speed.getDisplayText()).append(" ").append(Strings.SPEED_DUPLEX_JOINER.format(new String[0])).append(" ").append(duplex.getDisplayText()).toString();
        // A negative index leaves the bare speed and duplex text, while index 1 gives 1/ followed
        // by that text.
        if(i >= 0)
            return (new StringBuffer()).append(i).append("/").append(s).toString();
        else
            return s;
    }

    private ValueCell tagSource;
    private ValueCell portSource;
    private ValueCell indexSource;
}
