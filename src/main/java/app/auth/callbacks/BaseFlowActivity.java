/*
 * Abstract activity base where an int passed by the subclass decides both the context listener
 * attached at construction and the component and activity types that inject() casts to. The
 * constructor registers one InjectionContextListener, and inject() does its lookup only on the
 * first call, tracked by started. A subclass must pass the value whose inject() branch names its
 * own class, or the cast throws ClassCastException.
 */
package app.auth.callbacks;

import com.example.bidmanagement.activity.DashboardActivity;
import com.example.bidmanagement.activity.MyBaseActivity;
import com.example.bidmanagement.activity.RegisterActivity;
import com.example.bidmanagement.activity.RegisterNewActivity;
import com.example.bidmanagement.activity.SetNewMPinActivity;
import com.example.bidmanagement.activity.SetNewPinActivity;

import app.injection.InjectionContextListener;

public abstract class BaseFlowActivity extends MyBaseActivity {
    public final int value;
    public boolean started = false;

    public BaseFlowActivity(int value) {
        super();
        this.value = value;

        // Listener code by value: 1 gives 3, 2 gives 4, 3 gives 5, 4 gives 6, and any other value,
        // 0 included, gives 1; for example a subclass passing 2 registers code 4.
        switch (value) {
            case 1:
                addOnContextAvailableListener(new InjectionContextListener(this, 3));
                break;
            case 2:
                addOnContextAvailableListener(new InjectionContextListener(this, 4));
                break;
            case 3:
                addOnContextAvailableListener(new InjectionContextListener(this, 5));
                break;
            case 4:
                addOnContextAvailableListener(new InjectionContextListener(this, 6));
                break;
            default:
                addOnContextAvailableListener(new InjectionContextListener(this, 1));
                break;
        }
    }

    // Looks up the generated component only once per activity instance.
    @Override
    public final void inject() {
        // Numbering here differs from the constructor: 0 is DashboardActivity, 1 RegisterActivity,
        // 2 RegisterNewActivity, 3 SetNewMPinActivity, and any other value, 4 included, lands on
        // SetNewPinActivity.
        switch (value) {
            case 0:
                if (!started) {
                    // The flag is set before the cast, so if the cast throws, started stays true
                    // and later calls will not retry the lookup.
                    started = true;
                    DashboardActivityInjector injector = (DashboardActivityInjector) generatedComponent();
                    DashboardActivity activity = (DashboardActivity) this;
                    // getClass() throws NullPointerException here if generatedComponent() returned
                    // null.
                    injector.getClass();
                }
                return;
            case 1:
                if (!started) {
                    started = true;
                    RegisterActivityInjector injector = (RegisterActivityInjector) generatedComponent();
                    RegisterActivity activity = (RegisterActivity) this;
                    injector.getClass();
                }
                return;
            case 2:
                if (!started) {
                    started = true;
                    RegisterNewActivityInjector injector = (RegisterNewActivityInjector) generatedComponent();
                    RegisterNewActivity activity = (RegisterNewActivity) this;
                    injector.getClass();
                }
                return;
            case 3:
                if (!started) {
                    started = true;
                    SetNewMPinActivityInjector injector = (SetNewMPinActivityInjector) generatedComponent();
                    SetNewMPinActivity activity = (SetNewMPinActivity) this;
                    injector.getClass();
                }
                return;
            default:
                if (!started) {
                    started = true;
                    SetNewPinActivityInjector injector = (SetNewPinActivityInjector) generatedComponent();
                    SetNewPinActivity activity = (SetNewPinActivity) this;
                    injector.getClass();
                }
                return;
        }
    }
}
