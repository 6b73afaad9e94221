package unnamed;

/**
 * A value used as a key; implementations give equals and hashCode from their content.
 */
public interface Key2 {
}
