/*
 * Lays out header components side by side in one row, giving each component the horizontal span of
 * one column of the associated FormLayout. addLayoutComponent records a column index for each
 * component and writes that component's preferred width into the framework's widths array.
 * layoutContainer later positions components from the first row of framework.getSizes(). The size
 * methods take width from the framework's own size of the panel and height from the tallest child,
 * so the header matches the columns beneath it.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

final class ColumnHeaderLayout implements LayoutManager2 {
    private final FormLayout framework;
    private final JPanel panel;
    /**
     * Maps each component to its boxed column index; a component with no entry is laid out in
     * column 0.
     */
    private final Map constraintsByComponent = new HashMap();

    public ColumnHeaderLayout(final FormLayout framework, final JPanel panel) {
        this.framework = framework;
        this.panel = panel;
    }

    public final void removeLayoutComponent(final Component comp) {
        constraintsByComponent.remove(comp);
    }

    public final Dimension preferredLayoutSize(final Container parent) {
        int height = 0;
        final Component[] components = parent.getComponents();
        Component[] _components = components;
        int _components_length = components.length;
        for (int i = 0; i < _components_length; i++) {
            final Component component = _components[i];
            final int preferredHeight = component.getPreferredSize().height;
            height = Math.max(preferredHeight, height);
        }
        // Height is the largest preferred height among the children, or 0 when there are none.
        return new Dimension(framework.preferredLayoutSize(panel).width, height);
    }

    public final Dimension minimumLayoutSize(final Container parent) {
        int height = 0;
        final Component[] components = parent.getComponents();
        Component[] _components = components;
        int _components_length = components.length;
        for (int i = 0; i < _components_length; i++) {
            final Component component = _components[i];
            final int preferredHeight = component.getMinimumSize().height;
            height = Math.max(preferredHeight, height);
        }
        return new Dimension(framework.minimumLayoutSize(panel).width, height);
    }

    public final void layoutContainer(final Container parent) {
        // These are the column widths from the first row of the framework's sizes. A column's x is
        // the sum of the widths before it, and its width is the next offset minus x. For widths
        // {50, 80, 30} and index 2, x = 130 and w = 160 - 130 = 30.
        final int[] widths = framework.getSizes()[0];
        final Component[] components = parent.getComponents();
        Component[] _components = components;
        int _components_length = components.length;
        for (int i = 0; i < _components_length; i++) {
            final Component component = _components[i];
            final Integer index = (Integer) constraintsByComponent.get(component);
            final int x = offsetOf(index == null ? 0 : index.intValue(), widths);
            final int w = offsetOf(index == null ? 1 : index.intValue() + 1, widths) - x;
            component.setBounds(x, 0, w, parent.getHeight());
        }
    }

    /**
     * Sums the widths of the columns before the given one and stops at the end of the array, so a
     * column past the last width gets width 0 in layoutContainer.
     */
    private static int offsetOf(final int column, final int[] widths) {
        int offset = 0;
        for (int i = 0; i < widths.length && i < column; i++) {
            offset += widths[i];
        }
        return offset;
    }

    public final void addLayoutComponent(final String name, final Component comp) {
        // Only the constraint form is handled; with assertions disabled this call does nothing.
        assert false : "addLayoutComponent not supported";
    }

    public final Dimension maximumLayoutSize(final Container parent) {
        int height = 0;
        final Component[] components = parent.getComponents();
        Component[] _components = components;
        int _components_length = components.length;
        for (int i = 0; i < _components_length; i++) {
            final Component component = _components[i];
            final int preferredHeight = component.getMaximumSize().height;
            height = Math.max(preferredHeight, height);
        }
        return new Dimension(framework.maximumLayoutSize(panel).width, height);
    }

    /**
     * Nothing is cached between layouts, so there is nothing to clear.
     */
    public final void invalidateLayout(final Container target) {
    }

    public final float getLayoutAlignmentY(final Container target) {
        return 0.0F;
    }

    public final float getLayoutAlignmentX(final Container target) {
        return 0.0F;
    }

    public final void addLayoutComponent(final Component comp, final Object constraints) {
        // The constraint must be an Integer column index; any other type fails the cast with
        // ClassCastException.
        final int col = ((Integer) constraints).intValue();
        constraintsByComponent.put(comp, NumberUtil.boxInt(col));
        // Grows framework.widths to at least col + 1 entries and copies the existing widths, so
        // other columns keep theirs; new slots start at 0.
        if (framework.widths == null) {
            framework.widths = new int[col + 1];
        } else {
            if (framework.widths.length <= col) {
                final int[] temp = new int[col + 1];
                System.arraycopy(framework.widths, 0, temp, 0, framework.widths.length);
                framework.widths = temp;
            }
        }
        // Overwrites the column's width with this component's preferred width, so the last
        // component added to a column decides that width.
        framework.widths[col] = comp.getPreferredSize().width;
    }
}
