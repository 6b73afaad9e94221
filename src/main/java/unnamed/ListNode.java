/*
 * Node holding an index and a CodeLabel, linked through next.
 */
package unnamed;

final class ListNode
{
    int index;
    CodeLabel item;
    ListNode next;
}
