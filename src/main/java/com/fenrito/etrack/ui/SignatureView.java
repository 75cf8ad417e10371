/*
 * Collects finger strokes into an off-screen bitmap and exports that bitmap as Base64 PNG.
 * onSizeChanged allocates the bitmap and its canvas. onTouchEvent builds the live stroke in path
 * and commits it to the bitmap canvas on ACTION_UP. onDraw paints the committed bitmap and then
 * the uncommitted path on top of it. signed is set only when a stroke or dot is committed and
 * reset by clear(); toBase64 reads only the committed bitmap, so a stroke still in progress is not
 * part of it.
 */
package com.fenrito.etrack.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * A white pad the customer signs on with a finger. Finished strokes are drawn into a bitmap the
 * size of the view; hasSignature() says whether anything has been drawn since the last clear().
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;
    private float lastX, lastY;
    /**
     * moved tells ACTION_UP whether to commit the path or a single dot; lastX and lastY hold the
     * previous event's point for the curve smoothing.
     */
    private boolean moved, signed;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width is 3 dp in pixels, e.g. 3 * 2.0 = 6 px on a density-2 screen.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.WHITE);
    }

    public boolean hasSignature() {
        return signed;
    }

    public void clear() {
        path.reset();
        signed = false;
        // Paints over the committed bitmap instead of reallocating it; before the first layout
        // there is no canvas, so only the path and the flag are reset.
        if (canvas != null) canvas.drawColor(Color.WHITE);
        invalidate();
    }

    /**
     * The drawing as PNG in Base64 (NO_WRAP, as ExceptionScreen.BitMapToString encodes its photo),
     * ready to go into a JSON body. Call it on the UI thread.
     */
    public String toBase64() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect; bitmap is only set in onSizeChanged, so
        // this relies on the view having been laid out at a nonzero size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-size layout keeps the old bitmap and canvas, so nothing signed is lost.
        if (w <= 0 || h <= 0) return;
        Bitmap next = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas nextCanvas = new Canvas(next);
        nextCanvas.drawColor(Color.WHITE);
        // Keeps what was already signed when the view is resized, e.g. by the soft keyboard.
        if (bitmap != null) nextCanvas.drawBitmap(bitmap, 0, 0, null);
        bitmap = next;
        canvas = nextCanvas;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (bitmap != null) c.drawBitmap(bitmap, 0, 0, null);
        c.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the stroke over.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves toward the midpoint of the previous and current points, with the previous
                // point as control, e.g. from (10,10) to (20,30) the segment ends at (15,20);
                // lastX and lastY are updated at the end of every handled event.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (canvas != null) {
                    if (moved) {
                        // quadTo stops at the last midpoint, so this closes the curve to the
                        // actual lift-off point.
                        path.lineTo(x, y);
                        canvas.drawPath(path, paint);
                    } else {
                        // A tap with no move still counts as signing and leaves a dot, made round
                        // by the ROUND cap.
                        canvas.drawPoint(x, y, paint);
                    }
                    signed = true;
                }
                path.reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                path.reset();
                break;
            default:
                // Other actions, such as a second pointer, are declined and leave lastX and lastY
                // unchanged.
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
