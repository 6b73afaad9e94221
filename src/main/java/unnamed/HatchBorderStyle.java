/*
 * Border mode registered under code 3 whatever index is passed, which draws its region as a
 * crossing path through the diagram's helper.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Rectangle;

final class HatchBorderStyle extends BorderMode
{
    
    
    
    
    
    HatchBorderStyle(final String name, final int index) {
        super(name, 3);
    }
    
    public final void drawRegion(final Graphics graphics, final Rectangle rectangle, final boolean selected, final int first, final int second) {
        UnitLinkDiagram.drawCrossingPath(graphics, rectangle, selected, first, second);
    }
}
