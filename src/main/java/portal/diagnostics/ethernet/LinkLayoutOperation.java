package portal.diagnostics.ethernet;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import portal.config.ethernet.erps.IsolationGroupingModel;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.CeCounterOperation;
import unnamed.CollectionUtils;
import unnamed.ConnectorPainter;
import unnamed.NumberUtil;
import unnamed.Scope;

/**
 * Joins the widgets of the ports of each port group of the scope (the groups PortGroupPanel reads
 * as its access map) with connectors, one after another in port order. Each group takes the next
 * palette colour; a port found in more than one group has its links drawn in the conflict colour.
 */
// Read from EthernetPanelModel (view mode, port widget map, a scope that is the cached one for the
// grey layout, the port style, one colour and a palette) and PortGroupPanel.populate, whose access
// map of group number to ports is IsolationGroupingModel.createRowsPublisher.
final class LinkLayoutOperation implements Operation
{
    private final ViewMode viewMode;
    private final ValueCell portMap;
    private final ValueCell groupSource;
    private final CeCounterOperation style;
    private final Color conflictColor;
    private final Color[] palette;

    LinkLayoutOperation(ViewMode viewMode, ValueCell portMap, Scope scope, CeCounterOperation style, Color conflictColor, Color... palette)
    {
        this.viewMode = viewMode;
        this.portMap = portMap;
        this.groupSource = IsolationGroupingModel.createRowsPublisher(scope);
        this.style = style.copy();
        this.conflictColor = conflictColor;
        this.palette = palette;
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { portMap, groupSource };
    }

    public final void inverse(Object newValue)
    {
    }

    public final Object operate()
    {
        List links = new ArrayList();
        Map widgets = (Map) portMap.getValue();
        Map groups = (Map) groupSource.getValue();
        // How many groups each port is in.
        Map counts = new HashMap();
        for (Iterator g = groups.values().iterator(); g.hasNext(); )
        {
            for (Iterator p = ((Set) g.next()).iterator(); p.hasNext(); )
            {
                Object port = p.next();
                Integer count = (Integer) CollectionUtils.putIfAbsent(counts, port, NumberUtil.boxInt(0));
                counts.put(port, NumberUtil.boxInt(count.intValue() + 1));
            }
        }
        int colorIndex = 0;
        for (Iterator g = groups.values().iterator(); g.hasNext(); )
        {
            Set ports = (Set) g.next();
            Color color = palette.length == 0 ? conflictColor : palette[colorIndex % palette.length];
            colorIndex++;
            JComponent previous = null;
            Object previousPort = null;
            for (Iterator p = ports.iterator(); p.hasNext(); )
            {
                Object port = p.next();
                ValueWidget widget = (ValueWidget) widgets.get(port);
                // Ports with no widget in this row are skipped.
                if (widget == null) continue;
                if (previous != null)
                {
                    boolean conflict = ((Integer) counts.get(port)).intValue() > 1 || ((Integer) counts.get(previousPort)).intValue() > 1;
                    links.add(new ConnectorPainter(previous, widget.getComponent(), style.withColor(conflict ? conflictColor : color)));
                }
                previous = widget.getComponent();
                previousPort = port;
            }
        }
        return links;
    }
}
