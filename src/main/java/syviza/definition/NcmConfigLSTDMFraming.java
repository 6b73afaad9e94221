package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Framing values with codes 1 and 2; only code 1 is held in a field.
 */
public final class NcmConfigLSTDMFraming extends EnumBase
{
  /**
   * This field initializer runs before the static block, so "Framed" exists first.
   */
  public static final NcmConfigLSTDMFraming framed = new NcmConfigLSTDMFraming("Framed", 1, new ConfigMapBuilder[0], (byte) 0);
  private static final Class enumClass;
  
  // The byte parameter only keeps this constructor apart from the package-private one.
  private NcmConfigLSTDMFraming(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder, byte paramByte)
  {
    super(paramString, paramInt);
    setConfigs(ConfigMapBuilder.buildMap(paramArrayOfConfigMapBuilder));
  }
  
  NcmConfigLSTDMFraming(String paramString, int paramInt, ConfigMapBuilder[] paramArrayOfConfigMapBuilder)
  {
    this(paramString, paramInt, paramArrayOfConfigMapBuilder, (byte) 0);
  }
  
  static
  {
    new NcmConfigLSTDMFraming("Unframed", 2, new ConfigMapBuilder[0], (byte) 0);
    Class localClass;
    // enumClass is null during class initialization, so this branch always runs.
    if ((localClass = NcmConfigLSTDMFraming.enumClass) == null) {
      localClass = new NcmConfigLSTDMFraming[0].getClass().getComponentType();
    }
    enumClass = localClass;
    ncmConfigLSTDMFraming = new EnumRegistry("NcmConfigLSTDMFraming", localClass, new NcmConfigLSTDMFramingFactory());
  }
  
  public static final EnumRegistry ncmConfigLSTDMFraming;
}
