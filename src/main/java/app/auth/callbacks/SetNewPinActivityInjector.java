package app.auth.callbacks;

/**
 * Injector of SetNewPinActivity, implemented by the activity component; SetNewPinActivity has no injected members.
 */
public interface SetNewPinActivityInjector {
}
