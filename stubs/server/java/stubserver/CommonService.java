/*
 * Stand-in for the server's "common-server" service (app/api/service/CommonApi.java and the raw
 * region request of app/config/region/RegionRemoteLoader): system config and the region tree; and
 * the file host the config's filePath and the seeds' image addresses name (files/...).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class CommonService {
    private final StubServer s;

    CommonService(StubServer s) {
        this.s = s;
    }

    void register() {
        s.get("common-server/common/getSystemConfigInfo", this::getSystemConfig);
        s.get("common-server/region/allAreas", this::allAreas);
        s.get("files/", this::file);
    }

    /** ConfigBean: the stored config (filePath ...) plus nowDate, the server time in ms. */
    private Object getSystemConfig(StubServer.Req r) {
        JsonObject config = s.object("config").deepCopy();
        config.addProperty("nowDate", System.currentTimeMillis());
        return config;
    }

    /** Provinces [{code, name, children: cities [{code, name, children: areas [{code, name}]}]}]. */
    private Object allAreas(StubServer.Req r) {
        return s.table("regions").deepCopy();
    }

    /**
     * The file host: any path under files/ is an image it holds: the file stored under stubs/server/files/ when there is one
     * (the courses' covers), else a small PNG (a solid block).
     */
    private Object file(StubServer.Req r) {
        java.nio.file.Path stored = java.nio.file.Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json"))
                .toAbsolutePath().getParent().resolve(r.path().replaceAll("^/+", "")).normalize();
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2E7D32));
        g.fillRect(0, 0, 120, 80);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            if (java.nio.file.Files.isRegularFile(stored)) {
                return java.nio.file.Files.readAllBytes(stored);
            }
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }
}
