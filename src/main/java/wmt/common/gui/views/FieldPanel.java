package wmt.common.gui.views;

import java.awt.BorderLayout;

/**
 * Holds the value component of a labelled field, stretched to the panel's width. Enabling it
 * cascades to its components, as for any ToggleGroupPanel.
 */
public final class FieldPanel extends ToggleGroupPanel
{
    public FieldPanel()
    {
        super(new BorderLayout());
        setOpaque(false);
    }
}
