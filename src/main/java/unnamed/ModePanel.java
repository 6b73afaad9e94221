/*
 * Builds the operating-mode section of a circuit form: a column of mode radio buttons in one
 * ButtonGroup, a combo box of further modes, and a measurement panel, all inside a titled panel.
 * The model's state is the selected mode. refreshModes shows only the modes the model accepts at
 * the circuit's rate and selects the button matching that state. applySelectedMode writes the
 * chosen button, or the combo item for the other button, back to the model and then calls
 * refreshModes. Refreshers receiving this panel are hooked to the context publisher and the
 * license cell, and all buttons and the combo share one ModeChangeListener.
 */
package unnamed;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.TransmissionRate;
import wmt.common.gui.utilities.GridBagBuilder;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.ObjectDef;

/**
 * Widget for selection of the operating mode of a circuit.
 */
public final
class ModePanel {

   /** Whether the DPP VLAN mode is offered (the DPP VLAN radio button shows while it holds). */
   private static final ObjectDef DPP_VLAN = ObjectDefinitions.getInstance().getObject("DPP_VLAN");

   /**
    * A list of possible modes to choose from.
    */
   final JComboBox modeCombo = new JComboBox();

   /**
    * radioPanel stacks the mode buttons and the combo; bottomPanel holds the measurement panel and
    * a spacer.
    */
   private final wmt.common.gui.views.ToggleGroupPanel radioPanel;
   private final wmt.common.gui.views.ToggleGroupPanel bottomPanel;

   /** Main panel for widget. */
   private final wmt.common.gui.views.ToggleGroupPanel mainPanel;

   /**
    * Package-visible so the static applySelectedMode can read which button is selected.
    */
   final JRadioButton transparentRadio;
   final JRadioButton routedRadio;
   final JRadioButton bridgeRadio;
   final JRadioButton natRadio;
   private final JRadioButton vlanModeRadio;
   final JRadioButton taggedRadio;
   final JRadioButton vlanRadio;
   final JRadioButton otherRadio;
   final JRadioButton dppVlanRadio;
   /**
    * Holds all nine buttons, so selecting one clears the others.
    */
   private final ButtonGroup modeGroup;

   private final MeasurementPanel contextModel;
   final wmt.common.components.ComponentModel model;
   private final ModeView view;

   /**
    * License cell for link aggregation; refreshModes reads it as a Boolean once it is settled, to
    * decide whether the other button may be enabled.
    */
   private final ValueCell vlanEnabled;

   /**
    * Supplies the current CircuitType; applySelectedMode falls back to CircuitType.DEFAULT through
    * TableCell.valueOr.
    */
   ValueCell contextPublisher;

   private final WidgetUpdateHelper binder = new WidgetUpdateHelper();

   public
   ModePanel(final MnemonicRegistry mnemonics,
             final wmt.common.components.ComponentModel model,
             final Scope scope) {

      this.radioPanel = new wmt.common.gui.views.ToggleGroupPanel();
      this.bottomPanel = new wmt.common.gui.views.ToggleGroupPanel();
      this.mainPanel = new wmt.common.gui.views.ToggleGroupPanel(new FormLayout());
      this.transparentRadio = new JRadioButton();
      this.routedRadio = new JRadioButton();
      this.bridgeRadio = new JRadioButton();
      this.natRadio = new JRadioButton();
      this.vlanModeRadio = new JRadioButton();
      this.taggedRadio = new JRadioButton();
      this.vlanRadio = new JRadioButton();
      this.otherRadio = new JRadioButton();
      this.dppVlanRadio = new JRadioButton();
      this.modeGroup = new ButtonGroup();

      this.model = model;
      this.contextPublisher =  PublisherUtil.buildSharedBase(scope);

      binder.attach(this.contextPublisher,
                    mainPanel, new ComboBoxRefresher(this, model));

      // The model's lock state feeds the measurement panel, the view and the enabled condition
      // below, so all three read the same PortBank.
      final PortBank context = this.model.getLockState();
      this.contextModel =
              new MeasurementPanel(context, ProtectionModeController.createAddressPublisher(scope));
      this.view = new ModeView(context, mnemonics);

      // Combines the context's counter A and base value under EnabledCondition; the
      // ComponentGroupBinder below ties the result to mainPanel and the view's content.
      final OperationNode combo =
              new OperationNode(new ValueCell[]{context.getCounterA(),
                                                    context.getBaseValue()},
                                new EnabledCondition(this, context));
      vlanEnabled = new FieldPublisherFactory(scope).forLicense(FeatureLicenseKind.LINK_AGGREGATION);
      new ComponentGroupBinder(combo, mainPanel, view.getContent());

      final javax.swing.border.Border emptyBorder =
              BorderFactory.createEmptyBorder(2, 0, 2, 2);

      final ModeChangeListener listener = new ModeChangeListener(this);

      transparentRadio.setText(Strings.TRANSPARENT_MODE.format());
      transparentRadio.setBorder(emptyBorder);
      // Two extra registries built from the main one take the tagged and VLAN buttons (me2) and
      // the bridge and NAT buttons (mp), so 'T' and 'V' are each assigned twice, in different
      // registries.
      final MnemonicRegistry me2 =
              new MnemonicRegistry(mnemonics);
      mnemonics.setRadioButtonMnemonic(transparentRadio, 'T');
      transparentRadio.setName("transparentModeRadio");
      transparentRadio.addActionListener(listener);

      final MnemonicRegistry mp =
              new MnemonicRegistry(mnemonics);
      // configureRadio names each button from its lowercased text plus "ModeRadio", so "Tagged"
      // gives "taggedModeRadio"; for localized texts the name follows the locale.
      configureRadio(otherRadio, Strings.OTHER_MODE.format(), 'O', emptyBorder, mnemonics, listener);
      configureRadio(routedRadio, Strings.ROUTED_MODE.format(), 'x', emptyBorder, mnemonics, listener);
      configureRadio(bridgeRadio, Strings.BRIDGE_MODE.format(), 'M', emptyBorder, mp, listener);
      configureRadio(natRadio, Strings.NAT_MODE.format(), 'V', emptyBorder, mp, listener);
      configureRadio(taggedRadio, "Tagged", 'T', emptyBorder, me2, listener);
      configureRadio(vlanRadio, "VLAN", 'V', emptyBorder, me2, listener);

      vlanModeRadio.setText("VLAN");
      vlanModeRadio.setBorder(emptyBorder);
      mnemonics.setRadioButtonMnemonic(vlanModeRadio, 'v');
      vlanModeRadio.setName("vlanModeRadio");
      vlanModeRadio.addActionListener(listener);

      dppVlanRadio.setText("DPP VLAN");
      dppVlanRadio.setBorder(emptyBorder);
      mnemonics.setRadioButtonMnemonic(dppVlanRadio, 'A');
      dppVlanRadio.setName("dppVlanModeRadio");
      dppVlanRadio.addActionListener(listener);

      modeGroup.add(transparentRadio);
      modeGroup.add(routedRadio);
      modeGroup.add(otherRadio);
      modeGroup.add(vlanModeRadio);
      modeGroup.add(bridgeRadio);
      modeGroup.add(natRadio);
      modeGroup.add(taggedRadio);
      modeGroup.add(vlanRadio);
      modeGroup.add(dppVlanRadio);

      // The scalar DPP_VLAN cell drives the DPP VLAN button through a ComponentGroupBinder on
      // radioPanel.
      final ValueCell state = scope.scalar(DPP_VLAN);
      new ComponentGroupBinder().bind(state, radioPanel, dppVlanRadio);

      // Transparent is the initial selection until refreshModes applies the model state; the combo
      // shares the buttons' listener.
      transparentRadio.setSelected(true);
      modeCombo.addActionListener(listener);

      radioPanel.setLayout(new FormLayout());
      // Components are added in a different order from the ButtonGroup; the second LayoutSpec
      // argument counts up from 0 to 10 across the added components.
      radioPanel.add(transparentRadio,
                     new LayoutSpec(0, 0, 1, 1, 0D, 0D, 17, 0,
                                    new Insets(0, 12, 0, 0), 0, 0));
      radioPanel.add(routedRadio,
                     new LayoutSpec(0, 1, 1, 1, 0D, 0D, 17, 0,
                                    new Insets(0, 12, 0, 0), 0, 0));
      radioPanel.add(vlanModeRadio,
                     new LayoutSpec(0, 2, 1, 1, 0D, 0D, 17, 0,
                                    new Insets(0, 12, 0, 0), 0, 0));
      radioPanel.add(bridgeRadio,
                     new LayoutSpec(0, 3, 1, 1, 0D, 0D, 17, 0,
                                    new Insets(0, 12, 0, 0), 0, 0));
      radioPanel.add(natRadio,
                     new LayoutSpec(0, 4, 1, 1, 0D, 0D, 17, 0,
                                    new Insets(0, 12, 0, 0), 0, 0));
      radioPanel.add(taggedRadio,
                     new LayoutSpec(0, 5, 1, 1, 0D, 0D, 17, 0,
                                    new Insets(0, 12, 0, 0), 0, 0));
      // taggedRadio is added a second time here; Swing takes a component out of its parent before
      // adding it again, so only this placement remains.
      radioPanel.add(taggedRadio,
                     new LayoutSpec(0, 6, 1, 1, 0D, 0D, 17, 0,
                                    new Insets(0, 12, 0, 0), 0, 0));
      radioPanel.add(vlanRadio,
                     new LayoutSpec(0, 7, 1, 1, 0D, 0D, 17, 0,
                                    new Insets(0, 12, 0, 0), 0, 0));
      radioPanel.add(dppVlanRadio,
                     new LayoutSpec(0, 8, 1, 1, 0D, 0D, 17, 0,
                                    new Insets(0, 12, 0, 0), 0, 0));
      radioPanel.add(otherRadio,
                     new LayoutSpec(0, 9, 1, 1, 0D, 0D, 17, 0,
                                    new Insets(0, 12, 0, 0), 0, 0));
      radioPanel.add(modeCombo,
                     new LayoutSpec(0, 10, 1, 1, 0D, 0D, 17, 0,
                                    new Insets(6, 32, 6, 0), 0, 0));

      bottomPanel.add(contextModel.getPanel(),
                      new LayoutSpec(0, 0, 1, 1, 0D, 0D, 17, 0,
                                     new Insets(0, 0, 0, 0), 0, 0));
      bottomPanel.add(new SpacerPanel(),
                      new LayoutSpec(10, 0, 1, 1, 1D, 0D, 17, 2,
                                     new Insets(0, 0, 0, 0), 0, 0));
      mainPanel.add(radioPanel,
                    new GridBagBuilder(0, 0, (byte)0)
                       .setInsets(new Insets(0, 0, 0, 12))
                       .getConstraints());
      mainPanel.add(bottomPanel,
                    new GridBagBuilder(1, 0, (byte)0)
                       .fillHorizontalExpand()
                       .getConstraints());
      mainPanel.setBorder(BorderFactory.createTitledBorder(Strings.OPERATING_MODE.format() + ":"));
      // A second helper hooks SelectionRefresher3 for this panel to both the license cell and
      // contextPublisher, so a change in either triggers it.
      new WidgetUpdateHelper()
         .attachAll(new Subscribable[]{vlanEnabled, contextPublisher},
                    mainPanel, new SelectionRefresher3(this));
   }

   public static boolean isModeAllowed(final wmt.common.components.ComponentModel model,
                                       final CircuitType circuitType) {
      // True when the model is valid and accepts the circuit type's rate.
      return model.isModelValid() &&
             (model.canAccess(circuitType.getSpeed()) ||
              model.canAccess(circuitType.getSpeed()));
   }

   private static void configureRadio(final JRadioButton button,
                                      final String text,
                                      final char mnemonic,
                                      final javax.swing.border.Border emptyBorder,
                                      final MnemonicRegistry mnemonics,
                                      final ActionListener listener) {
      button.setText(text);
      button.setBorder(emptyBorder);
      mnemonics.setRadioButtonMnemonic(button, mnemonic);
      button.setName(text.toLowerCase() + "ModeRadio");
      button.addActionListener(listener);
   }

   /**
    * Refreshes the widgets on the panel for the given circuit type.
    */
   final void refreshModes(final CircuitType type) {
      // The model state is read once and used both for the combo's enabled state and for the
      // selection below.
      final ElementType state = model.getState();

      TransmissionRate speed = type.getSpeed();
      // Each fixed-mode button is shown only when the model accepts its state at this circuit's
      // rate; the DPP VLAN and other buttons are handled elsewhere.
      bridgeRadio.setVisible(model.canAccessState(ElementType.QUATERNARY, speed));
      natRadio.setVisible(model.canAccessState(ElementType.QUINARY, speed));
      routedRadio.setVisible(model.canAccessState(ElementType.SECONDARY, speed));
      vlanModeRadio.setVisible(model.canAccessState(ElementType.TERTIARY, speed));
      transparentRadio.setVisible(model.canAccessState(ElementType.PRIMARY, speed));
      taggedRadio.setVisible(model.canAccessState(ElementType.SENARY, speed));
      vlanRadio.setVisible(model.canAccessState(ElementType.SEPTENARY, speed));

      // With an invalid model, the other button's enabled state, visibility and tooltip are left
      // as they were.
      if (this.model.isModelValid()) {
         boolean isOtherAllowed =
                 isModeAllowed(model, type);
         // An unsettled license cell counts as not licensed.
         final boolean vlanAggEnabled = vlanEnabled.isSettled() &&
                                        ((Boolean)vlanEnabled.getValue()).booleanValue();
         radioPanel.setComponentEnabled(otherRadio,
                                        isOtherAllowed && vlanAggEnabled);
         // Visibility of the other button is checked against OCTONARY at STM1_OC3 whatever the
         // circuit's rate, while enabling depends on the circuit and the license.
         final boolean otherAllowed =
                 model.isModelValid() && model.canAccessState(ElementType.OCTONARY,
                                                              TransmissionRate.STM1_OC3);
         otherRadio.setVisible(otherAllowed);
         // The license message takes priority. A visible, licensed button for a circuit the model
         // rejects gets MODE_NOT_AVAILABLE, and a usable one gets no tooltip.
         if (otherAllowed && !vlanAggEnabled) {
            otherRadio.setToolTipText(Strings.FEATURE_NOT_LICENSED.format(FeatureLicenseKind.LINK_AGGREGATION.getDisplayName()));
         } else if (otherAllowed && !isOtherAllowed) {
            otherRadio.setToolTipText(Strings.MODE_NOT_AVAILABLE.format());
         } else {
            otherRadio.setToolTipText(null);
         }
      }

      // The combo shows only when at least one mode is available for this circuit, and it is
      // enabled only for a state with a category.
      modeCombo.setVisible(getAvailableModes(type).length > 0);
      radioPanel.setComponentEnabled(modeCombo, state.hasCategory());

      // PRIMARY is checked first, then any state with a category, which selects the other button
      // and puts that state in the combo. A state matching no branch trips the assert only when
      // assertions are enabled.
      if (state == ElementType.PRIMARY) {
         transparentRadio.setSelected(true);
      } else if (state.hasCategory()) {
         otherRadio.setSelected(true);
         modeCombo.setSelectedItem(state);
      } else if (state == ElementType.SECONDARY) {
         routedRadio.setSelected(true);
      } else if (state == ElementType.TERTIARY) {
         vlanModeRadio.setSelected(true);
      } else if (state == ElementType.QUATERNARY) {
         bridgeRadio.setSelected(true);
      } else if (state == ElementType.QUINARY) {
         natRadio.setSelected(true);
      } else if (state == ElementType.SENARY) {
         taggedRadio.setSelected(true);
      } else if (state == ElementType.SEPTENARY) {
         vlanRadio.setSelected(true);
      } else if (state == ElementType.DENARY) {
         dppVlanRadio.setSelected(true);
      } else {
         assert false;
      }
   }

   final Object[] getAvailableModes(final CircuitType type) {

      final ArrayList list = new ArrayList();
      final TransmissionRate speed = type.getSpeed();
      final ElementType[] modes;
      // E1 and DS1 circuits draw from SINGLE_TYPE, and every other rate from ROUTE_TYPES.
      if (speed.equals(TransmissionRate.E1) ||
          speed.equals(TransmissionRate.DS1)) {
         modes = ElementType.SINGLE_TYPE;
      } else {
         modes = ElementType.ROUTE_TYPES;
      }
      // Modes the model rejects at this rate are dropped, and an invalid model yields an empty
      // array.
      if (model.isModelValid()) {
         for (int i = 0; i < modes.length; ++i) {
            if (model.canAccessState(modes[i], speed)) {
               list.add(modes[i]);
            }
         }
      }
      return list.toArray();
   }

   public final Component getPanel() { return mainPanel; }

   public final ModeView getView() { return view; }

   /**
    * Stores the mode of the selected radio button in the model and refreshes
    * the panel.
    */
   static void applySelectedMode(final ModePanel panel) {
      final ElementType mode;
      // Buttons are checked in this order, and the other button takes its mode from the combo's
      // selected item. When none of these is selected the mode is TERTIARY, the state refreshModes
      // maps to vlanModeRadio.
      if (panel.transparentRadio.isSelected()) {
         mode = ElementType.PRIMARY;
      } else if (panel.routedRadio.isSelected()) {
         mode = ElementType.SECONDARY;
      } else if (panel.bridgeRadio.isSelected()) {
         mode = ElementType.QUATERNARY;
      } else if (panel.natRadio.isSelected()) {
         mode = ElementType.QUINARY;
      } else if (panel.taggedRadio.isSelected()) {
         mode = ElementType.SENARY;
      } else if (panel.vlanRadio.isSelected()) {
         mode = ElementType.SEPTENARY;
      } else if (panel.otherRadio.isSelected()) {
         mode = (ElementType)panel.modeCombo.getSelectedItem();
      } else if (panel.dppVlanRadio.isSelected()) {
         mode = ElementType.DENARY;
      } else {
         mode = ElementType.TERTIARY;
      }
      // The model is updated before the refresh, so refreshModes selects the button for the state
      // just stored.
      panel.model.setState(mode);
      panel.refreshModes((CircuitType)TableCell.valueOr(panel.contextPublisher,
                                                              CircuitType.DEFAULT));
   }

}
