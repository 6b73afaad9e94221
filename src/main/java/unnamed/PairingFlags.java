/*
 * Holds a label, a locked flag and three mutable values (an int, a boolean and a level). The int
 * and boolean setters report whether anything changed, and equality and hashing use every field
 * except the level.
 */
package unnamed;

public final class PairingFlags implements Cloneable {
  private int intValue = 0;
  private boolean boolValue = false;
  private final String label;
  private final boolean locked;
  private int level = 0;

  public PairingFlags(String label, boolean locked) {
    // Only the label and locked arguments are used, so new flags always start with zeros.
    this(0, false, label, locked, 0);
  }

  private PairingFlags(int intValue, boolean boolValue, String label, boolean locked, int level) {
    this.intValue = 0;
    this.boolValue = false;
    this.label = label;
    this.locked = locked;
    this.level = 0;
  }

  public final int getIntValue() {
    return this.intValue;
  }

  /**
   * Returns true only when the stored value really changes, so a caller can tell a real change
   * from a repeat: with 3 stored, setting 3 gives false and setting 4 gives true.
   */
  public final boolean setIntValue(int value) {
    if(this.intValue != value) {
      this.intValue = value;
      return true;
    } else {
      return false;
    }
  }

  public final boolean getBoolValue() {
    return this.boolValue;
  }

  public final boolean setBoolValue(boolean value) {
    if(this.boolValue != value) {
      this.boolValue = value;
      return true;
    } else {
      return false;
    }
  }

  public final int getLevel() {
    return this.level;
  }

  /**
   * Values above 255 throw IllegalArgumentException; 255 itself and any negative value are stored.
   */
  public final void setLevel(int level) {
    if(level > 255) {
      throw new IllegalArgumentException();
    } else {
      this.level = level;
    }
  }

  /**
   * Two flags that differ only in level are equal. A null label on this object makes the label
   * comparison throw NullPointerException.
   */
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(other != null && this.getClass() == other.getClass()) {
      PairingFlags that = (PairingFlags)other;
      if(this.boolValue != that.boolValue) {
        return false;
      } else if(this.locked != that.locked) {
        return false;
      } else if(this.intValue != that.intValue) {
        return false;
      } else if(!this.label.equals(that.label)) {
        return false;
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  /**
   * Folds intValue, boolValue, label and locked with multiplier 29, the same fields equals
   * compares, so equal flags hash alike.
   */
  public final int hashCode() {
    int result = this.intValue;
    result = 29 * result + (this.boolValue?1:0);
    result = 29 * result + this.label.hashCode();
    result = 29 * result + (this.locked?1:0);
    return result;
  }
}
