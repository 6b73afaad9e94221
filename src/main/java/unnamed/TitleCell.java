/*
 * Stack holding one text label in the plain small font; its two colour constants also style the
 * section title labels in GridPanelBuilder.
 */
package unnamed;

import java.awt.Color;

import wmt.common.components.PainterPanel;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class TitleCell
  extends ComponentStack
{
    public static final Color TEXT_COLOR = new Color(9474192);
    /**
     * hasalpha is true, so the top byte of the packed value is alpha.
     */
    public static final Color BACKGROUND_COLOR = new Color(1082163328, true);
    
    public TitleCell(String paramString)
    {
      super(0.0);
        
      PainterPanel localPainterPanel;
      (localPainterPanel = getPanel()).setFont(PortalLookAndFeel.getPlainSmallFont());
        
      addItem(new TextLabelComponent(paramString, localPainterPanel));
    }
}
