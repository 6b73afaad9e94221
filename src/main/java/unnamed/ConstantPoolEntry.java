/*
 * A mutable record that holds a tag, up to three strings, a long value, an index and a reference
 * index, together with a derived hash and a `next` link for chaining entries. setValues stores the
 * strings and works out the hash from them. The copy constructor takes every field except `next`
 * from another entry and gives the copy a new index.
 */
package unnamed;

final class ConstantPoolEntry {
    ConstantPoolEntry next;
    int hash;
    String name;
    String descriptor;
    String signature;
    int tag;
    int index;
    int refIndex;
    long longValue;

    ConstantPoolEntry() {
    }

    ConstantPoolEntry(int i, ConstantPoolEntry cpe) {
        this.index = i;
        this.tag = cpe.tag;
        this.refIndex = cpe.refIndex;
        this.longValue = cpe.longValue;
        this.name = cpe.name;
        this.descriptor = cpe.descriptor;
        this.signature = cpe.signature;
        this.hash = cpe.hash;
    }

    final void setValues(int tag, String name, String descriptor, String signature) {
        this.tag = tag;
        this.name = name;
        this.descriptor = descriptor;
        this.signature = signature;
        // the tag decides how many of the strings take part in the hash
        switch (tag) {
            case 1:
            case 7:
            case 8:
            case 13:
                // Masking with 2147483647 clears the sign bit, so the hash stays non-negative even
                // when the sum overflows.
                this.hash = 2147483647 & (tag + name.hashCode());
                return;
            case 12:
                this.hash = 2147483647 & (tag + (name.hashCode() * descriptor.hashCode()));
                return;
            default:
                // This branch reads all three strings, so for these tags name, descriptor and
                // signature must all be non-null.
                this.hash = 2147483647 & (tag + (name.hashCode() * descriptor.hashCode() * signature.hashCode()));
                return;
        }
    }
}
