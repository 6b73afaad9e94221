/*
 * Refreshable2 adapter that refreshes the publisher held by its SwitchValue owner.
 */
package unnamed;

final class RefreshTask5 implements Refreshable2
{

    RefreshTask5 (SwitchValue parent)
    {
        owner = parent;
    }

    public final void refresh ()
    {
        owner.publisher.refresh();
    }

    private SwitchValue owner;
}
