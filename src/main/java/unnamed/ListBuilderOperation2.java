/*
 * Turns the current list of operating modes into selections for display. Modes outside the default
 * set each give one selection with no port. Default modes follow, and each is expanded into one
 * selection per input port other than NONE. The source list is read once per pass, so non-default
 * entries come first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.IfcIfInputPort;
import syviza.definition.IfcOperatingMode;

final class ListBuilderOperation2 implements Operation2
{

    ListBuilderOperation2(SettingsPanel2 settingspanel, ValueCell source)
    {
        this.source = source;
    }

    public final Object operate()
    {
        List list = new ArrayList();
        IfcOperatingMode opmode;

        for (Iterator iterator = ((List)source.getValue()).iterator(); iterator.hasNext();)
        {
            opmode = (IfcOperatingMode)iterator.next();
            if (!SettingsPanel2.defaultTypes.contains(opmode))
            {
                list.add(new ModeSelection(null, opmode));
            }
        }

        // default modes get one entry per input port
        for (Iterator iterator = ((List)source.getValue()).iterator(); iterator.hasNext();)
        {
            opmode = (IfcOperatingMode)iterator.next();
            if (SettingsPanel2.defaultTypes.contains(opmode))
            {
                // With ports NONE, A and B, each default mode adds two selections, one for A and
                // one for B; the port array is rebuilt for each default mode.
                EnumBase inputPorts[] = (EnumBase[]) IfcIfInputPort.descriptor.valueList().toArray(new EnumBase[0]);
                for (int j = 0; j < inputPorts.length; j++)
                {
                    EnumBase inputPort = inputPorts[j];
                    if (inputPort != IfcIfInputPort.NONE)
                    {
                        list.add(new ModeSelection((IfcIfInputPort)inputPort, opmode));
                    }
                }
            }
        }
        return list;
    }

    private ValueCell source;
}
