// Stand-in for Firebase A/B Testing's registrar: no experiments run here; its one component (needing the app's Context) is a registrar that registers nothing.
package com.google.firebase.abt.component;

import android.content.Context;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import java.util.Collections;
import java.util.List;

public class AbtRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(AbtRegistrar.class)
                        .add(Dependency.required(Context.class))
                        .factory(container -> new AbtRegistrar())
                        .build());
    }
}
