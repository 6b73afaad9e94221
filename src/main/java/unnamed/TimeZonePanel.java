/*
 * Lets the user pick a time zone from fixed GMT offsets, shown in a combo box with a chooser
 * button beside it. setCalendar selects the entry whose offset matches the calendar's zone at the
 * calendar's time. showZoneChooser lists every known zone id in a dialog and selects the entry
 * with the matching offset. applyZone moves a calendar into another zone while keeping its
 * wall-clock reading.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ItemListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JComboBox;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public final class TimeZonePanel extends ToggleGroupPanel
{
	private final JComboBox zoneCombo;

	private final JButton findButton = new JButton("...");

	final Frame owner;

	private static final TimeZone ALL_ZONES[];

	static
	{
		final List timeZones = new LinkedList();
		// Offsets are in milliseconds: 50400000 is 14 hours and 0x1b7740 is 30 minutes, giving 57
		// zones from GMT-14:00 to GMT+14:00 with no daylight saving.
		for (int offset = -50400000; offset <= 50400000; offset += 0x1b7740)
		{
			final TimeZone timeZone = new SimpleTimeZone(offset, formatGmtOffset(offset));
			timeZones.add(timeZone);
		}

		ALL_ZONES = (TimeZone[]) timeZones.toArray(new TimeZone[timeZones.size()]);
	}

	/**
	 * The current time of this calendar is the instant at which getOffsetAt and the chooser
	 * evaluate daylight saving.
	 */
	Calendar calendar;

	public TimeZonePanel(final Frame owner)
	{
		super(new BorderLayout(6, 6));
		calendar = new GregorianCalendar();
		this.owner = owner;
		zoneCombo = new JComboBox(ALL_ZONES);
		zoneCombo.setName("timeZone");
		zoneCombo.setFont(PortalLookAndFeel.getUserTextFont());
		zoneCombo.setRenderer(new TimeZoneListCellRenderer(this));
		findButton.setMargin(new Insets(0, 2, 0, 2));
		findButton.setName("findTimeZone");
		findButton.addActionListener(new RefreshListener6(this));
		add(zoneCombo, "Center");
		add(findButton, "East");
	}

	/**
	 * E.g. -19800000 gives GMT-5:30, where the minus comes from the negative hours; -1800000 gives
	 * GMT-0:30, 3600000 gives GMT+1:00, and 0 gives just GMT.
	 */
	private static String formatGmtOffset(final int offset)
	{
		final StringBuffer id = new StringBuffer("GMT");
		if (offset > 0)
			id.append("+");
		if (offset != 0)
		{
			int minutes = offset / 60000;
			if (minutes < 0)
				minutes = -minutes;
			int hours = offset / 3600000;
			// offsets under one hour west of GMT have no sign in the hour part
			if (offset < 0 && hours == 0)
				id.append("-");
			id.append(hours);
			id.append(":");
			if (hours < 0)
				hours = -hours;
			// Hours are made positive first so the leftover minutes are the part under one hour,
			// e.g. 330 - 5 * 60 = 30.
			minutes -= hours * 60;
			if (minutes > 9)
				id.append(minutes);
			else if (minutes > 0 && minutes < 10)
			{
				id.append("0");
				id.append(minutes);
			} else
			{
				id.append("00");
			}
		}
		return id.toString();
	}

	/**
	 * Builds a TimeZone for every available id and sorts them with TimeZoneNameComparator over the
	 * default-locale Collator.
	 */
	static TimeZone[] getAllZonesSorted()
	{
		final String allZoneNames[] = TimeZone.getAvailableIDs();
		final List allZones = new ArrayList();
		for (int cou = 0; cou < allZoneNames.length; cou++)
		{
			allZones.add(TimeZone.getTimeZone(allZoneNames[cou]));
		}

		final Collator collator = Collator.getInstance();
		Collections.sort(allZones, new TimeZoneNameComparator(collator));
		return (TimeZone[]) allZones.toArray(new TimeZone[allZones.size()]);
	}

	public void setCalendar(final Calendar calendar)
	{
		this.calendar = calendar;
		selectZone(this.calendar.getTimeZone());
	}

	/**
	 * Takes the first entry with the same offset at the calendar's time; an offset off the
	 * half-hour grid, such as +5:45, matches none and leaves the selection as it was.
	 */
	private void selectZone(final TimeZone timeZone)
	{
		for (int cou = 0; cou < ALL_ZONES.length; cou++)
		{
			final TimeZone zone = ALL_ZONES[cou];
			final boolean sameOffset = getOffsetAt(timeZone) == getOffsetAt(zone);
			if (sameOffset)
			{
				zoneCombo.setSelectedItem(zone);
				return;
			}
		}

	}

	/**
	 * The raw offset, plus the DST saving when the calendar's current date falls in daylight time.
	 */
	private int getOffsetAt(final TimeZone timeZone)
	{
		final Date date = calendar.getTime();
		int offset = timeZone.getRawOffset();
		if (timeZone.inDaylightTime(date))
			offset += timeZone.getDSTSavings();
		return offset;
	}

	public TimeZone getSelectedZone()
	{
		return (TimeZone) zoneCombo.getSelectedItem();
	}

	/**
	 * Keeps the local clock fields while changing zone: 12:00 at GMT+1 moved to GMT+3 first reads
	 * 14:00, and adding old minus new offset (-2 hours) gives 12:00. Only the clone changes; field
	 * 14 is Calendar.MILLISECOND.
	 */
	public static Calendar applyZone(final TimeZone newZone, final Calendar calendar)
	{
		final Calendar convertedCalendar = (Calendar) calendar.clone();
		final int oldOffset = getOffsetFor(calendar, calendar.getTimeZone());
		final int newOffset = getOffsetFor(calendar, newZone);
		convertedCalendar.setTimeZone(newZone);
		convertedCalendar.add(14, oldOffset - newOffset);
		return convertedCalendar;
	}

	private static int getOffsetFor(final Calendar calendar, final TimeZone timeZone)
	{
		final long time = calendar.getTime().getTime();
		return timeZone.getOffset(time);
	}

	public void removeZoneListener(final ItemListener listener)
	{
		zoneCombo.removeItemListener(listener);
	}

	public void addZoneListener(final ItemListener listener)
	{
		zoneCombo.addItemListener(listener);
	}

	/** Lets the user pick one of all known zones and selects the entry with the same offset. */
	static void showZoneChooser(final TimeZonePanel panel)
	{
		final List entries = new ArrayList();
		final ListSelectionDialog dialog = new ListSelectionDialog(panel.owner, Messages.timeZoneChooserTitle.format(new String[0]));
		dialog.setName("timeZoneDlg");
		final TimeZone zones[] = getAllZonesSorted();
		for (int cou = 0; cou < zones.length; cou++)
		{
			// Each entry reads id (GMT offset), with the offset taken at the panel calendar's
			// time.
			entries.add(cou, new StringBuffer().append(zones[cou].getID()).append(" (").append(formatGmtOffset(panel.getOffsetAt(zones[cou]))).append(")").toString());
		}
		dialog.setItems(entries.toArray(), true);
		dialog.setSelectedValue(panel.calendar.getTimeZone().getID());
		dialog.show();
		if (dialog.getSelectedValue() != null)
		{
			final String selected = (String) dialog.getSelectedValue();
			// The id is recovered as the text before the opening parenthesis, trimmed.
			panel.selectZone(TimeZone.getTimeZone(selected.substring(0, selected.indexOf("(")).trim()));
		}
		dialog.dispose();
	}
}
