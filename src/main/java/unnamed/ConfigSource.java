package unnamed;

/**
 * Source handed to a DelegateConfig; `kind` says which one it is.
 */
public final class ConfigSource {
    /**
     * Fixed at construction; readers switch on it.
     */
    public final int kind;

    public ConfigSource(int kind) {
        this.kind = kind;
    }
}
