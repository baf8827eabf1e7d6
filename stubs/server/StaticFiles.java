// Part of the local stand-in for the app's servers (see LocalServer): the static host's pictures
// and sounds. The content data names picture and sound addresses; no such files exist here, so a
// picture is drawn (a plain tile whose colour follows from its path), a sound is one second of
// silence and a video an MP4 header of one second at 360x640 without frames, enough for the app to
// load and show or play them. The snore model is a model for the TensorFlow Lite stand-in
// (stubs/org/tensorflow/lite): its labels with the loudness each stands for, in labels.txt.
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class StaticFiles {

    private StaticFiles() {
    }

    static byte[] image(String path) throws IOException {
        int h = path.hashCode();
        Color color = Color.getHSBColor((h & 0xff) / 255f, 0.35f, 0.85f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) img.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One second of 8 kHz, 8-bit mono silence as a WAV file. */
    static byte[] silence() {
        int samples = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) 0x80);
        return b.array();
    }

    /** An MP4 file of one second, one 360x640 video track, without samples (ftyp + moov). */
    static byte[] video() {
        ByteBuffer b = ByteBuffer.allocate(240); // big-endian, as MP4 boxes are
        b.putInt(24).put("ftyp".getBytes()).put("isom".getBytes()).putInt(0x200).put("isom".getBytes()).put("mp41".getBytes());
        b.putInt(216).put("moov".getBytes());
        b.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000)
                .putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        matrix(b);
        b.put(new byte[24]).putInt(2);
        b.putInt(100).put("trak".getBytes());
        b.putInt(92).put("tkhd".getBytes()).putInt(3).putInt(0).putInt(0).putInt(1).putInt(0).putInt(1000)
                .put(new byte[8]).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0);
        matrix(b);
        b.putInt(360 << 16).putInt(640 << 16);
        return b.array();
    }

    private static void matrix(ByteBuffer b) {
        b.putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000);
    }

    /**
     * The snore model for the TensorFlow Lite stand-in: like a model with metadata, a file holding
     * the zip entry labels.txt, one label a line with the loudness (dBFS) its sound has
     * ("snoring -18"), from content.json's snore_model.
     */
    static byte[] snoreModel(List<Object> labels) throws IOException {
        StringBuilder text = new StringBuilder();
        for (Object o : labels) {
            Map<String, Object> m = LocalServer.asMap(o);
            text.append(LocalServer.str(m, "label")).append(' ').append(LocalServer.num(m, "level", 0)).append('\n');
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("labels.txt"));
            zip.write(text.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
