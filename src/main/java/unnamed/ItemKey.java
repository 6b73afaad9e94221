package unnamed;

/**
 * Identifiable index into a component data vector.
 */
public final class ItemKey implements Comparable {
   /** The pair row index. */
   private final int row;
   /** The pair column index. */
   private final int column;
   /** The key. */
   private final ParityType key;
   /**
    * The weight of the key.
    */
   private final int weight;

   /**
    * Constructs a new identifier.
    *
    * @param row the row
    * @param column the column
    * @param key the parity type
    * @param weight the weight
    */
   public ItemKey(int row, int column, ParityType key, int weight) {
      // Row, column and weight must be zero or more, and the key must be non-null; this keeps the
      // subtraction comparisons in compareTo free of overflow.
      Checks.requireNonNegative(row, 0);
      Checks.requireNonNegative(column, 0);
      Checks.requireNonNull(key);
      Checks.requireNonNegative(weight, 0);
      this.row = row;
      this.column = column;
      this.key = key;
      this.weight = weight;
   }

   /**
    * Returns the key row.
    *
    * @return the key row.
    */
   public int getRow() {
      return row;
   }

   /**
    * Returns the key column.
    *
    * @return the key column.
    */
   public int getColumn() {
      return column;
   }

   /**
    * Returns the key.
    *
    * @return the parity type
    */
   public ParityType getKey() {
      return key;
   }

   /**
    * The key as an instance identifier: its row.
    */
   public ObjectIdentifier2 toKey() {
      return new ObjectIdentifier2(row);
   }

   /**
    * @see Object#toString()
    */
   public String toString() {
      final StringBuffer result = new StringBuffer();
      result.append(row);
      result.append(" " + Strings.ROW_LABEL.format() + ", ");
      result.append(column);
      result.append(" " + Strings.COLUMN_LABEL.format() + ", ");
      result.append(key.toString().toLowerCase());

      return result.toString();
   }

   /**
    * @see Object#equals(java.lang.Object)
    */
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof ItemKey)) {
         return false;
      }

      final ItemKey that = (ItemKey)other;
      if (this.column != that.column) {
         return false;
      }

      // Weight takes part in equality and hashing but not in compareTo. Two keys that differ only
      // in weight compare as 0 yet are not equal.
      if (this.weight != that.weight) {
         return false;
      }

      if (this.row != that.getRow()) {
         return false;
      }

      if (!(this.key.equals(that.key))) {
         return false;
      }

      return true;
   }

   /**
    * @see Object#hashCode()
    */
   public int hashCode() {
      int result = 1;
      result = 29 * result + row;
      result = 29 * result + column;
      result = 29 * result + key.hashCode();
      result = 29 * result + weight;
      return result;
   }

   /**
    * Compares two keys by row, column and key name.
    */
   public int compareTo(Object other) {
      // Any other type sorts after this key; this breaks symmetry, so keys should not be compared
      // with unrelated objects.
      if (!(other instanceof ItemKey)) {
         return -1;
      }

      final ItemKey that = (ItemKey)other;
      int result = row - that.row;
      if (result == 0) {
         result = column - that.column;
      }

      if (result == 0) {
         // When row and column are tied, keys are ordered by the parity type's name, not by its
         // equals.
         result = key.getName().compareTo(that.key.getName());
      }

      return result;
   }
}
