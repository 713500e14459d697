/*
 * Reads five settings from config/<MODID>.properties into public static fields. A missing key
 * falls back to that field's current value. When the file did not exist, it is written with all
 * five keys. registerConfigs has to run before the fields are used. A value that is not a number
 * makes Double.parseDouble throw, and any I/O failure is rethrown as UncheckedIOException.
 */
package mileza.watchmedead.config;

import mileza.watchmedead.setup.ModSetup;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class ModConfigs {
    public static boolean hideEntitiesAfterDeath = false;
    public static boolean hideBackGround = false;
    public static double zoomSmoothness = 0.5;
    public static double smoothWeight = 0.5;
    public static double autoRotateSpeed = 0.0;

    public static void registerConfigs() {
        Path file = Path.of("config", ModSetup.MODID + ".properties");
        Properties properties = new Properties();
        try {
            boolean exists = Files.exists(file);
            // An existing file is only read and never rewritten, so keys missing from it get their
            // defaults in memory only.
            if (exists) try (var reader = Files.newBufferedReader(file)) { properties.load(reader); }
            hideEntitiesAfterDeath = Boolean.parseBoolean(get(properties, "hideEntitiesAfterDeath", hideEntitiesAfterDeath));
            hideBackGround = Boolean.parseBoolean(get(properties, "hideBackGround", hideBackGround));
            zoomSmoothness = Double.parseDouble(get(properties, "zoomSmoothness", zoomSmoothness));
            smoothWeight = Double.parseDouble(get(properties, "smoothWeight", smoothWeight));
            autoRotateSpeed = Double.parseDouble(get(properties, "autoRotateSpeed", autoRotateSpeed));
            if (!exists) {
                Files.createDirectories(file.getParent());
                try (var writer = Files.newBufferedWriter(file)) { properties.store(writer, ModSetup.MODID); }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String get(Properties properties, String key, Object fallback) {
        // computeIfAbsent also puts the fallback text into the Properties, which is how store
        // later writes every key.
        return (String) properties.computeIfAbsent(key, k -> String.valueOf(fallback));
    }
}
