/*
 * Parses object definition XML from a stream with SAX, decoding it as UTF-8 and feeding events to
 * a MibXmlHandler built from the caller's listener and validating flag. Any exception, from setup
 * or parsing, is caught and printed, so parse2 returns normally either way and the caller cannot
 * tell from it whether parsing finished.
 */
package syviza.definition;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

import unnamed.DebugUtil;

public class ObjectDefinitionParser
{

    /**
     * Handed to the handler on each parse rather than set on the parser factory.
     */
    private final boolean validating;

    public ObjectDefinitionParser(boolean validating)
    {
        this.validating = validating;
    }

    public void parse2(InputStream is, ProtocolEventListener listener)
    {
        try
        {
            // Because the parser receives characters, not bytes, the XML encoding declaration does
            // not choose the charset; the input must be UTF-8.
            InputSource source = new InputSource(new InputStreamReader(is, "UTF-8"));
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // External entities and DTDs are never resolved while reading definitions
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // If the SAX implementation does not recognise this feature, setFeature throws and the
            // catch below ends the call before any parsing.
            spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            SAXParser sp = spf.newSAXParser();
            sp.parse(source, new MibXmlHandler(listener, validating));
        }
        catch(Exception e)
        {
            // Errors are logged and not rethrown; events already delivered to the listener stay
            // delivered.
            DebugUtil.printChain("Error occured during object definitions parse", e);
        }
    }
    
}
