package unnamed;

/**
 * Something a LazyFactory creates its object from.
 */
public interface FactorySource {
    Object create();
}
