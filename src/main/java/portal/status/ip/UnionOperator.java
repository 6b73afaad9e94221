package portal.status.ip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Operation;
import portal.publishers.Stateful;

import unnamed.ConnectionDescription;
import unnamed.ContextNameModel;
import unnamed.Expression2;
import unnamed.ReflectionUtils;

/**
 * Unions two operations together, or yields a single description
 * if the first one yields a single link.
 * 
 */
public final class UnionOperator implements Expression2, Operation {
    /**
     * First component
     */
    private final Operation _op1;
    /**
     * Second component
     */
    private final Operation _op2;
    /**
     * Simple name
     */
    private final String _id;
    /**
     * Custom prefix
     */
    private final String _customName;
    
    /**
     * Two operations.
     * 
     * @param id simple name
     * @param customName custom prefix
     * @param op1 first
     * @param op2 second
     */
    public UnionOperator(final String id, final String customName, 
                         final Operation op1, final Operation op2) {
        _id = id;
        _customName = customName;
        _op1 = op1;
        _op2 = op2;            
    }
    
    public boolean equals(Object o) {
        return ReflectionUtils.reflectionEquals(this, o);
    }
    
    public int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    } 
    
    public Stateful[] getOperands() {
        List operand = new ArrayList();
        operand.addAll(Arrays.asList(_op1.getOperands()));
        operand.addAll(Arrays.asList(_op2.getOperands()));
        return (Stateful[])operand.toArray(new Stateful[0]);
    }
        
    public SortedSet operate() {
        SortedSet result = new TreeSet();        
        final SortedSet op1 = (SortedSet)_op1.operate();
        final SortedSet op2 = (SortedSet)_op2.operate();
        // When op1 is a single link, op2 is computed but discarded, and the result is one renamed
        // description.
        if (isLink(op1)) {
            result.add(((ConnectionDescription)op1.first()).createDescription(
                       ContextNameModel.formatTitle(_customName, _id) + " NMS"));
        } else {
            result.addAll(op1);
            result.addAll(op2);   
        }
      
        return result;
    }

    /**
     * Checks to see if set contains a single link.
     * @return true if set contains a single link
     */
    private boolean isLink(final SortedSet set) {
        // Exactly one element is required; an empty set or a set with several links counts as not
        // a link.
        if (set.size() == 1 && 
            ((ConnectionDescription)set.first()).getType().isLink()) {           
            return true;
        }
        return false;
    }
    
    public void inverse(SortedSet value) {
    }
    
    public final void inverse(Object result) {
        inverse((SortedSet)result);
    }
}
