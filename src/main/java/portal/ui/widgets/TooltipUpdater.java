/*
 * Copies the validation reason from a cell onto the tooltips of a main component, an array of
 * further components, and every JComponent beneath each of them. While the cell is unsettled the
 * reason stays null, which clears all of those tooltips.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;
import unnamed.ValidationResult;

import wmt.common.gui.utilities.ComponentUtils;

final class TooltipUpdater
    implements Refreshable2
{

    TooltipUpdater(WidgetUpdateHelper helper, ValueCell reasonCell, JComponent target, JComponent others[])
    {
        reasonPublisher = reasonCell;
        component = target;
        components = others;
    }

    public final void refresh()
    {
        String reason = null;
        if(reasonPublisher.isSettled())
        {
            reason = ((ValidationResult)reasonPublisher.getValue()).getReason();
        }
        applyTooltip(component, reason);
        JComponent targets[];
        // The others array must not be null; an empty array updates only the main component.
        int i = (targets = components).length;
        for(int j = 0; j < i; j++)
        {
            JComponent target;
            applyTooltip(target = targets[j], reason);
        }

    }

    private void applyTooltip(JComponent root, String text)
    {
        root.setToolTipText(text);
        List list;
        // getAllComponents supplies the components beneath root. Children that are not JComponents
        // are skipped, because plain AWT Component has no setToolTipText.
        for(Iterator iterator = (list = ComponentUtils.getAllComponents(root)).iterator(); iterator.hasNext();)
        {
            Component child;
            if((child = (Component)iterator.next()) instanceof JComponent)
            {
                JComponent childComponent;
                (childComponent = (JComponent)child).setToolTipText(text);
            }
        }

    }

    private ValueCell reasonPublisher;
    private JComponent component;
    private JComponent components[];
}
