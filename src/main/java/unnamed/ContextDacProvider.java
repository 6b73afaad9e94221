/*
 * Collects shelf slots once, in the constructor, then turns each slot into a performance group
 * whenever sources are requested. For the IDU300_SPE level the slot list is a fixed set of three
 * slots; otherwise it comes from the slot templates for the frame, the settings' enabled state and
 * the flag. getSources and getSensors return the same groups, in slot order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.DeviceType;

/**
 * Provides DAC performance sources, one per shelf slot.
 * Sources are cached and shared between instances.
 */
public final class ContextDacProvider implements SensorProvider {
    private final Scope framework;
    private final StateInfo settings;
    private DeviceType frame;
    /**
     * Static, so every provider reads and fills the same map; its keys are three-element lists,
     * which compare element by element with equals.
     */
    private final static Map cache = new HashMap();
    private List entries = new ArrayList();
    private final boolean flag;
    
    public ContextDacProvider(Scope framework, DeviceType frame,
        StateInfo settings, boolean flag) {
        this.frame = frame;
        this.framework = framework;
        this.settings = settings;
        this.flag = flag;
        loadEntries();
    }
    private void loadEntries() {
        // The early return keeps the template slots out of the list for this level.
        if (settings.getLevel() == ProductType.IDU300_SPE) {
            entries.add(ShelfSlot.PORT_1);
            entries.add(ShelfSlot.PORT_2);
            entries.add(ShelfSlot.CHANNEL_6);
            return;
        }
        
        final ShelfSlot[] slots = ShelfSlot.slotTemplates(
            ComponentVariant.create(frame,
                settings.isEnabled(), flag));
        
        for (int i = 0; i < slots.length; ++i) {
            final ShelfSlot slot = slots[i];
            entries.add(slot);
        }
        
    }
    
    public final String getName() {
        return "DAC " + Strings.DAC_SOURCE_NAME.format(new String[0]);
    }
    
    public final ShelfSlot[] getEntries() {
        // Returns a new array each call, so callers that change it leave the slot list untouched.
        return (ShelfSlot[]) entries.toArray(new ShelfSlot[0]);
    }
    
    public final ArbGroup[] getSources(ViewSwitcher viewSwitcher) {
        List groups = new ArrayList();
        
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            final ShelfSlot slot = (ShelfSlot) iterator.next();
            int count;
            final AdTree tree = framework.getScope();
            count = slot.getCount();
            // Slots are told apart only by their count, so two slots with equal counts under the
            // same Ad and frame share one cached group.
            final List key = Arrays.asList(new Object[] { tree.getAd(), frame,
                NumberUtil.boxInt(count) });
            // On a miss a grabber is built and supplied once and the group is stored; later calls
            // for an equal key, from any provider, get that same group.
            ArbGroup group = (ArbGroup) cache.get(key);
            if (group == null) {
                
                group = new DacPerformanceDataGrabber(getName(), tree, frame,
                    settings.isCritical(), framework.getConnection(), slot,
                    1000).supply();
                cache.put(key, group);
            }
            groups.add(group);
        }
        
        return (ArbGroup[]) groups.toArray(new ArbGroup[0]);
    }
    
    public final ArbGroup[] getSensors(ViewSwitcher viewSwitcher) {
        return getSources(viewSwitcher);
    }
    
    public final boolean isEnabled() {
        return true;
    }
    
    public final int getOrder() {
        return 0;
    }
}
