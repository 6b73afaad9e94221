/*
 * Once the owner's publisher has settled, decodes a TimeZone from offset 0 of its byte key and
 * sets the zone combo's calendar to the current time in that zone.
 */
package portal.ui.widgets;

import java.util.Date;
import java.util.TimeZone;

import unnamed.BinaryCodec;
import unnamed.ByteArrayKey;

import wmt.common.framework.ZonedDate;

final class TimestampRefreshAction
    implements unnamed.Refreshable2
{

    TimestampRefreshAction(TimezonePanel panel)
    {
        owner = panel;
    }

    public final void refresh()
    {
        // Before the publisher settles, the combo is left untouched.
        if(owner.publisher.isSettled())
        {
            TimeZone zone = BinaryCodec.decodeTimeZone(((ByteArrayKey)owner.publisher.getValue()).getBytes(), 0);
            owner.zoneCombo.setCalendar((new ZonedDate(new Date(), zone)).toCalendar());
        }
    }

    private TimezonePanel owner;
}
