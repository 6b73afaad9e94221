/*
 * Builds a panel that compares a total against the sum of a pricing table's value column. It
 * creates the total, the table and that sum from the same scope. It subscribes them as one group
 * with a filter and a unit publisher, and a ReadingRow fills the panel from them. The static
 * createAllocateButton builds a companion button whose task writes prices into the table's value
 * column, which in turn feeds the summed row publisher.
 */
package wmt.common.gui.views;

import java.util.HashMap;

public final class BalancePanel {
  
  final portal.ui.widgets.WidgetUpdateHelper widgetGroup = new portal.ui.widgets.WidgetUpdateHelper();
  
  public BalancePanel(final unnamed.Scope context) {
    // Supplies the default layout of column width 25, row spacing 3 and at most 5 rows, then the
    // default palette.
    this(context, 25, 3, 5);
  }
  
  private BalancePanel(final unnamed.Scope context, final int columnWidth, final int rowSpacing, final int maxRows) {
    // Fills in a fixed palette built from packed RGB integers, passed in the order the main
    // constructor expects.
    this(context, 25, 3, 5, new java.awt.Color(10599886), new java.awt.Color(10543696), new java.awt.Color(8227474), new java.awt.Color(2276351), new java.awt.Color(16777215),  new java.awt.Color(13803937), new java.awt.Color(17646), new java.awt.Color(12325137));
  }
  
  private BalancePanel(final unnamed.Scope context, final int columnWidth, final int rowSpacing, final int maxRows, 
                       final java.awt.Color background, final java.awt.Color grid, final java.awt.Color bar,
                       final java.awt.Color border, final java.awt.Color unused, final java.awt.Color group,
                       final java.awt.Color accent, final java.awt.Color frame) {
    gridSize = columnWidth;
    backgroundColor = background;
    gridColor = grid;
    barColor = bar;
    borderColor = border;
    highlightColor = group;
    textColor = accent;
    accentColor = frame;
    // The same column width and row spacing size both the row layout and the bar widget created
    // below.
    gridLayout = new unnamed.RowLayout(columnWidth, rowSpacing);
    panel = new javax.swing.JPanel(gridLayout);
    this.context = context;
    totalPublisher = unnamed.PortPricing.createEvaluator(this.context);
    sourcePublisher = unnamed.PortPricing.create(this.context);
    // Sums the value column of the source table, so this publisher changes whenever a row's value
    // is set.
    rowPublisher = portal.publishers.SumAggregator.sumOf(unnamed.PortPricing.valueColumn, sourcePublisher);
    final portal.publishers.ValueCell publisher = unnamed.PortPricing.createFilter(this.context);
    final portal.publishers.ValueCell unitPublisher = unnamed.ModelStatus.createUnitPublisher(this.context);
    
    unnamed.PortPricing.createBuffer(context);
    final javax.swing.JLabel bulletLabel = new javax.swing.JLabel(new java.lang.StringBuffer().append(unnamed.Strings.LABEL_TEXT.get(new String[]{})).append(":").toString());
    // The bar covers the range 0.0 to 1.0 and takes the same sizes and colours as the panel.
    final ValueBarPanel widget = new ValueBarPanel(new unnamed.Decimal(0.0d), new unnamed.Decimal(1.0d), columnWidth, rowSpacing, maxRows, this.gridColor, this.borderColor, this.highlightColor, accentColor, this.barColor, this.backgroundColor, this.textColor);
    
    // Subscribes all five publishers as one group on the panel; ReadingRow is given the label, the
    // bar, the sizes and the two local publishers that are not kept as fields.
    widgetGroup.attachAll(new portal.publishers.Subscribable[]{totalPublisher, rowPublisher, sourcePublisher, publisher, unitPublisher}, panel, new ReadingRow(this, columnWidth, widget, unitPublisher, maxRows, publisher, bulletLabel, rowSpacing));
  }
  
  final unnamed.RowLayout gridLayout;
  final javax.swing.JPanel panel;
  final unnamed.Scope context;
  final portal.publishers.ValueCell totalPublisher;
  final portal.publishers.Table sourcePublisher;
  final portal.publishers.ValueCell rowPublisher;
  final java.awt.Color backgroundColor;
  final java.awt.Color borderColor;
  final java.awt.Color gridColor;
  final java.awt.Color barColor;
  final java.awt.Color highlightColor;
  final java.awt.Color textColor;
  final java.awt.Color accentColor;
  int gridSize;
  final java.util.Map cache = new HashMap();
  
  public final javax.swing.JComponent getComponent() {
    return panel;
  }
  
  // Builds the button that spreads the available budget over the table rows.
  static javax.swing.JComponent createAllocateButton(final BalancePanel owner) {
    // Creates its own table and target from the panel's scope instead of reusing the panel's
    // fields; only the panel's context is read.
    final portal.publishers.Table source = unnamed.PortPricing.create(owner.context);
    final portal.publishers.PublishedEncodedScalar target = unnamed.PortPricing.createEvaluator(owner.context);
    final portal.ui.widgets.MnemonicButton button;
    (button = new portal.ui.widgets.MnemonicButton(unnamed.Strings.ALLOCATE_LABEL, 'A')).setTask(new BudgetAllocator(owner, source, target));
    return button.getComponent();
  }
  
}
