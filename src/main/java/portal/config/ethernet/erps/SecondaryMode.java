/*
 * Protection mode with fixed ordinal 2 whose transform yields null.
 */
package portal.config.ethernet.erps;

final class SecondaryMode extends ProtectionMode
{

    SecondaryMode(String name, int ordinal)
    {
        super(name, 2);
    }

    public Object transform(Object inputObject)
    {
        return null;
    }
}
