package portal.ui.widgets;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;
import unnamed.ValidationResult;

import wmt.common.gui.utilities.ComponentUtils;

/**
 * Copies the settled validation reason into the tooltip of each component and all its descendants.
 */
final class TooltipUpdater
    implements Refreshable2
{

    TooltipUpdater(WidgetUpdateHelper widgetupdatehelper, ValueCell valuepublisher, JComponent jcomponent, JComponent ajcomponent[])
    {
        reasonPublisher = valuepublisher;
        component = jcomponent;
        components = ajcomponent;
    }

    public final void refresh()
    {
        // An unsettled reason clears the tooltips by setting them to null.
        String s = null;
        if(reasonPublisher.isSettled())
        {
            s = ((ValidationResult)reasonPublisher.getValue()).getReason();
        }
        applyTooltip(component, s);
        JComponent ajcomponent[];
        int i = (ajcomponent = components).length;
        for(int j = 0; j < i; j++)
        {
            JComponent jcomponent;
            applyTooltip(jcomponent = ajcomponent[j], s);
        }

    }

    /**
     * Children are updated as well, because nested components show their own tooltips rather than
     * their parent's.
     */
    private void applyTooltip(JComponent jcomponent, String s)
    {
        jcomponent.setToolTipText(s);
        List list;
        for(Iterator iterator = (list = ComponentUtils.getAllComponents(jcomponent)).iterator(); iterator.hasNext();)
        {
            Component component1;
            if((component1 = (Component)iterator.next()) instanceof JComponent)
            {
                JComponent jcomponent1;
                (jcomponent1 = (JComponent)component1).setToolTipText(s);
            }
        }

    }

    private ValueCell reasonPublisher;
    private JComponent component;
    private JComponent components[];
}
