/*
 * Places components in a grid using each component's VisibilityCondition: the condition's id picks
 * the row and its mode picks the column. Each pass first decides visibility, calling setVisible on
 * every child, then measures column widths. Column 2, and also column 3 when aligned, is stretched
 * to share the leftover width, and then each row is sized and placed. The same computeLayout pass
 * answers size queries without moving anything, so measuring also shows and hides components.
 * setState supplies the aligned flag, toggle and value and enabled maps that visibility reads, and
 * subscribes a refresher to them.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.CollectionUtils;
import unnamed.NumberUtil;
import unnamed.PanelFactory;
import unnamed.Strings;
import unnamed.VisibilityCondition;

public final class ConstrainedRowLayout
  implements LayoutManager2
{
  /**
   * Property whose change events on tracked components reach propertyListener; it is registered in
   * addLayoutComponent and removed in removeLayoutComponent.
   */
  private static final String propertyName = Strings.LAYOUT_PROPERTY.format(new String[0]);
  private final int verticalGap;
  private final int horizontalGap;
  /**
   * Every child in the container must have been added with a VisibilityCondition, because the
   * layout passes read it here and call it without a null check.
   */
  private Map constraints = new HashMap();
  private boolean aligned = false;
  /**
   * Row id mapped to the components with mode one or zero in add order; visibleComponents treats a
   * list of exactly two as a pair of which one is shown.
   */
  private final Map componentsByColumn = new HashMap();
  final Container container;
  private PropertyChangeListener propertyListener = new LayoutListener(this);
  /**
   * Copies made in setState, passed to VisibilityCondition.isVisible together with enabledState.
   */
  private Map valuesState;
  private Map enabledState;
  private final WidgetUpdateHelper dispatcher = new WidgetUpdateHelper();
  /**
   * When aligned and settled to false, this collapses the first stretched column to zero width.
   */
  private ValueCell toggle;

  public ConstrainedRowLayout(Container container, int verticalGap, int horizontalGap)
  {
    this.container = container;
    this.verticalGap = verticalGap;
    this.horizontalGap = horizontalGap;
  }

  /**
   * Only entry point that both sizes and places components; it measures with preferred sizes.
   */
  public final void layoutContainer(Container container)
  {
    computeLayout(container, container.getInsets(), true, true);
  }

  /**
   * Column offsets are running sums of earlier widths plus gaps; widths {0:50, 1:80, 2:100} with
   * horizontalGap 5 give offsets 0, 55 and 140. The returned height is insets.top plus row heights
   * and the gaps between rows.
   */
  private Dimension computeLayout(Container container, Insets insets, boolean preferred, boolean apply)
  {
    SortedMap rows = new TreeMap();
    SortedMap columnWidths = assignColumns(container, insets, preferred, apply, rows);

    SortedMap columnOffsets = new TreeMap();
    int x = 0;

    // TreeMap iterates keys in ascending order, so columns run left to right by mode.
    for (Map.Entry entry : (Set<Map.Entry>) columnWidths.entrySet())
    {
      columnOffsets.put(entry.getKey(), NumberUtil.boxInt(x));
      x += this.horizontalGap + ((Integer)entry.getValue()).intValue();
    }

    Point point = new Point(insets.left, insets.top);

    for (SortedMap rowMap : (Collection<SortedMap>) rows.values())
    {
      // Every component in a row gets the row's tallest preferred height, even in minimum-size
      // passes, because maxComponentHeight always measures preferred sizes.
      int rowHeight = maxComponentHeight(rowMap);

      for (Iterator rowComponents = rowMap.values().iterator(); rowComponents.hasNext(); ) { Component component = (Component)rowComponents.next();

        VisibilityCondition condition = (VisibilityCondition)this.constraints.get(component);
        Dimension dimension = PanelFactory.getComponentSize(preferred, component);

        if (apply) {
          int columnWidth = ((Integer)columnWidths.get(NumberUtil.boxInt(condition.getMode()))).intValue();

          // Group components fill their column; others are capped at their own width, so a 60-wide
          // component in a 100-wide column stays 60 wide.
          if (condition.isGroup()) {
            component.setSize(new Dimension(columnWidth, rowHeight));
          }
          else {
            component.setSize(new Dimension(Math.min(columnWidth, dimension.width), rowHeight));
          }
        }

        point.x = (insets.left + ((Integer)columnOffsets.get(NumberUtil.boxInt(condition.getMode()))).intValue());
        if (apply) {
          component.setLocation(point);
        }
      }

      // Rows stack downward in ascending id order, one vertical gap apart.
      point.y += rowHeight + this.verticalGap;
    }

    int totalWidth = 0;

    // Each column adds its width plus one gap, and the trailing gap is removed on return: widths
    // 50, 80 and 100 with gap 5 sum to 245, and the method reports 240.
    for (Iterator iterator = columnWidths.values().iterator(); iterator.hasNext(); ) { int width = ((Integer)iterator.next()).intValue();
      totalWidth += width + this.horizontalGap; }

    return new Dimension(totalWidth - this.horizontalGap, point.y - this.verticalGap);
  }

  /**
   * Fills rows as id to mode to component for the visible components and returns mode to width.
   * Each column's width starts as its widest component, and the stretched columns then overwrite
   * their entries.
   */
  private SortedMap assignColumns(Container container, Insets insets, boolean preferred, boolean apply, SortedMap rows)
  {
    SortedMap columnWidths = new TreeMap();
    SortedMap alignedWidths = new TreeMap();
    Set columns = new HashSet();
    // Only used when applying; size queries take requiredWidth instead.
    int availableWidth = (apply ? container.getSize().width : 0) - insets.left - insets.right;

    for (Component component : visibleComponents(container))
    {
      VisibilityCondition condition = (VisibilityCondition)this.constraints.get(component);
      Dimension dimension = PanelFactory.getComponentSize(preferred, component);

      // Components with mode one or zero are also recorded in alignedWidths, whose largest entry
      // is later subtracted from the available width.
      if (condition.isModeOneOrZero()) {
        columnWidths.put(NumberUtil.boxInt(condition.getMode()), NumberUtil.boxInt(Math.max(((Integer)CollectionUtils.getOrPut(columnWidths, NumberUtil.boxInt(condition.getMode()), NumberUtil.boxInt(0))).intValue(), dimension.width)));

        alignedWidths.put(NumberUtil.boxInt(condition.getMode()), NumberUtil.boxInt(Math.max(((Integer)CollectionUtils.getOrPut(columnWidths, NumberUtil.boxInt(condition.getMode()), NumberUtil.boxInt(0))).intValue(), dimension.width)));
      }
      else
      {
        columnWidths.put(NumberUtil.boxInt(condition.getMode()), NumberUtil.boxInt(Math.max(((Integer)CollectionUtils.getOrPut(columnWidths, NumberUtil.boxInt(condition.getMode()), NumberUtil.boxInt(0))).intValue(), dimension.width)));
      }

      // A later component with the same id and mode replaces the earlier one in that row.
      SortedMap row = (SortedMap)CollectionUtils.getOrPut(rows, NumberUtil.boxInt(condition.getId()), new TreeMap());
      row.put(NumberUtil.boxInt(condition.getMode()), component);
    }

    // Column 2 is always stretched, and column 3 is stretched too while aligned.
    columns.add(NumberUtil.boxInt(2));

    if (this.aligned) {
      columns.add(NumberUtil.boxInt(3));
    }

    int alignedTotalWidth = 0;

    // This takes the maximum over the aligned columns, not their sum.
    for (Integer width : (Collection<Integer>) alignedWidths.values()) {
      alignedTotalWidth = Math.max(alignedTotalWidth, width.intValue());
    }

    if (columns.size() > 0)
    {
      // For size queries each stretched column reports the larger of the measured widths of
      // columns 2 and 3. When applying, width 500, alignedTotalWidth 120, two stretched columns
      // and gap 5 give (500 - 120 - 2*5) / 2 = 185 each.
      int requiredWidth = Math.max(((Integer)CollectionUtils.getOrPut(columnWidths, NumberUtil.boxInt(2), NumberUtil.boxInt(0))).intValue(), ((Integer)CollectionUtils.getOrPut(columnWidths, NumberUtil.boxInt(3), NumberUtil.boxInt(0))).intValue());

      // the remaining width is shared evenly by the stretched columns
      int columnWidth = apply ? (availableWidth - alignedTotalWidth - columns.size() * this.horizontalGap) / columns.size() : requiredWidth;

      int index = 0;

      for (Integer column : (Set<Integer>) columns) {
        Integer columnKey = NumberUtil.boxInt(column.intValue());
        int width = 0;

        if (index == 0)
        {
          // the first stretched column collapses while the toggle is settled to false
          boolean connected = (this.aligned) && (this.toggle != null) && (this.toggle.isSettled()) && (!((Boolean)this.toggle.getValue()).booleanValue());

          width = connected ? 0 : columnWidth;
        }
        else
        {
          width = columnWidth;
        }
        // Stretched widths replace the measured ones, so a non-group component wider than its
        // column is cut to the column width when applied.
        columnWidths.put(columnKey, NumberUtil.boxInt(width));
        index++;
      }
    }

    return columnWidths;
  }

  /**
   * Decides visibility for every child and applies it, returning the visible children in container
   * order.
   */
  private Component[] visibleComponents(Container container)
  {
    List panelComponents = new ArrayList();

    for (Component component : container.getComponents()) {
      boolean visible = false;
      VisibilityCondition condition = (VisibilityCondition)this.constraints.get(component);

      if ((condition.isModeOneOrZero()) && (this.aligned)) {
        List componentsInColumn = (List)this.componentsByColumn.get(NumberUtil.boxInt(condition.getId()));

        int position = componentsInColumn.indexOf(component);

        // of a pair, only one component is shown, preferring the enabled one
        if ((componentsInColumn.size() == 2) && (position != -1)) {
          // Tracing the pair rule: a non-multi component is shown only when its partner is
          // disabled and it is enabled. A multi component is shown unless it is disabled and its
          // partner is enabled. So with one of each, the multi one is shown unless only the other
          // is enabled.
          Component discardIfConnected = condition.isMulti() ? (Component)componentsInColumn.get(position) : (Component)componentsInColumn.get((position + 1) % 2);
          Component hideIfDisconnected = condition.isMulti() ? (Component)componentsInColumn.get((position + 1) % 2) : (Component)componentsInColumn.get(position);

          visible = (!discardIfConnected.isEnabled()) && (hideIfDisconnected.isEnabled()) ? component == hideIfDisconnected : component == discardIfConnected;
        }
        else {
          // Lists of any size other than two, or a component missing from its list, are shown
          // without pairing.
          visible = true;
        }
      }
      else if (!condition.isSingle()) {
        // Other non-single components: while aligned they follow their condition, and while not
        // aligned they must also be multi. Single components are always hidden.
        if (this.aligned)
          visible = condition.isVisible(this.valuesState, this.enabledState);
        else if ((condition.isMulti()) && (condition.isVisible(this.valuesState, this.enabledState))) {
          visible = true;
        }
        else {
          visible = false;
        }
      } else
        visible = false;
      if (visible) {
        panelComponents.add(component);
      }
      // Hidden components get setVisible(false) as well as being left out of the layout.
      component.setVisible(visible);
    }

    return (Component[])panelComponents.toArray(new Component[0]);
  }

  /**
   * Returns 0 for an empty row.
   */
  private static int maxComponentHeight(SortedMap map) {
    int maxHeight = 0;

    for (Component component : (Collection<Component>) map.values()) {
      Dimension dimension = PanelFactory.getComponentSize(true, component);
      maxHeight = Math.max(dimension.height, maxHeight);
    }

    return maxHeight;
  }

  /**
   * Minimum and preferred passes differ only in which component size is measured, and neither
   * moves components.
   */
  public final Dimension minimumLayoutSize(Container container)
  {
    return computeSize(false, container);
  }

  private Dimension computeSize(boolean preferred, Container container) {
    return computeLayout(container, container.getInsets(), preferred, false);
  }

  public final Dimension preferredLayoutSize(Container container)
  {
    return computeSize(true, container);
  }

  /**
   * Names are ignored; a component is only tracked when it is added with a constraint object.
   */
  public final void addLayoutComponent(String name, Component component)
  {
  }

  /**
   * A constraint that is not a VisibilityCondition fails the cast. An invalid one is rejected
   * before anything is recorded, and components with mode one or zero join their id's list in add
   * order.
   */
  public final void addLayoutComponent(Component component, Object constraint)
  {
    VisibilityCondition condition = (VisibilityCondition)constraint;
    if (!condition.isValid()) {
      throw new IllegalArgumentException("constraint not valid");
    }

    this.constraints.put(component, condition);

    if (condition.isModeOneOrZero()) {
      ((List)CollectionUtils.getOrPut(this.componentsByColumn, NumberUtil.boxInt(condition.getId()), new ArrayList())).add(component);

      component.addPropertyChangeListener(propertyName, this.propertyListener);
    }
  }

  /**
   * Components that were never added return no constraint and are otherwise left alone.
   */
  public final void removeLayoutComponent(Component component)
  {
    VisibilityCondition constraint = (VisibilityCondition)this.constraints.remove(component);

    if ((constraint != null) && (constraint.isModeOneOrZero())) {
      component.removePropertyChangeListener(propertyName, this.propertyListener);
      ((List)CollectionUtils.getOrPut(this.componentsByColumn, NumberUtil.boxInt(constraint.getId()), new ArrayList())).remove(component);
    }
  }

  public final float getLayoutAlignmentX(Container container) {
    return 0.0F;
  }

  public final float getLayoutAlignmentY(Container container) {
    return 0.0F;
  }

  /**
   * Nothing is cached between calls, because every query recomputes the layout.
   */
  public final void invalidateLayout(Container container)
  {
  }

  /**
   * The maps are copied, so later changes to the caller's maps do not affect the layout. All
   * values of both maps, plus the toggle, are subscribed with a LayoutRefresher on the container.
   */
  public final void setState(boolean aligned, ValueCell toggle, Map valuesState, Map enabledState)
  {
    this.aligned = aligned;
    this.toggle = toggle;
    this.valuesState = new HashMap(valuesState);
    this.enabledState = new HashMap(enabledState);
    List activeBindings = new ArrayList();
    activeBindings.addAll(this.valuesState.values());
    activeBindings.addAll(this.enabledState.values());
    activeBindings.add(this.toggle);

    if ((this.container != null) && (this.valuesState != null) && (this.enabledState != null))
      this.dispatcher.attachAll((Subscribable[])activeBindings.toArray(new Subscribable[0]), this.container, new LayoutRefresher(this));
  }

  public final Dimension maximumLayoutSize(Container container)
  {
    // Integer.MAX_VALUE in both directions, so this layout imposes no maximum.
    return new Dimension(2147483647, 2147483647);
  }
}
