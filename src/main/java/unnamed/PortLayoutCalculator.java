/*
 * Formula host that computes connection-type options for a combined Ethernet/TDM layout from two
 * option lists, the first tied to MIXED_A and the second to MIXED_B. At the hidden message level,
 * evaluate derives a drop count, adds both lists' options adjusted per mode, and appends an
 * ETHERNET_TDM entry sized from one list. At other levels it only merges the two lists. resolve
 * reads the TDM port count of that ETHERNET_TDM entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import portal.publishers.Operation;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.PortGroupType;

public final class PortLayoutCalculator implements FormulaHost
{
    private final Map portSets;
    /**
     * When true, evaluate caps the drop count by the free ports; when false, it uses the dropCount
     * argument as given.
     */
    private final boolean limitPorts;

    public PortLayoutCalculator(Map portSets, boolean limitPorts)
    {
        this.portSets = portSets;
        this.limitPorts = limitPorts;
    }

    public final Map getProperties()
    {
        return portSets;
    }

    public final Operation getPublisher()
    {
        return new ConstantOperation(new ArrayList());
    }

    /**
     * Key used to look up a mode's used ports: the tree's ad, the ETHERNET_TDM group and the mode.
     */
    private static ConnectableKey createSetting(AdTree tree, ConnectionType stdMode)
    {
        return new ConnectableKey(tree.getAd(), PortGroupType.ETHERNET_TDM, stdMode);
    }

    /**
     * Free ports for one mode: the countPorts value minus the highest used port number, or the
     * whole value when no port is used. With countPorts 8 and used ports {1, 3}, this gives 8 - 3
     * = 5.
     */
    private int availablePorts(SortedSet mixAPorts, List myChoices)
    {
        if (mixAPorts != null && !mixAPorts.isEmpty())
        {
            int i = countPorts(myChoices);
            Integer j = (Integer)mixAPorts.last();
            int k = i - j;
            return k;
        }
        else
        {
            return countPorts(myChoices);
        }
    }

    /**
     * Port count plus one of the TDM option that getFor finds for UNKNOWN, or 1 when it finds
     * none; 7 ports give 8.
     */
    private static int countPorts(List options)
    {
        ConnectionTypeOptions tc = ConnectionTypeOptions.getFor(options, ConnectionType.UNKNOWN, PortType.tdm);

        if (tc == null)
        {
            return 1;
        }

        ConnectionSize cl = tc.getSize(PortType.tdm);
        int d = cl.getPortCount() + 1;
        return d;
    }

    /**
     * Takes the first option that supports the port type and sets its drop display count to
     * loopCount; returns null when no option supports it.
     */
    private static ConnectionSize dropDisplaySize(List oValues, int loopCount, PortType portGroup)
    {
        ConnectionSize cl = null;
        Iterator lcv = oValues.iterator();

        while (lcv.hasNext())
        {
            ConnectionTypeOptions tc = (ConnectionTypeOptions)lcv.next();

            if (tc.supportsAny(portGroup))
            {
                cl = tc.getSize(portGroup);
                cl = cl.setPortsDropDisplay(loopCount);
                break;
            }
        }

        return cl;
    }

    /**
     * Only one list contributes. When descMostPorts is non-null, each of its options except ART
     * has dropDisplay ports subtracted, with maxPorts used for both Ethernet and TDM; otherwise
     * each option of descLeastPorts is zeroed for dropDisplay. When both are null, nothing is
     * added.
     */
    private static void addDefinitions(int maxPorts, List descMostPorts, List descLeastPorts, List dest, ConnectionType dropDisplay)
    {
        if (descMostPorts != null)
        {
            Map portCounts = new HashMap();
            portCounts.put(PortType.ethernet, NumberUtil.boxInt(maxPorts));
            portCounts.put(PortType.tdm, NumberUtil.boxInt(maxPorts));
            Iterator lcv = descMostPorts.iterator();

            while (lcv.hasNext())
            {
                ConnectionTypeOptions tc = (ConnectionTypeOptions)lcv.next();

                if (tc.getName() != ConnectionType.ART)
                {
                    tc = tc.subtract(dropDisplay, portCounts);
                    dest.add(tc);
                }
            }
        }
        else if (descLeastPorts != null)
        {
            Iterator lcv = descLeastPorts.iterator();

            while (lcv.hasNext())
            {
                ConnectionTypeOptions tc = (ConnectionTypeOptions)lcv.next();
                tc = tc.zero(dropDisplay);
                dest.add(tc);
            }
        }
    }

    public final Object evaluate(AdTree baseObject, MessageLevel message, int dropCount, int dropLimit, Object first, Object second, Map usedPorts)
    {
        List d1 = (List)first;
        List d2 = (List)second;

        if (message.isHidden())
        {
            int min_a = 0;
            List c = new ArrayList();
            List d = null;
            int count = 0;

            // The cap is the smaller of the two modes' free ports minus one, but never more than
            // dropLimit and never below zero.
            if (limitPorts)
            {
                int maxAcrossModes = 0;
                SortedSet mixAPorts = (SortedSet)usedPorts.get(PortLayoutCalculator.createSetting(baseObject, ConnectionType.MIXED_A));
                SortedSet mixBPorts = (SortedSet)usedPorts.get(PortLayoutCalculator.createSetting(baseObject, ConnectionType.MIXED_B));
                maxAcrossModes = Math.min(availablePorts(mixAPorts, d1), availablePorts(mixBPorts, d2));
                // With 5 and 4 ports free and dropLimit of 10, count is min(10, 3) = 3.
                count = Math.min(dropLimit, maxAcrossModes - 1);
                // If either mode has 0 free ports, count is -1 and becomes 0 here.
                min_a = Math.max(0, count);
            }
            else
            {
                min_a = dropCount;
            }

            // The two calls swap the lists. With only d1 present, c gets d1's options reduced for
            // MIXED_A and then the same options zeroed for MIXED_B.
            addDefinitions(min_a, d1, d2, c, ConnectionType.MIXED_A);
            addDefinitions(min_a, d2, d1, c, ConnectionType.MIXED_B);

            // d1 supplies the sizes unless it is null or empty; d2 is then used even when null,
            // and in that case no ETHERNET_TDM entry is added.
            if (d1 != null && !d1.isEmpty())
            {
                d = d1;
            }
            else
            {
                d = d2;
            }

            if (d != null)
            {
                List sizes = new ArrayList();
                sizes.add(Pair.create(PortType.tdm, PortLayoutCalculator.dropDisplaySize(d, min_a, PortType.tdm)));
                sizes.add(Pair.create(PortType.ethernet, PortLayoutCalculator.dropDisplaySize(d, min_a, PortType.ethernet)));
                sizes.add(Pair.create(PortType.aux, ConnectionSize.createAux(0)));
                ConnectionTypeOptions tc = new ConnectionTypeOptions(ConnectionType.ETHERNET_TDM, sizes);
                c.add(tc);
            }

            return c;
        }
        else
        {
            // At the other levels, no drop count applies and DescriptorMerger combines the two
            // lists.
            DescriptorMerger merger = new DescriptorMerger();
            Object merged = merger.mergeLists(d1, d2);
            return merged;
        }
    }

    /**
     * Returns the TDM port count of the list's ETHERNET_TDM option as a Decimal, or null when
     * there is no such option.
     */
    public final Decimal resolve(Object value)
    {
        List d = (List)value;
        ConnectionTypeOptions tc = ConnectionTypeOptions.getFor(d, ConnectionType.ETHERNET_TDM, PortType.tdm);

        if (tc == null)
        {
            return null;
        }
        else
        {
            ConnectionSize cl = tc.getSize(PortType.tdm);
            int ls = cl.getPortCount();
            Decimal p = new Decimal(ls);
            return p;
        }
    }
}
