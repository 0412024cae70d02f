package unnamed;

public final class StringHelper {
    private StringHelper() {
    }

    /** The builder's text followed by the two parts, e.g. "2" + " hours" + " before". */
    public static String concat(StringBuilder builder, String first, String second) {
        // Appends into the caller's builder, so the builder keeps both parts afterwards.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
