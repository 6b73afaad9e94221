/*
 * Rule that, for a binding whose sub-connectable has blocked ports and is flagged in the
 * ignored-circuits map, builds a port-size display for Ethernet TDM circuits. A static
 * DisplayMapFactory built on this rule provides the display map, and wrap adds a KeyedMapOperation
 * on top.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class PortSizingRule 
implements ValueResolver3 {
	/**
	 * These are the three cells resolve reads, declared as its inputs.
	 */
	@Override
	public final Collection collectFor( ConditionResolver m ) {
		final Collection dependees = Arrays.asList( new portal.publishers.ValueCell[] { m.getBlockedPorts(), m.getAvailablePorts(), m.getIgnoredCircuits() } );
		return dependees;
	}
	 
	/**
	 * Uses the shared factory instance, so every caller goes through the same rule and
	 * ResultFactory.
	 */
	public static portal.publishers.ValueCell lookup( Scope model ) {		
		final portal.publishers.ValueCell result = instance.getDisplayMap( model );
		return wrap( result );
	}
	 
	/**
	 * The OperationNode depends on the given cell and applies KeyedMapOperation to its value.
	 */
	public static portal.publishers.ValueCell wrap( portal.publishers.ValueCell valueResult ) {
		return new portal.publishers.OperationNode( new KeyedMapOperation( valueResult ), valueResult );
	}
	 
	@Override
	public final Object resolve( Object source, ConditionResolver m ) {
		final BundleConnectable binding = (BundleConnectable) source;
		final Map blockedPorts = (Map) m.getBlockedPorts().getValue();
		final PriorityBands circuitPorts = (PriorityBands) blockedPorts.get( binding.getSubConnectable() );
		
		// A sub-connectable with no entry, or with an empty band list, gives no result.
		if( circuitPorts == null || circuitPorts.isEmpty() ) {
			return null;
		}
		
		final Map ignoredCircuits = (Map) m.getIgnoredCircuits().getValue();
		final Boolean blocked = (Boolean) ignoredCircuits.get( binding.getSubConnectable() );
		
		// Only a flag that is present and true, on an Ethernet TDM circuit, leads on. All other
		// cases return null.
		if( ((blocked != null) && blocked.booleanValue()) && 
			(binding.getCircuitType() == wmt.common.framework.PortGroupType.ETHERNET_TDM) ) {
			// The last band entry is the base port. For example, bands [3, 5, 8] give 8.
			final int basePort = circuitPorts.get( circuitPorts.size() - 1 );
			final List availablePorts = (List) m.getAvailablePorts().getValue();
			final ConnectionSize connectionBandwidth = ConnectionTypeOptions.getSizeFor( 
				binding, availablePorts, PortType.ethernet );
			
			// When no connection size fits the available ports, there is no display.
			if( connectionBandwidth == null ) {
				return null;
			}
			
			return connectionBandwidth.createPortsAndDisplay( basePort );
		}
		
		return null;
	}
	 
	/**
	 * Declared before instance, so it is initialised first and is not null when passed to the
	 * factory.
	 */
	private static final ResultFactory sharedFactory = new ResultFactory();
	private static final DisplayMapFactory instance = new DisplayMapFactory( new PortSizingRule(), sharedFactory );
}
