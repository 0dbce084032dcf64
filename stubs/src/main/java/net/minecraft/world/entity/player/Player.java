/*
 * The game mode is a plain string here, compared by isCreative and isSpectator, unlike the game's
 * player.
 */
package net.minecraft.world.entity.player;

import net.minecraft.world.phys.Vec3;

// Stand-in for the host's player: a game mode, its abilities, movement input and velocity.
public class Player {
    public String gameMode = "survival";
    public boolean passenger;
    public float xxa;
    public float yya;
    public float zza;
    public float yRot;
    private final Abilities abilities = new Abilities();
    private Vec3 deltaMovement = Vec3.ZERO;

    public boolean isCreative() {
        return gameMode.equals("creative");
    }

    public boolean isSpectator() {
        return gameMode.equals("spectator");
    }

    public boolean isPassenger() {
        return passenger;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public static class Abilities {
        public boolean flying;
        private float flyingSpeed = 0.05F;

        public float getFlyingSpeed() {
            return flyingSpeed;
        }

        public void setFlyingSpeed(float speed) {
            flyingSpeed = speed;
        }
    }
}
