package com.example.stcore;

import cat.rezelyn.watheextended.api.hml.ConfigHelper;

import com.example.stcore.item.BlackoutTotemItem;
import com.example.stcore.item.DoorSealerItem;
import com.example.stcore.item.RitualDaggerItem;
import com.example.stcore.item.SpiritStoneItem;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.api.event.GameEvents;
import dev.doctor4t.wathe.cca.GameRoundEndComponent;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.client.gui.RoleAnnouncementTexts;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.index.WatheItems;
import dev.doctor4t.wathe.util.AnnounceWelcomePayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CultistMod implements ModInitializer {
	public static final String MOD_ID = "stcore";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Idol win tracking. idolWon is set when the idol wins on the ACTIVE -> STOPPING
	 * transition and cleared in ON_FINISH_FINALIZE.
	 * prevGameStatus tracks each world's previous tick's game status so we can detect the transition
	 * to STOPPING.
	 */
	private static boolean idolWon = false;
	/**
	 * Keyed weakly by world, so an unloaded world is not kept reachable by this map. A world's
	 * first tick reads null here, so no ACTIVE to STOPPING transition can be seen on that tick.
	 */
	private static final Map<class_3218, GameWorldComponent.GameStatus> prevGameStatus = new java.util.WeakHashMap<>();

	/** True once the ritual has completed. Reset at game start. */
	public static boolean idolSummoned = false;

	/**
	 * True once the cultist was eliminated before the idol was summoned.
	 * Reset at game start.
	 */
	public static boolean cultistDiedBeforeRitual = false;

	/** The UUID of the cultist assigned this round. Reset to null at game start. */
	public static UUID cultistUuid = null;

	/** Chance (0-1) that each cult role is assigned to a civilian. */
	public static final float ROLE_CHANCE = 0.15f;

	/** How long (ticks) the door seal lasts when the Door Sealer is used. */
	public static final int DOOR_SEAL_DURATION_TICKS = 300; // 15 seconds

	/** Cooldown (ticks) on the Door Sealer after use. */
	public static final int DOOR_SEAL_COOLDOWN_TICKS = 1800; // 90 seconds

	/** When true, players are notified in chat when the Idol's ritual completes. */
	public static final boolean ANNOUNCE_IDOL_RISE = true;

	/** Coin cost of the ritual dagger. */
	public static final int DAGGER_PRICE = 300;

	/** Reduced price of the ritual dagger for the Zealot once the Cultist has fallen. */
	public static final int ZEALOT_DAGGER_PRICE = 150;

	/**
	 * Per-player custom names set via /lorename.
	 */
	public static final Map<UUID, String> loreNames = new HashMap<>();

	/**
	 * The running server instance, set at SERVER_STARTED and cleared at SERVER_STOPPED.
	 * Null when no server is running (e.g. on the client).
	 * Used to reach every connected player when broadcasting lore names.
	 */
	public static MinecraftServer SERVER = null;

	/**
	 * Suggestion provider for /stcore disablerole — offers the IDs of all registered roles
	 * as "namespace:path".
	 */
	private static final SuggestionProvider<class_2168> ALL_ROLE_IDS = (ctx, builder) -> {
		for (Role r : WatheRoles.ROLES) {
			// Roles that are null or have no identifier are left out of the suggestions.
			if (r == null || r.identifier() == null) continue;
			builder.suggest(r.identifier().toString());
		}
		return builder.buildFuture();
	};

	/**
	 * Suggestion provider for /stcore enablerole — only suggests currently blocked role IDs.
	 */
	private static final SuggestionProvider<class_2168> BLOCKED_ROLE_IDS = (ctx, builder) -> {
		for (String id : BlockedRoles.all()) {
			builder.suggest(id);
		}
		return builder.buildFuture();
	};

	/** Custom death-reason identifier attributed to a sacrificed target. */
	public static final class_2960 CULT_SACRIFICE_DEATH_REASON = id("cult_sacrifice");

	/** Items offered in the Idol's shop. */
	public static final Set<class_1792> IDOL_SHOP_ITEMS = Set.of(
			WatheItems.PSYCHO_MODE,
			WatheItems.REVOLVER,
			WatheItems.KNIFE,
			WatheItems.GRENADE,
			WatheItems.LOCKPICK
	);

	/**
	 * The items are registered while the class is being initialized, before onInitialize runs.
	 */
	public static final class_1792 RITUAL_DAGGER = class_2378.method_10230(class_7923.field_41178,
			id("ritual_dagger"), new RitualDaggerItem(new class_1792.class_1793().method_7889(1)));
	public static final class_1792 DOOR_SEALER = class_2378.method_10230(class_7923.field_41178,
			id("door_sealer"), new DoorSealerItem(new class_1792.class_1793().method_7889(1)));
	public static final class_1792 BLACKOUT_TOTEM = class_2378.method_10230(class_7923.field_41178,
			id("blackout_totem"), new BlackoutTotemItem(new class_1792.class_1793().method_7889(1)));
	public static final class_1792 SPIRIT_STONE = class_2378.method_10230(class_7923.field_41178,
			id("spirit_stone"), new SpiritStoneItem(new class_1792.class_1793().method_7889(1)));

	public static class_2960 id(String name) {
		return class_2960.method_60655(MOD_ID, name);
	}

	@Override
	public void onInitialize() {
		CultRoles.init();
		BlockedRoles.init();

		/** Register the S2C payloads so the client can receive them. */
		PayloadTypeRegistry.playS2C().register(LoreNamesPayload.ID, LoreNamesPayload.CODEC);
		// Both payload types are registered at init, before any of the send calls in this class
		// can run.
		PayloadTypeRegistry.playS2C().register(BellyRosterPayload.ID, BellyRosterPayload.CODEC);

		/** Capture / release the server instance so lore names can be broadcast
		 * to every connected player. */
		ServerLifecycleEvents.SERVER_STARTED.register(server -> SERVER = server);
		// Once the server stops, SERVER is cleared and broadcastLoreNames does nothing.
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> SERVER = null);

		/** Send all current lore names to each player as they join. */
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// Clients that cannot receive the payload are skipped. Each joining player gets a copy
			// of the map taken at join time.
			if (ServerPlayNetworking.canSend(handler.field_14140, LoreNamesPayload.ID))
				ServerPlayNetworking.send(handler.field_14140, new LoreNamesPayload(new HashMap<>(loreNames)));
		});

		/**
		 * Set modifier maximum to 2.
		 */
		try {
			// LinkageError is caught so that initialization continues when WatheExtended classes
			// cannot be loaded.
			ConfigHelper.setModifierMaximum(2);
			LOGGER.info("STCore: Modifier maximum set to 2.");
		} catch (Exception | LinkageError e) {
			LOGGER.warn("STCore: Could not set modifier maximum (WatheExtended not loaded?): {}", e.getMessage());
		}

		/** Tick logic: detect idol win and handle belly poison. */
		ServerTickEvents.END_WORLD_TICK.register(world -> {
			// Worlds that fail this check skip everything below, including the prevGameStatus
			// update.
			if (!(world instanceof class_3218 serverWorld)) return;

			GameWorldComponent game = GameWorldComponent.KEY.get(serverWorld);
			DeathTracker.tick(serverWorld, game);

			GameWorldComponent.GameStatus current = game.getGameStatus();

			// --- game tick logic: poison + medium particles ---
			if (current == GameWorldComponent.GameStatus.ACTIVE) {
				long tick = serverWorld.method_8510();

				/** Belly poison — called every tick. */
				PoisonEnforcer.tick(serverWorld);

				/** Sync belly rosters every 10 ticks. */
				if (tick % 10 == 0) {
					BellyRosterSync.tick(serverWorld);
				}

				/**
				 * If the Cultist is eliminated before the idol has been summoned,
				 * the ritual passes to the Zealot.
				 */
				if (!idolSummoned && !cultistDiedBeforeRitual && cultistUuid != null) {
					// The cultist is looked up through the server's player list by UUID. A cultist
					// who is no longer listed gives null, and the handover does not happen on that
					// tick.
					class_3222 cultist = serverWorld.method_8503().method_3760().method_14602(cultistUuid);
					if (cultist != null && GameFunctions.isPlayerEliminated(cultist)) {
						// Setting this first means the Zealot message is sent once, and the outer
						// check stops further lookups for the rest of the round.
						cultistDiedBeforeRitual = true;

						for (class_3222 p : serverWorld.method_18456()) {
							if (game.isRole(p, CultRoles.ZEALOT)) {
								p.method_7353(class_2561.method_43470(
										"The Cultist has fallen. The ritual is now yours to complete. Buy the Ritual Dagger for 150 coins.")
										.method_27692(class_124.field_1079), false);
							}
						}

					}
				}

				/**
				 * Show the medium a particle effect on every dead player, and
				 * end the séance when it is due.
				 * Runs once every 20 ticks (1 second).
				 */
				if (tick % 20 == 0) {
					for (class_3222 medium : serverWorld.method_18456()) {
						if (!game.isRole(medium, CultRoles.MEDIUM)) continue;
						if (!GameFunctions.isPlayerAliveAndSurvival(medium)) continue;

						/** End the séance once the tracker says it is over. */
						if (MediumTracker.shouldEndSeance(medium.method_5667(), tick)) {
							MediumTracker.endSeance(medium.method_5667());
							medium.method_7353(class_2561.method_43470(
									"The s\u00e9ance has ended. You return to the world of the living.")
									.method_27692(class_124.field_1080), false);
						}

						/** Portal effect on every dead spectator other than the medium. */
						for (class_3222 dead : serverWorld.method_18456()) {
							if (dead.field_13974.method_14257() != class_1934.field_9219) continue;
							if (dead == medium) continue;
							serverWorld.method_14166(medium,
									class_2398.field_23114,
									true,
									dead.method_23317(), dead.method_23318() + 0.5, dead.method_23321(),
									6, 0.3, 0.6, 0.3, 0.02);
						}
					}
				}
			}

			// --- detect idol win ---
			// Only fire when the game transitions ACTIVE -> STOPPING.
			if (prevGameStatus.get(serverWorld) == GameWorldComponent.GameStatus.ACTIVE
					&& current == GameWorldComponent.GameStatus.STOPPING
					&& !idolWon) {
				/** Find a living idol. */
				class_3222 idol = null;
				for (class_3222 p : serverWorld.method_18456()) {
					if (game.isRole(p, CultRoles.IDOL) && GameFunctions.isPlayerAliveAndSurvival(p)) {
						idol = p;
						break;
					}
				}

				if (idol != null) {
					/** Check every other living player is the idol, a cultist, or the zealot. */
					boolean onlyCultRemains = true;
					// Idol, cultist and zealot players are skipped whether alive or dead. Only a
					// living player of any other role stops the idol win, and dead players never
					// count.
					for (class_3222 p : serverWorld.method_18456()) {
						if (game.isRole(p, CultRoles.IDOL)) continue;
						if (game.isRole(p, CultRoles.CULTIST)) continue;
						if (game.isRole(p, CultRoles.ZEALOT)) continue;
						if (GameFunctions.isPlayerAliveAndSurvival(p)) {
							onlyCultRemains = false;
							break;
						}
					}

					if (onlyCultRemains) {
						/**
						 * Collect all surviving cult members (idol + cultist + zealot).
						 * Temporarily assign them KILLER so the win-status check inside
						 * setRoundEndData() will see the cultist team as the winners.
						 */
						idolWon = true;
						List<class_3222> cultMembers = new ArrayList<>();
						// Each member's cult role is saved before the KILLER boost so it can be
						// put back after setRoundEndData. Without the restore loop the members
						// would be left holding KILLER.
						Map<UUID, Role> savedRoles = new HashMap<>();

						cultMembers.add(idol);
						savedRoles.put(idol.method_5667(), CultRoles.IDOL);

						for (class_3222 p : serverWorld.method_18456()) {
							if ((game.isRole(p, CultRoles.CULTIST) || game.isRole(p, CultRoles.ZEALOT))
									&& GameFunctions.isPlayerAliveAndSurvival(p)) {
								cultMembers.add(p);
								// CULTIST is tested first, so a player matching both CULTIST and
								// ZEALOT is saved and restored as CULTIST.
								savedRoles.put(p.method_5667(),
										game.isRole(p, CultRoles.CULTIST) ? CultRoles.CULTIST : CultRoles.ZEALOT);
							}
						}

						/** Boost to KILLER so the win-screen detects a killer win. */
						for (class_3222 m : cultMembers) {
							game.addRole(m, WatheRoles.KILLER);
						}

						// This call is made while every surviving cult member holds KILLER. The
						// restore loop must follow it, not precede it.
						GameRoundEndComponent.KEY.get(serverWorld).setRoundEndData(serverWorld.method_18456(),
								GameFunctions.WinStatus.KILLERS);

						/** restore core identity */
						for (class_3222 m : cultMembers) {
							game.addRole(m, savedRoles.get(m.method_5667()));
						}
					}
				}
			}
			// This must stay after the win check so that the check compares against the previous
			// tick's status. It runs on every tick in every status, not only while ACTIVE, so the
			// ACTIVE value is on record when STOPPING arrives.
			prevGameStatus.put(serverWorld, current);
		});

		/** Send the idol win announcement at game end. */
		GameEvents.ON_FINISH_FINALIZE.register((world, gameComponent) -> {
			// The flag is cleared before the world type check, so a finalize on any world ends the
			// idol win for the next round.
			if (!idolWon) return;  // bail immediately for normal rounds
			idolWon = false;       // reset for next round

			if (!(world instanceof class_3218 serverWorld)) return;

			/**
			 * Broadcast the win announcement with the idol title and subtitle.
			 */
			String titleKey = "announcement.win.idol";

			class_2561 title = class_2561.method_43471(titleKey).method_27695(class_124.field_1065, class_124.field_1067);
			class_2561 subtitle = class_2561.method_43471(titleKey + ".sub").method_27692(class_124.field_1054);

			/** Title timing, title and subtitle packets for every player. */
			for (class_3222 p : serverWorld.method_18456()) {
				p.field_13987.method_14364(new class_5905(10, 60, 20));
				p.field_13987.method_14364(new class_5904(title));
				p.field_13987.method_14364(new class_5903(subtitle));
			}

			serverWorld.method_8503().method_3760().method_43514(title, false);
		});

		// Round state is reset before the world type check, so stale cultist data never carries
		// into role assignment or the tick handler.
		GameEvents.ON_FINISH_INITIALIZE.register((world, gameComponent) -> {
			DeathTracker.clear();
			MediumTracker.clear();
			PoisonEnforcer.clear();
			BellyRosterSync.clear();
			idolSummoned = false;
			cultistDiedBeforeRitual = false;
			cultistUuid = null;

			LOGGER.info("STCore: ON_FINISH_INITIALIZE fired.");

			if (!(world instanceof class_3218 serverWorld)) return;

			/**
			 * Read the live disabled-roles list from WatheExtended config each game start.
			 */
			List<String> disabledRoles = Collections.emptyList();
			// LinkageError is caught as well, so a missing WatheExtended class does not abort the
			// round start. On failure the list stays empty and no role is filtered out.
			try {
				disabledRoles = ConfigHelper.getDisabledRoles();
			} catch (Exception | LinkageError ignored) {  /** WatheExtended unavailable - no disabled roles */}
			final List<String> disabledRolesFinal = disabledRoles;

			/** Collect eligible civilian UUIDs — alive, non-killer, not already a cult role,
			 *  and not disabled via the WatheExtended hml. */
			List<UUID> eligible = gameComponent.getRoles().entrySet().stream()
					.filter(entry -> {
						Role role = entry.getValue();
						// Null roles and any role that can use the killer ability are never
						// eligible for a cult role.
						if (role == null || role.canUseKiller()) return false;
						if (role == CultRoles.CULTIST
								|| role == CultRoles.IDOL
								|| role == CultRoles.ZEALOT
								|| role == CultRoles.MEDIUM) return false;
						/** Skip roles in the disabled-roles list. */
						if (role.identifier() != null && disabledRolesFinal.contains(role.identifier().toString())) return false;
						var player = serverWorld.method_18470(entry.getKey());
						return player instanceof class_3222 sp
								&& GameFunctions.isPlayerAliveAndSurvival(sp);
					})
					.map(Map.Entry::getKey)
					.collect(java.util.stream.Collectors.toCollection(ArrayList::new));

			// With no eligible civilians, no roll is made and no counts are computed.
			if (eligible.isEmpty()) return;

			// Both counts are taken once, before any cult role is added. For example, 10 roles
			// with 2 on the killer team gives every welcome payload 2 and 8.
			int killers = gameComponent.getAllKillerTeamPlayers().size();
			int total = gameComponent.getRoles().size();
			var rng = serverWorld.method_8409();

			/** --- Assign Cultist --- */
			boolean cultistAssigned = false;
			// Each role gets its own roll at ROLE_CHANCE. The Zealot is only rolled after a
			// Cultist is placed, so its odds are 0.15 × 0.15 = 0.0225, ignoring blocks and empty
			// lists.
			if (rng.method_43057() < ROLE_CHANCE && !eligible.isEmpty() && !BlockedRoles.isBlocked(CultRoles.CULTIST)) {
				// The UUID is removed from eligible even if the lookup below fails. A player
				// therefore receives at most one cult role, and a failed lookup is not retried.
				UUID cultistId = eligible.remove(rng.method_43048(eligible.size()));
				var found = serverWorld.method_18470(cultistId);
				if (found instanceof class_3222 cultistPlayer) {
					gameComponent.addRole(cultistPlayer, CultRoles.CULTIST);
					gameComponent.sync();
					cultistUuid = cultistId;
					cultistAssigned = true;
					// The announcement must be present in ROLE_ANNOUNCEMENT_TEXTS, because indexOf
					// yields -1 when it is absent.
					ServerPlayNetworking.send(cultistPlayer,
							new AnnounceWelcomePayload(
									RoleAnnouncementTexts.ROLE_ANNOUNCEMENT_TEXTS
											.indexOf(CultRoles.CULTIST_ANNOUNCEMENT),
									killers, total - killers));
					LOGGER.info("STCore: Cultist assigned → {}", cultistPlayer.method_5477().getString());
				}
			}

			/** --- Assign Zealot (only if a Cultist was assigned) --- */
			if (cultistAssigned) {
				if (rng.method_43057() < ROLE_CHANCE && !eligible.isEmpty() && !BlockedRoles.isBlocked(CultRoles.ZEALOT)) {
					UUID zealotId = eligible.remove(rng.method_43048(eligible.size()));
					var found = serverWorld.method_18470(zealotId);
					if (found instanceof class_3222 zealotPlayer) {
						gameComponent.addRole(zealotPlayer, CultRoles.ZEALOT);
						gameComponent.sync();
						ServerPlayNetworking.send(zealotPlayer,
								new AnnounceWelcomePayload(
										RoleAnnouncementTexts.ROLE_ANNOUNCEMENT_TEXTS
												.indexOf(CultRoles.ZEALOT_ANNOUNCEMENT),
										killers, total - killers));
						LOGGER.info("STCore: Zealot assigned → {}", zealotPlayer.method_5477().getString());
					}
				}
			}

			/** --- Assign Medium --- */
			if (rng.method_43057() < ROLE_CHANCE && !eligible.isEmpty() && !BlockedRoles.isBlocked(CultRoles.MEDIUM)) {
				UUID mediumId = eligible.remove(rng.method_43048(eligible.size()));
				var found = serverWorld.method_18470(mediumId);
				if (found instanceof class_3222 mediumPlayer) {
					gameComponent.addRole(mediumPlayer, CultRoles.MEDIUM);
					gameComponent.sync();
					mediumPlayer.method_7270(new class_1799(SPIRIT_STONE));
					ServerPlayNetworking.send(mediumPlayer,
							new AnnounceWelcomePayload(
									RoleAnnouncementTexts.ROLE_ANNOUNCEMENT_TEXTS
											.indexOf(CultRoles.MEDIUM_ANNOUNCEMENT),
									killers, total - killers));
					LOGGER.info("STCore: Medium assigned → {}", mediumPlayer.method_5477().getString());
				}
			}
		});

		// The game stop handler clears the trackers and lore names. The idol and cultist flags are
		// reset at the next ON_FINISH_INITIALIZE instead.
		GameEvents.ON_GAME_STOP.register(gameMode -> {
			DeathTracker.clear();
			MediumTracker.clear();
			PoisonEnforcer.clear();
			BellyRosterSync.clear();
			/** Clear all lore names and notify every connected client. */
			loreNames.clear();
			// Broadcasting after the clear sends every client an empty map.
			broadcastLoreNames();
		});

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(class_2170.method_9247("stcore")
					/** The item-giving commands are for operators. */
					.then(class_2170.method_9247("givedagger")
							.requires(src -> src.method_9259(2))
							.executes(ctx -> giveDagger(ctx)))
					.then(class_2170.method_9247("giveidol")
							.requires(src -> src.method_9259(2))
							.executes(ctx -> giveIdolItems(ctx)))
					.then(class_2170.method_9247("givespirit")
						.requires(src -> src.method_9259(2))
						.executes(ctx -> giveSpiritStone(ctx)))
					/** --- admin-only role blocking --- */
					.then(class_2170.method_9247("disablerole")
							.requires(src -> src.method_9259(2))
							.then(class_2170.method_9244("role", StringArgumentType.string())
									.suggests(ALL_ROLE_IDS)
									.executes(ctx -> disableRole(ctx))))
					.then(class_2170.method_9247("enablerole")
							.requires(src -> src.method_9259(2))
							.then(class_2170.method_9244("role", StringArgumentType.string())
									.suggests(BLOCKED_ROLE_IDS)
									.executes(ctx -> enableRole(ctx))))
					.then(class_2170.method_9247("listdisabled")
							.requires(src -> src.method_9259(2))
							.executes(ctx -> listDisabledRoles(ctx)))			);

			dispatcher.register(class_2170.method_9247("lorename")
					.then(class_2170.method_9244("name", StringArgumentType.greedyString())
							.executes(ctx -> {
								class_3222 player = ctx.getSource().method_44023();
								if (player == null) return 0;
								String name = StringArgumentType.getString(ctx, "name");
								// The text "clear" in any letter case removes the name, so it can
								// never be stored as a lore name.
								if (name.equalsIgnoreCase("clear")) {
									loreNames.remove(player.method_5667());
									broadcastLoreNames();
									ctx.getSource().method_9226(() -> class_2561.method_43470("Lore name cleared."), false);
									return 1;
								}
								// The 32-character limit counts Java chars and applies only to
								// names that are set, not to the clear case.
								if (name.length() > 32) {
									ctx.getSource().method_9213(class_2561.method_43470("Lore name too long (max 32 characters)."));
									return 0;
								}
								loreNames.put(player.method_5667(), name);
								broadcastLoreNames();
								// The italic code affects only this feedback line. The stored name
								// is the raw text.
								ctx.getSource().method_9226(() -> class_2561.method_43470("Lore name set to: §o" + name), false);
								return 1;
							})
					)
					.then(class_2170.method_9247("clear")
							.executes(ctx -> {
								class_3222 player = ctx.getSource().method_44023();
								if (player == null) return 0;
								loreNames.remove(player.method_5667());
								broadcastLoreNames();
								ctx.getSource().method_9226(() -> class_2561.method_43470("Lore name cleared."), false);
								return 1;
							})
					)
			);
		});

		LOGGER.info("STCore initialized");
	}

	// --- command executors ---

	private int giveDagger(CommandContext<class_2168> ctx) {
		class_3222 player = ctx.getSource().method_44023();
		if (player == null) return 0;
		player.method_7270(new class_1799(RITUAL_DAGGER));
		ctx.getSource().method_9226(() -> class_2561.method_43470("Given Ritual Dagger."), false);
		return 1;
	}

	private int giveIdolItems(CommandContext<class_2168> ctx) {
		class_3222 player = ctx.getSource().method_44023();
		if (player == null) return 0;
		player.method_7270(new class_1799(DOOR_SEALER));
		player.method_7270(new class_1799(BLACKOUT_TOTEM));
		ctx.getSource().method_9226(() -> class_2561.method_43470("Given Idol items."), false);
		return 1;
	}

	private int giveSpiritStone(CommandContext<class_2168> ctx) {
		class_3222 player = ctx.getSource().method_44023();
		if (player == null) return 0;
		player.method_7270(new class_1799(SPIRIT_STONE));
		ctx.getSource().method_9226(() -> class_2561.method_43470("Given Spirit Stone."), false);
		return 1;
	}

	/**
	 * Blocks the given role ID (if not already blocked) so it is no longer assigned.
	 * Rounds already in progress are unaffected.
	 */
	private int disableRole(CommandContext<class_2168> ctx) {
		String id = StringArgumentType.getString(ctx, "role");
		// A false result is reported as already disabled. Success is broadcast to operators, but
		// the already-disabled notice is not.
		if (BlockedRoles.block(id)) {
			ctx.getSource().method_9226(() ->
					class_2561.method_43470("Disabled role '" + id + "'. It will no longer be assigned (existing rounds unaffected).")
							.method_27692(class_124.field_1060), true);
		} else {
			ctx.getSource().method_9226(() ->
					class_2561.method_43470("'" + id + "' is already disabled.").method_27692(class_124.field_1080), false);
		}
		// This returns 1 in both branches, so an already disabled role still counts as success.
		return 1;
	}

	/** Reverse of disableRole — re-allows a previously disabled role. */
	private int enableRole(CommandContext<class_2168> ctx) {
		String id = StringArgumentType.getString(ctx, "role");
		if (BlockedRoles.unblock(id)) {
			ctx.getSource().method_9226(() ->
					class_2561.method_43470("Re-enabled role '" + id + "'.").method_27692(class_124.field_1060), true);
		} else {
			ctx.getSource().method_9226(() ->
					class_2561.method_43470("'" + id + "' was not disabled.").method_27692(class_124.field_1080), false);
		}
		return 1;
	}

	/** Prints the current disabled-roles list as a single chat feedback line. */
	private int listDisabledRoles(CommandContext<class_2168> ctx) {
		Set<String> all = BlockedRoles.all();
		if (all.isEmpty()) {
			ctx.getSource().method_9226(() ->
					class_2561.method_43470("No roles are disabled.").method_27692(class_124.field_1080), false);
		} else {
			ctx.getSource().method_9226(() ->
					class_2561.method_43470("Disabled roles (" + all.size() + "): " + String.join(", ", all))
							.method_27692(class_124.field_1054), false);
		}
		return 1;
	}

	/**
	 * Push the current lore-names map to every connected player as an S2C packet.
	 * Call this from any place that modifies {@link #loreNames}.
	 */
	public static void broadcastLoreNames() {
		if (SERVER == null) return;
		// One snapshot of the map is built and sent to every recipient, so all of them receive the
		// same contents.
		var payload = new LoreNamesPayload(new HashMap<>(loreNames));
		for (var p : SERVER.method_3760().method_14571()) {
			if (ServerPlayNetworking.canSend(p, LoreNamesPayload.ID))
				ServerPlayNetworking.send(p, payload);
		}
	}

}
