/*
 * Checks the current value against the codec registered for the current key. With no codec for
 * that key the result is false; otherwise it is the codec's verdict on the value's bytes.
 */
package portal.config.ethernet.erps;

import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import portal.ui.widgets.FieldCodec;

import unnamed.ByteArrayKey;
import unnamed.DisplayFlags;

final class WidgetLookupOperation implements Operation2 {
    private Map widgetsByKey;
    private ValueCell keySource;
    private ValueCell valueSource;

    WidgetLookupOperation(ErpsRingEditor editor, Map map, ValueCell keys, ValueCell values) {
        widgetsByKey = map;
        keySource = keys;
        valueSource = values;
    }

    public final Object operate() {
        FieldCodec codec;
        if ((codec = (FieldCodec) widgetsByKey.get(keySource.value())) == null) {
            return DisplayFlags.box(false);
        }
        // The value cell must hold a ByteArrayKey; its bytes, not the key object, are validated.
        return DisplayFlags.box(codec.isValid(((ByteArrayKey) valueSource.value()).getBytes()));
    }
}
