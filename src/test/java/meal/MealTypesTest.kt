package meal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MealTypes: Health Connect's meal-type names to their numbers. */
@RunWith(RobolectricTestRunner::class)
class MealTypesTest {
    @Test
    fun mapsNamesToNumbers() {
        assertEquals(
            mapOf("unknown" to 0, "breakfast" to 1, "lunch" to 2, "dinner" to 3, "snack" to 4),
            MealTypes.MEAL_TYPES
        )
    }
}
