/*
 * Appends a UUID and suffix character to the builder, then returns its full text.
 */
package app.home;

import java.util.UUID;

public final class UuidAppender {
    public static String appendUuid(StringBuilder sb, UUID uuid, char suffix) {
        sb.append(uuid);
        sb.append(suffix);
        return sb.toString();
    }
}
