/*
 * Serves requests given as one XML document per input line, and never returns. The constructor
 * builds the parser and serializer, exiting with status 1 if either fails. It then makes a
 * CommandDispatcher whose replies XmlReplyWriter writes to output, and reads lines until input
 * ends. A request root element is turned into a dispatcher call, a kill root ends the process, and
 * other roots are ignored. Any failure while handling a line is printed, and the loop moves on to
 * the next line.
 */
package portal.core.protocol.commander;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.HexCodec;
import unnamed.RequestKind;

public final class XmlCommandProcessor {

    private CommandDispatcher dispatcher;

    /**
     * Shared with XmlReplyWriter, which builds reply documents with this builder and writes them
     * with this transformer to this stream.
     */
    DocumentBuilder documentBuilder;
    Transformer transformer;
    OutputStream output;

    public XmlCommandProcessor(InputStream input, OutputStream output) {

        this.output = output;
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // requests are plain one-line documents; refusing a DTD keeps external entities out
            documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            documentBuilder = documentBuilderFactory.newDocumentBuilder();
            TransformerFactory xformFactory = TransformerFactory.newInstance();
            transformer = xformFactory.newTransformer();
            // Without the declaration, each reply is a bare reply element, so the writer can put
            // one reply on each line.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }

        dispatcher = new CommandDispatcher(new XmlReplyWriter(this));
        BufferedReader stdin = new BufferedReader(new InputStreamReader(input));

        String line;
        do {
            try {
                line = stdin.readLine();
                // Once input ends, the loop stops and the constructor returns.
                if (line == null) {
                    break;
                }
                if (line.trim().length() == 0) {
                    continue;
                }

                // The line is encoded with the platform charset and parsed as its own document; a
                // request split over several lines does not parse.
                ByteArrayInputStream inputStream = new ByteArrayInputStream(line.getBytes());
                Document document = documentBuilder.parse(inputStream);
                Element element = document.getDocumentElement();

                if (element.getTagName().equals("request")) {
                    String type = getChildText(element, "type");
                    String name = getChildText(element, "target");
                    String context = getChildText(element, "context");
                    String objName = getChildText(element, "object");
                    String instance = getChildText(element, "instance");
                    String value = getChildText(element, "value");
                    // Decoded for every request before the type is checked, though only set uses
                    // it.
                    byte[] newValue = HexCodec.decode(value);
                    // An example line:
                    // <request><type>get</type><target>host</target><context>slot1</context><object>sysUpTime</object><instance>0</instance></request>.
                    // A missing type gives "" and reaches the unknown-type exception.
                    if (type.equals("get")) {
                        dispatcher.get(name, context, objName, instance, RequestKind.GET);
                    } else if (type.equals("getnext")) {
                        // Only GET and GET_NEXT are reachable from XML; the NGET kinds are sent
                        // only from the window.
                        dispatcher.getNext(name, context, objName, instance, RequestKind.GET_NEXT);
                    } else if (type.equals("set")) {
                        dispatcher.set(name, context, objName, instance, newValue);
                    } else {
                        throw new IllegalArgumentException("Unknown request type");
                    }
                } else if (element.getTagName().equals("kill")) {
                    System.exit(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The error text goes to System.out rather than to the output stream given to the
                // constructor.
                System.out.println("Error processing command:" + e.getMessage());
            }
        } while (true);
    }

    /**
     * Returns the text of the first descendant with this tag, or "" if there is none. An empty
     * element has no first child and also gives "".
     */
    private static String getChildText(Element p, String tagName) {
        String result = "";
        // Searches descendants at any depth in document order, so a nested element with the same
        // tag can match first.
        NodeList elements = p.getElementsByTagName(tagName);
        if (elements.getLength() > 0) {
            Node child = elements.item(0);
            Node first = child.getFirstChild();
            if (first != null) {
                // Only the first child node is read. If that node is an element rather than text,
                // its value is null, and for mixed text such as "a<!--x-->b" only "a" is returned.
                result = first.getNodeValue();
            }
        }
        return result;
    }

}
