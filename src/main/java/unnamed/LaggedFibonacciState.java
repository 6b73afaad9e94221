/*
 * Serializable state holder with four 55-entry tables, two of ints and two of doubles, plus index,
 * lag, carry and count fields that start at zero.
 */
package unnamed;

import java.io.Serializable;

final class LaggedFibonacciState implements Serializable
{
    int[] intTableA;
    int[] intTableB;
    double[] doubleTableA;
    double[] doubleTableB;
    int index;
    int lag;
    int carry;
    int count;
    
    
    LaggedFibonacciState() {
        super();
        this.intTableA = new int[55];
        this.intTableB = new int[55];
        this.doubleTableA = new double[55];
        this.doubleTableB = new double[55];
    }
}
