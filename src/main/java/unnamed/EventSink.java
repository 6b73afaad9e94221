/*
 * Declares the calls a builder makes on its output: table rows, named text values with or without
 * an id, fields, items and choices that each return a further sink or writer, raw strings and
 * byte-segment messages, and flush.
 */
package unnamed;

public interface EventSink {

	void addRow(int i, int j, String text, String defaultText, String unit,
			String[] enumeration);

	void putText(String propertyName, String value);
	
	void putTextWithLabel(String propertyName, String id, String value);
	
	ChainedLogger writeString(String property, boolean wrap);
	
	void writeMessage(ByteSegment text);
	
	void addField(String name, String property, String label, int attributes);

	ActionSink createItem(int i, String name, String type, String label, Object value);
	
	ProtocolWriter createChoice(int i,
			String name, String property, String label,
			String[] value);
	
	void flush();
	
}
