/*
 * On any item change, encodes the current time in the zone selected in the owner's zone combo, and
 * publishes three bytes of that encoding as a ByteArrayKey.
 */
package portal.ui.widgets;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import unnamed.BinaryCodec;
import unnamed.ByteArrayKey;

import wmt.common.framework.ZonedDate;

final class TimestampItemListener
    implements ItemListener
{

    TimestampItemListener(TimezonePanel panel)
    {
        owner = panel;
    }

    public final void itemStateChanged(ItemEvent e)
    {
        byte bytes[];
        ZonedDate now = new ZonedDate(new Date(), owner.zoneCombo.getSelectedZone());
        bytes = BinaryCodec.encodeTimestamp(now);
        // Only offsets 8 to 10 of the encoded timestamp are kept, so the encoding must be at least
        // 11 bytes long.
        bytes = (new byte[] {
            bytes[8], bytes[9], bytes[10]
        });
        owner.publisher.setValue(new ByteArrayKey(bytes));
    }

    private TimezonePanel owner;
}
