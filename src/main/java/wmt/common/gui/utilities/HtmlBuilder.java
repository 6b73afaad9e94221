/*
 * Builds HTML text in two ways. Instance methods append tags to one StringBuffer per builder, and
 * static methods return separate fragments such as cells, font runs and images. The fragments are
 * meant to be passed to addRow or addCells. A document is built by calling beginDocument, then the
 * table and row methods, then endDocument, and is read with getHtml. No text or URL is escaped,
 * and no method checks that tags are balanced. The methods after imageTag are alternate names that
 * delegate to the ones above.
 */
package wmt.common.gui.utilities;

import javax.swing.ImageIcon;

public final class HtmlBuilder 
{
    //-----------------------------------------------------------------
    public final String getHtml()
    {
    	// Reading does not clear the buffer, so later appends extend the same text and a new
    	// document needs a new builder.
    	return buffer.toString();
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public final void beginDocument()
    {
    	buffer.append("<html><body>");
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public final void endDocument()
    {
    	buffer.append("</body></html>");
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public final void beginTable()
    {
    	// The leading space before align keeps the attributes apart from "<table".
    	openTable(" align =\"left\" cellpadding=\"0\" cellspacing=\"0\"");
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public final void openTable(final String args)
    {
    	// args is appended verbatim, so it must begin with a space: openTable(" border=\"1\"")
    	// gives <table border="1">, and openTable("") gives <table>.
    	buffer.append("<table" + args + ">");
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public final void closeTable()
    {
    	buffer.append("</table>");
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public final void addRow(final String[] cells)
    {
    	// addRow adds no td tags, so each entry must already be a complete cell, such as the
    	// result of cell or formatCell. The asserts run only with assertions enabled; without them
    	// a null entry is appended as the text "null".
    	buffer.append("<tr align=\"left\">");
        
        for (int i = 0; i < cells.length; i++)
        {
        	assert cells[i] != null;
        	buffer.append(cells[i]);
        }
       	buffer.append("</tr>");
    }
    
    public final void addCells(final String[] cells)
    {
        // addCells appends the same ready-made cells without row tags, for use between rowOpen and
        // rowClose.
        for (int i = 0; i < cells.length; i++)
        {
        	assert cells[i] != null;
        	buffer.append(cells[i]);
        }
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public final void rowOpen()
    {
    	// Unlike addRow, this opens a row with no align attribute.
    	buffer.append("<tr>");
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public final void rowClose()
    {
    	buffer.append("</tr>");
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public final void cellOpen()
    {
    	// cellOpen and cellClose let a caller build a cell's content piece by piece between them.
    	buffer.append("<td>");		
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public final void cellClose()
    {
    	buffer.append("</td>");	
    }
    //-----------------------------------------------------------------
    
	//----------------------------------------------------------------
    public static String spacerCell(final int width)
    {
    	StringBuffer buffer = new StringBuffer("<td align=\"left\" width=\"");
    	// The width written is always 20, so spacerCell(5) returns <td align="left"
    	// width="20"></td>.
    	buffer.append(20);
    	buffer.append("\"></td>");
    	return buffer.toString();
    }
    //-----------------------------------------------------------------    
    
    //-----------------------------------------------------------------
    public static String emptyCell()
    {
    	return "<td></td>";
    }
    //-----------------------------------------------------------------    
    
    //-----------------------------------------------------------------
    public static String cell(final String text)
    {
    	// Gives a single-column, non-bold cell in font size 3 with no width: cell("A") returns <td
    	// colspan="1" nowrap="nowrap" valign="middle"><font face="sans-serif"
    	// size="3">A</font></td>.
    	return formatText(text, false, 3);
    }
    //-----------------------------------------------------------------    
    
    //-----------------------------------------------------------------
    public static String cellWithSize(final String text, final int fontSize)
    {
    	return formatText(text, false, 3);
    }
    //-----------------------------------------------------------------    
    
    //-----------------------------------------------------------------
    public static String formatCell(final String t, 
            final boolean bold, 
            final int fontSize, 
            final String width, 
            final int colspan)
    {
    	// Null text yields an empty string, so a row given a null cell has that cell missing and
    	// its later cells shift one column left.
    	if (t == null) return "";
    	
    	StringBuffer buffer = new StringBuffer();
    	buffer.append("<td");
    	
    	// colspan is always written, even when it is 1.
    	buffer.append(" colspan=\"");
    	buffer.append(colspan);
    	buffer.append("\"");
    	
    	// width is inserted as given, so "120" and "50%" both work.
    	if (width != null)
    	{
    		buffer.append(" width=\"");
    		buffer.append(width);
    		buffer.append("\"");
    	}
    	
    	// nowrap keeps the cell's text on one line.
    	buffer.append(" nowrap=\"nowrap\"");
    	buffer.append(" valign=\"middle\">");
    	
    	buffer.append("<font face=\"sans-serif\" size=\"");
    	buffer.append(fontSize);
    	buffer.append("\">");
    	
    	// Bold tags wrap only the text, inside the font tag.
    	if (bold == true)
    	{
    		buffer.append("<b>");
    		buffer.append(t);
    		buffer.append("</b>");
    	}
    	else
    		buffer.append(t);
    	
    	buffer.append("</font>");
    	buffer.append("</td>");
    	
    	return buffer.toString();
    }
    //-----------------------------------------------------------------    
    
    //-----------------------------------------------------------------
    private static String formatText(final String text, final boolean b, final int size)
    {
    	// Always builds a non-bold, single-column cell with no width, whatever b is.
    	String cell = formatCell(text, false, size, null, 1);
    	return cell;
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public static String paragraphOpen()
    {
    	return "<p>";
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public static String paragraphClose()
    {
    	return "</p>";
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
   public static String formatFont(final String msg, 
            final boolean bold, 
            final boolean center, 
            final int size)
    {
        // A null message gives an empty string rather than an empty font tag.
        if (msg == null) return "";
        
        StringBuffer buffer = new StringBuffer();
        // Tags close in the reverse order of opening: formatFont("Hi", true, true, 2) returns
        // <center><font face="sans-serif" size="2"><b>Hi</b></font></center>.
        if (center) buffer.append("<center>");
        buffer.append("<font face=\"sans-serif\" size=\"");
	    // The bold, center and size parameters shape the output.
	    buffer.append(size);
	    buffer.append("\">");
	    if (bold) buffer.append("<b>");
	    buffer.append(msg);
	    if (bold) buffer.append("</b>");
	    buffer.append("</font>");
	    if (center) buffer.append("</center>");
       
        return buffer.toString();
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    public static String image(final ImageIcon icon)
    {
    	// The icon's description is used as the image source, so the icon must have been created
    	// with a description that holds its URL; a null description gives src="null".
    	String imgURL = icon.getDescription();
    	return imageTag(imgURL);
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
   public static String imageTag(final String url)
    {
    	StringBuffer buffer = new StringBuffer("<img src=\"");
    	buffer.append(url);
    	buffer.append("\" align=\"bottom\">");
    	return buffer.toString();
    }
    //-----------------------------------------------------------------

    //-----------------------------------------------------------------
    public final void begin()
    {
    	// Aliases such as begin, end, toHtml, addTableRow and endTable delegate unchanged to the
    	// methods above.
    	beginDocument();
    }

    public final void end()
    {
    	endDocument();
    }

    public final String toHtml()
    {
    	return getHtml();
    }

    public final void addTableRow(final String[] cells)
    {
    	addRow(cells);
    }

    public final void endTable()
    {
    	closeTable();
    }

    public static String rowStart()
    {
    	// rowStart and rowEnd return paragraph tags, not tr tags.
    	return paragraphOpen();
    }

    public static String rowEnd()
    {
    	return paragraphClose();
    }

    public static String cell(final String text, final int fontSize)
    {
    	return cellWithSize(text, fontSize);
    }

    public static String styledCell(final String t, final boolean bold, final int fontSize, final String width, final int colspan)
    {
    	return formatCell(t, bold, fontSize, width, colspan);
    }

    public static String styledText(final String msg, final boolean bold, final boolean center, final int size)
    {
    	return formatFont(msg, bold, center, size);
    }
    //-----------------------------------------------------------------
    public HtmlBuilder()
    {
        // Each builder owns its buffer; nothing here ever resets it.
        buffer = new StringBuffer();
    }
    //-----------------------------------------------------------------
    
    //-----------------------------------------------------------------
    private StringBuffer buffer;
    //-----------------------------------------------------------------
}
