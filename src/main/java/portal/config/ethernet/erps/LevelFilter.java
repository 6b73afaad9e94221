/*
 * Computes which candidate sync ports may still be offered, given the ports already active. Each
 * known port is assigned level 0 or 1, with the assignment depending on the protection setting.
 * Level 0 allows at most two active ports and level 1 at most one. Active ports are first grouped
 * by level. A candidate is then kept if it has no level, is already active, exclusion is on, or
 * its level still has room.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.NumberUtil;

import syviza.definition.SyncPort;

final class LevelFilter implements Operation2
{
    private ValueCell protectionSetting;
    private ValueCell activePorts;
    private ValueCell candidates;
    /**
     * When true, a candidate is kept while its level's active count is at most the limit rather
     * than below it. Being active no longer keeps a port by itself.
     */
    private boolean reverse;
    private ValueCell excluded;
    
    LevelFilter(ConfigPanel panel, ValueCell protectionSetting, 
            ValueCell activePorts, ValueCell candidates, boolean reverse, 
            ValueCell excluded)
    {
        this.protectionSetting = protectionSetting;
        this.activePorts = activePorts;
        this.candidates = candidates;
        this.reverse = reverse;
        this.excluded = excluded;
    }
    
    private static void putLevels(Map levels, int level, SyncPort ... ports) 
    {
        for (SyncPort port : ports)
        {
            levels.put(port, NumberUtil.boxInt(level));
        }
    }
    
    public final Object operate() {
        Map<SyncPort, Integer> levels = new HashMap<SyncPort, Integer>();
        // With protection on, ports 1 to 4 form level 0 and ports 5 and 6 form level 1. Otherwise
        // ports 1 to 3 are level 0 and ports 4 and 5 are level 1. Any unlisted port gets no level
        // and is always kept.
        if ((Boolean) this.protectionSetting.getValue()) {
            putLevels(levels, 0, new SyncPort[] { SyncPort.PORT_1, SyncPort.PORT_2, SyncPort.PORT_3, SyncPort.PORT_4 });
            putLevels(levels, 1, new SyncPort[] { SyncPort.PORT_5, SyncPort.PORT_6 });
        }
        else {
            putLevels(levels, 0, new SyncPort[] { SyncPort.PORT_1, SyncPort.PORT_2, SyncPort.PORT_3 });
            putLevels(levels, 1, new SyncPort[] { SyncPort.PORT_4, SyncPort.PORT_5 });
        }
        List<Set> groups = new ArrayList<Set> ();
        groups.add(new HashSet());
        groups.add(new HashSet());
        // maximum number of active ports per level
        int[] limits = { 2, 1 };
        for (final SyncPort port : (List<SyncPort>) this.activePorts.getValue()) {
            Integer level;
            // Active ports without a level are not counted against any limit.
            if ((level = levels.get(port)) != null) {
                groups.get(level).add(port);
            }
        }
        final ArrayList<SyncPort> result = new ArrayList<SyncPort> ();
        for (final SyncPort port : (List<SyncPort>) this.candidates.getValue()) {
            Integer level;
            if ((level = levels.get(port)) == null || (!this.reverse && ((List)this.activePorts.getValue()).contains(port)) || (Boolean)this.excluded.getValue()) {
                result.add(port);
            }
            else if ((!this.reverse && limits[level] > groups.get(level).size()) || (this.reverse && limits[level] >= groups.get(level).size())) {
                result.add(port);
            }
        }
        return result;
    }
}
