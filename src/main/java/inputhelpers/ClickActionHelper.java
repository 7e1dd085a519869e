/*
 * Stores one Runnable and runs it on each execute call, on the caller's thread; a null action is
 * only noticed when execute runs.
 */
package inputhelpers;

/**
 * Owner of ActionClickListener action 11: an end-icon click that runs one action. No screen of the
 * app sets one up.
 */
public class ClickActionHelper {
    private final Runnable action;

    public ClickActionHelper(Runnable action) {
        this.action = action;
    }

    public void execute() {
        action.run();
    }
}
