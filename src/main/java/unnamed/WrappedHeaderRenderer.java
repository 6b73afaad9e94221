package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

/** Table header renderer that shows multi-line column names as centered HTML. */
public final class WrappedHeaderRenderer implements TableCellRenderer {
  /**
   * Renderer that draws the actual header cells; string values reach it as HTML, other values
   * unchanged.
   */
  private TableCellRenderer delegate;

  /** Create a renderer that delegates to a default table header renderer. */
  public WrappedHeaderRenderer() {
    delegate = new JTableHeader().getDefaultRenderer();
  }

  /** Create a renderer that delegates to the table's current header renderer. */
  private WrappedHeaderRenderer(JTable table) {
    this.delegate = table.getTableHeader().getDefaultRenderer();
  }

  // delegates to the header renderer, but wraps Strings in Html tags with line breaks
  public Component getTableCellRendererComponent(JTable table, Object str, boolean isSelected, boolean hasFocus, int row, int column) {
    if (str instanceof String) {
      // Each "\n" becomes a line break, so the number of lines in the header follows the number of
      // newlines in the name.
      String html = "<html><center>" + ((String) str).replaceAll("\n", "<br>") + "<center></html>";
      return delegate.getTableCellRendererComponent(table, html, isSelected, hasFocus, row, column);
    } else {
      return delegate.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
    }
  }

  // derive height from column names
  private int headerHeight(JTable table) {
    List<String> headers = new ArrayList<>();
    // Heights come from the model's column names, so a header renamed later keeps its old
    // preferred height until the renderer is installed again.
    for (int i = 0; i < table.getColumnCount(); i++) headers.add(table.getColumnName(i));
    return WrappedHeaderRenderer.maxTextHeight(headers, table);
  }

  // height needed by the tallest multi-line header, plus the header insets
  private static int maxTextHeight(List<String> headers, JTable table) {
    int height = 0;
    // Before the table is displayable getGraphics returns null, so font metrics are not available
    // yet.
    Graphics graphics = table.getGraphics();
    Font font = PortalLookAndFeel.getBoldMediumFont();
    // A fresh header renderer gives the default border insets, independent of any renderer already
    // installed on the table.
    JTableHeader tableHeader = new JTableHeader();
    TableCellRenderer tableCellRenderer = tableHeader.getDefaultRenderer();
    JComponent component = (JComponent) tableCellRenderer.getTableCellRendererComponent(table, "", false, false, 0, 0);
    Insets insets = component.getInsets();
    if (graphics == null) {
      int screenResolution = Toolkit.getDefaultToolkit().getScreenResolution();
      int fontSize = font.getSize();
      for (String header : headers) {
        // Counts lines the way the renderer breaks them: "A\nB" gives 2. Trailing newlines are
        // dropped by split, so "A\n" counts as 1.
        int lines = header.split("\n").length;
        // Rough estimate only: at 96 dpi, a 12 pt font and 2 lines this gives 2304, and 2304 / 70
        // is 32 pixels.
        int characterCount = screenResolution * fontSize * lines;
        // no graphics yet: estimate the pixel height from font size and screen resolution
        height = Math.max(height, characterCount / 70);
      }
    } else {
      for (String header : headers) {
        FontMetrics fontMetrics = graphics.getFontMetrics(font);
        int lines = header.split("\n").length;
        // One descent is added once so the last line's descenders are not clipped.
        height = Math.max(height, fontMetrics.getHeight() * lines + fontMetrics.getDescent());
      }
      graphics.dispose();
    }
    // An empty column list still returns the insets, so the header is never zero height from this
    // method.
    return height + insets.top + insets.bottom;
  }
  
  /**
   * Install wrapped header renderer into a JTable. Derives preferred size of header from column names.
   */
  public static void install(JTable table) {
    // Built before setDefaultRenderer, so the delegate is the previous header renderer and not
    // this wrapper.
    WrappedHeaderRenderer headerRenderer = new WrappedHeaderRenderer(table);
    table.getTableHeader().setDefaultRenderer(headerRenderer);
    // Width 0 leaves the header width to the layout; only the height is fixed here.
    table.getTableHeader().setPreferredSize(new Dimension(0, headerRenderer.headerHeight(table)));
  }

  /**
   * Install wrapped header renderer into a ResultGrid. Derives preferred size of header from column names.
   */
  public static void install(ResultGrid result) {
    WrappedHeaderRenderer headerRenderer = new WrappedHeaderRenderer(result.getTable());
    result.getTable().getTableHeader().setDefaultRenderer(headerRenderer);
    // Sizes from the grid's own column names, which may differ from the table model's names.
    int height = maxTextHeight(result.getColumnNames(), result.getTable());
    result.getTable().getTableHeader().setPreferredSize(new Dimension(0, height));
  }
}
