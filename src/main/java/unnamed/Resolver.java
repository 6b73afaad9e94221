/*
 * Declares a single resolve operation that takes an int and an object and returns an object.
 */
package unnamed;

public interface Resolver
{

    public abstract Object resolve(int i, Object obj);
}
