/*
 * Builds a form panel for a scope whose rows are shown, enabled and filled from value cells. The
 * constructor lays everything out from top to bottom in a FormLayout grid, with rowIndex handing
 * out one grid row per form line. It combines cells such as the negated link state, a report
 * presenter and the access-rule source into the conditions that enable each group of rows.
 * buildSource and buildPublisher choose their evaluator by whether the scope's context is a ring
 * or protection context, and refreshPanel binds the name field to a scope's value pair.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import portal.publishers.BoundListView;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConstantBinding;
import portal.publishers.LazyPublisher;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;
import portal.publishers.ValueCell;
import portal.publishers.ValueSource;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.LiveDataLabel;
import portal.ui.widgets.StreamCloser;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.LinkPluginConfigView;
import wmt.common.gui.views.MessagePanel;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefinitions;
import syviza.definition.ReportChoice;
import syviza.definition.ReservedIds;
import syviza.definition.ScalarVariant;

public final class SettingsPanel3 implements PanelProvider {
   private final JPanel panel = new JPanel();
   private final JComponent header;
   private final JLabel nameLabel;
   final JTextField nameField;
   /**
    * Used by refreshPanel to tie the name field to a scope's pair; reportFieldHelper ties the same
    * field to reportEnabled.
    */
   final WidgetUpdateHelper pairFieldHelper;
   private final WidgetUpdateHelper reportFieldHelper;
   private final IconButton enableButton;
   final Scope scope;
   private final JLabel xpicWarning;
   /**
    * Next free grid row. It starts at 1 because row 0 holds the header, and every placement that
    * takes a row increments it.
    */
   private int rowIndex;

   static {
      // Instantiated once when the class is loaded
      new StaticInitHook();
   }

   public SettingsPanel3(Scope scope) {
      MessagePanel message;
      (message = new MessagePanel()).setMessage(Strings.oduWarning.format(new String[0]));
      message.setFont(PortalLookAndFeel.getUserTextFont());
      ImageLoader oduIcon = Icons.oduWarning;
      message.setMessageIcon(oduIcon.loadIconFor(this, false));
      this.header = message;
      this.nameLabel = new JLabel(Strings.nameLabelText.format(new String[0]));
      this.nameField = new JTextField(Strings.nameFieldText.format(new String[0]));
      new WidgetUpdateHelper();
      this.pairFieldHelper = new WidgetUpdateHelper();
      this.reportFieldHelper = new WidgetUpdateHelper();
      this.enableButton = new IconButton(Strings.enableButtonText, '\0');
      this.xpicWarning = new JLabel();
      this.rowIndex = 1;
      this.scope = scope;
      this.xpicWarning.setName("XpicWarningLabel");
      this.xpicWarning.setIcon(Icons.xpicWarning.loadIconFor(this, false));
      this.xpicWarning.setText(Strings.xpicWarning.format(new String[0]));
      this.xpicWarning.setFont(PortalLookAndFeel.getUserTextFont());
      // Both warning components, XpicWarningLabel and OduWarningLabel, start hidden.
      this.xpicWarning.setVisible(false);
      this.header.setOpaque(true);
      this.header.setName("OduWarningLabel");
      this.header.setVisible(false);
      this.panel.setLayout(new FormLayout());
      // The warning header sits in row 0 and spans both columns.
      this.panel.add(this.header, new LayoutSpec(0, 0, 2, 1, 1.0D, 0.0D, 18, 2, new Insets(0, 6, 12, 0), 0, 0));
      ValueCell tertiary = PublisherFactory9.createTertiary(scope);
      ValueCell secondary = PublisherFactory9.createSecondary(scope);
      ValueCell idValue = this.scope.scalarAll(ObjectDefinitions.id);
      ValueCell reservedIdHint;
      // One cell under two names: it combines a check that the scope's id equals
      // ReservedIds.DEFAULT with the message naming that id, and it feeds the G row, the L row
      // (joined with the tertiary text) and the R row.
      ValueCell reservedIdNotice = reservedIdHint = StreamCloser.combine(AllEqualCondition.allOf(new ValueCell[]{idValue, new ConstantBinding(ReservedIds.DEFAULT, (byte)0)}), new ConstantBinding(Strings.reservedIdMessage.format(new String[0]) + " " + ReservedIds.DEFAULT, (byte)0));
      // Negated link-plugin state of the scope; it enables the M row and is part of the report and
      // row conditions below.
      ValueCell notBlocked = NegationOperator.negate(LinkPluginConfigView.stateFor(scope));
      LabeledField2 mRow = new LabeledField2(scope, notBlocked, ObjectDefinitions.mRowObject, Strings.rowLabelM, 'M', false, ConstantBinding.BLANK, this.panel);
      LabeledField2 gRow = new LabeledField2(scope, ObjectDefinitions.gRowObject, Strings.rowLabelG, 'G', true, reservedIdNotice);
      LabeledField2 lRow = new LabeledField2(scope, ObjectDefinitions.lRowPrimary, ObjectDefinitions.lRowSecondary, Strings.rowLabelL, 'L', true, OptionalText.joined(tertiary, reservedIdHint), this.panel);
      LabeledField2 fRow = new LabeledField2(scope, PublisherFactory9.createBase(scope), ObjectDefinitions.fRowObject, Strings.rowLabelF, 'F', false, secondary, this.panel);
      LabeledField2 rRow = new LabeledField2(scope, ObjectDefinitions.rRowPrimary, ObjectDefinitions.rRowSecondary, Strings.rowLabelR, 'R', true, reservedIdHint, this.panel);
      LabeledField2 xRow = new LabeledField2(scope, ObjectDefinitions.xRowPrimary, ObjectDefinitions.xRowSecondary, Strings.rowLabelX, 'X', this.panel);
      // Rows are added in a different order from the one they were built in, with F last after X.
      // Starting at 1, they take grid rows 1 to 6, so the name line lands on row 7.
      this.addRow(mRow);
      this.addRow(gRow);
      this.addRow(lRow);
      this.addRow(rRow);
      this.addRow(xRow);
      this.addRow(fRow);
      TargetPair reportTargets = new TargetPair(this.scope.getScope(), ObjectDefinitions.reportTargetFirst, ObjectDefinitions.reportTargetSecond);
      TargetPair sortTargets = new TargetPair(this.scope.getScope(), ObjectDefinitions.sortTargetFirst, ObjectDefinitions.sortTargetSecond);
      ReportPresenter presenter;
      // The report row is enabled by AllTrueCombiner.allOfPair over the presenter's sorted cell
      // and notBlocked.
      ValueCell reportEnabled = AllTrueCombiner.allOfPair((presenter = new ReportPresenter(scope)).getSortedPublisher(), notBlocked);
      BoundListView reportRows = new BoundListView(presenter.getJoinedRows(), ObjectDefinitions.reportRows);
      TwoSlotValue reportValue = new TwoSlotValue(reportTargets, scope.getConnection());
      ValueCell boundReport = TwoSlotValue.bindTo(reportValue, ReportChoice.DEFAULT);
      ReportChoice defaultChoice = ReportChoice.DEFAULT;
      // Choices for the report row: the presenter's joined rows as a list, with the bound current
      // value added through AddToListOperation and ReportChoice.DEFAULT as the default.
      PublisherWrapper reportChoices = new PublisherWrapper(new AddToListOperation(reportRows, boundReport, defaultChoice));
      this.panel.add(this.nameLabel, (new GridBagBuilder(0, this.rowIndex, (byte)0)).anchorCenter().setInsetsValues(0, 6, 6, 12).getConstraints());
      // Post-increment: the label and the field share row 7 in the traced case, and the next line
      // starts at 8.
      this.panel.add(this.nameField, (new GridBagBuilder(1, this.rowIndex++, (byte)0)).anchorCenter().setInsetsValues(0, 12, 6, 12).fillBoth().getConstraints());
      ArrayList sortModes;
      (sortModes = new ArrayList()).add(SortMode.PRIMARY);
      sortModes.add(SortMode.SECONDARY);
      ValueCell alwaysOff = ConstantBinding.FALSE;
      // Sort row that reads and writes the sort target pair over the scope's connection and offers
      // PRIMARY and SECONDARY; it takes ConstantBinding.FALSE where the report row takes
      // reportEnabled.
      LabeledField2 sortRow = new LabeledField2(alwaysOff, Strings.sortModeLabel.bind(new ValueCell[0]), 'x', new TwoSlotValue(sortTargets, scope.getConnection()), SortMode.DEFAULT, new ConstantBinding(sortModes, (byte)0), this.panel);
      // rowsEnabled needs notBlocked and the default access source; labeledEnabled below adds the
      // negated model status.
      ValueCell rowsEnabled = AllTrueCombiner.allOfPair(notBlocked, buildSource(this.scope, ConnectionType.UNKNOWN));
      // The report choice row takes row 8 and the sort row takes row 9, ahead of the labeled value
      // rows.
      this.addRow(new LabeledField2(reportEnabled, new ConstantBinding(Strings.reportChoiceLabel.format(new String[0]), (byte)0), 'A', reportValue, ReportChoice.DEFAULT, reportChoices, this.panel));
      this.addRow(sortRow);
      portal.publishers.ValueCheck enableState = scope.immediateScalar(ObjectDefinitions.enableState, ScalarVariant.Y);
      ValueCell enableControl = scope.scalarLimited(ObjectDefinitions.enableControl, 500);
      ValueCell enableVisible = scope.scalarAll(ObjectDefinitions.enableVisible);
      CompositePublisher2 composite;
      (composite = new CompositePublisher2()).bind(new ValueSource[]{enableControl}, new TrueSetterAction(this, composite));
      this.enableButton.bindSourceTo(new StatusResetTask(this, enableState), NegationOperator.negate(enableControl));
      // The name field is refreshed through RefreshTrigger from reportEnabled, and separately
      // through pairFieldHelper when refreshPanel runs.
      this.reportFieldHelper.attachAll(new ValueSource[]{reportEnabled}, this.nameField, new RefreshTrigger(this));
      this.nameField.setEditable(false);
      this.nameField.setPreferredSize(new Dimension(150, 1));
      this.nameField.setForeground(Color.BLUE);
      // Ties the name label and field to reportEnabled, and the enable label and button to
      // enableVisible.
      new ComponentGroupBinder(reportEnabled, this.panel, this.nameField, this.nameLabel);
      JLabel enableLabel = new JLabel(Strings.enableLabel.format(new String[0]));
      new ComponentGroupBinder(enableVisible, this.panel, enableLabel, this.enableButton.getButton());
      ValueCell labeledEnabled = AllTrueCombiner.allOfPair(rowsEnabled, NegationOperator.negate(ModelStatus.publisherFor(scope)));
      // The pair row is wide, with a 350-wide value label; the two rows after it are 100 wide and
      // show their ObjectDef through an unfiltered scalar.
      this.addLabeledRowWith(labeledEnabled, PublisherFactory8.createPairPublisher(scope), Strings.pairRowLabel.format(new String[0]), true);
      this.addLabeledRow(labeledEnabled, ObjectDefinitions.firstLabeledValue, Strings.firstLabeledValueLabel.format(new String[0]));
      this.addLabeledRow(labeledEnabled, ObjectDefinitions.secondLabeledValue, Strings.secondLabeledValueLabel.format(new String[0]));
      // After the value rows 10 to 12, the enable line takes row 13, the XPIC warning row 14 and
      // the spacer row 15; the spacer sits in column 10 with weights of 1.0 on both axes.
      this.panel.add(enableLabel, new LayoutSpec(0, this.rowIndex, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(6, 0, 0, 0), 0, 0));
      this.panel.add(this.enableButton.getEditorComponent(), new LayoutSpec(1, this.rowIndex++, 2, 1, 0.0D, 0.0D, 18, 0, new Insets(6, 6, 0, 0), 0, 0));
      this.panel.add(this.xpicWarning, new LayoutSpec(0, this.rowIndex++, 2, 1, 0.0D, 0.0D, 18, 0, new Insets(6, 6, 0, 0), 0, 0));
      this.panel.add(new SpacerPanel(), new LayoutSpec(10, this.rowIndex++, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
   }

   /**
    * Shorthand for a narrow row whose value is the scope's unfiltered scalar for the definition.
    */
   private void addLabeledRow(ValueCell enabled, ObjectDef definition, String text) {
      this.addLabeledRowWith(enabled, this.scope.scalarNoFilter(definition), text, false);
   }

   /**
    * Puts a label in column 0 and a live value label in column 1 on the same row, then binds both
    * to enabled. The shown text comes from ValueToStringOperation, and the OperationNode lists
    * both the value and a fresh pair cell of the scope as its inputs.
    */
   private void addLabeledRowWith(ValueCell enabled, ValueCell value, String text, boolean wide) {
      JLabel label;
      this.panel.add(label = new JLabel(text), (new GridBagBuilder(0, this.rowIndex, (byte)0)).anchorCenter().setInsetsValues(0, 6, 6, 12).getConstraints());
      ValueCell pair = PublisherFactory8.createPairPublisher(this.scope);
      LiveDataLabel valueLabel;
      (valueLabel = new LiveDataLabel(new OperationNode(new ValueToStringOperation(this, pair, value), value, pair))).getEditorComponent().setPreferredSize(new Dimension(wide ? 350 : 100, 1));
      this.panel.add(valueLabel.getEditorComponent(), (new GridBagBuilder(1, this.rowIndex++, (byte)0)).anchorCenter().setInsetsValues(0, 12, 6, 12).fillBoth().getConstraints());
      (new ComponentGroupBinder()).bind(enabled, this.panel, new Component[]{label, valueLabel.getEditorComponent()});
   }

   public final JPanel getPanel() {
      return this.panel;
   }

   /**
    * Same as buildSource with ConnectionType.UNKNOWN, the source the constructor uses for
    * rowsEnabled.
    */
   public static ValueCell defaultPublisher(Scope scope) {
      return buildSource(scope, ConnectionType.UNKNOWN);
   }

   /**
    * Ring or protection contexts always get FALSE. Other contexts get a LazyPublisher over a
    * SimpleAccessRuleEvaluator built from the port operands, the model status and a constant limit
    * of 4.
    */
   public static ValueCell buildPublisher(Scope scope, ConnectionType type) {
      ContextId context;
      if ((context = scope.getScope().getAd()).isRingOrProtection()) {
         return ConstantBinding.FALSE;
      } else {
         PortOperands operands = new PortOperands(scope);
         ValueCell status = ModelStatus.publisherFor(scope);
         ConstantBinding limit = new ConstantBinding(4);
         return new LazyPublisher(new SimpleAccessRuleEvaluator(operands, status, limit, type, scope));
      }
   }

   /**
    * Unlike buildPublisher, ring or protection contexts get an OrConditionOperator over the
    * scope's SlotProtectionManager, and the port branch uses AccessRuleEvaluator without the model
    * status.
    */
   public static ValueCell buildSource(Scope scope, ConnectionType type) {
      ContextId context;
      if ((context = scope.getScope().getAd()).isRingOrProtection()) {
         SlotProtectionManager manager = SlotProtectionManager.getInstance(scope);
         return new LazyPublisher(new OrConditionOperator(manager, scope, context, type));
      } else {
         PortOperands operands = new PortOperands(scope);
         ConstantBinding limit = new ConstantBinding(4);
         return new LazyPublisher(new AccessRuleEvaluator(operands, limit, type, scope));
      }
   }

   /**
    * Places the field's component and container as one form pair on the next row and advances
    * rowIndex.
    */
   private void addRow(LabeledField2 field) {
      PanelFactory.addFormPair(this.panel, field.getFieldComponent(), field.getContainer(), this.rowIndex++);
   }

   // Entry point for helper classes that bind the name field to a scope's value pair
   static void refreshPanel(SettingsPanel3 owner, Scope scope) {
      Pair pair = ProtocolColumnSet.createHeader(scope, 59);
      // Both halves of the pair are attached as sources of the name field, and NameFieldUpdater
      // receives the same two objects as value cells to fill it.
      owner.pairFieldHelper.attachAll(new ValueSource[]{(ValueSource)pair._x, (ValueSource)pair._y}, owner.nameField, new NameFieldUpdater(owner, (ValueCell)pair._x, (ValueCell)pair._y));
   }
}
