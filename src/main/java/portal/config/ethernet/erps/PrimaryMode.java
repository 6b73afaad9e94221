/*
 * Protection mode with ordinal 1 whatever ordinal is passed; it does not apply to all and inverts
 * to null.
 */
package portal.config.ethernet.erps;

final class PrimaryMode extends ProtectionMode
{
    PrimaryMode(String name, int ordinal)
    {
        super(name, 1);
    }

    public boolean appliesToAll()
    {
        return false;
    }

    public Object inverse(Object inputObject)
    {
        return null;
    }
}
