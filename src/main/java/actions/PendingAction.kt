package actions

/**
 * The deferred save of the blood-pressure add screen (UiActionHandler): the same opcode dispatcher
 * as app.action3.ActionDispatcher (opcode 13 saves the record), kept under this name.
 */
typealias PendingAction = app.action3.ActionDispatcher
