/*
 * Stand-in for the radio terminal (not the product): the terminal's value store. It holds the
 * object descriptions that the stand-in serves (id, name, type, size) and the values it holds at
 * start or that the clients have SET, keyed by context, instance and object id; a GET of an object
 * never set answers the empty or zero value of its type, the way the client reads it.
 * A context with the inactive bit (0x10000, the client's ActiveState.INACTIVE) holds the edits
 * not yet committed: it reads as the active context wherever it holds no edit of its own, and
 * the commit makes its edits the active values.
 */
package terminal;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ObjectStore
{
    /** Type codes of the object description whose values go on the wire as plain integers. */
    private static final int[] INTEGER_TYPES = { 2, 68 };
    /** Type codes read by the client as long integers (counters, gauges, row status). */
    private static final int[] LONG_TYPES = { 65, 66, 70, 80 };

    /** Object id of the logon/log-off object that the client always sends. */
    public static final int LOG_ON_OFF = 10000;
    /** The context bit of the inactive configuration. */
    public static final int INACTIVE = 0x10000;

    private final Map definitions = new TreeMap();
    private final Map byName = new HashMap();
    private final List alarms = new ArrayList();
    /** Value store: "context/instance hex/object id" -> value bytes as sent (length field excluded). */
    private final Map values = new HashMap();

    /** The terminal's alarms: unit, module, index, severity, oid and name (see HeldValues). */
    public synchronized void defineAlarm(String[] alarm)
    {
        alarms.add(alarm);
    }

    public synchronized List getAlarms()
    {
        return new ArrayList(alarms);
    }

    public synchronized void define(ObjectInfo info)
    {
        definitions.put(Integer.valueOf(info.id), info);
        byName.put(info.name, info);
    }

    public synchronized ObjectInfo getDefinition(int id)
    {
        return (ObjectInfo) definitions.get(Integer.valueOf(id));
    }

    public synchronized ObjectInfo getDefinition(String name)
    {
        return (ObjectInfo) byName.get(name);
    }

    public synchronized List getDefinitions()
    {
        return new ArrayList(definitions.values());
    }

    /**
     * The value of the object, as it follows the value length on the wire: the stored bytes, or
     * the zero value of its type when nothing was set.
     */
    public synchronized byte[] get(int context, byte[] instance, int id)
    {
        ObjectInfo info = getDefinition(id);
        if (info != null && info.isLicence())
        {
            return emptyValue(info);
        }
        byte[] stored = (byte[]) values.get(key(context, instance, id));
        if (stored == null && (context & INACTIVE) != 0)
        {
            stored = (byte[]) values.get(key(context & ~INACTIVE, instance, id));
        }
        if (stored != null)
        {
            return stored;
        }
        return emptyValue(info);
    }

    public synchronized boolean isSet(int context, byte[] instance, int id)
    {
        return values.containsKey(key(context, instance, id))
            || (context & INACTIVE) != 0 && values.containsKey(key(context & ~INACTIVE, instance, id));
    }

    /** The commit: the edits of the inactive contexts become the active values. */
    public synchronized int commit()
    {
        int count = 0;
        for (Iterator i = new ArrayList(values.keySet()).iterator(); i.hasNext();)
        {
            String key = (String) i.next();
            String[] parts = key.split("/");
            int context = Integer.parseInt(parts[0]);
            if ((context & INACTIVE) != 0)
            {
                values.put((context & ~INACTIVE) + "/" + parts[1] + "/" + parts[2], values.remove(key));
                count++;
            }
        }
        return count;
    }

    /** Drops every value held (before a configuration is taken back). */
    public synchronized void clear()
    {
        values.clear();
    }

    /**
     * The values of the active contexts, as context, instance and object id in the held order
     * (context, object name, instance).
     */
    public synchronized List heldValues()
    {
        List held = new ArrayList();
        for (Iterator i = values.keySet().iterator(); i.hasNext();)
        {
            String[] parts = ((String) i.next()).split("/");
            if ((Integer.parseInt(parts[0]) & INACTIVE) == 0 && getDefinition(Integer.parseInt(parts[2])) != null)
            {
                held.add(new Object[] { Integer.valueOf(parts[0]), Instances.fromHex(parts[1]),
                    getDefinition(Integer.parseInt(parts[2])) });
            }
        }
        Collections.sort(held, new HeldOrder());
        return held;
    }

    /**
     * Stores the value; licence objects are not stored (the stand-in holds no licence), and false
     * is answered for them.
     */
    public synchronized boolean set(int context, byte[] instance, int id, byte[] value)
    {
        ObjectInfo info = getDefinition(id);
        if (info != null && info.isLicence())
        {
            return false;
        }
        values.put(key(context, instance, id), value);
        return true;
    }

    /** Drops the value (a row that the client destroys). */
    public synchronized void remove(int context, byte[] instance, int id)
    {
        values.remove(key(context, instance, id));
    }

    /**
     * The smallest instance above the given one at which one of the objects holds a value in the
     * context, or null when there is none.
     */
    public synchronized byte[] nextInstance(int context, byte[] instance, int[] ids)
    {
        byte[] best = null;
        for (Iterator i = values.keySet().iterator(); i.hasNext();)
        {
            String key = (String) i.next();
            String[] parts = key.split("/");
            int held = Integer.parseInt(parts[0]);
            if (held != context && held != (context & ~INACTIVE))
            {
                continue;
            }
            int id = Integer.parseInt(parts[2]);
            boolean wanted = false;
            for (int j = 0; j < ids.length; j++)
            {
                wanted |= ids[j] == id;
            }
            if (!wanted)
            {
                continue;
            }
            byte[] candidate = Instances.fromHex(parts[1]);
            if (Instances.compare(candidate, instance) > 0
                && (best == null || Instances.compare(candidate, best) < 0))
            {
                best = candidate;
            }
        }
        return best;
    }

    /**
     * The zero value of the type: an integer of the object's size, or an empty octet string
     * (its two-byte inner length, 0).
     */
    public static byte[] emptyValue(ObjectInfo info)
    {
        if (info != null && (contains(INTEGER_TYPES, info.type) || contains(LONG_TYPES, info.type)))
        {
            return new byte[info.size];
        }
        return new byte[2];
    }

    /** A number as an integer value of the size (1, 2, 4 or 8 bytes, high byte first). */
    public static byte[] number(long value, int size)
    {
        byte[] bytes = new byte[size];
        for (int i = size - 1; i >= 0; i--)
        {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }

    /** An octet string value as the client reads it: two-byte inner length, then the bytes. */
    public static byte[] octets(byte[] bytes)
    {
        try
        {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            out.writeShort(bytes.length);
            out.write(bytes);
            return buffer.toByteArray();
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e.toString());
        }
    }

    private static boolean contains(int[] codes, int code)
    {
        for (int i = 0; i < codes.length; i++)
        {
            if (codes[i] == code)
            {
                return true;
            }
        }
        return false;
    }

    private static String key(int context, byte[] instance, int id)
    {
        return context + "/" + Instances.toHex(instance) + "/" + id;
    }

    /** True for the type codes whose values are integers on the wire. */
    public static boolean isNumeric(int type)
    {
        return contains(INTEGER_TYPES, type) || contains(LONG_TYPES, type);
    }
}
