/*
 * Holds one static map, built once when the class loads, that pairs five lowercase meal names with
 * the integers 0 to 4.
 */
package meal;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class MealTypes {
    public static final Map MEAL_TYPES;

    static {
        Pair[] pairs = new Pair[5];
        pairs[0] = TuplesKt.to("unknown", 0);
        pairs[1] = TuplesKt.to("breakfast", 1);
        pairs[2] = TuplesKt.to("lunch", 2);
        pairs[3] = TuplesKt.to("dinner", 3);
        pairs[4] = TuplesKt.to("snack", 4);
        // Any key other than these five names looks up to null, so callers must handle a missing
        // entry.
        MEAL_TYPES = MapsKt.mapOf(pairs);
        // The finished map is handed to c_2.H only after MEAL_TYPES has been assigned.
        org.slf4j.helpers.c_2.H(MEAL_TYPES);
    }
}
