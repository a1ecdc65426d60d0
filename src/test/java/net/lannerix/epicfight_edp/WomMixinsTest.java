/*
 * Checks, through the Example host helpers, how WoM's Demon Mark passive, Demonic Ascension, Solar
 * Arcana and Solar passive behave once the mod has been constructed. Each test begins from start
 * with epicfight and wom loaded, so the mod's WoM flag is set, and two tests call start again with
 * only epicfight to clear it. The helpers build a client or server player holding an item, which
 * may carry tags, then run one skill step or fire one item event. The assertions read back the
 * player's particle counts by kind, the hand it started using, or values in the skill container's
 * data.
 */
package net.lannerix.epicfight_edp;

import static host.Example.*;
import static org.junit.jupiter.api.Assertions.*;
import static reascer.wom.skill.WOMSkillDataKeys.*;

import java.util.Map;

import net.lannerix.epicfight_edp.utilities.ConfigManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import reascer.wom.gameasset.colliders.WOMWeaponColliders;
import reascer.wom.world.item.WOMItems;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener.EventType;

// Runs under the stand-in host's agent, so the real Mixin has woven the mod's mixins into the stand-in WoM skills.
class WomMixinsTest {

    @BeforeEach
    void startWithWoM() throws ReflectiveOperationException {
        // Rebuilds ModList and constructs the mod again before every test, so a test that restarts
        // without WoM cannot leave the flag cleared for the next test.
        start("epicfight", "wom");
    }

    /**
     * Builds an item whose only tag is namespace:path; new Item() with no arguments has no tags at
     * all.
     */
    static Item tagged(String namespace, String path) {
        return new Item(new ResourceLocation(namespace, path));
    }

    @Test
    void startSetsTheFlagFromWhetherWoMIsLoaded() throws ReflectiveOperationException {
        assertTrue(ConfigManager.isValidWoMInstance());
        start("epicfight");
        assertFalse(ConfigManager.isValidWoMInstance());
    }

    @Test
    void demonMarkWeaponCountsAsAntitheusWithParticlesByTag() {
        assertEquals(Map.of("demon", 0), demonMark(new Item(), DEMON_MARK));
        // demonMark always stores BASIC_ATTACK as true, yet the expected maps differ by tag: the
        // particles tag gives 7 demon and no basic_attack entry, while an untagged weapon still
        // has demon present at 0.
        assertEquals(Map.of("demon", 7), demonMark(tagged("epicfight_edp", "allow_antitheus_particles"), DEMON_MARK));
        // The basic tag gives the reverse split: demon stays at 0 while basic_attack is 1.
        assertEquals(Map.of("demon", 0, "basic_attack", 1), demonMark(tagged("epicfight_edp", "allow_basic_antitheus_particles"), DEMON_MARK));
    }

    @Test
    void demonicAscensionStartsUseOnClientAndServer() {
        assertEquals(InteractionHand.MAIN_HAND, demonicAscension(new Item(), true, true).getExecutor().getOriginal().usingHand);
        SkillContainer server = demonicAscension(new Item(), true, false);
        assertEquals(InteractionHand.MAIN_HAND, server.getExecutor().getOriginal().usingHand);
        // On the server the use also stores SHOOT as true and leaves ZOOM at its false default;
        // for the real Antitheus further down, ZOOM is expected true and ZOOM_COOLDOWN 40 instead.
        assertTrue(server.getDataManager().getDataValue(SHOOT.get()));
        assertFalse(server.getDataManager().getDataValue(ZOOM.get()));
    }

    @Test
    void solarArcanaChargesOnUseAndStopsOnStopThroughPassiveOrCollider() {
        SkillContainer container = container(new Item(), SOLAR, false);
        assertTrue(solarArcanaUse(container));
        fire(container, EventType.SERVER_ITEM_STOP_EVENT);
        assertFalse(container.getDataManager().getDataValue(CHARGING.get()));
        // A weapon whose passive is null still charges when its collider is WoM's Solar collider.
        assertTrue(solarArcanaUse(container(new Item(), new CapabilityItem(null, WOMWeaponColliders.SOLAR), false)));
    }

    @Test
    void solarPassiveMasksObscuridadOnTheClientOnly() {
        // SOLAR_OBSCURIDAD is stored true in every case, yet an untagged weapon on the client
        // draws 0 obscuridad particles, the solar tag brings back 1, and on the server the
        // untagged weapon keeps its 1.
        assertEquals(0, solarPassive(new Item(), true));
        assertEquals(1, solarPassive(tagged("epicfight_edp", "allow_solar_particles"), true));
        assertEquals(1, solarPassive(new Item(), false));
    }

    @Test
    void withoutWoMEveryMixinKeepsTheSkillAsItIs() throws ReflectiveOperationException {
        start("epicfight");
        assertEquals(Map.of(), demonMark(new Item(), DEMON_MARK));
        assertNull(demonicAscension(new Item(), true, true).getExecutor().getOriginal().usingHand);
        assertFalse(solarArcanaUse(container(new Item(), SOLAR, false)));
        assertEquals(1, solarPassive(new Item(), true));
    }

    @Test
    void realAntitheusAndSolarKeepTheirValues() {
        assertEquals(Map.of("demon", 7, "basic_attack", 1), demonMark(WOMItems.ANTITHEUS.get(), DEMON_MARK));
        SkillContainer server = demonicAscension(WOMItems.ANTITHEUS.get(), false, false);
        assertTrue(server.getDataManager().getDataValue(ZOOM.get()));
        assertEquals(40, server.getDataManager().getDataValue(ZOOM_COOLDOWN.get()));
        assertEquals(1, solarPassive(WOMItems.SOLAR.get(), true));
    }

    @Test
    void demonMarkNeedsThePassiveAndTheWholeTagId() {
        // With a null capability nothing is recorded at all, not even demon at 0; a tag with the
        // right path but another namespace counts as no tag.
        assertEquals(Map.of(), demonMark(new Item(), null));
        assertEquals(Map.of("demon", 0), demonMark(tagged("other", "allow_antitheus_particles"), DEMON_MARK));
    }

    @Test
    void demonicAscensionStartsNothingWithoutItsConditions() {
        // With canBasicAttack false the server use neither starts using the main hand nor sets
        // SHOOT.
        SkillContainer server = demonicAscension(new Item(), false, false);
        assertNull(server.getExecutor().getOriginal().usingHand);
        assertFalse(server.getDataManager().getDataValue(SHOOT.get()));
    }
}
