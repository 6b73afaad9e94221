/*
 * Event handler that forwards each lifecycle to the owner's controller, cast to Expandable,
 * through activate.
 */
package unnamed;

final
class ForwardingHandler
    implements EventHandler3
{
    public final void handle(Lifecycle2 life)
    {
        ((Expandable) owner.controller).activate(life);
    }

    ForwardingHandler(ChartPublisherSet outer)
    {
        owner = outer;
    }

    private ChartPublisherSet owner;
}
