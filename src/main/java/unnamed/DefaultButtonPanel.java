/*
 * Builds a single set-default button that fills a border-layout panel, and hands its clicks to a
 * listener that gets both this panel and the given callback.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;

public final class DefaultButtonPanel {
   private MnemonicRegistry layouter = new MnemonicRegistry();
   private wmt.common.gui.views.ToggleGroupPanel panel = new wmt.common.gui.views.ToggleGroupPanel(new BorderLayout());
   private JButton button = new JButton(Messages.SET_DEFAULT.format(new String[0]));

   public DefaultButtonPanel(Refreshable2 onSetDefault) {
      this.button.setName("setDefault");
      // mnemonic 'D'
      this.layouter.setButtonMnemonic(this.button, 68);
      this.button.setToolTipText("");
      this.button.addActionListener(new SetDefaultListener(this, onSetDefault));
      this.panel.add(this.button, "Center");
   }

   /**
    * Returns the panel holding the button, for callers to place in their own layout.
    */
   public final JComponent getView() {
      return this.panel;
   }
}
