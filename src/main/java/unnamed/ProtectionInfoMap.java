/*
 * Lookups over a caller-supplied map of QueryContext entries keyed by ContextId. getProtectionInfo
 * reads one key directly and getProtectionInfoByChild scans the entries for one containing the id;
 * both replace a miss with a fresh ProtectionInfo(null), so callers never get null. equals and
 * hashCode compare by reflection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import wmt.common.framework.ContextId;

public final class ProtectionInfoMap implements Expression2
{
    /**
     * Stored without copying, so later changes by the caller show up in every lookup.
     */
    private final Map _infoMap;

    public ProtectionInfoMap(final Map infoMap)
    {

        this._infoMap = infoMap;
    }

    public final Collection getInfo()
    {
        // Returns the map's live values view, not a snapshot.
        return this._infoMap.values();
    }

    public final QueryContext getProtectionInfoByChild(final ContextId contextId)
    {
        QueryContext info = null;
        if (contextId == null) {
            // Thrown before the scan, so a null id fails even on an empty map.
            throw new NullPointerException();
        }
        final Iterator iterator = this._infoMap.values().iterator();

        // Scans in the map's iteration order and returns the first entry that contains the id;
        // with several matches, that order decides which wins.
        while (iterator.hasNext()) {
            info = (QueryContext) iterator.next();

            if (info.contains(contextId)) {
                return info;
            }
        }

        /* return new empty protection as a default. */
        return this.makeNotNull(null);
    }

    public final QueryContext getProtectionInfo(final ContextId contextId)
    {
        /* return new empty protection if none is stored. */
        final QueryContext protectionInfo =
                (QueryContext) this._infoMap.get(contextId);

        return this.makeNotNull(protectionInfo);
    }

    /**
     * Each miss builds a new ProtectionInfo, so two misses never return the same object.
     */
    private QueryContext makeNotNull(final QueryContext protectionInfo)
    {
        return (protectionInfo == null) ?
            (QueryContext) (new ProtectionInfo (null)) :
                protectionInfo;
    }

    public final int hashCode() 
	{
		return ReflectionUtils.reflectionHashCode(this);
	}

	public final boolean equals(final Object that) 
	{
		return ReflectionUtils.reflectionEquals(this, that);
	}
}
