package unnamed

// Yields this node first, then the nodes collected from every child.
fun ViewInfoNode.flattenNodesSequence(): Sequence<ViewInfoNode> = sequence {
    yield(this@flattenNodesSequence)
    // Every child's nodes are gathered eagerly before the first of them is yielded.
    val nodes = ArrayList<ViewInfoNode>()
    for (child in children) { nodes.addAll(child.allNodes) }
    for (childNode in nodes) { yield(childNode) }
}
