package wmt.common.gui.views;

import java.awt.LayoutManager;

/**
 * A titled section of a form; enabling or disabling it reaches its fields.
 */
public final class SectionPanel extends ToggleGroupPanel
{
    public SectionPanel(LayoutManager layout)
    {
        super(layout);
    }
}
