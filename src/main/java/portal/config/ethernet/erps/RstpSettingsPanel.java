/*
 * Builds a two-row form with a live status label and a mode field, inside a 6-pixel empty border.
 * The status label shows one RSTP scalar, and the mode field is bound to a pair of mode and STP
 * objects. The public constructor uses the bridge objects. create moves the scope to the PROT_0
 * framework context and uses the protection objects instead. Both reach the private constructor,
 * which does all the wiring and layout.
 */
package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import portal.ui.widgets.LiveDataLabel;

import unnamed.LabeledField2;
import unnamed.ModeOption;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.TargetPair;
import unnamed.TwoSlotValue;
import unnamed.VerticalStackLayout;

import wmt.common.framework.ContextId;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class RstpSettingsPanel implements PanelProvider {
   private final JPanel panel = new JPanel(new VerticalStackLayout());
   // the mode-setting
   private LabeledField2 model = new LabeledField2('\0', ModeOption.FIRST_OPTION,
                                                   portal.publishers.ConstantBinding.ofList(new ModeOption[]{
                                                      ModeOption.SECOND_OPTION,
                                                      ModeOption.THIRD_OPTION}));
   private final LiveDataLabel table = new LiveDataLabel(Strings.STATUS_LABEL, null);

   public RstpSettingsPanel(Scope scope) {
      this(scope, MibDefinitions.BRIDGE_MODE, MibDefinitions.BRIDGE_STP, MibDefinitions.BRIDGE_RSTP);
   }

   public static RstpSettingsPanel create(Scope scope) {
      return new RstpSettingsPanel(scope.withFramework(ContextId.PROT_0), MibDefinitions.PROTECTION_MODE,
                                   MibDefinitions.PROTECTION_STP, MibDefinitions.PROTECTION_RSTP);
   }

   /**
    * @param mode  the mode-MibObject
    * @param stp   the STP-MibObject
    * @param rstp  the RSTP-MibObject
    */
   private RstpSettingsPanel(Scope scope, ObjectDef mode, ObjectDef stp, ObjectDef rstp) {
      // The mode and STP objects are joined into one two-slot value, together with the scope's
      // connection, and the mode field binds to that value.
      TargetPair pair = new TargetPair(scope.getScope(), mode, stp);
      JPanel topPanel = PanelFactory.createGridBagPanel();
      TwoSlotValue twoSlotValue = new TwoSlotValue(pair,
                                                   scope.getConnection());

      ValueConverter2 encoder = new ValueConverter2(ModeOption.SETTING_TYPE);
      // The RSTP scalar is fetched with a limit of 5000 and encoded with the ModeOption setting
      // type before the status label displays it.
      ValueCell tableFetcher = scope.scalarLimited(rstp, 5000);
      PublishedEncodedScalar scalar = new PublishedEncodedScalar(tableFetcher, encoder);
      LiveDataLabel field = table;
      field.bindSources(scalar, null, null);

      // The mode field gets a constant MODE_LABEL caption and reads its value from the two-slot
      // mode/STP value.
      model.bind(new ConstantBinding(Strings.MODE_LABEL.text(new String[0]), (byte)0),
                 twoSlotValue);

      // Form row 0 holds the status label and its display, and row 1 holds the mode field.
      PanelFactory.addFormPair(topPanel, field.getLabel(), field.getEditorComponent(), 0);
      PanelFactory.addFormPair(topPanel, model.getFieldComponent(), model.getContainer(), 1);
      panel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
      panel.add(PanelFactory.createWestPanel((Component)topPanel));
   }

   public final JPanel getPanel() {
      return panel;
   }
}
