/*
 * Relays state changes to a ServiceAggregate: each method updates the owner through a
 * ServiceAggregate call, then fires progress. addWarnings stores its messages before marking the
 * owner unavailable, and replaceWarnings hands them to markFailed.
 */
package unnamed;

public class MessageHandler {
    final ServiceAggregate owner;

    public void reset() {
        ServiceAggregate.markReady(owner);
        owner.fireProgress();
    }

    public void addWarnings(String[] s) {
        owner.addWarningMessages(s);
        ServiceAggregate.markUnavailable(owner);
        owner.fireProgress();
    }

    public void replaceWarnings(String as[]) {
        ServiceAggregate.markFailed(owner, as);
        owner.fireProgress();
    }

    private MessageHandler(ServiceAggregate aggregate, byte byte0) {
        super();
        owner = aggregate;
    }

    MessageHandler(ServiceAggregate aggregate) {
        this(aggregate, (byte) 0);
    }

}
