package app.auth.callbacks;

/**
 * Injector of SetNewMPinActivity, implemented by the activity component; SetNewMPinActivity has no injected members.
 */
public interface SetNewMPinActivityInjector {
}
