/*
 * Loads object definitions once, into a singleton built when the class initialises. The source is
 * a downloaded definition file, or the bundled resource in debug mode or when the download fails.
 * Parsing fills the name, id, group and event maps through a DefinitionRegistry given this
 * instance. Children-first indexes are then assigned across all definitions. Lookups by name fall
 * back to placeholder definitions rather than null. The static createHandler and readValue map
 * each access mode to a handler class and decode its value, so both must agree per mode.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import wmt.common.app.AppPrefs;
import wmt.common.framework.AlarmEntry;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.EventOID;
import wmt.common.framework.FileDownloader;
import wmt.common.framework.ObjectDefinitionsManager;
import wmt.common.framework.ZonedDate;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefinitionParser;
import syviza.definition.PropertyLookup;

public final class ObjectDefinitions
{
    /**
     * Created during class initialisation, so the first use of the class runs the whole load,
     * including any download.
     */
    private final static ObjectDefinitions instance = new ObjectDefinitions();
    /**
     * Names in this set decode as the generic ip address type in readValue, whatever their size.
     */
    private final static Set ipNames = new HashSet();

	/**
	 * Public switch for the missing-definition warning printed by getObjectOfType.
	 */
	public static boolean warnOnUnknown = true;

    final Map objectsByName = new HashMap();
    final Map objectsById = new HashMap();
	final Map groupedObjects = new HashMap();
	final Map eventObjects = new HashMap();
    String version;

	/**
	 * Object names for which no warning is printed when their definition is missing.
	 */
	private static HashSet knownNames = new HashSet();

	static {
		knownNames.add("TRIB_CONFIG_NSM_SYNC_CLOCK_SOURCE");
		knownNames.add("TRIB_CONFIG_NSM_PRBS_PATTERN");
		knownNames.add("TRIB_CONFIG_NSM_SYNC_CLOCK_STATUS");
	}

	public static ObjectDefinitions getInstance() {
        return instance;
    }

    private ObjectDefinitions()
	{
        InputStream in = null;

        try {
            in = openStream();
            // The registry receives this instance, and it is where the maps get their entries;
            // nothing else here adds to them.
            DefinitionRegistry registry = new DefinitionRegistry(this);
            ObjectDefinitionParser parser = new ObjectDefinitionParser(false);
            parser.parse2(in, registry);
            registry.handleMessage(SecureTerminalConnection.logOnOffType);

            // If parsing produced no groups, the bundled resource is parsed into the same registry
            // with a parser created with true.
            if (groupedObjects.isEmpty())
			{
                InputStream defaultStream = openDefaultStream();
                parser = new ObjectDefinitionParser(true);
                parser.parse2(defaultStream, registry);
            }

            // Runs after all parsing, so every child name can be resolved through objectsByName.
            assignLoadOrder();
        }
		finally
		{
            if (in != null)
			{
                try {
                    in.close();
                }
				catch (IOException e)
				{
                    e.printStackTrace();
                }
                in = null;
            }
        }
    }

    private InputStream openStream()
	{
        // Debug mode skips the download entirely.
        if (CharBufferStub.isDebug())
		{
            return openDefaultStream();
        }

        try
		{
            // Any exception from downloading or opening the file is logged, and the bundled
            // resource is used instead.
            File f = ObjectDefinitionsManager.getInstance().downloadDefinitionFile(new FileDownloader(), null);
            System.out.println("Object Definitions: Using object definitions from '" + f.getName() + "'.");
            return new FileInputStream(f);
        }
		catch (Exception e)
		{
            CharBufferStub.logException(e);
        }

        System.out.println("Object Definitions: Using default object definitions.");
        return openDefaultStream();
    }

    private void assignLoadOrder()
	{
        int order = 0;
        Set visited = new HashSet();
        // Roots are visited in the order ReverseIntegerComparator gives to the ids.
        Set keys = new TreeSet(new ReverseIntegerComparator(this));
        keys.addAll(objectsById.keySet());

        for (Iterator i = keys.iterator(); i.hasNext();)
		{
            Integer key = (Integer) i.next();
            ObjectDef od = (ObjectDef) objectsById.get(key);
            // The running order and the shared visited set carry across roots, so each definition
            // gets one distinct index.
            order = assignOrder(od, visited, order);
        }
    }

    /**
     * The smallest id in natural order. TreeSet.first throws NoSuchElementException when no ids
     * were loaded.
     */
    public final int getFirstId()
	{
        TreeSet keys = new TreeSet(objectsById.keySet());
        return ((Integer) keys.first()).intValue();
    }

    private int assignOrder(final ObjectDef od, Set visited, final int order)
	{
        // A definition already visited, whether through a cycle, a second parent or an earlier
        // root, keeps its first index and prints this message.
        if (visited.contains(od))
		{
			System.out.println("Waring circular dependancy" + od);
            return order;
        }

        visited.add(od);
        int nextOrder = order;
        Collection childCollection = od.getChildCollection();

        // Children are indexed before their parent. For example, A with leaf children B and C,
        // starting at 0, gives B 0, C 1 and A 2, and returns 3.
        for (Iterator i = childCollection.iterator(); i.hasNext();)
		{
            String name = (String) i.next();
            ObjectDef node = (ObjectDef) objectsByName.get(name);

            // Child names with no definition are skipped.
            if (node != null)
			{
                nextOrder = assignOrder(node, visited, nextOrder);
            }
        }

        od.setIndex(nextOrder++);
        return nextOrder;
    }

    private InputStream openDefaultStream()
	{
        String resource = "objects-00.00.00.xml";
        // Loaded through the class loader, which returns null if the resource is absent.
        return getClass().getClassLoader().getResourceAsStream(resource);
    }

    public final ObjectDef getObject(String name)
	{
        return getObjectOfType(name, (byte) 2);
    }

    public final ObjectDef getObjectOfType(String name, byte type)
	{
        ObjectDef od = (ObjectDef) objectsByName.get(name);
        // Renamed definitions resolve here; a null result leads to the fallbacks below.
        od = PropertyLookup.resolveRenamed(od, objectsByName);

        if (od == null)
		{
            od = PropertyLookup.lookupDefinition(name);
			if (od == null)
			{
                // Warns only for names outside knownNames, and only while warnOnUnknown is set and
                // CharBufferStub is enabled.
                if (!knownNames.contains(name) && warnOnUnknown && CharBufferStub.isEnabled())
				{
                    System.err.println(name + " is not objects.xml the radio may not have the correct version loaded on it.");
                }

                // Placeholder value by type: 2 gives int 0, 4 an empty byte key, 20 "fake", and 68
                // FALSE. Any other type keeps int 0. The result carries the "(B_DEFAULT)" marker.
                Object[] defVal = new Object[]{NumberUtil.boxInt(0)};
                switch (type)
                {
                    case 2:
                        defVal = new Object[]{NumberUtil.boxInt(0)};
                        break;
                    case 4:
                        defVal = new Object[]{new ByteArrayKey(new byte[0])};
                        break;
                    case 20:
                        defVal = new Object[]{"fake"};
                        break;
                    case 68:
                        defVal = new Object[]{Boolean.FALSE};
                }

				return new ObjectDef(name, true, type, 0, defVal, false, "(B_DEFAULT)");
			}
        }
		else
		{
			// A found definition whose name has a fake value in AppPrefs is replaced by
			// PropertyLookup's definition. Without one, it becomes a type-2 placeholder holding 0.
			if (AppPrefs.hasFakeValue(name))
			{
				od = PropertyLookup.lookupDefinition(name);
				if (od == null)
				{
					return new ObjectDef(name, true, (byte) 2, 0, new Object[] {new Integer(0)}, false, "(B_DEFAULT)");
				}
			}
        }

        // Only definitions that reach this point get the requested type applied; the placeholders
        // above return earlier.
        if (od != null)
		{
            od.updateAccessMode(type);
        }

        return od;
    }

    public final ObjectDef attachObject(final EnumRegistry ot, final String name)
	{
		// getObjectOfType never returns null, so od is always set here.
		final ObjectDef od = getObjectOfType(name, (byte) 2);
		od.setObjectType(ot);
		return od;
	}

    public final ObjectDef detachObject(final EnumRegistry ot, final String name)
	{
		final ObjectDef od = getObjectOfType(name, (byte) 2);
		od.registerType(ot);
		return od;
	}

    public final Collection getCollectionFor(final TerminalType tt, final DeviceType dt)
	{
		// Expandable terminal types use the "IDU" group and others "INU". A missing group gives an
		// empty list.
		final Map m = (Map) groupedObjects.get(tt.isExpandable() ? "IDU" : "INU");
		if (m != null)
		{
			if (tt.isExpandable() && dt == DeviceType.nccType)
			{
				return (Collection) CollectionUtils.getOrDefault(m, "CONTROLLER", new ArrayList());
			}
			else if (!tt.isExpandable() && dt == DeviceType.npcType)
			{
				return (Collection) CollectionUtils.getOrDefault(m, "NODE_PROTECTION_CARD", new ArrayList());
			}
            else
			{
                String key = null;

                // Keys by device: fan2u uses the fan type's display name, dacGeLl uses "DAC_GE",
                // and dacGe3 prefers "DAC_GEv3" when present, else "dac.ge3". Any other device
                // uses its display name with spaces as underscores, so "A B" gives "A_B".
                if (dt == DeviceType.fan2uType)
				{
                    key = DeviceType.fanType.getDisplayName();
                }
				else if (dt == DeviceType.dacGeLlType)
				{
                    key = "DAC_GE";
                }
				else if (dt == DeviceType.dacGe3Type)
				{
                    if (m.containsKey("DAC_GEv3"))
					{
                        key = "DAC_GEv3";
                    }
					else
					{
                        key = "dac.ge3";
                    }
                }
				else if (dt == DeviceType.fan2uType)
				{
                    key = DeviceType.fanType.getDisplayName();
                }
				else
				{
                    key = dt.getDisplayName().replace(' ', '_');
                }

                Collection c = (Collection) m.get(key);

				// A missing key gives a new empty list. A found collection is returned as stored
				// in the map.
				if (c == null)
				{
					c = new ArrayList();
				}

				if (c == null)
				{
					c = new ArrayList();
				}

				return c;
            }
		}

        return new ArrayList();
    }

	/**
	 * The alarm entries defined for a terminal type and device type, as getCollectionFor gives
	 * them.
	 */
	public final Collection lookupAlarmTypes(final TerminalType tt, final DeviceType dt)
	{
		return getCollectionFor(tt, dt);
	}

	public final Collection getCollection(final String collectionName, final String key)
	{
    	final Map m;
    	if ((m = (Map) groupedObjects.get(collectionName)) != null)
		{
			// Unlike getCollectionFor, this returns null when the group or the key is missing.
			return (Collection) m.get(key);
		}
		return null;
	}

    public final String getVersion()
	{
        return version;
    }

    public final Collection getAllObjects()
	{
        // A view backed by the name map, so it reflects later changes to it.
        return objectsByName.values();
    }

    public static ProtocolObject createHandler(final QueryOptions md)
	{
		return createHandler(md.getDefinition(), md.getCategory(), md.getMainColumns());
	}

    public static ProtocolObject createHandler(final ObjectDef od, final ObjectIdentifier2 id, final SlotContext sc)
	{
        ProtocolObject pk;

        // Access mode picks the handler class. Modes 2, 4, 37 and 69 use a set-based handler when
        // the definition has an object type and isTypeSet holds. A mode not listed throws
        // RuntimeException.
        switch (od.getAccessMode())
		{
            case 2:
                if (od.getObjectType() != null && od.isTypeSet())
				{
                    pk = new SetValueField(sc, od, id, od);
                }
				else
				{
                    pk = new AbstractValueField(sc, od, id);
                }
                break;
            case 4:
            case 37:
            case 69:
                if (od.getObjectType() != null && od.isTypeSet())
				{
                    pk = new IndexSetWriter(sc, od, id, od);
                }
				else
				{
                    pk = new OctetString(sc, od, id);
                }
                break;

            case 6:
                pk = new OctetString(sc, od, id);
                break;

            case 20:
                pk = new DisplayStringObject(sc, od, id);
                break;

            case 68:
                pk = new IntFromBooleanField(sc, od, id);
                break;

            case 36:
                pk = new NullableOctetStringField(sc, od, id);
                break;

            case 65:
            case 66:
            case 70:
            case 80:
                pk = new LongIntegerValue(sc, od, id);
                break;

            case 64:
                pk = new IpAddressWriter(sc, od, id, od);
                break;

            case 116:
                pk = new ContextBytesWriter(sc, od, id);
                break;

            default:
			{
                throw new RuntimeException("Unknown object type " + od.getAccessMode() + " for " + od.getName());
            }
        }

        return pk;
    }

	/**
	 * Casts pk to the class that createHandler builds for the same mode, so pk should come from
	 * createHandler with this definition.
	 */
	public static Object readValue(final ProtocolObject pk, final ObjectDef od)
	{
		Object ret=null;
		AbstractValueField vf;
		OctetString ov;

		switch (od.getAccessMode())
		{
	    	case 2:
				vf = (AbstractValueField) pk;
				if (od.isTypeSet() && od.getObjectType() != null)
				{
					ret = BinaryCodec.decodeSetFromLong(vf.getValue(), od.getSize(), od.getObjectType(), 1);
				}
				else
				{
					ret = new Decimal(vf.getCount());
                }
				break;

			case 4:
				ov = (OctetString) pk;
				if (od.isTypeSet() && od.getObjectType() != null)
				{
					ret = BinaryCodec.decodeSet(ov.getOctets(), od.getObjectType(), 1);
				}
				else
				{
					ret = new ByteArrayKey(ov.getOctets());
				}
				break;

			case 6:
			case 37:
			case 69:
				ov = (OctetString) pk;
				ret = new ByteArrayKey(ov.getOctets());
				break;

			case 20:
				ret = ((DisplayStringObject) pk).getDisplayString();
				break;

        	case 36:
            try
			{
                // Timestamps that fail to decode become the epoch in the default time zone.
                ret = BinaryCodec.decodeTimestamp(((OctetString) pk).getOctets());
            }
			catch (Exception e)
			{
                ret = new ZonedDate(new Date(0L), TimeZone.getDefault());
            }
            break;

          case 64:
            ov = (OctetString) pk;
            byte[] bytes = ov.getOctets();

            // Empty octets give null rather than an address.
            if (bytes.length == 0)
			{
                ret = null;
            }
			else
			{
                IpAddressType type;

                if (ipNames.contains(od.getName()))
				{
                    type = IpAddressType.ip;
                }
				else
				{
                    // A size of 4 decodes as IPv4; any other size decodes as IPv6.
                    type = od.getSize() == 4 ? IpAddressType.ipV4 : IpAddressType.ipV6;
                }

                ret = IpAddress.fromBytes(bytes, type);
            }
            break;

        	case 65:
        	case 66:
        	case 70:
        	case 80:
            ret = new Decimal(((LongIntegerValue) pk).getValue());
            break;

      	case 68:
        	  try
			  {
            	// A value that fails to decode as boolean becomes FALSE.
            	ret = DisplayFlags.box(BinaryCodec.decodeBoolean(((AbstractValueField) pk).getValue()));
        	  }
			  catch (Exception e)
			  {
            	ret = Boolean.FALSE;
			  }
        	  break;

			case 116:
				// The octets are decoded with the platform default charset. Text that does not
				// parse as a ContextId gives ContextId.INVALID.
				final String str = new String(((OctetString) pk).getOctets());

				try
				{
					ret = ContextId.fromString(str);
				}
				catch (Exception e)
				{
					ret = ContextId.INVALID;
				}
				break;

			default:
				throw new UnsupportedOperationException("Can't receive object def: " + od.getAccessMode());
		}

		return ret;
    }

	public final AlarmEntry getEventObject(final EventOID oid)
	{
		// Returns null when no alarm entry is registered for the oid.
		return (AlarmEntry) eventObjects.get(oid);
    }
}
