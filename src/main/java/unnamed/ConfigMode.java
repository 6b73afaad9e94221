/*
 * Defines a fixed set of configuration modes, each with an identifier and a display label, and
 * indexes them by lookup keys given at construction. Each constant's constructor appends itself to
 * a per-key list in a shared static map, and forKey reads that map back as an array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.app.BrandingConfig;

public final class ConfigMode {

    /**
     * Must stay above the constants: static fields initialize in textual order, so the
     * constructors would otherwise find this map null.
     */
    private static final Map BY_KEY = new HashMap();

    /**
     * Given two keys, so forKey returns this mode for either; constants built with no keys are
     * never returned by forKey.
     */
    public final static ConfigMode CIRCUIT_DRAG = new ConfigMode("CIRC_DRAG1", Strings.qy.format(), "ConfEditCircuits", "ConfEditAuxCircuits");

    public final static ConfigMode TC_SET_GE_MODE = new ConfigMode("TC_SET_GE", Strings.aqK.format());
    public final static ConfigMode TC_SET_MODE = new ConfigMode("TC_SET", Strings.aqJ.format());

    public final static ConfigMode LOW_MEMORY = new ConfigMode("LOW_MEM", Strings.KJ.format(BrandingConfig.getApplicationShortName(), BrandingConfig.getProductName(), BrandingConfig.getCompanyName(), BrandingConfig.getSupportUrl()));
    final String label;
    private final String id;

    private ConfigMode(String modeString, String label, String... argTypes) {
        this.id = modeString;
        this.label = label;
        String[] types = argTypes;
        int count = argTypes.length;
        for (int i = 0; i < count; i++) {
            String argType = types[i];
            // A key named by several modes shares one list, which keeps them in construction
            // order.
            List params = (List)CollectionUtils.putIfAbsent(BY_KEY, argType, new ArrayList());
            params.add(this);
        }

    }

    public final String getLabel() {
        return label;
    }

    public final String getName() {
        return id;
    }

    public static ConfigMode[] forKey(String key) {		
        List configModes = (List)BY_KEY.get(key);
        // An unknown key gives an empty array; a new array is built on each call.
        return configModes != null ? (ConfigMode[])configModes.toArray(new ConfigMode[0]) : new ConfigMode[0];
    }

}
