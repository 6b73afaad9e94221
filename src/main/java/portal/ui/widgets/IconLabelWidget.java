/*
 * Label widget with fixed text and icon. bind asks the update helper to refresh it through a
 * LabelUpdater2 whenever the bound cell changes. getComponent and getEditorComponent both return
 * the same label.
 */
package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.Strings;

import wmt.common.gui.utilities.Icons;

public final class IconLabelWidget implements ComponentHolder {
  final JLabel label = new JLabel();
  private final WidgetUpdateHelper helper = new WidgetUpdateHelper();

  public IconLabelWidget() {
    super();

    label.setText(Strings.ICON_LABEL_TEXT.format(new String[0]));
    label.setIcon(Icons.LABEL_ICON.getIcon());
  }

  public final JComponent getEditorComponent() {
    return label;
  }

  public final void bind(ValueCell publisher) {
    helper.attach(publisher,
        label, new LabelUpdater2(this, publisher));
  }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
