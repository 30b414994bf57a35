// Stand-in for the Bukkit API: a plug-in's config.yml, read and written with snakeyaml, with the
// config.yml bundled in the plug-in's jar as its defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	public FileConfiguration(File file, URL defaults) throws IOException {
		this.file = file;
		values = file.exists() ? load(Files.newInputStream(file.toPath())) : new LinkedHashMap<>();
		this.defaults = load(defaults.openStream());
	}

	private static Map<String, Object> load(InputStream in) throws IOException {
		try (in) {
			Map<String, Object> map = new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	public FileConfigurationOptions options() { return options; }

	private Object get(String path) {
		// Paths are looked up as flat top-level keys in this stub, unlike Bukkit, where a dotted
		// path reaches into nested sections.
		Object value = values.get(path);
		return value != null ? value : defaults.get(path);
	}

	public String getString(String path) { return Objects.toString(get(path), null); }

	public List<String> getStringList(String path) {
		return get(path) instanceof List<?> items ? items.stream().map(String::valueOf).toList() : List.of();
	}

	public void save() {
		if (options.copyDefaults) defaults.forEach(values::putIfAbsent);
		file.getParentFile().mkdirs();
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.writeString(file.toPath(), new Yaml(dumper).dump(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
