package unnamed;

import java.awt.Graphics;
import java.awt.Rectangle;

/** Determines how a cell will display a border. */
abstract class BorderMode extends AbstractEnum
{
	/**
	 * The order numbers 0 to 3 must match the order in the registered array below.
	 */
	public static final BorderMode both = new BevelRaisedStyle("both", 0);
	public static final BorderMode none = new NoBorderStyle("none", 1);
	public static final BorderMode self = new ShadowBorderStyle("self", 2);
	public static final BorderMode other = new HatchBorderStyle("other", 3);

	static
	{
		BorderMode values[] = new BorderMode[]
		{
			both, none, self, other
		};
		AbstractEnum.register(values, BorderMode.class);
	}
	BorderMode(String name, int i)
	{
		super(name, i);
	}

	/** Draws this mode inside the given rectangle. */
	public abstract void drawRegion(Graphics g, Rectangle rect, boolean raised, int gapX, int gapY);
}
