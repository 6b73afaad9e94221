package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRadioButton;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import org.junit.Assume;
import org.junit.Test;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.config.ethernet.erps.ConfigTableWidget;
import portal.config.ethernet.erps.EthernetPortConfigurator;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.config.ethernet.erps.IntegerMapping;
import portal.config.ethernet.erps.LinkSelection;
import portal.config.ethernet.erps.PortVlanEditor;
import portal.publishers.ColumnPredicate;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConstantBinding;
import portal.publishers.InMemoryTable;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.ui.widgets.LabeledSelectField;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.RadioPanel;
import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ContextId;
import wmt.common.framework.TransmissionRate;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * How the configuration views' values reach the terminal and come back: an enumeration goes on the
 * wire as its code, a context the terminal holds as text reads as that context, and a number is
 * shown and edited within its column's limits; an immediate scalar of an enumeration holds one of
 * its entries, a protected pair's immediate table writes to the member its cell names at the
 * write, a choice of two that its value refuses shows the value again, and a select field's text
 * holds only characters within its range; a mapping table's row still empty is left
 * out of the mapping it holds; a saved-set selector gives its fallback handler for a name it
 * holds no handler for; a check box row that starts above 0 shows the range it is given and
 * reads it back; a port group with no L1LA sub-groups holds its ports; a protected
 * channel's base slot is the unprotected slot of the same place; without the ECM's RF mode no
 * ethernet port is taken from the connection-type options; without protection the row of port 5
 * is made the cascade port, wherever it stands; a port table asked for other definitions holds
 * their columns; the port VLAN editor shows its global setting check box in either mode.
 */
public class ConfigurationRulesTest {

    @Test
    public void anEnumerationIsWrittenAsItsCode() {
        AbstractValueField mode = new AbstractValueField(SlotContext.primary, MibDefinitions.SOURCE_MODE, 0);
        mode.setValue(SecurityMode.WEP);
        assertEquals(1, mode.getValue());
        mode.setValue(Boolean.FALSE);
        assertEquals(2, mode.getValue());
    }

    @Test
    public void aContextHeldAsTextReadsAsThatContextAndIsWrittenBackAsItsText() {
        AdConverter converter = new AdConverter(ContextId.INVALID);
        assertEquals(ContextId.SLOT_1, converter.invoke("slot1"));
        assertEquals("slot1", converter.convert(ContextId.SLOT_1));
        assertEquals(ContextId.INVALID, converter.invoke("no such context"));
    }

    @Test
    public void aNumberIsShownAndEditedWithinItsColumnsLimits() {
        NumericColumn port = new NumericColumn("port", MibDefinitions.SOURCE_MODE, 1, 65535, 1);
        JTable table = new JTable(1, 1);
        JPanel shown = (JPanel) port.createRenderer().getTableCellRendererComponent(table, new Decimal(162), false, false, 0, 0);
        assertEquals("162", ((DecimalSpinner) shown.getComponent(0)).getTextField().getText());
        TableCellEditor editor = port.createEditor();
        editor.getTableCellEditorComponent(table, new Decimal(162), true, 0, 0);
        assertEquals(162, ((Decimal) editor.getCellEditorValue()).intValue());
    }

    @Test
    public void aNumberWithinItsLimitsIsShownInThePlainColour() throws Exception {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        final NumberFieldWidget row = new NumberFieldWidget();
        final JFrame frame = new JFrame();
        // A Row of 300 within 20 to 86400, as Protection shows it.
        SwingUtilities.invokeAndWait(() -> {
            row.configureSix(ConstantBinding.of(new Decimal(20)), ConstantBinding.of(new Decimal(86400)), ConstantBinding.ONE,
                    ConstantBinding.of(new Decimal(300)));
            frame.add(row.getComponent());
            frame.pack();
            frame.setVisible(true);
        });
        try {
            for (int i = 0; i < 50 && !"300".equals(row.getSpinner().getTextField().getText()); i++) {
                Thread.sleep(100);
            }
            final Object[] shown = new Object[2];
            SwingUtilities.invokeAndWait(() -> {
                shown[0] = row.getSpinner().getTextField().getText();
                shown[1] = row.getSpinner().getTextField().getForeground();
            });
            assertEquals("300", shown[0]);
            assertEquals(PortalLookAndFeel.getColor("Black"), shown[1]);
        } finally {
            SwingUtilities.invokeAndWait(() -> frame.dispose());
        }
    }

    @Test
    public void anEnumerationsImmediateScalarHoldsAnEntry() {
        Scope scope = new Scope(new RadioDatabaseImpl(null, null, null), ContextId.SLOT_1);
        assertTrue(scope.immediateScalar(MibDefinitions.secondaryKeyDef, TransmissionRate.TRIBUTARY_TYPE).getValue() instanceof TransmissionRate);
    }

    @Test
    public void aProtectedPairsImmediateTableWritesToTheMemberTheCellNamesAtTheWrite() throws Exception {
        List<Object> written = new ArrayList<>();
        ItemRun run = (ItemRun) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ItemRun.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("logEntry")) {
                        written.add(((ValueKey2) args[0]).getFramework());
                    }
                    return null;
                });
        ContextProvider provider = (ContextProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { ContextProvider.class }, (proxy, method, args) -> method.getName().equals("handleRequest") ? run : null);
        CompositePublisher2 member = new CompositePublisher2();
        Scope pair = new Scope(new CachedDatabase(new RadioDatabaseImpl(provider, null, null), ContextId.PROT_0, member), ContextId.PROT_0);
        SwingUtilities.invokeAndWait(() -> {
            ColumnPredicate shutdown = pair.immediateTable(MibDefinitions.SHUTDOWN);
            shutdown.subscribe(() -> { });
            member.setValueOrClear(ContextId.SLOT_2);
            shutdown.setValue(0, MibDefinitions.SHUTDOWN, Boolean.TRUE);
        });
        assertEquals(Arrays.asList(ContextId.SLOT_2), written);
    }

    @Test
    public void aRefusedChoiceOfTwoShowsTheValueAgain() {
        RadioPanel options = new RadioPanel();
        ConstantBinding first = new ConstantBinding(Boolean.TRUE, (byte) 0);
        options.setup(first, first, new ConstantBinding(""), new ConstantBinding("a"), new ConstantBinding("b"));
        JRadioButton firstButton = (JRadioButton) options.getEditorComponent().getComponent(0);
        JRadioButton secondButton = (JRadioButton) options.getEditorComponent().getComponent(1);
        secondButton.setEnabled(true);
        secondButton.doClick();
        assertTrue(firstButton.isSelected());
        assertFalse(secondButton.isSelected());
    }

    @Test
    public void aSelectTextHoldsOnlyCharactersWithinItsRange() {
        LabeledSelectField select = new LabeledSelectField(MibDefinitions.SELECT_FIELD_OBJECT, "Select");
        select.setRange(57, 125);
        assertTrue(select.applies(""));
        assertTrue(select.applies("abc"));
        assertFalse(select.applies("x0y"));
        assertFalse(select.applies("a~"));
    }

    @Test
    public void aMappingRowStillEmptyIsLeftOutOfTheMapping() {
        InMemoryTable rows = new InMemoryTable(MibDefinitions.INGRESS_MAPPING_FROM, MibDefinitions.INGRESS_MAPPING_TO);
        rows.addRow();
        rows.setValue(0, MibDefinitions.INGRESS_MAPPING_FROM, new Decimal(1));
        rows.setValue(0, MibDefinitions.INGRESS_MAPPING_TO, new Decimal(5));
        // As a user adds a row: its cells are empty until typed into.
        rows.addRow();
        IntegerMapping mapping = (IntegerMapping) IntegerMapping.INGRESS_MAPPING.convert(rows);
        assertEquals("(1&rarr;5)", mapping.toDisplayString());
        assertTrue(mapping.applies(rows));
    }

    @Test
    public void aSelectorGivesItsFallbackHandlerForANameItHoldsNoHandlerFor() throws Exception {
        JPanel child = new JPanel();
        ConfigTableWidget selector = new ConfigTableWidget("[Custom]", null, 'c', new HashMap(), null, null, () -> child);
        Method find = ConfigTableWidget.class.getDeclaredMethod("findHandler", ConfigTableWidget.class, String.class,
                ComponentVariant.class, List.class, Applicator.class);
        find.setAccessible(true);
        Applicator fallback = new LinkSelection(new ArrayList());
        assertSame(fallback, find.invoke(null, selector, "ring 1", ComponentVariant.NCM, new ArrayList(), fallback));
    }

    @Test
    public void aCheckBoxRowStartingAt2ShowsTheRangeItIsGivenAndReadsItBack() throws Exception {
        Constructor codec = Class.forName("portal.config.ethernet.erps.IntSetCodec").getDeclaredConstructor();
        codec.setAccessible(true);
        Class panelClass = Class.forName("portal.config.ethernet.erps.SelectionPanel");
        Constructor make = panelClass.getConstructor(int.class, int.class, boolean.class, boolean.class,
                Class.forName("portal.config.ethernet.erps.ValueAdapter"), Color[].class);
        make.setAccessible(true);
        // Boxes for 2 to 6, given the range 3 to 6 in the form the group column's codec holds.
        Object boxes = make.newInstance(2, 7, true, true, codec.newInstance(), new Color[0]);
        HashSet value = new HashSet();
        value.add(new TreeSet(Arrays.asList(new IntegerRange[] { new IntegerRange(3, 6) })));
        Method setValue = panelClass.getMethod("setValue", JComponent.class, Object.class, Object.class);
        setValue.setAccessible(true);
        setValue.invoke(boxes, new JPanel(), value, value);
        Method getValue = panelClass.getMethod("getValue");
        getValue.setAccessible(true);
        assertEquals(value, getValue.invoke(boxes));
    }

    @Test
    public void aPortGroupWithNoL1laSubGroupsHoldsItsPorts() {
        SortedSet ports = new TreeSet();
        ports.add(ShelfSlot.PORT_1);
        ports.add(ShelfSlot.PORT_2);
        PortGroup group = PortGroup.createGroup(1, ports, new ArrayList(), "uplink");
        assertEquals(ports, group.getPorts());
        assertTrue(group.getGroups().isEmpty());
    }

    @Test
    public void aProtectedChannelsBaseSlotIsTheUnprotectedSlotOfTheSamePlace() {
        // The fifth channel (site 10) as the protected variants list it, primary and secondary.
        assertSame(ShelfSlot.getFifthChannel(), ShelfSlot.create(ConnectionKind.channel, 10, 4, 1).getBaseSlot());
        assertSame(ShelfSlot.getFifthChannel(), ShelfSlot.create(ConnectionKind.channel, 10, 4, 2).getBaseSlot());
    }

    @Test
    public void withoutTheEcmRfModeNoEthernetPortIsTaken() {
        // The ECM RF mode off: the port table is not read, and every port keeps its option.
        assertFalse(TdmBandTable.isPortActive(null, 0, false, false));
        assertFalse(TdmBandTable.isPortActive(null, 1, true, false));
    }

    @Test
    public void withoutProtectionTheRowOfPort5IsMadeTheCascadePort() {
        // A shelf (slot 1, not protected) whose port key table holds ports 1 and 5 only.
        Scope scope = new Scope(new AppContext().controller, ContextId.SLOT_1);
        CePortAndChannelTable.PortKeyTable keys = (CePortAndChannelTable.PortKeyTable) TableProxy.createProxy(CePortAndChannelTable.PortKeyTable.class);
        InMemoryTable rows = new InMemoryTable(keys.port(), keys.mode());
        ShelfSlot[] ports = { ShelfSlot.PORT_1, ShelfSlot.getPort5() };
        for (int i = 0; i < ports.length; i++) {
            rows.addRow();
            rows.setValue(i, keys.port(), ports[i]);
            rows.setValue(i, keys.mode(), EthernetPortUse.NORMAL);
        }
        scope.outer().register(CePortAndChannelTable.PortKeyTable.class, TableProxy.create(rows, CePortAndChannelTable.PortKeyTable.class));
        new EthernetPortConfigurator(scope).run();
        assertEquals(EthernetPortUse.NORMAL, rows.getValue(0, keys.mode()));
        assertEquals(EthernetPortUse.CASCADE, rows.getValue(1, keys.mode()));
    }

    @Test
    public void aPortTableAskedForOtherDefinitionsHoldsTheirColumns() {
        Scope scope = new Scope(new AppContext().controller, ContextId.SLOT_1);
        EthernetPortPublishers.tableWith(scope, MibDefinitions.primarySwitch);
        Table second = EthernetPortPublishers.tableWith(scope, MibDefinitions.secondarySwitch);
        assertTrue(Arrays.asList(second.getColumns()).contains(MibDefinitions.secondarySwitch));
        assertSame(second, EthernetPortPublishers.tableWith(scope, MibDefinitions.secondarySwitch));
    }

    @Test
    public void thePortVlanEditorShowsItsGlobalSettingInEitherMode() {
        Scope scope = new Scope(new AppContext().controller, ContextId.SLOT_1);
        String text = Messages.globalSettingLabel.format(new String[0]);
        assertTrue(holdsCheckBox(new PortVlanEditor(scope, false).getEditorComponent(), text));
        assertTrue(holdsCheckBox(new PortVlanEditor(scope, true).getEditorComponent(), text));
    }

    private static boolean holdsCheckBox(Component c, String text) {
        if (c instanceof JCheckBox && text.equals(((JCheckBox) c).getText())) {
            return true;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                if (holdsCheckBox(child, text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
