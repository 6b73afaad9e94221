package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Element;

/**
 * Renders an XML element as HTML through a stylesheet loaded from the classpath.
 */
public final class EmptyHolder {

    /**
     * Transforms the element with the named classpath stylesheet and returns the result text.
     */
    public String htmlFromXML(Element element, String stylesheet) throws TransformerException {
        InputStream xsl = getClass().getClassLoader().getResourceAsStream(stylesheet);
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(xsl));
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(element), new StreamResult(writer));
            return writer.toString();
        } finally {
            if (xsl != null) {
                try {
                    xsl.close();
                } catch (IOException ignored) {
                    // nothing useful to do if closing the stylesheet stream fails
                }
            }
        }
    }
}
