/*
 * Singleton that installs the Metal look and feel with a BlueMetalTheme, sets tooltip timing and
 * fills a table of named colors taken from the theme or given as fixed values. Static getters hand
 * out these colors, the theme's fonts, fixed Dialog fonts and ready-made borders. Several static
 * fields are set through getColor. Because of this, loading the class creates the singleton and
 * already changes the global Swing look and feel.
 */
package wmt.common.gui.utilities;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

public final class PortalLookAndFeel
{
  /**
   * The name-to-color table is filled once in the constructor, and getColor reads only from it.
   */
  private final Map colors = new HashMap();
  public static final Cursor handCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
  /**
   * Sizes are in points.
   */
  private static final Font plainFont = new Font("Dialog", Font.PLAIN, 11);
  private static final Font boldFont = new Font("Dialog", Font.BOLD, 11);
  private static final Font italicSmallFont = new Font("Dialog", Font.ITALIC, 9);
  private static final Font plainSmallFont = new Font("Dialog", Font.PLAIN, 9);
  private static final Font boldMediumFont = new Font("Dialog", Font.BOLD, 11);
  private static final Font plainTinyFont = new Font("Dialog", Font.PLAIN, 9);
  private static final Font plainTenFont = new Font("Dialog", Font.PLAIN, 10);
  private static final Font boldTenFont = new Font("Dialog", Font.BOLD, 10);
  private static final Font plainBaseFont = new Font("Dialog", Font.PLAIN, 11);
  private static final Font boldBaseFont = new Font("Dialog", Font.BOLD, 11);
  /**
   * This must stay declared above the fields that call getColor, because static initializers run
   * in order. A later 'instance = null' would discard the object those calls created, and the next
   * getInstance would build and install everything again.
   */
  private static PortalLookAndFeel instance = null;
  /**
   * As an instance field, the theme exists before the constructor body hands it to Metal.
   */
  private final BlueMetalTheme theme = new BlueMetalTheme();
  public static final Border highlightBorder = BorderFactory.createMatteBorder(2, 2, 2, 2, new Color(238, 238, 0));
  public static final Border emptyBorder = BorderFactory.createEmptyBorder(2, 2, 2, 2);
  /**
   * The first getColor call here builds the singleton during class initialization, since getColor
   * calls getInstance.
   */
  public static final Border etchedBorder = BorderFactory.createEtchedBorder(getColor("SecondaryFour"), getColor("SecondaryTwo"));
  public static final Color orangeColor = new Color(16744192);
  public static final Color greenColor = new Color(4915330);
  public static final Color darkGreenColor = new Color(9849600);
  /**
   * These fields take their Color objects from the table once, at class load.
   */
  public static final Color errorColor = getColor("Error");
  public static final Color warningForeground = getColor("Warning");
  public static final Color invalidColor = getColor("InvalidField");
  public static final Color blackColor = Color.BLACK;
  public static final Color accentColor = new Color(547208);
  /** Label text is drawn in the theme's black. */
  public static final Color LABEL_FOREGROUND = getColor("Black");
  /** Text of a field that holds an error. */
  public static final Color ERROR_FOREGROUND = errorColor;
  /** Drawing of something switched off or unavailable. */
  public static final Color mutedColor = getColor("Unavailable");

  /**
   * Builds and installs everything on the first call, then returns the same object on every later
   * call.
   */
  public static PortalLookAndFeel getInstance()
  {
    if (instance == null)
    {
      instance = new PortalLookAndFeel();
    }
    return instance;
  }

  private PortalLookAndFeel()
  {
    // Windows get the platform's decorations rather than ones drawn by the look and feel.
    JFrame.setDefaultLookAndFeelDecorated(false);
    JDialog.setDefaultLookAndFeelDecorated(false);
    // The theme is set before Metal is installed, so Metal's defaults are built from it.
    MetalLookAndFeel.setCurrentTheme(theme);
    loadLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");

    // The dismiss delay is Integer.MAX_VALUE milliseconds, so a tooltip stays until the pointer
    // leaves; tooltips appear and reappear after 400 ms.
    ToolTipManager.sharedInstance().setDismissDelay(2147483647);
    ToolTipManager.sharedInstance().setInitialDelay(400);
    ToolTipManager.sharedInstance().setReshowDelay(400);

    putColor("Black", theme.getBlack());

    putColor("White", theme.getWhite());

    putColor("PrimaryOne", theme.getPrimary1());

    putColor("PrimaryTwo", theme.getPrimary2());

    putColor("PrimaryThree", theme.getPrimary3());

    putColor("Highlight", theme.getControlBase());

    putColor("SecondaryOne", theme.getSecondary1());

    putColor("SecondaryTwo", theme.getSecondary2());

    putColor("SecondaryThree", theme.getSecondary3());

    putColor("SecondaryFour", theme.getControlHighlight());

    // From here on the colors are fixed values, independent of BlueMetalTheme.
    putColor("GrayHighlight", new ColorUIResource(245, 245, 245));

    putColor("Unavailable", new ColorUIResource(192, 192, 192));

    putColor("LiveDataValues", new ColorUIResource(0, 8, 191));

    putColor("StateCleared", new ColorUIResource(0, 255, 0));

    putColor("StateWarning", new ColorUIResource(0, 255, 255));

    putColor("StateMinor", new ColorUIResource(255, 255, 0));

    putColor("StateMajor", new ColorUIResource(255, 165, 0));

    putColor("StateCritical", new ColorUIResource(255, 0, 0));

    putColor("StateIndetermined", new ColorUIResource(128, 128, 128));

    putColor("StateInformation", new ColorUIResource(255, 255, 255));

    putColor("Error", new ColorUIResource(204, 0, 0));

    putColor("Warning", new ColorUIResource(255, 102, 0));

    putColor("Send", new Color(255, 255, 153));

    putColor("InvalidField", new ColorUIResource(255, 130, 130));
  }

  private void putColor(String key, Color color)
  {
    // Both checks run only with assertions enabled, and the instanceof test fails only for null.
    assert (key != null);
    assert ((color instanceof Color));
    colors.put(key, color);
	}

  /**
   * An unknown key returns null and, with assertions enabled, also fails with the key in the
   * message. For example, getColor("Error") returns the (204, 0, 0) entry.
   */
  public static Color getColor(String key)
  {
    Color color = null;
    if (getInstance().colors.containsKey(key))
    {
      color = (Color)getInstance().colors.get(key);
    }
    else
    {
      assert (false) : new StringBuffer().append("Color key ").append(key).append(" is not known").toString();
    }
    return color;
  }

  public static Font getUserTextFont() {
    return getInstance().theme.getUserTextFont();
  }

  public static Font getBoldUserTextFont()
  {
    // The user text font keeps its size.
    return getInstance().theme.getUserTextFont().deriveFont(Font.BOLD);
  }

  public static Font getControlTextFont() {
    return getInstance().theme.getControlTextFont();
  }

  public static Font getPlainFont()
  {
    return plainFont;
  }

  public static Font getPlainSmallFont()
  {
    return plainSmallFont;
  }

  public static Font getBoldFont()
  {
    return boldFont;
  }

  public static Font getItalicSmallFont()
  {
    return italicSmallFont;
  }

  public static Font getPlainTinyFont()
  {
    return plainTinyFont;
  }

  public static Font getPlainTenFont()
  {
    return plainTenFont;
  }

  public static Font getBoldTenFont()
  {
    return boldTenFont;
  }

  public static Font getPlainBaseFont()
  {
    return plainBaseFont;
  }

  public static Font getBoldBaseFont()
  {
    return boldBaseFont;
  }

  /**
   * On failure the stack trace is printed and the previous look and feel stays, even though the
   * Metal theme has already been set.
   */
  private static void loadLookAndFeel(String lookAndFeel)
  {
    try
    {
      UIManager.setLookAndFeel(lookAndFeel);
    }
    catch (Exception error)
    {
      error.printStackTrace();
    }
  }

  public static void applyPadding(JComponent component)
  {
    component.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
  }

  public static void applyTitledBorder(JComponent component, String title)
  {
    // This is the same titled, padded border that createDelimiterPanel builds for the delimiter
    // panel.
    component.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(title), BorderFactory.createEmptyBorder(6, 12, 12, 12)));
  }

  public static void clearDialogDecoration(JDialog dialog, int swingStyle)
  {
    // Always sets style 0, which is JRootPane.NONE, whatever swingStyle holds.
    dialog.getRootPane().setWindowDecorationStyle(0);
  }

  public static Font getDefaultFont()
  {
    return getPlainFont();
  }

  /**
   * Swing draws labels in the theme's control text font.
   */
  public static Font getLabelFont()
  {
    return getControlTextFont();
  }

  public static Font getSmallFont()
  {
    return getPlainSmallFont();
  }

  public static Font smallFont()
  {
    return getPlainSmallFont();
  }

  public static Font getBaseFont()
  {
    return getPlainBaseFont();
  }

  public static Font getTextFont()
  {
    return getUserTextFont();
  }

  public static Font getBoldMediumFont()
  {
    return boldMediumFont;
  }

  /**
   * Caps only the green channel at 192. A (240, 240, 240) background becomes (240, 192, 240),
   * while one with green at 192 or less gets an equal color back.
   */
  public static void tintBackground(JComponent component)
  {
    Color color = component.getBackground();
    int red = color.getRed();
    int green = Math.min(192, color.getGreen());
    int blue = color.getBlue();
    component.setBackground(new Color(red, green, blue));
  }

  public static TitledBorder createTitledBorder(String title)
  {
    // Draws a single 1-pixel line along the top in SecondaryTwo, with the title in plainFont and
    // accentColor at the default justification and position, both 0.
    TitledBorder border = BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, getColor("SecondaryTwo")), title, 0, 0, plainFont, accentColor);


    return border;
  }

  public static Border createPanelBorder()
  {
    // Draws 1-pixel black lines above and below, with 6 pixels of padding inside them.
    Border b1 = BorderFactory.createMatteBorder(1, 0, 1, 0, getColor("Black"));

    Border b2 = BorderFactory.createEmptyBorder(6, 6, 6, 6);
    Border border = BorderFactory.createCompoundBorder(b1, b2);
    return border;
  }

  public static Color getErrorColor() {
    return getColor("Error");
  }

  /**
   * Selected items are marked in the yellow of highlightBorder.
   */
  public static Color getSelectionHighlight()
  {
    // Returns a new Color object on each call, equal to the color in highlightBorder.
    return new Color(238, 238, 0);
  }

  public static Font getMessageFont()
  {
    return getPlainFont();
  }

  public static Font getTitleFont()
  {
    return getBoldFont();
  }

  public static Font getDetailFont()
  {
    return getPlainSmallFont();
  }

  public static Font getCaptionFont()
  {
    return getPlainTenFont();
  }

  public static Font getCalloutFont()
  {
    return getPlainTinyFont();
  }

  /**
   * The same as createTitledBorder.
   */
  public static TitledBorder titledBorder(String title)
  {
    return createTitledBorder(title);
  }

  /**
   * Marks a component with the tinted background.
   */
  public static void decorate(JComponent component)
  {
    tintBackground(component);
  }

  /**
   * Gives a panel the standard padding.
   */
  public static void applyTo(JComponent component)
  {
    applyPadding(component);
  }
}
