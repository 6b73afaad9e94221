package wmt.common.framework;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import portal.status.ip.CidrAddress;

import unnamed.InterfaceAddressMap;
import unnamed.InterfaceConfig;
import unnamed.InterfaceType;
import unnamed.IpAddressType;

import wmt.common.sensormodels.EntryRegistry;
import wmt.common.sensormodels.ModelTriple;
import wmt.common.sensormodels.SensorValuePair;

/**
 * The terminal settings kept in a configuration archive: the software versions of each location
 * and the addresses of each IP interface. They are written as settings.xml and read back from it;
 * the styled form is the same content as an HTML page.
 */
public final class TerminalSettings
{
    private final EntryRegistry sensors;
    private final InterfaceAddressMap interfaces;

    public TerminalSettings(EntryRegistry sensors, InterfaceAddressMap interfaces)
    {
        this.sensors = sensors;
        this.interfaces = interfaces;
    }

    /**
     * Reads settings written by toXml. A location that no longer resolves is skipped; any other
     * fault in the document fails the whole read.
     */
    public TerminalSettings(InputStream in) throws IOException
    {
        Document document;
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setExpandEntityReferences(false);
            document = factory.newDocumentBuilder().parse(in);
        }
        catch(Exception exception)
        {
            IOException wrapped = new IOException(exception.getMessage());
            wrapped.initCause(exception);
            throw wrapped;
        }
        sensors = new EntryRegistry();
        NodeList entries = document.getElementsByTagName("entry");
        for(int i = 0; i < entries.getLength(); i++)
        {
            Element entry = (Element)entries.item(i);
            PhysicalLocation owner = PhysicalLocation.fromKey(ContextId.fromString(entry.getAttribute("location")));
            if(owner == null)
                continue;
            sensors.addEntry(new ModelTriple(owner, readPair(entry, "primary"), readPair(entry, "secondary")));
        }
        interfaces = new InterfaceAddressMap();
        NodeList configs = document.getElementsByTagName("interface");
        for(int i = 0; i < configs.getLength(); i++)
        {
            Element config = (Element)configs.item(i);
            interfaces.put(new InterfaceConfig(InterfaceType.byName(config.getAttribute("type")),
                readAddress(config, "ipv4", IpAddressType.ipV4), readAddress(config, "ipv6", IpAddressType.ipV6)));
        }
    }

    public final EntryRegistry getSensors()
    {
        return sensors;
    }

    public final InterfaceAddressMap getInterfaces()
    {
        return interfaces;
    }

    public final String toXml()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        buffer.append("<settings>\n");
        buffer.append("  <sensors>\n");
        for(Iterator iterator = sensors.iterator2(); iterator.hasNext();)
        {
            ModelTriple triple = (ModelTriple)iterator.next();
            buffer.append("    <entry location=\"").append(escape(triple.getOwner().toKey().toString())).append("\"");
            appendPair(buffer, "primary", triple.getPrimary());
            appendPair(buffer, "secondary", triple.getSecondary());
            buffer.append("/>\n");
        }
        buffer.append("  </sensors>\n");
        buffer.append("  <interfaces>\n");
        if(interfaces != null)
        {
            for(Iterator iterator = interfaces.iterator(); iterator.hasNext();)
            {
                InterfaceConfig config = (InterfaceConfig)iterator.next();
                buffer.append("    <interface type=\"").append(escape(config.getInterfaceType().getName())).append("\"");
                if(config.getIpV4() != null)
                    buffer.append(" ipv4=\"").append(escape(config.getIpV4().toString())).append("\"");
                if(config.getIpV6() != null)
                    buffer.append(" ipv6=\"").append(escape(config.getIpV6().toString())).append("\"");
                buffer.append("/>\n");
            }
        }
        buffer.append("  </interfaces>\n");
        buffer.append("</settings>\n");
        return buffer.toString();
    }

    /**
     * The same settings as two HTML tables, one for the versions and one for the interfaces.
     */
    public final String toStyledXml()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<html>\n<body>\n");
        buffer.append("<table border=\"1\">\n");
        buffer.append("<tr><th>Location</th><th colspan=\"2\">Primary</th><th colspan=\"2\">Secondary</th></tr>\n");
        for(Iterator iterator = sensors.iterator2(); iterator.hasNext();)
        {
            ModelTriple triple = (ModelTriple)iterator.next();
            buffer.append("<tr><td>").append(escape(triple.getOwner().toString())).append("</td>");
            appendCells(buffer, triple.getPrimary());
            appendCells(buffer, triple.getSecondary());
            buffer.append("</tr>\n");
        }
        buffer.append("</table>\n");
        buffer.append("<table border=\"1\">\n");
        buffer.append("<tr><th>Interface</th><th>IPv4</th><th>IPv6</th></tr>\n");
        if(interfaces != null)
        {
            for(Iterator iterator = interfaces.iterator(); iterator.hasNext();)
            {
                InterfaceConfig config = (InterfaceConfig)iterator.next();
                buffer.append("<tr><td>").append(escape(config.getInterfaceType().getName())).append("</td><td>");
                buffer.append(config.getIpV4() == null ? "" : escape(config.getIpV4().toString())).append("</td><td>");
                buffer.append(config.getIpV6() == null ? "" : escape(config.getIpV6().toString())).append("</td></tr>\n");
            }
        }
        buffer.append("</table>\n");
        buffer.append("</body>\n</html>\n");
        return buffer.toString();
    }

    private static void appendPair(StringBuffer buffer, String name, SensorValuePair pair)
    {
        buffer.append(" ").append(name).append("First=\"").append(escape(pair.getFirst().toString())).append("\"");
        buffer.append(" ").append(name).append("Second=\"").append(escape(pair.getSecond().toString())).append("\"");
    }

    private static void appendCells(StringBuffer buffer, SensorValuePair pair)
    {
        buffer.append("<td>").append(escape(pair.getFirst().toString())).append("</td>");
        buffer.append("<td>").append(escape(pair.getSecond().toString())).append("</td>");
    }

    /**
     * A missing attribute leaves that version empty.
     */
    private static SensorValuePair readPair(Element entry, String name)
    {
        SensorValuePair pair = new SensorValuePair();
        if(entry.hasAttribute(name + "First"))
            pair.setFirst(new VersionNumber(entry.getAttribute(name + "First")));
        if(entry.hasAttribute(name + "Second"))
            pair.setSecond(new VersionNumber(entry.getAttribute(name + "Second")));
        return pair;
    }

    private static CidrAddress readAddress(Element config, String name, IpAddressType type)
    {
        if(!config.hasAttribute(name))
            return null;
        return new CidrAddress(config.getAttribute(name), type);
    }

    private static String escape(String text)
    {
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if(c == '<')
                buffer.append("&lt;");
            else if(c == '>')
                buffer.append("&gt;");
            else if(c == '&')
                buffer.append("&amp;");
            else if(c == '"')
                buffer.append("&quot;");
            else
                buffer.append(c);
        }
        return buffer.toString();
    }
}
