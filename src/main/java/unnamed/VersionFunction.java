package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The SNMP version choices for the current security mode: the secure modes (WPA, WPA2) offer
 * disabled and v3 only; the basic modes also offer all versions.
 */
final class VersionFunction implements Operation2
{
    private final ValueCell modeSource;

    VersionFunction(MainPanel panel, ValueCell modeSource)
    {
        this.modeSource = modeSource;
    }

    public final Object operate()
    {
        List choices = new ArrayList();
        choices.add(SnmpAuthMode.DISABLED);
        if (!SecurityMode.isSecure((SecurityMode) this.modeSource.getValue()))
        {
            choices.add(SnmpAuthMode.ENABLED);
        }
        choices.add(SnmpAuthMode.V3_ONLY);
        return choices;
    }
}
