/*
 * Protection mode with fixed ordinal 5 that does not apply to all.
 */
package portal.config.ethernet.erps;

final class SeperateMode extends ProtectionMode
{

    SeperateMode(String name, int ordinal)
    {
        super(name, 5);
    }
    public boolean appliesToAll()
    {
        return false;
    }
}
