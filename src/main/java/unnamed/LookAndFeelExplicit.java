package unnamed;

/**
 * Marks a renderer that sets its own colours and fonts rather than taking those of the look and
 * feel.
 */
public interface LookAndFeelExplicit {
}
