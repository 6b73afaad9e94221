/*
 * Maps link-status icons to pairs of OID fragments. It turns a pair plus a zero-based index into
 * two EventOIDs, one under a 7.3 root and one under a 7.4 root, each including the map's version
 * prefix. All constructors funnel into one that fills the map, and every caller passing a leading
 * boolean goes through the constructor that comes out inactive. The static instances are fixed
 * maps for each version prefix, and all of them return the same publisher and listener lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.EventOID;
import wmt.common.framework.LinkStatusIcon;

public final class EventOidMap
    implements EventSource2
{

    /**
     * Has no parameter for the alternate line AIS or PRBS events, so both stay null and unusedPair
     * is dropped; the map is active.
     */
    private EventOidMap(String prefix, StringPair radioAis, StringPair radioLos, StringPair lineAis, StringPair lineFail, StringPair lineLoopback, StringPair radioLoopback, 
            StringPair unusedPair)
    {
        this(true, prefix, radioAis, radioLos, lineAis, null, lineFail, lineLoopback, radioLoopback, null);
    }

    /**
     * The only constructor that keeps all eight pairs; the two 1.4 maps use it.
     */
    private EventOidMap(String prefix, StringPair radioAis, StringPair radioLos, StringPair lineAis, StringPair lineAisAlt, StringPair lineFail, StringPair lineLoopback, 
            StringPair radioLoopback, StringPair prbsActive)
    {
        this(true, prefix, radioAis, radioLos, lineAis, lineAisAlt, lineFail, lineLoopback, radioLoopback, prbsActive);
    }

    // the flag passed in is not used; these maps are always inactive
    private EventOidMap(boolean flag, String prefix, StringPair radioAis, StringPair radioLos, StringPair lineAis, StringPair lineFail, StringPair lineLoopback, StringPair radioLoopback, 
            StringPair unusedPair)
    {
        // Besides the alternate line AIS and PRBS entries, radioLos and lineFail are also forced
        // to null. Such maps therefore answer only radio AIS, line AIS and the two loopbacks.
        this(false, prefix, radioAis, null, lineAis, null, null, lineLoopback, radioLoopback, null);
    }

    private EventOidMap(boolean active, String prefix, StringPair radioAis, StringPair radioLos, StringPair lineAis, StringPair lineAisAlt, StringPair lineFail, StringPair lineLoopback, 
            StringPair radioLoopback, StringPair prbsActive)
    {
        // Every icon except LINE_AIS_ALT is stored even when its pair is null, but getEvents
        // treats a null value and a missing key the same way.
        pwByKey = new HashMap();
        enabled = active;
        versionPrefix = prefix;
        pwByKey.put(LinkStatusIcon.RADIO_AIS, radioAis);
        pwByKey.put(LinkStatusIcon.RADIO_LOS, radioLos);
        pwByKey.put(LinkStatusIcon.LINE_AIS, lineAis);
        if(lineAisAlt != null)
            pwByKey.put(LinkStatusIcon.LINE_AIS_ALT, lineAisAlt);
        pwByKey.put(LinkStatusIcon.LINE_FAIL, lineFail);
        pwByKey.put(LinkStatusIcon.LINE_LOOPBACK, lineLoopback);
        pwByKey.put(LinkStatusIcon.RADIO_LOOPBACK, radioLoopback);
        pwByKey.put(LinkStatusIcon.PRBS_ACTIVE, prbsActive);
    }

    /**
     * Returns a new array of the same three icons on every call, whichever map it is and whether
     * or not it is active.
     */
    public final LinkStatusIcon[] getPublishers()
    {
        return (new LinkStatusIcon[] {
            LinkStatusIcon.LINE_LOOPBACK, LinkStatusIcon.RADIO_LOOPBACK, LinkStatusIcon.PRBS_ACTIVE
        });
    }

    /**
     * Each entry pairs a normal-state icon with the icons grouped under it. RADIO_LOF appears
     * here, but no map stores a pair for it, so getEvents returns nothing for it.
     */
    public final List getListeners()
    {
        ArrayList listeners = new ArrayList();
        listeners.add(Pair.create(LinkStatusIcon.LINE_NORMAL, Arrays.asList(new LinkStatusIcon[] {
            LinkStatusIcon.LINE_AIS, LinkStatusIcon.LINE_AIS_ALT, LinkStatusIcon.LINE_FAIL
        })));
        listeners.add(Pair.create(LinkStatusIcon.RADIO_NORMAL, Arrays.asList(new LinkStatusIcon[] {
            LinkStatusIcon.RADIO_LOS, LinkStatusIcon.RADIO_LOF, LinkStatusIcon.RADIO_AIS
        })));
        return listeners;
    }

    // one OID under the 7.3 tree and one under the 7.4 tree, for the given zero-based index
    public final EventOID[] getEvents(LinkStatusIcon icon, int i)
    {
        // Example: DEFAULT (1.15) with LINE_AIS (".3.1.1.", ".1") and i = 0 gives
        // "7.3.1.15.3.1.1.1.1" and "7.4.1.15.3.1.1.1.1". The index is written as i + 1.
        StringPair pair = (StringPair)pwByKey.get(icon);
        // An icon with no pair, or a null pair, yields an empty array rather than null. Example:
        // VERSION_1_10 with RADIO_AIS (".4.2.1.2.", "") and i = 2 gives "7.3.1.10.4.2.1.2.3" and
        // "7.4.1.10.4.2.1.2.3", because the empty suffix adds nothing after the index.
        if(pair == null)
            return new EventOID[0];
        else
            return (new EventOID[] {
                new EventOID((new StringBuffer()).append("7.3").append(versionPrefix).append(pair.first).append(i + 1).append(pair.second).toString()), new EventOID((new StringBuffer()).append("7.4").append(versionPrefix).append(pair.first).append(i + 1).append(pair.second).toString())
            });
    }

    public final boolean isActive()
    {
        return enabled;
    }

    /**
     * Built by the eight-pair constructor, the two 1.4 maps are the only ones with PRBS and
     * LINE_AIS_ALT pairs. They differ only in the alternate AIS suffix and the line fail pair.
     */
    public static final EventOidMap VERSION_1_4_A = new EventOidMap(".1.4", new StringPair(".4.2.", ".2"), new StringPair(".4.1.", ".1"), new StringPair(".3.1.1.", ".1"), new StringPair(".4.2.", ".4"), new StringPair(".4.1.", ".2"), new StringPair(".3.1.1.", ".3"), new StringPair(".3.1.1.", ".2"), new StringPair(".3.1.1.", ".4"));
    public static final EventOidMap VERSION_1_4_B = new EventOidMap(".1.4", new StringPair(".4.2.", ".2"), new StringPair(".4.1.", ".1"), new StringPair(".3.1.1.", ".1"), new StringPair(".4.2.", ".3"), new StringPair(".4.1.", ".4"), new StringPair(".3.1.1.", ".3"), new StringPair(".3.1.1.", ".2"), new StringPair(".3.1.1.", ".4"));
    /**
     * Goes through the flag-taking constructor, so it is inactive and holds only the two loopback
     * pairs.
     */
    public static final EventOidMap VERSION_1_5_FLAGGED = new EventOidMap(false, ".1.5", null, null, null, null, new StringPair(".3.1.", ".2"), new StringPair(".3.1.", ".1"), null);
    /**
     * Goes through the seven-pair constructor with a null line fail pair, so LINE_FAIL yields no
     * events here.
     */
    public static final EventOidMap VERSION_1_10 = new EventOidMap(".1.10", new StringPair(".4.2.1.2.", ""), new StringPair(".4.1.", ".1"), new StringPair(".3.1.1.", ".1"), null, new StringPair(".3.1.1.", ".3"), new StringPair(".3.1.1.", ".2"), null);
    // The 1.10 (SMX) loopback-only map, used for the SMX diagnostics' forcible-state filter.
    public static final EventOidMap SMX = new EventOidMap(false, ".1.10", null, null, null, null, new StringPair(".3.1.2.", ""), new StringPair(".3.1.2.", ""), null);
    // The 1.15 map, the default (NCM) event set.
    public static final EventOidMap DEFAULT = new EventOidMap(".1.15", new StringPair(".4.2.", ".2"), new StringPair(".4.1.", ".1"), new StringPair(".3.1.1.", ".1"), new StringPair(".4.1.", ".2"), new StringPair(".3.1.1.", ".3"), new StringPair(".3.1.1.", ".2"), null);

    // The two maps with a PRBS event: tributary side and client side.
    public static final EventOidMap PRBS_TRIB = VERSION_1_4_A;
    public static final EventOidMap PRBS_CLIENT = VERSION_1_4_B;
    // The diagnostics panels' basic map (the 7.3.1.14 set) and alternate map (the flagged 1.10
    // set).
    public static final EventOidMap BASIC;
    public static final EventOidMap ALTERNATE;

    static
    {
        // Uses the same pairs as DEFAULT, but under the .1.14 prefix.
        BASIC = new EventOidMap(".1.14", new StringPair(".4.2.", ".2"), new StringPair(".4.1.", ".1"), new StringPair(".3.1.1.", ".1"), new StringPair(".4.1.", ".2"), new StringPair(".3.1.1.", ".3"), new StringPair(".3.1.1.", ".2"), null);
        // Inactive; it keeps radio AIS, line AIS and the same two .3.1.2. loopback pairs as SMX.
        ALTERNATE = new EventOidMap(false, ".1.10", new StringPair(".4.2.1.2.", ""), null, new StringPair(".3.1.1.", ".1"), null, new StringPair(".3.1.2.", ""), new StringPair(".3.1.2.", ""), null);
    }

    /**
     * Inserted between the 7.3 or 7.4 root and the pair's first part; every instance's prefix
     * starts with a dot.
     */
    private final String versionPrefix;
    private final Map pwByKey;
    /**
     * Reported by isActive; it is false for every map built through the flag-taking constructor.
     */
    private final boolean enabled;
}
