package app.auth.callbacks;

/**
 * Injector of RegisterActivity, implemented by the activity component; RegisterActivity has no injected members.
 */
public interface RegisterActivityInjector {
}
