package app.auth.callbacks;

/**
 * Injector of DashboardActivity, implemented by the activity component; DashboardActivity has no injected members.
 */
public interface DashboardActivityInjector {
}
