package callbacks

/**
 * "Notifications turned on" callback of the reminder dialog shown before a first save: runs the
 * deferred save [action]. [kind] only tells the call sites apart.
 */
class PrimaryActionLambda(private val action: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = action.invoke()
}
