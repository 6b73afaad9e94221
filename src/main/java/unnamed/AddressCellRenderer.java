/*
 * Renders table cells holding addresses by filling one reused ListenerFiringComponent and
 * returning it. A null value can become a centered dash drawn by the striped superclass. A value
 * that is not Addressable shows an all-zero address for the configured IP version. Foreground,
 * tooltip, background and border are then set in a fixed order, so later steps override earlier
 * ones: grey for read-only cells, then error colour and error text, then the focus border.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import portal.publishers.PublisherEvents;
import wmt.common.framework.SortedValueSet;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class AddressCellRenderer extends StripedCellRenderer implements
		ValidatingCellRenderer {

	/**
	 * The same component is returned for every cell, so each call must reset its colour, tooltip
	 * and border, or the previous cell's look would carry over.
	 */
	private final ListenerFiringComponent label;

	private PublisherEvents lastValue = null;
	private boolean flag = false;
	private final boolean nullAsDash;
	private final IpAddressType ipVersion;

	public AddressCellRenderer(MatchRule matchRule, boolean nullAsDash,
			IpAddressType ipVersion, boolean disableListeners) {
		super();

		this.nullAsDash = nullAsDash;
		this.ipVersion = ipVersion;
		this.label = new ListenerFiringComponent(matchRule, ipVersion,
				disableListeners);
	}

	public final Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		// Plain rendering uses an empty error set, so only renderCell callers can show errors.
		return renderCell(table, value, isSelected, hasFocus, row, column,
				new SortedValueSet());
	}

	/*
	 * Call superclass method for nulls. update and render.
	 */
	public final Component renderCell(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column,
			SortedValueSet errors) {

		// When nullAsDash is false, a null value falls through to the zero-address branch below.
		if (value == null && nullAsDash) {
			Component cursor = super.getTableCellRendererComponent(table, "-",
					isSelected, hasFocus, row, column);
			super.setHorizontalAlignment(SwingConstants.CENTER);
			return cursor;
		}

		if (value instanceof Addressable) {
			Addressable ip = (Addressable) value;
			this.label.setAddress(ip);
			ListenerFiringComponent cellCort = this.label;
			int row2 = row;
			int column2 = column;
			AddressCellRenderer customCellRenderer = this;
			(cellCort).setForeground(Color.BLACK);
		} else {
			this.label.setForeground(Color.BLACK);
			if (this.ipVersion == IpAddressType.ipV6) {
				this.label.setAddress(IpAddress.ALL_ZEROS_IPV6);
			} else {
				this.label.setAddress(new IpAddress("0.0.0.0",
						this.ipVersion));
			}
		}
		// A read-only cell overrides the black set above with grey.
		if (table.isCellEditable(row, column)) {
			this.label.setToolTipText(Strings.editableTooltip.format());
		} else {
			this.label.setForeground(Color.GRAY);
			this.label.setToolTipText("(Not editable)");
		}

		if (isSelected) {
			this.label.setBackground(table.getSelectionBackground());
		} else {
			this.label.setBackground(getRowColor(row, table));
		}

		// This runs after the editability step, so an error replaces both the grey colour and the
		// tooltip.
		if (!errors.isEmpty()) {
			this.label.setForeground(PortalLookAndFeel.errorColor);
			this.label.setToolTipText(errors.toDisplayString());
		}

		if (hasFocus) {
			this.label.setBorder(BorderFactory.createLineBorder(PortalLookAndFeel
					.getColor("PrimaryTwo"), 1));
			// A focused, editable cell keeps its stripe colour even when selected, because this
			// runs after the selection background is set.
			if (table.isCellEditable(row, column)) {
				this.label.setBackground(getRowColor(row, table));
			}
		} else {
			this.label.setBorder(null);
		}

		this.label.getAccessibleContext().setAccessibleDescription(
				"IpAddress" + value);

		return this.label;
	}
}
