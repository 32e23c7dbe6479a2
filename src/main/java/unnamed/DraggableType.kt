package unnamed

/** The two modes of the VMDA zone editor: a free frame, or cells of a grid. */
enum class DraggableType {
    FRAME,
    GRID,
}
