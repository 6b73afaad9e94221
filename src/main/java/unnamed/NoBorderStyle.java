/*
 * Border mode registered under code 1 whatever index is passed, whose drawRegion draws nothing.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Rectangle;

final class NoBorderStyle extends BorderMode
{
    
    
    
    
    
    NoBorderStyle(final String name, final int index) {
        super(name, 1);
    }
    
    public final void drawRegion(final Graphics graphics, final Rectangle rectangle, final boolean selected, final int first, final int second) {
    }
}
