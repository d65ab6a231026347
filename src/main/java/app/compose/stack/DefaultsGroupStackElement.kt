package app.compose.stack

/**
 * This class represents a defaults group in the call stack.
 */
class DefaultsGroupStackElement(
    origSize: Int,
) : FrameElement(origSize)
