/*
 * Declares the mod entry point under the MODID that the client subscribers use, and the shared
 * logger through which Config reports load and save errors.
 */
package com.yourname.flightboost;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 程序入口类，只负责基础初始化
 */
@Mod(FlightBoostMod.MODID)
public class FlightBoostMod {
    public static final String MODID = "flightboost";
    public static final Logger LOGGER = LoggerFactory.getLogger("SpeedFly");

    public FlightBoostMod(IEventBus modEventBus) {
        LOGGER.info("SpeedFly loading");
    }
}
