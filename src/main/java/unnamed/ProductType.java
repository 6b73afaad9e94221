/*
 * Defines the product types and product groups known to the program. Each ProductType pairs a
 * display name and numeric id with a DeviceType. Each ConfigItem describes a product group by
 * name, id and a set of flags. The static block builds all of them, and most are not kept in
 * fields, so fromId and groupFromId find them through the inherited lookup by class and id. The
 * block also fills a map from device type to the first product id that used it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.DeviceType;

public class ProductType extends EnumBase {
    /**
     * Must be declared before NONE: static fields initialize in source order, and the constructor
     * writes to this map, so moving it below any instance creation would fail with a
     * NullPointerException.
     */
    private static Map valueByComponent = new HashMap();
    /**
     * The placeholder product, id 0, built first, so noneType maps to id 0.
     */
    public final static ProductType NONE =
            new ProductType(Strings.NONE_PRODUCT_NAME.get(new String[0]), 0, DeviceType.noneType);

    /**
     * Only some groups get constants; the other ConfigItems are reachable only through
     * groupFromId.
     */
    public static final ConfigItem INU300;
    public static final ConfigItem IDU100;
    public static final ConfigItem IDU300_75x;
    public static final ConfigItem IDU300_SPE;
    public static final ConfigItem IDU300_GE_20X;
    public static final ConfigItem IDU600_GE_16x;

    /**
     * Shared across products: racType, for example, is used by every RAC entry from INU300 RAC (id
     * 2) to IDU600-GE-16X RAC (id 161).
     */
    private final DeviceType componentType;
    /**
     * Assigned last in the static block, after every ProductType and ConfigItem exists.
     */
    public static final EnumRegistry lookup;

    static {
        // INU300
        new ProductType("INU300 RAC", 2, DeviceType.racType);
        new ProductType("INU300 DAC", 3, DeviceType.dacType);
        new ProductType("INU300 IFC", 33, DeviceType.ddrType);
        new ProductType("INU300 NPC", 4, DeviceType.npcType);
        new ProductType("INU300 AUX", 5, DeviceType.auxType);
        new ProductType("INU300 DAC-ES", 10, DeviceType.dacEsType);
        new ProductType("INU300 DAC-GE", 21, DeviceType.dacGeLlType);
        new ProductType("INU300 DAC-GEV3", 30, DeviceType.dacGe3Type);
        new ProductType("INU300 DAC 155oM", 14, DeviceType.dac155xmType);
        // Ids 15 and 25 share the same localized fan name but differ in device type, so names do
        // not identify products uniquely; use ids.
        new ProductType(Strings.INU300_FAN_NAME.get(new String[0]), 15, DeviceType.fanType);
        new ProductType(Strings.INU300_FAN_NAME.get(new String[0]), 25, DeviceType.fan2uType);
        new ProductType("INU300 NCM", 31, DeviceType.ncmType);

        // IDU100
        new ProductType("IDU100 RAC", 11, DeviceType.racType);
        new ProductType("IDU100 DAC", 12, DeviceType.dacType);
        new ProductType("IDU100 AUX", 13, DeviceType.auxType);

        // IDU100-20x
        new ProductType("IDU100-20x RAC", 128, DeviceType.racType);
        new ProductType("IDU100-20x DAC", 129, DeviceType.dacType);
        new ProductType("IDU100-20x AUX", 130, DeviceType.auxType);
        new ProductType("IDU100-20x FAN", 138, DeviceType.fanType);

        // IDU300-20x
        new ProductType("IDU300-20x RAC", 131, DeviceType.racType);
        new ProductType("IDU300-20x DAC", 132, DeviceType.dacType);
        new ProductType("IDU300-20x AUX", 133, DeviceType.auxType);
        new ProductType("IDU300-20x FAN", 139, DeviceType.fanType);

        // IDU300-ES
        new ProductType("IDU300-ES RAC", 134, DeviceType.racType);
        new ProductType("IDU300-ES DAC", 135, DeviceType.dacType);
        new ProductType("IDU300-ES AUX", 136, DeviceType.auxType);
        new ProductType("IDU300-ES DAC-ES", 137, DeviceType.dacEsType);
        new ProductType("IDU300-ES FAN", 140, DeviceType.fanType);

        // IDU300-155
        new ProductType("IDU300-155 RAC", 141, DeviceType.racType);
        new ProductType("IDU300-155 DAC", 142, DeviceType.dacType);
        new ProductType("IDU300-155 AUX", 143, DeviceType.auxType);
        new ProductType("IDU300-155 FAN", 144, DeviceType.fanType);

        // IDU300-16x
        new ProductType("IDU300-16x RAC", 145, DeviceType.racType);
        new ProductType("IDU300-16x DAC", 146, DeviceType.dacType);
        new ProductType("IDU300-16x AUX", 147, DeviceType.auxType);
        new ProductType("IDU300-16x FAN", 148, DeviceType.fanType);

        // IDU300-75x
        new ProductType("IDU300-75x RAC", 149, DeviceType.racType);
        new ProductType("IDU300-75x DAC", 150, DeviceType.dacType);
        new ProductType("IDU300-75x AUX", 151, DeviceType.auxType);
        new ProductType("IDU300-75x FAN", 152, DeviceType.fanType);

        // IDU300-SPE
        new ProductType("IDU300-SPE RAC", 153, DeviceType.racSpeType);
        new ProductType("IDU300-SPE DAC", 154, DeviceType.dacType);
        new ProductType("IDU300-SPE DAC-ES", 160, DeviceType.dacEsType);

        // IDU300-GE-20x
        new ProductType("IDU300-GE-20X RAC", 155, DeviceType.racType);
        new ProductType("IDU300-GE-20X DAC", 156, DeviceType.dacType);
        new ProductType("IDU300-GE-20X AUX", 157, DeviceType.auxType);
        new ProductType("IDU300-GE-20X DAC-GE", 158, DeviceType.dacGeLlType);
        new ProductType("IDU300-GE-20X FAN", 159, DeviceType.fanType);

        // IDU600-GE-16x
        new ProductType("IDU600-GE-16X RAC", 161, DeviceType.racType);
        new ProductType("IDU600-GE-16X DAC", 162, DeviceType.dacType);
        new ProductType("IDU600-GE-16X AUX", 163, DeviceType.auxType);
        new ProductType("IDU600-GE-16X DAC-GE", 164, DeviceType.dacGe3Type);
        new ProductType(Strings.IDU600_GE_16X_FAN_NAME.get(new String[0]), 165, DeviceType.fanType);

        // Group ids are looked up separately from product ids through groupFromId, by ConfigItem
        // class.
        INU300 = new ConfigItem("INU300", 1, null,
                false, true, true, "");
        IDU100 = new ConfigItem("IDU100", 8, null,
                true, false, false, "");
        new ConfigItem("IDU100-20x", 18, null,
                true, false, false, "");
        new ConfigItem("IDU300-20x", 19, null,
                true, false, false, "");
        new ConfigItem("IDU300-ES", 20, null,
                true, true, true, "");
        new ConfigItem("IDU300-155", 22, null,
                true, false, false, "");
        new ConfigItem("IDU300-16x", 23, null,
                true, false, false, "");
        IDU300_75x = new ConfigItem("IDU300-75x", 24, null,
                true, true, false, "");
        // The SPE, GE-20x and GE-16x groups pass one more boolean than the others and so use a
        // different ConfigItem constructor; only SPE passes a non-empty trailing string.
        IDU300_SPE = new ConfigItem("IDU300-SPE", 26, null,
                true, false,
                true,
                true,
                "EE");
        IDU300_GE_20X = new ConfigItem("IDU300-GE-20x", 27, null,
                true, true,
                true,
                true, "");
        IDU600_GE_16x = new ConfigItem("IDU600-GE-16x", 32, null,
                true, true,
                true,
                false, "");

        // Built after all entries so that the registry is created once every instance exists.
        lookup = new EnumRegistry(Strings.PRODUCT_TYPE_NAME.get(new String[0]), ProductType.class, new SimpleNodeFactory());
    }

    /**
     * The name and id go to EnumBase; the device type is kept for isEnabled and getComponentType2.
     */
    ProductType(final String s, final int id, final DeviceType componentType) {
        super(s, id);
        this.componentType = componentType;

        // The first id registered wins: racType stays mapped to 2 from INU300 RAC, and later RAC
        // products such as id 11 do not replace it.
        if (!valueByComponent.containsKey(componentType)) {
            valueByComponent.put(componentType, new Integer(id));
        }
    }

    /**
     * Casts the inherited lookup result, so the id must belong to a ProductType.
     */
    public static ProductType fromId(final int i) {
        return (ProductType) lookup(ProductType.class, i);
    }

    /**
     * Same lookup keyed by ConfigItem, so product ids and group ids live in separate spaces.
     */
    public static ConfigItem groupFromId(final int i) {
        return (ConfigItem) lookup(ConfigItem.class, i);
    }

    /**
     * True exactly when the device type reports itself as a RAC, for example ids 2, 11 and 128.
     */
    public final boolean isEnabled() {
        return componentType.isRac();
    }

    /**
     * Throws instead of returning null, so callers get a non-null device type or an exception.
     */
    public final DeviceType getComponentType2() {
        if (componentType == null) {
            throw new IllegalArgumentException("No Default Component Type");
        } else {
            return componentType;
        }
    }
}
