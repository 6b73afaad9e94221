/*
 * Single-method contract that yields an ArbGroup on each supply call.
 */
package unnamed;

public interface ResultSupplier {
    public ArbGroup supply();
}
