package unnamed;

import java.io.InputStream;

/**
 * Base of the decoding input streams: an input stream that reads its bytes from another stream.
 */
public abstract class BaseInputStream extends InputStream
{
	protected BaseInputStream() {
	}
}
