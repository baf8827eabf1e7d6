package lambdas

/**
 * The deferred save of the blood-glucose add screen (DaoDispatchLambda 26): the opcode dispatcher
 * app.action3.ActionDispatcher (opcode 6 saves the record), kept under this name.
 */
typealias SaveAction = app.action3.ActionDispatcher
