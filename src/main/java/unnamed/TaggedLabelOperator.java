package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.EthernetPortDuplex;

final class TaggedLabelOperator
    implements Operation2
{

    /**
     * The builder argument is not kept.
     */
    TaggedLabelOperator(PortFlowBuilder portflowbuilder, ValueCell valuecell, ValueCell valuecell1, ValueCell valuecell2)
    {
        tagSource = valuecell;
        portSource = valuecell1;
        indexSource = valuecell2;
    }

    public final Object operate()
    {
        TaggedLabelOperator _tmp = this;
        PortSpeed portspeed = (PortSpeed)tagSource.getValue();
        EthernetPortDuplex ethernetportduplex = (EthernetPortDuplex)portSource.getValue();
        int i = ((Decimal)indexSource.getValue()).intValue();
        String s = (new StringBuffer()).append(portspeed.getDisplayText()).append(" ").append(Strings.SPEED_DUPLEX_JOINER.format(new String[0])).append(" ").append(ethernetportduplex.getDisplayText()).toString();
        // A negative index omits the prefix, so 3 gives "3/..." and -1 gives the bare speed and
        // duplex text.
        if(i >= 0)
            return (new StringBuffer()).append(i).append("/").append(s).toString();
        else
            return s;
    }

    private ValueCell tagSource;
    private ValueCell portSource;
    private ValueCell indexSource;
}
