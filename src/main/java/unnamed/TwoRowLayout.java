package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A layout which places components in two rows, one down the left side and one down the right
 * side, and hands the remaining space in the middle to a target. The components need to be
 * assigned to their row by using <code>ColorMixer</code> objects as the constraints.
 */
public final class TwoRowLayout implements LayoutManager2 {
    /**
     * The target is told the middle rectangle on every layout pass and is never added as a
     * component itself.
     */
    private final CircuitHighlightManager target;
    /** Constant; the minimum width of the target. */
    private final int fixedWidth = 60;
    /** Vertical gap between components */
    final int gap = 12;
    /** Map from Swing component to a ColorMixer constraint object for that element */
    private Map constraints = new HashMap();
    /** The Swing components assigned to the first (left-hand) row */
    private ComponentStack2 topRow;
    /** The Swing components assigned to the second (right-hand) row */
    private ComponentStack2 bottomRow;


    /** Construct the layout; the width and height arguments are not used */
    public TwoRowLayout(int width, int height, CircuitHighlightManager nc) {
        this.target = nc;
    }


    /**
     * Adds the specified component to the layout, using the specified constraint object.
     */
    public void addLayoutComponent(Component component, Object constraint) {
        // Components added without a ColorMixer constraint are never recorded, so assignRows skips
        // them and they are never positioned.
        if (constraint instanceof ColorMixer) {
            constraints.put(component, (ColorMixer) constraint);
        }
    }


    /**
     * Returns the maximum size of this component.
     */
    public Dimension maximumLayoutSize(Container parent) {
        return minimumLayoutSize(parent);
    }


    /**
     * Lays out the specified container.
     */
    public void layoutContainer(Container parent) {
        // Rows are rebuilt from the constraints on every pass, so earlier rebalancing by
        // minimumLayoutSize does not carry over.
        assignRows(parent.getComponents());
        // Get the size allowed
        Dimension available = parent.getSize();
        // Determine how wide to make the buttons
        int buttonWidth = maxPreferredWidth(parent.getComponents());
        // Determine the insets
        Insets basic = parent.getInsets();
        // Padding is half the spare width, clamped to 0..24. Example: width 400, fixedWidth 60,
        // zero insets, buttons 100 wide gives (400-60-200)/2 = 70, clamped to 24.
        int padding = Math.min(24, Math.max(0, (available.width - fixedWidth - basic.left - basic.right - (buttonWidth << 1)) / 2));
        // The padding is added on both sides, so both rows move inward by the same amount.
        Insets insets = new Insets(basic.top, basic.left + padding, basic.bottom, basic.right + padding);
        // Determine the available vertical space for layout
        int fullHeight = Math.max(0, available.height - insets.top - insets.bottom);
        // Reassign components so that we do not have their height extending beyond
        // the available space (prefer top row)
        while (this.topRow.getTotalHeight() > fullHeight) {
            // Overflow moves from the end of the top row to the front of the bottom row, which
            // keeps the overall order of components intact.
            this.bottomRow.addFirst(this.topRow.removeLast());
        }
        // If both rows overflow, components move back from the bottom row into the top row, so the
        // top row is the one left too tall.
        while (this.bottomRow.getTotalHeight() > fullHeight) {
            this.topRow.add(this.bottomRow.removeFirst());
        }
        // Reposition components in the top row
        layoutRow(insets, this.topRow, buttonWidth, true, available);
        // The bottom row is laid down the right-hand side, flush against the right inset.
        layoutRow(insets, this.bottomRow, buttonWidth, false, available);
        // Determine the target area
        Rectangle targetRect = new Rectangle( insets.left + buttonWidth, insets.top,
                                              available.width - insets.left - insets.right - (buttonWidth << 1),
                                              fullHeight);
        // Hand the middle area to the target
        target.updateViewport(targetRect);
    }


    /**
     * Assign the components in the container to the left or right row.
     */
    private void assignRows(Component[] components) {
        // Fresh stacks are created on every call, which discards any assignment made by an earlier
        // pass.
        this.topRow = new ComponentStack2(this);
        this.bottomRow = new ComponentStack2(this);
        ColorMixer constraint;
        for (int i = 0; i < components.length; i++) {
            Component component = components[i];
            // Determine which row to assign it to
            if ((constraint = (ColorMixer) constraints.get(component)) != null) {
                // A spacing of zero selects the left row; any other value selects the right row.
                if (constraint.getSpacing() == 0) {
                    this.topRow.add(component);
                } else {
                    this.bottomRow.add(component);
                }
            }
        }

    }


    /** Place the buttons down their respective side */
    private void layoutRow(Insets insets, ComponentStack2 row, int buttonWidth, boolean left, Dimension available) {
        // Both rows use the same width, the widest preferred width, so the two columns line up.
        int x = left ? insets.left : available.width - buttonWidth - insets.right;
        int y = insets.top;
        ColorMixer constraint;
        for (Iterator it = row.iterator(); it.hasNext();) {
            Component component = (Component) it.next();
            Dimension pref = component.getPreferredSize();
            component.setBounds(x, y, buttonWidth, pref.height);
            // Each button is validated right after its bounds are set, so its children follow the
            // new size.
            component.validate();
            y += pref.height + gap;
            if ((constraint = (ColorMixer) constraints.get(component)) != null) {
                // The component is told which of its edges faces the middle area: the right edge
                // for the left row, the left edge for the right row.
                constraint.addListener(left ? Edge.RIGHT : Edge.LEFT);
            }
        }
    }


    /**
     * Returns the minimum size needed to layout the container using this layout.
     */
    public Dimension minimumLayoutSize(Container container) {
        // Compute the insets
        Insets insets = container.getInsets();
        // Determine the row assignments. We want to balance the rows, but we also want the
        // top row to take any extra space, so we do this in three stages
        Component[] components = container.getComponents();
        // This rebuilds the shared row fields, and layoutContainer then overwrites them with its
        // own assignment.
        assignRows(components);
        // Balance the rows and take the taller one
        int targetHeight;
        if (components.length == 0) {
            targetHeight = 0;
        } else {
            // Components are moved one at a time until the top row is at least as tall as the
            // bottom row, and then moved back until the bottom row is no shorter than the top.
            while (this.topRow.getTotalHeight() < this.bottomRow.getTotalHeight()) {
                this.topRow.add(this.bottomRow.removeFirst());
            }
            while (this.bottomRow.getTotalHeight() < this.topRow.getTotalHeight()) {
                this.bottomRow.addFirst(this.topRow.removeLast());
            }
            // A final single move gives the top row the first bottom component if the top would
            // still be shorter.
            if (!this.bottomRow.isEmpty()) {
                Component candidate = this.bottomRow.removeFirst();
                if (this.topRow.getTotalHeight() < this.bottomRow.getTotalHeight()) {
                    this.topRow.add(candidate);
                } else {
                    this.bottomRow.addFirst(candidate);
                }
            }
            targetHeight = Math.max(this.topRow.getTotalHeight(), this.bottomRow.getTotalHeight());
        }
        // Determine the minimum width based on the maximum width
        int buttonWidth = maxPreferredWidth(components);
        // Example: buttons 100 wide give a minimum width of 60 + 200 = 260 plus the insets.
        int targetWidth = fixedWidth + (buttonWidth << 1);
        // Build demand
        return new Dimension(insets.left + targetWidth + insets.right, insets.top + targetHeight + insets.bottom);
    }

    /**
     * Returns the preferred size for the specified container.
     */
    public Dimension preferredLayoutSize(Container parent) {
        return minimumLayoutSize(parent);
    }


    /** Return the maximum of the preferred widths of the components */
    private static int maxPreferredWidth(Component[] components) {
        // An empty container gives width 0, so the minimum width reduces to fixedWidth plus the
        // insets.
        int result = 0;
        for (int i = 0, n = components.length; i < n; i++) {
            result = Math.max(result, components[i].getPreferredSize().width);
        }
        return result;
    }

    /** Not needed */
    public void addLayoutComponent(String name, Component component) {}


    /**
     * Removes the specified component from our list.
     */
    public void removeLayoutComponent(Component component) {
        // The component is placed in no row afterwards, because assignRows only takes components
        // that still have a constraint.
        constraints.remove(component);
    }

    /**
     * Returns the alignment along the x axis for this container.
     */
    public float getLayoutAlignmentX(Container target) {
        return 0.0f;
    }

    /**
     * Returns the alignment along the y axis for this container.
     */
    public float getLayoutAlignmentY(Container target) {
        return 0.0f;
    }

    /**
     * Invalidates the layout; nothing is cached, so there is nothing to discard.
     */
    public void invalidateLayout(Container target) {}


}
