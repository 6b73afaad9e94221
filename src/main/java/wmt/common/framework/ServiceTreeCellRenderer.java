/*
 * Replaces each tree node value with a text form before the default renderer draws it. Services
 * show their readiness, stateful publishers show whether they are settled, and described nodes
 * show their description.
 */
package wmt.common.framework;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import unnamed.DescribedNode;

/**
 * Tree cell renderer for a service tree. This adjusts the default cell renderer to prefix services and
 * publishers with their state.
 */
final class ServiceTreeCellRenderer extends DefaultTreeCellRenderer
{
	public final Component getTreeCellRendererComponent(
			JTree        tree,
			Object       value,
			boolean      sel,
			boolean      expanded,
			boolean      leaf,
			int          row,
			boolean      hasFocus)
	{
		// Services are tested first, so an object that is both a service and a publisher shows
		// only its readiness, as in "true -- " followed by the service.
		if (value instanceof AbstractService)
			value = ((AbstractService) value).isServiceReady() + " -- " + value;
		else if (value instanceof DescribedNode)
		{
			// A described stateful node reads "good" when settled; otherwise it reads "bad" if it
			// has listeners or "no listeners" if it has none. A plain stateful value gets only
			// good or bad.
			if (value instanceof portal.publishers.Stateful)
				value = (((portal.publishers.Stateful) value).isSettled() ? "good" : ((portal.publishers.Stateful) value).hasListeners() ? "bad" : "no listeners") + " -- " + ((DescribedNode) value).getDescription();
			else
				value = ((DescribedNode) value).getDescription();
		}
		else if (value instanceof portal.publishers.Stateful)
			value = (((portal.publishers.Stateful) value).isSettled() ? "good" : "bad") + " -- " + value;

		// Any other value reaches the default renderer unchanged.
		return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
	}
}
