package app.auth.callbacks;

/**
 * Injector of MyBaseActivity, implemented by the activity component; MyBaseActivity has no injected members.
 */
public interface ActivityInjector {
}
