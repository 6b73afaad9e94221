/*
 * Pairs a mnemonic label with a value editor: the editor's component sits in a FieldPanel, while
 * the label is handed out separately for the caller to place. Every constructor except the (char,
 * Object, ValueCell) one ends in the private eight-argument one. That constructor first calls the
 * three-argument one to build the widgets, then binds label text, model and status, attaches the
 * debug tree view, and ties visibility to a cell when one is given. ObjectDef arguments become
 * cells through a Scope: visibility through BinaryToggle.wrap, and the value through
 * scope.scalarLimited wrapped in ValueHolder4.
 */
package unnamed;

import java.util.Arrays;

import javax.swing.JComponent;

import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.ConstantPublisher;
import portal.publishers.ValueCell;
import portal.publishers.Refreshable;
import portal.publishers.BinaryToggle;
import portal.publishers.PublishedEncodedScalar;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.LabeledEditor;
import portal.ui.widgets.SubscriptionBinder;
import portal.ui.widgets.ValueWidget;
import portal.ui.widgets.VisibilityBinding;
import wmt.common.gui.views.FieldPanel;
import syviza.definition.ObjectDef;

public final class LabeledField2 implements LabeledEditor
{
    /**
     * Not added to container; callers fetch it through getLabelComponent, getLabelWidget or
     * getFieldComponent.
     */
    private final LabelWidget labelWidget;
    /**
     * Its component is the only child the constructor adds to container.
     */
    final ValueWidget valueWidget;
    /**
     * Binder that bind uses to subscribe to the model and status cells.
     */
    private final SubscriptionBinder updater;
    private final FieldPanel container;
    
    public LabeledField2(final Scope scope, final ObjectDef visibilityParameter, final ObjectDef valueParameter, final LabelFormatter numberFormat, final char c, final JComponent component) {
        this(scope, visibilityParameter, valueParameter, numberFormat, c, false, ConstantPublisher.EMPTY, component);
    }
    
    public LabeledField2(final Scope scope, final ObjectDef visibilityParameter, final ObjectDef valueParameter, final LabelFormatter numberFormat, final char c, final boolean b, final ValueCell status, final JComponent component) {
        // Turns the visibility definition into a toggle cell; a null definition gives a null cell,
        // so no visibility binding is made.
        this(scope, toPublisher(scope, visibilityParameter), valueParameter, numberFormat, c, b, status, component);
    }
    
    public LabeledField2(final PublisherDatabase proj, final AdTree ad, final ObjectDef visibilityParameter, final ObjectDef valueParameter, final LabelFormatter numberFormat, final char c, final JComponent component) {
        this(proj, ad, null, valueParameter, numberFormat, 'M', false, component);
    }
    
    public LabeledField2(final PublisherDatabase proj, final AdTree ad, final ObjectDef visibilityParameter, final ObjectDef valueParameter, final LabelFormatter format, final char mode, final boolean chart, final JComponent parentPanel) {		
		this(new Scope(proj, ad), toPublisher(new Scope(proj, ad), visibilityParameter), valueParameter, format, mode, chart, parentPanel);
	}    
    
    private LabeledField2(final Scope scope, final ValueCell visibility, final ObjectDef valueParameter, final LabelFormatter numberFormat, final char c, final boolean b, final JComponent component) {
        this(scope, visibility, valueParameter, numberFormat, c, b, ConstantPublisher.EMPTY, component);
    }

    public LabeledField2(final Scope scope, final ValueCell visibility, final ObjectDef valueParameter, final LabelFormatter numberFormat, final char c, final boolean b, final ValueCell status, final JComponent component) {
        // The value model is scope.scalarLimited(valueParameter, 5000) wrapped in a ValueHolder4
        // with DEFAULT_OPTION and EMPTY_VALUE. The option list is a constant one-entry list
        // holding DEFAULT_OPTION, and the label cell comes from createLabelSource.
        this(visibility, createLabelSource(scope, b, numberFormat), c, new ValueHolder4((Refreshable)scope.scalarLimited(valueParameter, 5000), ValueHolder4.DEFAULT_OPTION, ValueHolder4.EMPTY_VALUE), ValueHolder4.EMPTY_VALUE, new ConstantPublisher(Arrays.asList(new String[] { ValueHolder4.DEFAULT_OPTION }), (byte) 0), status, component);
    }
    
    public LabeledField2(final Scope scope, final ObjectDef valueParameter, final LabelFormatter numberFormat, final char c, final boolean b, final ValueCell status) {
        this(scope, (ValueCell)null, valueParameter, numberFormat, 'G', true, status, (JComponent)null);
    }
    
    /**
     * Returns null for a missing definition; that null travels on as the visibility cell and skips
     * VisibilityBinding in the private constructor.
     */
    private static ValueCell toPublisher(final Scope scope, final ObjectDef parameter) {
        if (parameter == null) {
            return null;
        }
        return BinaryToggle.wrap(scope.scalar(parameter));
    }
    
    /**
     * With b false the label is a fixed cell holding the formatter's text with no arguments. With
     * b true the same text becomes the prefix of a label that is published from ModelStatus.
     */
    private static ValueCell createLabelSource(final Scope scope, final boolean b, final LabelFormatter numberFormat) {
        if (!b) {
            return new ConstantPublisher(numberFormat.format(new String[0]), (byte) 0);
        }
        // the label text follows the model status
        final ModelStatus modelStatus = new ModelStatus(scope);
        return new PublishedEncodedScalar(modelStatus, new PrefixedLabelFormatter(modelStatus, numberFormat.format(new String[0])));
    }
    
    /**
     * Builds the widgets without any binding: a label with mnemonic c, and a value widget over
     * options and o whose component goes into the panel. The label is then linked to that
     * component through setLabelFor.
     */
    public LabeledField2(final char c, final Object o, final ValueCell options) {
        this.container = new FieldPanel();
        this.updater = new SubscriptionBinder();
        this.labelWidget = new LabelWidget();
        this.labelWidget.setMnemonic(c);
        this.valueWidget = new ValueWidget(options, o);
        this.container.add(this.valueWidget.getComponent());
        this.labelWidget.setLabelFor(this.valueWidget.getComponent());
    }
    
    public LabeledField2(final ValueCell visibility, final ValueCell labelSource, final char c, final ConfigurableOperand model, final Object o, final ValueCell options, final JComponent component) {
        this(visibility, labelSource, c, model, o, options, ConstantPublisher.EMPTY, component);
    }
    
    private LabeledField2(final ValueCell visibility, final ValueCell labelSource, final char c, final ConfigurableOperand model, final Object o, final ValueCell options, final ValueCell status, final JComponent component) {
        this(c, o, options);
        this.bind(labelSource, model, status);
        // read from LabeledField and LabelWidget2, which attach the debug inspector to the label for its model (same shape: holder, model)
        TreeDebugWindow.showTreeFor(this.labelWidget, model);
        // Without a parent component the binding covers the panel and both widgets; with one, that
        // component is included as well.
        if (visibility != null) {
            if (component == null) {
                new VisibilityBinding(visibility, this.container, this.valueWidget.getComponent(), this.labelWidget.getComponent());
            }
            else {
                new VisibilityBinding(visibility, component, this.container, this.valueWidget.getComponent(), this.labelWidget.getComponent());
            }
        }
    }
    
    /**
     * Uses a default status cell holding OptionalText(true, "").
     */
    public final void bind(final ValueCell labelSource, final ConfigurableOperand model) {
        this.bind(labelSource, model, new ConstantPublisher(new OptionalText(true, ""), (byte) 0));
    }
    
    /**
     * Label text follows labelSource and status, and the value widget shows model. The binder
     * subscribes to both model and status, passing the container and a CompletionAction built
     * around an enabler for the value and label components.
     */
    public final void bind(final ValueCell labelSource, final ConfigurableOperand model, final ValueCell status) {
        this.labelWidget.bindText(labelSource, status);
        this.valueWidget.setModel(model);
        this.updater.attachAll(new Subscribable[] { model, status }, this.container, new CompletionAction(this, SubscriptionBinder.createEnabler(model, status, this.container, new JComponent[] { this.valueWidget.getComponent(), this.labelWidget.getComponent() }), status));
    }
    
    @Override
    public final JComponent getLabelComponent() {
        return this.labelWidget.getComponent();
    }
    
    @Override
    public final LabelWidget getLabelWidget() {
        return this.labelWidget;
    }
    
    @Override
    public final JComponent getPanel() {
        return this.container;
    }
    
    /**
     * Same panel that getPanel and getContainer return.
     */
    @Override
    public final JComponent getComponent() {
        return this.container;
    }

    /**
     * The label, for the label side of a form pair.
     */
    public final JComponent getFieldComponent() {
        return this.labelWidget.getComponent();
    }

    /**
     * The panel that holds the value widget, for the editor side of a form pair.
     */
    public final JComponent getContainer() {
        return this.container;
    }
}
