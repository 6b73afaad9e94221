/*
 * Paints a solid rectangle of one colour from the top-left corner, 6 by 4 pixels until
 * setSwatchSize changes it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public final class ColorSwatch2 extends JComponent {

  private Color color;
  private int x;
  private int y;
  private int dim_x;
  private int dim_y;

  public ColorSwatch2(StatusCellPanel parent, Color color, int x, int y) {
    this.dim_x=6;
    this.dim_y=4;
    this.color=color;
    this.x=0;
    this.y=0;
  }
  
  /**
   * Only the fill colour changes here; the superclass background is not set.
   */
  public final void setBackground(Color color) {
    this.setColor(color);
  }
  
  public final void setColor(Color c) {
    // Setting the same colour again skips the repaint; a null argument throws here.
    if (!c.equals(this.color)) {
      this.color=c;
      repaint();
    }
  }
  public final void setSwatchSize(int x, int y) {
    this.dim_x=x;
    this.dim_y=y;
    repaint();
  }
  public final void paint(Graphics g) {
    g.setColor(this.color);
    g.fillRect(this.x,this.y,this.dim_x,this.dim_y);
  }
}
