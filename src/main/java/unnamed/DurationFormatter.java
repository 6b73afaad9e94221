package unnamed;

final
class DurationFormatter
    implements portal.publishers.ReflectiveInvoker
{
    public final Object invoke(Object decimalObject)
    {
        Decimal seconds = (Decimal)decimalObject;

        final int baseSeconds = seconds.intValue();

        final int dayLength = (60 * 60) * 24; 			// seconds per day
        final int hourLength = (60 * 60); 				// seconds per hour
        final int minuteLength = 60;   					// seconds per minute

        int days = baseSeconds / dayLength; 					// full days from incoming seconds
        int hours = (baseSeconds % dayLength) / hourLength; 	    // remainder / = full hours
        int minutes = ((baseSeconds % dayLength) % hourLength) / 60; // remainder / = full minutes
        int remainingSeconds = baseSeconds % 60; 						// remainder = seconds

        return new StringBuffer()
            .append(days).append("d ")
            .append(hours).append("h ")
            .append(minutes).append("m ")
            .append(remainingSeconds).append("s")
            .toString();
    }

    DurationFormatter(ServerSettingsPanel outer)
    {
    }
}
