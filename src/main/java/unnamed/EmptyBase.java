/*
 * Concrete base class with only a public no-argument constructor and no state.
 */
package unnamed;

public class EmptyBase
{


    public EmptyBase()
    {
    }

}
