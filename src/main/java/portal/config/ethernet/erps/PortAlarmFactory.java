/*
 * Creates the starting row for a new isolation VLAN from a fixed set of ports and port names, and
 * compares factories by the values of their fields.
 */
package portal.config.ethernet.erps;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import portal.alarms.alarmactions.AlarmActionRowCreator;
import portal.publishers.RowValues;
import portal.publishers.ValidatedString;
import portal.publishers.ValueRow;
import unnamed.DisplayFlags;
import unnamed.Expression2;
import unnamed.PortGroup;
import unnamed.NullValidator2;
import unnamed.PortSelection;
import unnamed.ReflectionUtils;

final class PortAlarmFactory implements Expression2, AlarmActionRowCreator
{

    private final SortedSet _ports;
    private final Map _portToName;
    final IsolationVlanPanel owner;


    public PortAlarmFactory(IsolationVlanPanel owner, SortedSet ports, Map portToName)
    {
        this.owner = owner;
        _ports = ports;
        _portToName = portToName;
    }


    public RowValues create(List args)
    {
        // Without a free VLAN among the arguments no row is made and null is returned.
        final Integer iVlanId = IsolationVlanPanel.findFreeVlan(args);
        if( iVlanId == null )
        {
            return null;
        }

        // A free VLAN 12 gives an empty label, the text 12 as the VLAN, a port selection built
        // from the port set passed twice, every raw port marked unused and the valid flag off.
        final ValueRow vr = new ValueRow();
        vr.setValue(VlanGroupBuilder.labelKey, "");
        vr.setValue(VlanGroupBuilder.vlanKey, new ValidatedString("" + iVlanId, new NullValidator2()));
        vr.setValue(VlanGroupBuilder.portSetKey, new PortSelection(_ports, _ports, _portToName, 0, 0, false));
        vr.setValue(VlanGroupBuilder.unusedKey, new HashSet(PortGroup.getRawPorts(_ports)));
        vr.setValue(VlanGroupBuilder.validKey, DisplayFlags.box(false));
        return new RowValues(vr);
    }



    /**
     * Equality and hash are computed reflectively over the fields, owner included, so two
     * factories match only when all those values match.
     */
    public boolean equals(final Object o)
    {
        return ReflectionUtils.reflectionEquals(this, o);
    }

    public int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
