/*
 * Radio button that, when disabled, draws a thick gray diagonal stroke across itself over its
 * normal painting.
 */
package portal.config.ethernet.erps;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JRadioButton;

final class StrikeRadioButton extends JRadioButton
{
  StrikeRadioButton(SelectionPanel paramSelectionPanel)
  {
  }

  protected final void paintComponent(Graphics paramGraphics)
  {
    // The stroke comes after the normal painting so it stays on top; it runs from (4,4) to the
    // corner inset by 4 pixels, with a 3-pixel width.
    super.paintComponent(paramGraphics);
    if (!isEnabled()) {
      paramGraphics.setColor(Color.lightGray.darker());
      ((Graphics2D)paramGraphics).setStroke(new BasicStroke(3.0F));
      paramGraphics.drawLine(4, 4, getWidth() - 4, 
        getHeight() - 4);
    }
  }
}
