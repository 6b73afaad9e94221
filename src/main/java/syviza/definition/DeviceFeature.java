package syviza.definition;

import unnamed.EnumBase;

/**
 * The device features that panels check against the terminal's feature licences; each is the
 * licence kind that enables it.
 */
public final class DeviceFeature
{
    /**
     * SNMP users belong to SNMP V3, which the licence kinds register without a field (number 7).
     */
    public static final FeatureLicenseKind SNMP_USERS = kind(7);

    private static FeatureLicenseKind kind(int number)
    {
        // Reading the registry builds the licence kinds before the lookup.
        if (FeatureLicenseKind.featureLicenseType == null)
        {
            throw new IllegalStateException("FeatureLicense kinds not built");
        }
        return (FeatureLicenseKind) EnumBase.forValue(FeatureLicenseKind.class, number);
    }

    private DeviceFeature()
    {
    }
}
