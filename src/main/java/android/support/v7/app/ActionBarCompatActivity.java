/*
 * Routes panel callbacks to ActionBarActivity, or, when isActionBarEnabled returns false, to the
 * noActionBar handlers. For options and action-bar panels, those handlers swap in a menu that is
 * wrapped once and cached in menuWrapper. Because of that cache, the prepare step needs the create
 * step to have run first. The superOn methods give the handlers the parent behaviour.
 */
package android.support.v7.app;

import android.support.v4.internal.view.SupportMenu;
import android.support.v7.view.menu.MenuWrapperFactory;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import com.evradex.mad.DoNotObfuscate;

public class ActionBarCompatActivity extends ActionBarActivity implements DoNotObfuscate
{
    /**
     * Set on the first create call for options or action-bar panels, then reused.
     */
    private Menu menuWrapper;

    /**
     * Returns true here, so the noActionBar paths run only when a subclass returns false.
     */
    protected boolean isActionBarEnabled()
    {
        return true;
    }

    public boolean noActionBarOnCreatePanelMenu(int featureId, Menu console)
    {
        boolean handled;

        if (featureId == Window.FEATURE_OPTIONS_PANEL || featureId == Window.FEATURE_ACTION_BAR) {
            // Options and action bar panels are given a wrapped menu, created once
            if (menuWrapper == null) {
                // A SupportMenu is wrapped; any other Menu is cached unchanged.
                menuWrapper = console instanceof SupportMenu ? MenuWrapperFactory.wrapSupportMenu(this, (SupportMenu) console) : console;
            }
            handled = superOnCreatePanelMenu(featureId, menuWrapper);
        } else {
            handled = superOnCreatePanelMenu(featureId, console);
        }

        return handled;
    }

    public View noActionBarOnCreatePanelView(int featureId)
    {
        return null;
    }

    public boolean noActionBarOnPreparePanel(int featureId, View view, Menu console)
    {
        boolean handled;

        if (featureId == Window.FEATURE_OPTIONS_PANEL || featureId == Window.FEATURE_ACTION_BAR) {
            // Passes the cached menu, not the given one, so it is null until the create handler
            // has run.
            handled = superOnPreparePanel(featureId, view, menuWrapper);
        } else {
            handled = superOnPreparePanel(featureId, view, console);
        }
        
        return handled;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu console)
    {
        if (isActionBarEnabled()) {
            return super.onCreatePanelMenu(featureId, console);
        } else {
            return noActionBarOnCreatePanelMenu(featureId, console);
        }
    }

    @Override
    public View onCreatePanelView(int featureId)
    {
        if (isActionBarEnabled()) {
            return super.onCreatePanelView(featureId);
        } else {
            return noActionBarOnCreatePanelView(featureId);
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu console)
    {
        if (isActionBarEnabled()) {
            return super.onPreparePanel(featureId, view, console);
        } else {
            return noActionBarOnPreparePanel(featureId, view, console);
        }
    }

    /**
     * Calls the parent directly; calling onCreatePanelMenu here would loop back into the
     * noActionBar handler.
     */
    public boolean superOnCreatePanelMenu(int featureId, Menu console)
    {
        boolean handle = super.onCreatePanelMenu(featureId, console);

        return handle;
    }

    public boolean superOnPreparePanel(int featureId, View view, Menu console)
    {
        boolean handle = super.onPreparePanel(featureId, view, console);

        return handle;
    }
}
