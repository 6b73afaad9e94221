/*
 * An operation that ignores its input and yields a new empty TreeSet on every call; writes back
 * through inverse do nothing.
 */
package portal.status.ip;

import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.ConstantBinding;
import portal.publishers.Operation;
import portal.publishers.Stateful;

import unnamed.ReflectionUtils;
import unnamed.Expression2;

/**
 * Ignores all inputs, yields an empty set.
 * 
 */
public final class EmptyOperator implements Expression2, Operation {
    public boolean equals(Object o) {
        return ReflectionUtils.reflectionEquals(this, o);
    }

    public int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }    
    
    public Stateful[] getOperands() {
        return new Stateful[] { ConstantBinding.TRUE };
    }
  
    /**
     * A fresh set is built on each call, so a caller changing the result does not affect later
     * calls.
     */
    public SortedSet operate() {
        return new TreeSet();                          
    }
    
    public void inverse(SortedSet value) {
    }
    
    /**
     * Casts the result and forwards it to the typed overload, so a value that is not a SortedSet
     * throws ClassCastException.
     */
    public final void inverse(Object result) {
        inverse((SortedSet)result);
    }
}
