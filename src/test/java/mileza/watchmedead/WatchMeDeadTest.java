/*
 * Runs the mod end to end. Each test optionally writes a properties file into a temporary game
 * folder, starts net.fabricmc.loader.Launcher in a child JVM on the test's own class path, feeds
 * it events one per line on stdin, and compares the lines it prints. The game prints one line per
 * frame (yaw, pitch, field of view, cursor mode and what the GUI drew) or per tick (the entity ids
 * left in the world).
 */
package mileza.watchmedead;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WatchMeDeadTest {
    static final String LEVEL = "frame yaw=0.00 pitch=0.00 fov=";
    static final String STILL = LEVEL + "70.00 cursor=";
    /**
     * ALL is the death screen with the cursor free and everything drawn; ALT is what is left while
     * key 342 is held: cursor locked, only the red background.
     */
    static final String ALL = "normal drawn=[red-background, respawn, title]";
    static final String ALT = "disabled drawn=[red-background]";
    @TempDir Path gameDir;

    List<String> play(String config, String events) throws Exception {
        if (!config.isEmpty()) Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("watchmedead.properties"), config);
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher")
                .directory(gameDir.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        game.getOutputStream().write((events + "\n").getBytes());
        game.getOutputStream().close();
        // Lines beginning with '[' are dropped so only the game's event lines are compared; on a
        // nonzero exit the kept lines become the assertion message.
        List<String> lines = new String(game.getInputStream().readAllBytes()).lines().filter(l -> !l.startsWith("[")).toList();
        assertEquals(0, game.waitFor(), lines.toString());
        return lines;
    }

    @Test
    void loadsAndWritesDefaultConfig() throws Exception {
        play("", "");
        Properties config = new Properties();
        config.load(Files.newBufferedReader(gameDir.resolve("config/watchmedead.properties")));
        assertEquals(Map.of("hideEntitiesAfterDeath", "false", "hideBackGround", "false", "zoomSmoothness", "0.5",
                "smoothWeight", "0.5", "autoRotateSpeed", "0.0"), config);
    }

    @Test
    void holdingAltHidesTheDeathScreenButtons() throws Exception {
        assertEquals(List.of(STILL + ALL, STILL + ALT, STILL + ALL), play("", "die\nframe\npress 342\nframe\nrelease 342\nframe"));
    }

    @Test
    void hideBackGroundSkipsTheRedBackground() throws Exception {
        assertEquals(List.of(STILL + "normal drawn=[respawn, title]"), play("hideBackGround=true", "die\nframe"));
    }

    @Test
    void altAndMouseTurnThePlayerWithTheCursorDisabled() throws Exception {
        String turned = "frame yaw=0.53 pitch=1.05 fov=70.00 cursor=";
        assertEquals(List.of(STILL + ALT, turned + ALT, turned + ALL),
                play("", "die\npress 342\nframe\nmouse 10 20\nframe\nrelease 342\nmouse 50 50\nframe"));
    }

    @Test
    void autoRotateSpeedPansWithoutAlt() throws Exception {
        assertEquals(List.of("frame yaw=0.21 pitch=0.00 fov=70.00 cursor=" + ALL), play("autoRotateSpeed=2", "die\nframe"));
    }

    @Test
    void removalsWhileDeadWaitForRespawnUnlessHidden() throws Exception {
        // While dead, removed entities stay until the first tick after respawn; with
        // hideEntitiesAfterDeath they go at once.
        assertEquals(List.of("tick entities=[1, 2, 3]", "tick entities=[3]"), play("", "spawn 1 2 3\ndie\nremove 1 2\ntick\nrespawn\ntick"));
        assertEquals(List.of("tick entities=[3]"), play("hideEntitiesAfterDeath=true", "spawn 1 2 3\ndie\nremove 1 2\ntick"));
    }

    @Test
    void scrollingZoomsEasedAndLeavingTheDeathScreenRestoresCursorAndFov() throws Exception {
        // Scrolling eases the field of view over frames (70 to 66.15 to 64.22), holding Alt keeps
        // it, and respawning brings back 70 with the cursor locked and nothing drawn.
        assertEquals(List.of(LEVEL + "66.15 cursor=" + ALL, LEVEL + "64.22 cursor=" + ALL, LEVEL + "64.22 cursor=" + ALT, STILL + "disabled drawn=[]"),
                play("", "die\nscroll 2\nframe\nframe\npress 342\nframe\nrespawn\nframe"));
    }

    @Test
    void zoomStaysWithinItsRange() throws Exception {
        // With zoomSmoothness=1 one frame already reaches the limits: 0.10 after scrolling in,
        // 110.00 after scrolling out.
        assertEquals(List.of(LEVEL + "0.10 cursor=" + ALL, LEVEL + "110.00 cursor=" + ALL),
                play("zoomSmoothness=1", "die\nscroll 1000\nframe\nscroll -1000\nframe"));
    }

    @Test
    void joiningAWorldDropsDeferredRemovals() throws Exception {
        // The removal of 5 sent before the join is forgotten, so the 5 spawned afterwards survives
        // the tick.
        assertEquals(List.of("tick entities=[5]"), play("", "die\nremove 5\njoin\nspawn 5\ntick"));
    }
}
