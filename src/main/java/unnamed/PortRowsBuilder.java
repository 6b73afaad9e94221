/*
 * Makes one VC row for each port-table row and writes edited rows back. getRows2 derives each
 * row's limits from the table's total VC count, the owner's status and rate values, and the VC
 * definitions captured at construction. filterRows copies the VC count, port count and entry key
 * back into the port table by position. getItems names the sources whose changes the rows depend
 * on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueRow;
import wmt.common.framework.TransmissionRate;
import syviza.definition.Attributes;

/** Table definition that builds the VC rows from the port table. */
final class PortRowsBuilder implements TableDefinition {
	private Table table;
	private VcCapacityPanel owner;
	/** The VC definitions of the owner's bind that made this builder, not those of a later bind. */
	private final Table vcs = VcCapacityPanel.vcDefinitions;

	PortRowsBuilder(final VcCapacityPanel parent, final Table table) {
		this.owner = parent;
		this.table = table;
	}

	public final Integer getSize2() {
		return null;
	}

	/**
	 * Writes each edited row back to the port-table row at the same position, so row order must
	 * match the table's; the port count comes from the row's PortRange.
	 */
	public final List filterRows(final List rows) {
		// update the table of entries
		int i = 0;
		for (Iterator j = rows.iterator(); j.hasNext(); i++) {
			final RowValues row = (RowValues) j.next();

			// update specific rows
			table.setValue(i, Attributes.VC_COUNT, row.getValue2(VcCapacityPanel.vcRateDefinition));
			final PortRange ports = (PortRange) row.getValue2(VcCapacityPanel.vcCapacityTitle);
			table.setValue(i, Attributes.PORT_COUNT, new Decimal(ports.getPort().getPortCount()));
			table.setValue(i, Attributes.ENTRY_KEY, row.getValue2(Attributes.ENTRY_KEY));
		}

		return null;
	}

	public final List getRows2() {
		// create the rows for the new table
		List rows = new ArrayList();

		// at most 15 VCs in total
		final int max = 15;

		int ports = 0;
		for (int i = 0; i < table.size2(); i++) {
			ports += ((Decimal) table.getValue(i, Attributes.VC_COUNT)).intValue();
		}
		// Gives the VCs left under the cap of 15: rows with 4 and 6 VCs leave 5, and totals above
		// 15 give 0.
		final int allowed = Math.max(0, max - ports);

		for (int i = 0; i < table.size2(); i++) {
			final ValueRow row = new ValueRow();
			row.setValue(Attributes.PORT_COUNT, table.getValue(i, Attributes.PORT_COUNT));
			// Only the first row is flagged master.
			row.setValue(VcCapacityPanel.masterTitle, DisplayFlags.box(i == 0));
			Decimal value = (Decimal) table.getValue(i, Attributes.VC_COUNT);
			// A row is displayed unless it is the first one, it has zero VCs and the rate is not
			// STM1_OC3.
			row.setValue(VcCapacityPanel.displayLabel, DisplayFlags.box((i != 0 || value.intValue() != 0
					|| ((TransmissionRate) owner.vcPublisher.getValue()).equals(TransmissionRate.STM1_OC3))));
			row.setValue(VcCapacityPanel.vcRateDefinition, value);
			// The first row uses the status value as is; later rows cap it at 127.
			final int ports0 = (i == 0) ? ((Decimal) owner.statusPublisher.getValue()).intValue() : Math.min(127, (
					(Decimal) owner.statusPublisher.getValue()).intValue());
			// Max VCs is the least of 4, this row's VCs plus the free ones, and that cap: a VC
			// count of 2, 5 free and a status of 3 give min(min(4, 7), 3) = 3.
			row.setValue(VcCapacityPanel.maxVcsTitle, new Decimal(Math.min(Math.min(4, allowed + value.intValue()), ports0)));
			row.setValue(VcCapacityPanel.minVcsTitle, Decimal.ONE);
			row.setValue(VcCapacityPanel.vcCapacityTitle, VcCapacityPanel.createEntry(table, i,
					(Decimal) owner.statusPublisher.getValue(), (TransmissionRate) owner.vcPublisher.getValue()));
			row.setValue(Attributes.ENTRY_KEY, table.getValue(i, Attributes.ENTRY_KEY));
			row.setValue(VcCapacityPanel.vcTitle, VcCapacityPanel.createRecord(table, i, (Decimal) owner.statusPublisher.getValue(),
					(TransmissionRate) owner.vcPublisher.getValue()));
			row.setValue(VcCapacityPanel.displayTitle, VcCapacityPanel.labelFor(i, vcs));
			rows.add(new RowValues(row));
		}
		return rows;
	}

	public final Subscribable[] getItems() {
		return new Subscribable[] { table, owner.statusPublisher, owner.vcPublisher, vcs };
	}

	public final Checkable[] getColumns2() {
		List list = new ArrayList();

		return new Checkable[] { VcCapacityPanel.masterTitle, VcCapacityPanel.vcRateDefinition, VcCapacityPanel.minVcsTitle,
				VcCapacityPanel.maxVcsTitle, VcCapacityPanel.vcCapacityTitle, Attributes.ENTRY_KEY, Attributes.PORT_COUNT,
				VcCapacityPanel.vcTitle, VcCapacityPanel.displayTitle, VcCapacityPanel.displayLabel };
	}
}
