package portal.ui.widgets;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import unnamed.BinaryCodec;
import unnamed.ByteArrayKey;

import wmt.common.framework.ZonedDate;

/**
 * On zone selection, encodes the current time in the chosen zone and keeps only bytes 8 to 10 of
 * the encoding.
 */
final class TimestampItemListener
    implements ItemListener
{

    TimestampItemListener(TimezonePanel timezonepanel)
    {
        owner = timezonepanel;
    }

    public final void itemStateChanged(ItemEvent itemevent)
    {
        byte abyte0[];
        // The current time is used only to produce the encoding; only the kept bytes are
        // published.
        ZonedDate zoneddate = new ZonedDate(new Date(), owner.zoneCombo.getSelectedZone());
        abyte0 = BinaryCodec.encodeTimestamp(zoneddate);
        abyte0 = (new byte[] {
            abyte0[8], abyte0[9], abyte0[10]
        });
        owner.publisher.setValue(new ByteArrayKey(abyte0));
    }

    private TimezonePanel owner;
}
