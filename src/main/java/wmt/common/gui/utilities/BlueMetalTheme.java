/*
 * Supplies a fixed Metal look-and-feel palette and one shared font. The constructor builds three
 * primary colours, three grey secondary colours and a control colour. The colour getters return
 * those fixed instances, and every text-font getter returns the same plain 12-point Dialog font.
 * Black and white come unchanged from the default Metal theme.
 */
package wmt.common.gui.utilities;

import java.awt.Font;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

final class BlueMetalTheme extends DefaultMetalTheme {
	/**
	 * One plain 12-point Dialog font, returned by all six text-font getters, so menus, titles,
	 * controls and user text look the same instead of using the default theme's mix of fonts.
	 */
	private final FontUIResource FUIFont = new FontUIResource(Font.DIALOG, Font.PLAIN, 12);
    private final ColorUIResource primaryColor1;
    private final ColorUIResource primaryColor2;
    private final ColorUIResource primaryColor3;
    private final ColorUIResource controlColor;
    private final ColorUIResource secondaryColor1;
	private final ColorUIResource secondaryColor2;
	private final ColorUIResource secondaryColor3;


    public BlueMetalTheme() {
		// The primary colours get lighter in turn: each RGB component rises from primary1 to
		// primary3.
		primaryColor1 = new ColorUIResource(36, 97, 170);
		primaryColor2 = new ColorUIResource(130, 175, 228);
		primaryColor3 = new ColorUIResource(172, 202, 237);

		controlColor = new ColorUIResource(236, 236, 236);

		// The secondary colours are pure greys that get lighter from secondary1 (102) to
		// secondary3 (221).
		secondaryColor1 = new ColorUIResource(102, 102, 102);
		secondaryColor2 = new ColorUIResource(153, 153, 153);
		secondaryColor3 = new ColorUIResource(221, 221, 221);
	}

	public final String getName() {
		return "ContosoMetal";
	}

    /**
     * Returns the inherited colour unchanged; declaring the method final only stops subclasses
     * from replacing it.
     */
    protected final ColorUIResource getBlack() {
        return super.getBlack();
	}

	protected final ColorUIResource getWhite() {
		return super.getWhite();
	}

	protected final ColorUIResource getPrimary1() {
		return primaryColor1;
	}

	protected final ColorUIResource getPrimary2() {
		return primaryColor2;
	}

	protected final ColorUIResource getPrimary3() {
		return primaryColor3;
	}

	protected final ColorUIResource getControlBase() {
        return controlColor;
    }

	protected final ColorUIResource getSecondary1() {
		return secondaryColor1;
    }

	protected final ColorUIResource getSecondary2() {
		return secondaryColor2;
    }

	protected final ColorUIResource getSecondary3() {
        return secondaryColor3;
    }

	public final FontUIResource getControlTextFont() {
		return FUIFont;
	}

	public final FontUIResource getMenuTextFont() {
		return FUIFont;
	}

	public final FontUIResource getSubTextFont() {
		return FUIFont;
	}

	public final FontUIResource getSystemTextFont() {
		return FUIFont;
	}

	public final FontUIResource getUserTextFont() {
		return FUIFont;
	}

	public final FontUIResource getWindowTitleFont() {
		return FUIFont;
	}
}
