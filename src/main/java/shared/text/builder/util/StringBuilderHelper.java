package shared.text.builder.util;

/**
 * Shared steps of the models' toString: a builder started with two parts, and a value followed by
 * two parts appended (a null value appends "null", as StringBuilder does).
 */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static void appendAll(StringBuilder builder, Object value, String first, String second) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
    }

    public static String appendAllToString(StringBuilder builder, Object value, String first, String second) {
        appendAll(builder, value, first, second);
        return builder.toString();
    }
}
