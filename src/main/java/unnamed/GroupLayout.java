/*
 * Lays out components in columns. Each component is added with a ComponentBuilder2 constraint: its
 * index picks a column, which is a StackLayout, and it may name a partner component whose height
 * and top the component then shares. Size queries add up the column widths and the offsets between
 * columns, and take the height of the tallest column. layoutContainer gives every component its
 * preferred or minimum size, depending on whether the container fits the preferred size. It then
 * sets each column's children to the column width, adds spare width after visible columns, stacks
 * the children vertically with spare height going to flagged ones, and finally moves linked
 * components to their partner's y.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class GroupLayout implements LayoutManager2 {
    /**
     * Maps a column index to its StackLayout; the TreeMap keeps ascending index order, which fixes
     * left-to-right placement and decides which column counts as last.
     */
    private final Map groups = new TreeMap();
    /**
     * Holds the constraint of each added component; every child of a column must have an entry
     * here, because placeGroup reads its flag without a null check.
     */
    private final Map constraints = new HashMap();
    /**
     * gapX and gapY are handed to each new StackLayout that groupAt creates.
     */
    private final int gapX;
    private final int gapY;

    public GroupLayout() {
        this(0, 0);
    }

    public GroupLayout(int gapX, int gapY) {
        this.gapX = gapX;
        this.gapY = gapY;
    }

    /**
     * Works in passes: size the components, compute the spare width, size and stack each column
     * from left to right, align linked components, then repaint. No sizes are cached, so every
     * call recomputes everything from the current components.
     */
    public final void layoutContainer(Container container) {
        Dimension containerSize = container.getSize();
        Dimension preferredSize = this.preferredLayoutSize(container);
        // The preferred path is taken only when both width and height fit; a container that is
        // wide enough but too short uses minimum sizes everywhere.
        boolean preferred =
                containerSize.width >= preferredSize.width && containerSize.height >= preferredSize.height;

        Component[] components = container.getComponents();

        for (int _idx = 0, _len = components.length; _idx < _len; ++_idx) {
            Component component = components[_idx];
            // если места хватает, берется предпочтительный размер, иначе минимальный
            component.setSize(sizeOf(preferred, component));
        }

        Insets insets = container.getInsets();
        // This is the height each column can use inside the insets; each column's free space is
        // measured against it.
        int alignedHeight = containerSize.height - insets.top - insets.bottom;
        // x starts at the left inset and moves right after each column; y is reset to the top
        // inset for every column.
        Point position = new Point(insets.left, 0);


        Iterator i = this.groups.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry value = (Map.Entry) i.next();
            StackLayout group = (StackLayout) value.getValue();
            group.measure(preferred);
        }

        // Spare width is measured against the same kind of size chosen above; example: a container
        // 400 wide with a preferred layout of 310 leaves 90 spare.
        int expandedWidth = containerSize.width - (preferred ? preferredSize : this.minimumLayoutSize(container)).width;
        int maxSharedWidth = this.sharePerExpanded(expandedWidth);

        i = this.groups.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry value = (Map.Entry) i.next();
            Dimension bounds = ((StackLayout) value.getValue()).measure(preferred);
            StackLayout group = (StackLayout) value.getValue();
            Dimension size = bounds;
            List children = ((StackLayout) value.getValue()).getChildren();


            // Example: an alignedHeight of 200 and a column height of 150 give a gap of 50.
            int groupBottomGap = alignedHeight - bounds.height;
            // если groupBottomGap больше нуля, то есть лишнее место
            if (groupBottomGap > 0) {
                this.distributeSpace(groupBottomGap, group.getChildren());
            }
            Iterator currentChild = children.iterator();

            // Every child is stretched to the column width and keeps its own height.
            while (currentChild.hasNext()) {
                Component child = (Component) currentChild.next();
                child.setSize(size.width, child.getHeight());
            }


            // This can be negative when the stacked linked heights and gaps exceed alignedHeight.
            float freeSpace = alignedHeight - this.totalHeight(group);
            position.y = insets.top;
            this.placeGroup(group, position, freeSpace);
            // A column moves the cursor by its measured width plus its own offset, and then by the
            // shared spare width if it is visible; after the last column this move affects no
            // placement.
            position.x += size.width + group.getOffset();
            if (group.isVisible()) {
                position.x += maxSharedWidth;
            }
        }

        // Runs after all columns are placed; each component with a partner keeps its x and takes
        // the partner's y, and entries without a partner are skipped.
        Iterator iter = this.constraints.entrySet().iterator();

        while (true) {
            Map.Entry entry;
            // выравнивание связанных компонент по вертикали
            ComponentBuilder2 builder;
            do {
                do {
                    if (!iter.hasNext()) {
                        container.repaint();
                        return;
                    }

                    entry = (Map.Entry) iter.next();
                    builder = (ComponentBuilder2) entry.getValue();
                } while (builder.component == null);
            } while (builder.component == null);

            ((Component) entry.getKey())
                    .setLocation(((Component) entry.getKey()).getX(),
                            builder.component.getY());
        }
    }

    /**
     * Example: three children with linked heights 20, 40 and 10 and a gap of 5 give 2 * 5 + 70 =
     * 80; an empty column gives minus one gap.
     */
    private float totalHeight(StackLayout group) {
        // сумма высот компонент группы с учетом связанных плюс промежутки между ними
        float total = (group.getChildren().size() - 1) * group.getGap();

        StackLayout group1 = group;

        Component component;
        for (Iterator iterator = group1.getChildren()
                .iterator(); iterator.hasNext(); total += (float) this.maxLinkedHeight(component)) {
            component = (Component) iterator.next();
        }

        return total;
    }

    /**
     * Example: 100 spare pixels and three visible columns before the last give 33 each, and the
     * leftover pixel is dropped; negative spare width shares nothing.
     */
    private int sharePerExpanded(int expandedWidth) {
        // лишняя ширина делится поровну между группами с isVisible(), последняя группа не учитывается

        if (expandedWidth < 0) {
            return 0;
        }

        int expandedCount = 0;
        // Because of the TreeMap order, the entry removed here is the column with the highest
        // index.
        List values = new ArrayList(this.groups.values());
        if (!values.isEmpty()) {
            values.remove(values.size() - 1);
        }

        Iterator iterator = values.iterator();

        while (iterator.hasNext()) {
            StackLayout group = (StackLayout) iterator.next();
            if (group.isVisible()) {
                ++expandedCount;
            }
        }

        if (expandedCount == 0) {
            return 0;
        }


        return expandedWidth / expandedCount;
    }

    /**
     * Links count both ways: the component's own partner and any component that names it as
     * partner are both included, and each call scans all constraints.
     */
    private int maxLinkedHeight(Component component) {
        int result = component.getHeight();

        // высота компоненты - максимум из ее высоты и высот связанных с ней компонент
        Iterator iterator = this.constraints.entrySet().iterator();

        // A set, so a partner reached both ways is counted only once.
        HashSet linkedComponents = new HashSet();
        while (iterator.hasNext()) {
            Map.Entry value1 = (Map.Entry) iterator.next();
            Map.Entry value = value1;


            ComponentBuilder2 arg = (ComponentBuilder2) value1.getValue();
            if (arg.component != null) {
                if (value.getKey() == component) {
                    linkedComponents.add(((ComponentBuilder2) value.getValue()).component);
                } else {
                    if (((ComponentBuilder2) value.getValue()).component == component) {
                        linkedComponents.add(value.getKey());
                    }
                }
            }
        }

        Iterator linkedIterator = linkedComponents.iterator();

        while (linkedIterator.hasNext()) {
            Component linkedComponent = (Component) linkedIterator.next();
            result = Math.max(linkedComponent.getHeight(), result);
        }

        return result;
    }

    /**
     * Stacks a column's children from point downward and changes point itself, which the caller
     * resets for each column.
     */
    private void placeGroup(StackLayout group, Point point, float freeSpace) {
        List children = group.getChildren();

        // количество компонент группы, помеченных как растягиваемые
        int expandedCount = 0;
        Iterator childIterator = children.iterator();

        while (childIterator.hasNext()) {
            Component child = (Component) childIterator.next();
            ComponentBuilder2 constraint = (ComponentBuilder2) this.constraints.get(child);
            if (constraint.visible) {
                ++expandedCount;
            }
        }


        // The column computes this from the free height and the number of flagged children; in the
        // general case it is added below every child, not only below flagged ones.
        float remainingHeight = group.share(freeSpace, expandedCount);

        int totalComponents = group.getChildren()
                .size();
        Iterator iter = group.getChildren().iterator();

        while (iter.hasNext()) {
            Component child = (Component) iter.next();
            ComponentBuilder2 childConstraint = (ComponentBuilder2) this.constraints.get(child);
            // With no flagged child the column is packed from the top and freeSpace is not used.
            if (expandedCount == 0) {
                // нет компонент, для которых место будет расширяться.
                child.setLocation(point);
                point.y = (int) ((float) point.y + ((float) this.maxLinkedHeight(child) + group.getGap()));
                continue;
            }
            // A column whose only child is flagged has that child centred; example: a freeSpace of
            // 60 moves it down by 30.
            if (totalComponents == 1 && childConstraint.visible) {
                point.y = (int) ((float) point.y + freeSpace / 2.0F);
                child.setLocation(point);
                continue;
            }

            child.setLocation(point);
            point.y = (int) ((float) point.y + (remainingHeight + (float) this.maxLinkedHeight(child) + group.getGap()));
        }
    }

    private void distributeSpace(int space, List children) {
        // только обходит ограничения компонент, размеры не меняются
        int totalWeight = 0;

        Component other;
        ComponentBuilder2 builder;
        for (Iterator iterator = children.iterator(); iterator.hasNext(); builder = (ComponentBuilder2) this.constraints.get(other)) {
            other = (Component) iterator.next();
        }

        for (Iterator iterator = children.iterator(); iterator.hasNext(); builder = (ComponentBuilder2) this.constraints.get(other)) {
            other = (Component) iterator.next();
        }
    }

    /**
     * Works like preferredLayoutSize but measures the columns with minimum sizes.
     */
    public final Dimension minimumLayoutSize(Container container) {
        return this.computeSize(false, container.getInsets());
    }

    /**
     * Example: columns 50 and 70 wide and 100 and 80 tall, a first offset of 10 and insets of 5 on
     * every side give 140 by 110.
     */
    private Dimension computeSize(boolean sizeFn, Insets insets) {
        Dimension dimension = new Dimension();

        Iterator i = this.groups.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry value = (Map.Entry) i.next();
            StackLayout group = (StackLayout) value.getValue();
            Dimension size = group.measure(sizeFn);
            // максимальная высота
            dimension.height = Math.max(dimension.height, size.height);
            dimension.width += size.width;
        }

        // отступы между группами; после последней группы отступ не добавляется
        i = this.groups.values().iterator();
        while (i.hasNext()) {
            StackLayout group = (StackLayout) i.next();
            if (!i.hasNext()) {
                break;
            }

            dimension.width += group.getOffset();
        }

        dimension.width += insets.left + insets.right;
        dimension.height += insets.top + insets.bottom;

        return dimension;
    }

    static Dimension sizeOf(boolean preferred, Component component) {
        return preferred ? component.getPreferredSize() : component.getMinimumSize();
    }

    public final Dimension preferredLayoutSize(Container container) {
        return this.computeSize(true, container.getInsets());
    }

    /**
     * The constraint must be a ComponentBuilder2, otherwise a ClassCastException is thrown; its
     * index selects the column, which is created if needed.
     */
    public final void addLayoutComponent(Component component, Object object) {
        this.groupAt(((ComponentBuilder2) object).index).addChild(component);
        this.constraints
                .put(component, (ComponentBuilder2) object);
    }

    /**
     * The StackLayout argument, carrying the layout's gaps, is built on every call, whether or not
     * the column already exists.
     */
    public final StackLayout groupAt(int cell) {
        // группа столбца создается при первом обращении
        return (StackLayout) CollectionUtils.putIfAbsent(this.groups,
                NumberUtil.boxInt(cell),
                new StackLayout(this.gapX, this.gapY));
    }

    /**
     * Removes the component from the first column that reports holding it, and drops its
     * constraint even if no column held it.
     */
    public final void removeLayoutComponent(Component component) {
        Iterator iterator = this.groups.values().iterator();

        while (iterator.hasNext()) {
            StackLayout group = (StackLayout) iterator.next();
            if (group.removeChild(component)) {
                break;
            }
        }

        this.constraints.remove(component);
    }

    public final Dimension maximumLayoutSize(Container container) {
        return new Dimension(Integer.MAX_VALUE,
                Integer.MAX_VALUE);
    }

    public final float getLayoutAlignmentX(Container container) {
        return 0.0F;
    }

    public final float getLayoutAlignmentY(Container container) {
        return 0.0F;
    }

    /**
     * There is nothing to reset, because the layout caches no sizes.
     */
    public final void invalidateLayout(Container container) {
    }

    /**
     * Components added by name alone get no constraint and join no column.
     */
    public final void addLayoutComponent(String s, Component component) {
    }
}
