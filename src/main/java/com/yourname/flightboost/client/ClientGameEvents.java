/*
 * Listens on the client game bus and turns hotkey presses into multiplier changes, or into toasts
 * that refuse the action. Each tick it applies the multiplier to the local player's flying speed
 * and reshapes creative flight momentum according to the thrust setting. The toast text and its
 * start time sit in two static fields: showToast writes them and drawToast reads them. drawToast
 * runs inside renderHud, which ClientModEvents registers as a GUI layer and which also draws the
 * speed/thrust HUD.
 */
package com.yourname.flightboost.client;

import com.yourname.flightboost.Config;
import com.yourname.flightboost.FlightBoostMod;
import com.yourname.flightboost.client.gui.FlightConfigScreen;

import net.minecraft.Util;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = FlightBoostMod.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public final class ClientGameEvents {

    // 原版基础飞行速度
    private static final float BASE_FLYING_SPEED = 0.05F;

    // 动量参数：默认情况 / 满推力情况的 friction
    private static final double VANILLA_FRICTION = 0.91;
    /**
     * applyThrust interpolates linearly from VANILLA_FRICTION at thrust 1 to this value at thrust
     * 10.
     */
    private static final double MAX_THRUST_FRICTION = 0.35;

    // ====== 提示消息：动画配置 ======
    private static final long FADE_IN_MS = 200;   // 淡入
    private static final long HOLD_MS = 1_000;    // 停留
    private static final long FADE_OUT_MS = 400;  // 淡出

    /**
     * Null means no toast is pending; each showToast call replaces the current toast and restarts
     * its timer.
     */
    private static Component toastMessage = null;
    private static long toastStart = 0L;

    /**
     * Returns before any consumeClick call when there is no local player.
     */
    @SubscribeEvent
    public static void onClientTickPost(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null) return;

        // 创造模式或旁观者才能使用按键和配置菜单
        boolean canUseConfig = minecraft.player.isCreative() || minecraft.player.isSpectator();

        // 只有当游戏内没有打开屏幕时才处理这些快捷键
        if (minecraft.screen == null) {

            // 1. 打开配置菜单
            if (KeyBindings.OPEN_CONFIG_KEY.consumeClick()) {
                if (canUseConfig) {
                    minecraft.setScreen(new FlightConfigScreen());
                } else {
                    showToast(Component.translatable("flightboost.message.no_menu"));
                }
            }

            // 2. 快捷加减速
            if (KeyBindings.INCREASE_SPEED_KEY.consumeClick()) {
                if (canUseConfig) {
                    changeSpeed(minecraft, 1.0f);
                } else {
                    showToast(Component.translatable("flightboost.message.no_key"));
                }
            }

            if (KeyBindings.DECREASE_SPEED_KEY.consumeClick()) {
                if (canUseConfig) {
                    changeSpeed(minecraft, -1.0f);
                } else {
                    showToast(Component.translatable("flightboost.message.no_key"));
                }
            }
        }

        // The flying speed is rewritten every tick, so outside creative it goes back to 0.05 on
        // the next tick. Spectators can step the multiplier, but it only takes effect in creative;
        // for example, multiplier 3 gives 0.15.
        if (minecraft.player.isCreative()) {
            minecraft.player.getAbilities()
                    .setFlyingSpeed(BASE_FLYING_SPEED * Config.getMultiplier());
        } else {
            // 非创造模式恢复默认飞行速度
            minecraft.player.getAbilities().setFlyingSpeed(BASE_FLYING_SPEED);
        }

        // Runs after the flying speed is set, so the input vector is scaled by this tick's speed.
        applyThrust(minecraft.player);
    }

    /**
     * Clamps the stepped value itself and saves on every press, even when nothing changed. An
     * unchanged value means a bound was already reached: 10 plus 1 stays 10 and shows the max
     * message.
     */
    private static void changeSpeed(Minecraft mc, float amount) {
        float current = Config.getMultiplier();
        float next = Math.max(1.0f, Math.min(10.0f, current + amount));

        Config.setMultiplier(next);
        Config.save();

        // 显示提示
        Component msg;
        if (next == current) {
            msg = Component.translatable(amount > 0 ? "flightboost.message.max" : "flightboost.message.min");
        } else {
            msg = Component.translatable(amount > 0 ? "flightboost.message.increase" : "flightboost.message.decrease");
        }
        showToast(msg);
    }

    // 提示显示逻辑
    private static void showToast(Component message) {
        toastMessage = message;
        toastStart = Util.getMillis();
    }

    // 由 ClientModEvents 的 GUI 层回调调用
    static void renderHud(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        // HUD and toast are both hidden when the GUI is hidden and under open screens; the HUD also
        // outside creative/spectator. The toast timer keeps running meanwhile.
        if (mc.player == null || mc.options.hideGui || mc.screen != null) return;
        int screenW = mc.getWindow().getGuiScaledWidth();
        int screenH = mc.getWindow().getGuiScaledHeight();
        if (mc.player.isCreative() || mc.player.isSpectator()) drawHud(graphics, mc, screenW, screenH);
        drawToast(graphics, mc, screenW, screenH);
    }

    private static void drawHud(GuiGraphics g, Minecraft mc, int sw, int sh) {
        if (!Config.isShowHud()) return;
        Font font = mc.font;
        Component line1 = Component.translatable("flightboost.hud.speed", Config.formatValue(Config.getMultiplier()));
        Component line2 = Component.translatable("flightboost.hud.thrust", Config.formatValue(Config.getThrust()));
        int w = Math.max(font.width(line1), font.width(line2));
        int x = sw - w - 10;
        int y = sh - 26;
        g.drawString(font, line1, x, y, 0xFF9BE8FF, true);
        g.drawString(font, line2, x, y + 11, 0xFFB8C7DC, true);
    }

    /**
     * A toast lasts 1600 ms. For 200 ms it fades in while rising 12 pixels, then it holds for 1000
     * ms, then it fades out over 400 ms while sinking 8 pixels. At 100 ms, p = smooth(0.5) = 0.5,
     * which gives alpha 0.5 and offset 6. An expired toast is cleared only when this method runs.
     */
    private static void drawToast(GuiGraphics g, Minecraft mc, int sw, int sh) {
        if (toastMessage == null) return;

        long elapsed = Util.getMillis() - toastStart;
        long total = FADE_IN_MS + HOLD_MS + FADE_OUT_MS;
        // 播完后清除
        if (elapsed >= total) {
            toastMessage = null;
            return;
        }

        // 计算透明度和偏移
        float alpha;
        float yOffset;
        if (elapsed < FADE_IN_MS) {
            float p = smooth((float) elapsed / FADE_IN_MS);
            alpha = p;
            yOffset = 12f * (1f - p);
        } else if (elapsed < FADE_IN_MS + HOLD_MS) {
            alpha = 1f;
            yOffset = 0f;
        } else {
            float p = smooth((float) (elapsed - FADE_IN_MS - HOLD_MS) / FADE_OUT_MS);
            alpha = 1f - p;
            yOffset = 8f * p;
        }

        Font font = mc.font;
        int textW = font.width(toastMessage);
        int x = (sw - textW) / 2;  // 水平居中
        int y = (int) (sh - 70 + yOffset);

        // 纯色背景 + 描边（无模糊）
        int bgA = (int) (alpha * 153.0f) & 0xFF;
        int textA = (int) (alpha * 255) & 0xFF;
        // The box reaches 10 pixels past the text on each side and runs from 6 above to 15 below
        // the text's top. Its alpha peaks at 153, so it stays translucent under fully opaque text.
        g.fill(x - 10, y - 6, x + textW + 10, y + 15, (bgA << 24) | 0x101826);
        // Draws a 2-pixel strip along the box's bottom edge, faded with the text alpha.
        g.fill(x - 10, y + 13, x + textW + 10, y + 15, (textA << 24) | 0x00D5FF);

        // The font draws an alpha below 4 fully opaque, so such faint text is skipped.
        if (textA >= 4) g.drawString(font, toastMessage, x, y, (textA << 24) | 0xE6FBFF, true);
    }

    /**
     * Smoothstep, 3p² − 2p³: it maps 0 to 0, 0.5 to 0.5 and 1 to 1, with zero slope at both ends,
     * so the fades ease in and out.
     */
    private static float smooth(float p) {
        return p * p * (3f - 2f * p);
    }

    /**
     * Does nothing at thrust 1.01 or below, outside creative, when the player is not flying, or
     * when riding. Otherwise each velocity component is scaled by damp and then gets the input
     * vector times boost added.
     */
    private static void applyThrust(Player player) {
        float thrust = Config.getThrust();
        if (thrust <= 1.01f || !player.isCreative()
                || !player.getAbilities().flying || player.isPassenger()) return;

        // thrust=1 → friction=0.91（原版，无动量）；thrust=10 → 0.35（满推力，滑翔感）
        double t = (thrust - 1f) / 9.0f;
        // Example: thrust 10 gives t = 1, friction 0.35, k ≈ 18.78, damp ≈ 0.385 and boost ≈ 6.22;
        // thrust 5.5 gives friction 0.63, damp ≈ 0.692 and boost ≈ 3.11.
        double friction = Mth.lerp(t, VANILLA_FRICTION, MAX_THRUST_FRICTION);

        // 保持阻尼后的稳态速度不变：factor = (1-rem)/(1-friction) = (91/9)·((1-friction)/friction)
        double k = 10.111111111111114 * ((1.0 - friction) / friction);
        // move() 会把速度乘上 rem(=1-friction)，抵消它再乘 damp → 净效果 rem·damp = friction
        double damp = friction / VANILLA_FRICTION;
        // 只补 move() 阻尼掉的 (1-rem)·speed 部分，即原版输入贡献
        double boost = (k - 1.0) * friction;

        Vec3 input = getFlightInputVector(player, player.getAbilities().getFlyingSpeed());
        Vec3 v = player.getDeltaMovement();
        player.setDeltaMovement(
                v.x * damp + input.x * boost,
                v.y * damp + input.y * boost,
                v.z * damp + input.z * boost);
    }

    /**
     * Horizontal input longer than 1 is scaled to unit length, so a diagonal (1, 1) becomes about
     * 0.707 each; vertical input is never scaled. The horizontal pair is rotated by the yaw: yaw 0
     * gives x = strafe and z = forward, and yaw 90 gives x = −forward and z = strafe, all
     * multiplied by flightSpeed.
     */
    private static Vec3 getFlightInputVector(Player player, float flightSpeed) {
        double strafe = player.xxa;
        double forward = player.zza;
        double vertical = player.yya;
        double lenSq = strafe * strafe + forward * forward;

        // Treats a horizontal length² below 1e-7 as no input.
        if (lenSq < 1.0E-7D && vertical == 0.0D) {
            return Vec3.ZERO;
        }

        // 水平输入长度超过 1 时归一化
        if (lenSq > 1.0D) {
            double inv = 1.0D / Math.sqrt(lenSq);
            strafe *= inv;
            forward *= inv;
        }

        float rot = player.getYRot();
        float sin = Mth.sin(rot * ((float) Math.PI / 180F));
        float cos = Mth.cos(rot * ((float) Math.PI / 180F));
        return new Vec3(
                (strafe * cos - forward * sin) * flightSpeed,
                vertical * flightSpeed,
                (forward * cos + strafe * sin) * flightSpeed);
    }
}
