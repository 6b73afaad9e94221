/*
 * Enumeration of three license states created in the static block, each named by a localized
 * message and keyed 0, 1 and 2, after which the licenseStatus registry is created for the class.
 */
package unnamed;

public final class LicenseStatus2
extends NamedEnumBase
{
  private static boolean $assertionsDisabled;
  public static final EnumRegistry licenseStatus;
  private static Class componentClass;

  static
  {
    // Caches the element class of LicenseStatus2[] in componentClass and sets the flag true when
    // assertions are off for that class.
    $assertionsDisabled = (componentClass != null ? componentClass : (componentClass = new LicenseStatus2[0].getClass().getComponentType())).desiredAssertionStatus() ^ true;

    // the three license states, keyed 0 to 2
    new LicenseStatus2(Messages.LICENSE_STATUS_FIRST.format(new String[0]), 0, (byte) 0);
    new LicenseStatus2(Messages.LICENSE_STATUS_SECOND.format(new String[0]), 1, (byte) 0);
    new LicenseStatus2(Messages.LICENSE_STATUS_THIRD.format(new String[0]), 2, (byte) 0);

    licenseStatus = new EnumRegistry("LicenseStatus", componentClass != null ? componentClass : (componentClass = new LicenseStatus2[0].getClass().getComponentType()), new NodeFactory());
  }

  private LicenseStatus2(String aName, int aKey, byte aMarker)
  {
    super(aName, aKey);
    // With assertions on, a null name fails construction.
    if (!($assertionsDisabled) && aName == null)
      throw new AssertionError();
  }

  LicenseStatus2(String aName, int aKey)
  {
    this(aName, aKey, (byte) 0);
  }
}
