/*
 * Fills a lazy list with one of three item sets, chosen by which public constructor built the
 * instance. Each constructor stores a mode code of 0, 1 or 2 and passes its arguments into the
 * same untyped fields, which invoke casts back according to the mode. Mode 0 filters camera
 * containers by the container type in state and by the search text in queryState, sorts them and
 * renders them as toolbar items. Mode 1 filters MainState list items by the text in state, and
 * mode 2 renders every item unfiltered. A field's meaning depends on the mode: in mode 1, state
 * holds the search text and queryState holds a three-argument function.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an3.model.Group
import com.pelrafen.an3.model.Layout
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.multicam.ContainerType

/**
 * Private, so mode always matches the argument types of one of the three public constructors
 * below.
 */
class LazyListBuilder private constructor(
    private val mode: Int,
    private val items: List<*>,
    private val state: Any,
    private val onItemClick: Function1<*, *>,
    private val queryState: Any,
    private val filterState: Any,
    private val container: Any,
) : (LazyListScope) -> Unit {

    /**
     * Mode 0. state must hold a ContainerType and queryState a String, or the casts in invoke
     * throw ClassCastException.
     */
    constructor(
        items: List<*>,
        state: MutableState<*>,
        queryState: MutableState<*>,
        container: CamerasContainer,
        onItemClick: Function1<*, *>,
        filterState: MutableState<*>
    ) : this(0, items, state, onItemClick, queryState, filterState, container)

    /**
     * Mode 1. state must hold a String used as a case-insensitive title filter. The three
     * functions are only forwarded to ProfileItemContent.
     */
    constructor(
        items: List<*>,
        state: MutableState<*>,
        queryState: Function3<*, *, *, *>,
        filterState: Function3<*, *, *, *>,
        container: Function3<*, *, *, *>,
        onItemClick: Function1<*, *>
    ) : this(1, items, state, onItemClick, queryState, filterState, container)

    /**
     * Mode 2. Nothing is cast here; every argument is forwarded to WidgetItemContent.
     */
    constructor(
        items: List<*>,
        onItemClick: Function1<*, *>,
        state: Function1<*, *>,
        queryState: List<*>,
        filterState: Function1<*, *>,
        container: Function1<*, *>
    ) : this(2, items, state, onItemClick, queryState, filterState, container)

    override fun invoke(lazyListScope: LazyListScope) {
        when(mode) {
            0 -> with(lazyListScope) {
                // An empty query keeps every entry; otherwise a name must contain the query,
                // ignoring case. sortedWith is stable, so the second comparator decides the order
                // and the first only breaks its ties.
                val displayCamerasList = (items as List<CamerasContainer>)
                    .filter {
                        when ((state as MutableState<*>).value as ContainerType) {
                            // Entries whose id() is empty pass in either mode. Otherwise only
                            // Group instances pass for GROUP and only Layout instances for LAYOUT.
                            ContainerType.GROUP -> it.id().isEmpty() || it is Group
                            ContainerType.LAYOUT -> it.id().isEmpty() || it is Layout
                        }
                    }
                    .filter { (queryState as MutableState<String>).value.isEmpty()
                                || it.name.contains(
                            other = queryState.value,
                            ignoreCase = true
                        )
                    }.sortedWith(SortKeyComparator(7, ContainerSortKey(13))).sortedWith(
                        SelectedCameraComparator(container as CamerasContainer)
                    )
                // With a null key, items are identified by position. count, contentType and
                // itemContent all use the same filtered list, so indices stay aligned.
                items(
                    count = displayCamerasList.size,
                    key = null,
                    contentType = ToolbarItemContentType(displayCamerasList),
                    itemContent = ToolbarItemContent(displayCamerasList, container, onItemClick, filterState)
                )
            }
            1 -> with(lazyListScope) {
                // state is read on every invoke. An empty string matches every title.
                val filteredListItems: List<MainState.ListItem> = (items as List<MainState.ListItem>)
                    .filter { it.title.contains((state as MutableState<*>).value as String,true) }
                items(
                    count = filteredListItems.size,
                    key = null,
                    contentType = ProfileItemContentType(ProfileItemDefaultContentType, filteredListItems),
                    itemContent = ProfileItemContent(
                        filteredListItems,
                        queryState,
                        filterState,
                        container,
                        onItemClick
                    )
                )
            }
            else -> with(lazyListScope) {
                // Every item is shown, in its given order.
                items(
                    count = items.size,
                    key = null,
                    contentType = WidgetItemContentType(items),
                    itemContent = WidgetItemContent(
                        items,
                        onItemClick,
                        state,
                        queryState,
                        filterState,
                        container
                    )
                )
            }
        }
    }
}
