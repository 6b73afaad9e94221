/*
 * Border mode registered under code 0 whatever index is passed, which draws its region as crossed
 * paths through the diagram's helper.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Rectangle;

final class BevelRaisedStyle extends BorderMode
{
    
    
    
    
    
    BevelRaisedStyle(final String name, final int index) {
        super(name, 0);
    }
    
    public final void drawRegion(final Graphics graphics, final Rectangle rectangle, final boolean selected, final int first, final int second) {
        UnitLinkDiagram.drawCrossedPaths(graphics, rectangle, selected, first, second);
    }
}
