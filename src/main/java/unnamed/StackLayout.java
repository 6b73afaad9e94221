/*
 * Holds a vertical run of components together with an offset, a gap and a visibility flag. measure
 * stacks the children's sizes as given by GroupLayout.sizeOf. Visibility starts true, and
 * hide(true) clears it.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StackLayout
{
    final List children = new ArrayList();

    protected StackLayout(int offset, int gap)
    {
        this.offset = offset;
        this.gap = gap;
        this.visible = true;
    }

    public final boolean isVisible()
    {
        return this.visible;
    }
    
    protected final void addChild(Component component)
    {
        this.children.add(component);
    }
    
    protected final boolean removeChild(Component component)
    {
        return this.children.remove(component);
    }

    protected final Dimension measure(boolean mustAlign)
    {
        // The height starts with one gap between each pair of neighbours, and Math.max keeps it at
        // 0 for an empty list when the gap is non-negative. Example: heights 10, 20 and 30 with
        // gap 4 give 8 + 60 = 68, and the width is that of the widest child.
        Dimension size = new Dimension(0, Math.max(0, (children.size() -1) * gap));
        
        for(Iterator components = children.iterator(); components.hasNext();)
        {
            Dimension cs = GroupLayout.sizeOf(mustAlign, (Component)components.next());
            
            size.height += cs.height;
            
            size.width = Math.max(size.width, cs.width);
        }
        
        return size;
    }
    
    protected final int getOffset()
    {
        return this.offset;
    }
    
    protected final float getGap()
    {
        return this.gap;
    }

    protected final List getChildren()
    {
        // A read-only view over the live list, so later addChild calls show through it.
        return Collections.unmodifiableList(this.children);
    }
    
    public final void setOffset(int offset)
    {
        this.offset = offset;
    }

    public final void hide(boolean hide)
    {
        this.visible = !hide;
    }
    
    // Spreads the given space over the gaps between children; zero count yields no share
    float share(float space, int count)
    {
        // The divisor is the number of gaps between children, not count: a space of 30 over four
        // children gives 10 per gap.
        if( count != 0 )
        {
            return space / (children.size() - 1);
        }
        
        return 0.0F;
    }
    
    private int offset;
    
    private int gap;
    
    private boolean visible;
}
