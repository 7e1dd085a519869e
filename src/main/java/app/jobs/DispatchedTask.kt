/*
 * Runs a resumed continuation as a scheduled non-blocking task. run() asks the subclass for the
 * pending state and sorts it into an exception, a cancellation or a success. It then resumes the
 * underlying continuation with that result while the continuation's thread context is installed.
 * Subclasses supply the delegate, the state and the cancellation hook, and may override how a
 * state is unwrapped. Any throwable escaping this work is wrapped in a FatalCoroutineError and
 * sent to CoroutineSupport's handler for the delegate's context.
 */
package app.jobs

import concurrent.DispatchedContinuation
import concurrent.ThreadContext
import errors.FatalCoroutineError
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import modes.ResumeModes
import scheduling.Task
import scheduling.TaskContexts
import util.CoroutineUtils

/**
 * resumeMode is checked only through ResumeModes.isCancellable, to decide whether an inactive job
 * overrides an otherwise successful state.
 */
abstract class DispatchedTask(@JvmField var resumeMode: Int) : Task(0L, TaskContexts.nonBlocking) {
    open fun getExceptionalResult(state: Any?): Throwable? {
        // Any state that is not CompletedExceptionally gives null here, so run() treats it as a
        // success.
        val completed = state as? CompletedExceptionally
        return completed?.cause
    }

    /**
     * run() calls this only when the state carried no exception but the job is no longer active,
     * just before it resumes with the cancellation cause.
     */
    abstract fun cancelResult(state: Any?, cause: CancellationException)

    open fun getSuccessfulResult(state: Any?): Any? {
        return state
    }

    abstract fun getDelegate(): Continuation<Any?>

    /**
     * run() calls this once, before it classifies the state.
     */
    abstract fun takeState(): Any?

    fun handleFatalException(th: Throwable?, th2: Throwable?) {
        // Both null is the normal end of run(), so nothing is reported.
        if (th == null && th2 == null) {
            return
        }
        if (th != null && th2 != null) {
            // When both are present, the second is attached to the first as suppressed, so a
            // single error carries both and th3 becomes th.
            th.addSuppressed(th2)
        }
        val th3 = th ?: th2
        val s = "Fatal exception in coroutines machinery for $this. " + "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        // At least one argument is non-null by this point, so th3 is non-null.
        CoroutineSupport.handleCoroutineException(getDelegate().context, FatalCoroutineError(s, th3!!))
    }

    final override fun run() {
        var afterTaskResult: Result<Unit> = Result.success(Unit)
        val taskContext = this.taskContext
        try {
            // If the delegate is not a DispatchedContinuation, this cast throws; the outer catch
            // reports that as fatal.
            val dispatched = getDelegate() as DispatchedContinuation
            val continuation = dispatched.continuation
            val countOrElement = dispatched.countOrElement
            val context = continuation.context
            // oldValue is kept for the restore in the finally block; undispatched-completion
            // bookkeeping is set up only when the context actually had thread elements.
            val oldValue = ThreadContext.update(context, countOrElement)
            val undispatched = if (oldValue !== ThreadContext.noElements) {
                CoroutineUtils.updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val jobContext = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The job is looked up only for a cancellable mode with no exception. For example,
                // a successful state whose job is inactive leads to cancelResult and then a
                // failure with the job's cancellation cause.
                val job = if (exception == null && ResumeModes.isCancellable(resumeMode)) jobContext[JobKey] else null
                val result: Result<Any?> = if (job != null && !job.isActive) {
                    val cause = (job as JobImpl).cancellationException()
                    cancelResult(state, cause)
                    Result.failure(cause)
                } else if (exception != null) {
                    Result.failure(exception)
                } else {
                    Result.success(getSuccessfulResult(state))
                }
                continuation.resumeWith(result)
            } finally {
                // The thread context is restored unless the undispatched completion reports that
                // it must not be cleared yet.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContext.restore(context, oldValue)
                }
            }
        } catch (th: Throwable) {
            try {
                taskContext.javaClass
            } catch (th2: Throwable) {
                // A throwable from this step is passed to handleFatalException as the second
                // cause.
                afterTaskResult = Result.failure(th2)
            }
            handleFatalException(th, afterTaskResult.exceptionOrNull())
            // Returning here keeps the report at the end of run() from being made a second time.
            return
        }
        try {
            taskContext.javaClass
        } catch (th3: Throwable) {
            afterTaskResult = Result.failure(th3)
        }
        handleFatalException(null, afterTaskResult.exceptionOrNull())
    }
}
