package unnamed;

import java.util.Arrays;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The multilink PPP modes the bundle selector offers: none and IPv4, and VID routing only while
 * the VID routing licence is present.
 */
final class SupportedTypesOperator implements Operation2 {
    private ValueCell holder;

    SupportedTypesOperator(final BundleSettingsPanel panel, final ValueCell license) {
        this.holder = license;
    }

    public final Object operate() {
        if (((OptionalText) this.holder.getValue()).isPresent()) {
            return Arrays.asList(new NamedEnumValue[] { NamedEnumValue.NONE, NamedEnumValue.IPV4, NamedEnumValue.VID_ROUTING });
        }
        return Arrays.asList(new NamedEnumValue[] { NamedEnumValue.NONE, NamedEnumValue.IPV4 });
    }
}
