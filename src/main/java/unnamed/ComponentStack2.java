/*
 * Keeps an ordered list of components along with a running sum of their preferred heights. The sum
 * is updated on each add or remove at either end, and the reported total is that sum plus one
 * layout gap between each pair of neighbours.
 */
package unnamed;

import java.awt.Component;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Vertical stack of components that keeps track of their total preferred height.
 */
public final class ComponentStack2 implements Sized {
  private LinkedList<Component> items;
  private int totalHeight;
  private TwoRowLayout layout;

  public ComponentStack2(TwoRowLayout layout) {
    this.layout = layout;
    this.items = new LinkedList<>();
    totalHeight = 0;
  }

  public void add(Component item) {
    items.add(item);
    totalHeight += item.getPreferredSize().height;
  }

  public void addFirst(Component item) {
    items.add(0, item);
    totalHeight += item.getPreferredSize().height;
  }

  public int getTotalHeight() {
    // Three items of height 20 with a gap of 5 give 60 + 5 * 2 = 70; an empty stack gives 0 - gap.
    return totalHeight + layout.gap * (items.size() - 1);
  }

  public Component removeLast() {
    Component item = items.removeLast();
    // The height is read again at removal, so the sum stays exact only while a component's
    // preferred height does not change between its add and its remove.
    totalHeight -= item.getPreferredSize().height;
    return item;
  }

  public Component removeFirst() {
    Component item = items.removeFirst();
    totalHeight -= item.getPreferredSize().height;
    return item;
  }

  public boolean isEmpty() {
    return items.isEmpty();
  }

  public Iterator iterator() {
    return items.iterator();
  }
}
