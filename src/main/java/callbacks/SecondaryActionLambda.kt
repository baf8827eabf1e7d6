package callbacks

/**
 * "Skipped" callback of the reminder dialog shown before a first save: the save goes on whether
 * or not notifications were turned on ([granted]). [kind] only tells the call sites apart.
 */
class SecondaryActionLambda(private val action: () -> Any?, private val kind: Int) : (Boolean) -> Any? {
    override fun invoke(granted: Boolean): Any? = action.invoke()
}
