/*
 * Formats the start and end of a half-open index range on a timeline as full date and medium time
 * strings. The calendar comes from the CalendarProvider, and the end time is shifted by a
 * per-index offset in seconds. Any exception is replaced by placeholder text. The static methods
 * return figures from the ModemCapacity entry that matches a capacity type's value.
 */
package unnamed;

public class TimelineFormatter {
	public String formatStart( wmt.common.gui.views.HalfOpenRange range ) {
	    // An empty range gives the no-range message, while formatEnd gives an empty string in the
	    // same case.
	    if( !range.isNonEmpty() ) {
	    	return Messages.NO_RANGE_TEXT.format( new String[] { } );
	    }
		
		String result = "";
		
	    try {
			final java.util.Calendar calendar = _source.getCalendar( _timeline, range.getStart() );
			// FULL date style with MEDIUM time style, in the default locale.
			final java.text.DateFormat formatter = java.text.DateFormat.getDateTimeInstance( java.text.DateFormat.FULL, java.text.DateFormat.MEDIUM );
			result = DateFormatter2.formatWith( formatter, calendar );
	    } catch( final Exception ex ) {
	    	result = Messages.DATE_ERROR_TEXT.format( new String[] { } );
	    }
		
		return result;
	}
	 
	public String formatEnd( wmt.common.gui.views.HalfOpenRange range ) {
	    if( !range.isNonEmpty() ) {
	    	return "";
	    }
		
		String result = "";
		
	    try {
			// The range excludes its end, so the last included index is getEnd() - 1. For [10, 20)
			// the calendar for index 19 is taken, and the offset stored for index 19 is added in
			// seconds, for example 60 for one minute later.
			final java.util.Calendar calendar = _source.getCalendar( _timeline, range.getEnd() - 1 );
		    final int offsetSeconds = (int) _offsets.valueAt( _timeline, range.getEnd() - 1 );
			calendar.add( java.util.Calendar.SECOND, offsetSeconds );
		    final java.text.DateFormat formatter = java.text.DateFormat.getDateTimeInstance( java.text.DateFormat.FULL, java.text.DateFormat.MEDIUM );
			result = DateFormatter2.formatWith( formatter, calendar );
	    } catch( final Exception ex ) {
	    	result = "??";
	    }
		
	    return result;
	}
	 
	public TimelineFormatter( CalendarProvider calendarSource, DataSeries timeline, ValueDescriptor offsets ) {
	    _source = calendarSource;
	    _timeline = timeline;
	    _offsets = offsets;
	}
	 
	/**
	 * The no-argument constructor leaves the source, timeline and offsets null. Formatting a
	 * non-empty range then ends in the catch branch.
	 */
	public TimelineFormatter() { }
	 
	public static int getLength( syviza.definition.CapacityType capacity ) {
		final ModemCapacity result = lookupSpec( capacity );
	    final int length = result.getCapacity();
	   	return length;
	}
	 
	/**
	 * Every static method goes through this lookup, keyed by capacity.getValue().
	 */
	private static ModemCapacity lookupSpec( syviza.definition.CapacityType capacity ) {
		final ModemCapacity result = (ModemCapacity) ModemCapacity.CAPACITY_SETTING.lookup(capacity.getValue());
		return result;
	}
	 
	public static long getDuration( syviza.definition.CapacityType capacity ) {
		final ModemCapacity spec = lookupSpec( capacity );
	    final long duration = spec.getMaxRate();
	   	return duration;
	}
	 
	public static boolean isEnabled( syviza.definition.CapacityType capacity ) {
		final ModemCapacity spec = lookupSpec( capacity );
	    return spec.isAdaptive();
	}
	
	public static long getValueAt( syviza.definition.CapacityType type, int index ) {
	    final ModemCapacity spec = lookupSpec( type );
		final long bandwidth = spec.bandwidthFor( index );
	   	return bandwidth;
	}
	 
	public static long getOffset( syviza.definition.CapacityType type ) {
	    final ModemCapacity spec = lookupSpec( type );
	    final long offset = spec.getUnitRate();
	   	return offset;
	}
	
	private CalendarProvider _source;
	private DataSeries _timeline;
	private ValueDescriptor _offsets;
	
}
