package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import portal.publishers.ValueConverter2;

/**
 * The alarm I/O settings as the alarm level model joins them: a row's type is read from its code
 * through the setting converter (AlarmIoType.alarmIoTypeProperty), and compared with the type that
 * each status grid (ByteArrayKeyConverter) gives the row.
 */
public class AlarmRulesTest {

    @Test
    public void anInputRowReadsBackAsInputAndMatchesTheGridsInputType() {
        ValueConverter2 setting = new ValueConverter2(AlarmIoType.alarmIoTypeProperty);
        Object stored = setting.decode((Number) setting.convert(AlarmIoType.INPUT));
        StateGrid grid = (StateGrid) new ByteArrayKeyConverter().invoke(new ByteArrayKey(new byte[20]));
        assertEquals(AlarmIoType.INPUT, stored);
        assertEquals(grid.stateAt(0), stored);
    }
}
