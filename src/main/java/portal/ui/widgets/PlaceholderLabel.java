/*
 * A disabled label that shows "..." until LabelUpdater3, attached to the given publisher, updates
 * it. It also holds two standalone array helpers.
 */
package portal.ui.widgets;

import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import unnamed.PassThroughFormat;
import unnamed.Strings;

import portal.publishers.ValueCell;

public class PlaceholderLabel implements ComponentHolder {
  JLabel label = new JLabel();
  private WidgetUpdateHelper binder = new WidgetUpdateHelper();
  Format format;

  public PlaceholderLabel(ValueCell publisher) {
    // Goes through the private constructors, which set a PassThroughFormat and no tooltip.
    this((String) null);
    this.binder.attach(publisher, this.label, new LabelUpdater3(this, publisher));
  }

  private PlaceholderLabel(String constant) {
    this(new PassThroughFormat(), null);
  }

  private PlaceholderLabel(Format format, String tooltip) {
    super();
    this.format = format;
    this.label.setName(Strings.PLACEHOLDER_LABEL.format());
    this.label.setToolTipText(tooltip);
    this.showPlaceholder();
  }

  public PlaceholderLabel() {}

  public final JComponent getEditorComponent() {
    return this.label;
  }

  final void showPlaceholder() {
    this.label.setEnabled(false);
    this.label.setText("...");
  }

  /**
   * Appends every array after original into one list. toArray(original) gives the result
   * original's runtime element type, and reuses original itself when nothing was added. E.g.
   * concat([a], [b, c]) gives [a, b, c].
   */
  public static Object[] concat(Object[] original, Object[]... arrays) {
    List list = new ArrayList();
    list.addAll(Arrays.asList(original));
    Object[][] rest;
    int count = (rest = arrays).length;
    for (int i = 0; i < count; i++) {
      Object[] objects = rest[i];
      list.addAll(Arrays.asList(objects));
    }
    return list.toArray(original);
  }

  /**
   * Calls equals on each element, so array entries must not be null.
   */
  public static boolean contains(Object type, Object[] array) {
    Object[] elements;
    int count = (elements = array).length;
    for (int i = 0; i < count; i++) {
      Object object;
      if ((object = elements[i]).equals(type)) {
        return true;
      }
    }
    return false;
  }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
