/*
 * Reducer that combines two list values into a new list holding the elements of the first list
 * that the second one contains.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.MessageLevel;

public final class ListIntersector implements BinaryReducer
{
    public final Object combine(MessageLevel level, 
            Object val1, 
            Object val2)
    {
        // Both values must be non-null Lists, and the message level is not consulted.
        List list1 = (List) val1;
        List list2 = (List) val2;
        
        // compute intersection
        
        List intersect = list1;
        
        ArrayList 
        result = new ArrayList();
        
        Iterator iter = intersect.iterator();
        
        while (iter.hasNext()) {
            
            // iterate through list1
            Object obj = iter.next();
            
            // Order and duplicates follow list1: [a, b, a] combined with [a] gives [a, a].
            // contains uses equals, so the work grows with the product of the two sizes.
            if (list2.contains(obj)) {
                // keeps only values 
                // present in both lists
                
                result.add(obj);
            }
        }
        
        return result;
    }
}
