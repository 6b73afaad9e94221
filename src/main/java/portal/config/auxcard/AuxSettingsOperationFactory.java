/*
 * Creates an AuxSettingsOperation for a scope, feeding it the AUX_PORT_COUNT scalar, so the aux
 * connection size is built from the port count.
 */
package portal.config.auxcard;

import portal.publishers.Operation;
import portal.publishers.ValueCell;

import unnamed.OperandFactory;
import unnamed.Scope;

import syviza.definition.MibDefinitions;

final class AuxSettingsOperationFactory implements OperandFactory {
	public final Operation create(Scope context) {
		ValueCell source = context.scalarAll(MibDefinitions.AUX_PORT_COUNT);
		return new AuxSettingsOperation(source);
	}
}
