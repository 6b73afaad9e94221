/*
 * Loads an XML file that maps component oids to help topic ids and answers lookups from that map.
 * A single instance is kept, built from the file passed on the first instance call, and the
 * private constructor parses it once. getHelpID returns an empty string whenever the file could
 * not be read or has no entry for the oid.
 */
package wmt.common.app;

import java.io.File;
import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;

public class ContextSenstiveHelpID
{
	private static final DocumentBuilderFactory DOCUMENT_BUILDER_FACTORY =
			createDocumentBuilderFactory();

	private HashMap helpIDMap = null;

	private static ContextSenstiveHelpID _contextSenstiveHelpID = null;

	private static final String COMPONENT = "oid";
	private static final String ID = "topicId";

	/**
	 * Set only after every element is read; it stays false on any failure, which makes every
	 * lookup return "".
	 */
	private boolean mapFileFound = false;

	// Creates a factory whose parsers do not resolve external entities
	private static DocumentBuilderFactory createDocumentBuilderFactory()
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (final ParserConfigurationException e)
		{
			// the parser does not support these features; keep its defaults
		}
		return factory;
	}

	// Constructor
	private ContextSenstiveHelpID(final File file)
	{
		Document document;
		DocumentBuilder builder;

		try
		{
			URL url = file.toURL();

			builder = DOCUMENT_BUILDER_FACTORY.newDocumentBuilder();

			document = builder.parse(url.openStream());

			Element root = document.getDocumentElement();
			String oid;
			String id;
			this.helpIDMap = new HashMap();

			// Only direct element children of the root count; text and comment nodes are skipped.
			NodeList children = root.getChildNodes();
			for (int i = 0; i < children.getLength(); i++)
			{
				Node child;
				if ((child = children.item(i)) instanceof Element)
				{
					Element component;
					component = (Element) child;
					// getAttribute returns "" for a missing attribute, so such elements map under
					// or to ""; a repeated oid keeps the last topicId read.
					oid = component.getAttribute(ContextSenstiveHelpID.COMPONENT);
					id = component.getAttribute(ContextSenstiveHelpID.ID);
					this.helpIDMap.put(oid, id);
				}
			}
			this.mapFileFound = true;
		}
		catch (final SAXParseException e)
		{
			// Failures are only printed to stdout; the instance is still created, with no map.
			System.out.println("Init:INFO: Cannot parse OIDToHelpMapping.xml file.\n" + e.getMessage());
		}
		catch (final Exception e)
		{
			System.out.println("Init:INFO: Help not installed");
		}
	}

	public static ContextSenstiveHelpID instance(final File file)
	{
		// Once an instance exists, the file passed on later calls is ignored.
		if (ContextSenstiveHelpID._contextSenstiveHelpID == null)
		{
			ContextSenstiveHelpID._contextSenstiveHelpID = new ContextSenstiveHelpID(file);
		}
		return ContextSenstiveHelpID._contextSenstiveHelpID;
	}

	public String getHelpID(final String oid)
	{
		if (!this.mapFileFound)
		{
			return "";
		}

		String helpId = "";
		if (this.helpIDMap != null)
		{
			// An oid absent from the map gives null, which is turned into "" below.
			helpId = (String) this.helpIDMap.get(oid);
		}
		if (helpId == null)
		{
			helpId = "";
		}
		return helpId;
	}
}
