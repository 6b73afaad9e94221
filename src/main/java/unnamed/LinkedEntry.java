/*
 * Bare mutable record: three CodeLabel slots, a parent entry link and a label string.
 */
package unnamed;

final class LinkedEntry {
    CodeLabel first;
    CodeLabel second;
    CodeLabel third;
    LinkedEntry parent;
    String label;
}
