package portal.help;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Indicates one of the topic panels for a help file.
 * 
 */
public final class TopicPanel extends JPanel implements HelpTopicSource {
	/**
	 * The topic source of this panel.
	 */
	private HelpTopic topicSource;

	/**
	 * Creates a topic panel wrapping the given panel.
	 * 
	 * @param panel the panel to display in this topic panel.
	 */
	public TopicPanel(JPanel panel, HelpTopic versionException) {
		// Wraps the given panel centred, filling the whole topic panel.
		super(new BorderLayout());

		this.add(panel, BorderLayout.CENTER);
		this.topicSource = versionException;
	}

	/**
	 * Unlike the other constructor, adds no child; the caller lays out content.
	 */
	public TopicPanel(LayoutManager layout, HelpTopic versionException) {
		super(layout);
		
		this.topicSource = versionException;
	}

	public final HelpTopic getTopicSource() {
		return topicSource;
	}
}
