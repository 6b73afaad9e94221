package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import wmt.common.components.ComponentException;

public final class XmlParser {
	private final static DocumentBuilderFactory factory;

	private final static DocumentBuilder builder;
	
	static {
		factory = DocumentBuilderFactory.newInstance();
		// Loading of external entities and external DTDs is switched off, so parsing does not
		// fetch outside resources.
		try {
			// external entities and external DTDs are not loaded
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// One shared builder serves all callers; parseXml is synchronized, since a
			// DocumentBuilder parses one document at a time.
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static synchronized Element parseXml(String xml) throws IOException, SAXException, ComponentException {
		// Null, empty or blank input fails with ComponentException before any parsing is done.
		if (xml == null || xml.trim().length() == 0) {
			throw new ComponentException();
		}
		// The string is read as characters, so no charset conversion takes place.
		Document doc = builder.parse(new InputSource(new StringReader(xml)));
		return doc.getDocumentElement();
	}
}
