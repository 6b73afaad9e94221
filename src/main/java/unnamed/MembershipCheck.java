/*
 * Answers, as a boxed flag, whether member is among the connectables that
 * PublisherUtil.collectConnectables gathers from the table.
 */
package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;
import wmt.common.framework.PortGroupType;

final class MembershipCheck
    implements Operation2
{

    private ChoosableTable source;
    private PortGroupType member;

    MembershipCheck(ChoosableTable table, PortGroupType m)
    {
        source = table;
        member = m;
    }

    public final Object operate()
    {
        return DisplayFlags.box(PublisherUtil.collectConnectables(source).contains(member));
    }

}
