/*
 * Interface joining ContextElement and KeyedElement, with CompositeContractKey.INSTANCE as
 * DEFAULT_IMPL.
 */
package unnamed;

public interface CompositeContract extends ContextElement, KeyedElement {
    public static final CompositeContractKey DEFAULT_IMPL = CompositeContractKey.INSTANCE;
}
