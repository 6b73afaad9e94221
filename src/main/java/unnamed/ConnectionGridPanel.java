/*
 * Shows connection rows as a grid with one row per category, one column per port, and a stacked
 * list of connection panels in each cell, from which the user picks one connection. The
 * constructor attaches all of its input publishers to the content panel through a
 * WidgetUpdateHelper with a RefreshCallback. rebuildContent clears the panel and builds the grid
 * again only when every input is enabled. The current selection is held in three publishers (port,
 * category, state): matchesSelection compares rows against them, and selectConnection writes them
 * and then notifies the registered listeners. Mouse, focus and key listeners on each connection
 * panel call back into selectConnection and moveFocus, which orders the enabled panels by their
 * transformed positions.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import portal.publishers.ColumnComparator;
import portal.publishers.FilteredTable;
import portal.publishers.MutableTable;
import portal.publishers.RowAccess;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValuePublisher;
import portal.ui.widgets.BoundCheckBox;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.app.Capabilities;
import wmt.common.app.Capability;
import wmt.common.framework.TransmissionRate;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.CapacityType;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

/**
 * A grid panel whose cells contain connection information.  One can be selected.
 */
public final class ConnectionGridPanel implements ComponentHolder
{
    /**
     * Lock picture at 0.6 scale, shown on connections whose rate is not applicable to the current
     * account's circuit type.
     */
    private static final ImageIcon lockIcon = Icons.createLockPicture(0.6f, Icons.lockedItem.getIcon());
	public static final String noneLabel = Strings.CONNECTION_GRID_NONE.format();
	/** The name of the bandwidth field, given as the reason while bandwidth is not restricted. */
	public static final String BANDWIDTH_FIELD = "Bandwidth";

	/**
	 * Root component returned by getEditorComponent; rebuildContent empties and refills it.
	 */
	final ToggleGroupPanel contentPanel = new WidePanel(this, new BorderLayout());
	final WidgetUpdateHelper bindingHelper = new WidgetUpdateHelper();

	/**
	 * Listeners told when a connection is selected.
	 */
	final SortedMultiMap listeners = new SortedMultiMap();

	/**
	 * Rows from the report presenter, keeping only those whose hidden value equals false.
	 */
	final Table connectionsPublisher;
	/**
	 * Together with categoryPublisher and statePublisher, this holds the current selection that
	 * matchesSelection compares every row against.
	 */
	final ValueCell portPublisher;
	final ValueCell categoryPublisher;
	final ValueCell statePublisher;

    /**
     * Holds the circuit type used to test rate applicability; its value also appears in the
     * show-all checkbox label.
     */
    final ValueCell accountPublisher;
	private final ValueCell labelPublisher;
	private final Table formatPublisher;
	private final SlotProtectionManager selectionSource;
	/**
	 * Three-pixel left and right padding used on headers, labels and connection panels.
	 */
	final static Border sideBorder = BorderFactory.createEmptyBorder(0, 3, 0, 3);

    /**
     * Holds an ObjectFilter. For each port it decides whether that column's connections keep their
     * normal style or are recolored by styleComponents.
     */
    ValueCell filterPublisher;

    /**
     * Static, so all grid panels share one show-all flag. When it is true, rows whose rate is not
     * applicable are still listed.
     */
    final static ValueCell restrictedFlag = new ValuePublisher(DisplayFlags.box(false));

    /**
     * Holds an OptionalText. When present, its text marks supported-category connections, and only
     * the selected one of those stays enabled.
     */
    final ValueCell displayPublisher;
    /**
     * Boolean that chooses between the enabled and disabled tooltip in styleComponents; a missing
     * value counts as false.
     */
    private final ValueCell connectedPublisher;
    /**
     * List of states. A state in this list is passed as true to the circuit description.
     */
    private final ValueCell selectedPublisher;

    protected final static String disabledTooltip = Strings.DISABLED_TOOLTIP.format();

    protected final static String enabledTooltip = Strings.ENABLED_TOOLTIP.format();

    /**
	 * Creates a new grid panel.
	 * @param bayMap the report presenter that supplies the connection rows
	 * and the publishers of the current selection.
	 */
	public ConnectionGridPanel(final ReportPresenter bayMap,
			final ValueCell account, final ValueCell label, final ValueCell connected,
			final Table format, final SlotProtectionManager selectionSource,
			final ValueCell support, final ValueCell selected)
	{
		new WidgetUpdateHelper();
		this.labelPublisher = label;
		this.connectedPublisher = connected;
		this.formatPublisher = format;
		this.selectionSource = selectionSource;
        displayPublisher = support;

		// Only rows with hidden equal to false reach the grid.
		connectionsPublisher = FilteredTable.filterEquals(bayMap.getRowsPublisher(),
				MibDefinitions.hiddenKey, DisplayFlags.box(false));
		portPublisher = bayMap.getLevelPublisher();
		categoryPublisher = bayMap.getTotalPublisher();
		statePublisher = bayMap.getScorePublisher();
        filterPublisher = bayMap.getCapabilityScalar();

		accountPublisher = account;
        selectedPublisher = selected;

        // Every publisher the grid reads, including the shared restrictedFlag, so a change to any
        // of them reaches the RefreshCallback.
        final Stateful[] inputs = {
                connectionsPublisher, connectedPublisher,
                portPublisher, categoryPublisher, statePublisher,
				accountPublisher, restrictedFlag, formatPublisher,
                selectionSource, filterPublisher, displayPublisher, selectedPublisher
        };
        bindingHelper.attachAll(inputs, contentPanel, new RefreshCallback(this));

        TreeDebugWindow.showInspector(contentPanel, inputs);
	}

	/**
	 * Builds the panel listing the connections of one grid cell.
	 * @param onlySelected the <code>boolean</code> indicating whether
	 * the connections can be chosen; otherwise they are recolored.
	 */
	private JPanel buildGroupPanel(final Container pane,
			final Collection filteredSet, final boolean onlySelected, final boolean noBorder)
	{
		// A single column, so each connection panel in a cell takes a row of its own.
		final int gridWidth = 1;

		final JPanel groupPanel =
			new JPanel(new GridLayout(0, gridWidth, 3, 0));
		// Every group panel has a gray left line; the top line is left off for the first category
		// row.
		groupPanel.setBorder(BorderFactory.createMatteBorder(
			(noBorder ? 0 : 1), 1, 0, 0, Color.GRAY));
		groupPanel.setOpaque(false);

		// A null collection occurs when a category has no connections on a port, and gives an
		// empty cell.
		if (filteredSet == null)
			return groupPanel;

		// Create rows and add them to groupPanel.
		boolean top = true;
		for (final Iterator orows = filteredSet.iterator(); orows.hasNext();)
		{
			// For each of the records,
			// create a panel representing that record.
			final MutableTable t = (MutableTable) orows.next();
			final JPanel connectionPanel = buildConnectionPanel(pane, t, onlySelected);
			// The first connection gets only side padding; each later one also gets a gray top
			// line to separate it from the one above.
			if (top)
			{
				connectionPanel.setBorder(sideBorder);
				top = false;
			}
			else
				connectionPanel.setBorder(BorderFactory.createCompoundBorder(
						BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY),
						sideBorder));
			groupPanel.add(connectionPanel);
		}
		return groupPanel;
	}

	/**
	 * Fills in a panel with connection information.
	 * @param table the row holding connection information.
	 * @return the panel with the connection information.
	 */
	private JPanel buildConnectionPanel(final Container parentPane, final MutableTable table, final boolean selected)
	{
		// The selected connection gets its own background color; all others are white.
		final boolean isThisSelected = matchesSelection(table);
		final Color bgcolor =
			isThisSelected?
					new Color(14476525):Color.WHITE;
		final ToggleablePanel connectionPanel = new ToggleablePanel(this, new FormLayout());
		// Focusable so that the focus highlight and the arrow-key navigation in moveFocus can
		// reach the panel.
		connectionPanel.setFocusable(true);
		connectionPanel.setBackground(bgcolor);

		final TransmissionRate rate = (TransmissionRate) table
				.getValue2(MibDefinitions.rateKey);
		final JPanel holder = new JPanel(new GridLayout(1, 1, 2, 2));
		holder.setOpaque(false);

		// The TODC value is unboxed directly, so every row must hold a non-null Boolean under this
		// key.
		final Boolean hasTodc = (Boolean) table.getValue2(MibDefinitions.todcKey);
		if (hasTodc.booleanValue())
		{
			final JLabel iconic = new JLabel();
			iconic.setIcon(Icons.notice.getIcon());
			holder.add(iconic);
			connectionPanel.setToolTipText(Strings.TODC_TOOLTIP.format());
		}

		// When the rate is restricted for the account's circuit type, a lock icon is added. The
		// tooltip uses the combined TODC-and-restricted text when both apply.
		if (!rate.isApplicable((CircuitType) accountPublisher.getValue()))
		{
			final JLabel iconic = new JLabel();
			iconic.setIcon(lockIcon);
			holder.add(iconic);
			if (hasTodc.booleanValue())
				connectionPanel.setToolTipText(Strings.TODC_RESTRICTED_TOOLTIP.format());
			else
				connectionPanel.setToolTipText(Strings.RESTRICTED_TOOLTIP.format());
		}

		// The padding is added only when the holder contains at least one icon, so panels without
		// icons keep their tight layout.
		if (holder.getComponents().length != 0)
		{
			holder.setBorder(
				BorderFactory.createEmptyBorder(2, 2, 0, 0));
		}

		connectionPanel.add(holder,
				new GridBagBuilder(3, 0, (byte) 0).setGridPosition(1,2).corner().build());

		final ModulationType category = (ModulationType) table
				.getValue2(MibDefinitions.categoryKey);

		// Adaptive-modulation connections get an extra text bound to labelPublisher and a fixed
		// label.
		if (category == ModulationType.adaptiveSecond)
		{
			WidgetUpdateHelper.createWithText(
					labelPublisher, connectionPanel, FeatureLicenseKind.ADAPTIVE_MODULATION + Strings.ADAPTIVE_MODULATION_SUFFIX.format());
			connectionPanel.add(new JLabel(Strings.ADAPTIVE_MODULATION_LABEL.format()),
				new GridBagBuilder(0, 0, (byte) 0).setGridPosition(2, 1).build());
		}

		final StringBuffer bandwidthText = new StringBuffer();
		// The bandwidth label is the integer value of the count column plus " Mbps"; for example,
		// a count of 100 gives "100 Mbps".
		bandwidthText.append(((Decimal) table
				.getValue2(ReportPresenter.countKey)).intValue());
		bandwidthText.append(" Mbps");
		final JLabel bandwidth = new JLabel(bandwidthText.toString());
		connectionPanel.add(bandwidth,
				new GridBagBuilder(0, 1, (byte) 0).build());
		final JLabel status = new JLabel();
		status.setFont(PortalLookAndFeel.getPlainSmallFont());
		connectionPanel.add(status,
				new GridBagBuilder(1, 1, (byte) 0).stretch().build());
		final CapacityType state = (CapacityType) table
				.getValue2(MibDefinitions.stateKey);

        // Primary states show their own display text. Other states get a circuit description built
        // from the format table, the row's minimum level, the rate, the VLAN and whether the state
        // is in selectedPublisher's list.
        if (isPrimaryState(state))
        {
            status.setText(state.getDisplayText());
        }
        else
        {
            final Decimal level = ReportPresenter.minLevel(table);
            final TransmissionRate rateTemp = (TransmissionRate) table.getValue2(MibDefinitions.rateKey);
            final int vlan = ((Decimal) table.getValue2(MibDefinitions.vlanKey)).intValue();
            // selectedPublisher must hold a non-null List here.
            final List pointlevels = (List) selectedPublisher.getValue();
            final String isOn = CircuitNameOperation.describeCircuit(
                    formatPublisher, level, rateTemp, vlan,
                    pointlevels.contains(state));
            status.setText(isOn);
        }

		// A report that is not a String is printed and skipped; an empty report adds no details
		// label.
		try {
			final String report = (String) table
					.getValue2(MibDefinitions.reportKey);
			
			if (report.length() != 0)
			{
				final JLabel details =
						new JLabel("<html>" + report + "</html>");
				details.setFont(PortalLookAndFeel.getDetailFont());
				details.setForeground(Color.DARK_GRAY);
				connectionPanel.add(details,
					new GridBagBuilder(0, 3, (byte) 0).setGridPosition(2, 1).build());
			}
		} catch (final ClassCastException e) {
			e.printStackTrace();
		}
		
		// A supported category with presentation text restricts choice: only the selected panel
		// stays enabled, and moveFocus and the input listeners skip the disabled ones.
		final boolean isSupportedCategory =
			isSupportedCategory(category, ((OptionalText) displayPublisher.getValue()).isPresent());
		if (isSupportedCategory)
		{
			final JLabel presentationLabel =
				new JLabel(((OptionalText) displayPublisher.getValue()).getValue());
			presentationLabel.setFont(PortalLookAndFeel.getPlainFont());
			presentationLabel.setIcon(Icons.notice.getIcon());
			connectionPanel.add(presentationLabel,
					new GridBagBuilder(0, 4, (byte) 0).setGridPosition(2, 1).build());

			// Create colors for the text.
			final Color selectedTextColor =
				isThisSelected?PortalLookAndFeel.errorColor:Color.LIGHT_GRAY;
			
			// Only a selected panel stays enabled.
			connectionPanel.setEnabled4(isThisSelected);
			
			// Every descendant turns the error color when this panel is selected and light gray
			// otherwise. On an unselected panel the presentation label keeps its own color.
			for (final Iterator i =
				ComponentUtils.getAllComponents(connectionPanel).iterator();
				i.hasNext();)
			{
				final Component component = (Component) i.next();
				if (component == presentationLabel && !isThisSelected)
					continue;
				component.setForeground(selectedTextColor);
			}
		}
		
		// The expanding filler on the last row absorbs extra width.
		final EmptyPanel filler = new EmptyPanel();
		connectionPanel.add(filler,
			new GridBagBuilder(0, 5, (byte) 0).fillHorizontalExpand().build());
		
		// Listen for input on connections that can be chosen.
		if (!isSupportedCategory || isThisSelected)
		{
			connectionPanel.addMouseListener(
					new ComponentMouseHandler(this, connectionPanel, table));
			connectionPanel.addFocusListener(
					new FocusHighlightListener(this, connectionPanel, bgcolor));
			connectionPanel.addKeyListener(
					new KeyNavigationAdapter(this, connectionPanel, table, parentPane));
		}
		if (isThisSelected)
		{
			// The focus request is deferred to the event queue so that it runs after the rebuilt
			// grid has been added and laid out.
			SwingUtilities.invokeLater(new FocusRequestTask(this, connectionPanel));
		}

		// A false flag here means the port filter did not apply to this column.
		if (!selected)
		{
			// Recolor the panel's children and give them a tooltip.
			styleComponents(connectionPanel);
		}
		return connectionPanel;
	}

	/**
	 * Recolors every descendant with the error color and gives each JComponent a tooltip: the
	 * enabled text when connectedPublisher holds true, the disabled text otherwise.
	 */
	private void styleComponents(final JPanel container)
	{
		final Iterator it = ComponentUtils.getAllComponents(container).iterator();
		while (it.hasNext()) {
			final Component component = (Component) it.next();
			component.setForeground(PortalLookAndFeel.errorColor);
			if (component instanceof JComponent)
			{
				final JComponent widget = (JComponent) component;
				widget.setToolTipText(connectedPublisher.hasValue() && ((Boolean) connectedPublisher.getValue()).booleanValue()?
							enabledTooltip
							:disabledTooltip);
			}
		}
	}

	/**
	 * A row matches only when its port, category and state all equal the selection publishers'
	 * values. Those publishers must hold non-null values of the cast types.
	 */
	private boolean matchesSelection(final MutableTable table)
	{
		return
			((Decimal) portPublisher.getValue()).equals(table
					.getValue2(MibDefinitions.portKey))
				&& ((ModulationType) categoryPublisher
						.getValue()).equals(table
								.getValue2(MibDefinitions.categoryKey))
				&& ((CapacityType)
						statePublisher.getValue()).equals(table
								.getValue2(MibDefinitions.stateKey));
	}

	/**
	 * @see ComponentHolder#getEditorComponent()
	 */
	public final JComponent getEditorComponent()
	{
		return contentPanel;
	}

	/**
	 * Registers a listener that is told when a connection is selected.
	 */
	public final void addListener(final Refreshable2 l)
	{
		// All listeners are stored under key 0; selectConnection notifies each of them.
		listeners.put(0, l);
	}

	// Converts the origin of toRelativeTo into the coordinate system of c.
	// The x and y values are swapped when transform is true and both are
	// negated when invertHorizontal is true.
	private static Point computeRelativePoint(Component c, Container toRelativeTo,
                                              boolean transform, boolean invertHorizontal)
	{
        // Converting the container's origin into the component's coordinates gives the negated
        // offset. For a component at (50, 20): no flags gives (-50, -20), invertHorizontal gives
        // (50, 20), and both flags give (20, 50).
        int horizontalSign = invertHorizontal ? -1 : 1;
		Point p = new Point(0, 0);
		Point converted = SwingUtilities.convertPoint(toRelativeTo, p, c);
        if (transform)
			return new Point(horizontalSign * converted.y, horizontalSign * converted.x);
		return new Point(horizontalSign * converted.x, horizontalSign * converted.y);
	}

    /**
     * Returns <code>true</code> if the state is shown with its own text
     * rather than with a circuit description.
     *
     * @param state the <code>CapacityType</code> instance to check.
     * @return whether the state is shown with its own text.
     */
    public static boolean isPrimaryState(final CapacityType state)
    {
      // States below the aggregate range count as primary, plus the two primary aggregates.
      // Read from CapacityType's codes: the named circuit capacities run to code 52, the bandwidth
      // entries start at etsi_28Mhz (53); oc3x1 and stm1x1e1 are the circuit capacities among them.
      return state.getCode() < CapacityType.etsi_28Mhz.getCode() ||
            state == CapacityType.oc3x1 ||
                    state == CapacityType.stm1x1e1;
    }
	
	/**
	 * True only when the type is supported by TabbedPageBuilder and presentation text is present.
	 */
	public static boolean isSupportedCategory(final ModulationType category,
			final boolean hasPresentation)
	{
		return TabbedPageBuilder.isSupportedType(category) && hasPresentation;
	}

	/**
	 * Rebuilds the grid from the current connections once all inputs are ready.
	 */
	void rebuildContent()
	{
		// The panel is cleared first, so it stays empty until every bound input is enabled.
		contentPanel.removeAll();
		if (bindingHelper.allEnabled())
		{
			final FormLayout gridLayout = new FormLayout();
			final JPanel gridPanel = new JPanel(gridLayout);
			final JPanel headerPanel = new JPanel(new ColumnHeaderLayout(gridLayout, gridPanel));
			// These flags record why rows were dropped so that the empty-grid message can say so.
			boolean todcHidden = false;
			boolean restrictedHidden = false;
			final Set groupNames = new HashSet();
			// The seed "" means showGroups requires two distinct non-empty suffixes. For example,
			// suffixes "A" and "B" give size 3 and show the column, while "A" alone gives size 2
			// and hides it.
			groupNames.add("");
			final Set ports = new TreeSet();
			final Map byCategory = new TreeMap(new CategoryComparator());
			final Iterator rows = SendRadioObjectTask.iteratorOf(RowAccess.rows(connectionsPublisher));
			while (rows.hasNext())
			{
				final MutableTable row = (MutableTable) rows.next();
				final ModulationType category = (ModulationType) row.getValue2(MibDefinitions.categoryKey);
				// Suffixes are collected from every row, including rows dropped below.
				groupNames.add(CodeDescriptor.forType(category).getSuffix());
				// The selected row is always kept, even if it is a TODC or restricted row.
				if (!matchesSelection(row))
				{
					boolean hidden = false;
					// TODC rows are dropped unless the TODC_ACCESS capability is enabled.
					if (((Boolean) row.getValue2(MibDefinitions.todcKey)).booleanValue()
							&& !Capabilities.isEnabled(Capability.TODC_ACCESS))
					{
						todcHidden = true;
						continue;
					}
					// Restricted rows are dropped unless the show-all flag is set.
					if (!((Boolean) restrictedFlag.getValue()).booleanValue()
							&& !((TransmissionRate) row.getValue2(MibDefinitions.rateKey))
									.isApplicable((CircuitType) accountPublisher.getValue()))
					{
						restrictedHidden = true;
						hidden = true;
					}
					if (((OptionalText) displayPublisher.getValue()).isPresent())
					{
						row.getValue2(MibDefinitions.categoryKey);
					}
					if (hidden)
						continue;
				}
				// Group the rows by category, then by port.
				Map byPort = (Map) byCategory.get(category);
				if (byPort == null)
				{
					byPort = new TreeMap();
					byCategory.put(category, byPort);
				}
				final Decimal port = (Decimal) row.getValue2(MibDefinitions.portKey);
				ports.add(port);
				Set connections = (Set) byPort.get(port);
				if (connections == null)
				{
					// Each cell's set is ordered by a ColumnComparator over count, category and
					// order. Rows that the comparator treats as equal are kept only once.
					connections = new TreeSet(new ColumnComparator(ReportPresenter.countKey,
							MibDefinitions.categoryKey, MibDefinitions.orderKey));
					byPort.put(port, connections);
				}
				connections.add(row);
			}

			// The group column is shown only when more than one group exists.
			final boolean showGroups = groupNames.size() > 2;
			int gridRow = 0;
			int headerColumn = 0;
			JLabel messageLabel = null;
			// The message is chosen only when no port remains: both causes first, then restricted
			// alone, then TODC alone, then the plain text. The empty grid is still added below it.
			if (ports.isEmpty())
			{
				messageLabel = new JLabel("", SwingConstants.LEFT);
				if (restrictedHidden && todcHidden)
					messageLabel.setText(Strings.NO_CONNECTIONS_RESTRICTED_AND_TODC.format());
				else if (restrictedHidden)
					messageLabel.setText(Strings.NO_CONNECTIONS_RESTRICTED.format());
				else if (todcHidden)
					messageLabel.setText(Strings.NO_CONNECTIONS_TODC.format());
				else
					messageLabel.setText(Strings.NO_CONNECTIONS.format());
			}
			final JLabel categoryHeader = new JLabel(Strings.CATEGORY_HEADER.format(), SwingConstants.CENTER);
			categoryHeader.setVisible(!byCategory.isEmpty());
			categoryHeader.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY), sideBorder));
			headerColumn++;
			// Header columns are indexed as 0 for category, 1 for group when shown, then one per
			// port. The port index starts at 1, or at 2 when groups are shown.
			headerPanel.add(categoryHeader, NumberUtil.boxInt(0));
			final CompoundBorder headerBorder = BorderFactory.createCompoundBorder(
					BorderFactory.createMatteBorder(0, 1, 1, 0, Color.GRAY), sideBorder);
			if (showGroups)
			{
				final JLabel groupHeader = new JLabel(Strings.GROUP_HEADER.format(), SwingConstants.CENTER);
				groupHeader.setBorder(headerBorder);
				headerColumn++;
				headerPanel.add(groupHeader, NumberUtil.boxInt(1));
			}
			for (final Iterator it = ports.iterator(); it.hasNext();)
			{
				final Decimal port = (Decimal) it.next();
				final JLabel portHeader = new JLabel(Messages.portPrefix.format(new String[0]) + " " + port, SwingConstants.CENTER);
				portHeader.setBorder(headerBorder);
				headerPanel.add(portHeader, NumberUtil.boxInt(headerColumn++));
			}
			// Category rows start at grid row 1.
			gridRow++;
			// The first category row has no top border on its labels or its group panels.
			boolean first = true;
			for (final Iterator it = byCategory.keySet().iterator(); it.hasNext();)
			{
				final ModulationType category = (ModulationType) it.next();
				int gridColumn = 0;
				final CodeDescriptor descriptor = CodeDescriptor.forType(category);
				final JLabel categoryLabel = new JLabel(descriptor.getName());
				categoryLabel.setBorder(BorderFactory.createCompoundBorder(
						BorderFactory.createMatteBorder(first ? 0 : 1, 0, 0, 0, Color.GRAY), sideBorder));
				gridColumn++;
				gridPanel.add(categoryLabel,
						new GridBagBuilder(0, gridRow, (byte) 0).cell().leading().padded().build());
				if (showGroups)
				{
					final JLabel groupLabel = new JLabel(descriptor.getSuffix());
					groupLabel.setBorder(BorderFactory.createCompoundBorder(
							BorderFactory.createMatteBorder(first ? 0 : 1, 1, 0, 0, Color.GRAY), sideBorder));
					gridColumn++;
					gridPanel.add(groupLabel, new GridBagBuilder(1, gridRow, (byte) 0).cell().build());
				}
				final Map byPort = (Map) byCategory.get(category);
				// Every category row loops over all ports, so each column gets a cell; a port
				// without connections in this category gives an empty group panel.
				for (final Iterator portIt = ports.iterator(); portIt.hasNext();)
				{
					final Decimal port = (Decimal) portIt.next();
					final Set connections = (Set) byPort.get(port);
					// The port filter decides whether the cell's connections keep their normal
					// colors or are recolored with tooltips.
					final boolean applies = ((ObjectFilter) filterPublisher.getValue()).applies(port);
					final ToggleGroupPanel cellPanel = new ToggleGroupPanel(new GridLayout(1, 0));
					cellPanel.setBackground(Color.WHITE);
					cellPanel.setOpaque(true);
					cellPanel.add(buildGroupPanel(gridPanel, connections, applies, first));
					gridPanel.add(cellPanel, new GridBagBuilder(gridColumn++, gridRow, (byte) 0).cell().build());
				}
				first = false;
				gridRow++;
			}
			final JScrollPane scrollPane = new JScrollPane(gridPanel);
			scrollPane.setColumnHeaderView(headerPanel);
			if (messageLabel != null)
				contentPanel.add(messageLabel, BorderLayout.NORTH);
			contentPanel.add(scrollPane, BorderLayout.CENTER);
			final BoundCheckBox showAllBox = new BoundCheckBox(Strings.SHOW_ALL_PREFIX.format() + " "
					+ accountPublisher.getValue() + Strings.SHOW_ALL_SUFFIX.format(), (String) null);
			// Binding the checkbox to the shared restrictedFlag, which is one of the bound inputs,
			// toggles the display of restricted rows.
			showAllBox.bind(restrictedFlag);
			showAllBox.setMnemonic('S');
			showAllBox.getComponent().setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
			contentPanel.add(showAllBox.getComponent(), BorderLayout.SOUTH);

			// Limit the initial size to three quarters of the screen.
			final Dimension gridSize = gridPanel.getPreferredSize();
			final Dimension headerSize = headerPanel.getPreferredSize();
			final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			final int width = Math.min(gridSize.width + scrollPane.getInsets().left + scrollPane.getInsets().right,
					screenSize.width / 4 * 3);
			final int height = Math.min(gridSize.height + scrollPane.getInsets().bottom + scrollPane.getInsets().top
					+ headerSize.height, screenSize.height / 4 * 3);
			scrollPane.setMinimumSize(new Dimension(width, height));
			gridPanel.setMinimumSize(gridSize);
			contentPanel.revalidate();
		}
	}

	/**
	 * Makes the given row the current selection and notifies the listeners.
	 */
	void selectConnection(final MutableTable table)
	{
		// The three selection publishers are written before the listeners run, so listeners read
		// the new selection.
		portPublisher.setValue(table.getValue2(MibDefinitions.portKey));
		categoryPublisher.setValue(table.getValue2(MibDefinitions.categoryKey));
		statePublisher.setValue(table.getValue2(MibDefinitions.stateKey));
		listeners.forEachValue(new ActionInvoker());
	}

	/**
	 * Selects the row of a connection panel for its key listener.
	 */
	static void toggleSelection(final ConnectionGridPanel panel, final MutableTable table)
	{
		// Static helper that lets the key listener select a row.
		panel.selectConnection(table);
	}

	/**
	 * Moves the focus on from a connection panel for its key listener.
	 */
	static void moveSelection(final ConnectionGridPanel panel, final Container container, final JPanel current,
			final boolean transform, final boolean invertHorizontal)
	{
		// Static helper that lets the key listener move the focus.
		panel.moveFocus(container, current, transform, invertHorizontal);
	}

	/**
	 * Moves the focus from the current panel to the next enabled connection
	 * panel in the given direction, wrapping around at the end.
	 */
	void moveFocus(final Container container, final JPanel current,
			final boolean transform, final boolean invertHorizontal)
	{
		// Points are ordered by PointComparator over the transformed coordinates; panels at equal
		// points replace one another.
		final TreeMap panels = new TreeMap(new PointComparator(this));
		final Point origin = computeRelativePoint(current, container, transform, invertHorizontal);
		for (final Iterator it = ComponentUtils.getAllComponents(container).iterator(); it.hasNext();)
		{
			final Component component = (Component) it.next();
			// Only other panels that are enabled are candidates, so disabled supported-category
			// panels are skipped.
			if (component instanceof ToggleablePanel && component != current
					&& ((ToggleablePanel) component).isEnabled4())
			{
				panels.put(computeRelativePoint(component, container, transform, invertHorizontal), component);
			}
		}
		if (!panels.isEmpty())
		{
			// The target is the first panel at or after the current panel's point; when none
			// follows, it wraps to the first. With no other enabled panel, the focus does not
			// move.
			final SortedMap following = panels.tailMap(origin);
			final Point target;
			if (following.isEmpty())
				target = (Point) panels.firstKey();
			else
				target = (Point) following.firstKey();
			((Component) panels.get(target)).requestFocus();
		}
	}
}
