/*
 * Supplies FailureDetectionMode entries, each built from the given key and rank.
 */
package unnamed;

final class FailureDetectionModeFactory extends AbstractEntryFactory {
   public EnumBase create(String key, int rank) {
      return new FailureDetectionMode(key, rank);
   }
}
