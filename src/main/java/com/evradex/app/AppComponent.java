/*
 * Settable component that exposes its parent or root and its property store.
 */
package com.evradex.app;

public interface AppComponent extends AppCompSetters {
    public AppComponent getParentOrRootComponent();
    
    public AppCompProperties getProperties();
}
