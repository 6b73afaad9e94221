/*
 * Produces a ComponentLinkRouter for each port group of the scope. Each router links the widgets
 * of the group's ports, draws them in a translucent palette colour, and is highlighted when any of
 * those ports is selected. The three operands are the port-to-widget map, the group list and the
 * selected ports; operate reads them again on each call, and inverse ignores writes.
 */
package portal.diagnostics.ethernet;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import portal.config.ethernet.erps.TagPublishers;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.CeCounterOperation;
import unnamed.CollectionUtils;
import unnamed.ComponentLinkRouter;
import unnamed.NumberUtil;
import unnamed.PortGroup;
import unnamed.Scope;

import wmt.common.gui.utilities.PortalLookAndFeel;

class PortGroupBuilder implements Operation
{
	private final CeCounterOperation colorMap;
	private final ValueCell portMap;
	private final ValueCell groupSource;
	private final Color[] palette;
	private final ValueCell selectedSource;

	public PortGroupBuilder(ValueCell portMap, ValueCell testTag, Scope scope, CeCounterOperation controller, Color... palette)
	{
		this.palette = palette;
		// Working copy of the controller, scaled by 1.2, from which each group derives its
		// colours.
		this.colorMap = controller.scaled(1.200000f).copy();
		this.portMap = portMap;		
		groupSource = PortGroupPanel.createPortGroups(scope);
        selectedSource = TagPublishers.createLinked(scope);
	}

    /**
     * @ensures $result != null
     * @ensures $result.length == 3
     */
	public final Stateful[] getOperands()
	{				
		return new Stateful[] { portMap, groupSource, selectedSource };
	}

	private int addGroup(List result, int colorIndex, Collection ports, int group)
	{		
		int colorTake = colorIndex;
		// Colours cycle through the palette: with three colours, groups 0 to 3 get colours 0, 1, 2
		// and 0. An empty palette makes the modulo throw.
		Color color = palette[colorTake % palette.length];		
		colorTake++;	

		CeCounterOperation fillMap = colorMap.withColor(color).withAlpha(0x20);	         
		Collection selected = (Collection)selectedSource.getValue();
		if (CollectionUtils.containsAny(selected, ports))
		{			
			fillMap = fillMap.withHighlight(PortalLookAndFeel.getSelectionHighlight());
		}

		List components = new ArrayList(); 
		for (Iterator i = ports.iterator(); i.hasNext(); )
		{
			// Ports that have no widget in the map are skipped.
			Map portMapValue = (Map)portMap.getValue();
			ValueWidget widget = (ValueWidget)portMapValue.get(i.next());
			if (widget == null) continue;
			components.add(widget.getComponent());
		}

		result.add(new ComponentLinkRouter(fillMap, components, group));

		return colorTake;
	}

	public final void inverse(Object newValue)
	{						
	}

	/**
	 * @ensures $result != null
	 * @ensures $result instanceof List
	 */
	public final Object operate()
	{				
		List metrics = new ArrayList();
		int index = 0;
		Map textGroups = new HashMap();		
        List<PortGroup> groups = (List)groupSource.getValue();        
		for (Iterator j = groups.iterator(); j.hasNext(); )
		{
            PortGroup group = (PortGroup)j.next();
			SortedSet ports = group.getAllUnnamedPorts();
			// Counts earlier groups with the same port set, compared as a HashSet: the first such
			// group gets 0 and a second with identical ports gets 1, and that count becomes the
			// router's group number.
			Integer text = (Integer)CollectionUtils.putIfAbsent(textGroups, new HashSet(ports), NumberUtil.boxInt(0));
			textGroups.put(new HashSet(ports), NumberUtil.boxInt(text.intValue() + 1));
			index = addGroup(metrics, index, ports, text.intValue());
		}
		return metrics;    		
	}
}
