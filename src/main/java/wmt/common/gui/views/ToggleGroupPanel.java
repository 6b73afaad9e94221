/*
 * A panel that applies its enabled state to each child through ValidityGroup, except for children
 * marked exempt. A child passed to setComponentEnabled becomes exempt and joins a ValidityGroup
 * created on first use. From then on, that group follows the panel's enabled flag for both its
 * enabled state and its visibility.
 */
package wmt.common.gui.views;

import java.awt.Component;
import java.awt.LayoutManager;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JPanel;

import unnamed.ValidityGroup;

public class ToggleGroupPanel extends JPanel
{

    private final Set exemptComponents;
    private ValidityGroup enabler;

    public ToggleGroupPanel()
    {
        exemptComponents = new HashSet();
    }

    public ToggleGroupPanel(LayoutManager layout)
    {
        super(layout);
        exemptComponents = new HashSet();
    }

    public void setEnabled(boolean enabled)
    {
        for(int i = 0; i < getComponents().length; i++)
        {
            Component component = getComponents()[i];
            // Exempt children are skipped here, and those in the enabler change through the group
            // below instead.
            if(!exemptComponents.contains(component))
                ValidityGroup.applyEnabled(component, enabled);
        }

        if(enabler != null)
        {
            enabler.setEnabled(enabled);
            enabler.setVisible(enabled);
        }
        super.setEnabled(enabled);
    }

    public final void addExempt(Component component)
    {
        assert component != null;
        exemptComponents.add(component);
    }

    public final void setComponentEnabled(Component component, boolean enabled)
    {
        if(enabler == null)
            enabler = new ValidityGroup();
        // Only the first call for a component registers it, and later calls only update its state
        // in the group.
        if(!exemptComponents.contains(component))
        {
            addExempt(component);
            enabler.add(component);
        }
        enabler.setComponentState(component, enabled);
    }

    public final void setAllEnabled(boolean enabled)
    {
        // Makes every current child exempt, so later panel-wide setEnabled calls reach them only
        // through the group.
        Component children[] = getComponents();
        for(int i = 0; i < children.length; i++)
            setComponentEnabled(children[i], enabled);

    }

    /**
     * Shows or hides one child and lays the panel out again.
     */
    public final void showComponent(Component component, boolean visible)
    {
        component.setVisible(visible);
        revalidate();
    }
}
