/*
 * Read-only boolean cell derived from a validator's status. An inner composite publisher watches
 * the validator, uses an UpdateFlagAction for this cell as its refresh action, and holds the flag.
 * Settledness, readiness and subscriptions all come from that inner cell, while status is always
 * empty and the cell is never pending. computeFlag turns the validator's status and the flag mask
 * into the boolean.
 */
package portal.publishers;

import unnamed.Refreshable2;

public final class ShortFlagPublisher implements ValueCell {

    final CompositePublisher2 inner;
    final Stateful validator;
    /**
     * Flag mask; zero means any status entry counts.
     */
    final short flags;

    public ShortFlagPublisher( Stateful validator, short flags ) {
        this.validator = validator;
        this.flags = flags;
        this.inner = new CompositePublisher2( this.validator, new UpdateFlagAction( this ) );
    }

    public final MessageBundle getStatus() {
        return MessageBundle.EMPTY;
    }

    public final boolean isSettled() {
          return inner.isSettled();
    }

    public final boolean isPending() {
          return false;
    }

    public final void subscribe( Refreshable2 refreshable ) {
          inner.subscribe( refreshable );
    }

    public final boolean isReady() {
          return inner.isReady();
    }

    public final void unsubscribe( Refreshable2 refreshable ) {
          inner.unsubscribe( refreshable );
    }

    public final boolean setValue( Object value ) {
          throw new UnsupportedOperationException();
    }

    /**
     * The inner getValue asserts that a listener exists, and the cast requires the stored value to
     * be a Boolean.
     */
    public final Object getValue( ) {
        return (Boolean) inner.getValue();
    }

    /**
     * The flag is set when the validator's status has entries and, if flags are given, matches them.
     */
    static boolean computeFlag( ShortFlagPublisher publisher ) {
        MessageBundle status;
        if( ( status = publisher.validator.getStatus() ).hasEntries() ) {
            if( publisher.flags != 0 && !status.matchesFlags( publisher.flags ) ) {
                return false;
            }
            return true;
        }
        return false;
    }
}
