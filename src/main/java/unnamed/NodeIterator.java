/*
 * Walks a doubly linked chain of ListNode from a start node to an end node, both included, forward
 * or backward. As a NodeRemovalListener it is told of removals during the walk, and it moves its
 * end and next pointers off the removed node so the walk can go on.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeRemovalListener implements Iterator {
    // 0 walks forward along next links, any other value walks backward
    public final int direction;
    public ListNode end;
    public ListNode next;

    public NodeIterator(ListNode start, ListNode end, int direction) {
        this.direction = direction;
        this.end = end;
        this.next = start;
    }

    @Override
    public final void onNodeRemoved(ListNode listNode) {
        // If the removed node is both the pending node and the last one, the walk ends; end is
        // nulled so the two checks below do nothing.
        if (this.end == listNode && listNode == this.next) {
            this.next = null;
            this.end = null;
        }
        // A removed end moves one step back toward the start, against the walking direction.
        if (this.end == listNode) {
            ListNode previous;
            switch (this.direction) {
                case 0:
                    previous = this.end.previous;
                    break;
                default:
                    previous = this.end.next;
                    break;
            }
            this.end = previous;
        }
        // A removed pending node is skipped, unless it was the end, in which case nothing is left.
        if (this.next == listNode) {
            listNode = this.next;
            this.next = listNode != this.end && this.end != null ? nextNode(listNode) : null;
        }
    }

    public final ListNode nextNode(ListNode listNode) {
        switch (this.direction) {
            case 0:
                return listNode.next;
            default:
                return listNode.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        ListNode listNode = this.next;
        // End is inclusive: the end node is still returned, then next becomes null; forward from A
        // to C yields A, B, C.
        this.next = listNode != this.end && this.end != null ? nextNode(listNode) : null;
        return listNode;
    }
}
