/*
 * Pairs each public interaction kind with the protobuf built-in kind it wraps.
 * InteractionEventBuilder copies that wrapped value into the interaction message when a kind is
 * set.
 */
package app.tracking

import io.heap.core.common.proto.TrackProtos

/**
 * The built-in kinds that Heap can apply to supported interactions.
 */
enum class InteractionKind constructor(internal val kind: TrackProtos.Interaction.BuiltinKind) {
    UNSPECIFIED(TrackProtos.Interaction.BuiltinKind.BUILTIN_KIND_UNSPECIFIED),
    CLICK(TrackProtos.Interaction.BuiltinKind.BUILTIN_KIND_CLICK),
    TOUCH(TrackProtos.Interaction.BuiltinKind.BUILTIN_KIND_TOUCH),
    CHANGE(TrackProtos.Interaction.BuiltinKind.BUILTIN_KIND_CHANGE),
    SUBMIT(TrackProtos.Interaction.BuiltinKind.BUILTIN_KIND_SUBMIT)
}
