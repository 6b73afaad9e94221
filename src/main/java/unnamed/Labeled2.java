/*
 * Supplies one display label through getLabel.
 */
package unnamed;

public interface Labeled2 {
    String getLabel();
}
