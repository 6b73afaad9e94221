/*
 * Accepts a ConnectionInfo only when it is non-null and its connectable's sub-connectable is not
 * marked excluded.
 */
package unnamed;

final class ConnectableFilter2 implements ObjectFilter
{

    ConnectableFilter2(AlarmCircuitPanel alarmCircuitPanel)
    {
    }

    public final boolean applies(Object pair_)
    {
        ConnectionInfo pair = (ConnectionInfo)pair_;
        return pair != null && !pair.getConnectable().getSubConnectable().isExcluded();
    }
}
