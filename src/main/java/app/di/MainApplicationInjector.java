package app.di;

/**
 * Injector of MainApplication; MainApplication has no injected members, so it declares none.
 */
public interface MainApplicationInjector {
}
