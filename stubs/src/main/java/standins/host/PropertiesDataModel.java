/*
 * Values are held in memory after loading any existing file, and each set rewrites the whole file;
 * a write failure throws UncheckedIOException after the in-memory value has already changed.
 */
package standins.host;

import com.ur.urcap.api.domain.data.DataModel;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Part of the plain PolyScope stand-in: the node's data model, kept in a properties file so that
 * values survive a restart.
 */
public class PropertiesDataModel implements DataModel {
    private final Path file;
    private final Properties properties = new Properties();

    public PropertiesDataModel(Path file) throws IOException {
        this.file = file;
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            }
        }
    }

    @Override
    public void set(String key, String value) {
        properties.setProperty(key, value);
        try (Writer writer = Files.newBufferedWriter(file)) {
            properties.store(writer, "Installation node data model");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean isSet(String key) {
        return properties.containsKey(key);
    }

    @Override
    public String get(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
