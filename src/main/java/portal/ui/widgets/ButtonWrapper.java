/*
 * Wraps a Swing button and exposes only listener, mnemonic and margin setters plus the underlying
 * component. The constructor removes the margin for blank labels and can add an icon loaded for
 * this wrapper.
 */
package portal.ui.widgets;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import wmt.common.gui.utilities.Icons;

public final class ButtonWrapper
{
  private final JButton button;

  public ButtonWrapper(String text, boolean icon)
  {
    this.button = new JButton(text);

    // A null or whitespace-only label gets zero margins, so an icon-only button is not padded
    // around empty text.
    if ((text == null) || (text.trim().length() == 0)) {
      this.button.setMargin(new Insets(0, 0, 0, 0));
    }
    this.button.setFocusable(true);

    if (icon) {
      this.button.setIcon(Icons.imageLoader.loadIconFor(this, false));
      // The text sits to the left of the icon.
      this.button.setHorizontalTextPosition(SwingConstants.LEFT);
    }
  }

  public final void addActionListener(ActionListener listener)
  {
    this.button.addActionListener(listener);
  }

  public final JComponent getComponent() {
    return this.button;
  }

  public final void setMnemonic(char mnemonic) {
    this.button.setMnemonic(mnemonic);
  }

  public final void setMargin(Insets margin) {
    this.button.setMargin(margin);
  }
}
