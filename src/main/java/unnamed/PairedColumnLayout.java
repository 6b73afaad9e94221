/*
 * Lays out a container's children in pairs stacked top to bottom. Each row is as tall as the
 * larger of two values: the first child's preferred height plus padding, and the second child's
 * preferred height. In each row the second child spans the full width, and the first child takes
 * the left or right half depending on alignment. An odd last child gets a half-width row of its
 * own. minimumLayoutSize, which is also used as the preferred size, sums the same row heights, so
 * the reported size matches what layoutContainer places.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public final class PairedColumnLayout implements LayoutManager
{
    /**
     * Added to the first child's height when sizing a row and removed again from its drawn height.
     * With any alignment other than LEFT, it also shifts the first child of each pair down.
     */
    private final int padding = 3;
    
    /**
     * This negative gap makes consecutive rows overlap by one pixel.
     */
    private final int rowGap = -1;
    
    /**
     * Any value other than Edge.LEFT places first children and the odd last child in the right
     * half.
     */
    private Edge alignment = Edge.RIGHT;
    
    /**
     * No per-component state is kept, because children are read from the parent on every layout.
     */
    public final void addLayoutComponent (String name, 
            Component comp) 
    {
        
    }

    public final void layoutContainer (Container parent) 
    {
        Component[] comps = parent.getComponents();
        
        int w;
        // Half the width, rounded down; for example, width 101 gives halves of 50 and a full-width
        // second child of 100.
        w = parent.getWidth() / 2;
        
        int y = 0;
        
        boolean bl = comps.length % 2 == 1;
        
        int i = 0;
        
        // The bound rounds the child count down to even (5 becomes 4), so only full pairs are laid
        // out here and the odd child is handled after the loop.
        while (i < (comps.length / 2 << 1 ))
        {
            // iterate through the components
            Component c1 = comps[i];
            
            int h = c1.getPreferredSize().height 
                    + padding;
            
            if (i + 1 < comps.length) {
                Component c2 = comps[(i + 1)];
                
                h = Math.max(h, 
                        c2.getPreferredSize().height);
                
                c2.setBounds(0, 
                        y, 
                        w << 1, 
                        h);
            }
            
            if (alignment == Edge.LEFT) {
                c1.setBounds(
                        0, 
                        y, 
                        w, 
                        h - padding);
            } else {
                c1.setBounds(w, 
                        y + padding, 
                        w, 
                        h - padding);
            }
            
            // Advancing by h - 1 stacks each row one pixel into the previous one.
            y += (h + rowGap);
            i += 2;
        }
        
        // The odd last child's height works out to exactly its preferred height.
        if (bl) {
            Component lastCmp = 
                    comps[comps.length - 1];
            
            int h = lastCmp.getPreferredSize().height 
                    + padding;
            
            if (alignment == Edge.LEFT) {
                lastCmp.setBounds(0, 
                        y, 
                        w, 
                        h - padding);
            } else {
                lastCmp.setBounds(w, 
                        y, 
                        w, 
                        h - padding);
            }
        }
    }

    public final Dimension minimumLayoutSize (Container parent) 
    {
        Component[] comps = parent.getComponents();

        // Starts from the total of the negative gaps, -(n - 1) / 2 truncated toward zero. For
        // heights 20, 30 and 10, this gives -1; adding max(23, 30) = 30 and 13 makes 42, and the
        // odd-child correction below gives 39, the bottom edge that layoutContainer produces.
        Dimension dim = new Dimension(
                0, 
                rowGap * (comps.length - 1) / 2);

        int i = 0;

        while (i < comps.length) {
            // for each pair of components
            int mod = 0;
            
            Component c1 = comps[i];
            
            // The first child gets only half the width, so its width is doubled to fit.
            dim.width = Math.max(
                    dim.width, 
                    c1.getPreferredSize().width << 1);
            
            mod = c1.getPreferredSize().height 
                    + padding;

            if (i + 1 < comps.length) {
                Component c2 = comps[(i + 1)];
                
                mod = Math.max(mod, 
                        c2.getPreferredSize().height);
                
                dim.width = Math.max(
                        dim.width, 
                        c2.getPreferredSize().width);
            }
            dim.height += mod;

            i += 2;
        }
        
        // The odd last child was counted with padding, but layoutContainer draws it without
        // padding, so the padding is taken back here.
        if ((comps.length & 0x1) == 1) {
            dim.height -= padding;
        }
        
        return dim;
    }

    public final Dimension preferredLayoutSize (Container parent) 
    {
        return minimumLayoutSize(parent);
    }

    public final void removeLayoutComponent (Component comp) 
    {

    }

    public final void setAlignment(Edge alignment) {
        this.alignment = alignment;
    }
}
