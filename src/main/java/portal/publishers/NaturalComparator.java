/*
 * Comparator that orders values with each value's own compareTo. All instances are equal to one
 * another and share the class's hash code, so any instance can stand in for another.
 */
package portal.publishers;

import java.util.Comparator;

import unnamed.Checks;

/**
 * Orders Comparable values by their natural ordering.
 */
public final class NaturalComparator implements Comparator {

    @Override
    public final boolean equals( Object s ) {
        return Checks.sameClass( this, s );
    }

    @Override
    public final int hashCode() {
        return super.getClass().hashCode();
    }

    @Override
    public final int compare( Object left, Object right ) {
         // Throws ClassCastException when left is not Comparable, and NullPointerException when
         // left is null.
         return ((Comparable) left).compareTo( (Comparable) right );
    }

}
