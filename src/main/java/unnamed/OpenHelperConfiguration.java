package unnamed;

/**
 * What an open helper is built from: the database name and the callback.
 */
public abstract class OpenHelperConfiguration {
    /**
     * The name the database is opened under.
     */
    public String name;
    public OpenHelperCallback callback;
}
