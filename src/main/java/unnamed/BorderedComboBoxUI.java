/*
 * Metal combo box UI whose arrow button border switches between an empty one-pixel border and a
 * line border in the look-and-feel colour PrimaryTwo.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.plaf.metal.MetalComboBoxUI;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A combo UI that has a border around the down arrow.
 *
 */
public final class BorderedComboBoxUI extends MetalComboBoxUI
{
  private final Border normalBorder;

  private static final Color highlightColor = PortalLookAndFeel.getColor("PrimaryTwo");

  private static final Border emptyBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);

  private static final Border highlightBorder;

  static {
    BorderFactory.createMatteBorder(0, 1, 0, 0, Color.BLACK);
    highlightBorder = BorderFactory.createLineBorder(highlightColor);
  }

  public BorderedComboBoxUI()
  {
    // The one-pixel empty border matches the width of the line border, so highlighting does not
    // change the arrow's size.
    this(emptyBorder);
  }

  private BorderedComboBoxUI(Border normalBorder)
  {
    this.normalBorder = normalBorder;
  }

  public void configureArrowButton()
  {
    // Puts the arrow back to its normal border each time the button is configured.
    super.configureArrowButton();

    setHighlighted(false);
  }

  public void setHighlighted(boolean on)
  {
    // Calls made before the arrow button exists do nothing.
    if (arrowButton != null) {
      arrowButton.setBorder(on ? highlightBorder : normalBorder);
    }
  }
}
