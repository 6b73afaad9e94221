/*
 * Checked IOException for decoding failures, built with a default message or the caller's message.
 */
package unnamed;

import java.io.IOException;

public final class DecodeException extends IOException {
   public DecodeException() {
      super("An error occurred while decoding data from the node");
   }

   public DecodeException(String msg) {
      super(msg);
   }
}
