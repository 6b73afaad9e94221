/*
 * A SAX handler that lays out, and optionally paints, an XML tree as rows 20 pixels high inside a
 * 6-pixel margin, indenting 10 pixels per open node. startElement draws each element's row when a
 * Graphics is present and always tracks the row count, the widest row and the most severe level
 * seen. endElement pops the node stack, and getPreferredSize then reports the space needed. A null
 * Graphics gives a measuring pass with the same sizes.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Stack;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import wmt.common.framework.AlarmSeverity;

final class TreeLayoutHandler
    extends DefaultHandler {

  private IconLoader iconSource;
  private final JComponent component;
  private final Graphics graphics;
  private final FontMetrics metrics;
  private int rowCount;
  private int maxWidth;
  private int maxIconWidth;
  /**
   * Holds one entry per open node element: that node's connector line y. Its size is the current
   * depth.
   */
  private Stack depthStack;
  AlarmSeverity severity;
  String fakeName;
  private boolean firstNode;
  int currentY;

  private TreeLayoutHandler(
      JComponent component, Graphics graphics, FontMetrics metrics,
      IconLoader iconSource, byte marker) {
    this.iconSource = null;
    this.rowCount = 0;
    this.maxWidth = 0;
    this.maxIconWidth = 0;
    this.depthStack = new Stack();
    this.severity = AlarmSeverity.INDETERMINATE;
    this.firstNode = true;
    this.currentY = 0;
    this.component = component;
    this.graphics = graphics;
    this.metrics = metrics;
    this.iconSource = iconSource;
  }

  public final void startElement(
      String uri, String localName, String qName,
      Attributes inputAttrs) {
    int iconWidth = 0;
    String severityValue = inputAttrs.getValue("severity");
    // Depth is taken before this element is pushed, so a top-level node has depth 0 and is
    // indented to x 6.
    int depth = depthStack.size();
    if (qName.equals("unknown")) {
      severity = AlarmSeverity.INDETERMINATE;
      // Marker elements take a row of their own, and currentY is that row's text baseline. For
      // example, row 2 with ascent 12 gives 6 + 12 + 40 = 58.
      currentY = 6 + metrics.getAscent() + rowCount * 20;
      rowCount++;
      return;
    }
    if (qName.equals("fake")) {
      String attr2 = inputAttrs.getValue("name");
      this.fakeName = attr2;
      currentY = 6 + metrics.getAscent() + rowCount * 20;
      rowCount++;
      return;
    }
    if (qName.equals("none")) {
      severity = AlarmSeverity.CLEARED;
      currentY = 6 + metrics.getAscent() + rowCount * 20;
      rowCount++;
      return;
    }
    if (qName.equals("label")) {
      String labelValue = inputAttrs.getValue("value");
      String iconName;
      // A label without an icon, or without an IconLoader, is neither drawn nor measured, but it
      // still uses a row.
      if ((iconName = inputAttrs.getValue("icon")) != null
          && iconName.length() > 0 && iconSource != null) {
        int baseX = depth * 10 + 6;
        ImageIcon icon = iconSource.loadIcon(component, iconName);
        // maxIconWidth only grows, so label text lines up after the widest icon seen so far, not
        // after this icon.
        maxIconWidth = Math.max(icon.getIconWidth(), maxIconWidth);
        int textX = baseX + maxIconWidth + 6;
        int maxIcon = maxIconWidth;
        if (graphics != null) {
          graphics.drawImage(
              icon.getImage(), baseX, 6 + rowCount * 20
              + ((20 - icon.getIconHeight()) / 2), component);
          graphics.drawString(
              labelValue, textX, 6 + rowCount * 20
              + (((20 - metrics.getAscent()) / 2)
                 + metrics.getAscent())
              - 3);
        }
        maxWidth =
            Math.max(
                maxWidth, XmlToolTip
                .textWidth(component, metrics, labelValue)
                + (depth * 10) + 6 + 6 + maxIcon);
      }
      rowCount++;
      return;
    }
    if (qName.equals("node")) {
      // Only the first node records currentY and reserves an extra row ahead of its own, so the
      // tree starts one row down.
      if (firstNode) {
        firstNode = false;
        currentY = 6 + metrics.getAscent() + rowCount * 20;
        rowCount++;
      }
      if (severityValue != null) {
        AlarmSeverity level =
            AlarmSeverity.fromLevel(
                Integer.parseInt(
                    severityValue));
        // Keeps the most severe level seen. An unknown element resets it to INDETERMINATE and a
        // none element to CLEARED.
        severity =
            level.isMoreSevereThan(
                severity) ? level
            : severity;
        javax.swing.ImageIcon icon;
        if ((icon =
              (javax.swing.ImageIcon) XmlToolTip
              .icons.get(
                level)) != null) {
          if (graphics != null) {
            graphics.drawImage(
                icon.getImage(), depth * 10 + 6, 6 + rowCount * 20
                + ((20 - icon.getIconHeight())
                   / 2),
                component);
          }
          iconWidth = icon.getIconWidth();
        }
      }
      String name = inputAttrs.getValue("name");
      String suppressed = inputAttrs.getValue("suppressed");
      // lineY is the middle of this row; for row 1 it is 6 + 20 + 10 = 36. It is pushed so that
      // child nodes can draw their vertical connector up to parentY + 7.
      int lineY = 6 + 20 * rowCount + 10;
      if (graphics != null) {
        graphics.setColor(LabeledWidget.tint(Color.blue, 0.5D));
        if (depth > 0) {
          int parentY = ((Integer) depthStack.peek()).intValue();
          // Places the connector just right of the parent's indent. For depth 2 it is (2-1)*10 + 6
          // + 5 + 1 = 22, while this node's text starts at 26.
          int connectX = (depth - 1) * 10 + 6 + 5 + 1;
          graphics.drawLine(depth * 10 + 6, lineY,
                            connectX, lineY);
          graphics.drawLine(connectX, parentY + 7, connectX, lineY);
        }
        graphics.setColor(
            suppressed == null ? Color.black : LabeledWidget.tint(
                Color.DARK_GRAY, 0.2000000000000000D));
        graphics.drawString(
            name, depth * 10 + 6 + iconWidth, 6 + rowCount * 20
            + (((20 - metrics.getAscent()) / 2)
               + metrics.getAscent())
            - 3);
      }
      maxWidth =
          Math.max(
              maxWidth, XmlToolTip.textWidth(component, metrics, name)
              + (depth * 10) + iconWidth);
      rowCount++;
      depthStack.push(
          NumberUtil.boxInt(lineY));
    }
  }

  public final void endElement(
      String uri, String localName, String qName) {
    if (qName.equals("node")) {
      depthStack.pop();
    }
  }

  /**
   * Width is the larger of the widest row plus 12 and the fallback text width plus 12. Height is
   * 20 per row plus 12, so 3 rows give 72.
   */
  public final Dimension getPreferredSize() {
    int textWidth =
        XmlToolTip.textWidth(
            component, metrics,
            XmlToolTip.fallbackText(severity, fakeName)) + 12;
    return new Dimension(
        Math.max(maxWidth + 12, textWidth), rowCount * 20 + 12);
  }

  TreeLayoutHandler(
      JComponent component, Graphics graphics,
      FontMetrics metrics, IconLoader iconSource) {
    this(component, graphics, metrics, iconSource, (byte) 0);
  }
}
