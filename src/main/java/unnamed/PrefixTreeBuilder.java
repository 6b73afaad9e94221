package unnamed;

/**
 * The decoding tree that HuffmanInputStream walks for packets of version 3 (the extended format):
 * a binary prefix tree of TreeNodes whose leaves hold the byte values 0 to 255 and the end marker
 * 256. The terminal's code table for it (the code lengths or symbol frequencies it is built from)
 * is given nowhere in the client, so no tree can be built: asking for it fails with a
 * DecodeException, and the reader reports a protocol error for such a packet. Packets of version 2
 * are not decoded and do not need it.
 */
final class PrefixTreeBuilder
{
	PrefixTreeBuilder() {
	}

	/**
	 * The root of the decoding tree.
	 */
	final TreeNode getTree() throws DecodeException {
		throw new DecodeException("No code table is known for packets of version 3");
	}
}
