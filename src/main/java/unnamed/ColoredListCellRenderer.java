/*
 * Renders list cells through an optional base renderer and marks selectable items. A value is
 * first passed through the converter if one is set. When the result is a Selectable2, the cell
 * gets its label as tooltip and the highlight colour while the item is selected. Any other value
 * is rendered unchanged.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public final class ColoredListCellRenderer extends DefaultListCellRenderer
{
    public ColoredListCellRenderer( final Color highlightColor, final ListCellRenderer baseRenderer, final ComboCellEditor repainter )
    {
        this.highlightColor = highlightColor;
        this.baseRenderer = baseRenderer;
        this.repainter = repainter;
    }

    public final Component getListCellRendererComponent( final JList param, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus )
    {
        Object obj = null;
        // Without a converter the raw list value is used as it is.
        if ( repainter != null )
            obj = repainter.convertValue(value);
        else
            obj = value;
        if ( obj instanceof Selectable2 )
        {
            final Selectable2 selectableLabel = (Selectable2)obj;
            // For a Selectable2 the cell component must be a JComponent so a tooltip can be set. A
            // base renderer that returns any other Component makes this cast fail.
            final JComponent cmp = (JComponent)createRendererComponent(param, index, isSelected, cellHasFocus, selectableLabel);
            cmp.setToolTipText( selectableLabel.getLabel() );
            if ( selectableLabel.isSelected() )
            {
                // Only the foreground changes. Unselected items keep whatever colour the renderer
                // chose.
                cmp.setForeground(highlightColor);
            }
            return cmp;
        } else
        {
            return createRendererComponent(param, index, isSelected, cellHasFocus, obj);
        }
    }

    private Component createRendererComponent( final JList param, final int index, final boolean isSelected, final boolean cellHasFocus, final Object obj )
    {
        // A null base renderer falls back to DefaultListCellRenderer's own rendering.
        if ( baseRenderer == null )
        {
            return super.getListCellRendererComponent(param, obj, index, isSelected, cellHasFocus);
        } else
        {
            return baseRenderer.getListCellRendererComponent(param, obj, index, isSelected, cellHasFocus);
        }
    }

    private final Color highlightColor;
    private final ListCellRenderer baseRenderer;
    private final ComboCellEditor repainter;
}
