/*
 * Derives connection options for the aux port from one ValueCell: operate reads its Decimal value
 * and pairs PortType.aux with ConnectionSize.createAux of that integer, wrapped in a
 * ConnectionTypeOptions of UNKNOWN type. FACTORY builds instances from the aux port count scalar,
 * and inverse does nothing.
 */
package portal.config.auxcard;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.ConnectionSize;
import unnamed.ConnectionType;
import unnamed.ConnectionTypeOptions;
import unnamed.Decimal;
import unnamed.OperandFactory;
import unnamed.Pair;
import unnamed.PortType;

public final class AuxSettingsOperation implements Operation {
	private ValueCell source;
	public static final OperandFactory FACTORY = new AuxSettingsOperationFactory();

	public AuxSettingsOperation(ValueCell connectionType) {
		this.source = connectionType;
	}

	public final void inverse(Object out) {
	}

	public final Object operate() {
		PortType auxPort = PortType.aux;
		Decimal type = (Decimal) this.source.getValue();
		Pair connectionSize = new Pair(auxPort,
				ConnectionSize.createAux(type.intValue()));
		return new ConnectionTypeOptions(ConnectionType.UNKNOWN, connectionSize);
	}

	public final Stateful[] getOperands() {
		return new ValueCell[] { this.source };
	}
}
