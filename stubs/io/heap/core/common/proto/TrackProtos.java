// Stand-in for part of the Heap Android SDK's generated protobuf classes (io.heap.core.common.proto.TrackProtos),
// which neither the tree nor any registry holds. Only the built-in interaction kinds are here: the
// constants app.tracking.InteractionKind and the Compose click/change wrappers name. The message
// classes are not: the files that build Heap's wire messages stay out of the build.
package io.heap.core.common.proto;

public final class TrackProtos {
    private TrackProtos() {}

    public static final class Interaction {
        private Interaction() {}

        /** The kinds of interaction Heap recognises, numbered as on the wire. */
        public enum BuiltinKind {
            BUILTIN_KIND_UNSPECIFIED(0),
            BUILTIN_KIND_CLICK(1),
            BUILTIN_KIND_TOUCH(2),
            BUILTIN_KIND_CHANGE(3),
            BUILTIN_KIND_SUBMIT(4);

            private final int value;

            BuiltinKind(int value) {
                this.value = value;
            }

            public int getNumber() {
                return value;
            }

            public static BuiltinKind forNumber(int value) {
                for (BuiltinKind kind : values()) {
                    if (kind.value == value) return kind;
                }
                return null;
            }
        }
    }
}
