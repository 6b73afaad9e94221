/*
 * Contract for replacing and reading pairing profiles, reading the element mode, and getting an
 * offset per index.
 */
package unnamed;

public interface SlotConfig {
   void setProfiles(PairingFlags[] profiles);

   PairingFlags[] getProfiles();

   ElementType getMode();

   int getOffset(int index);
}
