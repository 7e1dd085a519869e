/*
 * A handler node kept in a JobImpl's state. The node is either the job's entire state, when it is
 * the only handler, or an entry in the job's NodeList. It always reports itself active and without
 * a list of its own. Subclasses supply handleCancellation, and the node can also be invoked as a
 * (Throwable?) -> Unit function. job is lateinit, so it must be assigned before parent, unlink or
 * toString is used.
 */
package app.jobs

import concurrent.LockFreeLinkedListNode
import concurrent.RemovedRef

abstract class JobNode : LockFreeLinkedListNode(), JobHandle, Incomplete, (Throwable?) -> Unit {
    open val parent: Job
        get() = job
    lateinit var job: JobImpl
    final override val isActive: Boolean
        get() = true

    final override val list: NodeList?
        get() = null

    abstract fun handleCancellation(th: Throwable?)

    // Clears the job's state if it is this node, otherwise marks this node removed in the job's list.
    final override fun unlink() {
        val currentJob = job
        while (true) {
            val state = currentJob.state()
            if (state !is JobNode) {
                // If the state is not a node, the node can only sit in an incomplete job's list;
                // for a completed job or one without a list, there is nothing to do.
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val nextNode = next()
                        // A RemovedRef as next means this node has already been removed.
                        if (nextNode is RemovedRef) {
                            return
                        }
                        if (nextNode === this) {
                            return
                        }
                        val node = nextNode as LockFreeLinkedListNode
                        val removedRefUpdater = LockFreeLinkedListNode.removedRefUpdater
                        // The RemovedRef cached on the next node is reused; one is created and
                        // stored with lazySet only if it is missing.
                        var removed = removedRefUpdater.get(node) as RemovedRef?
                        if (removed == null) {
                            removed = RemovedRef(node)
                            removedRefUpdater.lazySet(node, removed)
                        }
                        do {
                            val nextUpdater = LockFreeLinkedListNode.nextUpdater
                            // Swapping next for the RemovedRef marks this node as removed, and
                            // correctPrev repairs the successor's back link. The loop retries
                            // while next is unchanged; if next changes, the read is repeated.
                            if (nextUpdater.compareAndSet(this, nextNode, removed)) {
                                node.correctPrev()
                                return
                            }
                        } while (nextUpdater.get(this) === nextNode)
                    }
                }
                return
            }
            if (state !== this) {
                // The state is a different single node, so this node is not attached and the loop
                // ends without a change.
                break
            }
            val empty = CoroutineSupport.emptyActive
            do {
                val stateUpdater = JobImpl.stateUpdater
                // This node is the whole state, so the state is reset to
                // CoroutineSupport.emptyActive; the retry ends once the state has moved on, and
                // the outer loop then re-reads it.
                if (stateUpdater.compareAndSet(currentJob, state, empty)) {
                    return
                }
            } while (stateUpdater.get(currentJob) === state)
        }
    }

    final override fun toString(): String {
        return "${javaClass.simpleName}@${CoroutineSupport.hexAddress(this)}[job@${CoroutineSupport.hexAddress(job)}]"
    }
}
