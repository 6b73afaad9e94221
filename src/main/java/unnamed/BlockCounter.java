/*
 * Counts how many whole blocks of a fixed size fit in a value, optionally wrapping the value by
 * blockSize times blockLimit first, and prints that count followed by the unit passed through
 * HexCodec.pluralize.
 */
package unnamed;

final class BlockCounter {
    private final String unit;
    private final long blockSize;
    private final long blockLimit;
    private long count = 0;

    public BlockCounter(String unit, long blockSize, long blockLimit) {
        assert unit != null;
        assert blockSize > 0;

        this.unit = unit;
        this.blockSize = blockSize;
        this.blockLimit = blockLimit;
    }

    /**
     * Пересчитывает количество полных блоков для заданного значения. При положительном blockLimit
     * значение берется по модулю blockSize * blockLimit.
     */
    public final void setCount(long count) {
        long current = count;
        if (blockLimit > 0) {
            // Example: blockSize 10, blockLimit 6 and count 135 give 135 % 60 = 15, which is one
            // block.
            current = count % (blockSize * blockLimit);
        }
        // Any value below one block, negatives included, gives a count of zero.
        if (current < blockSize) {
            this.count = 0;
            return;
        }
        this.count = current / blockSize;
    }

    public final boolean hasCount() {
        return this.count > 0;
    }

    public final String describe() {
        return this.count + " " + HexCodec.pluralize(this.count, this.unit);
    }
}
