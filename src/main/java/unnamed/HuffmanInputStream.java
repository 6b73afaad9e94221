/*
 * Reads bytes from a wrapped stream, either passed through unchanged or decoded by walking a
 * prefix tree one bit at a time, starting from the low bit of each byte. mark saves the bit
 * position, the current byte, the counters and the mode, and reset restores them together with the
 * wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class HuffmanInputStream extends BaseInputStream
{
	private final InputStream infile;

	private PrefixTreeBuilder decodeTree = new PrefixTreeBuilder();
	/**
	 * A value of 8 means no bits are buffered, so the next decoding read fetches a fresh byte.
	 */
	private int bitCount = 8;
	private byte currentByte;
	private int bytesRead;
	private int bytesOut;
	private boolean decoding = true;

	private int markBitCount;
	private byte markByte;
	private int markBytesRead;
	private int markBytesOut;
	private boolean markDecoding;

	public HuffmanInputStream(final InputStream infile) {
		this.infile = infile;
	}

	public final int read() throws IOException {
		if (!this.decoding) {
			++this.bytesRead;
			++this.bytesOut;
			return this.infile.read();
		}
		TreeNode child = this.decodeTree.getTree();
		while (true) {
			if (this.bitCount == 8) {
				int b;
				if ((b = this.infile.read()) == -1) {
					return -1;
				}
				this.bitCount = 0;
				++this.bytesRead;
				this.currentByte = (byte)b;
			}
			// The lowest buffered bit chooses the branch, and the shift brings the next bit down.
			child = child.getChild(this.currentByte & 0x1);
			this.currentByte >>= 1;
			++this.bitCount;
			if (child.isLeaf()) {
				// An end marker restarts at the root and drops the rest of the current byte by
				// setting bitCount back to 8.
				if (child.isEndMarker()) {
					child = this.decodeTree.getTree();
					this.bitCount = 8;
				}
				else {
					break;
				}
			}
		}
		++this.bytesOut;
		return child.getValue();
	}

	public final int available() throws IOException {
		// Reports 1 while bits remain buffered or the wrapped stream has data; it does not count
		// decoded bytes.
		if (this.bitCount == 8 && this.infile.available() == 0) {
			return 0;
		}
		return 1;
	}

	public final void mark(final int readLimit) {
		this.infile.mark(readLimit << 1);
		this.markBitCount = this.bitCount;
		this.markByte = this.currentByte;
		this.markBytesRead = this.bytesRead;
		this.markBytesOut = this.bytesOut;
		this.markDecoding = this.decoding;
	}

	public final void reset() throws IOException {
		this.infile.reset();
		this.bitCount = this.markBitCount;
		this.currentByte = this.markByte;
		this.bytesRead = this.markBytesRead;
		this.bytesOut = this.markBytesOut;
		this.decoding = this.markDecoding;
	}

	public final boolean markSupported() {
		return this.infile.markSupported();
	}

	public final void close() throws IOException {
		this.infile.close();
	}

	public final void setDecoding(final boolean decoding) {
		this.decoding = decoding;
		// Switching modes discards any partly used byte.
		this.bitCount = 8;
	}
}
