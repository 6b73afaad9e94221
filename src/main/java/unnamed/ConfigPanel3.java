/*
 * Builds a Swing form whose widgets are bound to values in a Scope. A table joins linked
 * connection rows with the port table on the id column. It adds id and active-choice columns, plus
 * switch and side columns conditioned on the negated primary-operating-mode cell. Two titled
 * panels hold combo and number widgets that read and write scope scalars, with notices derived
 * from the same mode condition. All data wiring happens in the constructor before layout, and
 * getEditorComponent hands out the finished main panel.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.config.ncm.ExternalPortFilter;
import portal.config.ncm.NcmListCellRenderer;
import portal.config.ncm.NcmMappings;
import portal.publishers.Checkable;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.LabeledWidget;
import portal.ui.widgets.NumberFieldWidget;
import syviza.definition.FramingLossMode;
import syviza.definition.NcmLSOperatingMode;
import syviza.definition.NcmLSSide;
import syviza.definition.ObjectKeys;
import syviza.definition.NcmConfigLSTDMFraming;

public final class ConfigPanel3
	implements ComponentHolder
{
    private ComboWidget primaryLabel = new ComboWidget(Strings.primaryLabelCaption.label());
    private ComboWidget primaryValue = new ComboWidget(Strings.primaryValueCaption.label());
    private NumberFieldWidget primaryEditor = new NumberFieldWidget();

    private ComboWidget secondaryLabel = new ComboWidget(Strings.secondaryLabelCaption.label());
    private ComboWidget secondaryValue = new ComboWidget(Strings.secondaryValueCaption.label());
    private NumberFieldWidget secondaryEditor = new NumberFieldWidget();

    private JPanel mainPanel = new JPanel(new FormLayout());
    private JPanel primaryPanel = new JPanel(new FormLayout());
    private JPanel secondaryPanel = new JPanel(new FormLayout());
    /**
     * Replaced in the constructor by a grid over the joined table, so this initial empty grid is
     * never laid out.
     */
    private ResultGrid dataModel = new ResultGrid();
    private ComboWidget tertiaryLabel = new ComboWidget(Strings.tertiaryLabelCaption.label());

	/**
	 * Groups widgets of primaryPanel against a condition cell in the bind call below.
	 */
	private final ComponentGroupBinder layoutHelper = new ComponentGroupBinder();

	public ConfigPanel3(final Scope scope)
	{
		Table t;
		Checkable c;
		Table[] tables;

		// Rows linked for ConnectionType.CHANNEL_ONE, built from the scope's link source and keyed
		// by the active column.
		t = NcmMappings.createLinkedRows(scope, NcmMappings.createLinkSource(scope), ConnectionType.CHANNEL_ONE, NcmMappings.activeColumn);
		c = NcmMappings.idColumn;
		tables = new Table[]
		{
		 	t, NcmMappings.portTable(scope)
		};

		// The linked rows and the port table are combined by TableJoiner, with a PublisherHelper
		// built on the id column.
		t = TableJoiner.combine(new PublisherHelper(c), false, tables);

		dataModel = new ResultGrid(t, DisplayOptions.compact());

		// The third argument is a condition cell. The id and active columns pass constant TRUE,
		// while the switch and side columns below pass the negated primary-mode condition.
		dataModel.addColumnWithSource(new NumericColumn(Strings.idColumnHeader.text(), NcmMappings.idColumn), 10, ConstantBinding.TRUE);
		final ValueCell portGroupSource = NcmMappings.currentPortReference(scope);
		// The filter holds this panel and is wrapped in a constant cell, then used as the filter
		// source for the active column's choices drawn from the current port reference.
		final ConnectableFilter3 connectableFilter = new ConnectableFilter3(this);
		final ValueCell filterSource = ConstantBinding.of(connectableFilter);
		dataModel.addColumnWithSource(ChoiceColumn.create(Strings.activeColumnHeader.text(), NcmMappings.activeColumn, portGroupSource, filterSource, new NcmListCellRenderer(), new DisplaySettings().withExpanded()).reset(), 150, ConstantBinding.TRUE);

		dataModel.setRowListener(new ExternalPortFilter());

		dataModel.addColumnWithSource(new SwitchPublisher(Strings.switchColumnHeader, ObjectKeys.portSwitch, true), 0, NegationOperator.negate(NcmMappings.isPrimaryOperatingMode(scope)));
		// The side column offers exactly two choices, east and west.
		dataModel.addColumnWithSource(new ChoiceColumn(Strings.sideColumnHeader.text(), ObjectKeys.portSide, new NcmLSSide[]
			{
				NcmLSSide.east, NcmLSSide.west
			}).reset(), 0, NegationOperator.negate(NcmMappings.isPrimaryOperatingMode(scope)));

		// Wraps the grid's cell listener in a VisibilityFilter that holds this panel, after every
		// column has been added.
		dataModel.wrapCellListener(new VisibilityFilter(this));

		// A notice cell from the negated primary-mode condition and the port-type notice labelled
		// with the hitless mode. It feeds the primary widgets' notices and, rendered, the grouping
		// and protocol choice below.
		final ValueCell portType = OptionalText.prefixed(NegationOperator.negate(NcmMappings.isPrimaryOperatingMode(scope)), Strings.portTypeNotice.label(NcmLSOperatingMode.hitless));
		final ValueCell port = NcmMappings.portAddressSource(scope);

		new OperationNode(new Constant64Supplier(this), port);
		final ValueCell portTypeNotNoneNode = portType;
		// Integer editor for the secondaryEditorValue scalar, configured with 1, 4096 and 1. Its
		// notice depends on the negated primary-mode condition.
		secondaryEditor.configureWithInts(1, 4096, 1, scope.scalarAll(ObjectKeys.secondaryEditorValue),
			OptionalText.prefixed(NegationOperator.negate(NcmMappings.isPrimaryOperatingMode(scope)), Strings.secondaryEditorNotice.text()));

		// Supplies the option list for primaryLabel.
		final OperationNode enumValues = new OperationNode(new AllEnumValuesSupplier(this));
		// Offers every TDM framing value and writes the choice to the tdmFraming scalar.
		primaryValue.bindValues(ConstantBinding.ofList(NcmConfigLSTDMFraming.ncmConfigLSTDMFraming.valueArray()), scope.scalarAll(ObjectKeys.tdmFraming));
		// Arguments are options, bound scalar and notice. The notice joins the port-type notice
		// with the LS status pair.
		primaryLabel.bindReadOnly(enumValues, scope.scalarAll(ObjectKeys.primaryLabelValue), OptionalText.joined(portTypeNotNoneNode, NcmMappings.lsStatusPairSource(scope)));

		// Same pattern as the secondary editor, configured with 1, 4 and 1, for the
		// primaryEditorValue scalar.
		primaryEditor.configureWithInts(1, 4, 1, scope.scalarAll(ObjectKeys.primaryEditorValue), OptionalText.joined(portTypeNotNoneNode, NcmMappings.lsStatusRelation(scope)));

		final ValueCell renderedPortType = OptionalText.rendered(portTypeNotNoneNode);
		// Ties two widget groups inside primaryPanel to the rendered port-type notice:
		// secondaryValue alone, and primaryEditor with primaryLabel.
		layoutHelper.bind(renderedPortType, primaryPanel, new LabeledWidget[]{secondaryValue}, new LabeledWidget[]{primaryEditor, primaryLabel});

		final ValueCell slotType = ProtocolId.allValues();

		// Picks between all protocol ids and their zipAnd with a list holding only biId, depending
		// on the rendered port-type notice.
		final ValueCell t1 = ConditionalValue.conditional(renderedPortType, slotType, PublisherOps.zipAnd(slotType, ConstantBinding.ofList(new ProtocolId[] { ProtocolId.biId })));
		final ValueCell t2s = NcmMappings.dualPortSource(scope);
		final ValueCell t2a = NcmMappings.lsStatusPairSource(scope);

		secondaryLabel.bindReadOnly(t1, t2s, t2a);

		final ValueCell listSource = ConstantBinding.ofList(FramingLossMode.framingLossType.valueArray());
		final ValueCell framingLossType = scope.scalarAll(ObjectKeys.framingLoss);
		// Unlike the notices above, this one uses the primary-mode condition itself, not its
		// negation.
		final ValueCell portStatus = OptionalText.prefixed(NcmMappings.isPrimaryOperatingMode(scope), Strings.framingLossNotice.label(NcmLSOperatingMode.hitless));

		secondaryValue.bindReadOnly(listSource, framingLossType, portStatus);

		final ValueCell linkRelation = NcmMappings.linkRelation(scope);

		// The tertiary combo has no notice, only options from the link relation and the linkValue
		// scalar.
		tertiaryLabel.bindReadOnly(linkRelation, scope.scalarAll(ObjectKeys.linkValue), OptionalText.EMPTY);

        primaryPanel.setBorder(BorderFactory.createTitledBorder(Strings.primaryPanelTitle.text()));
        primaryEditor.setFieldWidth(10);
        primaryEditor.getDescriptionLabel().setText(Strings.primaryEditorCaption.label());
        // Each row puts a widget's caption at x 0 and its editor at x 1 on the same y. Caption
        // insets leave 6 on the left, editor insets 6 on the right.
        primaryPanel.add(primaryEditor.getDescriptionLabel(), new LayoutSpec(0, 0, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 6, 0, 3), 0, 0));
        primaryPanel.add(primaryEditor.getEditorComponent(), new LayoutSpec(1, 0, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 3, 0, 6), 0, 0));
        primaryPanel.add(primaryLabel.getLabel(), new LayoutSpec(0, 1, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 6, 0, 3), 0, 0));
		primaryPanel.add(primaryLabel.getEditorComponent(), new LayoutSpec(1, 1, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 3, 0, 6), 0, 0));
        primaryPanel.add(secondaryLabel.getLabel(), new LayoutSpec(0, 2, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 6, 0, 3), 0, 0));
		primaryPanel.add(secondaryLabel.getComboBox(), new LayoutSpec(1, 2, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 3, 0, 6), 0, 0));
        primaryPanel.add(secondaryValue.getLabel(), new LayoutSpec(0, 3, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 6, 0, 3), 0, 0));
        primaryPanel.add(secondaryValue.getEditorComponent(), new LayoutSpec(1, 3, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 3, 0, 6), 0, 0));
		// The spacer sits at x 2, one row below the last widget, and is the only entry here with
		// weight 1.0 in the first weight slot.
		primaryPanel.add(new SpacerPanel(), new LayoutSpec(2, 4, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, 1, new Insets(3, 3, 0, 6), 0, 0));

		secondaryEditor.setFieldWidth(10);
		// The caption gets its unit in parentheses, in the form "caption (unit)".
		secondaryEditor.getDescriptionLabel().setText(Strings.secondaryEditorCaption.label() + " (" + Strings.secondaryEditorUnit.text() + ")");

        secondaryPanel.setBorder(BorderFactory.createTitledBorder(Strings.secondaryPanelTitle.text()));
        secondaryPanel.add(tertiaryLabel.getLabel(), new LayoutSpec(0, 0, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 6, 0, 3), 0, 0));
		secondaryPanel.add(tertiaryLabel.getComboBox(), new LayoutSpec(1, 0, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 3, 0, 6), 0, 0));
        secondaryPanel.add(secondaryEditor.getDescriptionLabel(), new LayoutSpec(0, 1, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 6, 0, 3), 0, 0));
		secondaryPanel.add(secondaryEditor.getEditorComponent(), new LayoutSpec(1, 1, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 3, 0, 6), 0, 0));
        secondaryPanel.add(primaryValue.getLabel(), new LayoutSpec(0, 2, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 6, 0, 3), 0, 0));
        // The framing combo alone takes 0.5 in the first weight slot among this panel's widgets.
        secondaryPanel.add(primaryValue.getComboBox(), new LayoutSpec(1, 2, 1, 1, 0.5, 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 3, 0, 6), 0, 0));
		secondaryPanel.add(new SpacerPanel(), new LayoutSpec(2, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, 1, new Insets(3, 3, 0, 6), 0, 0));

        // The secondary panel sits at (0,0) and the primary panel at (1,0) spanning two columns. A
        // spacer sits at x 3, and the grid goes at (0,1) spanning two rows.
        mainPanel.add(secondaryPanel, new LayoutSpec(0, 0, 1, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(6, 6, 3, 3), 0, 0));
        mainPanel.add(primaryPanel, new LayoutSpec(1, 0, 2, 1, 0., 0., GridBagConstraints.NORTHWEST, 1, new Insets(6, 3, 6, 6), 0, 0));
		mainPanel.add(new SpacerPanel(), new LayoutSpec(3, 0, 1, 1, 1., 0., GridBagConstraints.NORTHWEST, 1, new Insets(3, 6, 0, 6), 0, 0));
        mainPanel.add(dataModel.getEditorComponent(), new LayoutSpec(0, 1, 1, 2, 0.5, 1.0, GridBagConstraints.NORTHWEST, 1, new Insets(3, 6, 12, 6), 0, 0));
	}

    /**
     * Returns the panel holding every widget built in the constructor.
     */
    public final JComponent getEditorComponent()
	{
        return mainPanel;
    }
}
