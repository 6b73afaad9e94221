/*
 * Maps a port group to an Integer by testing its kinds in a fixed order, so the first match
 * decides: Aricent groups, then L1LA groups, then basic groups, whose first port is toggled first
 * for the SECONDARY role; any other group yields its plain group id.
 */
package unnamed;

final class RoleGroupMapper implements Mapper, Expression2 {


    RoleGroupMapper(ProtectionRole role) {
        _role = role;
    }

    public final Integer map(PortGroup c) {
        if (c.isAricentGroup()) {
            // Group ids start the offset at 25, so group id 1 maps to 25 and group id 3 to 27.
            return NumberUtil.boxInt(25 + c.getGroupId() - 1);
        }
        if (c.isL1LA()) {
            return NumberUtil.boxInt(ShelfSlot.getFifthChannel().getSequenceNumber());
        }
        if (c.isBasic()) {
            if (_role == ProtectionRole.SECONDARY) {
                return NumberUtil.boxInt(c.getFirstPort().toggleProtection().getSequenceNumber());
            }
            return NumberUtil.boxInt(c.getFirstPort().getSequenceNumber());
        }
        return NumberUtil.boxInt(c.getGroupId());
    }

    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final Object map(Object o) {
        return map((PortGroup) o);
    }

    private final ProtectionRole _role;
}
