/*
 * Renders a ConnectionInfo entry in a list or table as a small panel showing the module icon, a
 * name, a dash and a status text. One set of panels and labels serves every cell, so each call
 * resets text, visibility and colours before it returns the outer wrapper panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public final class ModuleCellRenderer extends DefaultListCellRenderer implements TableCellRenderer
{
    private JPanel mainPanel = new JPanel(new BorderLayout(6, 6));
    private JPanel wrapperPanel = new JPanel(new BorderLayout());
    private JLabel iconLabel = new JLabel();
    private JLabel nameLabel = new JLabel();
    private JLabel statusLabel = new JLabel();
    private JLabel placeholderLabel = new JLabel("-");
    private JPanel detailPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));

    public ModuleCellRenderer()
    {
        mainPanel.add(iconLabel, BorderLayout.WEST);
        // detailPanel uses FlowLayout, which ignores these border constraints, so the labels line
        // up left to right in the order added: name, dash, status.
        detailPanel.add(nameLabel, BorderLayout.WEST);
        detailPanel.add(placeholderLabel);
        detailPanel.add(statusLabel, BorderLayout.EAST);
        mainPanel.add(detailPanel, BorderLayout.CENTER);
        mainPanel.setBackground(Color.white);
        mainPanel.setOpaque(true);
        wrapperPanel.add(mainPanel);
        statusLabel.setHorizontalAlignment(SwingConstants.LEFT);
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // Table cells go through the list path with a throwaway JList and index 0, so row and
        // column do not change the look.
        return getListCellRendererComponent(new JList(), value, 0, isSelected, hasFocus);
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus)
    {
        ConnectionInfo i = (ConnectionInfo)value;
        // the base renderer is only used to pick up the selection colours
        JComponent rendered = (JComponent)super.getListCellRendererComponent(list, "ss", index, isSelected, hasFocus);
        iconLabel.setIcon(i.getModuleType().getIcon());
        // With an empty context id, the dash is hidden, the name shows the module type's display
        // name and the status is blank. Otherwise the entry's id, a dash and the type's
        // description are shown.
        placeholderLabel.setVisible(!i.getConnectable().getContextId().isEmpty());
        if(i.getConnectable().getContextId().isEmpty())
        {
            nameLabel.setText(i.getModuleType().getDisplayName());
            statusLabel.setText("");
        } else {
            nameLabel.setText(i.getId());
            statusLabel.setText(i.getModuleType().getDescription());
        }
        JComponent panels[] = {
            nameLabel, placeholderLabel, wrapperPanel, mainPanel, statusLabel, detailPanel
        };
        JComponent renderedCopy = rendered;
        int count = panels.length;
        // Every reused component is made opaque and takes the base renderer's colours, so a
        // selected row is highlighted across the whole panel.
        for(int k = 0; k < count; k++)
        {
            JComponent c = panels[k];
            c.setOpaque(true);
            c.setBackground(renderedCopy.getBackground());
            c.setForeground(renderedCopy.getForeground());
        }

        return wrapperPanel;
    }
}
