package unnamed;

/**
 * Creates open helpers from configurations.
 */
public interface OpenHelperFactory {
    /**
     * Builds a new helper from the configuration's name and callback.
     */
    OpenHelper createDatabase(OpenHelperConfiguration configuration);
}
