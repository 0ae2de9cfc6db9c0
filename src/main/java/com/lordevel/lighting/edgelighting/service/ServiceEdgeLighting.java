/*
 * A live wallpaper whose engine redraws about sixty times a second on the main thread while
 * visible. Settings are read into fields at creation and again whenever the preferences file
 * changes. Each reload drops the cached outline, so the next frame rebuilds the path and gradient.
 * A frame clears to black, draws the optional background over the whole surface, then strokes the
 * outline with a sweep gradient. The rotation comes straight from the uptime, so no angle is
 * stored between frames.
 */
package com.lordevel.lighting.edgelighting.service;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.borderlight.MainFragment;
import app.lighting.edge.main.state.ImageSaver;

/**
 * The live wallpaper: a band of the border colours along the screen's edges, turning round over
 * the background image, shaped by the "aspi.borderlight" settings.
 */
public class ServiceEdgeLighting extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new EdgeEngine();
    }

    public class EdgeEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Drawing, reloads and scheduling all run on the main looper, so these fields are touched
         * from one thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * A single Runnable instance, so removeCallbacks cancels exactly the frames this engine
         * posted.
         */
        public final Runnable drawRunner = this::drawFrame;
        public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        public final Matrix rotation = new Matrix();
        /** The outline and its colours for the last frame's size; null after a settings change. */
        public Path path;
        public SweepGradient gradient;
        /**
         * Surface size the cached path and gradient were built for; a different size forces a
         * rebuild.
         */
        public int pathWidth;
        public int pathHeight;
        public SharedPreferences prefs;
        /**
         * Gates the scheduling: drawFrame posts another frame only while this is true.
         */
        public boolean visible;

        public int[] colors;
        public Bitmap background;
        public int imageAlpha;
        public float speed;
        public float borderWidth;
        public float radiusTop;
        public float radiusBottom;
        public boolean notch;
        public float notchHeight;
        public float notchMiddleWidth;
        public float notchSidesWidth;
        public float notchWeightTop;
        public float notchWeightBottom;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            prefs = getSharedPreferences("aspi.borderlight", MODE_PRIVATE);
            prefs.registerOnSharedPreferenceChangeListener(this);
            loadSettings();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            // Drops any frame already posted, so no draw runs after the engine is destroyed.
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Any key change reloads every setting, whichever key it was.
            loadSettings();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Draws at once, and that draw schedules the next frame, which restarts the loop.
                drawFrame();
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared so a draw already in progress does not queue another frame for the gone
            // surface.
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        /**
         * Reads the settings with the settings screen's defaults; sizes are in dp.
         */
        public void loadSettings() {
            // Density turns dp into pixels. At density 2, the default border size 20 becomes a
            // stroke of 20 × 2 / 2 = 20 px.
            float dp = getResources().getDisplayMetrics().density;
            colors = MainFragment.loadColors(ServiceEdgeLighting.this);
            // The file is decoded only when the image is enabled. A missing or unreadable file
            // leaves background null, and frames are plain black under the border.
            background = prefs.getBoolean("aspi.borderlight.enableimage", false)
                    ? BitmapFactory.decodeFile(ImageSaver.file(ServiceEdgeLighting.this).getPath()) : null;
            // Converts a percentage to 0–255 alpha in integer maths: 100 gives 255, and 50 gives
            // 12750 / 100 = 127.
            imageAlpha = prefs.getInt("aspi.borderlight.imagevisibilityunlocked", 100) * 255 / 100;
            speed = prefs.getInt("aspi.borderlight.cyclespeed", 10);
            borderWidth = prefs.getInt("aspi.borderlight.bordersize", 20) * dp / 2;
            radiusTop = prefs.getInt("aspi.borderlight.radiustop", 30) * dp;
            radiusBottom = prefs.getInt("aspi.borderlight.radiusbottom", 30) * dp;
            notch = prefs.getBoolean("aspi.borderlight.enablenotch", false);
            // With the default 80 at density 2, the depth is 80 × 2 × 0.4 = 64 px.
            notchHeight = prefs.getInt("aspi.borderlight.notchheight", 80) * dp * 0.4f;
            // Full width of the flat bottom: 88 × 2 × 1.5 = 264 px by default, of which half goes
            // on each side of centre.
            notchMiddleWidth = prefs.getInt("aspi.borderlight.notchmiddlewidth", 88) * dp * 1.5f;
            // Width of each sloped side: 92 × 2 × 0.3 = 55.2 px by default.
            notchSidesWidth = prefs.getInt("aspi.borderlight.notchsideswidth", 92) * dp * 0.3f;
            // Fractions of the side width that place the curve control points: 0.43 and 0.98 by
            // default.
            notchWeightTop = prefs.getInt("aspi.borderlight.notchsideweighthtop", 43) / 100f;
            notchWeightBottom = prefs.getInt("aspi.borderlight.notchsideweighthbottom", 98) / 100f;
            // Dropping the path makes the next draw rebuild both the outline and the gradient from
            // the new values.
            path = null;
        }

        public void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            // lockCanvas returns null when the surface is not ready. That frame is skipped, but
            // the next one is still scheduled.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    draw(canvas, SystemClock.uptimeMillis());
                } finally {
                    // In finally, so the surface is unlocked and posted even if drawing throws.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Removing before posting keeps at most one frame queued, even when visibility changes
            // also call drawFrame.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                // 16 ms is about one frame at 60 Hz.
                handler.postDelayed(drawRunner, 16);
            }
        }

        /**
         * Draws one frame: the background, then the border with its colours turned by the time.
         */
        public void draw(Canvas canvas, long timeMillis) {
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // The locked canvas is not guaranteed to be blank, so each frame starts from black.
            canvas.drawColor(Color.BLACK);
            if (background != null) {
                imagePaint.setAlpha(imageAlpha);
                // A null source rect takes the whole bitmap and stretches it to the surface
                // without keeping its aspect ratio.
                canvas.drawBitmap(background, null, new Rect(0, 0, width, height), imagePaint);
            }

            if (path == null || width != pathWidth || height != pathHeight) {
                // Repeats the first colour as the last stop so the sweep meets itself with no
                // seam: six colours become seven evenly spaced stops. An empty colour array would
                // throw at index 0.
                int[] loop = new int[colors.length + 1];
                System.arraycopy(colors, 0, loop, 0, colors.length);
                loop[colors.length] = colors[0];
                gradient = new SweepGradient(width / 2f, height / 2f, loop, null);
                // The rect is inset by half the stroke because a stroke straddles its path. A 20
                // px stroke on a 1080 px wide surface has its centreline at x = 10 and x = 1070,
                // so it covers 0–20 and 1060–1080.
                float half = borderWidth / 2;
                path = borderPath(new RectF(half, half, width - half, height - half));
                pathWidth = width;
                pathHeight = height;
            }
            // cyclespeed 10 turns the colours once every six seconds.
            rotation.setRotate((float) ((double) timeMillis * speed * 0.006 % 360), width / 2f, height / 2f);
            // The angle is computed in double before the modulo, since uptime times speed soon
            // goes past float precision. Rotating the shader's matrix rather than the path turns
            // the colours while the outline stays fixed.
            gradient.setLocalMatrix(rotation);

            borderPaint.setShader(gradient);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(path, borderPaint);
        }

        /**
         * The screen's outline: the top and bottom corner radii, and the notch on the top edge.
         */
        public Path borderPath(RectF r) {
            // Radii are capped at half the shorter side so opposite arcs never overlap: a 600 px
            // radius on a 1000 px wide rect becomes 500.
            float top = Math.min(radiusTop, Math.min(r.width(), r.height()) / 2);
            float bottom = Math.min(radiusBottom, Math.min(r.width(), r.height()) / 2);
            Path path = new Path();
            // Starts just after the top-left arc and runs clockwise. The notch sits on the top
            // edge before the top-right arc.
            path.moveTo(r.left + top, r.top);
            if (notch) {
                float center = r.centerX();
                float inner = notchMiddleWidth / 2;
                float outer = inner + notchSidesWidth;
                float y = r.top + notchHeight;
                // Notch shape: flat to the outer edge, a cubic down to depth y, flat across the
                // middle, then a mirrored cubic back up to the top edge.
                path.lineTo(center - outer, r.top);
                // The first control point lies weightTop × side width inward along the top edge.
                // The second lies weightBottom × side width outward from the inner end, at depth
                // y. Higher weights give a flatter start and landing.
                path.cubicTo(center - outer + notchSidesWidth * notchWeightTop, r.top,
                        center - inner - notchSidesWidth * notchWeightBottom, y, center - inner, y);
                path.lineTo(center + inner, y);
                path.cubicTo(center + inner + notchSidesWidth * notchWeightBottom, y,
                        center + outer - notchSidesWidth * notchWeightTop, r.top, center + outer, r.top);
            }
            path.lineTo(r.right - top, r.top);
            // Each corner box is a square of twice the radius. This one sweeps 90° from the top of
            // the box to its right, starting where the line ended, so arcTo adds no joining
            // segment.
            path.arcTo(new RectF(r.right - 2 * top, r.top, r.right, r.top + 2 * top), -90, 90);
            path.lineTo(r.right, r.bottom - bottom);
            path.arcTo(new RectF(r.right - 2 * bottom, r.bottom - 2 * bottom, r.right, r.bottom), 0, 90);
            path.lineTo(r.left + bottom, r.bottom);
            path.arcTo(new RectF(r.left, r.bottom - 2 * bottom, r.left + 2 * bottom, r.bottom), 90, 90);
            path.lineTo(r.left, r.top + top);
            path.arcTo(new RectF(r.left, r.top, r.left + 2 * top, r.top + 2 * top), 180, 90);
            // The last arc ends at the starting point, so close adds no visible segment.
            path.close();
            return path;
        }
    }
}
