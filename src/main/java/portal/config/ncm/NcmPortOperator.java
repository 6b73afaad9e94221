/*
 * Computes the connection type options for an NCM port from six input cells. operate reads the
 * secondary port as a transmission rate. In loopSwitch mode it offers four TDM options; otherwise
 * it offers one UNKNOWN option sized on both tdm and ethernet by the statistics count for that
 * rate. When the enabled cell is true, one more TDM option of size 1 is appended at the primary
 * port's speed. getOperands returns the cells operate reads, and the static helpers build the trib
 * table and port source that NcmOperatorFactory passes in.
 */
package portal.config.ncm;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.FilteredTable;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;

import unnamed.CircuitType;
import unnamed.ConnectionSize;
import unnamed.ConnectionType;
import unnamed.ConnectionTypeOptions;
import unnamed.Decimal;
import unnamed.EqualityOperand;
import unnamed.LookupTable;
import unnamed.OperandFactory;
import unnamed.Pair;
import unnamed.PortType;
import unnamed.Scope;
import unnamed.StatisticsPublisher;

import wmt.common.framework.TransmissionRate;

import syviza.definition.MibDefinitions;
import syviza.definition.NcmOperatingMode;
import syviza.definition.ObjectDef;
import syviza.definition.Tables;

public final class NcmPortOperator implements Operation
{

	private final ValueCell primaryPort;
	private final ValueCell secondaryPort;
	private final ValueCell enabled;
	private final StatisticsPublisher bandwidth;
	private final ValueCell mode;
	private final LookupTable tribSource;
	private static final Checkable portCountOp;

	static {
		// Built once per class; computePortCount uses this numberOfPorts column as the value to
		// read in lookups.
		portCountOp = ((Tables.NcmLSPortNum) TableProxy.createProxy(Tables.NcmLSPortNum.class)).numberOfPorts();
	}

	/** Creates a tribs lookup table. */
	public static LookupTable createTrib(Scope scope) {
		Tables.NcmLSPortNum trib;
		// With a multi-scope, the columns come from the first scope only.
		if (scope.isMultiScope()) {
			trib = (Tables.NcmLSPortNum) scope.first().columns(Tables.NcmLSPortNum.class);
		} else {
			trib = (Tables.NcmLSPortNum) scope.columns(Tables.NcmLSPortNum.class);
		}
		ValueCell lsModeCell = scope.scalarAll(MibDefinitions.lsModeValue);
		// Keeps only rows whose lsMode equals the current lsModeValue scalar, then wraps them
		// together with the tribType column.
		return new LookupTable(FilteredTable.filterByValue(trib,
				trib.lsMode(), lsModeCell), trib.tribType());
	}

	public NcmPortOperator(ValueCell primaryPort, ValueCell secondaryPort,
			ValueCell enabled, StatisticsPublisher bandwidth, ValueCell mode,
			LookupTable tribSource) {
		this.primaryPort = primaryPort;
		this.secondaryPort = secondaryPort;
		this.enabled = enabled;
		this.bandwidth = bandwidth;
		this.mode = mode;
		this.tribSource = tribSource;
	}

	public static int computePortCount(CircuitType circuitType,
			LookupTable tribSource) {
		// Looks up numberOfPorts keyed by the circuit type's speed, with Decimal.ZERO passed as
		// the default, and truncates the result to an int.
		return ((Decimal) tribSource.lookup(portCountOp, Decimal.ZERO,
				new Object[] { circuitType.getSpeed() })).intValue();
	}

	public static int computeSlotCount(CircuitType type, ConnectionType type2,
			LookupTable table2) {
		// CHANNEL_TWO always takes 8 slots; any other type uses the table count, so a matching row
		// holding 4 yields 4.
		return type2 == ConnectionType.CHANNEL_TWO ? 8 : computePortCount(
				type, table2);
	}

	/** Creates the port source. */
	public static ValueCell createPortSource(Scope scope) {
		// Compares the tribConfigType table across the scope against TransmissionRate.UNKNOWN.
		return EqualityOperand.create(scope.tableAll(new ObjectDef[] { MibDefinitions.tribConfigType }), MibDefinitions.tribConfigType, TransmissionRate.UNKNOWN);
	}
	public static final OperandFactory factory = new NcmOperatorFactory();



	@Override
	public void inverse(Object obj) {
	}

	@Override
	public Object operate() {
        List<ConnectionTypeOptions> options = new ArrayList<ConnectionTypeOptions>();
        TransmissionRate playedRate = (TransmissionRate)this.secondaryPort.getValue();
        // The statistics count is taken for every call but used only outside loopSwitch mode.
        int ports = this.bandwidth.countFor(playedRate);
        if (this.mode.getValue() == NcmOperatingMode.loopSwitch) {
            // The fixed size of 8 matches computeSlotCount's value for CHANNEL_TWO.
            options.add(new ConnectionTypeOptions(ConnectionType.CHANNEL_TWO, Pair.create(PortType.tdm, ConnectionSize.createTdm(playedRate, 8))));
            CircuitType userRate = (CircuitType)this.primaryPort.getValue();
            // The working, protect and CHANNEL_ONE options share this one size, taken from the
            // trib count for the primary port's circuit type.
            ConnectionSize connectionSize = ConnectionSize.createTdm(playedRate, NcmPortOperator.computePortCount(userRate, this.tribSource));
            options.add(new ConnectionTypeOptions(ConnectionType.PROTECTION_WORKING, Pair.create(PortType.tdm, connectionSize)));
            options.add(new ConnectionTypeOptions(ConnectionType.PROTECTION_PROTECT, Pair.create(PortType.tdm, connectionSize)));
            options.add(new ConnectionTypeOptions(ConnectionType.CHANNEL_ONE, Pair.create(PortType.tdm, connectionSize)));
        } else {
            ConnectionSize size = ConnectionSize.createBoth(playedRate, ports);
            options.add(new ConnectionTypeOptions(ConnectionType.UNKNOWN, Pair.create(PortType.tdm, size), Pair.create(PortType.ethernet, size)));
        }
        // The enabled cell must hold a Boolean; this option is added in both modes.
        if (((Boolean)this.enabled.getValue()).booleanValue()) {
            CircuitType userRate = (CircuitType)this.primaryPort.getValue();
            ConnectionSize connectionSize = ConnectionSize.createTdm(userRate.getSpeed(), 1);
            options.add(new ConnectionTypeOptions(ConnectionType.fromIndex(6), new Pair(PortType.tdm, connectionSize)));
        }
        return options;
    }

	@Override
	public Stateful[] getOperands() {
        // Gives the operands in constructor order, except that the statistics publisher stands in
        // for bandwidth itself.
        return new ValueCell[]{this.primaryPort, this.secondaryPort, this.enabled, this.bandwidth.getPublisher(), this.mode, this.tribSource};
    }

}
