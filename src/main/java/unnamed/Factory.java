/*
 * Single-method contract mapping one input object to a result object.
 */
package unnamed;

public interface Factory
{
    Object create(Object input);
}
