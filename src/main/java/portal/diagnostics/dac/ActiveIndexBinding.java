/*
 * Exposes which row of a table is active as a 1-based index, and sets it by rewriting the active
 * flag of every row.
 */
package portal.diagnostics.dac;

import portal.publishers.Operation2;
import portal.publishers.SettableOperation;
import portal.publishers.Table;

import unnamed.Decimal;

import syviza.definition.MibDefinitions;

final class ActiveIndexBinding
implements SettableOperation, Operation2
{
	private Table values;

	ActiveIndexBinding(Table table) {
		this.values = table;
	}
	
	/**
	 * Returns the first row whose flag is nonzero, as index plus one, or zero when no row is
	 * flagged. Example: flags 0, -1, 0 give 2.
	 */
	public Object operate() {
		for (int i = 0; i < this.values.size2(); ++i) {
			if (((Decimal) this.values.getValueAt(i, MibDefinitions.ACTIVE_FLAG)).intValue() != 0) {
				return new Decimal(i + 1);
			}
		}
		
		return Decimal.ZERO;
	}
	
	/**
	 * Setting 0 clears every flag, because no row has the number 0.
	 */
	public void set(Object object) {
		Decimal decimal = (Decimal) object;
		// the selected row (1-based) is flagged with -1, every other row with 0
		for (int i = 0; i < this.values.size2(); ++i) {
			this.values.setValue(i, MibDefinitions.ACTIVE_FLAG, new Decimal((decimal.intValue() != i + 1) ? 0.0
					: -1.0));
		}
	}
}
