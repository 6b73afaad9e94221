package unnamed;

/**
 * The range of rates a synchronisation port can take, for transmit or for receive.
 */
public interface CeSyncPort {
    BigDecimalRange getRange(boolean transmit);
}
