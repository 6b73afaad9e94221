/*
 * Lookup and update contract for devices keyed by terminal type and numeric id, plus a listing of
 * all device nodes.
 */
package wmt.common.framework;

import unnamed.TerminalType;

public interface ItemSource {
    PhysicalLocation lookup(TerminalType terminalType, int id);

    void clear(TerminalType type);

    void set(TerminalType terminalType, DeviceType type, int id);

    DeviceNode[] getItems();
}
