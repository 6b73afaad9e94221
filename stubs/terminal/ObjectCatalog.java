/*
 * Stand-in for the radio terminal (not the product): the terminal's object description. The
 * stand-in has no object list of its own: at start it reads the names of the objects that the
 * client looks up in src/main/java (getObject, attachObject, detachObject and getObjectOfType with
 * a literal name), takes their type from how the client's own code builds or fakes them (the
 * value class it constructs for a definition constant, the type of getObjectOfType, the fake
 * values of its definition registry; else INTEGER), numbers them in name order, and writes the
 * object description XML in the form the client's MibXmlHandler reads (objects, object with id,
 * name, type, size, dimension, access), with the terminal's alarms that the stand-in holds
 * (alarm_unit, module, alarm with index, severity, oid and name).
 */
package terminal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;

public final class ObjectCatalog
{
    /** A lookup of an object by its literal name. */
    private static final Pattern LOOKUP = Pattern.compile(
        "\\b(getObject|attachObject|detachObject)\\(\\s*(?:[\\w.]+\\s*,\\s*)?\"([A-Z][A-Z0-9_]*)\"\\s*\\)");
    /** A lookup with an explicit type code. */
    private static final Pattern TYPED_LOOKUP = Pattern.compile(
        "\\bgetObjectOfType\\(\\s*\"([A-Z][A-Z0-9_]*)\"\\s*,\\s*\\(byte\\)\\s*(\\d+)\\s*\\)");
    /** A definition constant: ObjectDef NAME = ... lookup("OBJECT"). */
    private static final Pattern CONSTANT = Pattern.compile(
        "ObjectDef\\s+(\\w+)\\s*=\\s*[^;]*?\\b(?:getObject|attachObject|detachObject|getObjectOfType)"
        + "\\(\\s*(?:[\\w.]+\\s*,\\s*)?\"([A-Z][A-Z0-9_]*)\"");
    /** A value object that the client builds for a definition constant. */
    private static final Pattern VALUE_CLASS = Pattern.compile(
        "new\\s+(OctetString|NullableOctetStringField|IndexSetWriter|IpAddressWriter|ContextBytesWriter"
        + "|DisplayStringObject|LongIntegerValue|IntFromBooleanField|AbstractValueField|SetValueField)"
        + "\\(\\s*[^,;()]*(?:\\([^()]*\\))?[^,;()]*,\\s*(?:(?:\\w+\\.)*[A-Z]\\w*\\.(\\w+)|([A-Z][A-Z0-9_]*))\\s*,");
    /** A fake value of the client's definition registry, which says the type it expects. */
    private static final Pattern FAKE = Pattern.compile(
        "\\bregister(?:Repeated)?(Boolean|Integer|Octet|Address|String)s?\\(\\s*\"([A-Z][A-Z0-9_]*)\"");

    private final ObjectStore store;
    private byte[] description;
    /** The description GZIP-compressed once, when it is built. */
    private byte[] compressed;
    private String version;

    public ObjectCatalog(ObjectStore store)
    {
        this.store = store;
    }

    /** Reads the client's sources under the folder and defines the objects in the store. */
    public void load(File sourceDir) throws IOException
    {
        List files = new ArrayList();
        collect(sourceDir, files);
        if (files.isEmpty())
        {
            throw new IOException("no client sources under " + sourceDir.getAbsolutePath()
                + " (start from the project folder, or give --source)");
        }
        TreeSet names = new TreeSet();
        Map types = new HashMap();
        Map constants = new HashMap();
        List texts = new ArrayList();
        for (Iterator i = files.iterator(); i.hasNext();)
        {
            String text = new String(Files.readAllBytes(((File) i.next()).toPath()), StandardCharsets.ISO_8859_1);
            texts.add(text);
            Matcher m = LOOKUP.matcher(text);
            while (m.find())
            {
                names.add(m.group(2));
            }
            m = TYPED_LOOKUP.matcher(text);
            while (m.find())
            {
                names.add(m.group(1));
                types.put(m.group(1), typeOfCode(Integer.parseInt(m.group(2))));
            }
            m = CONSTANT.matcher(text);
            while (m.find())
            {
                constants.put(m.group(1), m.group(2));
            }
        }
        for (Iterator i = texts.iterator(); i.hasNext();)
        {
            String text = (String) i.next();
            Matcher m = FAKE.matcher(text);
            while (m.find())
            {
                if (names.contains(m.group(2)) && !types.containsKey(m.group(2)))
                {
                    types.put(m.group(2), typeOfFake(m.group(1)));
                }
            }
            m = VALUE_CLASS.matcher(text);
            while (m.find())
            {
                String name = (String) constants.get(m.group(2) != null ? m.group(2) : m.group(3));
                if (name != null)
                {
                    types.put(name, typeOfClass(m.group(1)));
                }
            }
        }
        names.remove("LOG_ON_OFF");
        int id = 1;
        for (Iterator i = names.iterator(); i.hasNext(); id++)
        {
            if (id == ObjectStore.LOG_ON_OFF)
            {
                id++;
            }
            String name = (String) i.next();
            String[] type = (String[]) types.get(name);
            if (type == null)
            {
                type = new String[] { "INTEGER", "2", "4" };
            }
            type = sized(name, type);
            store.define(new ObjectInfo(id, name, type[0], Integer.parseInt(type[1]), Integer.parseInt(type[2])));
        }
    }

    private static void collect(File dir, List files)
    {
        File[] children = dir.listFiles();
        if (children == null)
        {
            return;
        }
        for (int i = 0; i < children.length; i++)
        {
            if (children[i].isDirectory())
            {
                collect(children[i], files);
            }
            else if (children[i].getName().endsWith(".java"))
            {
                files.add(children[i]);
            }
        }
    }

    /** Type name, type code and size for the value class the client builds. */
    private static String[] typeOfClass(String valueClass)
    {
        if (valueClass.equals("DisplayStringObject"))
        {
            return new String[] { "DISPLAYSTRING", "20", "255" };
        }
        if (valueClass.equals("IpAddressWriter"))
        {
            return new String[] { "IPADDRESS", "64", "16" };
        }
        if (valueClass.equals("ContextBytesWriter"))
        {
            return new String[] { "CONTEXT_ID", "116", "32" };
        }
        if (valueClass.equals("LongIntegerValue"))
        {
            return new String[] { "COUNTER64", "70", "8" };
        }
        if (valueClass.equals("IntFromBooleanField"))
        {
            return new String[] { "TRUTHVALUE", "68", "1" };
        }
        if (valueClass.equals("AbstractValueField") || valueClass.equals("SetValueField"))
        {
            return new String[] { "INTEGER", "2", "4" };
        }
        return new String[] { "OCTETSTRING", "4", "255" };
    }

    private static String[] typeOfFake(String kind)
    {
        if (kind.equals("Boolean"))
        {
            return new String[] { "TRUTHVALUE", "68", "1" };
        }
        if (kind.equals("Octet"))
        {
            return new String[] { "OCTETSTRING", "4", "255" };
        }
        if (kind.equals("Address"))
        {
            return new String[] { "IPADDRESS", "64", "4" };
        }
        if (kind.equals("String"))
        {
            return new String[] { "DISPLAYSTRING", "20", "255" };
        }
        return new String[] { "INTEGER", "2", "4" };
    }

    /** Type name and size for a type code of the client's SnmpTypes. */
    private static String[] typeOfCode(int code)
    {
        switch (code)
        {
            case 4:
                return new String[] { "OCTETSTRING", "4", "255" };
            case 20:
                return new String[] { "DISPLAYSTRING", "20", "255" };
            case 36:
                return new String[] { "DATEANDTIME", "36", "11" };
            case 37:
                return new String[] { "TIMESTAMP", "37", "255" };
            case 64:
                return new String[] { "IPADDRESS", "64", "16" };
            case 65:
                return new String[] { "COUNTER", "65", "4" };
            case 66:
                return new String[] { "GAUGE", "66", "4" };
            case 68:
                return new String[] { "TRUTHVALUE", "68", "1" };
            case 70:
                return new String[] { "COUNTER64", "70", "8" };
            case 80:
                return new String[] { "ROWSTATUS", "80", "4" };
            case 116:
                return new String[] { "CONTEXT_ID", "116", "32" };
            default:
                return new String[] { "INTEGER", "2", "4" };
        }
    }

    /**
     * The size of an address object: the client reads an address of size 4 as IPv4 and any other
     * as IPv6, and the terminal's names say which they hold (IPV6 or a V6 part in the name: 16
     * bytes).
     */
    private static String[] sized(String name, String[] type)
    {
        if (!type[0].equals("IPADDRESS"))
        {
            return type;
        }
        return new String[] { type[0], type[1], name.matches(".*(IPV6|(^|_)V6(_|$)).*") ? "16" : "4" };
    }

    /**
     * Writes the description, once the terminal's alarms are held (on the first read of it), and
     * derives its version from its content.
     */
    private synchronized void build()
    {
        if (description != null)
        {
            return;
        }
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        StringBuffer body = new StringBuffer();
        List definitions = store.getDefinitions();
        for (Iterator i = definitions.iterator(); i.hasNext();)
        {
            ObjectInfo info = (ObjectInfo) i.next();
            body.append("  <object id=\"").append(info.id).append("\" name=\"").append(info.name)
                .append("\" type=\"").append(info.typeName).append("\" size=\"").append(info.size)
                .append("\" dimension=\"SCALAR_OBJ\" access=\"")
                .append(info.isLicence() ? "RO" : "RW").append("\"/>\n");
        }
        for (Iterator i = store.getAlarms().iterator(); i.hasNext();)
        {
            String[] alarm = (String[]) i.next();
            body.append("  <alarm_unit name=\"").append(escape(alarm[1])).append("\"/><module name=\"")
                .append(escape(alarm[2])).append("\"/><alarm index=\"").append(alarm[3]).append("\" severity=\"")
                .append(escape(alarm[4])).append("\" oid=\"").append(alarm[5]).append("\" name=\"")
                .append(escape(alarm[6])).append("\"/>\n");
        }
        CRC32 crc = new CRC32();
        crc.update(body.toString().getBytes(StandardCharsets.UTF_8));
        version = "1.0." + (crc.getValue() % 100000);
        xml.append("<objects version=\"").append(version).append("\">\n");
        xml.append(body);
        xml.append("</objects>\n");
        description = xml.toString().getBytes(StandardCharsets.UTF_8);
        try
        {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            GZIPOutputStream out = new GZIPOutputStream(buffer);
            out.write(description);
            out.close();
            compressed = buffer.toByteArray();
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e.toString());
        }
    }

    private static String escape(String text)
    {
        return text.replaceAll("&", "&amp;").replaceAll("\"", "&quot;").replaceAll("<", "&lt;");
    }

    /** The object description as the client reads it. */
    public byte[] getDescription()
    {
        build();
        return description;
    }

    /** The description compressed, as the client downloads it (it expands it with GZIP). */
    public byte[] getCompressedDescription()
    {
        build();
        return compressed;
    }

    /** The version of the description, which names the client's local copy of it. */
    public String getVersion()
    {
        build();
        return version;
    }
}
