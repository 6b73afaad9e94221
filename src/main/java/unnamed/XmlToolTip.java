/*
 * Tooltip whose tip text is parsed as XML into a TreeLayoutHandler, which measures the tip and,
 * given a Graphics, draws it. getPreferredSize calls layoutTip with no Graphics, so measuring and
 * drawing go through the same parse. When a Graphics is given, a bold severity line is also drawn
 * at the handler's final y. A static map pairs alarm severities with icons, and one shared parser
 * factory is set up once to turn off external entities when the parser supports that.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import wmt.common.framework.AlarmSeverity;
import wmt.common.gui.utilities.Icons;

public final class XmlToolTip extends JToolTip
{
    /**
     * Five severities are mapped; CLEARED has no entry, so a lookup for it returns null.
     */
    static Map icons = new HashMap();
    
    /**
     * The factory is shared, but each layout asks it for a new parser.
     */
    private static final SAXParserFactory parserFactory 
    = SAXParserFactory.newInstance();
    
    private IconLoader tipModel = null;
    
    static {
        icons.put(AlarmSeverity.CRITICAL, 
                Icons.CRITICAL_SEVERITY.getIcon());
        
        icons.put(AlarmSeverity.MAJOR, 
                Icons.MAJOR_SEVERITY.getIcon());
        
        icons.put(AlarmSeverity.MINOR, 
                Icons.MINOR_SEVERITY.getIcon());
        
        icons.put(AlarmSeverity.WARNING, 
                Icons.WARNING_SEVERITY.getIcon());
        
        icons.put(AlarmSeverity.INDETERMINATE, 
                Icons.INDETERMINATE_SEVERITY.getIcon());
        
        try {
            parserFactory.setFeature(
                    "http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception e) {
            // the parser does not support these features
        }
    }
    
    public XmlToolTip()
    {
        super();
        // The no-arg constructor hands the painter a null model.
        super.setUI(new ToolTipPainter(this.tipModel));
    }
    
    public XmlToolTip(IconLoader model)
    {
        super();
        // The model is stored before setUI, so the painter is built with it rather than with null.
        this.tipModel = model;
        super.setUI(new ToolTipPainter(this.tipModel));
    }
    
    static TreeLayoutHandler layoutTip(Graphics g, 
            JComponent component, 
            IconLoader iconLoader)
    {
        Font 
        textFont = component.getFont().deriveFont(Font.BOLD);
        
        FontMetrics metrics = component.getFontMetrics(textFont);
        
        SAXParser parser;
        
        try
        {
            parser = parserFactory.newSAXParser();
            
            // The tip text must be non-null. It is converted to bytes and read back with the
            // platform default charset.
            String text = 
                    new String(((JToolTip)component).getTipText().
                    getBytes());
            
            InputSource source = 
                    new InputSource(
                    new InputStreamReader(
                    new ByteArrayInputStream(text.getBytes())));
            
            source.setEncoding("UTF-8");
            
            TreeLayoutHandler handler = 
                    new TreeLayoutHandler(component, 
                            g, 
                            metrics, 
                            iconLoader);
            
            // Once parsing finishes, the handler holds the severity, name and y position that are
            // read below.
            parser.parse(source, handler);
            
            // A null Graphics means only measuring; nothing is drawn.
            if (g != null)
            {
                g.setFont(textFont);
                
                String s = fallbackText(handler.severity, 
                        handler.fakeName);
                
                // Drawn 6 pixels from the left edge, at the y position the handler reached after
                // its last element.
                g.drawString(s, 6, handler.currentY);
            }
            
            return handler;
        }
        catch (SAXParseException e)
        {
            // Each exception is printed and then falls through to the null return below.
            e.printStackTrace();
        }
        catch (SAXException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (ParserConfigurationException e)
        {
            e.printStackTrace();
        }
        
        // Any parse failure returns null; callers fall back to the default size.
        return null;
    }
    
    /**
     * Returns text when it is non-null. Otherwise CLEARED and INDETERMINATE get their own strings,
     * and any other severity gets the prefix, its title and "):". A null severity with null text
     * fails at getTitle.
     */
    static String fallbackText(AlarmSeverity severity, 
            String text)
    {
        if (text != null) {
            return text;
        }
        
        if (severity == AlarmSeverity.CLEARED) {
            
            return Strings.CLEARED_SEVERITY_TEXT.format();
        }
        
        if (severity == AlarmSeverity.INDETERMINATE) {
            
            return Strings.INDETERMINATE_SEVERITY_TEXT.format();
        }
        
        return new StringBuffer()
        .append(Strings.SEVERITY_TEXT_PREFIX.format())
        .append(severity.getTitle())
        .append("):").toString();

    }
    
    public final Dimension getPreferredSize()
    {
        // Every call parses the tip text again, so the size always follows the current text.
        TreeLayoutHandler handler = layoutTip(null, 
                this, 
                this.tipModel);
        
        if (handler == null) {
            return super.getPreferredSize();
        }
        
        return handler.getPreferredSize();
    }
    
    static int textWidth(JComponent component, 
            FontMetrics metrics, 
            String text)
    {
        // Measures the full string as characters.
        return metrics.stringWidth(text);
    }
}
