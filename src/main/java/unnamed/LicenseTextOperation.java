package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.FeatureLicenseKind;

/**
 * Turns the licensed flag of a feature into an OptionalText: present when licensed, else absent
 * with the name of the missing licence.
 */
final class LicenseTextOperation implements Operation2 {
    private final ValueCell licensed;
    private final FeatureLicenseKind kind;

    LicenseTextOperation(ValueCell licensed, FeatureLicenseKind kind) {
        this.licensed = licensed;
        this.kind = kind;
    }

    public final Object operate() {
        if (isLicensed(this.licensed.getValue())) {
            return new OptionalText(true, "");
        }
        return new OptionalText(false, "Requires the " + this.kind.getDisplayName() + " licence");
    }

    private static boolean isLicensed(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return false;
    }
}
