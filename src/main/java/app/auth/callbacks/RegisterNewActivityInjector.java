package app.auth.callbacks;

/**
 * Injector of RegisterNewActivity, implemented by the activity component; RegisterNewActivity has no injected members.
 */
public interface RegisterNewActivityInjector {
}
