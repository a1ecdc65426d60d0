// The example: does Forge's and the game's part around the mod, with WoM loaded and without it,
// plays one round of each job and prints what happened. The tests play the same rounds.
package host;

import static reascer.wom.skill.WOMSkillDataKeys.*;
import static yesman.epicfight.world.entity.eventlistener.PlayerEventListener.EventType.*;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.ModList;
import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.weaponinnate.*;
import reascer.wom.skill.weaponpassive.*;
import reascer.wom.world.item.WOMItems;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.*;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEvent;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener.EventType;

public class Example {

    public static final CapabilityItem DEMON_MARK = new CapabilityItem(WOMSkills.DEMON_MARK_PASSIVE, null);
    public static final CapabilityItem SOLAR = new CapabilityItem(WOMSkills.SOLAR_PASSIVE, null);

    public static void main(String[] args) throws ReflectiveOperationException {
        Item tagged = new Item(new ResourceLocation("epicfight_edp", "allow_antitheus_particles"),
                new ResourceLocation("epicfight_edp", "allow_basic_antitheus_particles"));
        for (String[] mods : new String[][] {{"epicfight", "wom"}, {"epicfight"}}) {
            start(mods);
            System.out.println("== loaded mods: " + String.join(", ", mods) + "\nDemon Mark particles: weapon " + demonMark(new Item(), DEMON_MARK)
                    + ", tagged weapon " + demonMark(tagged, DEMON_MARK) + ", Antitheus " + demonMark(WOMItems.ANTITHEUS.get(), DEMON_MARK));
            for (boolean client : new boolean[] {true, false}) {
                SkillContainer container = demonicAscension(new Item(), true, client);
                System.out.println((client ? "client" : "server") + ": Demonic Ascension with a Demon Mark weapon using "
                        + container.getExecutor().getOriginal().usingHand + ", SHOOT " + container.getDataManager().getDataValue(SHOOT.get())
                        + "; Solar passive obscuridad particles " + solarPassive(new Item(), client));
            }
            SkillContainer arcana = container(new Item(), SOLAR, false);
            System.out.print("Solar Arcana, Solar passive weapon: CHARGING " + solarArcanaUse(arcana));
            fire(arcana, SERVER_ITEM_STOP_EVENT);
            System.out.println(" on use, " + arcana.getDataManager().getDataValue(CHARGING.get()) + " after stop");
        }
    }

    // Forge's part: the loaded mods, then the @Mod class constructed by name
    public static void start(String... mods) throws ReflectiveOperationException {
        ModList.of(mods);
        Class.forName("net.lannerix.epicfight_edp.EpicFightEDP").getConstructor().newInstance();
    }

    public static SkillContainer container(Item item, CapabilityItem capability, boolean client) {
        ItemStack stack = new ItemStack(item, capability);
        return new SkillContainer(client ? new PlayerPatch<>(new Player(stack), true) : new ServerPlayerPatch(new ServerPlayer(stack)));
    }

    public static void fire(SkillContainer container, EventType type) {
        container.getExecutor().getEventListener().triggerEvents(type, new PlayerEvent(container.getExecutor()));
    }

    // The particles drawn by a Demon Mark update on the client with BASIC_ATTACK stored as true
    public static Map<String, Integer> demonMark(Item item, CapabilityItem capability) {
        SkillContainer container = container(item, capability, true);
        container.getDataManager().setDataSync(BASIC_ATTACK.get(), true);
        new DemonMarkPassiveSkill().updateContainer(container);
        return container.getExecutor().getOriginal().particles;
    }

    // The obscuridad particles drawn by a Solar passive update with SOLAR_OBSCURIDAD stored as true
    public static Integer solarPassive(Item item, boolean client) {
        SkillContainer container = container(item, SOLAR, client);
        container.getDataManager().setDataSync(SOLAR_OBSCURIDAD.get(), true);
        new SolarPassiveSkill().updateContainer(container);
        return container.getExecutor().getOriginal().particles.getOrDefault("obscuridad", 0);
    }

    // Demonic Ascension started, then the item used with a Demon Mark capability
    public static SkillContainer demonicAscension(Item item, boolean canBasicAttack, boolean client) {
        SkillContainer container = container(item, DEMON_MARK, client);
        container.getExecutor().entityState = new EntityState(canBasicAttack);
        new DemonicAscensionSkill().onInitiate(container);
        fire(container, client ? CLIENT_ITEM_USE_EVENT : SERVER_ITEM_USE_EVENT);
        return container;
    }

    // Solar Arcana started, then the item used on the server; whether it is charging
    public static boolean solarArcanaUse(SkillContainer container) {
        new SolarArcanaSkill().onInitiate(container);
        fire(container, SERVER_ITEM_USE_EVENT);
        return container.getDataManager().getDataValue(CHARGING.get());
    }
}
