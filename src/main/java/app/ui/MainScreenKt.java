package app.ui;

/** State of the main screen shared by its listeners. */
public final class MainScreenKt {
    /** Flipped each time a mall is picked from the top bar's drop-down (MallItemClickListener). */
    public static boolean flag;

    private MainScreenKt() {
    }
}
