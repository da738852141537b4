/*
 * Concatenates the given parts in order with no separator, using one StringBuilder.
 */
package app.text;

/**
 * String joining helper.
 */
public final class Strings {

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
