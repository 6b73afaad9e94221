/*
 * Declares an output that accepts strings and byte-segment messages and can be flushed.
 */
package unnamed;

public interface ActionSink {
	
	ChainedLogger writeString(String value, boolean circuit);
	
	void writeMessage(ByteSegment message);
	
	void flush();
	
}
