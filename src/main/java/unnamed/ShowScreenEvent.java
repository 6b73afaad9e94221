package unnamed;

import java.awt.event.ActionEvent;

/**
 * A specialized <code>ActionEvent</code> which requests that a screen be shown.
 */
public final class ShowScreenEvent extends ActionEvent
{
	private final ScreenIdentifier screen;

	public ShowScreenEvent(final Object source, final int id, final ScreenIdentifier screen)
	{
		// The id argument is ignored; the event always uses id 1001 and the command "ShowScreen".
		super(source, 1001, "ShowScreen");

		// The screen must be non-null; this is checked only when assertions are enabled.
		assert screen != null;

		this.screen = screen;
	}

	/**
	 * Returns the type of screen requested.
	 *
	 * @return the desired screen type
	 */
	public final ScreenIdentifier getScreen()
	{
		return screen;
	}

	public final String toString()
	{
		return new StringBuffer().append("ShowScreenEvent:").append(screen).append(Strings.SCREEN_SUFFIX.format(new String[0])).append(" ").append(getSource()).toString();
	}
}
