/*
 * Produces NMS alarm descriptions for an IP interface: a sorted set with at most one entry for the
 * IPv4 node and one for the IPv6 node, each skipped when its node is null. Names are read from
 * resolver cells at operate time, and a suffix cell exists only for a non-null node. Each title
 * joins the two names through ContextNameModel and appends the family suffix and " NMS". The
 * message level picks a detailed or standard device type.
 */
package portal.status.ip;

import java.util.TreeSet;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.CollectionUtils;
import unnamed.ConditionResolver;
import unnamed.ContextNameModel;
import unnamed.InterfaceDescription;
import unnamed.InterfaceType;
import unnamed.KeyedOperand;
import unnamed.KeyedValue;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.MessageLevel;

/**
 * Builds out interface descriptions for ip interface
 * summary nms alarms. 
 * 
 */
public final class NmsAlarmOperator extends KeyedOperand {
    /**
     * Optional ip context
     */
    private final ContextId ipv4Node;
    
    /**
     * Optional ipv6 context
     */
    private final ContextId ipv6Node;
    
    /**
     * Message level
     */
    private final MessageLevel type; 
    
    /**
     * Names for ipv4 and interface
     */
    private final ValueCell ipv4NameOp, interfaceNameOp, ipv4SuffixOp, ipv6SuffixOp;
    
    /**
     * Creates the operator; the ipv4 and ipv6 nodes may be null.
     */
    public NmsAlarmOperator(final MessageLevel type, final ContextId key,
                            final ConditionResolver ipv4NameResolver, 
                            final ContextId ipv4Node,
                            final ConditionResolver ipv4Resolver,
                            final ContextId ipv6Node,
                            final ConditionResolver ipv6Resolver) {
        // The IPv4 node, the level and the IPv6 node are passed to addValue in that order, before
        // any null check on the nodes.
        super(key);
        this.type = type;
        addValue(ipv4Node);
        addValue(type);
        addValue(ipv6Node);
        this.ipv4Node = ipv4Node;
        this.ipv6Node = ipv6Node;
        this.ipv4NameOp = ipv4NameResolver.customNameCell();
        this.interfaceNameOp = ipv4NameResolver.nameCell();
        // A null node leaves its suffix cell null, and that node's resolver is never asked for a
        // name.
        this.ipv4SuffixOp = this.ipv4Node == null ? null : ipv4Resolver.nameCell();
        this.ipv6SuffixOp = this.ipv6Node == null ? null : ipv6Resolver.nameCell();        
    }    
    
    /**
     * Operands.
     */
    public final Stateful[] getOperands() {
        // Lists the name cells and whichever suffix cells were created, after filterNonNull.
        return (Stateful[])CollectionUtils.filterNonNull(
                       new ValueCell[] { 
                    		   ipv4NameOp, interfaceNameOp, 
                    		   ipv4SuffixOp, ipv6SuffixOp });            
    }
            
    /**
     * Builds a treeset containing a single alarm of the given context,
     * or an empty one if the context is null.
     */
    private TreeSet buildAlarms(final ContextId context, final String ipv4Name,
  		                        final String interfaceName, final String suffix) {
    	
    	// A new set is built per call, so operate can merge the second result into the first.
    	final TreeSet alarms = new TreeSet(); 
    	if (context != null) {
    		// Only a verbose level gives DETAILED; every other level gives STANDARD.
    		final InterfaceType iType = InterfaceType.ofFrameworkValue(context);            		
    		alarms.add(new InterfaceDescription(iType,
    		  ContextNameModel.formatTitle(interfaceName,
    						       ipv4Name) + ": " + suffix + " NMS",
    						                            type == MessageLevel.verbose ? 
    						                            DeviceType.DETAILED : DeviceType.STANDARD, 
    		                                    new KeyedValue(), 
    		                                    context
    		              ));                      		
    	}  	
    	return alarms;
    }
    
    /**
     * Builds the alarms for the ipv4 and ipv6 nodes.
     */
    public final Object operate() {
        // formatTitle receives the custom name cell's value first and the name cell's value
        // second. The IPv6 set is then merged in, and with both nodes null the result is empty.
        final TreeSet alarms = buildAlarms(ipv4Node, (String)interfaceNameOp.getValue(), 
              (String)ipv4NameOp.getValue(), ipv4SuffixOp == null ? null : (String)ipv4SuffixOp.getValue());
        alarms.addAll(buildAlarms(ipv6Node, (String)interfaceNameOp.getValue(), 
                (String)ipv4NameOp.getValue(), ipv6SuffixOp == null ? null : (String)ipv6SuffixOp.getValue()));
        return alarms;
    }
    
    /**
     * Alarms are derived only, so writing a result back does nothing.
     */
    public final void inverse(Object result) {
    }
}
