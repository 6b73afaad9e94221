package unnamed;

/**
 * Marker object that stands for the secondary entry; only its identity matters.
 */
final class SecondarySentinel {
}
