package unnamed;

/**
 * Marker object that stands for the primary entry; only its identity matters.
 */
final class PrimarySentinel {
}
