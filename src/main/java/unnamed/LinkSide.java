package unnamed;

/**
 * Links have two sides, one side is in the forward direction (F),
 * the other one is in the backward direction (B).
 */
public final class LinkSide {
   final String code;
   final String label;

   public static final LinkSide FORWARD = new LinkSide(Strings.LINK_SIDE_FORWARD.format(), "F");
   public static final LinkSide BACKWARD = new LinkSide(Strings.LINK_SIDE_BACKWARD.format(), "B");

   /**
    * The constructor takes the label first and the code second, the reverse of the field order.
    */
   private LinkSide(String label, String code) {
      this.label = label;
      this.code = code;
   }

   public String getCode() {
      return code;
   }

   public String getName() {
      return label;
   }

   public String toString() {
      return label;
   }

   /**
    * Matches "F" or "B" exactly, case-sensitive. Any other code gives null, and a null argument
    * throws.
    */
   public static final LinkSide fromCode(String s) {
      if (s.equals(FORWARD.code)) {
         return FORWARD;
      } else if (s.equals(BACKWARD.code)) {
         return BACKWARD;
      } else {
         return null;
      }
   }
}
