package unnamed;

/**
 * A node of a doubly linked list.
 */
public abstract class ListNode {
    public ListNode next;
    public ListNode previous;
}
