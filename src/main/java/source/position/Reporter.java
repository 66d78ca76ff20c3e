/*
 * Receives diagnostics tied to a file, a position and a symbol kind. NoOp is a shared reporter
 * that is disabled and discards every report.
 */
package source.position;

import kotlin.jvm.internal.Intrinsics;

public interface Reporter {
    boolean isEnabled();

    void report(String filePath, Position position, String classifier, SymbolKind kind, String message);

    final class NoOp implements Reporter {
        public static final NoOp INSTANCE = new NoOp();

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void report(String filePath, Position position, String classifier, SymbolKind kind, String message) {
            // Even though nothing is recorded, a null filePath or position still throws
            // NullPointerException.
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(position, "position");
        }
    }
}
