package wmt.common.gui.views;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Holds the value component of a labelled field, stretched to the panel's width.
 */
public final class FieldPanel extends JPanel
{
    public FieldPanel()
    {
        super(new BorderLayout());
        setOpaque(false);
    }
}
