package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * The set of useful bundle status informaton (MRRU, Frame SIze, Headers
 * Compression, VID Policy, etc.)
 */
final class BundleStatusBar extends JComponent {

  /** The set of bundle status
   */
  private final Palette settings;
     
  /** Creates the status bar and its tooltip for the given bundle settings.
   */
  public BundleStatusBar(BundleView bundle, Palette bs) {

    // The settings object is kept and read again on every tooltip build and paint, so the bar
    // shows the palette's current values rather than a copy taken here.
    settings = bs;

    // Only the height is fixed at 25 pixels; the width stays whatever the layout already gave the
    // component.
    setSize(getSize().width,25);
    String maxObjectToolTip = "";
    String segmentRRUToolTip = "";
    String VIDToolTip = "";

    // Create the tooltip that explains some of the possible values that can be
    // set.
    ToolTipManager.sharedInstance().setInitialDelay(0);
    
    // The fragment-size row gets maxObjectToolTip while it is still empty, so the uniqueness
    // warning set below never reaches that row.
    if (settings.isFragmentEnabled()) {
      segmentRRUToolTip = buildRowHtml(ProtocolParameter.FRAGMENT_SIZE,maxObjectToolTip);
    }
    if (settings.isIngressVidEnabled()) {
      if (!settings.isIngressVidUnique()) {
          // The warning is kept only for the VID row; the same non-unique condition also turns
          // that row's value red in buildRowHtml.
          maxObjectToolTip = " (" + ProtocolParameter.INGRESS_VID.getLabel() 
          + " must be Unigue)";
      }
      VIDToolTip = buildRowHtml(ProtocolParameter.INGRESS_VID,maxObjectToolTip);
    }
    // Rows always shown (MRRU, FRAGMENT, ACFC, PFC, VID enable) come from fixed parameters, while
    // the size and VID value rows appear only when their feature is enabled.
    this.setToolTipText(
        "<html>" + "<BODY BGCOLOR='#FFFFFF'>" + "<B> Bundle Interface: "
        + settings.getInterface().getName() 
        + "<br><br>"
        + buildRowHtml(ProtocolParameter.MRRU,"")
        + buildRowHtml(ProtocolParameter.FRAGMENT,"")
        + segmentRRUToolTip
        + buildRowHtml(ProtocolParameter.ACFC,"")
        + buildRowHtml(ProtocolParameter.PFC,"") 
        + buildRowHtml(ProtocolParameter.INGRESS_VID_ENABLE,"")
        + VIDToolTip
        + "</B></Body>" 
        + "</html>"
        );
  }

  /** Builds up a Table row for the node tooltip. This is a simple HTML layer
      in front of what should have been a simple JLabel on a multiple rows.
      @param tr attribute
      @param comment text appended after the value
      @return string containing HTML markup for one table row for this 
      attribute. */
  private String buildRowHtml(ProtocolParameter tr, String comment) {
      // Builds a six-digit RGB hex string, e.g. red 255, green 8, blue 0 gives "FF0800".
      String color = 
          toHexByte(tr.getColor().getRed()) + 
          toHexByte(tr.getColor().getGreen()) + 
          toHexByte(tr.getColor().getBlue());
      String nameColor = "000000";
      // Only the ingress VID row is flagged red, and only while the VID is not unique.
      if (tr.equals(ProtocolParameter.INGRESS_VID) && !settings.isIngressVidUnique()){
          nameColor = "FF0000"; // red
      }
      String rval = 
          "<table height=10 >" 
          + "<tr>" 
          + "<td width=15 bgcolor='" 
          + color + "'></td>" 
          + "<B>" + tr.getLabel() + ":</B>" 
          + "<FONT COLOR=\"" + nameColor + "\">" 
          + settings.getValue(tr) 
          + tr.getUnit() + comment + "</FONT>"
          + "</tr>" 
          + "</table>";
      return rval;
  }

  /** Returns the hex string for byte.
      @return the resulting string */
  private static String toHexByte(int hb) {
      // OR-ing with 0x100 forces three hex digits so substring(1) keeps a two-digit, zero-padded
      // byte: 10 becomes "10a", then "0A". Input is expected in 0..255.
      return Integer.toHexString(0x100 | hb).substring(1).toUpperCase();
  }
    
  /** Paints each enabled status value.
   */
  public final void paint(Graphics g) {

    Graphics2D g2 = (Graphics2D) g;
     
    // Reset on every paint so columns restart at the left edge; drawItem reads this field to place
    // each cell.
    paintIndex = 0; // base index left justify
    drawItem(g2, ProtocolParameter.MRRU,    true);
    paintIndex++;
    // The enable checks here must match the ones counted in drawItem, or the columns will not fill
    // the bar evenly.
    if (settings.isFragmentEnabled()) {
      drawItem(g2, ProtocolParameter.FRAGMENT_SIZE,    true);
      paintIndex++;
    }
    if (settings.isAcfcEnabled()) {
      drawItem(g2, ProtocolParameter.ACFC,               true);
      paintIndex++;
    }
    if (settings.isPfcEnabled()) {
      drawItem(g2, ProtocolParameter.PFC,                true);
      paintIndex++;
    }
    if (settings.isIngressVidEnabled()) {
      boolean ibus = settings.isIngressVidUnique();
      // A non-unique VID is drawn with red text.
      drawItem(g2, ProtocolParameter.INGRESS_VID, ibus);
      paintIndex++;
    }
  }
     
  /** Keeps track of which column of data to paint when the status bar is
      being repainted. */
  private int paintIndex = 0;
     
  /** Draws the table on the statusbar wherever the next available
      item position happens to be.
      @param g canvas to write on
      @param ptyp type id of the parameter
      @param k true to draw the text in black, false in red */
  private void drawItem(Graphics2D g, ProtocolParameter ptyp, boolean k) {

    // MRRU is always drawn, so the count starts at one.
    int itemCount = 1;
    if (settings.isFragmentEnabled()) {
        itemCount++;
    }
    if (settings.isAcfcEnabled()) {
        itemCount++;
    }
    if (settings.isPfcEnabled()) {
        itemCount++;
    }
    if (settings.isIngressVidEnabled()){
        itemCount++;
    }
    // keep columns equal space but remember to save room for border lines
    int colWidth = (getSize().width -((itemCount + 1) * 5))/ itemCount;
    // Each column sits after a 5-pixel gap, e.g. width 400 with 3 items gives colWidth (400-20)/3
    // = 126 and the third cell's left = 5+252+10 = 267.
    int left = 5 + (paintIndex * colWidth) + (paintIndex * 5);
    int height = getSize().height - 8;
    g.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,10));
    Color cell = ptyp.getColor();
    g.setColor(cell);
    g.fill3DRect(left,4,colWidth,height,true);
    cell = Color.RED;
    if (k) {
        cell = Color.BLACK;
    }
    g.setColor(cell);
    String showItem = settings.getValue(ptyp);
    // Boolean values are matched ignoring case and replaced by the parameter label, so on/off
    // items show their name with no unit.
    if (showItem.toLowerCase().equals(Boolean.TRUE.toString().toLowerCase())
            || showItem.toLowerCase().equals(Boolean.FALSE.toString().toLowerCase())) {
      // if support is activate or deactivated, we don't draw text unit.
      showItem = ptyp.getLabel();
    } else {
      // add unit 
      showItem = settings.getValue(ptyp) + " " + ptyp.getUnit();
      // if the string is bigger than cell width, use the abridge unit instead
      if (colWidth  <  showItem.length() * 5.55) {
          // 5.55 pixels per character is the assumed text width used to pick the short unit when
          // the full one would overflow.
          showItem = settings.getValue(ptyp) + " " + ptyp.getShortUnit();
      }
    }

    // The baseline is 6 pixels above the bottom edge, inside the cell that starts at y 4.
    g.drawString(showItem,left + 2,height + 2);
  }
}
