// Stand-in for the app's backend REST API (not available here): captcha images (graphic code and slider puzzle).
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Draws the two captchas as PNG images with plain pixel work (no fonts, so it runs headless):
 * a graphic code (digits to type in) and a slider puzzle (a piece cut out of a picture that the
 * user drags back into its gap).
 */
class Captcha {

    /** 3x5 pixel digits 0-9, one row per string. */
    private static final String[][] DIGITS = {
            {"111", "101", "101", "101", "111"}, {"010", "110", "010", "010", "111"},
            {"111", "001", "111", "100", "111"}, {"111", "001", "111", "001", "111"},
            {"101", "101", "111", "001", "001"}, {"111", "100", "111", "001", "111"},
            {"111", "100", "111", "101", "111"}, {"111", "001", "010", "010", "010"},
            {"111", "101", "111", "101", "111"}, {"111", "101", "111", "001", "111"}};

    static final int WIDTH = 280;
    static final int HEIGHT = 140;
    static final int PIECE = 50;

    /** A slider puzzle: the three images (base64 PNG) and where the gap is, as fractions of the picture. */
    static class Slider {
        String origin;
        String shade;
        String cutout;
        double x;
        double y;
    }

    /** Four random digits. */
    static String newCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(Store.randomInt(10));
        }
        return code.toString();
    }

    /** The digits on a noisy background, base64 PNG. */
    static String graphic(String code) {
        int scale = 6;
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        for (int px = 0; px < image.getWidth(); px++) {
            for (int py = 0; py < image.getHeight(); py++) {
                int grey = 215 + Store.randomInt(40);
                image.setRGB(px, py, grey << 16 | grey << 8 | grey);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String[] glyph = DIGITS[code.charAt(i) - '0'];
            int left = 10 + i * 27;
            int top = 6 + Store.randomInt(8);
            int color = Store.randomInt(120) << 16 | Store.randomInt(120) << 8 | Store.randomInt(120);
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if (glyph[row].charAt(col) == '1') {
                        fill(image, left + col * scale, top + row * scale, scale, scale, color);
                    }
                }
            }
        }
        return png(image);
    }

    /** A new slider puzzle with its gap at a random place. */
    static Slider slider() {
        BufferedImage origin = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        int r0 = Store.randomInt(200), g0 = Store.randomInt(200), b0 = Store.randomInt(200);
        for (int px = 0; px < WIDTH; px++) {
            for (int py = 0; py < HEIGHT; py++) {
                int r = (r0 + px / 3) % 256, g = (g0 + py) % 256, b = (b0 + (px + py) / 4) % 256;
                origin.setRGB(px, py, r << 16 | g << 8 | b);
            }
        }
        for (int i = 0; i < 12; i++) {
            fill(origin, Store.randomInt(WIDTH - 20), Store.randomInt(HEIGHT - 20), 8 + Store.randomInt(24),
                    8 + Store.randomInt(24), Store.randomInt(0xffffff));
        }
        int gapX = PIECE + 20 + Store.randomInt(WIDTH - 2 * PIECE - 30);
        int gapY = 10 + Store.randomInt(HEIGHT - PIECE - 20);

        BufferedImage cutout = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_ARGB);
        BufferedImage shade = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        shade.setData(origin.getData());
        for (int px = 0; px < PIECE; px++) {
            for (int py = 0; py < PIECE; py++) {
                int rgb = origin.getRGB(gapX + px, gapY + py);
                cutout.setRGB(px, py, 0xff000000 | rgb);
                // The gap: the piece's place darkened to a third.
                int dark = ((rgb >> 16 & 0xff) / 3) << 16 | ((rgb >> 8 & 0xff) / 3) << 8 | (rgb & 0xff) / 3;
                shade.setRGB(gapX + px, gapY + py, dark);
            }
        }
        Slider slider = new Slider();
        slider.origin = png(origin);
        slider.shade = png(shade);
        slider.cutout = png(cutout);
        slider.x = gapX / (double) WIDTH;
        slider.y = gapY / (double) HEIGHT;
        return slider;
    }

    private static void fill(BufferedImage image, int left, int top, int w, int h, int color) {
        for (int px = left; px < Math.min(left + w, image.getWidth()); px++) {
            for (int py = top; py < Math.min(top + h, image.getHeight()); py++) {
                image.setRGB(px, py, color);
            }
        }
    }

    private static String png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
