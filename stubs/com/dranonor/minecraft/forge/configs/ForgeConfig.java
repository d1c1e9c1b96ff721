// Replaces the library mod's ForgeConfig: one settings file of "category.key=value" lines with "# comment" lines.
package com.dranonor.minecraft.forge.configs;

import com.dranonor.common.CommonMath;
import com.dranonor.common.FloatBounds;
import com.dranonor.common.IntBounds;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;

public class ForgeConfig {
    private final Path file;
    private final Properties stored = new Properties();
    /** Every setting read, by "category.key": its value and its comment, in the order read. */
    private final Map<String, String[]> settings = new LinkedHashMap<>();

    public ForgeConfig(Path file) {
        this.file = file;
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                stored.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void save() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String[]> setting : settings.entrySet())
            text.append("# ").append(setting.getValue()[1]).append('\n').append(setting.getKey()).append('=').append(setting.getValue()[0]).append("\n\n");
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The stored value parsed, or the default when it is missing or unreadable; kept for save(). */
    private <T> T get(String category, String key, T defaultValue, Function<String, T> parser, Function<T, String> writer, String comment) {
        T value = defaultValue;
        String text = stored.getProperty(category + "." + key);
        if (text != null) {
            try {
                value = parser.apply(text.trim());
            } catch (RuntimeException e) {
                value = defaultValue;
            }
        }
        settings.put(category + "." + key, new String[]{writer.apply(value), comment});
        return value;
    }

    public static float getFloat(ForgeConfig config, String category, String key, float defaultValue, FloatBounds bounds, String comment) {
        String range = " [range: " + bounds.min + " ~ " + bounds.max + ", default: " + defaultValue + "]";
        return config.get(category, key, defaultValue, text -> CommonMath.Range.enclose(Float.parseFloat(text), bounds.min, bounds.max), String::valueOf, comment + range);
    }

    public static int getInt(ForgeConfig config, String category, String key, int defaultValue, IntBounds bounds, String comment) {
        String range = " [range: " + bounds.min + " ~ " + bounds.max + ", default: " + defaultValue + "]";
        return config.get(category, key, defaultValue, text -> CommonMath.Range.enclose(Integer.parseInt(text), bounds.min, bounds.max), String::valueOf, comment + range);
    }

    public static ColorARGB getColorARGB(ForgeConfig config, String category, String key, ColorARGB defaultValue, String comment) {
        return config.get(category, key, defaultValue, text -> ColorARGB.from(Long.decode(text).intValue()), ColorARGB::toString, comment + " [default: " + defaultValue + "]");
    }

    public static String getString(ForgeConfig config, String category, String key, String defaultValue, String comment) {
        return config.get(category, key, defaultValue, text -> text, text -> text, comment + " [default: " + defaultValue + "]");
    }
}
