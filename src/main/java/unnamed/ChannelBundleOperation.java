/*
 * Computes the list of connection type options for a channel bundle from a table of row values and
 * three scalar cells. build wires these cells from a scope, create wraps the operation in a
 * publisher, and operate reads the current values each time it runs. The UNKNOWN option is always
 * present, while an ART option is added only when the aux cell holds true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChannelBundleOperation implements portal.publishers.Operation
{
	private final portal.publishers.MutableTable inputs;
	private final portal.publishers.ValueCell limitEnabled;
	private final portal.publishers.ValueCell limit;
	private final portal.publishers.ValueCell auxEnabled;
	
	public static portal.publishers.ValueCell create(Scope scope)
	{
		return new portal.publishers.PublisherWrapper(build(scope));
	}
	
	static ChannelBundleOperation build(Scope scope)
	{
		ReportPresenter report = new ReportPresenter(scope);
		portal.publishers.ValueCell limit = PublisherUtil.buildAuxPortCount(scope);
		portal.publishers.ValueCell limitEnabled = ModelStatus.createUnitPublisher(scope);
		return new ChannelBundleOperation(report, limit, limitEnabled);
	}
	
	private ChannelBundleOperation(
		ReportPresenter details,
		portal.publishers.ValueCell aLimit,
		portal.publishers.ValueCell aLimitEnabled)
	{
		this.limit = aLimit;
		this.limitEnabled = aLimitEnabled;
		this.auxEnabled = details.getResultPublisher();
		this.inputs = details.getTableModel();
	}

	/**
	 * These are the four cells whose values operate reads.
	 */
	public portal.publishers.Stateful[] getOperands()
	{
		return new portal.publishers.Stateful[]
		{
			this.inputs,
			this.limitEnabled,
			this.limit,
			this.auxEnabled,
		};
	}

	public void inverse(Object value)
	{
	}

	public Object operate()
	{
		syviza.definition.CapacityType capacity = (syviza.definition.CapacityType)this.inputs.getValue2(
			syviza.definition.MibDefinitions.capacity);
		int pathLimit = ((Decimal)this.inputs.getValue2(
			syviza.definition.MibDefinitions.pathLimit)).intValue();
		// Unboxing here needs a non-null Boolean in the cell, or a NullPointerException is thrown.
		boolean enabled = (Boolean)this.limitEnabled.getValue();
		// When enabled, the path limit is capped by the limit cell: a path limit of 8 with a limit
		// of 4 yields 4.
		if(enabled)
			pathLimit = Math.min(pathLimit, ((Decimal)this.limit.getValue()).intValue());
		
		// Scaled by 1000 in long arithmetic before being passed to createBoth, so a stored value
		// of 3 becomes 3000.
		long faultMillis = 1000 * ((Decimal)this.inputs.getValue2(
			syviza.definition.MibDefinitions.faultTime)).longValue();
		
		
		int falseQuiet = ((Decimal)this.inputs.getValue2(
			syviza.definition.MibDefinitions.falseQuiet)).intValue();

		int faultCount = ((Decimal)this.inputs.getValue2(syviza.definition.MibDefinitions.faultCount)).intValue();
		
		int overflow = ((Decimal)this.inputs.getValue2(syviza.definition.MibDefinitions.overflow)).intValue();

		ConnectionSize bundleSize = ConnectionSize.createBoth(
			capacity,
			(wmt.common.framework.TransmissionRate)this.inputs.getValue2(syviza.definition.MibDefinitions.transmissionRate),
			faultMillis,
			falseQuiet,
			faultCount);
		
		final List result = new ArrayList();
		// TDM and ethernet share the same bundle size, wayside gets an E1 TDM size built from the
		// overflow count, and aux uses the path limit after any capping.
		result.add(new ConnectionTypeOptions(
			ConnectionType.UNKNOWN,
			Pair.create(PortType.tdm, bundleSize),
			Pair.create(PortType.ethernet, bundleSize),
			Pair.create(PortType.wayside, ConnectionSize.createTdm(wmt.common.framework.TransmissionRate.E1, overflow)),
			Pair.create(PortType.aux, ConnectionSize.createAux(pathLimit))));
		
		if((Boolean)this.auxEnabled.getValue())
		{
			// The ART option reuses the unit of the bundle size with a count of one.
			result.add(new ConnectionTypeOptions(
				ConnectionType.ART,
				new Pair(PortType.tdm, ConnectionSize.createTdm(bundleSize.getUnit(), 1))));
		}
		return result;
	}
	
	public static final OperandFactory factory = new CircuitFactory();
}
