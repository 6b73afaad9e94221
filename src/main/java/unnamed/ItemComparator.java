package unnamed;

import java.util.Comparator;

/**
 * Sorts balanced pairs before or after unbalanced ones depending on whether the first side is
 * open, then by depth.
 */
public final class ItemComparator implements Comparator
{
    public final int compare(Object o1, Object o2) 
    {
        ConnectorPair constraint1 = (ConnectorPair) o1;
        ConnectorPair const2 = (ConnectorPair) o2;
        
        ConnectorPair const1 = constraint1;
        
        if (constraint1.isBalanced() && const2.isBalanced())
        {
            // 2 balanced constraints
            // are sorted by their 
            // orientation first
            // before their depth
            if (const1.isFirstOpen()) 
            {
                if (const2.isFirstOpen()) {
                    // Both first-open: ordered by depth difference ascending.
                    return const1.depthDifference(const2);
                }
                
                return -1;
            }

            // neither first open:
            // the depth difference
            // is inverted
                     
            if (const2.isFirstOpen()) {
                return 1;
            }
            
            // Neither first-open: the order is reversed.
            return const2.depthDifference(const1);
        }
        
        if (const1.isBalanced())
        {
            // first constraint balanced, 2nd imbalanced
            
            if (const1.isFirstOpen()) return -1;
            
            return 1;
        }
        
        // situation: at least 1 imbalanced
        
        if (const2.isBalanced())
        {
            // c1 imbalanced, c2 balanced

            if (const2.isFirstOpen()) return 1;
            
            return -1;
        }
        
        // situation: both imbalanced
        
        if (const1.isOpenSide())
        {
            // c1 open side

            if (const2.isOpenSide())
                return const2.getMinDepth() - const1.getMinDepth();
            return -1;
        }
        
        if (const2.isOpenSide())
        {
            // only c2 open side
            
            return 1;
        }
        
        // situation: neither open side
        
        return const1.getMinDepth() - const2.getMinDepth();
    }
}
