package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.io.InputStream;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.EmptyHolder;
import unnamed.PanelProvider;
import wmt.common.app.BrandingConfig;

/**
 * This class implements the tabbed pane utilized by the <i>CustomerSupport</i> tab.  It parses
 * the customer support XML resource (using DOM techniques) and renders each <i>SupportArea</i>
 * element as HTML through the customer support stylesheet, one tab per area.
 */
public final class CustomerSupportView implements PanelProvider
{
	private final JPanel panel = new JPanel();

	private EmptyHolder helper = new EmptyHolder();
	
	/**
	 * Creates a new <code>CustomerSupportView</code> instance.
	 */
	public CustomerSupportView()
	{
		// The tabs are built once, at construction. If loading or parsing fails, getPanel still
		// returns the panel, holding only the tabs added before the failure.
		buildTabs();
	}

	/**
	 * Method that will build the tab pane.
	 */
	private void buildTabs()
	{
		JTabbedPane pane = new JTabbedPane();
		
		// The layout and tabbed pane are added before any XML work, so the panel shows the pane
		// even when reading the resource throws.
		panel.setLayout( new BorderLayout() );
		panel.add( pane, BorderLayout.CENTER );

		// start processing the XML data file
		try {
			// load the customer support resource
			InputStream stream = getClass().getClassLoader().getResourceAsStream( BrandingConfig.getCustomerSupportFile() );
			Document doc;
			try {
				// parse using builder to get DOM representation of the XML file
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				DocumentBuilder db = dbf.newDocumentBuilder();
				doc = db.parse( stream );
			} finally {
				if ( stream != null ) {
					stream.close();
				}
			}
			Element root = doc.getDocumentElement();

			// the root represents the CustomerSupport tag
			assert root.getNodeName().equals( "CustomerSupport" );

			// getChildNodes also returns text and comment nodes, such as whitespace between tags,
			// so each child is filtered by type and by name below.
			NodeList children = root.getChildNodes();

			for ( int i = 0; i < children.getLength(); i++ ) {
				Node node = children.item( i );

				if ( node instanceof Element ) {
					Element custInfo = (Element) node;

					// Only SupportArea elements become tabs, in document order. Any other element
					// is skipped.
					if ( custInfo.getNodeName().equals( "SupportArea" ) ) {
						// create the html
						String htmlText = helper.htmlFromXML( custInfo,
								BrandingConfig.getCustomerSupportStylesheet() );
						JTextPane html = new JTextPane();

						html.setEditorKit( new HTMLEditorKit() );
						html.setEditable( false );
						// The pane is not opaque, so the background of the surrounding tab panel
						// shows through the HTML.
						html.setOpaque( false );

						html.setText( htmlText );

						// build a new panel that will contain the html content;
						// add it to the tabbed pane
						JPanel tab = new JPanel( false );
						tab.setLayout( new BorderLayout() );
						tab.setBorder( BorderFactory.createEmptyBorder( 6, 6, 6, 6 ) );
						tab.add( html, BorderLayout.CENTER );

						// The tab title comes from the name attribute. DOM getAttribute returns an
						// empty string when the attribute is absent.
						pane.addTab( custInfo.getAttribute( "name" ), tab );
					}
				}
			}
		} catch ( Exception e ) {
			// Every failure, such as a missing resource, a parse error or a stylesheet error, ends
			// the loop here without rethrowing.
			e.printStackTrace( System.out );
		}
	}

	/* (non-Javadoc)
	 * @see unnamed.PanelProvider#getPanel()
	 */
	public JPanel getPanel()
	{
		return panel;
	}
}
