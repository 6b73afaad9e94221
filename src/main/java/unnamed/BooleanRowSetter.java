/*
 * Writes a boolean into the enable-flag column of the first row of a table, as Decimal.ONE for
 * true and Decimal.ZERO for false; an empty table is left unchanged.
 */
package unnamed;

import portal.publishers.SettableOperation;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;

final class BooleanRowSetter implements SettableOperation {
	private Boolean value;
	private Table model;

	BooleanRowSetter(final Table model) {
		this.model = model;
		this.value = null;
	}

	public final void set(final Object value) {
		final Boolean value2 = (Boolean)value;
		if (this.model.size2() > 0) {
	         // Unboxing means a null value throws NullPointerException here.
	         boolean enabled = value2;

	         if (enabled) {
	            this.model.setValue(0, MibDefinitions.ENABLE_FLAG, Decimal.ONE);
	            return;
	         }
	         
	         this.model.setValue(0, MibDefinitions.ENABLE_FLAG, Decimal.ZERO);
	         
		}
	}
}
