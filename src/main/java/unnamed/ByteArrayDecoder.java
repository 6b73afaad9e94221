package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ReflectiveInvoker;
import syviza.definition.PriorityMode;

/** Decodes a zero-terminated byte array into enumeration values.
 * 
 */
final class ByteArrayDecoder implements ReflectiveInvoker {


    /** Create a new ByteArrayDecoder.
     * @param enclosing ties the outer context to inner type
     */
    ByteArrayDecoder(final SettingsPanel4 enclosing) {
        /* no specific state*/
    }
    
    
    public Object invoke(final Object value)
        throws UnsupportedMibEncodingException {

        final ByteArrayKey request = (ByteArrayKey) value;
        final List parsed = new ArrayList();
        final byte[] bytes = request.getBytes();
        // Decoding stops at the first zero byte or at the end of the array, so an array that
        // starts with zero gives an empty result.
        for (int byteIndex = 0; 
            byteIndex < bytes.length && bytes[byteIndex] != 0; 
            byteIndex++) {
            
            // An unknown byte throws UnsupportedMibEncodingException from invoke.
            final Object current =
                    PriorityMode
                    .descriptor.lookup(bytes[byteIndex]);
            parsed.add(current);
        }
        
        return (PriorityMode[]) parsed
                .toArray(new PriorityMode[0]);
        
    }
}
