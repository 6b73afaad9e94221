/*
 * Draws a horizontal strip of ports split into priority bands, with an optional DPP row showing
 * the rate each band's unlicensed ports get, and builds a matching HTML tooltip. update stores the
 * bands, selected ports, licence size, rate table and limit, decides whether DPP applies, rebuilds
 * the tooltip and repaints; paintComponent then reads the same fields. countUnlicensed treats
 * every port missing from selectedPorts as unlicensed. Rates are charged band by band against
 * remainingCapacity, so each band sees only what earlier bands left. A negative licenceLimit
 * removes the cap.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

import portal.publishers.IntegerReconciler;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class PortPriorityPanel extends JPanel {
/**
 * neutralColor fills selected ports and ends the background fade; unlicensedColor marks DPP ports
 * beyond the licence capacity.
 */
private static final Color neutralColor=new Color(220, 220, 220);
private static final Color unlicensedColor=new Color(255, 200, 200);

private PriorityBands portOrder=new PriorityBands();
/**
 * Port numbers from update. The size of this set drives remainingCapacity, and any port not in it
 * counts as unlicensed.
 */
private final SortedSet selectedPorts=new TreeSet();
private CircuitSize licence;
/**
 * Label of the priority row, also used as the sample text that sizes the rows and the left label
 * column.
 */
private static final String sampleText=Strings.PRIORITY_ROW_LABEL.format(new String[0]);
/**
 * Recomputed on every paint and later read by paintRateLabel, so it holds the value from the
 * current paint.
 */
private int margin=6;
private boolean dppEnabled;
private RateTable rateTable;
/**
 * A negative limit means no cap: rates are shown unclipped and the unlicensed legend row is left
 * out.
 */
private long licenceLimit;
public final void update(PriorityBands order, List ports, CircuitSize size, RateTable rates, boolean enabled, long limit)
{
  this.portOrder=order;
  
  this.rateTable=rates;
  this.licenceLimit=limit;
  // The set is cleared and refilled rather than replaced, so it holds its own copy of the port
  // numbers.
  selectedPorts.clear();
  selectedPorts.addAll(ports);
  this.licence=size;
  boolean dpp;
  {
    // DPP applies only when it is enabled and no band size is -1; a single -1 turns it off for the
    // whole panel.
    if (enabled)
    {
      dpp=true;
      for (Iterator it=order.sizes().iterator(); it.hasNext(); ) {
        int portSize = ((Integer) it.next()).intValue();
        
        if (portSize == -1) {
          dpp=false;
          break;
        }
      } 
    } else {
      
      dpp=false;
    } 
  } 
  this.dppEnabled=dpp;
  // Holds one Long per band. When the bands are reversed, this list is reversed too before the
  // rows index into it by row number.
  List dppRates=dppEnabled ? safeDppPortSizes() : new ArrayList();
  if (portOrder.isReversed()) {
    Collections.reverse(dppRates);
  }
  StringBuffer buffer=new StringBuffer();
  buffer.append("<html>");
  long remaining=remainingCapacity();
  // There are three layouts: a table for several bands, a single rate line for one band with DPP,
  // and otherwise no tooltip at all.
  if (portOrder.size()>1) {
    int lastPort=0;
    buffer.append("<table  >");
    buffer.append("<tr><td><b>Priority</b></td><td><b>Ports</b></td>");
    if (dppEnabled) {
      buffer.append(Strings.DPP_RATE_HEADER.format(new String[0]));
    }
    buffer.append("</tr>");
    for (int row=0; row<portOrder.size(); row++) {
      int port=portOrder.getReversed(row);
      buffer.append("<tr>");
      // Counts the ports from lastPort+1 to port that are not selected, which are this band's
      // unlicensed ports.
      int freePorts=countUnlicensed(lastPort+1, port);
      // Priorities run from 1 to size. With reversed bands the first row gets the largest number,
      // so 3 bands read 3, 2, 1.
      int priority=portOrder.isReversed() ? portOrder.size()-row : (row+1);
      buffer.append("<td>");
      buffer.append(priority);
      if (priority==1) {
        buffer.append(": "+Strings.HIGHEST_PRIORITY.format(new String[0]));
      } else if (priority==portOrder.size()) {
        buffer.append(Strings.LOWEST_PRIORITY_SUFFIX.format(new String[0]));
      } else {
        buffer.append(":");
      }
      buffer.append("</td>");
      buffer.append("<td>");
      // A band whose end equals the previous end holds no ports. Otherwise it covers lastPort+1
      // through port, shown as a single label or as a range.
      if (port==lastPort) {
        buffer.append(Strings.NO_PORTS.format(new String[0]));
      } else if (lastPort+1==port) {
        buffer.append(this.portLabel(port));
      } else {
        buffer.append(this.portLabel(lastPort+1));
        buffer.append(Strings.PORT_RANGE_SEPARATOR.format(new String[0])+" ");
        buffer.append(this.portLabel(port));
      }
      // Compares the band's full rate with its capped entry from dppRates, so appendRange shows a
      // range when the cap cuts into it.
      if (dppEnabled && port!=lastPort) {
        buffer.append("</td>");
        buffer.append("<td>");
        appendRange(buffer, this.rateTable.scale(freePorts), ((Long)dppRates.get(row)).longValue());
      }
      buffer.append("</td>");
      buffer.append("</tr>");
      lastPort=port;
    }
    buffer.append("</table>");
  } else if (dppEnabled&&portOrder.size()==1) {
    buffer.append(Strings.DPP_RATE_LABEL.format(new String[0])+" ");
    int freePorts=countUnlicensed(1, portOrder.get(0));
    long rate=rateTable.scale(freePorts);
    // Without a limit the full rate is shown; otherwise it is clamped between 0 and remaining. For
    // example, a rate of 50 with 30 remaining shows 30 against 50.
    long shownRate=licenceLimit<0 ? rate : Math.max(0, Math.min(remaining, rate));
    appendRange(buffer, rate, shownRate);
  } else {
    // These are exactly the cases where hasContent returns false, so the tooltip is cleared and
    // nothing is painted.
    this.setToolTipText(null);
    this.repaint();
    return;
  }
  if (dppEnabled) {
     buffer.append("<br><b>"+Strings.LEGEND_TITLE.format(new String[0])+":</b>");
    buffer.append("<table>");
    buffer.append("<tr><td bgcolor='#");
    appendHexColor(buffer, this.progressForeground());
    buffer.append("'>&nbsp;</td>");
    buffer.append("<td>- DPP Ports</td></tr>");
    buffer.append("<tr><td bgcolor='#");
    // The unlicensed row applies only under a cap. It also opens the next row, so the neutral
    // colour below always starts a fresh cell.
    if (licenceLimit>=0) {
      appendHexColor(buffer, PortPriorityPanel.unlicensedColor);
       buffer.append("'>&nbsp;</td>");
      buffer.append("<td>- Unlicensed DPP Ports</td></tr>");
      buffer.append("<tr><td bgcolor='#");
    } 
    appendHexColor(buffer, PortPriorityPanel.neutralColor);
     buffer.append(Strings.OTHER_PORTS_LEGEND_ROW.format(new String[0]));
    
  } 
  buffer.append("</html>");
  String tooltip=buffer.toString();
  this.setToolTipText(tooltip);
  this.repaint();
}
public final Dimension getPreferredSize()  {
  // Height is 20 pixels per drawn row; the ports, DPP and priority rows together give 60.
  return new Dimension(100, 20*rowCount());
}
private String portLabel(int port) {
  // Ports at or below the offset are DPP ports, counted outward from it. With offset 2, port 2 is
  // DPP(1), port 1 is DPP(2) and port 3 is 1.
  int relative=port-portOrder.getOffset();
  if (relative>0) {
    return String.valueOf(relative);
  }
  return "DPP("+(-(relative-1))+")";
}
private long remainingCapacity() {
  int portCount=selectedPorts.size();
  // The licence converter turns the selected-port count into a rate, which is taken off the limit.
  // The result never drops below 0, so callers test licenceLimit<0 first.
  long remaining=licenceLimit-licence.getLicenceConverter().scale(portCount);
  long capacity=Math.max(0, remaining);
  return capacity;
}
private static void appendRange(StringBuffer buffer, long rate, long licensedRate) {
  // A range appears only when the licensed rate is below the full rate. If both convert to the
  // same Mbps value, one number is printed with the single-rate suffix.
  if (licensedRate<rate) {
    int low=IntegerReconciler.toMbps(licensedRate);
    int high=IntegerReconciler.toMbps(rate);
    buffer.append(low);
    if (low!=high) {
      buffer.append(Strings.RATE_RANGE_SEPARATOR.format(new String[0])+" ");
      buffer.append(high);
    }
    buffer.append(" ");
    buffer.append(Strings.LIMITED_RATE_UNIT.format(new String[0]));
    if (low!=high) {
      buffer.append(Strings.RATE_RANGE_SUFFIX.format(new String[0]));
    } else {
      buffer.append(Strings.SINGLE_RATE_SUFFIX.format(new String[0]));
    } 
  } else {
    buffer.append(IntegerReconciler.toMbps(rate));
    buffer.append(" ");
    buffer.append("Mbps");
  } 
}
private static void appendHexColor(StringBuffer buffer, Color color) {
    // Each channel is written in hex and padded to two characters to form the HTML bgcolor value.
    buffer.append(StringUtils.padLeftZeros('0', Integer.toHexString(color.getRed()), 2));
    buffer.append(StringUtils.padLeftZeros('0', Integer.toHexString(color.getGreen()), 2));
    buffer.append(StringUtils.padLeftZeros('0', Integer.toHexString(color.getBlue()), 2));
}
protected final void paintComponent(Graphics g) {
    if (!hasContent()) {
      return;
    }
    Rectangle bounds=getBounds();
    final int offset=portOrder.getOffset();
    final Font baseFont=PortalLookAndFeel.getDefaultFont();
    final Rectangle2D baseBounds2D=g.getFontMetrics(baseFont).getStringBounds(PortPriorityPanel.sampleText, g);
    final Rectangle baseBounds=baseBounds2D.getBounds();
    final int rows=rowCount();
    // Resetting the margin first keeps a shrink from a small paint from carrying over to later,
    // larger paints.
    margin=6;
    int rowsHeight;
    // Overflowing rows first shrink the margin, then the font. For example, text height 15, 3 rows
    // and height 40 give 57; margin becomes max(1, -1)=1, giving 47, so the font scales to 40/47
    // of its size.
    if ((rowsHeight=(baseBounds.height*rows+(margin<<1)))>(bounds.height)) {
      margin=Math.max(1, (bounds.height-(baseBounds.height*rows))/rows);
      rowsHeight=(baseBounds.height*rows+(margin<<1));
    }
    final float scaledSize;
    if (rowsHeight>(bounds.height)&&(scaledSize=(float)(baseFont.getSize()*bounds.height)/rowsHeight)<baseFont.getSize()) {
      g.setFont(baseFont.deriveFont(scaledSize));
    } else {
      g.setFont(baseFont);
    }
    final Rectangle2D textBounds=g.getFontMetrics().getStringBounds(PortPriorityPanel.sampleText, g);
    final int hasPriorityRow=portOrder.size()>1 ? 1 : 0;
    final int textHeight=textBounds.getBounds().height;
    // With DPP the priority row sits at the bottom; otherwise it is placed below the ports row.
    final int priorityRowY=dppEnabled ? bounds.height-(margin/2) : (textBounds.getBounds().height<<1)+margin;
    final double labelWidth=textBounds.getBounds().width+margin;
    final double right=bounds.width-1;
    // Divides the area right of the label column by the last band's end port, so every port gets
    // an equal slice.
    double portWidth=(right-labelWidth)/portOrder.get(portOrder.size()-1);
    final int portsRowBottom=textBounds.getBounds().height+margin;
    final int dppRowBottom=hasPriorityRow!=0 ? bounds.height-textBounds.getBounds().height : bounds.height;
    // offsetX is the right edge of port number offset, where the numbered ports begin.
    final int offsetX=(offset==0) ? 0 : (int)(portWidth*offset+labelWidth);
    final int width=bounds.width;
    final int height=bounds.height;
    final int lineEnd=width;
    final int originX=0;
    final int originY=0;
    Graphics target=g;
    final Color previousColor=g.getColor();
    final Color top=Color.white;
    final Color bottom=PortPriorityPanel.neutralColor;
    // Paints a vertical background fade from white to neutralColor, one line per pixel row.
    if (height>0) {
      double steps=height;
      final double redStep=(bottom.getRed()-top.getRed())/steps;
      final double greenStep=(bottom.getGreen()-top.getGreen())/steps;
      final double blueStep=(bottom.getBlue()-top.getBlue())/steps;
      {for(int row=0;row<steps;row++) {
        target.setColor(new Color((int)(top.getRed()+redStep*row), (int)(top.getGreen()+greenStep*row), 
          (int)(top.getBlue()+blueStep*row)));
        target.drawLine(0+originX, row+originY, lineEnd+originX, row+originY);
      }}
      target.setColor(previousColor);
    } 
    if (dppEnabled) {
      int previousEnd=0;
      long usedRate=0;
      int index;
      List groupEnds;
      // Reversed bands are walked from the last group back to the first, others from first to
      // last. usedRate and labelledRate carry over between bands, so each band is charged only
      // against the capacity earlier bands left.
      if (portOrder.isReversed()) {
        for (index=(groupEnds=portOrder.reversedSizes()).size()-1; index>=0; 
          index--) {
          usedRate=paintLicensedSegments(g, portWidth, labelWidth, portsRowBottom, dppRowBottom, (index==0 ? 0 : ((Integer)groupEnds.get(index-1)).intValue())+1, 
                   ((Integer)groupEnds.get(index)).intValue(), usedRate);
        }
        long labelledRate=0L;
        for (index=groupEnds.size()-1; index>=0; index--) {
          int groupStart=index==0 ? 0 : ((Integer)groupEnds.get(index-1)).intValue();
          int groupEnd;
          // Empty bands get no rate label. paintLicensedSegments already draws nothing for them,
          // because first then exceeds last.
          if ((groupEnd=((Integer)groupEnds.get(index)).intValue())!=groupStart) {
            labelledRate=paintRateLabel(g, portWidth, labelWidth, portsRowBottom, dppRowBottom, groupStart+1, groupEnd, labelledRate);
          }
        }
      } else {
        for (Iterator it=portOrder.reversedSizes().iterator(); it.hasNext(); ) {
          int groupEnd=(Integer)it.next();
          usedRate=paintLicensedSegments(g, portWidth, labelWidth, portsRowBottom, dppRowBottom, previousEnd+1, groupEnd, usedRate);
          previousEnd=groupEnd;
        }
        int groupStart=0;
        long labelledRate=0L;
        for (Iterator it=portOrder.reversedSizes().iterator(); it.hasNext(); ) {
          int groupEnd;
          if (groupStart!=(groupEnd=(Integer)it.next())) {
            labelledRate=paintRateLabel(g, portWidth, labelWidth, portsRowBottom, dppRowBottom, groupStart+1, groupEnd, labelledRate);
          }
          groupStart=groupEnd;
        }
      } 
      g.drawLine((int)labelWidth, 0, (int)labelWidth, bounds.height);
    } 
    int segmentStart=(int)labelWidth;
    int previousPort=0;
    for (int position=0; position<portOrder.size(); position++) {
      int port=portOrder.getReversed(position);
      // Empty bands are skipped, so they get no segment, divider or label.
      if (previousPort!=port) {
        int segmentEnd=(int)(portWidth*port+labelWidth);
        final int priority=portOrder.isReversed() ? portOrder.size()-position : (position+1);
        // Appends the formatted text of the highest-priority constant, as used elsewhere.
        String priorityText=String.valueOf(priority)+(priority==1 ? "("+Strings.HIGHEST_PRIORITY.format(new String[0])+")" : "");
        
        // The last priority gets the lowest marker, unless it is also priority 1, where the
        // highest marker stays.
        if (portOrder.size()==priority&&priority!=1) {
          priorityText=String.valueOf(priority)+"("+Strings.LOWEST_PRIORITY.format(new String[0])+")";
        }
        if (hasPriorityRow!=0) drawCenteredText(g, priorityText, (segmentStart+segmentEnd)/2, priorityRowY, segmentEnd-segmentStart);
        g.drawLine(segmentStart, 0, segmentStart, bounds.height);
        if (portOrder.size()>0) {
          String portText=portLabel(port);
          // Port labels shrink to half the segment width. A one-port band is centred; a range
          // shows its last port right-aligned and its first port at the left edge.
          Font previousFont=fitFont(g, portText, (segmentEnd-segmentStart)/2, false);
          int rightAlignedX=segmentEnd-g.getFontMetrics().getStringBounds(portText, g).getBounds().width;
          if (port==previousPort+1) {
            drawCenteredText(g, portText, (segmentStart+segmentEnd)/2, textHeight, segmentEnd-segmentStart);
          } else {
            drawString(g, portText, rightAlignedX, textHeight, segmentEnd-segmentStart, true);
            drawString(g, portLabel(previousPort+1), segmentStart+2, textHeight, segmentEnd-segmentStart, true);
          } 
          restoreFont(g, previousFont);
        } 
        segmentStart=segmentEnd;
        previousPort=port;
      } 
    } 
    if ((offset>0)) {
      g.drawLine(offsetX, bounds.y, offsetX, bounds.height+bounds.y);
    } 
    g.drawLine(0, portsRowBottom, (int)right, portsRowBottom);
    if (dppEnabled) {
      g.drawLine(0, dppRowBottom, (int)right, dppRowBottom);
    } 
    if (hasPriorityRow!=0) {
      drawString(g, PortPriorityPanel.sampleText, 0, priorityRowY, 0, true);
    } 
    if (dppEnabled) {
      drawString(g, "DPP:", 0, (portsRowBottom+dppRowBottom+textBounds.getBounds().height-margin)/2, 0, true);
    } 
    drawString(g, Strings.PORTS_ROW_LABEL.format(new String[0]), 0, textHeight, 0, true);
}
/**
 * Returns false in the same cases where update leaves no tooltip: no bands, or one band without
 * DPP.
 */
final boolean hasContent() {
  if (this.portOrder.isEmpty()) {
    return false;
  }
  if (portOrder.size()==1&&!this.dppEnabled) {
    return false;
  }
  return true;
}
private int rowCount() {
  int rows=1;
  // There is always a ports row, plus a DPP row when enabled and a priority row when there is more
  // than one band.
  rows=dppEnabled ? 1+rows : 0+rows;
  rows=portOrder.size()>1 ? 1+rows : 0+rows;
  return rows;
}
private void drawCenteredText(Graphics g, String string, int centerX, int y, int maxWidth) {
  Font previousFont=fitFont(g, string, maxWidth, false);
  try {
    // The x position is taken after any font shrink, so the text is centred at its fitted width;
    // finally always restores the font.
    drawString(g, string, centerX-(g.getFontMetrics().getStringBounds(string, g).getBounds().width/2), y, 0, true);
  } finally {
    restoreFont(g, previousFont);
  } 
}
/**
 * Returns one Long per band, in get order, holding the rate that band may still use: its full
 * unlicensed rate without a limit, otherwise what the capacity leaves.
 */
private List safeDppPortSizes() {
  ArrayList rates=new ArrayList();
  int lastPort=0;
  long dppRate=0;
  long licenceCap=remainingCapacity();

  for (int index=0; index<this.portOrder.size(); index++) {
      int targetPort=this.portOrder.get(index);
      int unlicensedPorts=this.countUnlicensed(lastPort+1, targetPort);
      long suggestedRate=this.rateTable.scale(unlicensedPorts);
      long validRate;
      if (this.licenceLimit>=0) {
        // The cap is what remains after all earlier bands' full rates, not this band's own rate.
        // Capacity 100 with bands rated 60 and 60 gives 100, then 40.
        validRate=Math.max(0,licenceCap-dppRate);
      } else {
        validRate=suggestedRate;
      }
      rates.add(ListBinding.valueOf(validRate));
      dppRate=dppRate+suggestedRate;
      lastPort = targetPort;
  }
  return rates;
}
/**
 * Paints each port from first to last, or last to first when reversed, and returns the accumulated
 * rate so the next band continues from it.
 */
private long paintLicensedSegments(Graphics graphics, double portWidth, double labelWidth, int top, int bottom, int first, int last, long usedRate) {
  long remainingCapacity=remainingCapacity();
  int step = !this.portOrder.isReversed() ? 1 : -1;
  int port = step == 1 ? first : last;
  while (step == 1 ? port <= last : port >= first) {
    int left=(int)(portWidth*(port-1)+labelWidth);
    int right=(int)(portWidth*port+labelWidth);
    // Ports wider than 15 pixels start one pixel further right, leaving a gap between neighbours.
    if (portWidth>15) {
      left++;
    }
    if (this.selectedPorts.contains(NumberUtil.boxInt(port))) {
      fillGradient(graphics, top, bottom, right, left, PortPriorityPanel.neutralColor, PortPriorityPanel.neutralColor);
    } else {
      long nextRate=usedRate+rateTable.scale(1);

      Color color = progressForeground();
      Color color1 = brighten(color);
        if (this.licenceLimit >= 0 && nextRate > remainingCapacity) {
          // Split the port at the point where the licensed capacity runs out.
          if (usedRate <= remainingCapacity) {
            // For example, usedRate 90, a per-port rate of 20, capacity 100 and a 30-pixel port
            // put the split 15 pixels from the side where the walk starts.
            long segmentRate = nextRate - usedRate;
            long licensedRate = remainingCapacity - usedRate;
            long segmentWidth = right - left;
            if (this.portOrder.isReversed()) {
              int splitX = (int) (right - segmentWidth * licensedRate / segmentRate);
                  fillGradient(graphics,top,bottom,right,splitX,color,color1);
                  right=splitX;
            } else {
              int splitX = (int) (segmentWidth * licensedRate / segmentRate + left);
              fillGradient(graphics,top,bottom,splitX,left,color,color1);
              left=splitX;
            }
          }
          // Beyond the capacity, the rest of the port is painted in unlicensedColor, or the whole
          // port if capacity was already used up.
          color=unlicensedColor;
          color1=brighten(color);
        }

        fillGradient(graphics,top,bottom,right,left,color,color1);
      usedRate=nextRate;
    }
    port+=step;
  }
  return usedRate;
}
private static Color brighten(Color color) {
  // Each channel is raised by 20 and capped at 255, giving the lighter end of a fade.
  final Color brighter=new Color(Math.min(color.getRed()+20, 255),Math.min(color.getGreen()+20, 255),Math.min(color.getBlue()+20, 255));
  return brighter;
}
private static Color progressForeground() {
  // Takes the foreground of a new JProgressBar, so DPP ports follow the current look and feel.
  return new JProgressBar().getForeground();
}
private long paintRateLabel(Graphics graphics, double portWidth, double labelWidth, int top, int bottom, int first, int last, long usedRate) {
  final int left=(int)(labelWidth+portWidth*(first-1));
  final int right=(int)(labelWidth+portWidth*last);
  final int unLicensedInRange=this.countUnlicensed(first, last);
  final long remainingCapacity=remainingCapacity();
  graphics.setColor(Color.black);
  long rate=this.rateTable.scale(unLicensedInRange);
  // Under a limit the label shows at most the capacity left after earlier bands, never below 0.
  // With 100 capacity and 70 used, a band rated 50 shows 30.
  rate=licenceLimit<0?rate:((rate>remainingCapacity-usedRate) ? (Math.max(0,remainingCapacity-usedRate)) : rate);
  usedRate=usedRate+rate;
  String text=IntegerReconciler.toMbps(rate)+" Mbps";
  // Shrinks the text to the band width minus 2 pixels before it is centred horizontally.
  Font previousFont=fitFont(graphics, text, right-left-2, false);
  final Rectangle stringBounds=graphics.getFontMetrics().getStringBounds(text, graphics).getBounds();
  drawString(graphics, text, (left+right-stringBounds.width)/2, (top+bottom+stringBounds.height-margin)/2, 0, true);
  restoreFont(graphics, previousFont);
  graphics.setColor(Color.black);
  return usedRate;
}
/**
 * Both ends are inclusive; when first exceeds last the count is 0.
 */
private int countUnlicensed(int first, int last) {
  int count=0;
  {for(int port=first;port<=last;port++) {
    if (!this.selectedPorts.contains(NumberUtil.boxInt(port))) {
      count++;
    }
  }}
  return count;
}
/**
 * The arguments are in right-then-left order. Colours step over max(width, 20), so parts narrower
 * than 20 pixels get only part of the fade; nothing is drawn when right<=left.
 */
private static void fillGradient(Graphics g, int top, int bottom, int right, int left, Color color, Color color1) {
  final Color previousColor=g.getColor();
  if (right<=left) return;
  final double width=right-left;
  final double steps=Math.max(width, 20);
  final double redStep=(color1.getRed()-color.getRed())/steps;
  final double greenStep=(color1.getGreen()-color.getGreen())/steps;
  final double blueStep=(color1.getBlue()-color.getBlue())/steps;
  {for(int column=0;column<width;column++) {
    g.setColor(new Color((int)(color.getRed()+redStep*column), (int)(color.getGreen()+greenStep*column), 
      (int)(color.getBlue()+blueStep*column)));
    g.drawLine(column+left, top, column+left, bottom);
  }}
  g.setColor(previousColor);
}
/**
 * Because fitFont is called with skip set, the font is left as is; text is drawn in the current
 * font, so callers shrink it beforehand.
 */
private void drawString(Graphics gi, String str, int x, int y, int maxWidth, boolean fit) {
  Font previousFont=fitFont(gi, str, maxWidth, true);
  try {
    final char[] chars=str.toCharArray();
    gi.drawChars(chars, 0, chars.length, x, y);
  } finally {
    restoreFont(gi, previousFont);
  }
}
private static void restoreFont(Graphics g, Font f) {
  if (f!=null) {
    g.setFont(f);
  }
}
// Shrinks the font so the text fits maxWidth; returns the font to restore, or null if unchanged.
private static Font fitFont(Graphics g, String text, int maxWidth, boolean skip) {
  // A set skip returns before any change, and a negative maxWidth switches to bold. Text that is
  // too wide scales the size by maxWidth/width, e.g. size 12, width 80 and max 60 give 9. A result
  // under 1 switches to bold at the old size instead.
  final Rectangle textBounds=g.getFontMetrics().getStringBounds(text, g).getBounds();
  if (skip) {
    return null;
  }
  if (maxWidth<0) {
    final Font previous=g.getFont();
    g.setFont(previous.deriveFont(Font.BOLD));
    return previous;
  } 
  if ((textBounds.width)>maxWidth) {
      final Font previous=g.getFont();
      final float fittedSize=(float)(previous.getSize()*maxWidth)/(textBounds.width);
      if (fittedSize>=previous.getSize()) {
        return null;
      }
    final Font fitted;
    if (fittedSize<1.0F) {
      fitted=previous.deriveFont(Font.BOLD);
    } else {
      fitted=previous.deriveFont(fittedSize);
    }
    g.setFont(fitted);
    return previous;
  }
  return null;
}
}
