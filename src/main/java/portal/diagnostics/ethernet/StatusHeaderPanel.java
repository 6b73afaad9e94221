/*
 * Lays out three labels in one row of a toggle-group panel, each bound to a publisher from the
 * data sources. The first is a bold white-on-cyan rounded badge for the AP text. The second is a
 * centred label for the port flag. The third shows the combined publisher through the unit
 * formatter. The cells sit at grid columns 0, 1 and 2 of row 0, each with 2-pixel insets on every
 * side.
 */
package portal.diagnostics.ethernet;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JComponent;

import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.LabelWidget2;

import unnamed.Messages;
import unnamed.UnitFormatter;
import unnamed.FormLayout;
import unnamed.RoundedBorder2;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;

 /**
  * A status header panel.
  */
public final class StatusHeaderPanel implements ComponentHolder
{
  private ToggleGroupPanel panel;

  private static final Insets cellInsets = new Insets(2,2,2,2);
  private static final Color highlightColor = Color.CYAN.darker();
  private static final Color backColor = Color.WHITE;

  /**
   * Builds a descriptive table display panel.
   * 
   */
  public StatusHeaderPanel(final EthernetDataSources sources)
  {
    panel  = new ToggleGroupPanel(new FormLayout());

    final LabelWidget2 mainWidgetLabel =
        new LabelWidget2(sources.getApPublisher());
    mainWidgetLabel.setFont(
        new Font(Messages.FONT_FAMILY.format(new String[] {}),
        Font.BOLD,
        9));
    mainWidgetLabel.setForeground(backColor);
    mainWidgetLabel.getComponent().setBackground(highlightColor);
    // Without opacity the cyan background set on the line above would not be painted.
    mainWidgetLabel.getComponent().setOpaque(true);
    final RoundedBorder2 panelBorder =
        new RoundedBorder2(1, highlightColor);
    // The rounded border uses the same colour as the fill, so the badge edge blends into its
    // background.
    mainWidgetLabel.getComponent().setBorder(panelBorder);
    panel.add(mainWidgetLabel.getComponent(), new GridBagBuilder(0,0, (byte)0).setInsets(cellInsets).build());

    final LabelWidget2 statusLabelWidget =
        new LabelWidget2(sources.getFlagPublisher());

    panel.add(statusLabelWidget.getComponent(), new GridBagBuilder(1,0, (byte)0).setInsets(cellInsets).anchorCenter().build());

    final LabelWidget2 alarmCountWidget =
        new LabelWidget2(sources.getCombinedPublisher(), UnitFormatter.instance);

    panel.add(alarmCountWidget.getComponent(), new GridBagBuilder(2,0, (byte)0).setInsets(cellInsets).build());
  }

  public JComponent getEditorComponent()
  {
    return panel;
  }
}
