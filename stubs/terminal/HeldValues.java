/*
 * Stand-in for the radio terminal (not the product): the terminal's values as text, one value a
 * line, "context instance OBJECT value" (a line starting with # is a comment). The stand-in reads
 * what a terminal of its model holds at start from such a file (terminal.txt beside this one),
 * serves its held configuration in the same form (/cfg-active, see WebServer) and takes such a
 * configuration back (/restore-config).
 *   context   the client's context names: terminal, idu, slot1 ... slot12; or a number (0x1003)
 *   instance  the client's dotted form (1, 2.1; leading zero parts left out), or 0x and its bytes
 *   value     by the object's type: a number (a flag: true or false); an address (192.0.2.1,
 *             2001:db8::1); a date and time (2024-05-01 08:30:00); else text, or 0x and the bytes
 *             in hex; the rest of the line (text keeps its trailing spaces)
 * A line "alarm unit module index severity oid name" of the start file is one of the terminal's
 * alarms, as its object description lists them (see ObjectCatalog); the alarm table of a context
 * (ALARM_TABLE) holds a state byte for each alarm index, bit 0 set while it is raised.
 */
package terminal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class HeldValues
{
    /** The first line of a configuration that the stand-in serves and takes back. */
    static final String CONFIGURATION = "# stand-in terminal configuration";

    private HeldValues()
    {
    }

    /**
     * Sets each value of the text in the store (active contexts). A line that does not read as a
     * value of a known object fails the whole text with an IllegalArgumentException naming it,
     * before anything is set.
     */
    public static int load(ObjectStore store, Reader text) throws IOException
    {
        List alarms = new ArrayList();
        List lines = read(store, text, alarms);
        for (Iterator i = alarms.iterator(); i.hasNext();)
        {
            store.defineAlarm((String[]) i.next());
        }
        for (Iterator i = lines.iterator(); i.hasNext();)
        {
            Object[] held = (Object[]) i.next();
            store.set(((Integer) held[0]).intValue(), (byte[]) held[1], ((ObjectInfo) held[2]).id, (byte[]) held[3]);
        }
        return lines.size();
    }

    /**
     * Takes back a configuration that the stand-in served: when the text is one (its first line,
     * and every line a value of a known object), it replaces all that the store holds; otherwise
     * an IllegalArgumentException says why and nothing changes.
     */
    public static int restore(ObjectStore store, String text) throws IOException
    {
        if (!text.startsWith(CONFIGURATION + "\n") && !text.startsWith(CONFIGURATION + "\r\n"))
        {
            throw new IllegalArgumentException("not a configuration of this terminal");
        }
        List lines = read(store, new StringReader(text), null);
        synchronized (store)
        {
            store.clear();
            for (Iterator i = lines.iterator(); i.hasNext();)
            {
                Object[] held = (Object[]) i.next();
                store.set(((Integer) held[0]).intValue(), (byte[]) held[1], ((ObjectInfo) held[2]).id, (byte[]) held[3]);
            }
        }
        return lines.size();
    }

    /**
     * The lines of the text as context, instance, object and value, each checked; the alarm lines
     * ("alarm unit module index severity oid name", the terminal's alarms as its object
     * description lists them) go to the list of alarms, where one is given.
     */
    private static List read(ObjectStore store, Reader text, List alarms) throws IOException
    {
        BufferedReader in = new BufferedReader(text);
        List lines = new ArrayList();
        String line;
        int number = 0;
        while ((line = in.readLine()) != null)
        {
            number++;
            String trimmed = line.trim();
            if (trimmed.length() == 0 || trimmed.startsWith("#"))
            {
                continue;
            }
            if (alarms != null && trimmed.startsWith("alarm "))
            {
                String[] alarm = trimmed.split("\\s+", 7);
                if (alarm.length < 7 || !alarm[3].matches("\\d+") || !alarm[5].matches("\\d+(\\.\\d+)*"))
                {
                    throw new IllegalArgumentException("line " + number + ": unit, module, index, severity, oid and name wanted");
                }
                alarms.add(alarm);
                continue;
            }
            String[] fields = line.replaceFirst("^\\s+", "").split("\\s+", 4);
            if (fields.length < 3)
            {
                throw new IllegalArgumentException("line " + number + ": context, instance and object wanted");
            }
            ObjectInfo info = store.getDefinition(fields[2]);
            if (info == null)
            {
                throw new IllegalArgumentException("line " + number + ": no object " + fields[2]);
            }
            try
            {
                lines.add(new Object[] { Integer.valueOf(parseContext(fields[0])), Instances.parse(fields[1]), info,
                    parseValue(info, fields.length > 3 ? fields[3] : "") });
            }
            catch (RuntimeException e)
            {
                throw new IllegalArgumentException("line " + number + ": " + e.getMessage());
            }
        }
        return lines;
    }

    /** The values of the active contexts as text, the configuration's first line first. */
    public static String write(ObjectStore store)
    {
        StringBuffer text = new StringBuffer(CONFIGURATION).append('\n');
        List held = store.heldValues();
        for (Iterator i = held.iterator(); i.hasNext();)
        {
            Object[] value = (Object[]) i.next();
            int context = ((Integer) value[0]).intValue();
            byte[] instance = (byte[]) value[1];
            ObjectInfo info = (ObjectInfo) value[2];
            text.append(contextName(context)).append(' ').append(Instances.toText(instance)).append(' ')
                .append(info.name).append(' ').append(formatValue(info, store.get(context, instance, info.id)))
                .append('\n');
        }
        return text.toString();
    }

    /** The context number of a client context name, or of a number (0x1003). */
    static int parseContext(String name)
    {
        if (name.equals("terminal"))
        {
            return 0x1;
        }
        if (name.equals("idu"))
        {
            return 0x2;
        }
        if (name.startsWith("slot"))
        {
            int slot = Integer.parseInt(name.substring(4));
            if (slot < 1 || slot > 12)
            {
                throw new IllegalArgumentException("no context " + name);
            }
            return 0x3 | slot << 12;
        }
        if (name.startsWith("0x"))
        {
            return Integer.parseInt(name.substring(2), 16);
        }
        throw new IllegalArgumentException("no context " + name);
    }

    static String contextName(int context)
    {
        if (context == 0x1)
        {
            return "terminal";
        }
        if (context == 0x2)
        {
            return "idu";
        }
        if ((context & 0xffff0fff) == 0x3 && context != 0x3)
        {
            return "slot" + (context >> 12);
        }
        return "0x" + Integer.toHexString(context);
    }

    /** The value as it follows the value length on the wire (see ObjectStore). */
    static byte[] parseValue(ObjectInfo info, String value)
    {
        String text = value.trim();
        if (info.typeName.equals("TRUTHVALUE") && (text.equals("true") || text.equals("false")))
        {
            return ObjectStore.number(text.equals("true") ? 1 : 2, info.size);
        }
        if (ObjectStore.isNumeric(info.type))
        {
            return ObjectStore.number(Long.parseLong(text), info.size);
        }
        if (text.startsWith("0x"))
        {
            return ObjectStore.octets(Instances.fromHex(text.substring(2)));
        }
        if (info.typeName.equals("IPADDRESS") && text.length() > 0)
        {
            if (!text.matches("[0-9.]+|[0-9a-fA-F:.]*:[0-9a-fA-F:.]*"))
            {
                throw new IllegalArgumentException("not an address: " + text);
            }
            try
            {
                byte[] address = InetAddress.getByName(text).getAddress();
                if (address.length != info.size)
                {
                    throw new IllegalArgumentException(info.name + " holds " + info.size + "-byte addresses: " + text);
                }
                return ObjectStore.octets(address);
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException("not an address: " + text);
            }
        }
        if (info.typeName.equals("DATEANDTIME") && text.length() > 0)
        {
            String[] f = text.split("[- :]");
            if (f.length != 6)
            {
                throw new IllegalArgumentException("not a date and time: " + text);
            }
            int year = Integer.parseInt(f[0]);
            return ObjectStore.octets(new byte[] { (byte) (year >> 8), (byte) year, (byte) Integer.parseInt(f[1]),
                (byte) Integer.parseInt(f[2]), (byte) Integer.parseInt(f[3]), (byte) Integer.parseInt(f[4]),
                (byte) Integer.parseInt(f[5]), 0 });
        }
        return ObjectStore.octets(value.getBytes(StandardCharsets.UTF_8));
    }

    /** The value in the form parseValue reads. */
    static String formatValue(ObjectInfo info, byte[] value)
    {
        if (ObjectStore.isNumeric(info.type))
        {
            long number = 0;
            for (int i = 0; i < value.length; i++)
            {
                number = number << 8 | value[i] & 0xff;
            }
            if (value.length > 0 && value.length < 8 && value[0] < 0 && info.type != 65 && info.type != 66)
            {
                number -= 1L << (8 * value.length);
            }
            if (info.typeName.equals("TRUTHVALUE") && (number == 1 || number == 2))
            {
                return number == 1 ? "true" : "false";
            }
            return String.valueOf(number);
        }
        byte[] bytes = new byte[Math.max(0, value.length - 2)];
        System.arraycopy(value, Math.min(2, value.length), bytes, 0, bytes.length);
        try
        {
            if (info.typeName.equals("IPADDRESS") && bytes.length == info.size)
            {
                return InetAddress.getByAddress(bytes).getHostAddress();
            }
        }
        catch (IOException e)
        {
            // not an address length: written in hex below
        }
        if (info.typeName.equals("DATEANDTIME") && bytes.length == 8 && bytes[7] == 0)
        {
            return ((bytes[0] & 0xff) << 8 | bytes[1] & 0xff) + "-" + two(bytes[2]) + "-" + two(bytes[3]) + " "
                + two(bytes[4]) + ":" + two(bytes[5]) + ":" + two(bytes[6]);
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        if ((info.typeName.equals("DISPLAYSTRING") || info.typeName.equals("CONTEXT_ID"))
            && text.matches("([\\x21-\\x7e\\u00a0-\\uffff][\\x20-\\x7e\\u00a0-\\uffff]*)?")
            && !text.startsWith("0x") && Arrays.equals(text.getBytes(StandardCharsets.UTF_8), bytes))
        {
            return text;
        }
        return bytes.length == 0 ? "" : "0x" + Instances.toHex(bytes);
    }

    private static String two(byte b)
    {
        return (b < 10 ? "0" : "") + b;
    }
}
