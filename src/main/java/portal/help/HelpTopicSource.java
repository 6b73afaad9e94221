package portal.help;

/**
 * Identifies the source of a help topic.
 * 
 */
public interface HelpTopicSource {
	/**
	 * Returns the topic source.
	 */
	public HelpTopic getTopicSource();
}
