/*
 * Builds the PRBS control panel for one slot. The constructor reads the primary, secondary and
 * loopback controls from the scope and wraps each in a CompositeSource3. Each composite is sourced
 * from the PRBS client owner with the slot's count. The loopback composite and the two port
 * composites are then linked to each other with zero values. It then adds menu rows and lays out
 * three form panels in a grid. getItems, getHeaders and getRows expose what the constructor
 * collected: the managed publishers, the menu items and the row publishers. getComponent returns
 * the panel.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Control widget for the PRBS settings of a slot.
 */
public final class PrbsControlWidget implements ItemTableSource {

  /**
   * Check box bound to the plug-in slot value.
   */
  private final portal.ui.widgets.CheckBoxField sourceDescriptor = new portal.ui.widgets.CheckBoxField(Strings.sourceLabel.get(new String[] {}), (String) null);

  /**
   * Publishers managed by this widget.
   */
  private final Collection components = new ArrayList();

  /**
   * Radio group bound to the bobcat control when the slot is not a physical port.
   */
  private portal.ui.widgets.RadioGroup2 statusLabel =

   new portal.ui.widgets.RadioGroup2("", syviza.definition.PrbsMode2.prbsType);

  /**
   * Top level of the component.
   */
  private JPanel panel = new JPanel(new FormLayout());

  /**
   * Menu items, one per row.
   */
  private final List leftComponents = new ArrayList();

  /**
   * Publishers, one per row.
   */
  private final List rightComponents = new ArrayList();

  /**
   * pluggableControl is passed to every row as its table publisher, so all rows share it.
   */
  public PrbsControlWidget(final ShelfSlot slot, final Scope scope, final portal.publishers.ValueCell pluggableControl) {

    portal.publishers.ValueCell controlModel = scope.scalar(syviza.definition.MibDefinitions.primaryPrbsControl);

    if (!(controlModel instanceof portal.publishers.EditableField)) {

      System.out.println("CePrbsControlWidget::CePrbsControlWidget ");

    }

    final portal.publishers.EditableField primaryControl = (portal.publishers.EditableField) controlModel;

    // The scope must supply EditableField cells for all three PRBS controls, because they are cast
    // without a check.
    final portal.publishers.EditableField secondaryControl = (portal.publishers.EditableField) scope.scalar(syviza.definition.MibDefinitions.secondaryPrbsControl);

    final portal.publishers.EditableField loopback = (portal.publishers.EditableField) scope.scalar(syviza.definition.MibDefinitions.prbsLoopback);


    final portal.publishers.ValueCell pluginSlot = scope.scalar(syviza.definition.MibDefinitions.pluginSlot);

    final CompositeSource3 primaryControlSource = new CompositeSource3(primaryControl);

    final CompositeSource3 secondaryControlSource = new CompositeSource3(secondaryControl);

    final CompositeSource3 loopbackSource = new CompositeSource3(loopback);

    // The bobcat control and the client owner must be Refreshable, because the composites take
    // them as sources.
    final portal.publishers.Refreshable bobcatControl = (portal.publishers.Refreshable) scope.scalar(syviza.definition.MibDefinitions.bobcatControl);

    final portal.publishers.Refreshable prbsClientOwner = (portal.publishers.Refreshable) scope.scalar(syviza.definition.MibDefinitions.prbsClientOwner);

    // For a physical port, the bobcat control becomes a source of all three composites with the
    // bobcat switch value. For any other slot it is bound to the radio group and kept with the
    // managed publishers.
    if (slot.isPhysicalPort()) {

      applyValueToAll(bobcatControl, syviza.definition.PrbsMode2.bobcatSwitchPrbs, primaryControlSource, secondaryControlSource, loopbackSource);

    }
    else {

      this.statusLabel.bind(bobcatControl, portal.publishers.ConstantBinding.TRUE);

      this.components.add(bobcatControl);

    }

    // Every composite's source is set to the client owner, with the slot's count as a Decimal;
    // this call comes before the addSource calls that follow.
    initializeAll(slot, prbsClientOwner, primaryControlSource, secondaryControlSource, loopbackSource);

    // The loopback composite takes each port control as a source with value zero. The call at the
    // next step gives each port composite the loopback composite with value zero, so the three are
    // linked in both directions.
    loopbackSource.addSource(primaryControl, Decimal.ZERO);

    loopbackSource.addSource(secondaryControl, Decimal.ZERO);

    applyValueToAll(loopbackSource, Decimal.ZERO, primaryControlSource, secondaryControlSource);

    // These four publishers join the bobcat control, which is added only for slots that are not
    // physical ports, in the collection that getItems returns.
    this.components.add(primaryControlSource);

    this.components.add(secondaryControlSource);

    this.components.add(loopbackSource);

    this.components.add(pluginSlot);

    this.sourceDescriptor.bindValue(pluginSlot);

    // Each selector pairs the bobcat control with one port composite. The same selector serves
    // both the port row and the loop row of that port.
    final TwoSlotValue primarySelector = new TwoSlotValue(bobcatControl, primaryControlSource, false);

    final TwoSlotValue secondarySelector = new TwoSlotValue(bobcatControl, secondaryControlSource, false);

    final String source = "Loopback";

    final ValueHolder4 loopbackSelector = new ValueHolder4(loopbackSource, source, ValueHolder4.firstText);

    // Each row's menu publisher comes from combining conflicts over the scope, the control's MIB
    // definition and the slot. These are applied to a checked operation on the selector, the row's
    // mode and the raw control.
    addRow(Strings.primaryLabel.get(new String[] {}), primarySelector, syviza.definition.PrbsMode2.bobcatSwitchPrbs,

     ConflictMap.combineConflicts(scope, ConditionalCheckOperation.createChecked(primarySelector, syviza.definition.PrbsMode2.bobcatSwitchPrbs, primaryControl),

     syviza.definition.MibDefinitions.primaryPrbsControl, slot), pluggableControl);

    addRow(Strings.secondaryLabel.get(new String[] {}), secondarySelector, syviza.definition.PrbsMode2.bobcatSwitchPrbs,

     ConflictMap.combineConflicts(scope, ConditionalCheckOperation.createChecked(secondarySelector, syviza.definition.PrbsMode2.bobcatSwitchPrbs, secondaryControl),

     syviza.definition.MibDefinitions.secondaryPrbsControl, slot), pluggableControl);

    // Loop rows using the FPGA TC mode are added only for channel slots. A channel slot therefore
    // gets five rows and any other slot gets three.
    if (slot.isChannel()) {

      addRow(Strings.primaryLoopLabel.get(new String[] {}), primarySelector, syviza.definition.PrbsMode2.fpgaTcPrbs,

       ConflictMap.combineConflicts(scope, ConditionalCheckOperation.createChecked(primarySelector, syviza.definition.PrbsMode2.fpgaTcPrbs, primaryControl),

       syviza.definition.MibDefinitions.primaryPrbsControl, slot), pluggableControl);

      addRow(Strings.secondaryLoopLabel.get(new String[] {}), secondarySelector, syviza.definition.PrbsMode2.fpgaTcPrbs,

       ConflictMap.combineConflicts(scope, ConditionalCheckOperation.createChecked(secondarySelector, syviza.definition.PrbsMode2.fpgaTcPrbs, secondaryControl),

       syviza.definition.MibDefinitions.secondaryPrbsControl, slot), pluggableControl);

    }

    // The loopback row has no mode, so its condition is null and its check pairs the loopback
    // composite with the raw loopback control.
    addRow("Loopback", loopbackSelector, null,

     ConflictMap.combineConflicts(scope, ConditionalCheckOperation.createPair(loopbackSource, loopback),

     syviza.definition.MibDefinitions.prbsLoopback, slot), pluggableControl);

    final JLabel primaryPortTitle = new JLabel(Strings.primaryPortLabel.get(new String[] {}));

    final FormPanel primaryPort = new FormPanel(primaryPortTitle, this.panel, primarySelector, Strings.primaryPortHint.get(new String[] {}));

    final JLabel secondaryPortTitle = new JLabel(Strings.secondaryPortLabel.get(new String[] {}));

    final FormPanel secondaryPort = new FormPanel(secondaryPortTitle, this.panel, secondarySelector, Strings.secondaryPortHint.get(new String[] {}));

    final portal.ui.widgets.LabelWidget2 connectionState = new portal.ui.widgets.LabelWidget2(scope.scalarAll(syviza.definition.MibDefinitions.prbsConnectionState), new BooleanTextConverter(this));

    final portal.ui.widgets.LabelWidget2 errorMessage = new portal.ui.widgets.LabelWidget2(scope.scalarAll(syviza.definition.MibDefinitions.prbsErrorMessage), new LabelFormatter2(this));

    // The connection state and the error message are shown only in the secondary port form.
    secondaryPort.addItem(connectionState.getEditorComponent());

    secondaryPort.addItem(errorMessage.getEditorComponent());

    final JLabel loopTitle = new JLabel();

    final FormPanel loopPort = new FormPanel(loopTitle, this.panel, loopbackSelector, "Loopback");

    // The three forms stack in one column at grid rows 0, 1 and 2, and each one fills vertically.
    this.panel.add(primaryPort.getEditorComponent(), new wmt.common.gui.utilities.GridBagBuilder(0, 0, (byte) 0).fillVerticalExpand()

     .getConstraints());

    this.panel.add(secondaryPort.getEditorComponent(), new wmt.common.gui.utilities.GridBagBuilder(0, 1, (byte) 0).fillVerticalExpand()

     .getConstraints());

    this.panel.add(loopPort.getEditorComponent(), new wmt.common.gui.utilities.GridBagBuilder(0, 2, (byte) 0).fillVerticalExpand()

     .getConstraints());

  }

  /**
   * Add a row with its menu item and publisher.
   * @param rowName text label
   * @param forMenu operand shown by the menu item
   * @param condition mode for the row, or null
   * @param forMenuValue publisher for the menu item
   * @param forTableValue publisher for the table
   */
  private void addRow(final String rowName,

                      final ConfigurableOperand forMenu,

                      final syviza.definition.PrbsMode2 condition,

                      final portal.publishers.ValueCell forMenuValue,

                      final portal.publishers.ValueCell forTableValue) {

    // Each entry adds its menu item and its publisher at the same index, which keeps headers and
    // rows aligned.
    final CheckBoxMenuEntry aMenuItem = new CheckBoxMenuEntry(rowName, forMenu, forMenuValue, forTableValue, condition, null);

    this.leftComponents.add(aMenuItem.getMenuItem());

    this.rightComponents.add(aMenuItem.getPublisher());

  }

  /**
   * Set the source of all given composites to the slot's count.
   * @param slot the slot whose count is used
   * @param fpgaUpdate the source publisher
   * @param components the composites to initialize
   */
  private static void initializeAll(final ShelfSlot slot,

                                    final portal.publishers.Refreshable fpgaUpdate,

                                    final CompositeSource3... components) {

    // Every composite gets the same source with a new Decimal of the slot's count. An empty
    // argument list does nothing.
    for (final CompositeSource3 f : components) {

      f.setSource(fpgaUpdate, new Decimal(slot.getCount()));

    }

  }

  /**
   * Add the source with the given value to all of the components.
   * @param availability the source publisher
   * @param t value for the source
   * @param components the composites to which it is added
   */
  private static void applyValueToAll(final portal.publishers.Refreshable availability,

                                      final Object t,

                                      final CompositeSource3... components) {

    // Adds the source with the given value to each composite, in argument order, through
    // addSource.
    for (final CompositeSource3 f : components) {

      f.addSource(availability, t);

    }

  }

  /**
   * Returns the collection itself, so any change a caller makes affects this widget's list.
   */
  public final Collection getItems() {

    return this.components;

  }

  /**
   * @return the GUI
   */
  public final Component getComponent() {

    return this.panel;

  }

  /**
   * Headers are the menu items in row order, and getRows returns the matching publishers at the
   * same indexes.
   */
  public final List getHeaders() {

    return this.leftComponents;

  }

  public final List getRows() {

    return this.rightComponents;

  }

}
