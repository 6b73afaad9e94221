package portal.ui.widgets;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.FormLayout;
import unnamed.WaitCursorManager;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Builds a panel of HTML labels from simple markup: "a" links, "/a" ends a link, "br" starts a new
 * row.
 */
public final class HtmlTextPanel {
  private final FlowLayout flowLayout;
  private final JPanel rootPanel;
  private final List labels;
  private int rowIndex;

  public HtmlTextPanel(String htmlTag) {
    super();

    flowLayout = new FlowLayout(FlowLayout.LEFT, 0, 0);

    JPanel rowPanel;

    rootPanel = new JPanel(new FormLayout());
    labels = new ArrayList();

    rowIndex = 0;
    rootPanel.setOpaque(false);

    // Tokens come from splitTags, so a tag always arrives as a single token.
    List tagList = splitTags(htmlTag);
    String hyperlinkUrl = null;
    rowPanel = createRowPanel();

    /*
     * Iterate the individual tag identifiers, identifying the tag parameters of
     * each.
     */

    for (Iterator iter = tagList.iterator(); iter.hasNext();) {
      String tag = (String) iter.next();

      TagParameters parameters = new TagParameters(tag);
      if (parameters.isParameterized()) {
        if (parameters.getName().equals("a")) {
          // Text tokens after this become links until "/a"; a tag without href leaves the URL
          // null.
          hyperlinkUrl = parameters.getParameter("href");
        } else if (parameters.getName().equals("/a")) {
          hyperlinkUrl = null;
        } else if (parameters.getName().equals("br")) {
          addRow(rowPanel);
          rowPanel = createRowPanel();
        }
      } else if (hyperlinkUrl == null) {
        rowPanel.add(createLabel(parameters.toString()));

      } else {
        // Copied into finals so the listener gets the URL in force at this token.
        final String hyperlinkF = hyperlinkUrl;
        final TagParameters parametersF = parameters;
        final HtmlTextPanel panelF = this;

        JLabel hyperlinkLabel;

        // Each word becomes its own link label; the real URL is carried by the tooltip and the
        // listener.
        hyperlinkLabel = createLabel("<a href=''>" + parametersF + "</a>");
        hyperlinkLabel.setOpaque(false);
        hyperlinkLabel.setToolTipText(hyperlinkF);
        WaitCursorManager.setCursorTracked(hyperlinkLabel,
            PortalLookAndFeel.handCursor);
        hyperlinkLabel.addMouseListener(new LinkClickListener(panelF,
            hyperlinkF));
        rowPanel.add(hyperlinkLabel);
      }
    }

    /*
     * If we added anything to the most recent row of the panel table, add to
     * the display.
     */

    if (rowPanel.getComponentCount() != 0) {
      addRow(rowPanel);
    }
  }

  private JPanel createRowPanel() {
    JPanel rowPanel;

    rowPanel = new JPanel(flowLayout);
    rowPanel.setOpaque(false);
    return rowPanel;
  }

  private JLabel createLabel(String htmlText) {
    JLabel label = new JLabel("<html>" + htmlText + "</html>");
    labels.add(label);
    return label;
  }

  private void addRow(JPanel rowPanel) {
    // Rows stack in column 1; column 0 is left for the optional icon.
    rootPanel.add(rowPanel,
        new GridBagBuilder(1, rowIndex++, (byte) 0).getConstraints());
  }

  public final JPanel getPanel() {
    return rootPanel;
  }

  /*
   * Splits the HTML text into a list of string components, where each tag of
   * the form "<...>" is treated as an atomic unit, and runs of text end after
   * each space or before a tag. For example "This is <br> a link" is split into
   * "This ", "is ", "<br>", " ", "a ", "link".
   */

  public static List splitTags(String htmlTag) {
    int previousCharIndex = 0;
    char currentChar;
    List tagList = new ArrayList();

    for (int i = 0; i < htmlTag.length(); i++) {
      currentChar = htmlTag.charAt(i);

      // Tag mode is decided by whether the current segment starts with '<'. An unclosed tag runs
      // to the end of the string.
      if (htmlTag.charAt(previousCharIndex) == '<') {

        /*
         * If we are in a tag region, close the tag at the next closing bracket.
         */

        if (currentChar == '>') {
          tagList.add(htmlTag.substring(previousCharIndex, i + 1));
          previousCharIndex = i + 1;
        }
      } else {

        /*
         * Whenever we find a space, close off the segment including the space;
         * a tag start closes the text before it.
         */

        if (currentChar == ' ') {
          tagList.add(htmlTag.substring(previousCharIndex, i + 1));
          previousCharIndex = i + 1;
        } else if (currentChar == '<') {
          // Text directly before a tag ends as its own segment, which may be empty when a space
          // came just before.
          tagList.add(htmlTag.substring(previousCharIndex, i));
          previousCharIndex = i;
        }
      }
    }

    // Adds any remaining tail; an empty input gives an empty list.
    if (previousCharIndex != htmlTag.length()) {
      tagList.add(htmlTag.substring(previousCharIndex));
    }

    return tagList;
  }

  public final void setFontAll(Font dialogPlainCase) {
    for (Iterator iter = labels.iterator(); iter.hasNext();) {
      JLabel label = (JLabel) iter.next();
      label.setFont(dialogPlainCase);
    }
  }

  public final void setForegroundAll(Color black) {
    for (Iterator it = labels.iterator(); it.hasNext();) {
      JLabel label = (JLabel) it.next();
      label.setForeground(black);
    }
  }

  public final void setOpaqueState(boolean opaqueState) {
    // The argument decides whether the panel paints its background.
    rootPanel.setOpaque(opaqueState);
  }

  public final void setBackgroundColor(Color background) {
    rootPanel.setBackground(background);
  }

  public HtmlTextPanel(String htmlTag, ImageIcon icon, int hAlignment) {
    this(htmlTag);
    // The icon goes in column 0 with the row value left after construction and a 3-pixel right
    // inset.
    rootPanel
        .add(
            new JLabel(icon),
            new GridBagBuilder(0, 0, (byte) 0).setGridPosition(1, rowIndex)
                .setInsetsValues(0, 0, 0, 3).getConstraints());
  }
}
