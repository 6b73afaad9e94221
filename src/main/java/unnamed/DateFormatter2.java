/*
 * Date and duration formatting helpers, plus a small help-linked panel. For patterns with .SSS
 * after the start, formatDate and createFormatter replace that token with a marker and format the
 * milliseconds separately. Of the millisecond text, only the dot and its first digit are kept.
 * Each call gets a fresh SimpleDateFormat from createDateTimeFormat, so the static helpers share
 * no formatter. The instance side places a text component and a date component in a TopicPanel
 * that uses FormLayout.
 */
package unnamed;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.JComponent;

import portal.help.HelpTopic;
import portal.help.TopicPanel;
import wmt.common.gui.utilities.GridBagBuilder;

public class DateFormatter2 {

    private TopicPanel panel;

    public DateFormatter2() {
        super();
    }

    public static String formatDate(Date date,
            String pattern,
            TimeZone zone,
            boolean flag) {
        SimpleDateFormat dt = createDateTimeFormat();
        Checks.requireNonNull(date, pattern);
        Calendar calendar;
        (calendar = new GregorianCalendar(
                zone)).setTime(date);
        dt.setCalendar(calendar);
        int dotIndex;
        // Because the test is > 0, a .SSS at position 0 takes the plain path. For HH:mm:ss.SSS,
        // dotIndex is 8 and the first format runs on HH:mm:ss~!@#. So 12:30:45 with 678 ms gives
        // 12:30:45~!@# and .678, and the result is 12:30:45.6.
        if ((dotIndex = pattern.indexOf(".SSS")) > 0) {
            // milliseconds are formatted separately and cut to two digits
            dt.applyPattern(
                    (new StringBuffer())
                            .append(
                                    pattern.substring(
                                            0,
                                            dotIndex))
                            .append("~!@#")
                            .append(
                                    pattern.substring(
                                            dotIndex + 4))
                            .toString());
            String marked = dt.format(calendar.getTime());
            dt.applyPattern(".SSS");
            String millis = dt.format(calendar.getTime());
            // The marker is searched again in the formatted text, because the fields before it can
            // change length.
            dotIndex = marked.indexOf("~!@#");
            return (new StringBuffer())
                    .append(marked.substring(0, dotIndex))
                    .append(millis.substring(0, 2))
                    .append(marked.substring(dotIndex + 4))
                    .toString();
        } else {
            dt.applyPattern(pattern);
            return dt.format(calendar.getTime());
        }
    }

    /**
     * Builds the same pair of formatters without formatting anything: the marker pattern first and
     * .SSS second. Without a usable .SSS, it builds one formatter and passes null. These
     * formatters keep the default zone.
     */
    public static TimestampFormatter createFormatter(String s, boolean flag) {
        int i;
        if ((i = s.indexOf(".SSS")) > 0) {
            SimpleDateFormat dt = createDateTimeFormat();
            SimpleDateFormat dt1 = createDateTimeFormat();
            dt.applyPattern(
                    (new StringBuffer())
                            .append(s.substring(0, i))
                            .append("~!@#")
                            .append(s.substring(i + 4))
                            .toString());
            dt1.applyPattern(".SSS");
            return new TimestampFormatter(dt, dt1, false);
        } else {
            SimpleDateFormat dt2 = createDateTimeFormat();
            dt2.applyPattern(s);
            return new TimestampFormatter(dt2, null, false);
        }
    }

    /**
     * DateFormat.getDateTimeInstance(0, 0) is the FULL style for both date and time in the default
     * locale. The cast assumes it is a SimpleDateFormat, and callers always replace its pattern.
     */
    private static SimpleDateFormat createDateTimeFormat() {
        SimpleDateFormat dt;
        (dt = (SimpleDateFormat) DateFormat.getDateTimeInstance(0, 0)).setCalendar(GregorianCalendar.getInstance());
        return dt;
    }

    /**
     * Advances a fresh DurationFormatter2 by l and returns its description built with false.
     */
    public static String formatDuration(long l, boolean flag) {
        DurationFormatter2 fmt;
        (fmt = new DurationFormatter2()).advance(l);
        return fmt.describe(false);
    }

    /**
     * Sets cal on dt before formatting, so dt keeps that calendar afterwards.
     */
    public static String formatWith(DateFormat dt, Calendar cal) {
        dt.setCalendar(cal);
        return dt.format(cal.getTime());
    }

    public static Format createFormat() {
        return new LongFormat();
    }

    /**
     * The text component is added first with vertical expansion. The date component is added
     * second with horizontal expansion.
     */
    public DateFormatter2(JComponent textComponent, JComponent dateComponent, HelpTopic helpSource) {
        panel = new TopicPanel(new FormLayout(), helpSource);
        panel.add(
                textComponent,
                new GridBagBuilder(0, 0, (byte) 0).fillVerticalExpand().getConstraints());
        panel.add(
                dateComponent,
                (new GridBagBuilder(0, 1, (byte) 0))
                                .setGridPosition(2, 0x1)
                                .fillHorizontalExpand()
                                .getConstraints());
    }

    public JComponent getComponent() {
        return panel;
    }
}
