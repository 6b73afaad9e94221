/*
 * Progress row: a caption on the west, then a progress bar that paints its string, with a counter
 * label to the east. All three binding methods end in bindStatus, which gives the counter the
 * suffix cell and subscribes current, total and prefix to a ProgressUpdater. bindProgress and
 * bindCounts differ only in how they derive those cells from raw counters. Until the first update,
 * reset leaves an empty bar reading "- / -" and a disabled caption.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import portal.publishers.Conditionals;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.AllTrueCombiner;
import unnamed.LabelFormatter;
import portal.publishers.NullableValue;
import unnamed.PanelFactory;
import unnamed.Strings;
import unnamed.SumPublisher;
import unnamed.TreeDebugWindow;

import wmt.common.framework.FrameworkConstants;

public final class ProgressPanel
  implements ComponentHolder
{
  final JPanel panel = new JPanel(new BorderLayout(6, 6));
  private final JPanel controls = new JPanel(new BorderLayout(6, 6));
  final JLabel label = new JLabel();
  private final LabelWidget2 counter = new LabelWidget2();
  final JProgressBar progressBar = new JProgressBar();
  private final WidgetUpdateHelper updater = new WidgetUpdateHelper();

  public ProgressPanel(LabelFormatter labelText)
  {
    this(labelText, false, false);
  }

  /**
   * prominent wraps the caption with PanelFactory.createNorthPanel instead of adding it directly;
   * literal picks formatStrings over format for the caption text.
   */
  public ProgressPanel(LabelFormatter labelText, boolean prominent, boolean literal)
  {
    if (prominent)
      this.panel.add(PanelFactory.createNorthPanel(this.label), "West");
    else {
      this.panel.add(this.label, "West");
    }
    this.panel.add(this.controls, "Center");
    this.controls.add(this.progressBar, "Center");
    this.label.setText(literal ? labelText.formatStrings(new String[0]) : labelText.format(new String[0]));

    this.controls.add(this.counter.getEditorComponent(), "East");
    this.progressBar.setStringPainted(true);
    // Puts the bar and caption into their idle state before any cells are bound.
    reset();
  }

  public final void bindProgress(ValueCell current, ValueCell total, ValueCell completed, ValueCell fileCount, ValueCell ready)
  {
    // In both calls ready goes into the third combine argument. currentCost is built from current
    // and total, and totalCost from completed and fileCount.
    ValueCell currentCost = combine(current, total, ready);
    ValueCell totalCost = combine(completed, fileCount, ready);

    ValueCell writingText = Strings.COUNT_TEXT.bind(new ValueCell[] { current, completed });
    ValueCell preparingText = Strings.DETAILED_COUNT_TEXT.bind(new ValueCell[] { current, total, completed, fileCount });
    // When both total and fileCount are non-null the detailed count text is used, otherwise the
    // simpler one.
    ValueCell prefixText = Conditionals.conditional(AllTrueCombiner.allOfTwo(NullableValue.isNotNull(total), NullableValue.isNotNull(fileCount)), preparingText, writingText);

    // The progress text of the two costs becomes the prefix, and the conditional count text
    // becomes the suffix shown by the counter.
    bindStatus(currentCost, totalCost, Strings.PROGRESS_TEXT.bind(new ValueCell[] { currentCost, totalCost }), prefixText);
  }

  /**
   * Sums two ScaledValueBinding results: the second argument combined with a zero-byte constant,
   * and the first argument combined with the third.
   */
  private static ValueCell combine(ValueCell progress, ValueCell done, ValueCell fileCount) {
    return SumPublisher.sumOf(ScaledValueBinding.combine(done, new ConstantBinding(FrameworkConstants.DEFAULT_VALUE, (byte) 0)), ScaledValueBinding.combine(progress, fileCount));
  }

  public final void bindCounts(ValueCell millisecondCount, ValueCell byteCount, ValueCell fileSequence, ValueCell workflowId)
  {
    // The config cell is derived from workflowId through TdmUnitFetcher and feeds the transfer
    // text.
    ValueCell config = new OperationNode(new TdmUnitFetcher(this, workflowId), workflowId);
    // Both costs scale their counts by fileSequence.
    ValueCell currentCost = ScaledValueBinding.combine(millisecondCount, fileSequence);
    ValueCell totalCost = ScaledValueBinding.combine(byteCount, fileSequence);
    ValueCell rangeValue = Strings.PROGRESS_TEXT.bind(new ValueCell[] { currentCost, totalCost });
    ValueCell formatText = Strings.COUNT_TEXT.bind(new ValueCell[] { millisecondCount, byteCount });
    ValueCell portText = Strings.TRANSFER_TEXT.bind(new ValueCell[] { millisecondCount, byteCount, config });
    ValueCell timestampValue = Strings.SUMMARY_TEXT.bind(new ValueCell[] { millisecondCount, byteCount });
    PortTypeLabel etaValue = new PortTypeLabel(this, workflowId, rangeValue, portText, timestampValue);
    EthernetTdmLabel totalText = new EthernetTdmLabel(this, workflowId, formatText);

    // Both nodes depend on the same workflowId and text cells. The PortTypeLabel-based one becomes
    // bindStatus's prefix, and the EthernetTdmLabel-based one becomes the counter text.
    ValueCell prefixText = new OperationNode(etaValue, workflowId, rangeValue, portText, formatText, timestampValue);
    ValueCell unknownText = new OperationNode(totalText, workflowId, rangeValue, portText, formatText, timestampValue);

    bindStatus(currentCost, totalCost, prefixText, unknownText);
  }

  public final void bindStatus(ValueCell current, ValueCell total, ValueCell prefix, ValueCell suffix)
  {
    // The suffix is not subscribed here, because the counter binds it itself.
    this.counter.bind(suffix);
    this.updater.attachAll(
      new Subscribable[] { current, total, prefix }, 
      this.panel, 
      new ProgressUpdater(this, current, total, prefix));
    TreeDebugWindow.showInspector(this.progressBar, current, total, prefix);
  }

  public final JComponent getEditorComponent() {
    return this.panel;
  }

  /**
   * A value of 0 with maximum 1 shows an empty bar; its background is set to match the panel.
   */
  final void reset() {
    this.progressBar.setValue(0);
    this.progressBar.setMaximum(1);
    this.progressBar.setBackground(this.panel.getBackground());
    this.progressBar.setString("- / -");
    this.label.setEnabled(false);
  }
}
