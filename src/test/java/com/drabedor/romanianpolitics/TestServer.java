package com.drabedor.romanianpolitics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.MinecraftServer;

/**
 * The one stand-in server of the test JVM, since the mod's registers can be filled only once.
 */
final class TestServer {
    static MinecraftServer server;
    static String loadOutput;

    private TestServer() {
    }

    /** Feeds the lines to the server, as the start command does, and returns what it printed. */
    static synchronized String run(String... lines) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            if (server == null) {
                server = new MinecraftServer(RomanianPolitics.class);
                loadOutput = buffer.toString(StandardCharsets.UTF_8);
                buffer.reset();
            }
            for (String line : lines) {
                server.handle(line);
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setOut(stdout);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
