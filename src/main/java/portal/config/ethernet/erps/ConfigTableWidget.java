/*
 * Builds a labelled combo selector for named table entries, with a dropdown popup that holds a
 * name field, three icon buttons, the child editor and an optional extra component. The
 * constructor only lays out these components. One of the bind methods must run before
 * getSelection, getLabelSource or bindSelection are used, because selectionHandler,
 * activeCondition and labelSource stay null until bindInternal sets them. bindInternal binds the
 * table model to a type cell and derives a key list and an entry list as operation nodes from the
 * model's default binding. It then attaches enable conditions for the combo, the popup and the
 * buttons. The static helpers pick an Applicator for a name from the per-variant handler maps, or
 * ask the table model to create one.
 */
package portal.config.ethernet.erps;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import portal.publishers.CompositePublisher2;
import portal.publishers.ConstantBinding;
import portal.publishers.NullableValue;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.DropdownPopup;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.LabeledCharField;
import portal.ui.widgets.WidgetUpdateHelper;
import unnamed.AllEqualCondition;
import unnamed.AllTrueCombiner;
import unnamed.AppendToCollection;
import unnamed.ByteDecoder;
import unnamed.CollectionUtils;
import unnamed.ComponentVariant;
import unnamed.ConditionResolver;
import unnamed.LabelFormatter;
import unnamed.LookupConverter;
import unnamed.NegationOperator;
import unnamed.PanelFactory;
import unnamed.PreferencesStore;
import unnamed.Applicator;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.PublisherOps;
import unnamed.TreeDebugWindow;
import unnamed.ValidationResult;
import wmt.common.gui.utilities.Icons;

public final class ConfigTableWidget
{

    /**
     * Twenty-character name field shown inside the popup; nameField is given to it as its enabled
     * source.
     */
    private final LabeledCharField lengthSpinner;
    /**
     * Popup anchored to the combo editor; its content component sits East of rootPanel and is the
     * target of the edit enablement.
     */
    private final DropdownPopup selectorBox;
    final ComboWidget selectorWidget;
    private final IconButton leftCheckBox;
    private final IconButton rightCheckBox;
    private final IconButton bottomCheckBox;
    /**
     * Publisher starting as an empty string; it feeds the name field's enabled source and two of
     * the four conditions that enable the left button.
     */
    final CompositePublisher2 nameField;
    private final WidgetUpdateHelper addButton;
    private final WidgetUpdateHelper editButton;
    private final WidgetUpdateHelper deleteButton;
    private final WidgetUpdateHelper refreshButton;
    private final JPanel rootPanel;
    final String tableName;
    final CompositePublisher2 titleField;
    /**
     * Map keyed by ComponentVariant whose values are cast to SortedMap of name to Applicator by
     * the static helpers. A variant with no entry is treated as an empty TreeMap.
     */
    final Map rowHandlers;
    final PreferencesStore tableModel;
    private final ComponentHolder childWidget;
    final LookupConverter columnProvider;
    /**
     * Null until bindInternal runs; the entry list, the buttons and the renderer all read the
     * selection through this wrapper.
     */
    portal.publishers.PublisherWrapper selectionHandler;
    private portal.publishers.ValueCell activeCondition;
    private OperationNode labelSource;
    /**
     * Only read when bindInternal or bindSelection builds a ProfileCellRenderer, so setRenderer
     * must be called before those to take effect.
     */
    ListCellRenderer cellRenderer;
    private portal.publishers.ValueCell enabledCondition;
    private JComponent extraComponent;
    /**
     * Set once in the static initializer. When true, the null checks at the top of bindInternal
     * are skipped entirely.
     */
    private static boolean assertionsDisabled;

    public ConfigTableWidget(String name, LabelFormatter label, char mnemonic, Map handlers, PreferencesStore store, LookupConverter converter, ComponentHolder child)
    {
		// Uses the default popup title and no extra component, so the child editor fills the
		// popup's centre.
		this(name, label, mnemonic, handlers, store, converter, child, Strings.defaultPopupTitle, null);

    }

    public ConfigTableWidget(String name, LabelFormatter label, char mnemonic, Map handlers, PreferencesStore store, LookupConverter converter, ComponentHolder child, LabelFormatter popupTitle, JComponent extra)
    {
        lengthSpinner = new LabeledCharField(20, Strings.nameLabel.format(new String[0]));
        leftCheckBox = new IconButton(Icons.leftIcon.getIcon(), Strings.leftButtonTooltip);
        rightCheckBox = new IconButton(Icons.rightIcon.getIcon(), Strings.rightButtonTooltip);
        bottomCheckBox = new IconButton(Icons.bottomIcon.getIcon(), Strings.bottomButtonTooltip);
        nameField = new CompositePublisher2("");
        addButton = new WidgetUpdateHelper();
        editButton = new WidgetUpdateHelper();
        deleteButton = new WidgetUpdateHelper();
        refreshButton = new WidgetUpdateHelper();
        titleField = new CompositePublisher2(new NullableValue(null));
        extraComponent = extra;
        tableName = name;
        rowHandlers = handlers;
        tableModel = store;
        columnProvider = converter;
        childWidget = child;
        rootPanel = PanelFactory.createBorderPanel();
        selectorWidget = new ComboWidget(label);
        // Each sub-component is created before any layout below adds it to a panel.
        lengthSpinner.setEnabledSource(nameField);
        // The popup title is formatted here, so popupTitle must not be null.
        String title = popupTitle.format(new String[0]);
        JPanel popupPanel = PanelFactory.createBorderPanel();
        JPanel namePanel = PanelFactory.createBorderPanel();
        JComponent buttons[] = new JComponent[3];
        buttons[0] = leftCheckBox.getEditorComponent();
        buttons[1] = rightCheckBox.getEditorComponent();
        buttons[2] = bottomCheckBox.getEditorComponent();
        JPanel buttonRow = PanelFactory.createGridRow(buttons);
        // With an extra component, the child editor moves West so the extra component can take
        // Center; otherwise the child editor takes Center itself.
        if(extraComponent != null)
            popupPanel.add(childWidget.getEditorComponent(), "West");
        else
            popupPanel.add(childWidget.getEditorComponent(), "Center");
        popupPanel.add(namePanel, "North");
        if(extraComponent != null)
            popupPanel.add(extraComponent, "Center");
        namePanel.add(lengthSpinner.getEditorComponent(), "Center");
        namePanel.add(buttonRow, "East");
        selectorBox = new DropdownPopup(title, popupPanel, selectorWidget.getEditorComponent(), false);
        selectorBox.clearInsets();
        selectorWidget.setMnemonic(mnemonic);
        selectorWidget.setRenderer(new DefaultListCellRenderer());
        // A null label leaves the West slot empty. The deleteButton wiring copes with this by
        // filtering nulls out of its component list.
        if(label != null)
            rootPanel.add(selectorWidget.getLabel(), "West");
        rootPanel.add(selectorWidget.getEditorComponent(), "Center");
        rootPanel.add(selectorBox.getContent(), "East");
    }

    public final ComboWidget getWidget()
    {
        return selectorWidget;
    }

    public final void setRenderer(ListCellRenderer renderer)
    {
        cellRenderer = renderer;
    }

    public final void bind(Scope scope, Stateful stateful, boolean limited)
    {
        // Supplies an always-true validation cell from ValidationResult.createTrue.
        bind(scope, stateful, ValidationResult.createTrue(), false);
    }

    public final void bind(Scope scope, Stateful stateful, portal.publishers.ValueCell validation, boolean limited)
    {
        // Resolves the type cell from the scope before delegating.
        bind(scope, stateful, validation, ConditionResolver.fromScope(scope, limited));
    }

    public final void bind(Scope scope, Stateful stateful, portal.publishers.ValueCell validation, portal.publishers.ValueCell type)
    {
        // The table model is bound to the type before bindInternal builds the nodes that read its
        // default binding.
        tableModel.bind(type);
        bindInternal(stateful, type, ConstantBinding.TRUE, validation);
    }

    /**
     * The entry currently chosen in the selector; set by bind.
     */
    public final portal.publishers.ValueCell getSelection()
    {
        return selectionHandler;
    }

    public final void bindChecked(Scope scope, Stateful stateful, portal.publishers.ValueCell editCondition, portal.publishers.ValueCell validation)
    {
        // Unlike bind, the type cell comes from fromScopeOnly, and the caller supplies the edit
        // condition instead of constant TRUE.
        portal.publishers.ValueCell type = ConditionResolver.fromScopeOnly(scope);
        tableModel.bind(type);
        bindInternal(stateful, type, editCondition, validation);
    }

    private void bindInternal(Stateful stateful, portal.publishers.ValueCell type, portal.publishers.ValueCell editCondition, portal.publishers.ValueCell validation)
    {
        if(!(assertionsDisabled || stateful != null))
            throw new AssertionError("Table Null");
        if(!(assertionsDisabled || type != null))
            throw new AssertionError("Type Null");
        // filterNonNull drops a null label, so a widget built without a label still attaches only
        // real components.
        deleteButton.attachWithChildrenAndState(validation, selectorWidget.getEditorComponent(), (JComponent[])CollectionUtils.filterNonNull(new JComponent[] {
            selectorBox.getContent(), selectorWidget.getLabel()
        }));
        // The popup button starts disabled; the editButton helper attached below is given this
        // same component along with its combined condition.
        selectorBox.getContent().setEnabled(false);
        // Created first because activeCondition, enabledCondition, the button wiring and both
        // renderers all take it as an input.
        selectionHandler = new portal.publishers.PublisherWrapper(new ValueSelectionBinding(this, type, stateful));
        activeCondition = ValidationResult.addValue(validation, selectionHandler);
        // The key list is computed from the default binding and type; the entry list, leftEnabled
        // and the right-button actions all depend on it.
        OperationNode keys = new OperationNode(new CollectedKeysOperation(this, type), tableModel.getDefaultBinding(), type);
        enabledCondition = new portal.publishers.PublisherWrapper(new RecordBinding(this, type, tableModel.getDefaultBinding(), selectionHandler));
        portal.publishers.ValueCell defaultBinding = tableModel.getDefaultBinding();
        // Takes keys, the default binding, type and titleField as inputs, so keys must exist
        // before this node is built.
        OperationNode entries = new OperationNode(new ListBuildOperation(this, keys, type, defaultBinding), keys, defaultBinding, type, titleField);
        selectorWidget.bindWithDefault(entries, enabledCondition, ValidationResult.createBoolean(activeCondition));
        addButton.attach(selectionHandler, rootPanel, new SelectionSyncHandler(this));
        // Edit is enabled only when all three hold: activeCondition as a boolean, editCondition,
        // and the AppendToCollection cell over type, stateful, entries and enabledCondition.
        editButton.attachWithChildren(AllTrueCombiner.allOfThree(ValidationResult.createBoolean(activeCondition), editCondition, AppendToCollection.createFromOperands(type, stateful, entries, enabledCondition)), selectorBox.getContent(), new JComponent[0]);
        // Constant cell holding this table's own name, compared below against both the selection
        // and the name field.
        portal.publishers.ConstantBinding ownName = new portal.publishers.ConstantBinding(tableName, (byte) 0);
        // True only when all four hold: the selection equals the own name, the name field differs
        // from it, zipConcat of name field and keys is false, and the decoded name field is true.
        portal.publishers.ValueCell leftEnabled = AllTrueCombiner.allOfArray(new portal.publishers.ValueCell[] {
			AllEqualCondition.allOf(new portal.publishers.ValueCell[] { ownName, selectionHandler })
			, NegationOperator.negate(AllEqualCondition.allOf(new portal.publishers.ValueCell[] { ownName, nameField }))
			, NegationOperator.negate(PublisherOps.zipConcat(nameField, keys))
			, ByteDecoder.decodeStream(nameField) });
        OperationNode lookup = new OperationNode(new ValueLookupOperation(this, stateful), stateful);
        PopupCellEditor.bindRowActions(rightCheckBox, type, tableModel, lookup, selectionHandler, keys, PopupCellEditor.mapSource(type, rowHandlers), tableName, nameField);
        leftCheckBox.bindSourceTo(new ApplyDeviceProfileAction(this, type, stateful), leftEnabled);
        portal.publishers.Operation2 correctOperation = new ApplicabilityOperation(this, type);
        OperationNode operationNodeCondition = new OperationNode(correctOperation, selectionHandler, type);
        bottomCheckBox.bindSourceTo(new PortUpdateAction(this, type), operationNodeCondition);
        // cellRenderer is captured here, so a later setRenderer call does not change this
        // renderer.
        ProfileCellRenderer renderer = new ProfileCellRenderer(this, null, activeCondition, cellRenderer);
        selectorWidget.setRenderer(renderer);
        // Same operation as the lookup node built above, but a separate node; getLabelSource
        // returns this one.
        labelSource = new OperationNode(new ValueLookupOperation(this, stateful), stateful);
        TreeDebugWindow.showInspector(rootPanel, stateful, type);
    }

    public final JComponent getPanel()
    {
        return rootPanel;
    }

    public final JComponent getSelectorComponent()
    {
        return selectorWidget.getLabel();
    }

    public final void setLength(int i)
    {
        // The width is fixed at 25 characters.
        selectorWidget.setWidthInChars(25);
    }

    public final void bindValue(portal.publishers.ValueCell value)
    {
        // Wraps the value in a collection operation whose only input is the value, then binds it
        // with no string.
        OperationNode collection = new OperationNode(new CollectionWrapperOperation(this, value), value);
        bindSelection(collection, null);
    }

    public final void bindSelection(portal.publishers.ValueCell value, String s)
    {
        // Repaints whenever activeCondition or the value publishes; activeCondition comes from
        // bind, so bind must run first.
        refreshButton.attachAll(new portal.publishers.Subscribable[] {
            activeCondition, value
        }, selectorWidget.getEditorComponent(), new RepaintAction(this));
        // Replaces the renderer installed by bind with one that also receives the value.
        selectorWidget.setRenderer(new ProfileCellRenderer(this, value, activeCondition, cellRenderer));
    }

    public final String getSelectedName()
    {
        // The combo item is either a Pair whose first element is the name, or a plain String; no
        // selection or any other type yields null.
        Object item = selectorWidget.getComboBox().getSelectedItem();
        if(item instanceof unnamed.Pair)
            return (String)((unnamed.Pair)item)._x;
        if(item instanceof String)
            return (String)item;
        else
            return null;
    }

    public final OperationNode getLabelSource()
    {
        return labelSource;
    }

    // Applies the handler stored for the name, or one created by the table model, unless the name is this table's own.
    static void applyHandler(ConfigTableWidget widget, Stateful stateful, String name, ComponentVariant variant)
    {
        if(!widget.tableName.equals(name))
        {
            // A variant with no map gets an empty TreeMap, so the lookup misses and control falls
            // through to the table model.
            SortedMap handlers = (SortedMap)CollectionUtils.valueOrDefault(widget.rowHandlers, variant, new TreeMap());
            if(handlers.containsKey(name))
            {
                ((Applicator)handlers.get(name)).apply(stateful);
                return;
            }
            // No stored handler for the name, so the table model creates one for this variant and
            // name.
            widget.tableModel.createApplier(variant, name).apply(stateful);
        }
    }

    // Looks up the handler for the name; falls back to the table model for listed names, else to the given handler.
    static Applicator findHandler(ConfigTableWidget widget, String name, ComponentVariant variant, List knownNames, Applicator fallback)
    {
        // Example: with a map of variantA to a handler h under "x", asking variantA for "x"
        // returns h. "y" listed in knownNames gets a new applier from the table model; anything
        // else gets the fallback.
        SortedMap handlers = (SortedMap)CollectionUtils.valueOrDefault(widget.rowHandlers, variant, new TreeMap());
        Applicator handler = (Applicator)handlers.get(name);
        if(handler != null)
            return handler;
        if(knownNames.contains(name))
            return widget.tableModel.createApplier(variant, name);
        return fallback;
    }

    static 
    {
        // desiredAssertionStatus reflects the JVM's assertion switches for this class when it is
        // initialised.
        assertionsDisabled = !ConfigTableWidget.class.desiredAssertionStatus();
    }
}
