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
        ConnectorPair constraint2 = (ConnectorPair) o2;
        
        if (constraint1.isBalanced() && constraint2.isBalanced())
        {
            // 2 balanced constraints
            // are sorted by their 
            // orientation first
            // before their depth
            if (constraint1.isFirstOpen()) 
            {
                if (constraint2.isFirstOpen()) {
                    // Both first-open: ordered by depth difference ascending.
                    return constraint1.depthDifference(constraint2);
                }
                
                return -1;
            }

            // neither first open:
            // the depth difference
            // is inverted
                     
            if (constraint2.isFirstOpen()) {
                return 1;
            }
            
            // Neither first-open: the order is reversed.
            return constraint2.depthDifference(constraint1);
        }
        
        if (constraint1.isBalanced())
        {
            // first constraint balanced, 2nd imbalanced
            
            if (constraint1.isFirstOpen()) return -1;
            
            return 1;
        }
        
        // situation: at least 1 imbalanced
        
        if (constraint2.isBalanced())
        {
            // c1 imbalanced, c2 balanced

            if (constraint2.isFirstOpen()) return 1;
            
            return -1;
        }
        
        // situation: both imbalanced
        
        if (constraint1.isOpenSide())
        {
            // c1 open side

            if (constraint2.isOpenSide())
                return constraint2.getMinDepth() - constraint1.getMinDepth();
            return -1;
        }
        
        if (constraint2.isOpenSide())
        {
            // only c2 open side
            
            return 1;
        }
        
        // situation: neither open side
        
        return constraint1.getMinDepth() - constraint2.getMinDepth();
    }
}
