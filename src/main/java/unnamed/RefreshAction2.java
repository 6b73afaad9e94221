/*
 * Reloads the owner panel's table whenever refresh is called.
 */
package unnamed;

final class RefreshAction2 implements Refreshable2
{

    public final void refresh()
    {
        owner.table.reload();
    }

    RefreshAction2(AlarmCircuitPanel alarmCircuitPanel)
    {
        owner = alarmCircuitPanel;
    }

    private AlarmCircuitPanel owner;
}
