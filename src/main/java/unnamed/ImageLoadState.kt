package unnamed

// Written from its caller (TableCellImage): the state of a table cell's picture.
enum class ImageLoadState { LOADING, LOADED, ERROR }
