/*
 * Builds a port configuration grid. The constructor defines the columns in order: port, state,
 * enable, speed/duplex, MDI-X, max frame size and two switch columns. setModel later supplies the
 * row data built by PortModels, and the grid's own component serves as the editor.
 */
package unnamed;

import javax.swing.JComponent;

public final class ConfigPanelWidget implements portal.ui.widgets.ComponentHolder {
    private final ResultGrid container = new ResultGrid();

    public ConfigPanelWidget(Scope inputModel) {
        ConfigurableTable portColumn = new ConfigurableTable(
                Messages.portColumnTitle.format(new String[0]), PortModels.falseValue);
        // The port column gets sorted(20, false), while every column wrapped by zeroWidth gets
        // sorted(0, false).
        portColumn.sorted(20, false);
        container.addColumn(portColumn);
        container.addColumn(zeroWidth(new SwitchPublisher(Messages.stateColumnTitle,
                PortModels.trueValue, true)));
        container.addColumn(new ConfigurableTable(
                Messages.enableColumnTitle.format(new String[0]),
                syviza.definition.MibDefinitions.portEnabled, true,
                new NullValidator2()));
        // Offers six speed/duplex choices, with the auto default listed first.
        container.addColumn(zeroWidth(ChoiceColumn.create(
                Messages.speedDuplexTitle.format(new String[0]),
                PortModels.enabledValue,
                new PortDuplexSpeed[]{PortDuplexSpeed.AUTO_DEFAULT, PortDuplexSpeed.HALF_LOWEST, PortDuplexSpeed.FULL_LOWEST, PortDuplexSpeed.HALF_LOW, PortDuplexSpeed.FULL_LOW, PortDuplexSpeed.FULL_HIGH})));
        // Unlike the others, MDI-X is added through addColumnAt with 70 and the constant true
        // cell. It offers the auto, mdi and mdix modes.
        container.addColumnAt(new ChoiceColumn(
                "MdiX",
                PortModels.activeValue,
                new Object[]{syviza.definition.EthernetPortMdiXMode.auto, syviza.definition.EthernetPortMdiXMode.mdi, syviza.definition.EthernetPortMdiXMode.mdix}, false, false), 70,
                portal.publishers.ConstantBinding.trueCell);
        container.addColumn(zeroWidth(new NumericColumn(
                Messages.maxFrameSizeTitle.format(new String[0]),
                syviza.definition.MibDefinitions.maxFrameSize, 64,
                1522)));
        // Both switch columns pass two icon-and-label pairs, with icons loaded with this widget as
        // owner.
        container.addColumn( zeroWidth(new SwitchPublisher(
                Messages.primarySwitchTitle,
                syviza.definition.MibDefinitions.primarySwitch, false, 
                wmt.common.gui.utilities.ImageLoader.primarySwitchIcon.loadIconFor(this, false),
                Messages.primarySwitchLabel, 
                wmt.common.gui.utilities.ImageLoader.primarySwitchAltIcon.loadIconFor(this, false),
                Messages.primarySwitchAltLabel 
        )));
        container.addColumn( zeroWidth(new SwitchPublisher(
                Messages.secondarySwitchTitle, 
                syviza.definition.MibDefinitions.secondarySwitch, false, 
                wmt.common.gui.utilities.ImageLoader.secondarySwitchIcon.loadIconFor(this, false),
                Messages.secondarySwitchLabel, 
                wmt.common.gui.utilities.ImageLoader.secondarySwitchAltIcon.loadIconFor(this, false),
                Messages.secondarySwitchAltLabel 
        )));
    }
    /**
     * Replaces the grid's data publisher with a port model built from the given scope. Calling it
     * again swaps in a new model.
     */
    public final void setModel(Scope inputModel) {
        container.setDataPublisher(PortModels.createPortModel(inputModel));
    }
    public final JComponent getEditorComponent() {
        return container.getEditorComponent();
    }
    /**
     * Applies sorted(0, false) and returns the same instance, so it can be used inline inside
     * addColumn.
     */
    private static AbstractColumnDefinition zeroWidth(AbstractColumnDefinition column) {
        column.sorted(0, false); return column;
    }
}
