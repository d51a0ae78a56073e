// Stand-in for Forge's mod loading: finds each mod through META-INF/mods.toml, constructs it,
// registers its event subscribers, fills the registries and builds the creative tabs.
package net.minecraftforge.fml;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static final IEventBus MOD_BUS = new IEventBus();
    public static final IEventBus FORGE_BUS = new IEventBus();
    public static final Map<ResourceLocation, Set<Item>> TABS = new LinkedHashMap<>();
    public static final Item BACKPACK = new Item(new Item.Properties().m_41487_(1).inventory(27));
    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"");

    public static void load() throws Exception {
        // Sophisticated Backpacks, the other mod
        ForgeRegistries.ITEMS.register(new ResourceLocation("sophisticatedbackpacks", "backpack"), BACKPACK);

        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path toml = Path.of(modsToml.toURI()), root = toml.getParent().getParent();
            List<String> modIds = MOD_ID.matcher(Files.readString(toml)).results().map(match -> match.group(1)).toList();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(file).toString();
                    if (name.endsWith(".class")) start(Class.forName(name.replace(".class", "").replace('/', '.'), false, loader), modIds);
                }
            }
        }

        // Forge posts one RegisterEvent per registry, each carrying that registry's key; here a
        // single keyless event stands for all registries.
        MOD_BUS.post(new RegisterEvent());
        // Forge fills every creative tab through this event; only these two tabs get it here.
        for (ResourceLocation tab : List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.f_256869_)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            MOD_BUS.post(event);
            TABS.put(tab, event.entries);
        }
    }

    @SuppressWarnings("unchecked")
    private static void start(Class<?> type, List<String> modIds) throws ReflectiveOperationException {
        Mod mod = type.getAnnotation(Mod.class);
        if (mod != null && modIds.contains(mod.value())) {
            // Only a constructor taking FMLJavaModLoadingContext is looked up, so a mod class with
            // just a no-argument constructor fails here, while Forge accepts one.
            type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(MOD_BUS));
        }
        Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
        if (subscriber == null || !modIds.contains(subscriber.modid())) return;

        // The Dist list in value() is ignored, so subscribers are registered on either side,
        // unlike Forge, which skips those not meant for the running side.
        IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS;
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) {
                bus.addListener((Class<Event>) method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }
}
