/*
 * For the ContextId in the port cell, builds a map from each channel linked to it to the set of
 * paths on that link. Each ContextPair key in the link map contributes its other side when that
 * side is not null. When the exclude map holds a selection for this channel, the paths are
 * narrowed to the selected ones that removeDisabled keeps.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class PortPairMapper implements Operation2
  {
    private ValueCell portSource;
    private ValueCell linkMap;
    private ValueCell excludeMap;
    
    PortPairMapper(ValueCell portSource, ValueCell linkMap, ValueCell excludeMap)
      {
        this.portSource = portSource;
        this.linkMap = linkMap;
        this.excludeMap = excludeMap;
      }
    
    public final Object operate()
      {
        Object portObj = portSource.getValue();
        wmt.common.framework.ContextId thisChannel = (wmt.common.framework.ContextId)portObj;
        Map result = new HashMap();
        for (Iterator it = ((Map)linkMap.getValue()).keySet().iterator(); it.hasNext();)
          {
            ContextPair next = (ContextPair)it.next();
            wmt.common.framework.ContextId otherChannel = next.other(thisChannel);
            if (otherChannel != null)
              {
                Set selected = (Set)((Map)excludeMap.getValue()).get(portSource.getValue());
                Set paths = (Set)((Map)linkMap.getValue()).get(next);
                // The paths are copied so that retainAll does not change the set held in the link
                // map.
                Set filtered = new HashSet(paths);
                if (selected != null)
                  {
                    filtered.retainAll(EnabledTypeEntry
                        .removeDisabled(selected));
                  }
                // If two pairs give the same other channel, the one met later in iteration
                // replaces the earlier one.
                result.put(otherChannel, filtered);
              }
          }
        return result;
      }
  }
