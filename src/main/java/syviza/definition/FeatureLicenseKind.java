/*
 * Lists the feature licence kinds as EnumBase values, each with a name, an ordinal and an empty
 * config map. Some kinds are public fields and others are only constructed inside static blocks.
 * The ordinals have gaps and are not declared in ascending order. Static initializers run top to
 * bottom, so every kind exists before the "FeatureLicense" registry is built, and NCM_FEATURE,
 * initialized last, fetches ordinal 8 by value.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class FeatureLicenseKind extends EnumBase {

  // FIELDS
  //
  public static final EnumRegistry featureLicenseType;

  // CONSTANTS
  //
  public static final FeatureLicenseKind VID_ROUTING = new FeatureLicenseKind("VID Routing", 0, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind TDM_PORTS = new FeatureLicenseKind("TDM Ports", 1, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind ADVANCED_QOS = new FeatureLicenseKind("Advanced QoS", 2, new ConfigMapBuilder[]{});
  /**
   * Ordinal 3 is skipped: ADVANCED_QOS is 2 and this kind is 4, so no kind here carries 3.
   */
  public static final FeatureLicenseKind LL_CAPABILITY = new FeatureLicenseKind("LL Capability", 4, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind STRONG_SECURITY_FIPS_140_2 = new FeatureLicenseKind("Strong Security FIPS 140-2 Compliant", 5, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind ETHERNET_OAM = new FeatureLicenseKind("Ethernet OAM", 6, new ConfigMapBuilder[]{});
  static {
    // SNMP V3 (7) and Distributed Sync (8) get no field. NCM_FEATURE reaches 8 by value, and
    // because static initializers run in textual order, this block has finished by then.
    new FeatureLicenseKind("SNMP V3", 7, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Distributed Sync", 8, new ConfigMapBuilder[]{});
  }
  /**
   * Numbering resumes at 9 and runs without a gap up to LINK_AGGREGATION at 15.
   */
  public static final FeatureLicenseKind SYNCHRONOUS_ETHERNET = new FeatureLicenseKind("Synchronous Ethernet", 9, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind RADIUS = new FeatureLicenseKind("RADIUS", 10, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind PAYLOAD_ENCRYPTION = new FeatureLicenseKind("Payload Encryption", 11, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind SECURE_MANAGEMENT = new FeatureLicenseKind("Secure Management", 12, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind ETHERNET_OVER_TDM = new FeatureLicenseKind("Ethernet over TDM", 13, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind ADAPTIVE_MODULATION = new FeatureLicenseKind("Adaptive Modulation", 14, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind LINK_AGGREGATION = new FeatureLicenseKind("Link Aggregation", 15, new ConfigMapBuilder[]{});
  static {
    // Node licences take 20 to 31, rising one ordinal per speed step from 20 Mbps to 2.4 Gbps;
    // ordinals 16 to 19 carry no kind.
    new FeatureLicenseKind("Node License 20 Mbps", 20, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Node License 50 Mbps", 21, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Node License 100 Mbps", 22, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Node License 150 Mbps", 23, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Node License 200 Mbps", 24, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Node License 300 Mbps", 25, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Node License 400 Mbps", 26, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Node License 800 Mbps", 27, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Node License 1.2 Gbps", 28, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Node License 1.6 Gbps", 29, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Node License 2.0 Gbps", 30, new ConfigMapBuilder[]{});
    new FeatureLicenseKind("Node License 2.4 Gbps", 31, new ConfigMapBuilder[]{});
  }
  /**
   * The ML-PPP kinds take 48 and 50 but are declared before the ODU kinds at 32, so declaration
   * order is not ordinal order; 49 is unused.
   */
  public static final FeatureLicenseKind NODE_ML_PPP_63XE1 = new FeatureLicenseKind("63xE1/DS1 Node ML-PPP", 48, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind NODE_ML_PPP_108XE1 = new FeatureLicenseKind("108xE1/135DS1 Node ML-PPP", 50, new ConfigMapBuilder[]{});
  /**
   * ODU 600 high-power kinds cover 1 to 6 units at ordinals 32 to 37, so units equal the ordinal
   * minus 31; for example, 34 is 3 ODUs.
   */
  public static final FeatureLicenseKind ODU_600_1 = new FeatureLicenseKind("ODU 600 High Power (1 ODU)", 32, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind ODU_600_2 = new FeatureLicenseKind("ODU 600 High Power (2 ODUs)", 33, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind ODU_600_3 = new FeatureLicenseKind("ODU 600 High Power (3 ODUs)", 34, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind ODU_600_4 = new FeatureLicenseKind("ODU 600 High Power (4 ODUs)", 35, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind ODU_600_5 = new FeatureLicenseKind("ODU 600 High Power (5 ODUs)", 36, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind ODU_600_6 = new FeatureLicenseKind("ODU 600 High Power (6 ODUs)", 37, new ConfigMapBuilder[]{});
  /**
   * IRU 600V3 kinds follow at 38 to 43 in the same unit order, so units equal the ordinal minus
   * 37; 44 to 47 carry no kind.
   */
  public static final FeatureLicenseKind IRU_600V3_1 = new FeatureLicenseKind("IRU 600V3 High Power (1 ODU)", 38, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind IRU_600V3_2 = new FeatureLicenseKind("IRU 600V3 High Power (2 ODU)", 39, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind IRU_600V3_3 = new FeatureLicenseKind("IRU 600V3 High Power (3 ODU)", 40, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind IRU_600V3_4 = new FeatureLicenseKind("IRU 600V3 High Power (4 ODU)", 41, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind IRU_600V3_5 = new FeatureLicenseKind("IRU 600V3 High Power (5 ODU)", 42, new ConfigMapBuilder[]{});
  public static final FeatureLicenseKind IRU_600V3_6 = new FeatureLicenseKind("IRU 600V3 High Power (6 ODU)", 43, new ConfigMapBuilder[]{});
  /**
   * IPv6 jumps to 64, leaving 51 to 63 without a kind.
   */
  public static final FeatureLicenseKind IPV6 = new FeatureLicenseKind("IPv6", 64, new ConfigMapBuilder[]{});
  /**
   * The high-power licence levels by the number of units they cover (1 to 6): the primary levels
   * are the ODU 600 licences, the secondary levels the IRU 600V3 licences.
   */
  public static final FeatureLicenseKind PRIMARY_LEVEL_1 = ODU_600_1;
  /**
   * Like PRIMARY_LEVEL_1, each level field holds the same object as its ODU or IRU field rather
   * than a new kind, so it uses no extra ordinal and compares equal to the original with ==.
   */
  public static final FeatureLicenseKind PRIMARY_LEVEL_2 = ODU_600_2;
  public static final FeatureLicenseKind PRIMARY_LEVEL_3 = ODU_600_3;
  public static final FeatureLicenseKind PRIMARY_LEVEL_4 = ODU_600_4;
  public static final FeatureLicenseKind PRIMARY_LEVEL_5 = ODU_600_5;
  public static final FeatureLicenseKind PRIMARY_LEVEL_6 = ODU_600_6;
  public static final FeatureLicenseKind SECONDARY_LEVEL_1 = IRU_600V3_1;
  public static final FeatureLicenseKind SECONDARY_LEVEL_2 = IRU_600V3_2;
  public static final FeatureLicenseKind SECONDARY_LEVEL_3 = IRU_600V3_3;
  public static final FeatureLicenseKind SECONDARY_LEVEL_4 = IRU_600V3_4;
  public static final FeatureLicenseKind SECONDARY_LEVEL_5 = IRU_600V3_5;
  public static final FeatureLicenseKind SECONDARY_LEVEL_6 = IRU_600V3_6;
  /**
   * Declared after the aliases but before the registry block, so it exists when the registry is
   * created; its ordinal, 65, is the highest here.
   */
  public static final FeatureLicenseKind DDR_SYMBOL_REPEATER = new FeatureLicenseKind("DDR Symbol Repeater ", 65, new ConfigMapBuilder[]{});

  // CONSTRUCTION
  //
  FeatureLicenseKind(String name, int ordinal, ConfigMapBuilder[] attributes) {
    
    // The superclass gets the name and ordinal before setConfigs runs; every kind here passes an
    // empty builder array.
    super(name, ordinal);

    // Configure this instance.
    //
    setConfigs(ConfigMapBuilder.buildMap(attributes));
  }

  /** The name that messages show for the feature. */
  public final String displayName() {
    // Only delegates to the inherited getDisplayName() and adds no logic of its own.
    return getDisplayName();
  }

  // FACTORY
  //
  private static Class enumClass;
  static {
    // enumClass is still null at this point, so the expression takes the component type of an
    // empty FeatureLicenseKind array, which is FeatureLicenseKind itself, and caches it in
    // enumClass.
    featureLicenseType = new EnumRegistry("FeatureLicense",
    enumClass != null ? enumClass :
        (enumClass = (new FeatureLicenseKind[0]).getClass().getComponentType()),
                                                        new FeatureLicenseKindFactory());
  }

  /**
   * The NCM's clock source (a sync port or a multicast clock) is the Distributed Sync feature,
   * which the kinds above register without a field (number 8).
   */
  public static final FeatureLicenseKind NCM_FEATURE = (FeatureLicenseKind) EnumBase.forValue(FeatureLicenseKind.class, 8);
}
