/*
 * Enum-style time spans with localized names: NONE has duration 0 and DAY has 86400 (24 * 60 *
 * 60). The static block registers the class after both constants exist.
 */
package unnamed;

/**
 * utility class to describe time intervals.
  */
public final class TimeSpan extends EnumBase
{
	public static final TimeSpan NONE = new TimeSpan(Strings.timeSpanNone.format(new String[0]), 0);
	public static final TimeSpan DAY = new TimeSpan(Strings.timeSpanDay.format(new String[0]), 24 * 60 * 60);

	static { new EnumRegistry(Strings.timeSpanRegistry.format(new String[0]), TimeSpan.class, new Handler2()); }
	
	TimeSpan(String text, int duration)
	{
		super(text, duration);
	}
}
