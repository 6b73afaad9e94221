/*
 * Turns one async-capability row into an ItemKey of stop bits, data bits and parity with rate 0.
 * This is the same field order and zero rate as the key AuxPluginTable.lookupRows builds when it
 * looks up a port's maximum rate.
 */
package portal.config.auxcard;

import portal.publishers.RowValues;

import unnamed.Decimal;
import unnamed.ItemKey;
import unnamed.ParityType;
import unnamed.ResultMapper;

import syviza.definition.Tables;

final class AuxAsyncSettingsMapper implements ResultMapper {
	private Tables.AuxConfigAsyncCapability capability;

	AuxAsyncSettingsMapper(AuxPluginTable table,
			Tables.AuxConfigAsyncCapability capability) {
		this.capability = capability;
	}

	public final Object map(RowValues row) {
		return new ItemKey(((Decimal) row.getValue2(this.capability.stopBits())).intValue(),
				((Decimal) row.getValue2(this.capability.dataBits())).intValue(), ParityType
						.forValue(((Decimal) row.getValue2(this.capability.parity())).intValue()),
				0);
	}
}
