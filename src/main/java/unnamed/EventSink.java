package unnamed;

/**
 * Receiver for rows, text, fields, items and choices; flush() ends a batch.
 */
public interface EventSink {

	void addRow(int i, int j, String text, String string, String string2,
			String[] enumeration);

	void putText(String propertyName, String string);
	
	void putTextWithLabel(String propertyName, String string, String string2);
	
	/**
	 * wrap is passed through to the returned logger.
	 */
	ChainedLogger writeString(String property, boolean wrap);
	
	void writeMessage(ByteSegment text);
	
	void addField(String name, String property, String label, int attributes);

	ActionSink createItem(int i, String name, String type, String label, Object value);
	
	ProtocolWriter createChoice(int i,
			String name, String property, String label,
			String[] value);
	
	void flush();
	
}
