// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> defaults;
    private Map<String, Object> values;
    private boolean copyDefaults;

    public FileConfiguration(File file, InputStream defaults) {
        this.file = file;
        this.defaults = new Yaml().load(defaults);
        load();
    }

    public void load() {
        try (InputStream in = new FileInputStream(file)) {
            values = new Yaml().load(in);
        } catch (IOException e) {
            values = new LinkedHashMap<>();
        }
    }

    public void save() {
        if (copyDefaults) {
            // Only top-level keys are filled here, so a section the file already holds gains none
            // of the default's nested keys, unlike Bukkit.
            defaults.forEach(values::putIfAbsent);
        }
        file.getParentFile().mkdirs();
        try (PrintStream out = new PrintStream(file, "UTF-8")) {
            out.print(new Yaml().dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The defaults fill what the file lacks.
    private Object get(String path) {
        Object value = values, fallback = defaults;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            fallback = fallback instanceof Map ? ((Map<?, ?>) fallback).get(key) : null;
        }
        return value != null ? value : fallback;
    }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public int getInt(String path) { return (int) getDouble(path); }
    public FileConfiguration options() { return this; }
    public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }
}
