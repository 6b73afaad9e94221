/*
 * Combo box whose index changes skip items that the owner's settled filter map marks with an
 * absent text entry. The skipping steps in the direction of the change. With no settled map, or an
 * empty one, selection works as in a plain JComboBox.
 */
package portal.ui.widgets;

import java.util.Map;

import javax.swing.JComboBox;

import portal.publishers.ValueCell;

import unnamed.OptionalText;

final class FilteredComboBox extends JComboBox {
  private ComboWidget owner;

  FilteredComboBox(ComboWidget comboWidget) {
    owner = comboWidget;
  }

  public final void setSelectedIndex(int index) {
    Map filteredItems;
    int currentIndex, direction;
    Object item;

    if (owner.listSource.getValue() != null &&
        ((ValueCell) owner.listSource.getValue()).isSettled()) {

      filteredItems = (Map) ((ValueCell) owner.listSource.getValue()).getValue();

      if (filteredItems.isEmpty()) {
        super.setSelectedIndex(index);
      } else {
        currentIndex = getSelectedIndex();
        // Moving to a higher index steps forward. Moving to the same or a lower index steps
        // backward. For example, going from 1 to 3 tries 3, then 4, and so on.
        direction = currentIndex < index ? 1 : -1;

        // Skip items whose entry is not present, moving in the direction of the change.
        item = getItemAt(index);
        while (item != null &&
            filteredItems.get(item) != null &&
            !((OptionalText) filteredItems.get(item)).isPresent() &&
            index >= 0) {

          index += direction;
          item = getItemAt(index);
        }

        // If the walk ran off the list, the current selection is left unchanged.
        if (item != null) {
          super.setSelectedIndex(index);
        }
      }

    } else {
      super.setSelectedIndex(index);
    }
  }
}
