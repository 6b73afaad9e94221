/*
 * Subscribes the owner's primary handler to each of its models inside one publisher transaction
 * scope and marks the owner finished, then refreshes the secondary handler once the scope has
 * closed. A second run prints a warning but subscribes again.
 */
package unnamed;

import java.util.Collection;

import portal.publishers.Stateful;

final class PrepareServiceRunnable implements Runnable {

    private ModelPollingService owner;

    PrepareServiceRunnable(final ModelPollingService owner) {
        this.owner = owner;
    }

    public final void run() {
        PublisherTransactionManager.beginScope();
        try {
            if (owner.finished) System.out.println("ModelPublisherAdapter::onPrepareService" + Strings.REPEATED_PREPARE_WARNING.format());
            owner.finished = true;
            for (final Stateful publisher : (Collection<Stateful>)owner.models) {
                final Stateful publisher1 = publisher;
                publisher1.subscribe(owner.primaryHandler);
            }
        } finally {
            PublisherTransactionManager.endScope();
        }
        owner.secondaryHandler.refresh();
    }
}
