/*
 * Defines three payload encryption schemes, the AES 128, 192 and 256 CCM variants, numbered 0 to 2
 * and without public constants. The registry field initializer comes after the static block, so
 * all three are built before payloadEncryptionType is created with a
 * PayloadEncryptionSchemeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class PayloadEncryptionScheme extends EnumBase {
  PayloadEncryptionScheme(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    // Each scheme passes an empty array, giving it an empty configuration map.
    new PayloadEncryptionScheme("AES 128 CCM", 0, new ConfigMapBuilder[] {});
    new PayloadEncryptionScheme("AES 192 CCM", 1, new ConfigMapBuilder[] {});
    new PayloadEncryptionScheme("AES 256 CCM", 2, new ConfigMapBuilder[] {});
  }

  /**
   * Registry of all values
   */
  public static final EnumRegistry payloadEncryptionType = new EnumRegistry("PayloadEncryptionScheme",
                                                                            PayloadEncryptionScheme.class, new PayloadEncryptionSchemeFactory());
}
