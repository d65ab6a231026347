package heap.resources;

/** Resource ids of the analytics SDK's resources. The ids are those the merged app resources give these names. */
public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int device_type = 0x7f1416b3;
    }
}
