/*
 * Lazily built registry that maps color names to Colors, read through the static getColor. The
 * first call to getColor creates the single instance. Its constructor records the Metal
 * look-and-feel theme colors in effect at that moment, along with fixed RGB colors, under string
 * keys. Four of those keys come from Strings lookups that are resolved when the class is
 * initialized.
 */
package wmt.common.gui.utilities;

import java.awt.Color;
import java.util.HashMap;

import unnamed.Strings;

public final class ThemeColors
{
	//----------------------------------------------------------------
	public static Color getColor(final String name)
	{
		Color result = null;

		// An unknown name fails the assert with its message when assertions are enabled; otherwise
		// getColor returns null, for example getColor("Nope").
		if (ThemeColors.getInstance().colors.containsKey(name))
		{
			result = (Color) (ThemeColors.getInstance().colors.get(name));
		}
		else
		{
			assert false : "Color key " + name + " is not known";
		}

		return result;
	}
	//----------------------------------------------------------------

	//----------------------------------------------------------------
	private static ThemeColors getInstance()
	{
		// Creates the instance on first use and returns the same one after that.
		return instance == null ? instance = new ThemeColors() : instance;
	}
	//----------------------------------------------------------------

	//----------------------------------------------------------------
	private void register(final String key, final Color color)
	{
		assert (key != null);
		assert (color instanceof Color);

		// Registering an existing key replaces its color, so the later register call wins.
		colors.put(key, color);
	}
	//----------------------------------------------------------------

	//----------------------------------------------------------------
	private ThemeColors()
	{
		// The Metal getters are read only once, here, so a theme set after the first getColor call
		// is not reflected.
		register(blackKey, javax.swing.plaf.metal.MetalLookAndFeel.getBlack());
		register(whiteKey, javax.swing.plaf.metal.MetalLookAndFeel.getWhite());

		register("PrimaryOne", javax.swing.plaf.metal.MetalLookAndFeel.getPrimaryControlDarkShadow());
		register("PrimaryTwo", javax.swing.plaf.metal.MetalLookAndFeel.getPrimaryControlShadow());
		register("PrimaryThree", javax.swing.plaf.metal.MetalLookAndFeel.getPrimaryControl());

		register("SecondaryOne", javax.swing.plaf.metal.MetalLookAndFeel.getControlDarkShadow());
		register("SecondaryTwo", javax.swing.plaf.metal.MetalLookAndFeel.getControlShadow());
		register("SecondaryThree", javax.swing.plaf.metal.MetalLookAndFeel.getControl());
		register("SecondaryFour", javax.swing.plaf.metal.MetalLookAndFeel.getControlHighlight());

		register("GrayHighlight", new Color(245, 245, 245));
		register(borderKey, new Color(192, 192, 192));
		register(backgroundKey, new Color(245, 245, 255));

		register("LiveDataValues", new Color(0, 8, 191));

		register("StateCleared", new Color(0, 255, 0));
		register("StateWarning", new Color(0, 255, 255));
		register("StateMinor", new Color(255, 255, 0));
		register("StateMajor", new Color(255, 165, 0));
		register("StateCritical", new Color(255, 0, 0));
		register("StateIndetermined", new Color(128, 128, 128));
		register("StateInformation", new Color(255, 255, 255));

		register("Error", new Color(204, 0, 0));
		register("Warning", new Color(255, 102, 0));
	}

	//----------------------------------------------------------------
	private final HashMap colors = new HashMap();
	/**
	 * Static initializers run in text order, but getInstance is only reached after class
	 * initialization completes, so the key strings below are set before the constructor uses them.
	 */
	private static ThemeColors instance = null;

	private static String blackKey = Strings.BLACK_KEY.format(new String[0]);
	private static String whiteKey = Strings.WHITE_KEY.format(new String[0]);
	private static String backgroundKey = Strings.BACKGROUND_KEY.format(new String[0]);
	private static String borderKey = Strings.BORDER_KEY.format(new String[0]);
	//----------------------------------------------------------------
}
