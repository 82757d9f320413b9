/*
 * Collects each q_2's l().b() value in the set's iteration order; keys compare equal only when
 * these lists match element by element.
 */
package app.surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.q_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class UseCaseKey {

  public final ArrayList<Object> keys = new ArrayList<>();

  public UseCaseKey(@NonNull LinkedHashSet<q_2> useCases) {
    for (q_2 useCase : useCases) {
      keys.add(useCase.l().b());
    }
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    if (o instanceof UseCaseKey) {
      UseCaseKey other = (UseCaseKey) o;
      return keys.equals(other.keys);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplying equal list hashes by 53 keeps them equal, matching equals.
    return keys.hashCode() * 53;
  }
}
