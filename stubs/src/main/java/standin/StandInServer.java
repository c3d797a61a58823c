// Stand-in for a Bukkit server, which is not rebuilt here (see README.md): it loads one plug-in
// through its plugin.yml, joins players, runs the commands typed on standard input and prints what
// each sender receives and each change made to a player or a world.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {

	/** Every line printed so far. */
	public final List<String> output = new ArrayList<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};
	private final List<World> worlds = Arrays.<World>asList(new StandInWorld("world"), new StandInWorld("world_nether"));
	private final List<StandInPlayer> players = new ArrayList<>();
	private final Logger log = Logger.getLogger("Minecraft");
	private final File folder;
	private JavaPlugin plugin;
	private Map<String, Map<String, Object>> commands;

	/** A server whose plug-ins keep their data in folder/plugins. */
	public StandInServer(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
		for (Handler handler : log.getHandlers()) {
			log.removeHandler(handler);
		}
		log.setUseParentHandlers(false);
		log.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	void print(String line) {
		output.add(line);
		System.out.println(line);
	}

	/** Loads and enables the plug-in whose plugin.yml the class loader holds. */
	public void load(ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		commands = description.getCommands();
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
	}

	/** Joins a player at a spot of its own in the first world; an operator has every permission. */
	public StandInPlayer join(String name, boolean op) {
		StandInPlayer player = new StandInPlayer(this, name, op, new Location(worlds.get(0), 16 * players.size() + 0.5, 64, 0.5));
		players.add(player);
		print(name + " joined at " + player.getLocation());
		return player;
	}

	/** Runs "Name /label args" or "console /label args", and answers the lines that it printed. */
	public List<String> run(String line) {
		int from = output.size();
		String[] words = line.split(" ", 2);
		CommandSender sender = words[0].equalsIgnoreCase("console") ? console : getPlayer(words[0]);
		if (sender == null) {
			print("No player " + words[0] + " is online.");
		} else {
			dispatch(sender, words.length > 1 ? words[1] : "");
		}
		return new ArrayList<>(output.subList(from, output.size()));
	}

	/** Hands "/label args" to the plug-in that names the command, and sends its usage when onCommand returns false. */
	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.replaceFirst("^/", "").split(" ");
		String name = words[0].toLowerCase(Locale.ROOT);
		if (!commands.containsKey(name)) {
			sender.sendMessage("Unknown command.");
			return;
		}
		Map<String, Object> entry = commands.get(name);
		Command command = new Command(name, entry == null || entry.get("usage") == null ? "" : entry.get("usage").toString());
		if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)) && !command.getUsage().isEmpty()) {
			for (String usageLine : command.getUsage().replace("<command>", words[0]).split("\n")) {
				sender.sendMessage(usageLine);
			}
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public Player getPlayer(String name) {
		for (StandInPlayer player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public class StandInWorld implements World {

		private final String name;
		public long time;

		StandInWorld(String name) {
			this.name = name;
		}

		public void setTime(long time) {
			this.time = time;
			print(name + ": time " + time);
		}

		@Override
		public String toString() {
			return name;
		}
	}

	/** java -jar this.jar plug-in.jar [op:]Name... reads "Name /label args" lines from standard input. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StandInServer server = new StandInServer(new File("."));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader()));
		for (int i = 1; i < args.length; i++) {
			boolean op = args[i].startsWith("op:");
			server.join(op ? args[i].substring(3) : args[i], op);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				server.print("> " + line.trim());
				server.run(line.trim());
			}
		}
		server.stop();
	}
}
