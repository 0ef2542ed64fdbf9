// Stand-in for com.google.firebase.components.ComponentRegistrar (Firebase components, not served here).
package com.google.firebase.components;

import java.util.List;

import vf.Component;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
