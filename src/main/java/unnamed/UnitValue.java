package unnamed;

/**
 * The single unit value.
 */
public enum UnitValue {
    INSTANCE
}
