/*
 * Renders an XML document into tooltip text through the dynamicToolTip.xsl stylesheet on the
 * classpath. The text is refreshed after every change and pushed to an attached component, if any.
 * setVisible adds or removes visible marker elements under the root, and the stylesheet turns them
 * into the output.
 */
package wmt.common.components;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.swing.JComponent;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import unnamed.Checks;

public final class XmlToolTip
{
   private Document document;
   private Transformer transformer;
   private JComponent component;
   private String text;

   public XmlToolTip(String xml)
   {
      Checks.requireNonNull(xml);

      try
      {
         DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
         // never resolve external entities or DTDs
         dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
         dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
         DocumentBuilder builder = dbf.newDocumentBuilder();
         document = builder.parse(new InputSource(new StringReader(xml)));
         TransformerFactory transformerFactory = TransformerFactory.newInstance();
         // The stylesheet stream is closed as soon as the transformer is built.
         try (InputStream xsl = getClass().getClassLoader().getResourceAsStream("dynamicToolTip.xsl"))
         {
            transformer = transformerFactory.newTransformer(new StreamSource(xsl));
         }
      }
      catch (Exception exception)
      {
         // Parse and stylesheet errors are printed and not rethrown, so construction carries on to
         // updateText.
         exception.printStackTrace();
      }
      
      updateText();
   }
   
   public XmlToolTip(JComponent component, String xml)
   {
      this(xml);
      
      this.component = component;
      // The chained constructor rendered the text before the component was set, so the tooltip is
      // applied here.
      this.component.setToolTipText(text);
   }
   
   public XmlToolTip()
   {
      // Starts from an empty html root element.
      this("<html/>");
   }
   
   private void updateText()
   {
      try
      {
         StringWriter writer = new StringWriter();
         StreamResult result = new StreamResult(writer);
         // The whole document is transformed again on each call; text holds the latest result.
         transformer.transform(new DOMSource(document), result);
         text = writer.toString();
         
         if (component != null)
            component.setToolTipText(text);
      }
      catch (TransformerException exception)
      {
         exception.printStackTrace();
      }
   }

   public final void setVisible(String name, boolean visible)
   {
      Element htmlElement = document.getDocumentElement();

      if (visible)
      {
         // start by removing any existing visible element for this name
         setVisible(name, false);
         // Exactly one marker per name remains after the removal above, so repeated calls never
         // duplicate it.
         Element visibleElement = document.createElement("visible");
         visibleElement.setAttribute("name", name);
         htmlElement.appendChild(visibleElement);
      }
      else
      {
         NodeList list = htmlElement.getElementsByTagName("visible");
         // getElementsByTagName returns a live list, so removing an element shifts later items
         // down; walking backwards keeps the remaining indexes valid.
         for (int i = list.getLength() - 1; i >= 0; i--)
         {
            Element element = (Element)list.item(i);
            if (element.getAttribute("name").equals(name))
               htmlElement.removeChild(element);
         }
      }
      
      // Rendering runs on both paths, and runs twice when showing, since the removal step renders
      // too.
      updateText();
   }
   
   public final String getText()
   {
      return text;
   }
}
