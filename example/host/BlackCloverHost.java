// The host's part, done as Forge and Minecraft do it, in the stand-in under stubs/: loads the black_clover mod from its
// scan data, makes a server world with its player and a client world with Minecraft's player, delivers the packets
// after each action, and (main) plays a short session, printing what the player sees.
package host;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.brigadier.CommandDispatcher;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

import org.objectweb.asm.Type;

import sun.misc.Unsafe;

/**
 * Each instance has its own server world, client world, players and command dispatcher, but the
 * mod object and the ForgeRegistries it fills are static, so every host after the first reuses
 * what the first load put in place.
 */
public class BlackCloverHost {
	private static Object mod;
	public final ServerWorld world = new ServerWorld();
	public final World clientWorld = new World(true);
	public final Minecraft minecraft = new Minecraft(new MainWindow(427, 240));
	public final ServerPlayerEntity player;
	public final ClientPlayerEntity clientPlayer;
	public final CommandDispatcher<CommandSource> commands = new CommandDispatcher<>();
	public final EntityRendererManager renderManager = new EntityRendererManager();

	public BlackCloverHost(CompoundNBT savedPlayer) {
		// loadMod runs before anything below is built or posted, so the mod's listeners on both
		// event buses are registered first.
		loadMod();
		player = new ServerPlayerEntity(world);
		player.func_70020_e(savedPlayer);
		world.func_217376_c(player);
		clientPlayer = new ClientPlayerEntity(clientWorld);
		clientWorld.func_217376_c(clientPlayer);
		// Sets field_71439_g, the field that the sync handler in BelriRiaModVariables reads the
		// client player from.
		minecraft.field_71439_g = clientPlayer;
		// This is a static field, so with several hosts it holds the player of the host built
		// last.
		NetworkManager.serverPlayer = player;
		// ResetAllPointsCommand registered itself on this bus when loadMod built the elements, so
		// this post adds /resetallpoints to this host's dispatcher. Each new host posts it again
		// into its own fresh dispatcher.
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
	}

	public static synchronized Object loadMod() {
		if (mod != null)
			return mod;
		try {
			URI uri = BlackCloverHost.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
			// Inside a jar the root is the jar file system's "/". In a directory the resource sits
			// at root/META-INF/mods.toml, so two getParent calls step from
			// build/classes/META-INF/mods.toml back to build/classes.
			Path root = "jar".equals(uri.getScheme()) ? FileSystems.newFileSystem(uri, Collections.emptyMap()).getPath("/") : Paths.get(uri).getParent().getParent();
			ModFileScanData data = new ModFileScanData();
			Class<?> modClass = null;
			List<Path> classes;
			try (Stream<Path> files = Files.walk(root)) {
				classes = files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
			}
			for (Path file : classes) {
				// Turns the root-relative path into a binary class name. For example,
				// belriria/gui/UpgradeSystemGui$ButtonPressedMessage.class becomes
				// belriria.gui.UpgradeSystemGui$ButtonPressedMessage, a form Class.forName accepts
				// for nested classes.
				String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
				// Passing false keeps static initialisers from running during the scan, so fields
				// such as BelriRiaMod.PACKET_HANDLER are created only when the mod class is first
				// used.
				Class<?> type = Class.forName(name, false, BlackCloverHost.class.getClassLoader());
				scan(data, type, type, ElementType.TYPE);
				for (Field field : type.getDeclaredFields())
					scan(data, type, field, ElementType.FIELD);
				// If no class carries @Mod, modClass stays null and the next line fails. If
				// several do, the last one walked wins.
				if (type.isAnnotationPresent(Mod.class))
					modClass = type;
			}
			String modId = modClass.getAnnotation(Mod.class).value();
			// The mod id and the mod file must be in place before construction, because
			// BelriRiaModElements looks its scan data up by id in its constructor.
			FMLJavaModLoadingContext.get().modId = modId;
			ModList.get().addModFile(modId, new ModFileInfo(new ModFile(data)));
			mod = modClass.getConstructor().newInstance();
			IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
			// Registry events come after construction, since their handlers are registered by
			// BelriRiaMod's constructor and call the suppliers that initElements added.
			bus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
			bus.post(new RegistryEvent.Register<>(registryType(EntityType.class), ForgeRegistries.ENTITIES));
			bus.post(new RegistryEvent.Register<>(registryType(ContainerType.class), ForgeRegistries.CONTAINERS));
			// LeoRugiensEntity's handler for this event reads the static entity type that
			// initElements set.
			bus.post(new EntityAttributeCreationEvent());
			fillObjectHolders(data);
			// Common setup is where BelriRiaModVariables registers the player capability. Client
			// setup binds the upgrade screen, and the model event binds the entity renderers.
			bus.post(new FMLCommonSetupEvent());
			bus.post(new FMLClientSetupEvent());
			bus.post(new ModelRegistryEvent());
			return mod;
		} catch (Exception e) {
			throw new IllegalStateException("The mod could not be loaded", e);
		}
	}

	/**
	 * An unchecked cast lets a plain class object such as EntityType.class stand for the generic
	 * registry type that the event constructor expects.
	 */
	@SuppressWarnings("unchecked")
	private static <T> Class<T> registryType(Class<?> type) {
		return (Class<T>) type;
	}

	/**
	 * Adds one entry per annotation declared directly on the element, so inherited annotations are
	 * not seen and only those kept at runtime appear. The member name is the field name for fields
	 * and the class name otherwise.
	 */
	private static void scan(ModFileScanData data, Class<?> type, AnnotatedElement element, ElementType target) {
		for (Annotation annotation : element.getDeclaredAnnotations())
			data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(annotation.annotationType()), target, Type.getType(type),
					element instanceof Field ? ((Field) element).getName() : type.getName()));
	}

	private static void fillObjectHolders(ModFileScanData data) throws Exception {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		for (ModFileScanData.AnnotationData annotation : data.getAnnotations()) {
			if (annotation.getTargetType() != ElementType.FIELD || !annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class)))
				continue;
			// Unlike the scan, this Class.forName call initialises the class before its field is
			// written.
			Field field = Class.forName(annotation.getClassType().getClassName()).getDeclaredField(annotation.getMemberName());
			ResourceLocation name = new ResourceLocation(field.getAnnotation(ObjectHolder.class).value());
			Object value = Stream.<IForgeRegistry<?>>of(ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.CONTAINERS)
					.map(registry -> registry.getValue(name)).filter(field.getType()::isInstance).findFirst().orElse(null);
			unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
		}
	}

	/**
	 * Each action method below calls this last, so the messages an action queues are handled
	 * before it returns.
	 */
	public void deliver() {
		NetworkManager.deliverAll();
	}

	public void pressKey(int key) {
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, 0, org.lwjgl.glfw.GLFW.GLFW_PRESS, 0));
		deliver();
	}

	public void command(String input, Entity entity) {
		commands.execute(input, new CommandSource(entity, world, Vector3d.field_186680_a));
		deliver();
	}

	/**
	 * Returns the font's own list, which the next drawHud or drawScreen clears, so a caller that
	 * keeps it must copy it first.
	 */
	public List<String> drawHud() {
		minecraft.field_71466_p.drawn.clear();
		MatrixStack matrixStack = new MatrixStack();
		for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(matrixStack, 1, minecraft.func_228018_at_(), type));
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(matrixStack, 1, minecraft.func_228018_at_(), type));
		}
		return minecraft.field_71466_p.drawn;
	}

	public ContainerScreen<?> openScreen(String container) {
		// The player's position goes in as a BlockPos, the extra data that GuiContainerMod reads
		// back into x, y and z.
		PacketBuffer extraData = new PacketBuffer().func_179255_a(new BlockPos(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()));
		ScreenManager.openScreen(ForgeRegistries.CONTAINERS.getValue(new ResourceLocation(container)), minecraft, 1, new StringTextComponent(container), extraData);
		// Whatever screen field_71462_r holds is cast here, so a container type with no
		// ContainerScreen bound to it makes this cast fail.
		return (ContainerScreen<?>) minecraft.field_71462_r;
	}

	public List<String> drawScreen() {
		minecraft.field_71466_p.drawn.clear();
		minecraft.field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 1);
		return minecraft.field_71466_p.drawn;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void render(Entity entity, IRenderTypeBuffer buffer) {
		((net.minecraft.client.renderer.entity.EntityRenderer) renderManager.func_78713_a(entity)).func_225623_a_(entity, 0, 1, new MatrixStack(), buffer, 15728880);
	}

	/**
	 * Nests the values under ForgeCaps with the key black_clover:player_variables, the name
	 * BelriRiaModVariables attaches its capability under. Only Magic and Mana are written, so
	 * savedPlayer("Fire", 500) leaves every other variable at its default when read.
	 */
	public static CompoundNBT savedPlayer(String magic, double mana) {
		CompoundNBT variables = new CompoundNBT();
		variables.func_74778_a("Magic", magic);
		variables.func_74780_a("Mana", mana);
		CompoundNBT caps = new CompoundNBT();
		caps.func_218657_a("black_clover:player_variables", variables);
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_218657_a("ForgeCaps", caps);
		return nbt;
	}

	public static Item item(String name) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("black_clover", name));
	}

	public static void main(String[] args) {
		BlackCloverHost host = new BlackCloverHost(savedPlayer("Fire", 500));
		System.out.println("Loaded " + ForgeRegistries.ITEMS.getValues().size() + " items, " + ForgeRegistries.ENTITIES.getValues().size()
				+ " entity types and " + ForgeRegistries.CONTAINERS.getValues().size() + " container type of black_clover");
		host.player.func_184611_a(net.minecraft.util.Hand.OFF_HAND, new ItemStack(item("fire_grimoire")));
		System.out.println("Off hand: fire_grimoire; pressing Ability 1 (R)");
		host.pressKey(org.lwjgl.glfw.GLFW.GLFW_KEY_R);
		System.out.println("Chat: " + host.player.chat);
		System.out.println("Entities in the world: " + host.world.getEntities().stream().map(e -> e.func_200600_R() == null ? "player"
				: e.func_200600_R().getRegistryName().toString()).collect(Collectors.toList()));
		System.out.println("HUD draws: " + host.drawHud());
		host.command("resetallpoints", host.player);
		System.out.println("Typed /resetallpoints");
		// Points are set on the server copy, and the sync message stays queued until the deliver
		// call below.
		host.player.getCapability(belriria.BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
			variables.UpgradePoints = 2;
			variables.syncPlayerVariables(host.player);
		});
		host.deliver();
		ContainerScreen<?> screen = host.openScreen("black_clover:upgrade_system");
		List<String> labels = host.drawScreen();
		System.out.println("Upgrade screen (texture " + host.minecraft.func_110434_K().bound + "): " + labels);
		// The click position comes from the screen's two fields plus fixed offsets. The deliver
		// that follows handles any message the click sent before the screen is drawn again.
		screen.func_231044_a_(screen.field_230708_k_ / 2 - 88 + 74, screen.field_230709_l_ / 2 - 83 + 39, 0);
		host.deliver();
		System.out.println("After clicking Upgrade beside Mana: " + host.drawScreen());
	}
}
