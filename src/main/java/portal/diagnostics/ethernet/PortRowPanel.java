/*
 * Builds a bordered port tile with a text label in the centre, a port icon on one side and a
 * flipped price-label selector on the other. A grey strip along the bottom is either blank or
 * shows a bold state label. An align of 2 puts the icon west and the selector east, and any other
 * value reverses them. When an address cell is given, the label text comes from a count-label
 * operation over it; otherwise the constant text is shown.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.CompositePublisher2;
import portal.publishers.ValueCell;
import portal.publishers.OperationNode;
import portal.publishers.ConstantBinding;
import portal.ui.widgets.LabelWidget2;

import unnamed.ComponentOptions;
import unnamed.EthernetPortSettings;
import unnamed.PriceLabelPanel;
import unnamed.MainFrame;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The display panel for a port row.
 */
final class PortRowPanel
{
  private JPanel container;
  final JLabel valueLabel;
  private JPanel southPanel;
  private final LabelWidget2 contentWidget;
  final EthernetDiagnosticsPanel2 parent;

  /**
   * Construct a panel that informs a end user about the state.
   * @param constantText a text to be displayed
   */
  public PortRowPanel(final EthernetDiagnosticsPanel2 parent,
      final ConstantBinding constantText,
      int align,
      final EthernetPortSettings settings)
  {
    // Delegates with no state or address cell and align 2, so this form always puts the icon west,
    // the selector east, and leaves the bottom strip blank.
    this(parent, constantText, null, null, 2);
  }

   /**
   * Construct a panel that informs a end user about the state.
   * @param constantText a text to be displayed
   */
  public PortRowPanel(final EthernetDiagnosticsPanel2 parent,
      final ConstantBinding constantText,
      final ValueCell state,
      final ValueCell linkLocalAddressText,
      int align)
  { this.parent = parent;
    this.container = new JPanel();
    this.contentWidget = new LabelWidget2();

    // Border-layout constraints for the selector and the icon; these defaults hold for every align
    // other than 2.
    String utilityLabel = "West";
    String rowLabel = "East";

    contentWidget.setFlagged(true);

    if (align == 2)
    {
      utilityLabel = "East";
      rowLabel = "West";
    }

    final Color utilsColor = Color.LIGHT_GRAY;

    //Link local label configuration
    final LabelWidget2 dpType;

    // With no address cell the constant text is shown as it is; otherwise the address cell drives
    // a count-label operation that also receives the constant text.
    if(linkLocalAddressText == null)
      dpType = new LabelWidget2(constantText);
    else 
  	  dpType = new LabelWidget2(new OperationNode(linkLocalAddressText, new
          CountLabelOperation(this,parent, constantText, linkLocalAddressText)));

    dpType.setFont(PortalLookAndFeel.getLabelFont());

    JPanel rowLabelPanel = new JPanel(new BorderLayout());
    
    rowLabelPanel.add(dpType.getComponent(), BorderLayout.CENTER);
    rowLabelPanel.setBorder(BorderFactory.createEmptyBorder(0,5,0,2));
    rowLabelPanel.setBackground(java.awt.Color.white);

    // Set up rowLabel extra utilities panel
    southPanel = new JPanel(new BorderLayout());
    southPanel.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.black));
    southPanel.setBackground(utilsColor);	

    final ComponentOptions config =
      new ComponentOptions().flipped();

    // A fresh empty composite publisher is passed when no address cell is given, so the price
    // panel always receives a second source.
    final PriceLabelPanel dpType2 = new PriceLabelPanel(constantText, 
                                              (linkLocalAddressText == null ? new CompositePublisher2() : linkLocalAddressText),
                                              config);

    JPanel rowSelectorPanel = new JPanel(new BorderLayout());
    
    rowSelectorPanel.add(dpType2.getComponent(), BorderLayout.CENTER);
    rowSelectorPanel.setMinimumSize(new Dimension(25,25));
    
    // Align 1 puts the one-pixel divider on the selector's right edge; any other value puts it on
    // the left edge.
    if (align == 1) 
      rowSelectorPanel.setBorder(BorderFactory.createMatteBorder(0,0,0,1,Color.black));
    else
      rowSelectorPanel.setBorder(BorderFactory.createMatteBorder(0,1,0,0,Color.black));

    JPanel alphaPanel = new JPanel(new BorderLayout());
    valueLabel = new JLabel(Icons.PORT.getIcon());
    alphaPanel.add(valueLabel, BorderLayout.CENTER);

    alphaPanel.setBackground(Color.white);

    this.container = new JPanel(new BorderLayout());
    this.container.setBackground(utilsColor);
    this.container.setBorder(BorderFactory.createLineBorder(Color.BLACK));

    // Default size; showState may widen it to fit the bold state text.
    container.setPreferredSize(new Dimension(85, 38)); // 85px wide and same as utils

    
    container.add(rowLabelPanel, BorderLayout.CENTER);
    container.add(alphaPanel,rowLabel);
    // Without a state cell the strip holds a single-space label, which gives it the height of one
    // line of text.
    if (state == null) {
      southPanel.add(new JLabel(" "), BorderLayout.CENTER);
    } else {
      // When the constructor is given a state cell, the default hint is paired with it.
      showState(state, ConstantBinding.DEFAULT_HINT);
    }
    container.add(southPanel,BorderLayout.SOUTH);
    container.add(rowSelectorPanel,utilityLabel);
  }

  public void showState(final ValueCell stateSource, final ValueCell hintSource)
  {
    // Measures the sample text with the parent's bold font on the main frame's graphics, then
    // disposes that graphics.
    Graphics g = MainFrame.getMainFrame().getGraphics();
    int w = g.getFontMetrics(parent.boldFont).stringWidth("555.555.555.555");
    g.dispose();
        // The width is the measured text plus 4, but never below 85. A measured 100 gives 104,
        // while a measured 60 keeps 85. The height stays 38.
        container.setPreferredSize(new Dimension(Math.max(w + 4, 85), 38));

    // The label text comes from PortLabelText over the hint and the state; state, hint and the
    // parent's default source are listed as the node's inputs.
    contentWidget.setSource(new OperationNode(new PortLabelText(this, hintSource, stateSource), stateSource, hintSource,parent.defaultSource));

    contentWidget.setAlignment(0);
    contentWidget.setFont(parent.boldFont);

    southPanel.add(contentWidget.getComponent(), BorderLayout.CENTER);
  }

  public JComponent getContainer()
  {
    return container;
  }
}
