/*
 * Renders a connection entry either as a row panel (module icon, bold name and a detail line) or
 * as a single status label, for lists, tables and ComponentRenderer callers.
 * getListCellRendererComponent does the rendering; the table and getComponent entry points call it
 * with a fresh JList and may then swap the status label's neutral text for the not-connectable
 * text. All labels and panels are created once and reused, so each call overwrites the text,
 * visibility, fonts and colors left by the previous call.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import wmt.common.framework.ContextId;
import wmt.common.framework.LabelProvider;
import wmt.common.framework.PortGroupType;

/**
 * The ConnectableCellRenderer renders a connectable
 * with multiple components.
 *
 */
public final class ConnectableCellRenderer
		extends DefaultListCellRenderer
		implements ComponentRenderer, TableCellRenderer {
	/**
	 * Outer row: icon on the west, name and detail labels in the centre.
	 */
	private JPanel rowPanel = new JPanel(new BorderLayout(6, 6));
	/**
	 * Wrapper around rowPanel; it is the component returned for a valid connectable.
	 */
	private JPanel cellPanel = new JPanel(new BorderLayout());
	private JLabel iconLabel = new JLabel();
	private JLabel nameLabel = new JLabel();
	private JLabel detailLabel = new JLabel();
	private JLabel separatorLabel = new JLabel("-");
	private JPanel detailsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
	/**
	 * Shared label returned for every entry that has no valid context; the table and getComponent
	 * paths rewrite its text after the list path sets it.
	 */
	private JLabel statusLabel = new JLabel();

	/**
	 * Constructor.
	 */
	public ConnectableCellRenderer() {
		rowPanel.add(iconLabel, BorderLayout.WEST);
		detailLabel.setHorizontalAlignment(SwingConstants.LEFT);
		detailsPanel.add(nameLabel, BorderLayout.WEST);
		detailsPanel.add(separatorLabel);
		detailsPanel.add(detailLabel, BorderLayout.EAST);
		rowPanel.add(detailsPanel, BorderLayout.CENTER);
		// copyColors replaces this background with the list's colors whenever a valid connectable
		// is rendered.
		rowPanel.setBackground(Color.green);
		rowPanel.setOpaque(true);
		cellPanel.add(rowPanel);
	}

	/**
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(
			final JTable table, final Object object, final boolean selected,
			final boolean focus, final int row, final int column) {
		// A new JList with index 0 means the selection colors come from the default list renderer
		// rather than from the table.
		final Component result =
			getListCellRendererComponent(
					new JList(), object, 0, selected, focus);
		// This only takes effect when the list path returned statusLabel with the neutral status.
		// Because the returned component is that same label, changing its text changes what the
		// cell shows.
		if (Strings.STATUS_NONE.format().equals(statusLabel.getText()) && !table.isCellEditable(row, column))
		{
			statusLabel.setText(Strings.NOT_CONNECTABLE.format());
		}
		return result;
	}

	/**
	 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(JList, Object, int, boolean, boolean)
	 */
	public Component getListCellRendererComponent(final JList list,
                                                  final Object object, final int index, final boolean selected, final boolean focus) {
		final ConnectionInfo values = (ConnectionInfo) object;
		final JComponent parent =
			(JComponent) super.getListCellRendererComponent(
					list, "ss", index, selected, focus);
		// A null value, or one whose context is INVALID, falls through to the status-label branch
		// below.
		if (values != null && values.getConnectable().getContextId() != ContextId.INVALID) {
			iconLabel.setIcon(values.getModuleType().getIcon());

			if (values.isPassThrough())
			{
				// Pass-through entries hide the separator and clear the detail text left by the
				// previous call.
				nameLabel.setText(Strings.PASS_THROUGH.format());
				detailLabel.setText(""); //$NON-NLS-1$
				separatorLabel.setVisible(false);
			}
			else
			{
				separatorLabel.setVisible(true);
				final String customName = values.getCustomName();
				// A blank custom name falls back to LabelProvider.labelKey.
				nameLabel.setText(!StringUtils.isBlank(customName) ? customName
						: LabelProvider.labelKey);

				// Detail text is the id, then " - name" if the name is non-empty, then the wayside
				// suffix. For example, id 7 with name "Feed" on a wayside circuit gives "7 - Feed"
				// followed by the suffix.
				final StringBuffer buffer = new StringBuffer();
				buffer.append(values.getId());
				if (!"".equals(values.getName())) {
					buffer.append(" - "); //$NON-NLS-1$
					buffer.append(values.getName());
				}
				// The suffix is added only when the module type supports or carries wayside and
				// the connectable's circuit type is WAYSIDE.
				if (values.getModuleType().supportsWayside()
						|| values.getModuleType().carriesWayside()) {
					if (values.getConnectable().getCircuitType() == PortGroupType.WAYSIDE)
					{
						buffer.append(Strings.WAYSIDE_SUFFIX.format());
					}
				}
				detailLabel.setText(buffer.toString());
			}

			// Copying the colors makes every sub-component opaque and matches the selected or
			// unselected list colors.
			copyColors(parent, rowPanel, nameLabel,
				iconLabel, detailLabel, separatorLabel, detailsPanel);
			rowPanel.setBorder(parent.getBorder());
			nameLabel.setFont(parent.getFont().deriveFont(Font.BOLD));
			detailLabel.setFont(parent.getFont());

			return cellPanel;
		}
		// The checks run in order: the standard connectable (compared by identity), then not
		// connectable, then multicast, then the neutral status, which also covers null.
		if (values != null && values.getConnectable() == BundleConnectable.standardConnectable)
		{
			statusLabel.setText(Strings.STANDARD_CONNECTION.format());
		}
		else if (values != null && values.isNotConnectable())
		{
			statusLabel.setText(Strings.NOT_CONNECTABLE.format());
		}
		else if (values != null && values.isMulticast())
		{
			statusLabel.setText(Strings.MULTICAST.format());
		}
		else
		{
			statusLabel.setText(Strings.STATUS_NONE.format());
		}
		copyColors(parent, statusLabel);
		return statusLabel;
	}

	private static void copyColors(final Component source, final JComponent ... recipients)
	{
		for (int i = 0; i < recipients.length; i++)
		{
			final JComponent recipient = recipients[i];
			// Components are set opaque so that the copied background is actually painted.
			recipient.setOpaque(true);
			recipient.setBackground(source.getBackground());
			recipient.setForeground(source.getForeground());
		}
	}

	/**
	 * @see ComponentRenderer#getComponent(java.lang.Object, int, boolean, boolean)
	 */
	public Component getComponent(
			final Object object, final int index,
			final boolean isSelected, final boolean cellHasFocus) {
		final Component result =
			getListCellRendererComponent(
					new JList(), object, index, isSelected, cellHasFocus);
		final Object values = object;
		if (values instanceof ConnectionInfo) {
			final ConnectionInfo theValues = (ConnectionInfo) values;
			// For an INVALID context, the list path left the neutral status only when none of the
			// three flags matched. That case alone is rewritten to not-connectable; a null value
			// fails the instanceof test and keeps the neutral text.
			if (theValues.getConnectable().getContextId() == ContextId.INVALID) {
				// Otherwise keep the message from getListCellRendererComponent.
				if (theValues.getConnectable() != BundleConnectable.standardConnectable
						&& !theValues.isNotConnectable()
						&& !theValues.isMulticast())
				{
					statusLabel.setText(Strings.NOT_CONNECTABLE.format());
				}
			}
		}
		return result;
	}

}
