/*
 * Renders list cells for QueueConfig values as a PortGroupLabel carrying the variant-specific
 * label text, a slot count and the value's port groups. The label is coloured from the default
 * renderer's cell, so selection and focus still show. The provider's source binding must hold a
 * ComponentVariant, and that variant decides both the label text and whether entries are capped.
 * Any other value, or an empty binding, renders as the plain text "...". refresh hands the same
 * binding to a popup editor, and textBaseline is a helper for drawing vertically centred text.
 */
package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import unnamed.ComponentVariant;
import unnamed.FormLayout;
import unnamed.PanelFactory;
import unnamed.PreferencesStore;
import wmt.common.gui.utilities.GridBagBuilder;

public final class CellRenderer implements ListCellRenderer {

    /**
     * One shared default renderer supplies the selection- and focus-dependent colours and border
     * for every cell.
     */
    private final DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer();
    private final PreferencesStore provider;

    public CellRenderer(PreferencesStore provider) {
        this.provider = provider;
    }

    public final Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
        // Called first, even for values that are not QueueConfig, to obtain colours matching the
        // cell's selected and focused state.
        final JComponent listCellRendererComponent = (JComponent) this.defaultRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        final QueueConfig queueConfig;
        if (value instanceof QueueConfig) {
            queueConfig = (QueueConfig) value;
            final List<List<Integer>> groups = queueConfig.getGroups();
            final JPanel container = new JPanel(new FormLayout());
            // With no variant in the binding, even a QueueConfig falls through to the "..." cell.
            if (this.provider.getSourceBinding().hasValue()) {
                final boolean limited = ((ComponentVariant) this.provider.getSourceBinding().getValue()).isLimited();
                final String s = this.provider.labelFor((ComponentVariant) this.provider.getSourceBinding().getValue(), queueConfig, QueueConfig.presets(), QueueConfig.defaultLabel);
                final JPanel panel;
                final JLabel component = new JLabel(s);
                (panel = new JPanel(new BorderLayout())).add(PanelFactory.createWestPanel(component), "West");
                panel.add(container, "East");
                copyColors(listCellRendererComponent, component);
                copyColors(listCellRendererComponent, container);
                panel.setBorder(listCellRendererComponent.getBorder());
                panel.setForeground(listCellRendererComponent.getForeground());
                panel.setBackground(listCellRendererComponent.getBackground());
                int n = 0;
                // Collections.reverse changes the list returned by getGroups in place, and it runs
                // before the cap, so the cap trims what were originally the first groups. Example
                // with limited true: [[1,2],[3,4,5]] becomes [[3,4,5],[1,2]] and then
                // [[3,4,5],[1]].
                Collections.reverse(groups);
                if (limited) {
                    limitEntries(groups);
                }
                // Slot count given to PortGroupLabel: 4 for a limited variant, 8 otherwise,
                // matching the four entries limitEntries keeps.
                final int n2 = limited ? 4 : 8;
                final Iterator<List<Integer>> iterator = groups.iterator();
                while (iterator.hasNext()) {
                    final List<Integer> group = iterator.next();
                    n += group.size();
                    QueueChartPanel queueChartPanel;
                    (queueChartPanel = new QueueChartPanel(n2 - n, group, false)).setBackground(listCellRendererComponent.getBackground());
                    container.add(queueChartPanel, new GridBagBuilder(n, 0, (byte) 0).anchorSouthEast().setInsetsValues(0, 1, 1, 0).getConstraints());
                }
                final PortGroupLabel portGroupLabel;
                (portGroupLabel = new PortGroupLabel(s, n2, groups)).setForeground(listCellRendererComponent.getForeground());
                portGroupLabel.setBackground(listCellRendererComponent.getBackground());
                return portGroupLabel;
            }
        }
        return this.defaultRenderer.getListCellRendererComponent(list, "...", index, isSelected, cellHasFocus);
    }

    // keeps only the first four entries over all groups and drops groups left empty
    private static void limitEntries(final List<List<Integer>> list) {
        // n counts every entry visited, including removed ones, so once four have been seen each
        // later entry in any group is removed.
        int n = 0;
        final Iterator<List<Integer>> iterator = list.iterator();
        while (iterator.hasNext()) {
            final List<Integer> group = iterator.next();
            final Iterator<Integer> iterator2 = group.iterator();
            while (iterator2.hasNext()) {
                iterator2.next();
                if (n >= 4) {
                    iterator2.remove();
                }
                ++n;
            }
            // A group emptied by the cap is removed through the outer iterator, so both the outer
            // list and each group must support Iterator.remove.
            if (group.isEmpty()) {
                iterator.remove();
            }
        }
    }

    private static void copyColors(final JComponent component, final JComponent component2) {
        component2.setBackground(component.getBackground());
        component2.setForeground(component.getForeground());
    }

    /**
     * Points the popup editor's list editor at the binding this renderer reads, so both see the
     * same variant.
     */
    public final void refresh(final PopupCellEditor popupCellEditor) {
        // bind read as setSource, the list editor's (ChoiceCombo) member for its variant cell.
        popupCellEditor.getListEditor().setSource(this.provider.getSourceBinding());
    }

    // y coordinate at which text is drawn vertically centred in the rectangle
    static int textBaseline(final Graphics graphics, final Rectangle rectangle) {
        final FontMetrics fontMetrics = graphics.getFontMetrics();
        final int height = fontMetrics.getHeight();
        // Half the rectangle height plus half the font height, minus the descent, using integer
        // division. For example, y 10, height 20, font height 14 and descent 3 give 10 + 10 + 7 -
        // 3 = 24.
        return rectangle.y + rectangle.height / 2 + height / 2 - fontMetrics.getDescent();
    }
}
