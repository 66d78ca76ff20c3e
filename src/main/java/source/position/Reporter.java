package source.position;

import ud.i_2;

public interface Reporter {
    boolean isEnabled();

    void report(String filePath, Position position, String classifier, SymbolKind kind, String message);

    /**
     * Disabled reporter: isEnabled returns false and report records nothing.
     */
    final class NoOp implements Reporter {
        public static final NoOp INSTANCE = new NoOp();

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void report(String filePath, Position position, String classifier, SymbolKind kind, String message) {
            i_2.f(filePath, "filePath");
            i_2.f(position, "position");
        }
    }
}
