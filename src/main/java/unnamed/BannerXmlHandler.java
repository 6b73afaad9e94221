package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

final class BannerXmlHandler extends DefaultHandler
{
	/**
	 * Text is collected only directly inside PreLoginBanner elements, because any child's start or
	 * end turns collection off.
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		inBanner = "PreLoginBanner".equals(qName);
	}

	public void endElement(String uri, String localName, String qName)
	{
		inBanner = false;
	}

	public void characters(char chars[], int start, int length)
	{
	    if(inBanner)
	        output.append(chars, start, length);
	}

	/**
	 * Recoverable parse errors are ignored so the parse can continue.
	 */
	public void error(SAXParseException e)
	{
	}

	private boolean inBanner = false;
	private StringBuffer output;

	BannerXmlHandler(PortalConnection connection, StringBuffer buffer)
	{
	    super();
	    output = buffer;
	}
}
