/*
 * Panel that paints normally and then hands the Graphics and its own area to a PieChart painter.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JPanel;

final class PaintablePanel extends JPanel
{
    private PieChart painter;
    
    PaintablePanel(PieChart paint) 
    {
        super();
        this.painter = paint;
    }
    
    public final void paint(Graphics g) 
    {
        super.paint(g);
        
        Rectangle rect = getBounds();
        // getBounds is in parent coordinates, so zeroing x and y gives the panel's own area; for
        // example, (40, 10, 200, 100) becomes (0, 0, 200, 100).
        rect.x = (rect.y = 0);
        this.painter.paint(g, rect);
    }
}
