/*
 * Builds a connector view: a transparent ToggleGroupPanel whose centre holds the given components
 * stacked in one column and whose west side holds a marker icon that starts hidden. As a
 * PointSource it derives anchor points from the panel's current bounds and the model root's
 * enabled state. Colour and level settings go only to LabeledPanel2 children. When a model is
 * given, its label and state cells are attached to the panel through a TooltipUpdater.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public final class ConnectorPanel
  implements PointSource {
    public static final Color DARK_BACKGROUND;
    public static final Color SECONDARY_COLOR;
    /**
     * The alpha flag is set and the packed value is zero, so this colour is fully transparent.
     */
    static final Color CLEAR_COLOR = new Color(0, true);
    
    private final JLabel iconLabel;
    private final JComponent[] components;
    final ModelInfo model;
    final ToggleGroupPanel panel;
    
    static
    {
    	Color darkBackground = new Color(4159675);
        DARK_BACKGROUND = darkBackground;
        darkBackground.darker();
    	Color secondaryColor = PortalLookAndFeel.getColor("SecondaryTwo");
        SECONDARY_COLOR = secondaryColor;
      }
    
    public ConnectorPanel(PublisherGraph graph)
    {
    	// Convenience form: the graph is also wrapped in a single LabeledPanel2, which becomes the
    	// only component.
    	this(graph, new LabeledPanel2(graph));
    }
    
    public ConnectorPanel(PublisherGraph graph, JComponent... components)
    {
    	this.panel = new ToggleGroupPanel(new BorderLayout());
        this.iconLabel = new JLabel();
        
        this.model = graph;
        this.components = components;
        
        this.iconLabel.setDoubleBuffered(false);
        this.iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.iconLabel.setForeground(Color.WHITE);
        this.iconLabel.setOpaque(false);
        this.iconLabel.setIcon(Icons.MARKER.getIcon());
        // Within this class, setIconVisible and hide are what change this visibility later.
        this.iconLabel.setVisible(false);
        
        this.panel.setOpaque(false);
        this.panel.add(buildComponentPanel(), "Center");
        this.panel.add(this.iconLabel, "West");
        // A null model only skips the tooltip wiring; getLocation and isActive still read the
        // model, so they need a non-null one.
        if (this.model == null) {
            return;
        }
      
        WidgetUpdateHelper helper = new WidgetUpdateHelper();
        // The label cell and the state cell both go to one helper, together with a TooltipUpdater
        // bound to this connector and the outer panel.
        helper.attachAll(new ValueCell[] { this.model.getLabelSource(), this.model.getStateSource() }, panel, new TooltipUpdater(this));
    }
    
    private JPanel buildComponentPanel()
    {
        JPanel local1 = new JPanel(new FormLayout());
        for (int i = 0; i < this.components.length; i++) {
            JComponent localJComponent = this.components[i];
            // Column 0, row i: components stack top to bottom in array order and each fills
            // vertically, so three components take rows 0, 1 and 2.
            GridBagBuilder localGridBagConstraintsBuilder = new GridBagBuilder(0, i, (byte)0);
            local1.add(localJComponent, localGridBagConstraintsBuilder.fillVerticalExpand().getConstraints());
        }
        return local1;
    }
    
    public final Point getLocation()
    {
        Rectangle localRectangle = this.panel.getBounds();
        // Anchors on the left edge while the model root is enabled, otherwise on the right edge,
        // at mid height; bounds (10, 20, 100, 40) give (10, 40) or (110, 40).
        int i = this.model.getRoot().isEnabled() ? localRectangle.x : localRectangle.x + localRectangle.width;
        int j = localRectangle.y + localRectangle.height / 2;
        return new Point(i, j);
    }
    
    public final Point getBottomPoint()
    {
        Rectangle localRectangle = this.panel.getBounds();
        // Bottom centre of the panel; bounds (10, 20, 100, 40) give (60, 60).
        int i = localRectangle.x + localRectangle.width / 2;
        int j = localRectangle.y + localRectangle.height;
        return new Point(i, j);
    }
    
    public final JComponent getComponent()
    {
        return this.panel;
    }
  
    public final ModelInfo getModel()
    {
        return this.model;
    }
    
    /**
     * Components that are not LabeledPanel2 are skipped.
     */
    public final void setSegmentColor(Color color)
    {
        JComponent[] components;
        int length = (components = this.components).length;
        for (int i = 0; i < length; i++)
        {
          JComponent component;
          if ((component = components[i]) instanceof LabeledPanel2) {
            ((LabeledPanel2)component).setActiveBackground(color);
          }
        }
    }
  
    /**
     * The level is passed to each LabeledPanel2 as its mnemonic; other components are left alone.
     */
    public final void setLevel(int level)
    {
        JComponent[] components;
        int length = (components = this.components).length;
        for (int i = 0; i < length; i++)
        {
          JComponent component;
          if ((component = components[i]) instanceof LabeledPanel2) {
            ((LabeledPanel2)component).setMnemonic(level);
          }
        }
    }
    
    public final void setPanelVisible(boolean paramBoolean)
    {
        this.panel.setVisible(paramBoolean);
    }
    
    /**
     * Only the marker icon is hidden; setPanelVisible controls the panel itself.
     */
    public final void hide()
    {
        setIconVisible(false);
    }
    
    public final void disable(boolean doDisable)
    {
        this.panel.setEnabled(false);
    }

    public final void setIconVisible(boolean paramBoolean)
    {
        this.iconLabel.setVisible(paramBoolean);
    }
    
    public final boolean isPanelVisible()
    {
        return this.panel.isVisible();
    }
    
    public final boolean isActive()
    {
    	return this.model.isEnabled();
    }
    
    public final boolean isActive2()
    {
        return this.model.isEnabled();
    }
}
