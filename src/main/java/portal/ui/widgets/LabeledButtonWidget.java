/*
 * A status icon and a button in a spaced panel that starts hidden. setSource attaches the given
 * cell to the given component through a WidgetUpdateHelper, with a LabelUpdateTask as the
 * callback. Button clicks go to an ActivateListener built over this widget.
 */
package portal.ui.widgets;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ValueCell;

import unnamed.PanelFactory;
import unnamed.Strings;

import wmt.common.gui.utilities.Icons;

public final class LabeledButtonWidget implements ComponentHolder {
   final JPanel panel = PanelFactory.createSpacedPanel(new Component[0]);
   final JLabel label;
   private final JButton button;
   private final WidgetUpdateHelper updater;
   ValueCell source;

   public LabeledButtonWidget() {
      this.label = new JLabel(Icons.statusIcon.getIcon());
      this.button = new JButton(Strings.buttonText.format(new String[0]));
      this.updater = new WidgetUpdateHelper();
      this.panel.add(this.label);
      this.panel.add(this.button);
      // No code in this class shows the panel again; the package-visible panel, label and source
      // are open to the helper classes that get this widget.
      this.panel.setVisible(false);
      this.button.addActionListener(new ActivateListener(this));
   }

   public final void setSource(ValueCell first, JComponent second) {
      this.source = first;
      this.updater.attach(first, second, new LabelUpdateTask(this));
   }

   public final JComponent getEditorComponent() {
      return this.panel;
   }
}
