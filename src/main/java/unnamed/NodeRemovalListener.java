package unnamed;

/**
 * Told when a node is removed from its list.
 */
public abstract class NodeRemovalListener {
    /**
     * Receives the node that was just taken out of its list.
     */
    public abstract void onNodeRemoved(ListNode node);
}
