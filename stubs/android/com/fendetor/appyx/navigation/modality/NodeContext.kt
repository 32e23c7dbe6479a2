// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.navigation.modality

/** What a node is built with: the state saved by the node it replaces after the activity was recreated. */
class NodeContext internal constructor(val savedStateMap: Map<String, Any?>?)
