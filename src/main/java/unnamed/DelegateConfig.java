package unnamed;

/**
 * Configuration shared by the activity delegates, built over one ConfigSource.
 */
public final class DelegateConfig {
    /**
     * Fixed at construction; every delegate sharing this config reads the one source.
     */
    public final ConfigSource source;

    public DelegateConfig(ConfigSource source) {
        this.source = source;
    }
}
