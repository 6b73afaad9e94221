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
    // Passes through the String constructor to get the pass-through format and the placeholder
    // state before binding.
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
    // Shows a disabled "..." until the bound publisher delivers a value.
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
   * Appends all arrays after original; toArray(original) reuses original only when it is long
   * enough, otherwise the result has its runtime type.
   */
  public static Object[] concat(Object[] original, Object[]... arrays) {
    List list = new ArrayList();
    list.addAll(Arrays.asList(original));
    Object[][] objects2;
    int i1 = (objects2 = arrays).length;
    for (int i2 = 0; i2 < i1; i2++) {
      Object[] objects = objects2[i2];
      list.addAll(Arrays.asList(objects));
    }
    return list.toArray(original);
  }

  /**
   * Calls equals on each element, so a null element throws NullPointerException.
   */
  public static boolean contains(Object type, Object[] array) {
    Object[] objects3;
    int i2 = (objects3 = array).length;
    for (int i1 = 0; i1 < i2; i1++) {
      Object object;
      if ((object = objects3[i1]).equals(type)) {
        return true;
      }
    }
    return false;
  }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
