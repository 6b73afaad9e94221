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
	public void startElement(String s, String s1, String s2, Attributes attributes)
	{
		inBanner = "PreLoginBanner".equals(s2);
	}

	public void endElement(String s, String s1, String s2)
	{
		inBanner = false;
	}

	public void characters(char ac[], int i, int j)
	{
	    if(inBanner)
	        output.append(ac, i, j);
	}

	/**
	 * Recoverable parse errors are ignored so the parse can continue.
	 */
	public void error(SAXParseException saxparseexception)
	{
	}

	private boolean inBanner = false;
	private StringBuffer output;

	BannerXmlHandler(PortalConnection portalconnection, StringBuffer stringbuffer)
	{
	    super();
	    output = stringbuffer;
	}
}
