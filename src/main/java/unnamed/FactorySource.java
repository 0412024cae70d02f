package unnamed;

/**
 * Something a Factories call creates its object from.
 */
public interface FactorySource {
    Object create();
}
