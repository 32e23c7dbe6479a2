/*
 * Packs many small callbacks into one function object. caseId picks a branch, primary and
 * secondary are cast to whatever that branch expects, and p1 is the argument of the call. Several
 * branches set up a model from a captured widget or value and return a disposable that wraps that
 * model. Others flip or write state, pass a chosen camera or value to a model, or add items to a
 * LazyListScope. A value of the wrong type in the chosen branch fails with a ClassCastException.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an3.model.cloud.dashboards.Style
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.camera.views.CameraSettingsState
import com.pelrafen.an4.ui.camera.views.StreamItemsContent
import com.pelrafen.an4.ui.camera.views.StreamItemsTypeFn
import com.pelrafen.an4.ui.dashboards.widgets.chart.ChartModel
import com.pelrafen.an4.ui.dashboards.widgets.chart.WidgetChartDisposable
import com.pelrafen.an4.ui.dashboards.widgets.counter.CounterModel
import com.pelrafen.an4.ui.dashboards.widgets.counter.WidgetCounterDisposable
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.EventsCardsModel
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.RowCardContent
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.RowCardItems
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.RowCardKeyFn
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.WidgetEventCardsDisposable
import com.pelrafen.an4.ui.dashboards.widgets.last_value.LastValueModel
import com.pelrafen.an4.ui.dashboards.widgets.last_value.WidgetLastValueDisposable
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.RangeBarChartModel
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.Transformer
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.WidgetRangeBarChartDisposable
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.defaultTransformer
import com.pelrafen.an4.ui.dashboards.widgets.tables.BaseTableWidgetModel
import com.pelrafen.an4.ui.dashboards.widgets.tables.WidgetTableBaseDisposable
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.main.setProfileMenuOpen
import com.pelrafen.an4.ui.main.setProfileMenuVisible
import com.pelrafen.an4.ui.main.setProfileSelectedId
import com.pelrafen.an4.ui.multicam.sort.Item
import com.pelrafen.an4.ui.multicam.sort.SortModel
import com.pelrafen.an4.ui.ptz.PtzModel
import com.pelrafen.an4.ui.ptz.PtzViewDisposable
import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.settings.SettingValueState
import com.pelrafen.an4.ui.settings.getPrefCheckbox
import com.pelrafen.an4.ui.settings.setPrefCheckbox
import com.pelrafen.an4.utils.MultiplePermissionsDisposable
import com.pelrafen.an4.utils.StringUtils
import com.pelrafen.an4.utils.pickers.time.TimePickerDisposable
import com.pelrafen.an4.utils.pickers.time.TimePickerState
import com.google.accompanist.permissions.MultiplePermissionsState
import java.time.LocalTime
import java.util.SortedMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared callback whose behaviour is picked by [caseId]; [primary] and [secondary] are the captured values.
 */
public class SettingsListItemContent(
    val caseId: Int,
    val primary: Any?,
    val secondary: Any?
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // The result of the call is the branch value: Unit for plain actions, a Boolean for the
    // selection checks, a String for the duration, or a disposable object.
    return when(caseId) {
      0-> {
        // The observer is built from the permissions state and the constant 8, added to the
        // owner's lifecycle, and then handed with the owner to the returned disposable.
        val p = MapLifecycleObserver(secondary as MultiplePermissionsState,8)
        (primary as LifecycleOwner).lifecycle.addObserver(p)
        return MultiplePermissionsDisposable(primary,p)
      }
      2-> {
        // The preference is read, flipped and stored, then read again so the callback gets the
        // stored value; a stored false becomes true and primary receives true.
        val newVal = !(secondary as SettingValueState).getPrefCheckbox()
        (secondary as SettingValueState).setPrefCheckbox(newVal)
        (primary as (Boolean) -> Unit).invoke((secondary as
            SettingValueState).getPrefCheckbox())
        Unit
      }
      3-> {
        // The tapped item's id is stored first, so anything that reacts to the open flag already
        // sees the chosen profile.
        setProfileSelectedId(primary as MutableLongState, (p1 as
            MainState.ListItem).id)
        setProfileMenuOpen(secondary as MutableState<Boolean>, true)
        Unit
      }
      4-> {
        // A disabled item does nothing and still returns Unit. An enabled one hides the menu and
        // then asks the model to switch domain by the item's id.
        if((p1 as MainState.ListItem).isEnabled) {
          setProfileMenuVisible(secondary as MutableState<Boolean>,false)
          (primary as
              MainModel).changeCloudDomain(p1.id)
        }
        Unit
      }
      // Adds a preset named by p1, then sets the captured flag to false.
      5-> {
        (primary as PtzModel).addPreset(p1 as String)
        (secondary as MutableState<Boolean>).value = false
        Unit
      }
      // init runs with the captured String before the disposable wrapping the same model is
      // created.
      6-> {
        (primary as PtzModel).init(secondary as String)
        PtzViewDisposable(primary)
      }
      // p1 is a position in the camera list; the result is whether that camera's id is among the
      // selected ids.
      7-> {
        (secondary as
            ImageSearchState).selectedCameraIds.contains((primary as
            EventsState).cameras.get(p1 as Int).id)
      }
      // Starts a coroutine in the captured scope that runs SheetStateSyncCoroutine with that
      // scope, the sheet state and a null third argument; the call returns without waiting for it.
      8-> {
        (primary as CoroutineScope).launch(block = SheetStateSyncCoroutine(primary,
            secondary as SheetState, null) as (suspend CoroutineScope.() -> Unit))
        Unit
      }
      // Maps each camera to its id and takes the id at position p1; an index outside the list
      // throws IndexOutOfBoundsException.
      9-> {
        (primary as
            PlateModel).setCameraId((secondary as
            EventsState).cameras.map({ p1 -> p1.id }).get(p1 as Int))
        Unit
      }
      // Adds one unkeyed lazy item per stream name. StreamItemsTypeFn supplies each item's content
      // type, and StreamItemsContent draws it with the settings state and the captured name
      // callback.
      10-> {
        val streamNames = (primary as CameraSettingsState).streamNames
        (p1 as LazyListScope).items(streamNames.size, null, StreamItemsTypeFn(streamNames) as (Int) -> Any?, composableLambdaInstance(-1091073711, true, StreamItemsContent(streamNames, primary, secondary as Function1<String, Unit>)) as (@Composable LazyItemScope.(Int) -> Unit))
        Unit
      }
      // p1 is the new checked value, passed on with the captured item's id.
      11-> {
        (primary as SortModel).onChange((secondary as Item).id,
            (p1 as Boolean))
        Unit
      }
      // The picker's selected time goes to the callback at once, before a TimePickerDisposable is
      // returned.
      12-> {
        (primary as Function1<LocalTime, Unit>).invoke((secondary as
            TimePickerState).selectedTime)
        TimePickerDisposable()
      }
      // Same lookup by position as branch 9, but the id goes to a different model.
      13-> {
        (primary as
            VmdaModel).setCameraId((secondary as
            EventsState).cameras.map({ p1 -> p1.id }).get(p1 as Int))
        Unit
      }
      14-> {
        // When conditions or durationSec is null the fallback is 1, so a missing duration is
        // formatted from one second rather than zero.
        StringUtils.formatSecondsToHHMMSS(primary as Context,(secondary as
            VmdaSearchRequestBody).conditions?.durationSec?.toLong() ?: 1L)
      }
      // getOrNull gives null for an index outside the sorted map's keys. If the properties or the
      // category list are null, the chain yields null, and comparing with true turns that into
      // false.
      15-> {
        (secondary as
            VmdaSearchRequestBody).objectProperties?.categories?.contains((primary
            as SortedMap<String, *>).keys.toList().getOrNull(p1 as Int)) == true
      }
      // Branches 16, 17, 18, 20, 21 and the fallback share one shape: the model is set up with the
      // widget, then the same model is wrapped in its disposable.
      16-> {
        (primary as ChartModel).init(secondary as Widget)
        WidgetChartDisposable(primary)
      }
      17-> {
        (primary as CounterModel).init(secondary as Widget)
        WidgetCounterDisposable(primary)
      }
      18-> {
        (primary as EventsCardsModel).init(secondary as Widget)
        WidgetEventCardsDisposable(primary)
      }
      19-> {
        // Adds one unkeyed lazy item per entry of the captured list. RowCardItems with
        // RowCardKeyFn supplies the content type, and RowCardContent draws each entry with the
        // captured Style.
        var p0: LazyListScope = p1 as LazyListScope
        p0.items((primary as List<*>).size, null, RowCardItems(RowCardKeyFn.INSTANCE, primary) as (Int) -> Any?, composableLambdaInstance(-632812321, true, RowCardContent(primary, secondary as Style)) as (@Composable LazyItemScope.(Int) -> Unit))
        Unit
      }
      20-> {
        (primary as LastValueModel).init(secondary as Widget)
        WidgetLastValueDisposable(primary)
      }
      21-> {
        val transformer: Transformer = defaultTransformer
        (primary as RangeBarChartModel).init(secondary as Widget)
        WidgetRangeBarChartDisposable(primary)
      }
      else-> {
        (primary as BaseTableWidgetModel).init(secondary as Widget)
        // Any caseId without its own branch ends here, so the captured values must then be a table
        // model and a widget.
        WidgetTableBaseDisposable(primary)
      }
    }
  }
}
