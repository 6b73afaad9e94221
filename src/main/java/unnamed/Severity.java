package unnamed;

import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.utilities.Icons;

/**
 * An enumeration of alarm severities.
 */
public final class Severity extends EnumBase implements Labeled {
   /**
    * Top severity.
    */
   public static final Severity TOP = new Severity(Strings.TOP_LABEL.format(), Strings.TOP_CODE.format(), Icons.ICON_TOP, 0, 4);
   /**
    * Upper severity.
    */
   public static final Severity UPPER = new Severity(Strings.UPPER_LABEL.format(), Strings.UPPER_CODE.format(), Icons.ICON_ARROW, 1, 1);
   /**
    * No severity.
    */
   public static final Severity NONE = new Severity(Strings.NONE_LABEL.format(), Strings.NONE_CODE.format(), Icons.ICON_NONE, 2, 0);
   /**
    * Lower severity.
    */
   public static final Severity LOWER = new Severity(Strings.LOWER_LABEL.format(), Strings.LOWER_CODE.format(), Icons.ICON_ARROW, 3, 2);
   /**
    * Bottom severity.
    */
   public static final Severity BOTTOM = new Severity(Strings.BOTTOM_LABEL.format(), Strings.BOTTOM_CODE.format(), Icons.ICON_ARROW, 4, 3);
   /**
    * The names the status kinds and the status presenter read the same five severities by, in
    * index order; NORMAL is the no-severity state.
    */
   public static final Severity OCTONARY = TOP;
   public static final Severity WARNING = UPPER;
   public static final Severity INFO = NONE;
   public static final Severity ALTERNATE = LOWER;
   public static final Severity BENIGN = BOTTOM;
   public static final Severity NORMAL = NONE;
   /**
    * The alarm code associated to the severity level.
    */
   private final String code;
   /**
    * The comparison ordinal.
    */
   private final int rank;

   /**
    * Constructs a severity code extension.
    *
    * @param label the label
    * @param code the code
    * @param icon the type icon
    * @param index the enumeration index
    * @param rank the fixed integer ordering index
    */
   private Severity(String label, String code, ImageLoader icon, int index, int rank) {
      // The label and index go to EnumBase. The icon is loaded once, when the class initializes.
      super(label, index, icon.loadIcon());
      this.rank = rank;
      // The code is checked only after the superclass call, so the check applies to the code
      // alone.
      Checks.requireNonNull(code);
      this.code = code;
   }

   /**
    * @see Labeled#getText()
    */
   public String getText() {
      // getText gives the alarm code, not the label passed to the superclass.
      return code;
   }

   /**
    * Returns the enumeration element for the given index.
    *
    * @param index the index to look at
    * @return the enumeration element
    */
   public static Severity fromIndex(int index) {
      // The lookup uses the enumeration index (TOP 0 through BOTTOM 4), not the rank.
      return (Severity)forValue(Severity.class, index);
   }

   /**
    * Returns <code>true</code> if this severity has lower rank than the given severity.
    *
    * @param other the actual severity to check
    * @return <code>true</code> if this severity rank is lower than the tested severity
    */
   public boolean hasLowerRank(Severity other) {
      // Rank order differs from index order: NONE 0, UPPER 1, LOWER 2, BOTTOM 3, TOP 4. So NONE
      // ranks below all others, and TOP ranks above all others.
      return rank < other.rank;
   }
}
