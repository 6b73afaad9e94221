package unnamed;

import portal.config.ethernet.erps.OamSettingsPanel;
import portal.publishers.ValueConverter;
import syviza.definition.EthernetPortUse;

final class ProtocolConverter implements ValueConverter {
    
    /**
     * Only invoke does any conversion; convert always returns null.
     */
    public Object convert(Object object) {
        return null;
    }
    
    /**
     * Maps a port use to true when OamSettingsPanel treats it as a special mode.
     */
    public Object invoke(Object object) {
        EthernetPortUse use = (EthernetPortUse)object;
        return DisplayFlags.box(OamSettingsPanel.isSpecialMode(use));
    }
}
