package ui;

/** Resource ids of the UI components module. The ids are those the merged app resources give these names. */
public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int clear = 0x7f1416b4;
    }
}
