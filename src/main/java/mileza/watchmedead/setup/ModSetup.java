/*
 * Holds the state the mixins share: the zoom target and eased FOV, with -1 meaning no zoom, the
 * pending scroll, and the deferred entity removals. Initialization registers the configs.
 */
package mileza.watchmedead.setup;

import mileza.watchmedead.config.ModConfigs;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;

public class ModSetup implements ModInitializer {
    public static final String MODID = "watchmedead";
    public static double targetFov = -1.0;
    public static double renderFov = -1.0;
    public static double accumulatedScroll = 0.0;
    /**
     * A concurrent set, so iterating it while IDs are added does not throw.
     */
    public static final Set<Integer> pendingRemovals = ConcurrentHashMap.newKeySet();

    public static void reset() {
        ModSetup.pendingRemovals.clear();
    }

    @Override
    public void onInitialize() {
        ModConfigs.registerConfigs();
    }
}
