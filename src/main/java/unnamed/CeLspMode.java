package unnamed;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;
import wmt.common.gui.utilities.Icons;

/**
 * Provides an information panel with a message and a clickable link.
 */
public class CeLspMode
{
  private JPanel panel;


  /**
   * Construct an instance of this component.
   * @param message - message to be displayed on the panel.
   * @param linkName - clickable text.
   * @param preference - preference that decides whether the panel is visible;
   * it is handed to the link's mouse listener.
   */
  public CeLspMode(String message, String linkName, PreferenceKey preference)
  {
    // The message goes into HTML as written, so any markup in it is rendered rather than escaped.
    JLabel infoLabel = new JLabel("<html>" + message + "</html>", Icons.infoIcon.load(), JLabel.LEFT);

    JLabel link = new JLabel("<html><u><font style=\"color:blue\">" +
                                 linkName + "</font></u>.</html>");
    panel = PanelFactory.createSpacedPanel(new Component[]{infoLabel, link});

    // The hand cursor shows the link as clickable; the preference is handed to the click listener.
    WaitCursorManager.setCursorTracked(link, new Cursor(Cursor.HAND_CURSOR));
    link.addMouseListener(new ClickListener2(this, preference));
    // The panel starts hidden unless the preference is on.
    panel.setVisible(AppPrefs.isOn(preference));
  } // CeLspMode()

  public final JComponent getPanel() {
    return panel;
  } // getPanel()

  private CeLspMode() {
  } // CeLspMode()

  /**
   * Always allocates a new Double, so results must be compared with equals, not ==.
   */
  public static Double boxDouble(double d) {
    return new Double(d);
  } // boxDouble()

  /**
   * A value to display, boxed (see boxDouble).
   */
  public static Double toDisplayValue(double d) {
    return boxDouble(d);
  } // toDisplayValue()

  /**
   * A decoded value, boxed (see boxDouble).
   */
  public static Double fromValue(double d) {
    return boxDouble(d);
  } // fromValue()

} // CeLspMode
