/*
 * Named Ethernet interface values identified by number: two fixed instances, eth1 (3) and eth2
 * (4), reachable under several alias constants, plus instances made on demand for other numbers.
 * Equality and hashing use both number and name, so separately built instances for the same number
 * compare equal.
 */
package unnamed;

public final class EthInterface {
   public static final EthInterface ETH1 = new EthInterface("eth1", 3);
   public static final EthInterface ETH2 = new EthInterface("eth2", 4);
   /**
    * The same two interfaces under the names other callers use.
    */
   public static final EthInterface ETH_A = ETH1;
   public static final EthInterface ETH_B = ETH2;
   public static final EthInterface PRIMARY = ETH1;
   public static final EthInterface SECONDARY = ETH2;
   public static final EthInterface DEFAULT = ETH1;
   private String name;
   private int number;

   private EthInterface(String name, int number) {
      this.name = name;
      this.number = number;
   }

   public String getName() {
      return this.name;
   }

   public int getNumber() {
      return this.number;
   }

   public Decimal toDecimal() {
      return new Decimal(this.number);
   }

   public String toString() {
      return this.name;
   }

   /**
    * Numbers 3 and 4 return the shared constants, so == holds for them; every other number yields
    * a new object.
    */
   public static EthInterface fromNumber(int number) {
      EthInterface result;
      if (number == ETH1.number) {
         result = ETH1;
      } else if (number == ETH2.number) {
         result = ETH2;
      } else if (number > 4 && number < 141) {
         // Numbers 5 to 140 are named "mlppp" plus the number less four, e.g. 7 gives "mlppp3"
         // with number 7.
         result = new EthInterface("mlppp" + (number - 4), number);
      } else {
         // Any other number, zero and negatives included, still yields an instance whose name
         // marks it invalid instead of throwing, e.g. 200 gives "Index200 invalid!".
         result = new EthInterface("Index" + number + " invalid!", number);
      }

      return result;
   }

   /**
    * fromCode, fromValue and forIndex all delegate to fromNumber unchanged.
    */
   public static EthInterface fromCode(int number) {
      return fromNumber(number);
   }

   public static EthInterface fromValue(int number) {
      return fromNumber(number);
   }

   public static EthInterface forIndex(int number) {
      return fromNumber(number);
   }

   /**
    * The name of the interface with the number.
    */
   public static String formatIndex(int number) {
      return fromNumber(number).getName();
   }

   /**
    * getIndex, getCode and getNumber all return the same number.
    */
   public int getIndex() {
      return this.number;
   }

   public int getCode() {
      return this.number;
   }

   public Decimal getIndexValue() {
      return toDecimal();
   }

   public String describe() {
      return this.name;
   }

   public String getLabel() {
      return this.name;
   }

   /**
    * Combines number and name with multiplier 31, matching the fields that equals compares.
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + this.number;
      result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
      return result;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (this.getClass() != obj.getClass()) {
         return false;
      } else {
         EthInterface other = (EthInterface)obj;
         if (this.number != other.number) {
            return false;
         } else {
            if (this.name == null) {
               if (other.name != null) {
                  return false;
               }
            } else if (!this.name.equals(other.name)) {
               return false;
            }

            return true;
         }
      }
   }
}
