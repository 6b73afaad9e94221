package syviza.definition;

/**
 * A definition whose values have a kind and a size limit.
 */
public interface SizedDefinition {

  /**
   * Kind of the values (20 for a display string).
   */
  int getKind();

  /**
   * Longest value the definition holds.
   */
  int getMaxLength();
}
