/*
 * Border mode registered under code 2 whatever index is passed, which draws its region as a
 * straight path and hands only the first index to the diagram's helper.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Rectangle;

final class ShadowBorderStyle extends BorderMode
{
    
    
    
    
    
    ShadowBorderStyle(final String name, final int index) {
        super(name, 2);
    }
    
    public final void drawRegion(final Graphics graphics, final Rectangle rectangle, final boolean selected, final int first, final int second) {
        UnitLinkDiagram.drawStraightPath(graphics, rectangle, selected, first);
    }
}
