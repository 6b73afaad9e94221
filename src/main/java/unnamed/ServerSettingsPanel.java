/*
 * Builds the payload encryption settings panel: the constructor and field initializers create the
 * widgets, createPublisher resolves the setting publishers, derives enable and message cells from
 * them and binds every widget, and attachTo adds the widgets to a container in labelled rows.
 * createPublisher also stores two visibility cells in the caller's map under placeholderA and
 * placeholderB, and attachTo looks up conditions by the same two keys, so createPublisher has to
 * run first for the conditions to have values. Most widgets are enabled by the derived enabledM
 * cell and shown under placeholderA; the secondary check box rows use placeholderB.
 */
package unnamed;

import java.awt.Container;
import java.awt.Insets;
import java.util.Map;

import portal.publishers.BooleanOrOperator;
import portal.publishers.ConditionalDispatcher;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.DivideOperation2;
import portal.publishers.ListScalarAdaptor;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublishedTableScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;
import portal.publishers.ValueList;
import portal.ui.widgets.ActionButton;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentBuilder;
import portal.ui.widgets.LabeledCharField;
import portal.ui.widgets.LiveDataLabel;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.WidgetToolkit;
import wmt.common.app.ApplicationState;
import wmt.common.framework.MessageLevel;
import syviza.definition.AttributeIds;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.PayloadEncryptionMode;
import syviza.definition.PayloadEncryptionScheme;

public final class ServerSettingsPanel implements ComponentBuilder
{
    public ServerSettingsPanel()
    {
	new WidgetToolkit();
	this.summaryTable =
	    new ComboWidget(
		            ApplicationStrings.encryptionSchemeLabel);
	this.sliderWidget =
	    new LabeledCharField(
		                 AttributeIds.payloadEncryptionText,
		                 ApplicationStrings.encryptionTextLabel);
	this.dropdownPanel =
	    new NumberFieldWidget(
		                  ApplicationStrings.encryptionDaysLabel,
		                  CharacterCache.valueOf('\0'),
		                  0);
	this.checkPanel =
	    new LiveDataLabel(
		              ApplicationStrings.encryptionSourceLabel,
		              ApplicationStrings.encryptionSourceTooltip);
    }

    @Override
    public final ValueCell createPublisher(final Scope scope,
                                           final ProtocolRouter router,
                                           final Map list)
    {
	// placeholderA holds the capability cell AND a constant from the feature state read once here,
	// so a later change of that state is not seen by this binding.
	final ValueCell toggle = capabilityPublisher(scope);
	final ConstantBinding testpub1 =
	    new ConstantBinding(
		                DisplayFlags.of(ApplicationState.getInstance().isFeatureEnabled()),
		                (byte) 0);

	list.put(
	         ComponentPanel2.placeholderA,
	         AllTrueCombiner.allOfTwo(
	                                  toggle,
	                                  testpub1));

	// Each setting is resolved through the router with a default value; the mode and scheme
	// defaults come from their descriptors' lookup(-1).
	this.idPublisher = router.resolveByDefinition(scope,
		AttributeIds.payloadEncryptionMode,
		PayloadEncryptionMode.descriptor
		.lookup(-1));
	this.enabledPublisher =
	    router.resolveByDefinition(scope,
		    AttributeIds.payloadEncryptionEnabled,
		    DisplayFlags.of(true));
	// A capability scalar over the cached outer scope that merges the enabled attribute with a
	// boolean OR.
	this.enabledScalar = CachingDatabase.getCapablityScalar(scope
		.cached()
		.outer(),
		AttributeIds.payloadEncryptionEnabled,
		new BooleanOrOperator());
	// This default scheme is also removed from the combo box choices below, so it can be a stored
	// value but not a selection.
	final PayloadEncryptionScheme defaultScheme =
	    (PayloadEncryptionScheme) PayloadEncryptionScheme.payloadEncryptionType
	    .lookup(-1);
	this.modePublisher =
	    router.resolveByDefinition(scope,
		    AttributeIds.payloadEncryptionScheme,
		    defaultScheme);
	this.textPublisher =
	    router.resolveByDefinition(scope,
		    AttributeIds.payloadEncryptionText,
		    "");
	this.thresholdPublisher =
	    router.resolveByDefinition(scope,
		    AttributeIds.payloadEncryptionPeriod,
		    new Decimal(-1.0));
	this.sourcePublisher =
	    scope.outer()
	    .scalarNoFilter(AttributeIds.payloadEncryptionSource);
	// The stored period is in seconds and shown in days: the node reads the threshold divided by
	// 86400, so 172800 shows as 2, and the MultiplyHandler is given the same constant.
	final ConstantBinding day = new ConstantBinding(86400);
	this.refreshPublisher =
	    new OperationNode(
		    new ValueCell[] {
			    this.thresholdPublisher,
			    day,
		    },
		    new DivideOperation2(
			    this.thresholdPublisher,
			    day),
		    new MultiplyHandler(
			    this,
			    day));
	this.limitPublisher =
	    router.resolveInverse(scope,
		    AttributeIds.payloadEncryptionLimit,
		    new Decimal(-1.0));

	final ValueCell combined = MainPanel.combinedSource(scope);
	// Each ifElse on combined picks its first value when combined holds and constant true
	// otherwise; master negates enabledScalar, slave negates enabledPublisher, and enable passes
	// enabledPublisher through.
	final ValueCell master =
	    ConditionalValue.ifElse(
		                    combined,
		                    NegationOperator
		                    .negate(this.enabledScalar),
		                    DisplayFlags.of(true));
	final ValueCell slave =
	    ConditionalValue.ifElse(
		                    combined,
		                    NegationOperator
		                    .negate(this.enabledPublisher),
		                    DisplayFlags.of(true));
	final ValueCell enable =
	    ConditionalValue.ifElse(
		                    combined,
		                    this.enabledPublisher,
		                    DisplayFlags.of(true));
	// enabledM, built from enable through a ToggleOperator, is the enable source handed to every
	// editor below.
	final PublisherWrapper enabledM =
	    new PublisherWrapper(
		    new ToggleOperator(this, enable));
	// Availability is read from the payloadEncryptionAvailable column of the ReportPresenter's
	// table model.
	final PublishedTableScalar availableM =
	    new PublishedTableScalar(
		    new ReportPresenter(
			    router,
			    scope).getTableModel(),
		    AttributeIds.payloadEncryptionAvailable);
	final ValueCell licenseM =
	    new FieldPublisherFactory(
		                      scope).forLicense(FeatureLicenseKind.PAYLOAD_ENCRYPTION);
	// The guard node over license, availability and enabledM goes to the secondary check box.
	final OperationNode operation =
	    new OperationNode(
	                      new GuardMessageOperator(
	                                               this,
	                                               licenseM,
	                                               availableM,
	                                               enabledM),
	                      availableM,
	                      licenseM,
	                      enabledM);

	// The status node over license, availability, master and slave goes to the primary check box.
	final OperationNode operation2 =
	    new OperationNode(
	                      new StatusMessageOperator(
	                                                this,
	                                                licenseM,
	                                                availableM,
	                                                master,
	                                                slave),
	                      availableM,
	                      licenseM,
	                      master,
	                      slave);

	// licensed needs both availability and license; its negation drives the primary check box's
	// last binding.
	final ValueCell licensed =
	    AllTrueCombiner.allOfTwo(
		                     availableM,
		                     licenseM);
	final ValueCell showCliner =
	    NegationOperator.negate(licensed);
	final ValueCell showNotice =
	    AllTrueCombiner.allOfPair(
		                      master,
		                      slave);
	// showInactive needs both enabledM and licensed and is given to the secondary check box.
	final ValueCell showInactive =
	    AllTrueCombiner.allOfTwo(
		                     enabledM,
		                     licensed);

	this.primaryField.bindAll(
		                  enabledM,
		                  AllTrueCombiner.allOfPair(
			                                    licensed,
			                                    showNotice),
		                  operation2,
		                  showCliner);
	this.secondaryField.bindWithFlag(
		                         this.enabledPublisher,
		                         showInactive,
		                         operation,
		                         false);

	// placeholderB carries the combined cell, which attachTo uses for the secondary check box
	// rows.
	list.put(
	         ComponentPanel2.placeholderB,
	         combined);

	// Choices are every scheme except the default.
	final ValueList list2 =
	    new ValueList(
		              PayloadEncryptionScheme.payloadEncryptionType)
	    .without(
		             defaultScheme,
		             new PayloadEncryptionScheme[0]);
	this.summaryTable.bindWithDefault(
		                              new ListScalarAdaptor(list2),
		                              this.modePublisher,
		                              enabledM);

	final String fieldNoteTip = ApplicationStrings.encryptionTextTooltip.format();

	// The value source is reset with 8 and the field's preferred width is set to 100 before its
	// sources are bound.
	final int pubWidth = 8;
	this.sliderWidget.resetValueSource(pubWidth);
	final int fieldWidth = 100;
	this.sliderWidget.setPreferredWidth(fieldWidth);
	this.sliderWidget.setToolTip(fieldNoteTip);
	this.sliderWidget.setSources(this.textPublisher, enabledM);

	// Configured with the constants 1, 365 and 1 ahead of the day-valued refreshPublisher, so
	// edits go through the divide and multiply node.
	this.dropdownPanel.configureSix(new ConstantBinding(1),
		                        new ConstantBinding(365),
		                        new ConstantBinding(1),
		                        this.refreshPublisher,
		                        enabledM,
		                        ConstantBinding.EMPTY_STRING);

	this.dropdownPanel.setFieldWidth(3);

	// The source attribute is shown through a DurationFormatter wrapped around sourcePublisher.
	final DurationFormatter encoder =
	    new DurationFormatter(
		    this);
	this.checkPanel.bindSources(
		                    new PublishedEncodedScalar(this.sourcePublisher, encoder),
		                    enabledM,
		                    null);

	this.statusBar.bind(
		            this.limitPublisher,
		            enabledM);

	// The action button keeps its top and bottom margins while the left and right margins become
	// 6.
	final Insets old = this.statusBar
	    .getButton()
	    .getMargin();
	final int margin = 6;
	this.statusBar
	.getButton()
	.setMargin(
		   new Insets(
		              old.top,
		              margin,
		              old.bottom,
		              margin));

	return ComponentRegistry.forFilter(scope,
		                           new HasFlagFilter());
    }

    /**
     * Rows 0 and 2 to 6 use the placeholderA condition and row 1 the placeholderB one; the action
     * button takes row 6 with no label.
     */
    @Override
    public final void attachTo(final Container panel,
			       final VisibilityCondition conditions)
    {
	final VisibilityCondition conditionB =
	    conditions.withValue(ComponentPanel2.placeholderB);
	final VisibilityCondition condition =
	    conditions.withValue(ComponentPanel2.placeholderA);

	// Only the primary check box gets the character 'y'; the secondary one gets null.
	this.primaryField.setLabel(
		                   ApplicationStrings.primaryCheckLabel.format(),
		                   CharacterCache.valueOf('y'));
	this.secondaryField.setLabel(
		                     ApplicationStrings.secondaryCheckLabel
		                     .format(),
		                     null);
	// Each row index pairs a label added with withIdForLabel and an editor added with withId; the
	// indices must stay aligned.
	panel.add(this.primaryField.getLabel(),
		  condition.withIdForLabel(0));
	panel.add(this.primaryField.getEditorComponent(),
		  condition.withId(0));
	panel.add(this.secondaryField.getLabel(),
		  conditionB.withIdForLabel(1));
	panel.add(this.secondaryField.getEditorComponent(),
		  conditionB.withId(1));
	panel.add(this.summaryTable.getLabel(),
		  condition.withIdForLabel(2));
	panel.add(this.summaryTable.getEditorComponent(),
		  condition.withId(2));
	panel.add(this.sliderWidget.getLabel(),
		  condition.withIdForLabel(3));
	// Rows 3, 4 and 5 mark their editors as groups, unlike the single-component editors of rows 0
	// to 2.
	panel.add(this.sliderWidget.getEditorComponent(),
		  condition.withId(3).asGroup());
	panel.add(this.dropdownPanel.getDescriptionLabel(),
		  condition.withIdForLabel(4));
	panel.add(this.dropdownPanel.getEditorComponent(),
		  condition
		  .withId(4)
		  .asGroup());
	panel.add(this.checkPanel.getLabel(),
		  condition.withIdForLabel(5));
	panel.add(this.checkPanel.getEditorComponent(),
		  condition
		  .withId(5)
		  .asGroup());
	panel.add(this.statusBar.getEditorComponent(),
		  condition.withId(6));
    }

    /**
     * Builds the capability scalar that createPublisher combines into placeholderA.
     */
    public static ValueCell capabilityPublisher(final Scope scope)
    {
	// The capability is the terminal's payload-encryption-available cell.
	final PublisherSource service =
	    new KeyedLookup(AttributeIds.payloadEncryptionAvailable);
	// Values are combined over MessageLevel.visibleLevels using a boolean AND combiner and a
	// boolean OR operator.
	final ConditionalDispatcher combiner =
	    new ConditionalDispatcher(
		                      MessageLevel.visibleLevels,
		                      new BooleanAndCombiner(),
		                      new BooleanOrOperator());
	return CachingDatabase.getCapablityScalar(scope,
		                                  service,
		                                  combiner);
    }

    private final ActionButton statusBar =
	new ActionButton(
	                 ApplicationStrings.encryptionActionLabel.format(),
	                 ApplicationStrings.encryptionActionTooltip
	                 .format());
    private final CheckBoxField primaryField =
	new CheckBoxField(
		          "",
		          CharacterCache.valueOf('\0'));
    private final CheckBoxField secondaryField =
	new CheckBoxField(
		          "",
		          CharacterCache.valueOf('\0'));
    private final ComboWidget summaryTable;
    private final LabeledCharField sliderWidget;
    private final NumberFieldWidget dropdownPanel;
    private final LiveDataLabel checkPanel;
    /**
     * Package-visible, unlike most of the publisher fields; they are set only inside
     * createPublisher.
     */
    ValueCell idPublisher;
    private ValueCell enabledPublisher;
    private ValueCell enabledScalar;
    private ValueCell modePublisher;
    private ValueCell textPublisher;
    ValueCell thresholdPublisher;
    private ValueCell sourcePublisher;
    private OperationNode refreshPublisher;
    private ValueCell limitPublisher;
}
