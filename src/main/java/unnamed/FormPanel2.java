package unnamed;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

/**
 * Form made of a titled header above two columns of labeled rows, with a spacer cell to take up
 * free space.
 */
final class FormPanel2 extends ToggleGroupPanel
{
    public FormPanel2()
    {
        super(new FormLayout());
        leftRow = 0;
        rightRow = 0;
        header = new ToggleGroupPanel(new BorderLayout());
        leftColumn = new ToggleGroupPanel(new FormLayout());
        rightColumn = new ToggleGroupPanel(new FormLayout());
        footer = new ToggleGroupPanel(new FormLayout());
        PortalLookAndFeel.applyTitledBorder(header, Messages.HEADER_TITLE.format(new String[0]));
        // The right column sits at grid x 1 of the footer; its rows use x 2 inside their own
        // panel.
        footer.add(leftColumn, (new GridBagBuilder(0, 1, (byte)0)).getConstraints());
        footer.add(rightColumn, (new GridBagBuilder(1, 1, (byte)0)).getConstraints());
        add(header, (new GridBagBuilder(0, 0, (byte)0)).setInsets(new Insets(0, 0, 12, 0)).getConstraints());
        add(footer, (new GridBagBuilder(0, 1, (byte)0)).getConstraints());
        add(new SpacerPanel(), (new GridBagBuilder(2, 2, (byte)0)).fillHorizontalExpand().getConstraints());
    }

    public final void addHeaderComponent(JComponent jcomponent)
    {
        header.add(jcomponent);
    }

    public final void addLeftRow(String s, String s1, JComponent jcomponent, JComponent jcomponent1)
    {
        Insets insets;
        // Every row except the first gets 12 pixels of space above it.
        leftColumn.add(buildRow(s, s1, jcomponent, jcomponent1), (new GridBagBuilder(0, leftRow, (byte)0)).setInsets(insets = new Insets(leftRow != 0 ? 12 : 0, 0, 0, 0)).anchorSouthWest().getConstraints());
        leftRow++;
    }

    public final void addRightRow(String s, String s1, JComponent jcomponent, JComponent jcomponent1)
    {
        Insets insets;
        // Right rows are also indented 24 pixels from the left column.
        rightColumn.add(buildRow(s, s1, jcomponent, jcomponent1), (new GridBagBuilder(2, rightRow, (byte)0)).setInsets(insets = new Insets(rightRow != 0 ? 12 : 0, 24, 0, 0)).anchorSouthWest().getConstraints());
        rightRow++;
    }

    /**
     * Row label text is wrapped in HTML, so s1 is read as markup.
     */
    private static ToggleGroupPanel buildRow(String s, String s1, JComponent jcomponent, JComponent jcomponent1)
    {
        ToggleGroupPanel togglegrouppanel = new ToggleGroupPanel(new FormLayout());
        if(s != null)
            PortalLookAndFeel.applyTitledBorder(togglegrouppanel, s);
        Insets insets;
        // The first line appears only when its component is given; the second line is always
        // added, so jcomponent1 is required.
        if(jcomponent != null)
        {
            togglegrouppanel.add(new JLabel((new StringBuffer()).append("<html>").append(s1).append(":</html>").toString()), (new GridBagBuilder(0, 0, (byte)0)).setInsets(new Insets(0, 0, 0, 0)).anchorSouthWest().getConstraints());
            togglegrouppanel.add(jcomponent, (new GridBagBuilder(1, 0, (byte)0)).setInsets(new Insets(0, 6, 0, 0)).getConstraints());
        }
        togglegrouppanel.add(new JLabel((new StringBuffer()).append("<html>").append(s1).append("<br>").append(Messages.SECOND_LINE_LABEL.format(new String[0])).append(":</html>").toString()), (new GridBagBuilder(0, 1, (byte)0)).setInsets(insets = new Insets(12, 0, 0, 0)).anchorSouthWest().getConstraints());
        togglegrouppanel.add(jcomponent1, (new GridBagBuilder(1, 1, (byte)0)).setInsets(insets = new Insets(12, 6, 0, 0)).getConstraints());
        return togglegrouppanel;
    }

    public final void setTitle(String s)
    {
        PortalLookAndFeel.applyTitledBorder(footer, s);
    }

    /**
     * Also clears the footer border that setTitle set, but keeps the panels so rows can be added
     * again from row 0.
     */
    public final void removeAll()
    {
        rightRow = 0;
        leftRow = 0;
        header.removeAll();
        rightColumn.removeAll();
        leftColumn.removeAll();
        footer.setBorder(null);
    }

    private ToggleGroupPanel header;
    private int leftRow;
    private int rightRow;
    private ToggleGroupPanel leftColumn;
    private ToggleGroupPanel footer;
    private ToggleGroupPanel rightColumn;
}
