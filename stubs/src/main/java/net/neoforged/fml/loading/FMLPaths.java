package net.neoforged.fml.loading;

import java.nio.file.Path;

// Stand-in for the loader's FMLPaths: the game directory is the working directory.
public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Path.of("config").toAbsolutePath();
    }
}
