package unnamed;

/**
 * Validator that checks that values are non-blank.
 */
public final class NonBlankValidator implements Validator {
   /**
    * @see Validator#isValid(Object, String)
    */
   public boolean isValid(Object context, String value) {
      // A null value throws here. A value made only of whitespace fails.
      return value.trim().length() > 0;
   }

   /**
    * @see Validator#getFailureReason()
    */
   public String getFailureReason() {
      return Strings.NON_BLANK_FAILURE.format();
   }
}
