/*
 * Refresh listener that, on each refresh, scans its sources in order and pushes the first settled,
 * non-null value into the target's publisher. It clears that publisher when no source qualifies.
 * With sources [a unsettled, b settled at 7], the target gets 7.
 */
package portal.publishers;

import unnamed.Refreshable2;

/**
 * Publishes the value of the first settled source, or clears the target when there is none.
 */
public class FirstValueUpdater implements Refreshable2 {

    private Publisher[] sources;
    private FirstEnabledPublisher target;

    FirstValueUpdater( FirstEnabledPublisher p, Publisher[] c ) {
        this.target = p;
        this.sources = c;
    }

    @Override
    public final void refresh() {
        for( Publisher p : sources  ) {
            if( p.isSettled() && p.getValue() != null ) {
                target.publisher.setValue( p.getValue() );
                return;
            }
        }
        target.publisher.clearValue();
    }

    public FirstValueUpdater() {
    }

    /**
     * Builds an operation node over left and right and registers both as its inputs.
     */
    public static ValueCell firstAvailable( Publisher left, Publisher right ) {
        return OperationNode.of( new IntDivideOperation( left, right ), left, right );
    }
}
