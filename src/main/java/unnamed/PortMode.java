/*
 * Bundles a port's ETSI flag with a mask modulation and an operational modulation. Equality and
 * hash code both go through ReflectionUtils on the instance.
 */
package unnamed;

import syviza.definition.ModulationType;

public final class PortMode implements Expression2 {
    public PortMode(boolean isEtsi, ModulationType mask, ModulationType operational) {
        _isEtsi = isEtsi;
        _mask = mask;
        _operational = operational;
    }

    public final boolean equals(Object object) {
        return ReflectionUtils.reflectionEquals(this, object);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    /**
     * Produces, for example, "isEtsi = true, mask =  ,M operational = N", with the spacing and
     * comma exactly as written.
     */
    public final String toString() {
        return new StringBuffer().append("isEtsi = ").append(_isEtsi).append(", mask =  ,").append(_mask).append(" operational = ").append(_operational).toString();
    }

    private final boolean _isEtsi;
    private final ModulationType _mask;
    private final ModulationType _operational;

    public static ResultMapper FACTORY = new RecordFactory();
}
