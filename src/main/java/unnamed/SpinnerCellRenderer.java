/*
 * Renders table cells as IP-address spinners. Two shared spinners exist: one for cells that
 * valueSource reports valid at that position, and another whose editor is returned otherwise. Each
 * call restyles the chosen spinner from DefaultTableCellRenderer's component, sets its value and
 * applies validity messages. An out-of-range value adds a message. With no messages, a PortRange
 * value gets a tooltip with its port limits and rate.
 */
package unnamed;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.NumberFormatter;

import wmt.common.framework.Level2;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;

/**
 * Renders our spinner in each cell where it appears.
 */
final class SpinnerCellRenderer implements TableCellRenderer, ValidatingCellRenderer {

  /**
   * These spinners are reused for every cell, so each render must reset border, colours, value and
   * tooltip.
   */
  private JSpinner spinnerWithEditor;
  private JSpinner noSelectionEditor;
  private DefaultTableCellRenderer defaultRenderer;
  private EditableColumn3 valueSource;

  public SpinnerCellRenderer(EditableColumn3 source, boolean editable) {
    valueSource = source;
    spinnerWithEditor = new JSpinner(new IpAddressSpinnerModel());
    noSelectionEditor = new JSpinner(new IpAddressSpinnerModel());
    defaultRenderer = new DefaultTableCellRenderer();
    spinnerWithEditor.setEditor(new SpinnerNumberPanel(
      spinnerWithEditor,false,editable));
    noSelectionEditor.setEditor(new SpinnerNumberPanel(
      noSelectionEditor,false,editable));
  }

  public final Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row,
      int column) {
    // A fresh empty message set per cell keeps messages from one cell out of the next.
    return renderCell(table,value,isSelected,hasFocus,row,column,new SortedValueSet());
  }

    public final Component renderCell(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column, SortedValueSet sortedValueSet) {
        JComponent component = (JComponent) defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        //pick the spinner matching the cell's validity
        JSpinner spinner = valueSource.isValidAt(value,row,column) ? spinnerWithEditor : noSelectionEditor;
        if (!EditableColumn3.isInRange(value)) {
            // Out-of-range values add a LEVEL_1 message to whatever set the caller passed.
            sortedValueSet.mergeFrom(new SortedValueSet(new TypedName(Level2.LEVEL_1, Strings.OUT_OF_RANGE.format(new String[0]))));
        }
        AbstractColumnDefinition.applyValidity(table, component, sortedValueSet);
        spinner.setBorder(component.getBorder());
        ((SpinnerNumberPanel) spinner.getEditor()).applyForeground(component);
        spinner.setBackground(component.getBackground());
        spinner.setValue(value);
        AbstractColumnDefinition.applyValidity(table, spinner, sortedValueSet);
        // A valid cell keeps the port range tooltip, which applyValidity would clear.
        if (sortedValueSet.isEmpty())
            spinner.setToolTipText(formatTooltip(value));
        // Valid cells get the spinner itself; other cells get only the editor component of the
        // second spinner.
        return spinner == this.spinnerWithEditor ? this.spinnerWithEditor : this.noSelectionEditor.getEditor();
    }

  private static String formatTooltip(Object selected){
    StringBuffer buffer = new StringBuffer();
    // Any value other than a PortRange gives an empty tooltip.
    if(selected instanceof PortRange){
      try {
      PortRange range = (PortRange)selected;
      NumberFormatter fmt = new NumberFormatter();
      ConnectionSize port = range.getPort();
      PortKind kind = port.getSupported();
      buffer.append(Strings.MIN_PORTS.format(new String[]{fmt.valueToString(NumberUtil.boxInt(port.getDisplay(range.getMinPorts())))}) + " ");
      buffer.append(Strings.MAX_PORTS.format(new String[]{fmt.valueToString(NumberUtil.boxInt(port.getDisplay(range.getMaxPorts())))}));
      buffer.append(Strings.RATE_LABEL.format(new String[0]) + " ");
      // TDM-capable ports show the bit rate in millions per second, for example 2,048,000 bps as
      // 2.048 before display conversion. Other ports always show 1.
      if(kind.isTdmCapable()){
        buffer.append(fmt.valueToString(CeLspMode.toDisplayValue(port.getBps()/ 1e6)));
      } else {
        buffer.append(fmt.valueToString(NumberUtil.boxInt(1)));
      }
      } catch (ParseException pe){
      }
    }
    return buffer.toString();
  }
}
