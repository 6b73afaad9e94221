package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

/**
 * Computes the number of free ports per range from a list of thresholds.
 * 
 */
public final class CountingOperation
    implements Operation {

    /** The current context. */
    private final ContextId key;
    
    /** The range thresholds.*/
    private final ValueCell counts;
    
    /** The ports in use per key.*/
    private final ValueCell history;
    
    /** The current value available.*/
    private final ValueCell limits;
    
    
    /** Used for decoding root info.*/
    private final SlotProtectionManager protectionManager;
        
    
    /** 
     * Create a new available port count publisher. 
     * 
     * @param source the current context (context)
     */        
    public CountingOperation(final Scope source) {
    
        //Save the current context
        this.key = source.getScope().getAd();
        final ReportPresenter acq = new ReportPresenter(source);
        this.counts = acq.getTitlePublisher();
        final Scope parent = source;
        this.history = 
            PublisherUtil.buildForCode(
                PortGroupType.ETHERNET_TDM, parent);
        this.limits = acq.getRatingPublisher();
        this.protectionManager = SlotProtectionManager.getInstance(
                source);
        // Only slot contexts are supported, and this is checked only when assertions are enabled.
        assert this.key.isSlot();
    }
    

    public Stateful[] getOperands() {
        return new Stateful[]{
                this.counts, this.history, this.protectionManager,
                this.limits
        };
    }

    /** 
     * Two operations are equal when they are of the same class and use
     * the same context key instance.
     */
    public boolean equals(final Object obj) {
        if ((obj == null)
            || (obj.getClass() != getClass())) {
            return false;
        }
        // Equality is identity of the context key, matching the equals rule described above.
        return (this.key 
                    == ((CountingOperation) obj).key);
    }

    
    public int hashCode() {
        return this.key.hashCode();
    }
    

    public void inverse(final Object value) {
        // nothing to do
    }


    public Object operate() {

        final CountingOperation that = this;
        
        final ArrayList values = new ArrayList();

        /* decode the key*/
        final ConnectableKey def = that.protectionManager
            .resolveRootInfo(that.key);
        //start at port 0
        int startPort = 0;

        // The thresholds are cumulative upper port numbers: for [8, 16] the ranges are 1 to 8 and
        // 9 to 16.
        for (int index = 0; 
                    index < 
                        ((List) that.counts.getValue()).size(); 
                            index++) {
            final int lastPort = ((Decimal) 
            ((List) that.counts.getValue()).get(index))
                                        .intValue();
                    /* iterate through the range from
            startPort to reach port*/
            int inUse;
            if (startPort < lastPort) {
                /* find the number of ports in use in the current range*/
                final SortedSet available = 
                    (SortedSet) ((Map) that.history.getValue())
                            .get(def);
                /* no entry means no ports in use*/
                if (available == null) {
                    inUse = 0;
                } else {
                    // subSet takes startPort+1 inclusive and lastPort+1 exclusive, which gives
                    // ports startPort+1 to lastPort. For range 9 to 16 with ports {3, 10} in use,
                    // the free count is 16-1-8 = 7.
                    final SortedSet range = 
                        available
                            .subSet(NumberUtil.boxInt(startPort + 1), 
                                    NumberUtil.boxInt(lastPort + 1));
                    inUse = range.size();
                }
            } else {
                inUse = 0;
            }
            values.add(
                    NumberUtil.boxInt(lastPort - inUse - startPort));
            startPort = lastPort;
        }
        final Map states = new HashMap();
        // All bands are stored under UNKNOWN; the limit comes from the rating publisher.
        final PriorityBands rating = new PriorityBands(values, false,
                ((Decimal) that.limits.getValue()).intValue(),
                true);
        /* store the bands under the connection type*/
        states.put(ConnectionType.UNKNOWN, rating);
        return states;
    }
}
