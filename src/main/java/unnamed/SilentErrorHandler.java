/*
 * A SAX error handler whose warning, error and fatalError callbacks all have empty bodies.
 */
package unnamed;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

final class SilentErrorHandler implements ErrorHandler
{
	public final void warning(SAXParseException exception)
	{
		;
	}

	public final void fatalError(SAXParseException exception)
	{
		;
	}

	public final void error(SAXParseException exception)
	{
		;
	}
}
