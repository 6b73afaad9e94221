package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.CeCounterOperation;
import unnamed.ConnectorPainter;
import unnamed.Scope;

/**
 * Joins each port's widget to its extra widget (the second widget map of the row) with a
 * connector in the port style.
 */
// Read from EthernetPanelModel (the port widget map and the extra widget map that PortGroupPanel
// builds for a row) and ConnectorPainter, the shape that joins two components.
final class PortLinkOperation implements Operation
{
    private final ValueCell portMap;
    private final ValueCell extraMap;
    private final CeCounterOperation style;

    PortLinkOperation(ValueCell portMap, ValueCell extraMap, CeCounterOperation style, Scope scope)
    {
        this.portMap = portMap;
        this.extraMap = extraMap;
        // Works on a copy so the caller's style is not changed.
        this.style = style.copy();
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { portMap, extraMap };
    }

    public final void inverse(Object newValue)
    {
    }

    /**
     * One connector for each port that has both widgets; ports with only one are skipped.
     */
    public final Object operate()
    {
        List links = new ArrayList();
        Map ports = (Map) portMap.getValue();
        Map extras = (Map) extraMap.getValue();
        for (Iterator i = ports.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry entry = (Map.Entry) i.next();
            ValueWidget extra = (ValueWidget) extras.get(entry.getKey());
            if (extra == null || entry.getValue() == null) continue;
            links.add(new ConnectorPainter(((ValueWidget) entry.getValue()).getComponent(), extra.getComponent(), style));
        }
        return links;
    }
}
