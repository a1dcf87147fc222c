// Stand-in for Flutter's generated GeneratedPluginRegistrant: registers the Flutter plugins whose Android side is in the tree.
package io.flutter.plugins;

import com.garnoro.advance_expansion_tile.AdvanceExpansionTilePlugin;

import io.flutter.embedding.engine.FlutterEngine;

import jp.wasabeef.ua.client_hints.UAClientHintsPlugin;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new AdvanceExpansionTilePlugin());
        flutterEngine.getPlugins().add(new UAClientHintsPlugin());
    }
}
