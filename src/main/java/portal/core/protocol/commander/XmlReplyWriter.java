/*
 * Writes each reply context as one line of XML on the processor's output stream. The line has an
 * error element, then one object element per result holding the definition name, context, instance
 * and hex-encoded value. Replies are built with the processor's document builder and serialized
 * with its transformer, so it depends on XmlCommandProcessor having finished setup. Log messages
 * are dropped, so the stream carries only replies.
 */
package portal.core.protocol.commander;

import java.io.IOException;

import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.ConnectionContext;
import unnamed.HexCodec;
import unnamed.ProtocolObject;
import unnamed.OctetString;

class XmlReplyWriter implements CommandListener {

    private XmlCommandProcessor processor;

    XmlReplyWriter(XmlCommandProcessor processor) {
        this.processor = processor;
    }

    public final void onResult(ConnectionContext ctx) {

        // A new document is built for each context, so replies share no nodes.
        Document replyDocument = processor.documentBuilder.newDocument();
        Element reply = replyDocument.createElement("reply");
        replyDocument.appendChild(reply);
        Element replyElement = replyDocument.getDocumentElement();

        Object[] results = ctx.getObjects();

        Element errorElem = replyDocument.createElement("error");
        // The error element is always written; getError is called even when the reply carries no
        // error.
        errorElem.appendChild(replyDocument.createTextNode(ctx.getError().getName() + ""));
        replyElement.appendChild(errorElem);

        for (int i = 0; i < results.length; i++) {

            ProtocolObject object = (ProtocolObject) results[i];

            Element objElem = replyDocument.createElement("objectDef");
            objElem.appendChild(replyDocument.createTextNode(object.getDefinition().getName()));

            Element slotElem = replyDocument.createElement("context");
            slotElem.appendChild(replyDocument.createTextNode(object.getContext().toString()));

            Element instanceElem = replyDocument.createElement("instance");
            instanceElem.appendChild(replyDocument.createTextNode(object.getInstance().toString()));

            Element valueElem = replyDocument.createElement("value");
            byte[] value;
            // Octet strings send their raw octets; other types send their toString text in
            // platform-charset bytes. Hex encoding lets any bytes travel as XML text.
            if (object instanceof OctetString) {
                OctetString strObject = (OctetString) object;
                value = strObject.getOctets();
            } else {
                value = object.toString().getBytes();
            }
            valueElem.appendChild(replyDocument.createTextNode(HexCodec.encode(value)));

            // Child order is fixed: objectDef, context, instance, value.
            Element objectElem = replyDocument.createElement("object");
            objectElem.appendChild(objElem);
            objectElem.appendChild(slotElem);
            objectElem.appendChild(instanceElem);
            objectElem.appendChild(valueElem);
            replyElement.appendChild(objectElem);

        }

        try {
            processor.transformer.transform(new DOMSource(replyElement), new StreamResult(processor.output));
            // The newline closes the reply line; the declaration was turned off in the processor,
            // so each line holds only the reply element.
            processor.output.write('\n');
        } catch (TransformerException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void onMessage(String msg) {
        // no-op
    }

}
