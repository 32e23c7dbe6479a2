/*
 * One click listener serves several unrelated views: kind selects the action, and target is cast
 * to the type that action needs. The actions range from a crash-details dialog, a DewarpView reset
 * and navigation to media3 player controls and track selection. A target of the wrong type throws
 * ClassCastException on click, and any kind other than zero to six takes the final branch.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerControlView
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.R
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import com.pelrafen.an4.utils.dewarper.DewarpView

class ViewClickListener(
  private val kind: Int,
  private val target: Any,
) : View.OnClickListener {
  override fun onClick(
    view: View,
  ) {
    if (kind == 0) with (target as DefaultErrorActivity) defaultHandler@ {
      // show() returns the dialog, and its message TextView is looked up afterwards; the safe call
      // copes with a layout that lacks android.R.id.message.
      val messageView: TextView? = 
        AlertDialog.Builder(this@defaultHandler)
          .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
          .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this@defaultHandler, intent))
          .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
          .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, DialogButtonListener(this@defaultHandler, 1))
          .show()
          .findViewById(android.R.id.message)
          
      // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
      // scaling it a second time.
      messageView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size))
      
    } else if (kind == 1) DewarpView.reset(target as DewarpView)
    else if (kind == 2) with (target as NavDirections) {
      // The NavController is found by walking up from the clicked view, and Navigation throws
      // IllegalStateException if none is set.
      Navigation.findNavController(view).navigate(this@with)
    }
    else if (kind == 3) PlayerControlView.a(target as PlayerControlView)
    else if (kind == 4) with ((target as androidx.media3.ui.c).f) handler@ {
      val player: Player? = s0
      // The track selection changes only when a player exists and allows setting selection
      // parameters; otherwise the click does nothing.
      if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
        val trackSelectionParameters: TrackSelectionParameters = s0.trackSelectionParameters
        Util.castNonNull(s0)
          .setTrackSelectionParameters(
            trackSelectionParameters.buildUpon().clearOverridesOfType(1)
              .setTrackTypeDisabled(1, false).build()
          )
        f.e[1] = resources.getString(androidx.media3.ui.R.string.exo_track_selection_auto)
        t.dismiss()
      }
      
    } else if (kind == 5) with (target as androidx.media3.ui.f) handler@ {
      val position: Int = bindingAdapterPosition
      val anchorView: View? = w.I
      // Position 0 or 1 calls w.d with different arguments, while any other position, including
      // NO_POSITION (-1), takes the else branch. checkNotNull throws on a null anchorView.
      if (position == 0) {
        w.d(w.p, Assertions.checkNotNull(anchorView))
      } else if (position == 1) {
        w.d(w.r, Assertions.checkNotNull(anchorView))
      } else {
        w.t.dismiss()
      }
      
    } else if (kind == 6) with ((target as androidx.media3.ui.i).f) handler@ {
      val player: Player? = s0
      if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
        val trackSelectionParameters: TrackSelectionParameters = s0.trackSelectionParameters
        // Text overrides are cleared and every selection flag except forced is ignored, so only
        // forced text tracks stay eligible for automatic selection.
        s0.setTrackSelectionParameters(
          trackSelectionParameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
            .setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv()).build()
        )
        t.dismiss()
      }
      
    }
    else with (target as androidx.media3.ui.k) {
      // g() runs on every click; the view id then decides whether q or r starts, and any other id
      // starts neither.
      g()
      if (view.id == androidx.media3.ui.R.id.exo_overflow_show) {
        q.start()
      } else if (view.id == androidx.media3.ui.R.id.exo_overflow_hide) {
        r.start()
      }
      
    }
  }
  
}
