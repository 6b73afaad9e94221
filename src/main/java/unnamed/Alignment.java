/*
 * Four alignment constants, AUTO, LEFT, RIGHT and CENTER, with ordinals 0 to 3. The static block
 * passes a clone of the values array to AbstractEnum.register under this class.
 */
package unnamed;

final class Alignment extends AbstractEnum {

	public final static Alignment AUTO;
	private static Alignment LEFT;
	public final static Alignment RIGHT;
	public final static Alignment CENTER;
	private final static Alignment $VALUES[];

	static {
		AUTO = new Alignment("AUTO", 0);
		LEFT = new Alignment("LEFT", 1);
		RIGHT = new Alignment("RIGHT", 2);
		CENTER = new Alignment("CENTER", 3);
		Alignment[] values = ($VALUES = new Alignment[] { AUTO,
				LEFT, RIGHT, CENTER }).clone();
		AbstractEnum.register(values, Alignment.class);
	}

	private Alignment(String name, int ordinal) {
		super(name, ordinal);
	}
}
