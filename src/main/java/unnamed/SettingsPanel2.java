package unnamed;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import syviza.definition.IfcIfInputPort;
import syviza.definition.IfcOperatingMode;
import syviza.definition.ObjectDef;

/**
 * IF combining settings: the operating mode of the IF combiner, chosen together with the input
 * port for the modes that work from one port, and the pair of contexts that feed its inputs.
 */
public final class SettingsPanel2 implements PanelProvider
{
    /** The operating mode of the IF combiner (an IfcOperatingMode). */
    private static final ObjectDef OPERATING_MODE = ObjectDefinitions.getInstance().attachObject(IfcOperatingMode.IFC_OPERATING_MODE_TYPE, "IFC_OPERATING_MODE");

    /** The input port used by the modes that work from one port (an IfcIfInputPort). */
    private static final ObjectDef INPUT_PORT = ObjectDefinitions.getInstance().attachObject(IfcIfInputPort.descriptor, "IFC_IF_INPUT_PORT");

    /**
     * The column of the combiner's input table that holds the context feeding each input: row 0
     * for port A, row 1 for port B.
     */
    public static final Checkable TRUE_FLAG = ObjectDefinitions.getInstance().getObject("IFC_INPUT_CONTEXT");

    /**
     * The modes that take their signal from one input port; each is offered once for every port.
     */
    public static final List defaultTypes = Arrays.asList(new IfcOperatingMode[] {
        IfcOperatingMode.MANUAL_IF_SWITCHING, IfcOperatingMode.SYMBOL_REPEATER });

    private final JPanel panel = PanelFactory.createBorderPanel();

    private final ComboWidget modeCombo;

    private final ComboWidget inputCombo;

    public SettingsPanel2(Scope scope)
    {
        ValueCell modes = ConstantBinding.ofList(IfcOperatingMode.IFC_OPERATING_MODE_TYPE.values());
        ValueCell choices = new OperationNode(new ListBuilderOperation2(this, modes), modes);
        this.modeCombo = new ComboWidget(Strings.OPERATING_MODE.format(new String[0]), choices, buildTotal(scope));
        this.modeCombo.setRenderer(new SelectionRenderer(this));
        this.panel.add(this.modeCombo.getPanel(), BorderLayout.NORTH);
        this.inputCombo = new ComboWidget(Strings.SOURCE_LABEL.format(new String[0]), buildInputChoices(scope),
            new PublisherWrapper(new InputPairBinding(this, createBuffer(scope))));
        this.panel.add(this.inputCombo.getPanel(), BorderLayout.CENTER);
    }

    /**
     * The pairs of contexts that may feed this combiner's two inputs: the contexts that can be
     * combined (ProjectionResolver) and that no other combiner of the terminal uses, each pair in
     * both orders, ending with the pair of no inputs.
     */
    private ValueCell buildInputChoices(Scope scope)
    {
        Scope root = scope.root();
        ValueCell pairings = PublisherFactory9.createSequence(root);
        ValueCell combinable = ComponentRegistry.withSortedFilter(root, new PredicateForD(), new ProjectionResolver(this));
        SlotProtectionManager protections = SlotProtectionManager.getInstance(scope);
        return new OperationNode(new RangeSetOperation(this, pairings, scope.getFramework(), combinable, protections),
            pairings, combinable, protections);
    }

    /**
     * The operating mode of the scope.
     */
    public static ValueCell getValue(Scope scope)
    {
        return scope.scalarAll(OPERATING_MODE);
    }

    /**
     * The combiner's input table: the context feeding each input port in the TRUE_FLAG column.
     */
    public static Table createBuffer(Scope scope)
    {
        return scope.tableAll(new ObjectDef[] { (ObjectDef) TRUE_FLAG });
    }

    /**
     * The mode and the input port of the scope as one ModeSelection; writing one sets both.
     */
    public static ValueCell buildTotal(Scope scope)
    {
        return new PublisherWrapper(new ReversibleOperation(scope.scalarAll(INPUT_PORT), getValue(scope)));
    }

    public final JPanel getPanel()
    {
        return this.panel;
    }
}
