/*
 * Handles the first ability key by checking which grimoire item the entity holds, as returned by
 * func_184592_cb, and comparing the player's stored Magic string against that grimoire's element.
 * On a match it runs that element's ability: it toggles a flag in the player-variables capability,
 * adds or removes a weapon item, or builds a fresh dependency map and hands off to another
 * procedure's executeProcedure. On a mismatch it tells the player their actual Magic type instead.
 * All ability state is read from the BelriRiaModVariables player capability, and each write
 * happens inside ifPresent followed by syncPlayerVariables(entity). The eleven grimoire checks are
 * independent if statements evaluated in order, not an else-if chain.
 */
package belriria.procedures;

import belriria.BelriRiaMod;
import belriria.BelriRiaModElements;
import belriria.BelriRiaModVariables;
import belriria.item.AstasGrimoireItem;
import belriria.item.DarkGrimoireItem;
import belriria.item.DemonSlayerSwordItem;
import belriria.item.EarthGrimoireItem;
import belriria.item.FireGrimoireItem;
import belriria.item.LightGrimoireItem;
import belriria.item.MercuryGrimoireItem;
import belriria.item.ReapingGrimoireItem;
import belriria.item.ScytheItem;
import belriria.item.SlashArmBladesItem;
import belriria.item.SlashGrimoireItem;
import belriria.item.SpatialGrimoireItem;
import belriria.item.WaterGrimoireItem;
import belriria.item.WindGrimoireItem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Holds no fields; the constructor only passes the element instance to the ModElement base, and
 * callers use the static executeProcedure directly.
 */
@BelriRiaModElements.ModElement.Tag
public class Ability1OnKeyPressedProcedure extends BelriRiaModElements.ModElement {
	public Ability1OnKeyPressedProcedure(BelriRiaModElements instance) {
		super(instance, 2);
	}

	/**
	 * Expects entity, x, y, z and world in the map; a null for any one of them aborts the whole
	 * procedure before any grimoire is checked, even though only the Spatial and Mercury branches
	 * use x, y, z and world.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns silently; the warning is logged only when the key is absent
		// altogether, because containsKey tells the two cases apart.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency entity for procedure Ability1OnKeyPressed!");
			// Each check returns early, so only the first missing or null dependency in the order
			// entity, x, y, z, world is reported.
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency x for procedure Ability1OnKeyPressed!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency y for procedure Ability1OnKeyPressed!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency z for procedure Ability1OnKeyPressed!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency world for procedure Ability1OnKeyPressed!");
			return;
		}
		// The cast assumes the value is an Entity; a value of any other type throws
		// ClassCastException here.
		Entity entity = (Entity) dependencies.get("entity");
		// Coordinates must be boxed Integer or Double: an Integer is unboxed and widened, so 5
		// becomes 5.0, and anything else goes through a double cast, so a Long or Float value
		// would throw ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// world is only forwarded, to PortalSetProcedure and SilverRainProcedure.
		IWorld world = (IWorld) dependencies.get("world");
		// Non-living entities fall back to ItemStack.field_190927_a instead of being cast; items
		// are compared by reference against the func_77973_b result of a one-item stack built from
		// each grimoire's block field, so stack size and other stack data play no part.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(AstasGrimoireItem.block, (int) (1)).func_77973_b()) {
			// When the capability is missing, orElse reads from a new default PlayerVariables, so
			// the Magic comparison sees that default instead of throwing; the writes further down
			// use ifPresent and are skipped in that case.
			if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BelriRiaModVariables.PlayerVariables())).Magic.equals("AntiMagic")) {
				// AntiMagic toggles the sword: if func_70431_c finds one in field_71071_by,
				// func_234564_a_ is called with a predicate matching the sword item by identity
				// and the count 1; otherwise a new sword is given. No message is sent either way.
				if (entity instanceof PlayerEntity
						&& ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(DemonSlayerSwordItem.block, (int) (1)))) {
					// Repeats the guard of the enclosing condition, so it always holds here.
					if (entity instanceof PlayerEntity) {
						ItemStack _setstack = new ItemStack(DemonSlayerSwordItem.block, (int) (1));
						((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(), (int) (1),
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
				} else {
					if (entity instanceof PlayerEntity) {
						ItemStack _setstack = new ItemStack(DemonSlayerSwordItem.block, (int) (1));
						_setstack.func_190920_e((int) 1);
						// Forge's ItemHandlerHelper places the new stack with the player rather
						// than setting a particular slot.
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
					}
				}
			} else {
				// Mismatch path: the stored Magic string is shown to the player. This same block
				// closes every grimoire check below.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("Your Magic type is "
									+ (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelriRiaModVariables.PlayerVariables())).Magic), (false));
				}
			}
		}
		// A Light grimoire with Magic "Light" hands off to LightSwordSummonProcedure.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(LightGrimoireItem.block, (int) (1)).func_77973_b()) {
			if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BelriRiaModVariables.PlayerVariables())).Magic.equals("Light")) {
				{
					// A fresh map per call; only entity is put, so the called procedure gets no
					// coordinates or world from here.
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					LightSwordSummonProcedure.executeProcedure($_dependencies);
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("Your Magic type is "
									+ (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelriRiaModVariables.PlayerVariables())).Magic), (false));
				}
			}
		}
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(DarkGrimoireItem.block, (int) (1)).func_77973_b()) {
			if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BelriRiaModVariables.PlayerVariables())).Magic.equals("Dark")) {
				// Dark toggles DarkCloakedBlade: false becomes true with a "Dark Cloaked Blade"
				// message, and true becomes false silently. The else-if re-reads the same flag, so
				// after a false first read it acts like a plain else.
				if (!(entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BelriRiaModVariables.PlayerVariables())).DarkCloakedBlade) {
					{
						boolean _setval = (boolean) (true);
						// The value is fixed in _setval before the lambda, and syncPlayerVariables
						// runs right after the field changes inside ifPresent, so nothing is
						// written or synced when the capability is absent.
						entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.DarkCloakedBlade = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
					// Chat goes only to a PlayerEntity whose world returns false from
					// func_201670_d; any other entity still has the flag changed but receives no
					// text.
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("Dark Cloaked Blade"), (false));
					}
				} else if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BelriRiaModVariables.PlayerVariables())).DarkCloakedBlade) {
					{
						boolean _setval = (boolean) (false);
						entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.DarkCloakedBlade = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("Your Magic type is "
									+ (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelriRiaModVariables.PlayerVariables())).Magic), (false));
				}
			}
		}
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(SlashGrimoireItem.block, (int) (1)).func_77973_b()) {
			// Slash has three outcomes, decided by the main-hand item, whether blades are already
			// carried, and Mana.
			if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BelriRiaModVariables.PlayerVariables())).Magic.equals("Slash")) {
				// Summon the blades only with an empty main hand and none already carried
				if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == ItemStack.field_190927_a
						.func_77973_b() && !(entity instanceof PlayerEntity
								&& ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(SlashArmBladesItem.block, (int) (1))))) {
					// Mana must be strictly above 200: with 350 the blades are given and Mana
					// drops to 150, while with exactly 200 the player gets "Not Enough Mana!" and
					// nothing changes.
					if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new BelriRiaModVariables.PlayerVariables())).Mana > 200) {
						if (entity instanceof LivingEntity) {
							// The blades go into MAIN_HAND through func_184611_a, replacing what
							// the check above found to be the empty item; for a
							// ServerPlayerEntity, func_70296_d is then called on its inventory.
							ItemStack _setstack = new ItemStack(SlashArmBladesItem.block, (int) (1));
							_setstack.func_190920_e((int) 1);
							((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
							if (entity instanceof ServerPlayerEntity)
								((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
						}
						{
							// The new Mana is computed from the value read just before the write,
							// so the 200 cost is taken once per key press.
							double _setval = (double) ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new BelriRiaModVariables.PlayerVariables())).Mana - 200);
							entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.Mana = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Slashing Arm Blades!"), (false));
						}
					} else {
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Not Enough Mana!"), (false));
						}
					}
				} else {
					// Reached when the main hand holds something or blades are already carried.
					// Carried blades are removed through func_234564_a_; if none are carried, the
					// main hand must be non-empty, so the player is told to empty it.
					if (entity instanceof PlayerEntity
							&& ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(SlashArmBladesItem.block, (int) (1)))) {
						if (entity instanceof PlayerEntity) {
							ItemStack _setstack = new ItemStack(SlashArmBladesItem.block, (int) (1));
							((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(), (int) (1),
									((PlayerEntity) entity).field_71069_bz.func_234641_j_());
						}
					} else {
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
							((PlayerEntity) entity).func_146105_b(new StringTextComponent("Need to have an empty hand!"), (false));
						}
					}
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("Your Magic type is "
									+ (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelriRiaModVariables.PlayerVariables())).Magic), (false));
				}
			}
		}
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(SpatialGrimoireItem.block, (int) (1)).func_77973_b()) {
			// Spatial and Mercury are the only branches that forward all five dependencies,
			// passing on the coordinates already converted to double.
			if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BelriRiaModVariables.PlayerVariables())).Magic.equals("Spatial")) {
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					// x, y and z go in as boxed Double, so a callee using the same
					// Integer-or-Double conversion takes its double path.
					$_dependencies.put("x", x);
					$_dependencies.put("y", y);
					$_dependencies.put("z", z);
					$_dependencies.put("world", world);
					PortalSetProcedure.executeProcedure($_dependencies);
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("Your Magic type is "
									+ (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelriRiaModVariables.PlayerVariables())).Magic), (false));
				}
			}
		}
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(FireGrimoireItem.block, (int) (1)).func_77973_b()) {
			// Fire forwards only the entity to ExplodingFireballProcedure.
			if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BelriRiaModVariables.PlayerVariables())).Magic.equals("Fire")) {
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					ExplodingFireballProcedure.executeProcedure($_dependencies);
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("Your Magic type is "
									+ (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelriRiaModVariables.PlayerVariables())).Magic), (false));
				}
			}
		}
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(WindGrimoireItem.block, (int) (1)).func_77973_b()) {
			if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BelriRiaModVariables.PlayerVariables())).Magic.equals("Wind")) {
				// Wind toggles WindFly like the Dark branch, but the "Flight!" message is sent
				// before the flag is set rather than after; turning flight off is silent.
				if (!(entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BelriRiaModVariables.PlayerVariables())).WindFly) {
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("Flight!"), (false));
					}
					{
						boolean _setval = (boolean) (true);
						entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.WindFly = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				} else if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new BelriRiaModVariables.PlayerVariables())).WindFly) {
					{
						boolean _setval = (boolean) (false);
						entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.WindFly = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("Your Magic type is "
									+ (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelriRiaModVariables.PlayerVariables())).Magic), (false));
				}
			}
		}
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(MercuryGrimoireItem.block, (int) (1)).func_77973_b()) {
			// Mercury forwards entity, coordinates and world to SilverRainProcedure.
			if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BelriRiaModVariables.PlayerVariables())).Magic.equals("Mercury")) {
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					$_dependencies.put("x", x);
					$_dependencies.put("y", y);
					$_dependencies.put("z", z);
					$_dependencies.put("world", world);
					SilverRainProcedure.executeProcedure($_dependencies);
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("Your Magic type is "
									+ (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelriRiaModVariables.PlayerVariables())).Magic), (false));
				}
			}
		}
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(EarthGrimoireItem.block, (int) (1)).func_77973_b()) {
			// Earth forwards only the entity to RockAssualtShootProcedure.
			if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BelriRiaModVariables.PlayerVariables())).Magic.equals("Earth")) {
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					RockAssualtShootProcedure.executeProcedure($_dependencies);
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("Your Magic type is "
									+ (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelriRiaModVariables.PlayerVariables())).Magic), (false));
				}
			}
		}
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(WaterGrimoireItem.block, (int) (1)).func_77973_b()) {
			// Water forwards only the entity to SeaDragonsRoarShootProcedure.
			if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BelriRiaModVariables.PlayerVariables())).Magic.equals("Water")) {
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					SeaDragonsRoarShootProcedure.executeProcedure($_dependencies);
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("Your Magic type is "
									+ (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelriRiaModVariables.PlayerVariables())).Magic), (false));
				}
			}
		}
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(ReapingGrimoireItem.block, (int) (1)).func_77973_b()) {
			if ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new BelriRiaModVariables.PlayerVariables())).Magic.equals("Reaping")) {
				// Reaping toggles the scythe the same way as the AntiMagic sword, except that
				// giving a new scythe also sends "Asseribus"; removing one sends nothing.
				if (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71071_by.func_70431_c(new ItemStack(ScytheItem.block, (int) (1)))) {
					if (entity instanceof PlayerEntity) {
						ItemStack _setstack = new ItemStack(ScytheItem.block, (int) (1));
						((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _setstack.func_77973_b() == p.func_77973_b(), (int) (1),
								((PlayerEntity) entity).field_71069_bz.func_234641_j_());
					}
				} else {
					if (entity instanceof PlayerEntity) {
						ItemStack _setstack = new ItemStack(ScytheItem.block, (int) (1));
						_setstack.func_190920_e((int) 1);
						ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
					}
					if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
						((PlayerEntity) entity).func_146105_b(new StringTextComponent("Asseribus"), (false));
					}
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(
							new StringTextComponent("Your Magic type is "
									+ (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new BelriRiaModVariables.PlayerVariables())).Magic), (false));
				}
			}
		}
	}
}
