// Stand-in for Firebase Performance's registrar: nothing is measured here; its one component is a registrar that registers nothing.
package com.google.firebase.perf;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import java.util.Collections;
import java.util.List;

public class FirebasePerfRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebasePerfRegistrar.class)
                        .factory(container -> new FirebasePerfRegistrar())
                        .build());
    }
}
