/*
 * Builds a Swing panel, returned by getPanel, holding one DevicePanel for the given zone and two
 * for ODU_1 in its ALPHA and BETA modes. It also holds transmit and receive selector fields, a
 * live status field and a column of per-slot checkbox fields. Connector lines on a transparent
 * overlay between the device views follow the combined receive and transmit values: each line and
 * its icon label is bound through ComponentGroupBinder to a match against the ModeOption it stands
 * for. All state is built in the constructor, and its order matters because the helper methods
 * read fields it sets first.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;
import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.Mode;
import syviza.definition.MibDefinitions;
import portal.publishers.ConstantBinding;
import portal.publishers.FirstEnabledPublisher;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.WidgetUpdateHelper;

public final class TxOnlinePanel implements PanelProvider
{
	private static final Color lineColor;
	private static final Color outlineColor;
	private static final Color whiteColor;
	private static final Insets cellInsets;

	/**
	 * Status of SLOT_1; the form column and every zone row after the first are bound to it.
	 */
	private final ValueCell dataPublisher;
	/**
	 * A PROT_0 tree with children SLOT_1A then SLOT_1B; buildRows depends on that child order.
	 */
	private final AdTree rootZone;
	private final PublisherDatabase context;
	private final Scope rowContext;
	private final ToggleGroupPanel mainPanel;
	private final JPanel linePanel;
	private final JPanel topPanel;
	/**
	 * Unit status of rootZone converted with ModeOption.SETTING_TYPE; it is shown in the live
	 * field and also feeds the lower lines.
	 */
	private final ValueCell liveDataPublisher;
	/**
	 * The transmit pair uses the primary and secondary definitions, and its TwoSlotValue drives
	 * the lower lines; the receive pair uses tertiary and aux and drives the upper lines.
	 */
	private final TargetPair txFirstField;
	private final TwoSlotValue txSecondField;
	private final TargetPair rxFirstField;
	private final TwoSlotValue rxSecondField;
	private final Icon icon;
	ConnectorHandle upperLeftLine;
	ConnectorHandle upperRightLine;
	ConnectorHandle lowerLeftLine;
	ConnectorHandle lowerRightLine;

	static
	{
		lineColor = Color.BLACK;
		outlineColor = Color.BLACK;
		whiteColor = Color.WHITE;
		cellInsets = new Insets(6, 6, 6, 6);
	}

	public TxOnlinePanel(PublisherDatabase db, AdTree zone, LogicalComponent2 proxy)
	{
		// The icon for this class scaled to 16 by 16, reused by every connector icon label.
		icon = new ImageIcon(Icons.imageLoader.loadIconFor(this, false).getImage().
							 getScaledInstance(16, 16, Image.SCALE_SMOOTH));
		mainPanel = new ToggleGroupPanel(new FormLayout());
		topPanel = new ToggleGroupPanel(new FullSizeLayout());
		linePanel = new ToggleGroupPanel(new RowLayout());
		context = db;
		// Scope for the given zone; aduA uses it directly, while aduB and aduC derive theirs
		// through withScope.
		rowContext = new Scope(context, zone);
		AdTree protectedRoot = new AdTree(ContextId.PROT_0, Strings.ROOT_LABEL.format(new String[0]));
		rootZone = protectedRoot;
		protectedRoot.addChild(new AdTree(ContextId.SLOT_1A, Strings.CIRCUIT_LABEL.format(new String[0])));
		protectedRoot.addChild(new AdTree(ContextId.SLOT_1B, Strings.TYPE_LABEL.format(new String[0])));
		dataPublisher = new PortalPublishers(new Scope(db, new AdTree(ContextId.SLOT_1))).getStatus();
		liveDataPublisher = new PublishedEncodedScalar(
			context.getScalar(ValueKey2.createFallback(rootZone,
			MibDefinitions.unitStatusDefinition)), new ValueConverter2(ModeOption.SETTING_TYPE));
		txFirstField = new TargetPair(rootZone, MibDefinitions.primaryDefinition,
					   MibDefinitions.secondaryDefinition);
		txSecondField = new TwoSlotValue(txFirstField, context);
		rxFirstField = new TargetPair(rootZone, MibDefinitions.tertiaryDefinition,
					   MibDefinitions.auxDefinition);
		rxSecondField = new TwoSlotValue(rxFirstField, context);
		// Options build on each other: options2 drops filter and grid and sets width 350, options3
		// also drops the footer so only aduA keeps one, and options1 is a TDM-only variant 100
		// pixels taller for the color mixer.
		ComponentOptions options = (new ComponentOptions()).withoutFilter();
		ComponentOptions options2 = options.withoutGrid().withSize(350,
									ComponentOptions.defaultSize.height);
		DevicePanel aduA = new DevicePanel(rowContext, options2);
		ComponentOptions options3 = options2.withoutFooter();
		DevicePanel aduB = new DevicePanel(rowContext.withScope(new AdTree(ContextId.ODU_1.withSuffix(Mode.ALPHA))),
							   options3);
		DevicePanel aduC = new DevicePanel(rowContext.withScope(new AdTree(ContextId.ODU_1.withSuffix(Mode.BETA))),
							   options3);
		buildFilteredList();
		// Slot 2 holds no view, and aduC takes the fourth slot.
		ViewHost widgets[] = new ViewHost[4];
		widgets[0] = aduA;
		widgets[1] = aduB;
		widgets[2] = null;
		widgets[3] = aduC;
		CompositePanel composite = new CompositePanel(rootZone, widgets, 2,
			options2.withRowHeight(40));
		ComponentOptions options1 = options2.withTdmOnly().withSize(350,
									ComponentOptions.defaultSize.height + 100);
		ColorMixer colorMixer = new ColorMixer(rowContext.getScope(), rowContext, new ViewHost[]{composite},
			options1, 0);
		// linePanel is transparent and is added to topPanel before the mixer component, so it gets
		// the lower index there; topPanel copies the mixer's preferred size.
		linePanel.setOpaque(false);
		topPanel.add(linePanel);
		topPanel.add(colorMixer.getComponent());
		topPanel.setPreferredSize(colorMixer.getComponent().getPreferredSize());
		// Upper lines run from each mode view to aduA and follow the receive value; each call also
		// adds an icon label to linePanel ahead of the line.
		upperLeftLine = createUpperLine(aduB, aduA, ModeOption.SECOND_OPTION);
		upperRightLine = createUpperLine(aduC, aduA, ModeOption.THIRD_OPTION);
		ValueCell rxSecondCombined = rxSecondField.getCombined();
		WidgetUpdateHelper helper = new WidgetUpdateHelper();
		// Tool tips on mainPanel follow the combined receive value.
		helper.attach(rxSecondCombined, mainPanel,
						 new PrimaryToolTipUpdater(this, rxSecondCombined));
		linePanel.add(upperLeftLine);
		linePanel.add(upperRightLine);
		// Lower lines run the other way, from aduA, and follow the transmit value.
		lowerLeftLine = createLowerLine(aduA, aduB, ModeOption.SECOND_OPTION);
		lowerRightLine = createLowerLine(aduA, aduC, ModeOption.THIRD_OPTION);
		ValueCell txSecondCombined = txSecondField.getCombined();
		WidgetUpdateHelper helper2 = new WidgetUpdateHelper();
		helper2.attach(txSecondCombined, mainPanel, new SecondaryToolTipUpdater(this, txSecondCombined));
		linePanel.add(lowerLeftLine);
		linePanel.add(lowerRightLine);
		ToggleGroupPanel toggleGroupPanel1 = new ToggleGroupPanel(new FormLayout());
		// Form grid: the overlay at (0,0), then name and live field in row 1, transmit in row 2
		// and receive in row 3, with labels in column 0.
		toggleGroupPanel1.add(topPanel, (new GridBagBuilder(0, 0, (byte) 0)).setGridPosition(2, 1).
							setInsets(cellInsets).getConstraints());
		ToggleGroupPanel nameColumnPanel = toggleGroupPanel1;
		JLabel nameLabel = new JLabel("TX Online");
		nameColumnPanel.add(nameLabel, (new GridBagBuilder(0, 1, (byte) 0)).setInsets(cellInsets).getConstraints());
		LabelWidget2 liveField = new LabelWidget2(liveDataPublisher);
		liveField.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
		liveField.setLabelText(ModeOption.THIRD_OPTION.getName());
		liveField.getEditorComponent().setBorder(BorderFactory.createLineBorder(Color.GRAY));
		toggleGroupPanel1.add(liveField.getEditorComponent(), new GridBagBuilder(1, 1, (byte) 0).setInsets(cellInsets).getConstraints());
		LabeledField transmitField = new LabeledField(null, txSecondField, Strings.TRANSMIT_LABEL, 'T');
		toggleGroupPanel1.add(transmitField.getLabel(), (new GridBagBuilder(0, 2, (byte) 0)).setInsets(cellInsets).getConstraints());
		toggleGroupPanel1.add(transmitField.getPanel(), (new GridBagBuilder(1, 2, (byte) 0)).getConstraints());
		LabeledField receiveField = new LabeledField(null, rxSecondField, Strings.RECEIVE_LABEL, 'R');
		toggleGroupPanel1.add(receiveField.getLabel(), (new GridBagBuilder(0, 3, (byte) 0)).setInsets(cellInsets).getConstraints());
		toggleGroupPanel1.add(receiveField.getPanel(), (new GridBagBuilder(1, 3, (byte) 0)).getConstraints());
		// A right inset of 36 separates the form from the checkbox column that buildRows adds
		// beside it.
		mainPanel.add(toggleGroupPanel1, (new GridBagBuilder(0, 0, (byte) 0)).setInsetsValues(0, 0, 0, 36).getConstraints());
		new ComponentGroupBinder(dataPublisher, mainPanel, toggleGroupPanel1);
		buildRows();
		// A filler at (9,9), past every other cell, is added last with fillHorizontalExpand
		// constraints.
		mainPanel.add(new EmptyPanel(),
						(new GridBagBuilder(9, 9, (byte) 0)).fillHorizontalExpand().getConstraints());
	}

	/**
	 * Copies the COMPACT collection for racSpeType, so removals leave the source untouched, and
	 * keeps only active entries whose descriptor is INFORMATIONAL. It returns a scalar that
	 * decodes the SLOT_1 packed event states through StateResolver2 over those entries.
	 */
	private ValueCell buildFilteredList()
	{
		ValueCell alarmMask = context.getScalar(ValueKey2.createFromContext(
								   new AdTree(ContextId.SLOT_1, Strings.FILTER_LABEL.format(new String[0])),
									MibDefinitions.eventPackedStates));
		List entries = new ArrayList(ObjectDefinitions.getInstance().getCollectionFor(
											TerminalType.COMPACT, DeviceType.racSpeType));
		for(Iterator i = entries.iterator(); i.hasNext();)
		{
			AlarmEntry entry = (AlarmEntry)i.next();
			if(!entry.isActive() || !entry.getDescriptor().equals(AlarmSeverity.INFORMATIONAL))
				i.remove();
		}

		return new PublishedEncodedScalar(alarmMask, new StateResolver2(this, entries));
	}

	/**
	 * Creates a start handle from first to second, offset 8 pixels down. The line is bound to a
	 * match of which against a FirstEnabledPublisher over the receive value and a constant of
	 * which; its icon label is bound to the receive value alone matching which.
	 */
	private ConnectorHandle createUpperLine(DevicePanel first, DevicePanel second, ModeOption which)
	{
		ValueCell wantedType = ConstantBinding.of(which);
		ConnectorHandle line = ConnectorHandle.createStartHandle(first.getComponent(), second.getComponent(), new Point(0, 8),
				   lineColor, outlineColor, null);
		ValueCell activeBlock = new FirstEnabledPublisher(new ValueCell[] {
								   rxSecondField.getCombined(), wantedType});
		ValueCell toggleHighlight = AllEqualCondition.matchesConstant
								   (which, activeBlock);
		new ComponentGroupBinder(toggleHighlight, mainPanel, line);
		JLabel iconLabel = createLabel(line);
		ValueCell toggleVisible = AllEqualCondition.matchesConstant
								   (which, rxSecondField.getCombined());
		new ComponentGroupBinder(toggleVisible, mainPanel, iconLabel);
		return line;
	}

	/**
	 * Mirrors createUpperLine for transmit: an end handle offset 8 pixels up with a white outline,
	 * with liveDataPublisher in place of the constant; the icon follows the transmit value alone.
	 */
	private ConnectorHandle createLowerLine(DevicePanel panelA, DevicePanel panelB, ModeOption modeOption)
	{
		ConnectorHandle line;
		line = ConnectorHandle.createEndHandle(panelA.getComponent(), panelB.getComponent(), new Point(0, -8), lineColor, whiteColor, null);
		ValueCell cell = txSecondField.getCombined();
		ValueCell filterSrc = liveDataPublisher;
		new ComponentGroupBinder(AllEqualCondition.matchesConstant(modeOption,
								 new FirstEnabledPublisher(new ValueCell[] {cell, filterSrc})),
								 mainPanel, line);
		JLabel icon = createLabel(line);
		new ComponentGroupBinder(AllEqualCondition.matchesConstant(modeOption, txSecondField.getCombined()), mainPanel, icon);
		return line;
	}

	/**
	 * Each icon label goes into linePanel at its preferred size, and a CenteredLabelListener on
	 * the handle is notified whenever the handle moves, resizes, shows or hides.
	 */
	private JLabel createLabel(ConnectorHandle handle)
	{
		JLabel label = new JLabel(icon);
		linePanel.add(label);
		label.setSize(label.getPreferredSize());
		CenteredLabelListener listener = new CenteredLabelListener(this, handle, label);
		handle.addComponentListener(listener);
		return label;
	}

	/**
	 * Fills a checkbox column: a group field for the first zone in row 0, then one rfFaultTxMute
	 * field per child zone, so two children give rows 1 and 2, with i tracking the next row. Each
	 * zone's label text comes from ConditionalOperation2 over dataPublisher, FIRST_LABEL or
	 * SECOND_LABEL, and NAME_LABEL.
	 */
	private void buildRows()
	{
		AdTree zones[] = rootZone.getChildren();
		int i = 0;
		boolean mutable = true;
		ToggleGroupPanel checkboxPanel = new ToggleGroupPanel(new FormLayout());
		LabeledField2 groupField = new LabeledField2(context,
											zones[0], null, MibDefinitions.rootDefinition,
										    Strings.GROUP_LABEL, 'G', mutable, mainPanel);
		checkboxPanel.add(groupField.getFieldComponent(), (new GridBagBuilder(0, 0, (byte) 0)).anchorSouthWest().
						  setInsets(cellInsets).getConstraints());
		
		JComponent temp = groupField.getContainer();
		// The post-increment puts the container in row 0 and starts the loop at row 1.
		checkboxPanel.add(temp, (new GridBagBuilder(1, i++, (byte) 0)).getConstraints());
		for(int j = 0; j < zones.length; j++)
		{
			AdTree zone = zones[j];
			LabeledField2 zoneField = new LabeledField2(context,
											zone, null, MibDefinitions.rfFaultTxMute,
										    Strings.NAME_LABEL, 'M', mainPanel);

			checkboxPanel.add(zoneField.getFieldComponent(), new GridBagBuilder(0, i, (byte) 0)
							  .anchorSouthWest().setInsets(cellInsets).getConstraints());
			checkboxPanel.add(zoneField.getContainer(), new GridBagBuilder(1, i++, (byte) 0).getConstraints());
			// Only the first zone's field stays outside the dataPublisher binding.
			if(j != 0)
				new ComponentGroupBinder(dataPublisher, checkboxPanel,
								zoneField.getFieldComponent(), zoneField.getContainer());
			final String text;
			if(j == 0)
				text = Strings.FIRST_LABEL.format(new String[0]);
			else
				text = Strings.SECOND_LABEL.format(new String[0]);
			final String value = Strings.NAME_LABEL.format(new String[0]);
			ConditionalOperation2 label = new ConditionalOperation2(dataPublisher, new ConstantBinding(text, (byte) 0),
					new ConstantBinding(value, (byte) 0));
			ValueCell valueCell = PublisherWrapper.wrap(label);
			zoneField.getLabelWidget().bind(valueCell);
		}

		mainPanel.add(checkboxPanel, (new GridBagBuilder(1, 0, (byte) 0)).setGridPosition(1, 2).getConstraints());
	}

	/**
	 * Returns the panel the constructor finished building; nothing is rebuilt per call.
	 */
	public JPanel getPanel()
	{
		return mainPanel;
	}	
}
