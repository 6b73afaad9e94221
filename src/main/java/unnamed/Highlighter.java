package unnamed;

/**
 * Visual feedback for hover and press, plus mouse listener registration.
 */
public interface Highlighter {
	void setHovered(boolean value);

	void setPressed(boolean value);

	void addMouseListener(ClickHandler listener);

	void removeMouseListener(ClickHandler listener);
}
