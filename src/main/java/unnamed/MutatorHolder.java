/*
 * Immutable pairing of a MutatePriority with a coroutine Job; it only holds data.
 */
package unnamed;

import androidx.compose.animation.core.MutatePriority;

import kotlinx.coroutines.Job;

public final class MutatorHolder {
  public final MutatePriority priority;
  public final Job job;

  public MutatorHolder(
      MutatePriority priority, Job job) {
    this.priority = priority;
    this.job = job;
  }
}
