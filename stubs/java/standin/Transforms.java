/*
 * Part of the stand-in server (see StandInServer): a plain, visibly different picture transform
 * for each AI endpoint, in place of the real models. The two cut-outs give transparency.
 */
package standin;

import java.awt.image.BufferedImage;

final class Transforms {
    private Transforms() {
    }

    static BufferedImage apply(String kind, String option, BufferedImage in) {
        int w = in.getWidth();
        int h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int corner = in.getRGB(0, 0);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = in.getRGB(x, y);
                int r = (p >> 16) & 0xff;
                int g = (p >> 8) & 0xff;
                int b = p & 0xff;
                int a = 255;
                switch (kind) {
                    case "humanSeg": {
                        // keeps the centred ellipse, where a portrait's person stands
                        double dx = (x - w / 2.0) / (w * 0.4);
                        double dy = (y - h / 2.0) / (h * 0.45);
                        a = dx * dx + dy * dy <= 1 ? 255 : 0;
                        break;
                    }
                    case "commonSeg":
                        // drops what looks like the background, the colour of the top-left corner
                        a = distance(p, corner) < 60 ? 0 : 255;
                        break;
                    case "cop":
                        // stretches the contrast around the middle grey
                        r = clamp((r - 128) * 3 / 2 + 128);
                        g = clamp((g - 128) * 3 / 2 + 128);
                        b = clamp((b - 128) * 3 / 2 + 128);
                        break;
                    case "oldYound": {
                        int grey = (r * 30 + g * 59 + b * 11) / 100;
                        if ("old".equals(option)) {
                            r = clamp(grey + 40);
                            g = clamp(grey + 20);
                            b = grey;
                        } else {
                            r = clamp(r + 30);
                            g = clamp(g + 30);
                            b = clamp(b + 15);
                        }
                        break;
                    }
                    case "humanAnime":
                        // posterizes to four levels a channel
                        r = r / 64 * 85;
                        g = g / 64 * 85;
                        b = b / 64 * 85;
                        break;
                    case "genderChange":
                        if ("male".equals(option)) {
                            b = clamp(b + 60);
                        } else {
                            r = clamp(r + 60);
                            b = clamp(b + 30);
                        }
                        break;
                    default:
                        break;
                }
                out.setRGB(x, y, (a << 24) | (r << 16) | (g << 8) | b);
            }
        }
        return out;
    }

    static boolean isUniform(BufferedImage in) {
        int first = in.getRGB(0, 0);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                if (in.getRGB(x, y) != first) {
                    return false;
                }
            }
        }
        return true;
    }

    private static int distance(int p, int q) {
        return Math.abs(((p >> 16) & 0xff) - ((q >> 16) & 0xff)) + Math.abs(((p >> 8) & 0xff) - ((q >> 8) & 0xff))
                + Math.abs((p & 0xff) - (q & 0xff));
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
