// Part of the backend stand-in (see StubServer): the files it builds (PNG and GIF images drawn with
// headless java.awt and ImageIO, certificate PDF, silent audio, zip archives), with the JDK alone.
package server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Media {

    private Media() {
    }

    /** A 320x226 PNG certificate: a light page in a frame coloured from the title, with the title, name and date drawn on it. */
    static byte[] png(String title, String name, String date) {
        BufferedImage image = new BufferedImage(320, 226, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(250, 250, 250));
        g.fillRect(0, 0, 320, 226);
        g.setColor(colour(title, 64));
        g.fillRect(0, 0, 320, 8);
        g.fillRect(0, 218, 320, 8);
        g.fillRect(0, 0, 8, 226);
        g.fillRect(312, 0, 8, 226);
        g.setColor(new Color(33, 33, 33));
        centred(g, title, new Font(Font.SERIF, Font.BOLD, 20), 70);
        centred(g, name, new Font(Font.SANS_SERIF, Font.BOLD, 24), 122);
        centred(g, date, new Font(Font.SANS_SERIF, Font.PLAIN, 14), 170);
        g.dispose();
        return write(image, "png");
    }

    /** A 320x226 image (PNG, or a one-frame GIF) in one dark colour taken from its name, so that white text over it stays readable. */
    static byte[] image(String name, String format) {
        BufferedImage image = new BufferedImage(320, 226, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour(name, 16));
        g.fillRect(0, 0, 320, 226);
        g.dispose();
        return write(image, format);
    }

    /** A colour from the text's hash, each channel from base to base + 63. */
    private static Color colour(String text, int base) {
        int hash = text.hashCode();
        return new Color(base + (hash & 0x3f), base + ((hash >> 8) & 0x3f), base + ((hash >> 16) & 0x3f));
    }

    private static void centred(Graphics2D g, String text, Font font, int baseline) {
        g.setFont(font);
        g.drawString(text, (320 - g.getFontMetrics().stringWidth(text)) / 2, baseline);
    }

    private static byte[] write(BufferedImage image, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF with three lines of text. */
    static byte[] pdf(String title, String name, String date) {
        String text = "BT /F1 24 Tf 72 700 Td (" + esc(title) + ") Tj 0 -48 Td (" + esc(name) + ") Tj 0 -36 Td ("
                + esc(date) + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int n = 0; n < objects.length; n++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(n + 1).append(" 0 obj\n").append(objects[n]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String esc(String s) {
        return s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    /** A tenth of a second of silence: 8 kHz, 8-bit mono WAV. */
    static byte[] silentWav() {
        int samples = 800;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + samples);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16);
        out.write(1);
        out.write(0);
        out.write(1);
        out.write(0);
        le(out, 8000);
        le(out, 8000);
        out.write(1);
        out.write(0);
        out.write(8);
        out.write(0);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, samples);
        for (int i = 0; i < samples; i++) out.write(128);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v) {
        for (int i = 0; i < 4; i++) out.write(v >> (8 * i));
    }

    static byte[] zip(Map<String, byte[]> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue());
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
