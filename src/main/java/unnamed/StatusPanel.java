/*
 * Builds a status panel for the current scope from live value sources: each label or gauge is
 * bound through WidgetUpdateHelper or an OperationNode so it refreshes when its inputs change. The
 * constructor wires an icon, the gauge, a description, a detail area, two status widgets and a
 * link warning, then lays them out. options.isSelected decides the name source, where the
 * description sits and whether the detail area is shown. setDetailComponent later swaps the detail
 * area's content, and the static helpers build the bandwidth state source and the details popup
 * operand.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.EditableField;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.publishers.Stateful;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.MibDefinitions;

/**
 * A panel that shows generic status for any node in the tree.
 */

public final class StatusPanel {

	private final JPanel panel;
	private final JPanel detailPanel;
	final Scope session;
	private final ComponentOptions options;
	private final NamedLabelPanel gauge;
	private final JLabel titleLabel;

	public StatusPanel(final Scope session, final ComponentOptions options) {
		this.panel = new JPanel(new FormLayout());
		this.detailPanel = new JPanel(new BorderLayout());
		this.session = session;
		this.options = options;
		// The icon follows the name source; options.isSelected picks which one ConditionResolver
		// returns.
		final ValueCell buildNameSource;
		buildNameSource = ConditionResolver.getInstance(this.session)
				.getNameSource(this.options.isSelected());
		final JLabel view;
		(view = new JLabel()).setName("iconLabel");
		view.setOpaque(false);
		new WidgetUpdateHelper().attach(buildNameSource,
				view, new IconBinding(this, buildNameSource, view));
		final JLabel label = view;
		final ConfigurableOperand configurableOperand = resolveDetails(this.session);
		final ConditionResolver conditionResolver = ConditionResolver.getInstance(this.session);
		final NamedLabelPanel namedLabelPanel;
		(namedLabelPanel = new NamedLabelPanel()).applyFont(true);
		namedLabelPanel.setDefaultMaxWidth(235);
		namedLabelPanel.setPopup(configurableOperand);
		final ValueCell buildValueSource = conditionResolver.getValueSource();
		final ValueCell buildFlagSource = SlotProtectionManager.getFlagSource(this.session);
		final ValueCell buildModeSource = SlotProtectionManager.getProtectionsFor(this.session);
		final ComponentRegistry componentRegistry = ComponentRegistry.forScope(this.session);
		// The gauge state is recomputed when any of the four sources, registry included, changes,
		// while its text follows the text source separately.
		new WidgetUpdateHelper()
				.attachAll(
						new Stateful[] { buildValueSource, buildFlagSource,
								buildModeSource,
								componentRegistry },
						namedLabelPanel,
						new GaugeStateBinding(this, buildFlagSource, buildModeSource,
								componentRegistry, buildValueSource,
								namedLabelPanel));
		final ValueCell buildTextSource = conditionResolver.getTextSource();
		new WidgetUpdateHelper().attach(buildTextSource,
				namedLabelPanel,
				new TextBinding(this, buildTextSource, namedLabelPanel));
		this.gauge = namedLabelPanel;
		final JLabel label2 = new JLabel(Icons.DETAIL.getIcon());
		final ValueCell showDetail;
		// Only managed contexts read the primary and secondary status scalars, combined in one
		// node; unmanaged ones get a constant FALSE, so showDetail stays false.
		if (this.session.getScope().getAd().isManaged()) {
			final ValueCell leftSource = this.session.encodedScalarWithSpeed(MibDefinitions.PRIMARY_STATUS,
					Level2.CONVERTER, 5000);
			final ValueCell rightSource = this.session.encodedScalarWithSpeed(MibDefinitions.SECONDARY_STATUS,
					Level2.CONVERTER, 5000);
			showDetail = new OperationNode(new OrOperator(this, leftSource, rightSource), leftSource, rightSource);
		} else {
			showDetail = ConstantBinding.FALSE;
		}
		// Ties showDetail to both the detail panel and its icon label; the label is also kept as
		// titleLabel for setDetailComponent.
		new ComponentGroupBinder(showDetail, this.detailPanel, label2);
		this.titleLabel = label2;
		// The slot label itself: the description reads it as a String (a ReadOnlyPublisher gave the
		// code of an enumeration, which the label is not).
		final ValueCell wrap = SlotProtectionManager.getFlagSource(this.session);
		final LabelWidget2 labelWidget2;
		(labelWidget2 = new LabelWidget2()).setLabelFont(PortalLookAndFeel.getPlainTenFont());
		final ValueCell baseSource = StatusPublishers.getInstance(this.session)
				.getBaseSource();
		final ValueCell buildDisplaySource = ConditionResolver.getInstance(this.session)
				.getDisplaySource();
		labelWidget2
				.bind(new OperationNode(new DescriptionOperator(this, buildDisplaySource, baseSource, wrap),
						baseSource, wrap, buildDisplaySource));
		final LabelWidget2 statusWidget = labelWidget2;
		final ValueCell colorSource = ColorMixer.createPublisher(this.session);
		final ValueCell totalSource = SettingsPanel2.buildTotal(this.session);
		// The registry entry for ddrType chooses between the formatted total and the color
		// publisher's value.
		final LabelWidget2 statusWidget2 = createStatusWidget(
				ConditionalValue.conditional(
						ComponentRegistry.forLevel(this.session,
								DeviceType.ddrType),
						OperationNode.of(new DisplayOperator(this, totalSource), totalSource),
						colorSource));
		final LabelWidget2 statusWidget3 = createStatusWidget(
				buildStateSource(this.session, false));
		final LabelWidget2 labelWidget3;
		(labelWidget3 = new LabelWidget2(false)).setLabelFont(PortalLookAndFeel.getPlainTenFont());
		final ValueCell linkDisplaySource = ConditionResolver.getInstance(this.session).getDisplaySource();
		final ValueCell buildBaseSource = PublisherFactory9.createBaseLayer(this.session);
		final ValueCell buildFlagSource2;
		final ValueCell buildModeSource2;
		// Slot and protection scopes feed the link warning from live split and branch sources; any
		// other scope gets constant TRUE and a none link for its framework.
		if (this.session.getFramework().isSlot()
				|| this.session.getFramework().isProtection()) {
			buildFlagSource2 = PublisherFactory9.createSplit(this.session);
			buildModeSource2 = PublisherFactory9.createBranch(this.session);
		} else {
			buildFlagSource2 = ConstantBinding.TRUE;
			buildModeSource2 = new ConstantBinding(
					ContextLink.createNone(this.session.getFramework()), (byte) 0);
		}
		// Only base, flag and mode sources trigger recalculation; the display source and the
		// widget itself are handed to the operation without being inputs of the node.
		labelWidget3.bind(new OperationNode(new LinkWarningOperation(this,
				linkDisplaySource, buildBaseSource,
				buildFlagSource2, labelWidget3, buildModeSource2),
				buildBaseSource, buildFlagSource2, buildModeSource2));
		final LabelWidget2 labelWidget4 = labelWidget3;
		this.detailPanel.setOpaque(false);
		// Puts the title label into the detail panel before it is laid out.
		this.setDetailComponent(null);
		this.panel.setOpaque(false);
		this.panel.add(label,
				new LayoutSpec(1, 0, 1, 2, 0.0, 0.0, 17, 0, new Insets(2, 0, 0, 3), 0, 0));
		this.panel.add(
				this.gauge, new LayoutSpec(2, 0, 1, 1, 0.0, 1.0, 17, 1,
						new Insets(0, 0, 0, 6), 0, 0));
		// The description's position depends on options.isSelected, and the detail panel is added
		// only when it is not selected.
		if (this.options.isSelected()) {
			this.panel.add(statusWidget.getEditorComponent(),
					new LayoutSpec(3, 0, 1, 1, 1.0, 0.0, 15, 0,
							new Insets(0, 0, 0, 0), 0, 0));
		} else {
			this.panel.add(statusWidget.getEditorComponent(),
					new LayoutSpec(2, 1, 1, 1, 1.0, 0.0, 16, 0,
							new Insets(0, 0, 0, 0), 0, 0));
		}
		if (!this.options.isSelected()) {
			this.panel.add(this.detailPanel, new LayoutSpec(3, 0, 1, 2, 0.0, 0.0, 13, 0,
					new Insets(0, 0, 0, 0), 0, 0));
		}
		this.panel.add(statusWidget2.getEditorComponent(),
				new LayoutSpec(4, 0, 1, 1, 0.0, 0.0, 15, 0,
						new Insets(1, 0, 0, 3), 0, 0));
		this.panel.add(statusWidget3.getEditorComponent(), new LayoutSpec(5, 0, 1, 1, 0.0, 0.0, 15, 0,
				new Insets(1, 0, 0, 3), 0, 0));
		this.panel.add(labelWidget4.getEditorComponent(),
				new LayoutSpec(6, 0, 1, 1, 0.0, 0.0, 15, 0,
						new Insets(1, 0, 0, 3), 0, 0));
	}

	private static LabelWidget2 createStatusWidget(final ValueCell source) {
		final LabelWidget2 labelWidget2;
		(labelWidget2 = new LabelWidget2(false)).setLabelFont(PortalLookAndFeel.getPlainTenFont());
		labelWidget2.bind(source);
		return labelWidget2;
	}

	/**
	 * The node recomputes when the primary list, count source, item source, header or aux count
	 * changes; b is passed through to the operator, and StatusPanel itself passes false.
	 */
	public static ValueCell buildStateSource(final Scope session, final boolean b) {
		final StatusPublishers instance = StatusPublishers.getInstance(session);
		final ValueCell buildActiveHeader = PortPricing.createWrapper(session);
		final ValueCell buildItemSource = SettingsPanel3.defaultPublisher(session);
		final ValueCell buildCountSource = CircuitPlanner.createAuxSource(session);
		return new OperationNode(new BandwidthLabelOperator(instance,
				buildItemSource,
				buildCountSource,
				buildActiveHeader,
				b), instance
						.getPrimaryList(),
				instance.getCountSource(), buildItemSource,
				buildActiveHeader, buildCountSource);
	}

	public final JComponent getPanel() {
		return this.panel;
	}

	public final NamedLabelPanel getGauge() {
		return this.gauge;
	}

	/** The gauge, under the name the view hosts read their label panel by. */
	public final NamedLabelPanel getModel() {
		return this.gauge;
	}

	/**
	 * The title label is re-added at North each time, and a non-null component goes to the
	 * BorderLayout center; passing null leaves only the title.
	 */
	public final void setDetailComponent(final JComponent c) {
		this.detailPanel.removeAll();
		this.detailPanel.add(this.titleLabel, "North");
		if (c != null) {
			this.detailPanel.add(c);
		}
	}

	public static ConfigurableOperand resolveDetails(final Scope session) {
		ContextId id;
		// ODU contexts resolve to their slot, so a slot and its ODUs share the same details.
		if ((id = session.getScope().getAd()).isOdu()) {
			id = id.getSlot();
		}
		if (id.isSlot()) {
			final ValueCell publisher;
			// Reads the DETAILS scalar at index 0; only an editable publisher can back the popup,
			// and anything else, like a non-slot context, gives null.
			if ((publisher = session
					.withFramework(id).indexedScalarForKey(MibDefinitions.DETAILS,
					new ObjectIdentifier2(0), 5000)) instanceof EditableField) {
				return SwitchValue.of((EditableField) publisher);
			}
		}
		return null;
	}

}
