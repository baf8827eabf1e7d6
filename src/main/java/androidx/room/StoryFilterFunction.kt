package androidx.room

import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.network.entity.resp.StoryEntity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/** Function whose behavior is selected by [kind]; the default case flags stories held in [holder]. */
class StoryFilterFunction(val holder: Ref.ObjectRef<List<Any>>, val kind: Int) :
    Function1<Any, Any?> {

    override fun invoke(o: Any): Any {
        return when (kind) {
            // Keeps the list handed in as the holder's current value.
            0 -> {
                holder.element = o as List<Any>
                Unit
            }

            else -> {
                val entity = o as StoryEntity
                // Yields 1 only for a story whose id string is absent from the played list and
                // that the holder's list contains. A null list or any other case yields 0.
                if (StoryRepository.playedStoryList.indexOf(entity.id.toString()) == -1) {
                    val element: List<Any>? = holder.element
                    if (element != null && element.contains(entity)) return 1
                }
                0
            }
        }
    }
}
