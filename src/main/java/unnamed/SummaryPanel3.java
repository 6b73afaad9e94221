/*
 * Builds a pricing summary panel for the root of the given scope. It holds a grid of port pricing
 * rows with check, value, markup, fixed charge, zero surcharge and flag columns. A status widget
 * shows the value column's sum, an evaluator's value and their combined total. For users with the
 * execute flag, an action button sits beside a details message. Changes to the table, the negated
 * filter and the unit publisher drive a control state updater through the summary bar helper, and
 * the button's listener works on the same filter and table.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.NamedColumn;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.Subscribable;
import portal.publishers.SumAggregator;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.ProgressPanel;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.app.UserAccount;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.MessagePanel;

public final class SummaryPanel3 implements ComponentHolder
{
   private JPanel panel;
   private Scope session;
   private ResultGrid grid;
   final JButton actionButton;
   final MessagePanel detailsView;
   private final ProgressPanel statusWidget;
   private WidgetUpdateHelper summaryBar;
   /**
    * Built as NamedColumn(false) in the static block and used as the check column's value.
    */
   public static final Checkable FALSE_FLAG;

   public SummaryPanel3(Scope scope)
   {
      super();
      this.panel = new JPanel(new FormLayout());
      this.actionButton = new JButton(Strings.actionButtonLabel.format(new String[0]));
      this.detailsView = new MessagePanel(Strings.detailsMessage.format(new String[0]), Icons.detailsIcon.getIcon());
      this.statusWidget = new ProgressPanel(Strings.summaryStatus);
      this.summaryBar = new WidgetUpdateHelper();
      // Every publisher below is built from this root, not from the scope passed in.
      this.session = scope.root();
      PublishedEncodedScalar evaluator = PortPricing.createEvaluator(this.session);
      Table table = PortPricing.create(this.session);
      // The negated filter feeds the value column, the summary bar and the button listener alike.
      ValueCell filter = NegationOperator.negate(PortPricing.createFilter(this.session));
      this.grid = new ResultGrid(null, table, true, 6);
      this.grid.addColumn(new ConfigurableTable(Strings.checkColumnLabel.format(new String[0]), FALSE_FLAG));
      ValueCell unitPublisher = ModelStatus.createUnitPublisher(this.session);
      this.grid.addColumn(new NumericColumn(Strings.valueColumnLabel.format(new String[0]), PortPricing.valueColumn, FirstElement.of(filter, unitPublisher), Decimal.ZERO, evaluator, 1));
      this.grid.addColumn(new ConfigurableTable(Strings.markupColumnLabel.format(new String[0]), PortPricing.markup, false, 100, 4));
      this.grid.addColumn(new ConfigurableTable(Strings.fixedChargeColumnLabel.format(new String[0]), PortPricing.fixedCharge, false, 100, new DecimalFormatter(this), new NonBlankValidator(), 4, null));
      this.grid.addColumn(new ConfigurableTable(Strings.zeroSurchargeColumnLabel.format(new String[0]), PortPricing.zeroSurcharge, false, 100, 4));
      this.grid.addColumn(new IconColumn2(Strings.flagColumnLabel.format(new String[0]), PortPricing.flagColumn, (byte) 0));
      this.grid.setSortPublisher(ModelStatus.createDerivedPublisher(this.session));
      // The sum over the value column and the evaluator are combined into total, and all three go
      // to the status widget.
      ValueCell sum = SumAggregator.sumOf(PortPricing.valueColumn, table);
      ValueCell total = Strings.sumCombiner.combine(new ValueCell[] {sum, evaluator});
      // The updater gets the same three sources it is subscribed to, so each change in any of them
      // reaches it.
      this.summaryBar.attachAll(new Subscribable[] {table, filter, unitPublisher}, this.panel, new ControlStateUpdater(this, filter, table, unitPublisher));
      this.actionButton.addActionListener(new OpenDialogListener2(this, filter, table));
      this.statusWidget.bindStatus(sum, evaluator, total, ConstantBinding.EMPTY_STRING);
      // Advanced only when the button row is added, so the grid lands on row 1 under the button
      // row, or on row 0 without it.
      int row = 0;
      // The execute flag is checked once, at construction.
      if (UserAccount.create().hasExecuteFlag())
      {
         this.panel.add(this.actionButton, (new GridBagBuilder(0, row, (byte) 0)).anchorCenter().setInsetsValues(15, 0, 0, 0).getConstraints());
         // Post-increment: the details view still uses row 0, and row becomes 1 for the grid.
         this.panel.add(this.detailsView, (new GridBagBuilder(1, row++, (byte) 0)).anchorCenter().resetGridX().setInsetsValues(15, 6, 0, 0).fillVertical().getConstraints());
      }

      this.panel.add(this.grid.getEditorComponent(), new LayoutSpec(0, row, 3, 1, 1.0D, 0.0D, 18, 2, new Insets(15, 0, 15, 0), 0, 0));
   }

   /**
    * Calls PortPricing.createGate on the root session anew on each call.
    */
   public final ValueCell getSummary()
   {
      return PortPricing.createGate(this.session);
   }

   public final JComponent getEditorComponent()
   {
      return this.panel;
   }

   static
   {
      FALSE_FLAG = new NamedColumn(false);
      new NamedColumn(true);
   }
}
